/*
 * Connects the alt-recycling screens to a presenter with three paged requests, each answered by
 * its own success or fail callback. All three successes carry the same RecyclableAltGamesInfo
 * type, so the view reads games, alts or records from one bean depending on which callback fired.
 */
package com.cyberia.game.ui.manager.contract;

import com.cyberia.common.base.BasePresenter;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.bean.RecyclableAltGamesInfo;

/**
 * Alt-account recycling: the games with recyclable alts, the alts of one game, and the recycling
 * records.
 */
public class TrumpetRecyXhContract {

    public interface View {

        void getRecyclableAltGamesSuccess(RecyclableAltGamesInfo data);

        void getRecyclableAltGamesFail();

        void getRecyclableAltsSuccess(RecyclableAltGamesInfo data);

        void getRecyclableAltsFail();

        void getRecycledAltsSuccess(RecyclableAltGamesInfo data);

        void getRecycledAltsFail();
    }

    /**
     * gameIcon is passed to both the game and alt requests; getRecycledAlts takes only the page
     * and the tab number.
     */
    public abstract static class Presenter extends BasePresenter<View> {

        /**
         * One page of the games the member can recycle alts in.
         */
        public abstract void getRecyclableAltGames(Pagination pagination, String gameIcon, String gameType);

        /**
         * One page of the member's recyclable alts in the game gameId.
         */
        public abstract void getRecyclableAlts(Pagination pagination, String gameIcon, String gameId);

        /**
         * One page of recycling records; selectList picks the records tab (1 redeemable, 2
         * redeemed, 3 expired).
         */
        public abstract void getRecycledAlts(Pagination pagination, int selectList);
    }
}
