/*
 * Lets a news detail screen request one item by id through getDetail and receive it, or a bare
 * failure, through its view.
 */
package com.cyberia.game.ui.manager.contract;

import com.cyberia.common.base.BasePresenter;
import com.cyberia.game.bean.NewsDetailInfo;

/**
 * News detail contract.
 */
public class NewsDetailContract {

    public interface View {

        void getDetailSuccess(NewsDetailInfo newsInfo);

        void getDetailFail();
    }

    public abstract static class Presenter extends BasePresenter<View> {

        /**
         * The news item (getNewsDetail).
         */
        public abstract void getDetail(String newsId);
    }
}
