/*
 * There are two read paths and two write paths. getQuestionsList and getAnswersList report through
 * their paired success and fail callbacks on the View. submitQuestion and submitAnswer report only
 * through the CommonCallBack passed in, never through the View. Both lists are paged with
 * Pagination, and answers come back in the same GameAnswerInfo type as questions.
 */
package com.cyberia.game.ui.main.contract;

import com.cyberia.common.base.BasePresenter;
import com.cyberia.game.bean.GameAnswerInfo;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.interfaces.CommonCallBack;

/**
 * Game Q&A contract: the questions about a game, the answers to one question, and posting a
 * question or an answer.
 */
public class GameAnswerContract {

    public interface View {

        void getQuestionsListSuccess(GameAnswerInfo gameAnswerInfo);

        /**
         * The fail callbacks take no argument, so a view with several pages loading cannot tell
         * which one failed.
         */
        void getQuestionsListFail();

        void getAnswersSuccess(GameAnswerInfo gameAnswerInfo);

        void getAnswersFail();
    }

    public abstract static class Presenter extends BasePresenter<View> {

        /**
         * One page of the questions about the game (getQuestionsList); showDialog shows the
         * loading dialog while the request runs.
         */
        public abstract void getQuestionsList(String gameId, Pagination pagination, boolean showDialog);

        /**
         * One page of the answers to the question (getAnswers).
         */
        public abstract void getAnswersList(String questionId, Pagination pagination, boolean showDialog, String extra);

        /**
         * Posts a question about the game (addAnswerComment); callBack runs once it is accepted.
         */
        public abstract void submitQuestion(String content, String gameId, CommonCallBack callBack);

        /**
         * Posts an answer to the question (submitAnswer); callBack runs once it is accepted.
         */
        public abstract void submitAnswer(String content, String questionId, CommonCallBack callBack);
    }
}
