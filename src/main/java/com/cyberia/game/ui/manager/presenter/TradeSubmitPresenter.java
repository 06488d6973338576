/*
 * Backs the form for listing an account for trade. It loads the user's games, then the alt
 * accounts for a chosen game, and finally submits the trade. The two list calls post JSON bodies
 * with the logged-in member_id and pagination. The submit call instead sends a multipart form
 * whose fields include a flattened list of screenshot references that were uploaded earlier.
 * Results go to mView, and a failed submit passes the server's error message along.
 */
package com.cyberia.game.ui.manager.presenter;

import android.util.Log;

import com.cyberia.common.basebean.BaseResponse;
import com.cyberia.game.api.Api;
import com.cyberia.game.api.RxSubscriber;
import com.cyberia.game.bean.GameInfo;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.bean.TradeSubmitSuccessInfo;
import com.cyberia.game.bean.XHUserNameInfo;
import com.cyberia.game.ui.manager.contract.TradeSubmitContract;
import com.cyberia.game.util.DataUtil;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TradeSubmitPresenter extends TradeSubmitContract.Presenter {

    @Override
    public void getSelfGameList(boolean isShow, Pagination pagination) {
        JSONObject json = new JSONObject();
        try {
            json.put("member_id", DataUtil.getUserId(mContext));
            json.put("pagination", pagination.getPageInfo());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString());
        mRxManage.addSubscription(Api.getDefault().getSelfGameList(requestBody),
                new RxSubscriber<BaseResponse<GameInfo>>(mContext, isShow) {
                    @Override
                    protected void _onNext(BaseResponse<GameInfo> data) {
                        mView.getGameListSuccess(data.data);
                    }

                    @Override
                    protected void _onError(String message) {
                    }
                });
    }

    @Override
    public void getSelfXhUserNameList(boolean isShow, String gameId, Pagination pagination) {
        JSONObject json = new JSONObject();
        try {
            json.put("maiyou_gameid", "");
            json.put("member_id", DataUtil.getUserId(mContext));
            json.put("game_id", gameId);
            json.put("pagination", pagination.getPageInfo());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString());
        mRxManage.addSubscription(Api.getDefault().getSelfXhUserNameList(requestBody),
                new RxSubscriber<BaseResponse<XHUserNameInfo>>(mContext, isShow) {
                    @Override
                    protected void _onNext(BaseResponse<XHUserNameInfo> data) {
                        mView.getXHListSuccess(data.data);
                    }

                    @Override
                    protected void _onError(String message) {
                    }
                });
    }

    @Override
    public void submitTrade(String gameId, String xhUserName, String serveName, String sellPrice, String tradeTitle
            , String tradeRemark, String secondPassword, JSONArray uploadedShots) {
        // Submission uses a multipart FORM body rather than JSON, so each value goes as its own
        // named text part.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        builder.addFormDataPart("member_id", DataUtil.getUserId(mContext))
                .addFormDataPart("xh_username", xhUserName)
                .addFormDataPart("game_id", gameId)
                .addFormDataPart("server_name", serveName)
                .addFormDataPart("sell_price", sellPrice)
                .addFormDataPart("title", tradeTitle)
                .addFormDataPart("content", tradeRemark)
                .addFormDataPart("second_level_pwd", secondPassword)
        ;
        // Screenshots are optional: a null or empty array adds no game_uploadedshots part at all.
        if (uploadedShots != null && uploadedShots.length() > 0) {
            // The array text is flattened to a comma-separated list by stripping every backslash
            // and double quote, then cutting off the enclosing brackets. For example,
            // ["a\/b.png","c.png"] becomes [a/b.png,c.png] and then a/b.png,c.png. Any quote or
            // backslash inside a value is removed as well.
            String gameUploadedShots = uploadedShots.toString().replaceAll("\\\\", "").replaceAll("\"", "");
            builder.addFormDataPart("game_uploadedshots", gameUploadedShots.substring(1, gameUploadedShots.length() - 1));
        }
        MultipartBody requestBody = builder.build();
        mRxManage.addSubscription(Api.getDefault().submitTradeDetail(requestBody),
                new RxSubscriber<BaseResponse<TradeSubmitSuccessInfo>>(mContext, true) {
                    @Override
                    protected void _onNext(BaseResponse<TradeSubmitSuccessInfo> data) {
                        mView.submitTradeSuccess(data.data);
                    }

                    @Override
                    protected void _onError(String message) {
                        // Unlike the other fail callbacks in these presenters, submitTradeFail
                        // receives the error message, so the view can show why the submission
                        // failed.
                        mView.submitTradeFail(message);
                        Log.e("aaaaa", "_onError: " + message);
                    }
                });
    }
}
