/*
 * Connects the member's trade records screen to one paged request. The caller's type is echoed
 * back in getTradeListSuccess so a single view can route pages for its bought, sold and listed
 * tabs.
 */
package com.cyberia.game.ui.manager.contract;

import com.cyberia.common.base.BasePresenter;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.bean.TradeInfo;

/**
 * The member's own trade records: bought, sold and listed.
 */
public class TradeSelfListContract {

    public interface View {

        /**
         * A page arrived; type is the value the screen passed to getTradeList.
         */
        void getTradeListSuccess(int type, TradeInfo tradeInfo);

        /**
         * Unlike success, failure does not carry type, so the view cannot tell which tab failed.
         */
        void getTradeListFail();
    }

    public abstract static class Presenter extends BasePresenter<View> {

        /**
         * Loads one page filtered by seller (memberId), buyer (tradeMemberId), game and trade
         * type (a comma list such as "0,2,3"); type is handed back unchanged with the result.
         */
        public abstract void getTradeList(boolean isShow, int type, String memberId, String tradeMemberId,
                                          String gameId, String tradeType, Pagination pagination);
    }
}
