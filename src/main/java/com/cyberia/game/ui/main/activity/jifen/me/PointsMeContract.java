/*
 * Pairs the view callbacks for the member's list of gifts bought with points with an abstract
 * presenter that loads it. getList is the request, and the two View methods are its two outcomes.
 */
package com.cyberia.game.ui.main.activity.jifen.me;

import com.cyberia.common.base.BasePresenter;
import com.cyberia.common.baseapp.BaseApplication;
import com.cyberia.game.bean.Pagination;

/**
 * Contract of the member's own gifts bought with points.
 */
public class PointsMeContract {

    public interface View {

        /**
         * The member's gifts arrived (may be null when the server sent no data).
         */
        void getListSuccess(MeGiftsInfo meGiftsInfo);

        /**
         * The request failed.
         */
        void getListFail();
    }

    public abstract static class Presenter extends BasePresenter<View> {

        /**
         * The screen builds this presenter itself and never hands it a context, so it starts with
         * the application context; a base screen that creates it replaces that with itself.
         */
        public Presenter() {
            // mContext comes from BasePresenter, so a presenter built directly still has a context
            // before its first request.
            mContext = BaseApplication.getAppContext();
        }

        /**
         * Loads the member's gifts.
         */
        public abstract void getList(boolean showDialog, Pagination pagination);
    }
}
