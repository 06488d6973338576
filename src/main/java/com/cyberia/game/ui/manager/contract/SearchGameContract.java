/*
 * Connects the search screen to a presenter with three independent requests, each answered by its
 * own success or fail callback on the view: the landing page, the category tree, and a page of
 * matching games. getGameList hands searchType back in getGameListSuccess so one view can tell the
 * hot, ranking and new lists apart.
 */
package com.cyberia.game.ui.manager.contract;

import com.cyberia.common.base.BasePresenter;
import com.cyberia.game.bean.ClassifyInfo;
import com.cyberia.game.bean.GameInfo;
import com.cyberia.game.bean.KFInfo;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.bean.SearchGameInfo;

/**
 * Search contract: the landing page (hot games, guess-you-like, hot keywords), the category tree
 * and the paged search results.
 */
public class SearchGameContract {

    public interface View {

        void getRecommendGameListSuccess(SearchGameInfo searchGameInfo);

        void getRecommendGameListFail();

        void getClassifyGameListSuccess(ClassifyInfo classifyInfo);

        void getClassifyGameListFail();

        /**
         * A page of results; searchType is the list kind that was asked for.
         */
        void getGameListSuccess(int searchType, GameInfo gameInfo);

        /**
         * Shared by every searchType, so the failing list kind is not reported.
         */
        void getGameListFail();

        /**
         * No request declared by this Presenter yields a KFInfo; listType is passed back with the
         * page so the view can tell its lists apart.
         */
        void getKFListSuccess(int listType, KFInfo kfInfo);

        void getKFListFail();
    }

    public abstract static class Presenter extends BasePresenter<View> {

        /**
         * Requests the search landing page (getSearchGameList).
         */
        public abstract void getRecommendGameList();

        /**
         * Requests the category tree (getClassifyList).
         */
        public abstract void getClassifyGameList();

        /**
         * @param speciesType  game_species_type, 0 for all
         * @param classifyType category id, "0" for all
         * @param searchType   0 none, 1 hot, 2 ranking, 3 new
         * @param searchInfo   the keyword searched for
         */
        public abstract void getGameList(int speciesType, String classifyType, int searchType, String searchInfo,
                                         Pagination pagination);
    }
}
