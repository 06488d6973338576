/*
 * The three presenter requests follow the selling steps in order. getSelfGameList fills the game
 * picker, getSelfXhUserNameList lists the alts of the chosen gameId, and submitTrade sends the
 * listing with the chosen alt and its screenshots. Only submission has a failure callback, which
 * carries the reason to show.
 */
package com.cyberia.game.ui.manager.contract;

import com.cyberia.common.base.BasePresenter;
import com.cyberia.game.bean.GameInfo;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.bean.TradeSubmitSuccessInfo;
import com.cyberia.game.bean.XHUserNameInfo;

import org.json.JSONArray;

/**
 * Selling an account: pick one of the member's games, pick an alt account of it, then publish
 * the listing.
 */
public class TradeSubmitContract {

    public interface View {

        /**
         * The games the member has alt accounts in.
         */
        void getGameListSuccess(GameInfo gameInfo);

        /**
         * The member's alt accounts in the chosen game.
         */
        void getXHListSuccess(XHUserNameInfo xhUserNameInfo);

        void submitTradeSuccess(TradeSubmitSuccessInfo info);

        /**
         * The listing was refused; msg is the reason to show.
         */
        void submitTradeFail(String msg);
    }

    /**
     * The two list requests take isShow to ask for a loading dialog and a Pagination for the page.
     */
    public abstract static class Presenter extends BasePresenter<View> {

        public abstract void getSelfGameList(boolean isShow, Pagination pagination);

        /**
         * gameId is that of a game picked from the getSelfGameList result.
         */
        public abstract void getSelfXhUserNameList(boolean isShow, String gameId, Pagination pagination);

        /**
         * Publishes the listing; uploadedShots holds the screenshot addresses and may be null or
         * empty.
         */
        public abstract void submitTrade(String gameId, String xhUserName, String serveName, String sellPrice,
                                         String tradeTitle, String tradeRemark, String secondPassword,
                                         JSONArray uploadedShots);
    }
}
