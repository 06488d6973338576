/*
 * Two list requests and two toggle actions, each answered on the view by its own success or fail
 * callback. The list callbacks echo the listType the request was made with, so a screen loading
 * several list types at once can send each page to the right list. The toggle callbacks carry no
 * data, so after a success the view must update its own reserved state.
 */
package com.cyberia.game.ui.manager.contract;

import com.cyberia.common.base.BasePresenter;
import com.cyberia.game.bean.GameInfo;
import com.cyberia.game.bean.Pagination;

/**
 * Game reservation contract: the list of upcoming games open for reservation, the member's own
 * reservations, and reserving or cancelling one game.
 */
public class ForeshowContract {

    public interface View {

        /**
         * A page of upcoming games open for reservation; listType is the type that was asked for.
         */
        void getreservedGamesSuccess(int listType, GameInfo gameInfo);

        /**
         * The fail callbacks carry no listType, so a view with several lists cannot tell from them
         * which one failed.
         */
        void getreservedGamesFail();

        /**
         * A page of the games the member has reserved; listType is the type that was asked for.
         */
        void getreserveGamesSuccess(int listType, GameInfo gameInfo);

        void getreserveGamesFail();

        /**
         * Reserve and cancel results carry nothing about the game, so the view has to remember
         * which game it sent.
         */
        void getreserveGameSuccess();

        void getreserveGameFail();

        void getcancelReserveGameSuccess();

        void getcancelReserveGameFail();
    }

    public abstract static class Presenter extends BasePresenter<View> {

        /**
         * Requests a page of upcoming games open for reservation.
         */
        public abstract void getreservedGames(int listType, String gameSpeciesType, String searchInfo,
                                              Pagination pagination);

        /**
         * Requests a page of the games the member has reserved.
         */
        public abstract void getreserveGames(int listType, String gameSpeciesType, String searchInfo,
                                             Pagination pagination);

        /**
         * Reserves the game with the given maiyou_gameid; type is its allow_download flag or "".
         */
        public abstract void getreserveGame(String maiyouGameId, String type);

        /**
         * Cancels the member's reservation of the game with the given maiyou_gameid.
         */
        public abstract void getcancelReserveGame(String maiyouGameId, String type);
    }
}
