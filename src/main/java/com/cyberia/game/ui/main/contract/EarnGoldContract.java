/*
 * The screen calls getEarnGold without parameters, and the presenter bound to this View answers
 * through getEarnGoldSuccess or getEarnGoldFail. A null dashboard in the success callback has to
 * be handled like missing data.
 */
package com.cyberia.game.ui.main.contract;

import com.cyberia.common.base.BasePresenter;
import com.cyberia.game.bean.EarnGoldBean;

/**
 * Task-centre / points-mall contract: the presenter loads the member's points dashboard (balance,
 * task groups, sign-in state).
 */
public class EarnGoldContract {

    public interface View {

        /**
         * The dashboard arrived (may be null when the server sent no data).
         */
        void getEarnGoldSuccess(EarnGoldBean data);

        /**
         * The request failed.
         */
        void getEarnGoldFail();
    }

    public abstract static class Presenter extends BasePresenter<View> {

        /**
         * Loads the member's points dashboard (getEarnGold).
         */
        public abstract void getEarnGold();
    }
}
