/*
 * The review and its replies are loaded separately, both keyed by the same comment id, and each
 * result comes back through its own success or fail callback.
 */
package com.cyberia.game.ui.manager.contract;

import com.cyberia.common.base.BasePresenter;
import com.cyberia.game.bean.CommentDetailBean;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.bean.ReplyDetailBean;

import java.util.List;

/**
 * Review detail contract: one game review and the replies under it.
 */
public class GameCommentDetailContract {

    public interface View {

        void getCommentSuccess(CommentDetailBean detailBean);

        void getCommentDetailFail();

        /**
         * Replies arrive as a bare list, with no paging data beyond the list itself.
         */
        void getCommentListSuccess(List<ReplyDetailBean> replyList);

        void getCommentListFail();
    }

    public abstract static class Presenter extends BasePresenter<View> {

        /**
         * The review (getCommentDetail).
         */
        public abstract void getCommentDetail(String commentId);

        /**
         * One page of the replies under the review (getCommentListForComment).
         */
        public abstract void getCommentList(String commentId, Pagination pagination);
    }
}
