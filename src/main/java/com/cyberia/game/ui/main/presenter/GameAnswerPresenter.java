/*
 * Wraps four endpoints that share one pattern: a JSON object holding the member id and a target id
 * is turned into a body by jsonBody and posted through mRxManage. The two list loaders pass the
 * caller's showDialog flag to the subscriber and report to paired success and failure view
 * callbacks. The two posting methods always pass true, signal success only through the
 * CommonCallBack and show a toast on error.
 */
package com.cyberia.game.ui.main.presenter;

import com.cyberia.common.basebean.BaseResponse;
import com.cyberia.common.commonutils.ToastUitl;
import com.cyberia.game.api.Api;
import com.cyberia.game.api.RxSubscriber;
import com.cyberia.game.bean.GameAnswerInfo;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.interfaces.CommonCallBack;
import com.cyberia.game.ui.main.contract.GameAnswerContract;
import com.cyberia.game.util.DataUtil;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Loads a game's questions and a question's answers, and posts questions and answers.
 */
public class GameAnswerPresenter extends GameAnswerContract.Presenter {

    /**
     * Loads one page of questions for gameId; the response data reaches the view without a null
     * check.
     */
    @Override
    public void getQuestionsList(String gameId, Pagination pagination, boolean showDialog) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("member_id", DataUtil.getUserId(mContext));
            jsonObject.put("game_id", gameId);
            // pagination must be non-null; a JSONException is only logged and the request still
            // goes out with the keys added before it.
            jsonObject.put("pagination", pagination.getPageInfo());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mRxManage.addSubscription(Api.getDefault().getQuestionsList(jsonBody(jsonObject)),
                new RxSubscriber<BaseResponse<GameAnswerInfo>>(mContext, showDialog) {
                    @Override
                    protected void _onNext(BaseResponse<GameAnswerInfo> response) {
                        mView.getQuestionsListSuccess(response.data);
                    }

                    @Override
                    protected void _onError(String msg) {
                        mView.getQuestionsListFail();
                    }
                });
    }

    /**
     * Every caller passes "" as extra, and nothing shows what it would carry, so it is not sent.
     */
    @Override
    public void getAnswersList(String questionId, Pagination pagination, boolean showDialog, String extra) {
        // Same body shape as getQuestionsList, with question_id in place of game_id, so it pages
        // through one question's answers.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("member_id", DataUtil.getUserId(mContext));
            jsonObject.put("question_id", questionId);
            jsonObject.put("pagination", pagination.getPageInfo());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mRxManage.addSubscription(Api.getDefault().getAnswers(jsonBody(jsonObject)),
                new RxSubscriber<BaseResponse<GameAnswerInfo>>(mContext, showDialog) {
                    @Override
                    protected void _onNext(BaseResponse<GameAnswerInfo> response) {
                        mView.getAnswersSuccess(response.data);
                    }

                    @Override
                    protected void _onError(String msg) {
                        mView.getAnswersFail();
                    }
                });
    }

    /**
     * Posts a new question for gameId through the addAnswerComment endpoint. callBack is final
     * because the anonymous subscriber calls it later, and it must be non-null, since it is called
     * without a check on success.
     */
    @Override
    public void submitQuestion(String content, String gameId, final CommonCallBack callBack) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("member_id", DataUtil.getUserId(mContext));
            jsonObject.put("game_id", gameId);
            jsonObject.put("content", content);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mRxManage.addSubscription(Api.getDefault().addAnswerComment(jsonBody(jsonObject)),
                new RxSubscriber<BaseResponse<GameAnswerInfo>>(mContext, true) {
                    @Override
                    protected void _onNext(BaseResponse<GameAnswerInfo> response) {
                        // The response data is not read; the callback carries no result, only the
                        // fact that the post went through.
                        callBack.getCallBack();
                    }

                    // The view has no failure callback for posting; the server's reason is shown.
                    @Override
                    protected void _onError(String msg) {
                        ToastUitl.showShort(msg);
                    }
                });
    }

    /**
     * Posts an answer to questionId, with the same success contract as submitQuestion: only
     * callBack.getCallBack runs.
     */
    @Override
    public void submitAnswer(String content, String questionId, final CommonCallBack callBack) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("member_id", DataUtil.getUserId(mContext));
            jsonObject.put("question_id", questionId);
            jsonObject.put("content", content);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mRxManage.addSubscription(Api.getDefault().submitAnswer(jsonBody(jsonObject)),
                new RxSubscriber<BaseResponse<GameAnswerInfo>>(mContext, true) {
                    @Override
                    protected void _onNext(BaseResponse<GameAnswerInfo> response) {
                        callBack.getCallBack();
                    }

                    @Override
                    protected void _onError(String msg) {
                        ToastUitl.showShort(msg);
                    }
                });
    }

    /**
     * Shared by all four methods: the JSON text is sent as UTF-8 with an application/json type.
     */
    private static RequestBody jsonBody(JSONObject jsonObject) {
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
    }
}
