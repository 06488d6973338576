/*
 * Connects the trade market screen to a presenter with two requests that share one filter set: a
 * page of listings and the official picks. Each lands in its own success or fail callback, but
 * both deliver a TradeInfo, so the view reads the listings and featured_list from the same type.
 */
package com.cyberia.game.ui.manager.contract;

import com.cyberia.common.base.BasePresenter;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.bean.TradeInfo;

/**
 * The account-trade market: searching and filtering listings, and the official picks strip.
 */
public class TradeListContract {

    public interface View {

        void getTradeListSuccess(TradeInfo tradeInfo);

        void getTradeListFail();

        /**
         * The official picks arrived; they are in TradeInfo.featured_list.
         */
        void getOffcialSelctSuccess(TradeInfo tradeInfo);

        void getOffcialSelctFail();
    }

    /**
     * Both requests take every filter as a string, empty meaning unset, plus a Pagination for the
     * page. getOffcialSelct leaves out the isOfficial, memberId and buyMemberId filters.
     */
    public abstract static class Presenter extends BasePresenter<View> {

        /**
         * Loads one page of listings. Every filter is optional (an empty string means none):
         * tradePriceRange is "low-high", isOfficial "1" keeps official listings only, sortType is
         * publish, effective, asc or desc. isShow asks for the loading dialog.
         */
        public abstract void getTradeList(boolean isShow, String gameId, String tradePriceRange, String gameClassifyId,
                                          String isOfficial, String memberId, String buyMemberId, String tradeType,
                                          String searchInfo, String searchType, String sortType,
                                          String gameDeviceType, String gameSpeciesType, Pagination pagination);

        /**
         * Loads the official picks with the same filters as the market list.
         */
        public abstract void getOffcialSelct(boolean isShow, String gameId, String tradePriceRange, String gameClassifyId,
                                             String tradeType, String searchInfo, String searchType, String sortType,
                                             String gameDeviceType, String gameSpeciesType, Pagination pagination);
    }
}
