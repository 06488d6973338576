/*
 * Connects a member's homepage to a presenter that loads four paged lists for a given memberId,
 * each with its own success callback on the view but one shared getListFail.
 */
package com.cyberia.game.ui.manager.contract;

import com.cyberia.common.base.BasePresenter;
import com.cyberia.game.bean.CommentInfo;
import com.cyberia.game.bean.GameInfo;
import com.cyberia.game.bean.MyQuestionInfo;
import com.cyberia.game.bean.Pagination;

/**
 * Personal homepage tabs: a member's reviews, questions, answers and played games.
 */
public class SelfPageContract {

    public interface View {

        void getMyCommentListSuccess(CommentInfo commentInfo);

        void getMyGameListSuccess(GameInfo gameInfo);

        void getMyAnswersListSuccess(MyQuestionInfo myQuestionInfo);

        void getMyQuestionsListSuccess(MyQuestionInfo myQuestionInfo);

        /**
         * One failure for all four lists, so the view cannot tell from this call which tab failed.
         */
        void getListFail();
    }

    public abstract static class Presenter extends BasePresenter<View> {

        public abstract void getMyCommentList(String memberId, Pagination pagination);

        public abstract void getMyGameList(String memberId, Pagination pagination);

        /**
         * Unlike the first two lists, the question lists take an isShowDialog flag and put
         * memberId last.
         */
        public abstract void getMyAnswersList(Pagination pagination, boolean isShowDialog, String memberId);

        public abstract void getMyQuestionsList(Pagination pagination, boolean isShowDialog, String memberId);
    }
}
