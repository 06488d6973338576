/*
 * The screen passes the text, contact details and two kinds of pictures to the presenter, which
 * reports back only through submitTradeSuccess.
 */
package com.cyberia.game.ui.manager.contract;

import com.cyberia.common.base.BasePresenter;
import com.cyberia.game.bean.GameAnswerInfo;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.List;

/**
 * Complaint / feedback contract: sends one feedback with its pictures.
 */
public class FeedbackSubmitContract {

    /**
     * There is no failure callback, so a failed submit makes no call on the view.
     */
    public interface View {

        /**
         * The server accepted the feedback.
         */
        void submitTradeSuccess(GameAnswerInfo info);
    }

    public abstract static class Presenter extends BasePresenter<View> {

        /**
         * Sends the feedback (feedback). localPics are compressed local files sent as uploads,
         * picUrls pictures that are already on the server; tags may be null.
         */
        public abstract void submitFeedback(String gameId, String content, ArrayList<String> localPics,
                                            JSONArray picUrls, String phone, String qq, List<String> tags,
                                            String source, String phoneType, String gameName);
    }
}
