/*
 * Ties the news screens to a presenter that loads paged lists, either all news or one news type.
 * Each getNewsList overload answers through the matching getNewsListSuccess overload, and the
 * typed one returns its type so one view can route pages for several types.
 */
package com.cyberia.game.ui.manager.contract;

import com.cyberia.common.base.BasePresenter;
import com.cyberia.game.bean.NewsInfo;
import com.cyberia.game.bean.Pagination;

/**
 * News list contract (news, activity centre and announcement lists).
 */
public class NewsContract {

    public interface View {

        /**
         * A page of the list requested without a news type.
         */
        void getNewsListSuccess(NewsInfo info);

        /**
         * A page of the list of one news type; the type is the one that was requested.
         */
        void getNewsListSuccess(int newsType, NewsInfo info);

        /**
         * Shared by both overloads and carries no type.
         */
        void getNewsListFail();
    }

    public abstract static class Presenter extends BasePresenter<View> {

        public abstract void getNewsList(Pagination pagination);

        public abstract void getNewsList(int newsType, Pagination pagination);
    }
}
