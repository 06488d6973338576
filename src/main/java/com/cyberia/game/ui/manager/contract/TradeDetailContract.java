/*
 * Connects the trade detail screen to a presenter that loads a listing by tradeId and favourites
 * or unfavourites it, each request with its own view callback.
 */
package com.cyberia.game.ui.manager.contract;

import com.cyberia.common.base.BasePresenter;
import com.cyberia.game.bean.TradeDetailInfo;

/**
 * One trade listing: its detail, and favouriting or unfavouriting it.
 */
public class TradeDetailContract {

    public interface View {

        void getTradeDetailSuccess(TradeDetailInfo tradeDetailInfo);

        void getTradeDetailFail();

        /**
         * The favourite toggles have no failure callback, so the view only learns of success.
         */
        void getCollectTradeSuccess();

        void getCancelCollectTradeSuccess();
    }

    public abstract static class Presenter extends BasePresenter<View> {

        /**
         * Loads the listing; isShow asks for the loading dialog.
         */
        public abstract void getTradeDetail(boolean isShow, String tradeId);

        public abstract void getCollectTrade(String tradeId);

        public abstract void getCancelCollectTrade(String tradeId);
    }
}
