/*
 * Two requests, both keyed by the review's comment_id and the stored member id. getCommentDetail
 * fetches the review itself with the dialog flag set, and getCommentList fetches a page of its
 * replies without it. Each builds a JSON body, sends it through the default Api and registers the
 * subscriber with mRxManage. Errors reach the view as the fail callbacks, with the message
 * dropped.
 */
package com.cyberia.game.ui.manager.presenter;

import com.cyberia.common.basebean.BaseResponse;
import com.cyberia.game.api.Api;
import com.cyberia.game.api.RxSubscriber;
import com.cyberia.game.bean.CommentDetailBean;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.bean.ReplyDetailInfo;
import com.cyberia.game.ui.manager.contract.GameCommentDetailContract;
import com.cyberia.game.util.DataUtil;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Loads one game review and the pages of replies under it.
 */
public class GameCommentDetailPresenter extends GameCommentDetailContract.Presenter {

    @Override
    public void getCommentDetail(String commentId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("member_id", DataUtil.getUserId(mContext));
            jsonObject.put("comment_id", commentId);
        } catch (JSONException e) {
            // Only JSONException is caught; the request is still sent with whatever keys were put.
            e.printStackTrace();
        }
        mRxManage.addSubscription(Api.getDefault().getCommentDetail(jsonBody(jsonObject)),
                new RxSubscriber<BaseResponse<CommentDetailBean>>(mContext, true) {
                    @Override
                    protected void _onNext(BaseResponse<CommentDetailBean> response) {
                        // A response without data is treated as a failure, so the view never
                        // receives a null detail.
                        if (response.data != null) {
                            mView.getCommentSuccess(response.data);
                        } else {
                            mView.getCommentDetailFail();
                        }
                    }

                    @Override
                    protected void _onError(String msg) {
                        mView.getCommentDetailFail();
                    }
                });
    }

    @Override
    public void getCommentList(String commentId, Pagination pagination) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("member_id", DataUtil.getUserId(mContext));
            jsonObject.put("comment_id", commentId);
            // pagination is dereferenced directly, so a null one throws outside the JSONException
            // handler.
            jsonObject.put("pagination", pagination.getPageInfo());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mRxManage.addSubscription(Api.getDefault().getCommentListForComment(jsonBody(jsonObject)),
                new RxSubscriber<BaseResponse<ReplyDetailInfo>>(mContext, false) {
                    @Override
                    protected void _onNext(BaseResponse<ReplyDetailInfo> response) {
                        // Unlike the detail, a missing payload is not a failure:
                        // getCommentListSuccess receives null and must handle it.
                        mView.getCommentListSuccess(response.data == null ? null : response.data.getList());
                    }

                    @Override
                    protected void _onError(String msg) {
                        mView.getCommentListFail();
                    }
                });
    }

    private static RequestBody jsonBody(JSONObject jsonObject) {
        // Builds a UTF-8 JSON request body from the object's string form.
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
    }
}
