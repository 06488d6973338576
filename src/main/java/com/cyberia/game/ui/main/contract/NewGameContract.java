/*
 * The presenter's one request, getnewGames, takes a page of launch-day groups and reports it
 * through getnewGamesSuccess as a GameInfoList, or through getnewGamesFail with no argument. The
 * view keeps its own Pagination and passes it in on each call.
 */
package com.cyberia.game.ui.main.contract;

import com.cyberia.common.base.BasePresenter;
import com.cyberia.game.bean.GameInfo;
import com.cyberia.game.bean.GameInfoList;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.bean.RecommendGameInfo;

import java.util.List;

/**
 * New games contract: the presenter loads the new games grouped by launch day.
 */
public class NewGameContract {

    public interface View {

        void getnewGamesSuccess(GameInfoList gameInfoList);

        void getnewGamesFail();

        void getRecommendGameListSuccess(List<RecommendGameInfo.GameListBean> gameList);

        void getRecommendGameListFail();

        void getreservedGamesSuccess(int listType, GameInfo gameInfo);

        void getreservedGamesFail();
    }

    public abstract static class Presenter extends BasePresenter<View> {

        /**
         * Requests a page of launch-day groups (newGames).
         */
        public abstract void getnewGames(Pagination pagination);
    }
}
