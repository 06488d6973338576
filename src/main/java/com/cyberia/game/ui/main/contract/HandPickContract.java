package com.cyberia.game.ui.main.contract;

import com.cyberia.common.base.BasePresenter;
import com.cyberia.game.bean.HomeListBean;

/**
 * Recommended home feed contract: the presenter loads the curated home page, the view builds its
 * sections from it.
 */
public class HandPickContract {

    public interface View {

        void getHomeGameListSuccess(HomeListBean homeListBean);

        void getHomeGameListFail();
    }

    public abstract static class Presenter extends BasePresenter<View> {

        /**
         * Requests the home page (getHomeGameList).
         */
        public abstract void getHomeGameList();

        /**
         * Requests the same page as raw text, for logging only.
         */
        public abstract void getHomeGameListTest();
    }
}
