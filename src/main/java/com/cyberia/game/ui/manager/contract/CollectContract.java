/*
 * Links the favourites screen to its presenter: the screen asks for a page through one of two
 * presenter methods, and the presenter answers with the matching success callback or a fail
 * callback.
 */
package com.cyberia.game.ui.manager.contract;

import com.cyberia.common.base.BasePresenter;
import com.cyberia.game.bean.GameInfo;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.bean.TradeInfo;

/**
 * Favourites of the member: favourited trade listings and favourited games, one page at a time.
 */
public class CollectContract {

    public interface View {

        void getcollectedGamesSuccess(GameInfo gameInfo);

        void getcollectedGamesFail();

        void getcollectedTradesSuccess(TradeInfo tradeInfo);

        /**
         * The fail callbacks carry no reason, so the view can only show a generic failure.
         */
        void getcollectedTradesFail();
    }

    public abstract static class Presenter extends BasePresenter<View> {

        /**
         * Requests one page of the member's favourited games (collectedGames).
         */
        public abstract void getcollectedGames(Pagination pagination);

        /**
         * Requests one page of the member's favourited trade listings (collectedTrades).
         */
        public abstract void getcollectedTrades(Pagination pagination);
    }
}
