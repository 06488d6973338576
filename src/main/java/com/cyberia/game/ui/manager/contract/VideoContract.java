/*
 * Connects the game video list to a presenter that loads it page by page. Each request ends in
 * allGameVideoListSuccess with a GameInfo or in allGameVideoListFail.
 */
package com.cyberia.game.ui.manager.contract;

import com.cyberia.common.base.BasePresenter;
import com.cyberia.game.bean.GameInfo;
import com.cyberia.game.bean.Pagination;

/**
 * Game video list contract.
 */
public class VideoContract {

    public interface View {

        /**
         * A page of the games that have a video.
         */
        void allGameVideoListSuccess(GameInfo info);

        /**
         * No reason is passed.
         */
        void allGameVideoListFail();
    }

    public abstract static class Presenter extends BasePresenter<View> {

        /**
         * The page of the video list that pagination points at (allGameVideoList).
         */
        public abstract void allGameVideoList(Pagination pagination);
    }
}
