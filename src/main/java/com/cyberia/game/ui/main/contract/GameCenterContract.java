/*
 * Two independent requests share one View. The category tree answers through the classify
 * callbacks, and pages of games answer through the game-list callbacks. getGameListSuccess echoes
 * speciesType so a view that loads several zones can route each page to its own list.
 * getGameListFail carries no type, so a failure cannot be routed the same way.
 */
package com.cyberia.game.ui.main.contract;

import com.cyberia.common.base.BasePresenter;
import com.cyberia.game.bean.ClassifyInfo;
import com.cyberia.game.bean.GameInfo;
import com.cyberia.game.bean.Pagination;

/**
 * Game library contract: the category tree and the paged, filtered game lists of the game center,
 * the ranking pages and the classification tabs.
 */
public class GameCenterContract {

    public interface View {

        void getClassifyGameListSuccess(ClassifyInfo classifyInfo);

        void getClassifyGameListFail();

        /**
         * A page of games; speciesType is the game_species_type the list was asked for.
         */
        void getGameListSuccess(int speciesType, GameInfo gameInfo);

        /**
         * Also gets no pagination back, so the view has to remember which page it asked for.
         */
        void getGameListFail();
    }

    public abstract static class Presenter extends BasePresenter<View> {

        /**
         * Requests the category tree (getClassifyList).
         */
        public abstract void getClassifyGameList();

        /**
         * Requests a page of games (getGameList).
         *
         * @param speciesType   game_species_type: 0 all, 1 BT, 2 discount, 3 H5, 4 GM
         * @param classifyType  category id, "-1" the featured view
         * @param searchType    0 none, 1 hot, 2 ranking, 3 new
         * @param searchInfo    search keyword
         * @param tab           sort tab: "def", "new" or "hot"
         * @param pagination    page to load, or null for the server's default paging
         * @param isShowLoading whether a loading dialog is shown while the request runs
         */
        public abstract void getGameList(int speciesType, String classifyType, int searchType, String searchInfo,
                                         String tab, Pagination pagination, boolean isShowLoading);
    }
}
