/*
 * Connects the weekly top new games screen to a presenter that loads one page per call and answers
 * through getoneWeekGameTopSuccess or getoneWeekGameTopFail.
 */
package com.cyberia.game.ui.manager.contract;

import com.cyberia.common.base.BasePresenter;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.bean.WeekTopBean;

/**
 * Weekly top new games contract.
 */
public class WeekNewGameContract {

    public interface View {

        void getoneWeekGameTopSuccess(WeekTopBean weekTopBean);

        /**
         * Carries no reason for the failure.
         */
        void getoneWeekGameTopFail();
    }

    public abstract static class Presenter extends BasePresenter<View> {

        /**
         * Requests a page of this week's top new games (oneWeekGameTop).
         */
        public abstract void getoneWeekGameTopGame(Pagination pagination);
    }
}
