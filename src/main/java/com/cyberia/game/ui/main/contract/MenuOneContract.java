/*
 * Each block of a zone page has its own request, taking the zone's speciesType, and its own
 * success and fail pair, so blocks load and fail independently. The carousel and list-ad callbacks
 * carry both the raw items and a prepared BannerModel, so the view can fill the banner widget and
 * still read each item's own data when it is tapped. getGameListSuccess returns the searchType so
 * that the hot and new lists can share one request path.
 */
package com.cyberia.game.ui.main.contract;

import cn.bingoogolapple.bgabanner.BannerModel;

import com.cyberia.common.base.BasePresenter;
import com.cyberia.game.bean.BannerInfo;
import com.cyberia.game.bean.GameBannerInfo;
import com.cyberia.game.bean.GameInfo;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.bean.RecommendGameInfo;
import com.cyberia.game.bean.TopNewInfo;
import com.cyberia.game.bean.TypeGeneralnfo;
import com.cyberia.game.bean.XHUserNameInfo;

import java.util.List;

/**
 * Game zone home contract (BT, discount, H5 and GM zones): carousel, list ads, editor's picks,
 * headlines, game lists, the "everyone is playing" block and the member's sub-accounts of a game.
 */
public class MenuOneContract {

    public interface View {

        /**
         * The carousel, with the model (image and title lists) the banner widget shows.
         */
        void getBannerListSuccess(List<BannerInfo.BannerListBean> bannerList, BannerModel bannerModel);

        void getBannerListFail();

        void getGameBannerListSuccess(List<GameBannerInfo.AdListBean> adList, BannerModel bannerModel);

        void getGameBannerListFail();

        void getRecommendGameListSuccess(List<RecommendGameInfo.GameListBean> gameList);

        void getRecommendGameListFail();

        void getTopNewListSuccess(List<TopNewInfo.TopNewsListBean> topNewsList);

        void getTopNewListFail();

        /**
         * A page of games; searchType is the list kind that was asked for (1 hot, 3 new, ...).
         */
        void getGameListSuccess(int searchType, GameInfo gameInfo);

        void getGameListFail();

        void gettypeGeneralSuccess(TypeGeneralnfo typeGeneralnfo);

        void gettypeGeneralFail();

        /**
         * Sub-accounts have only a success callback, so the View has no method to receive a failed
         * getSelfXhUserNameList.
         */
        void getXHListSuccess(XHUserNameInfo xhUserNameInfo);
    }

    public abstract static class Presenter extends BasePresenter<View> {

        /**
         * The block requests take only speciesType, so one presenter can serve any zone page.
         */
        public abstract void getBannerList(int speciesType);

        public abstract void getGameBannerList(int speciesType);

        public abstract void getRecommendGameList(int speciesType);

        public abstract void getTopNewList(int speciesType);

        /**
         * @param speciesType game_species_type of the zone
         * @param classifyId  category id, 0 for all
         * @param searchType  0 none, 1 hot, 2 ranking, 3 new
         */
        public abstract void getGameList(int speciesType, int classifyId, int searchType, String searchInfo,
                                         Pagination pagination);

        /**
         * The member's sub-accounts of the game with the given maiyou_gameid.
         */
        public abstract void getSelfXhUserNameList(boolean showDialog, String xhGameId, Pagination pagination);

        public abstract void gettypeGeneralList(int speciesType);
    }
}
