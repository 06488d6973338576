/*
 * Declares the view and presenter pair for a points statement list. A concrete subclass of
 * Presenter implements getList and answers through the attached View. The two success callbacks
 * let one screen keep income pages and expense pages apart.
 */
package com.cyberia.game.ui.fragment.jifen;

import com.cyberia.common.base.BasePresenter;
import com.cyberia.common.baseapp.BaseApplication;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.bean.PointsInfo;

/**
 * Points statement contract: the presenter loads one page of points records of a type (1 income,
 * 2 expense) and the view gets the page through the callback that matches the type.
 */
public class GoldsMeContract {

    public interface View {

        /**
         * A page of type 1 (income) records arrived.
         */
        void getListSuccess(PointsInfo info);

        /**
         * A page of any other type (expense) arrived.
         */
        void getListTypeSuccess(PointsInfo info);

        /**
         * The request failed.
         */
        void getListFail();
    }

    public abstract static class Presenter extends BasePresenter<View> {

        /**
         * The screens build this presenter themselves and never hand it a context, so it starts
         * with the application context; a base screen that creates it replaces that with itself.
         */
        public Presenter() {
            // Assigned in the constructor so that mContext is never null before a screen replaces
            // it.
            mContext = BaseApplication.getAppContext();
        }

        /**
         * Loads the page given by pages of the member's points records of the given type.
         */
        public abstract void getList(boolean showDialog, int type, Pagination pages);
    }
}
