/*
 * Loads the paged lists shown on a member's own page: answers, questions, comments and recently
 * played games. Each method posts a JSON body of member_id plus the pagination page info to its
 * own endpoint through mRxManage. It then passes the response data to a matching success callback
 * on mView. All four share one failure callback, getListFail, so the view cannot tell from it
 * which list failed.
 */
package com.cyberia.game.ui.manager.presenter;

import android.text.TextUtils;

import com.cyberia.common.basebean.BaseResponse;
import com.cyberia.game.api.Api;
import com.cyberia.game.api.RxSubscriber;
import com.cyberia.game.bean.CommentInfo;
import com.cyberia.game.bean.GameInfo;
import com.cyberia.game.bean.MyQuestionInfo;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.ui.manager.contract.SelfPageContract;
import com.cyberia.game.util.DataUtil;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class SelfPagePresenter extends SelfPageContract.Presenter {

    @Override
    public void getMyAnswersList(Pagination pagination, boolean isShow, String memberId) {
        JSONObject json = new JSONObject();
        try {
            // memberId is sent as given. With Android's org.json a null value removes the key, so
            // a null id sends a body that holds only pagination.
            json.put("member_id", memberId);
            json.put("pagination", pagination.getPageInfo());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString());
        mRxManage.addSubscription(Api.getDefault().getMyAnswers(requestBody),
                new RxSubscriber<BaseResponse<MyQuestionInfo>>(mContext, isShow) {
                    @Override
                    protected void _onNext(BaseResponse<MyQuestionInfo> data) {
                        // Answers and questions both come back as MyQuestionInfo, so the same bean
                        // type feeds two different view callbacks.
                        mView.getMyAnswersListSuccess(data.data);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.getListFail();
                    }
                });
    }

    @Override
    public void getMyCommentList(String memberId, Pagination pagination) {
        JSONObject json = new JSONObject();
        try {
            json.put("member_id", memberId);
            json.put("pagination", pagination.getPageInfo());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString());
        mRxManage.addSubscription(Api.getDefault().getMyCommentList(requestBody),
                new RxSubscriber<BaseResponse<CommentInfo>>(mContext, false) {
                    @Override
                    protected void _onNext(BaseResponse<CommentInfo> data) {
                        mView.getMyCommentListSuccess(data.data);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.getListFail();
                    }
                });
    }

    @Override
    public void getMyGameList(String memberId, Pagination pagination) {
        JSONObject json = new JSONObject();
        try {
            json.put("member_id", memberId);
            json.put("pagination", pagination.getPageInfo());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString());
        // The self page's game list is read from the recently played endpoint,
        // getRecentlyGameList.
        mRxManage.addSubscription(Api.getDefault().getRecentlyGameList(requestBody),
                new RxSubscriber<BaseResponse<GameInfo>>(mContext, false) {
                    @Override
                    protected void _onNext(BaseResponse<GameInfo> data) {
                        mView.getMyGameListSuccess(data.data);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.getListFail();
                    }
                });
    }

    @Override
    public void getMyQuestionsList(Pagination pagination, boolean isShow, String memberId) {
        JSONObject json = new JSONObject();
        try {
            // Unlike the other three methods, an empty or null memberId falls back to the
            // logged-in user from DataUtil, because TextUtils.isEmpty covers both cases. For
            // example, "" sends the current user's id, while "42" sends "42".
            if(!TextUtils.isEmpty(memberId)) {
                json.put("member_id", memberId);
            } else {
                json.put("member_id", DataUtil.getUserId(mContext));
            }
            // Pagination is read after the member id, so a null pagination still fails with a
            // NullPointerException that the JSONException catch does not stop.
            json.put("pagination", pagination.getPageInfo());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString());
        mRxManage.addSubscription(Api.getDefault().getMyQuestions(requestBody),
                new RxSubscriber<BaseResponse<MyQuestionInfo>>(mContext, isShow) {
                    @Override
                    protected void _onNext(BaseResponse<MyQuestionInfo> data) {
                        mView.getMyQuestionsListSuccess(data.data);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.getListFail();
                    }
                });
    }
}
