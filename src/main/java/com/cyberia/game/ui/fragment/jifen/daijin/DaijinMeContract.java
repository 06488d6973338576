/*
 * Declares the view and presenter pair for the voucher and platform-coin goods of the points mall.
 * Each of the four presenter calls answers through its own success callback. The voucher exchange
 * carries the row position back untouched so the view can update that row, while the platform-coin
 * exchange returns no position. The shared failure callback does not tell which call failed.
 */
package com.cyberia.game.ui.fragment.jifen.daijin;

import com.cyberia.common.base.BasePresenter;
import com.cyberia.common.baseapp.BaseApplication;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.ui.fragment.jifen.gifts.SendsGiftsInfo;

/**
 * Points-mall contract for platform coins and vouchers: the presenter lists the goods and
 * exchanges points for one of them; every failure reaches the view as getListFail.
 */
public class DaijinMeContract {

    public interface View {

        /**
         * A page of platform-coin goods arrived.
         */
        void getListSuccess(PlatListBean data);

        /**
         * A page of vouchers arrived.
         */
        void getTypeListSuccess(VoucherList data);

        /**
         * A voucher was exchanged; position is the row the exchange was started from.
         */
        void getSendSuccess(SendsDaijinInfo info, int position);

        /**
         * Platform coins were exchanged.
         */
        void getPingtaiSuccess(SendsGiftsInfo data);

        /**
         * A list load or an exchange failed.
         */
        void getListFail();
    }

    /**
     * type and gId are passed to the implementation as given; nothing here limits their values.
     */
    public abstract static class Presenter extends BasePresenter<View> {

        /**
         * The screens build this presenter themselves and never hand it a context, so it starts
         * with the application context; a base screen that creates it replaces that with itself.
         */
        public Presenter() {
            // Sets the inherited mContext up front so the presenter has a context before any
            // screen replaces it.
            mContext = BaseApplication.getAppContext();
        }

        /**
         * Exchanges points for the voucher gId.
         */
        public abstract void getDuihuan(int type, String gId, int position);

        /**
         * Loads a page of vouchers.
         */
        public abstract void getList(int type, Pagination pagination);

        /**
         * Exchanges points for the platform-coin goods gId.
         */
        public abstract void getPingtaiDuihuan(int type, String gId);

        /**
         * Loads a page of platform-coin goods.
         */
        public abstract void getplatform(int type, Pagination pagination);
    }
}
