/*
 * The presenter loads the subcategories and pages of games, and answers each through its own
 * success or fail callback.
 */
package com.cyberia.game.ui.manager.contract;

import com.cyberia.common.base.BasePresenter;
import com.cyberia.game.bean.ClassifyInfo;
import com.cyberia.game.bean.GameInfo;
import com.cyberia.game.bean.Pagination;

/**
 * Category "more" list contract: the categories under one category and a paged game list.
 */
public class GameContract {

    public interface View {

        void getGameClassifySuccess(ClassifyInfo classifyInfo);

        void getGameClassifyFail();

        /**
         * A page of games; searchType is the list kind that was asked for.
         */
        void getGameListSuccess(int searchType, GameInfo gameInfo);

        /**
         * Unlike the success callback, the failure carries no searchType, so the view cannot tell
         * which list kind failed.
         */
        void getGameListFail();
    }

    /**
     * Example: speciesType from the game, classifyType "0" and searchType 1 ask for hot games
     * across all categories.
     */
    public abstract static class Presenter extends BasePresenter<View> {

        /**
         * Requests the categories under classifyId, or all of them when it is empty.
         */
        public abstract void getGameClassify(String classifyId);

        /**
         * @param speciesType  game_species_type
         * @param classifyType category id, "0" for all
         * @param searchType   0 none, 1 hot, 2 ranking, 3 new
         */
        public abstract void getGameList(int speciesType, String classifyType, int searchType, String searchInfo,
                                         Pagination pagination);
    }
}
