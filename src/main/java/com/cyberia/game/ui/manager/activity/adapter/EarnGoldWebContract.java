/*
 * Declares the view callbacks and the abstract presenter for the welfare dashboard. A presenter
 * subclass implements getEarnGold and reports back through the View's success or failure method.
 * The View type is tied in through BasePresenter's generic parameter, so any screen implementing
 * View can be the receiver, and a null bean on success is a normal outcome to handle.
 */
package com.cyberia.game.ui.manager.activity.adapter;

import com.cyberia.common.base.BasePresenter;
import com.cyberia.common.baseapp.BaseApplication;
import com.cyberia.game.bean.EarnGoldBean;

/**
 * Contract of the welfare web screen: the presenter loads the member's points dashboard (balance,
 * tasks, sign-in state).
 */
public class EarnGoldWebContract {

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
         * The screen builds this presenter itself and never hands it a context, so it starts with
         * the application context; a base screen that creates it replaces that with itself.
         */
        public Presenter() {
            mContext = BaseApplication.getAppContext();
        }

        /**
         * Loads the member's points dashboard.
         */
        public abstract void getEarnGold();
    }
}
