/*
 * One presenter makes every request for the game detail screen, and the view receives each result
 * through a named callback. Collect, cancel-collect and the sub-account list have success
 * callbacks only, so their failures never reach the view. The reservation toggles have both a
 * success and a fail callback.
 */
package com.cyberia.game.ui.manager.contract;

import com.cyberia.common.base.BasePresenter;
import com.cyberia.game.bean.CommentInfo;
import com.cyberia.game.bean.GameDetailInfo;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.bean.XHUserNameInfo;

/**
 * Game detail contract: the game, its reviews, favourite and reservation toggles, and the
 * member's sub-accounts in the game.
 */
public class GameDetailContract {

    public interface View {

        void getGameDetailSuccess(GameDetailInfo info);

        void getGameDetailFail();

        void getCommentListSuccess(CommentInfo commentInfo);

        void getCommentListFail();

        void getXHListSuccess(XHUserNameInfo info);

        void getCollectGameSuccess();

        void getCancelCollectGameSuccess();

        void getreserveGameSuccess();

        void getreserveGameFail();

        void getcancelReserveGameSuccess();

        void getcancelReserveGameFail();
    }

    /**
     * gameType decides which id getGameDetail expects, e.g. "12" means a maiyou_gameid and "1" a
     * game_id.
     */
    public abstract static class Presenter extends BasePresenter<View> {

        /**
         * The game (getGameDetail). For gameType "11" and "12" the id is the maiyou_gameid, else
         * the game_id.
         */
        public abstract void getGameDetail(String id, String gameType);

        /**
         * One page of the reviews under the comment topic (getCommentList).
         */
        public abstract void getCommentList(String topicId, Pagination pagination);

        /**
         * The member's sub-accounts in the game (getSelfXhUserNameList).
         */
        public abstract void getSelfXhUserNameList(boolean showDialog, String maiyouGameId, Pagination pagination);

        /**
         * Favourite and reservation actions always take a maiyou_gameid, whatever id the detail
         * was loaded with.
         */
        public abstract void getCollectGame(String maiyouGameId);

        public abstract void getCancelCollectGame(String maiyouGameId);

        public abstract void getreserveGame(String maiyouGameId, String type);

        public abstract void getcancelReserveGame(String maiyouGameId, String type);
    }
}
