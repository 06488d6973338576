/*
 * Declares the view and presenter pair for the gift list of the points mall. The presenter loads
 * pages of gifts and exchanges points for one. List errors and exchange errors share one callback,
 * so the view cannot tell which of them failed.
 */
package com.cyberia.game.ui.fragment.jifen.gifts;

import com.cyberia.common.base.BasePresenter;
import com.cyberia.common.baseapp.BaseApplication;
import com.cyberia.game.bean.Pagination;

/**
 * Points-mall contract for game gifts: the presenter lists the gifts and exchanges points for one.
 */
public class GiftsMeContract {

    public interface View {

        /**
         * A page of gifts arrived.
         */
        void getListSuccess(PointsGiftsInfo data);

        /**
         * A gift was exchanged; position is the row the exchange was started from.
         */
        void getSendsSuccess(SendsGiftsInfo data, int position);

        /**
         * A list load or an exchange failed.
         */
        void getListFail();
    }

    public abstract static class Presenter extends BasePresenter<View> {

        /**
         * The screens build this presenter themselves and never hand it a context, so it starts
         * with the application context; a base screen that creates it replaces that with itself.
         */
        public Presenter() {
            // Gives the inherited mContext a value at construction, before any screen can replace
            // it.
            mContext = BaseApplication.getAppContext();
        }

        /**
         * Exchanges points for the gift gId.
         */
        public abstract void getDuihuan(int index, String gId, int position);

        /**
         * Loads a page of gifts.
         */
        public abstract void getList(boolean showDialog, Pagination pagination);
    }
}
