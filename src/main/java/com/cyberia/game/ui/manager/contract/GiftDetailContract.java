/*
 * The screen asks the presenter for one gift pack by id and gets back its GiftDetailInfo or a
 * failure that carries no reason.
 */
package com.cyberia.game.ui.manager.contract;

import com.cyberia.common.base.BasePresenter;
import com.cyberia.game.bean.GiftDetailInfo;

/**
 * Gift pack detail contract.
 */
public class GiftDetailContract {

    public interface View {

        void getDetailSuccess(GiftDetailInfo detailInfo);

        void getDetailFail();
    }

    public abstract static class Presenter extends BasePresenter<View> {

        /**
         * The gift pack (getGiftDetail).
         */
        public abstract void getDetail(String giftId);
    }
}
