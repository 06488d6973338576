/*
 * Loads the game categories and a filtered, paged game list for the current member.
 * getGameClassify always asks for page 1 with a size of 500 and adds game_classify_id only when
 * one is given. getGameList leaves out its filters when they hold their neutral values and returns
 * the requested type to the view along with the result. Both requests post JSON bodies, are
 * registered with mRxManage, and report to mView.
 */
package com.cyberia.game.ui.manager.presenter;

import com.cyberia.common.basebean.BaseResponse;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.game.api.Api;
import com.cyberia.game.api.RxSubscriber;
import com.cyberia.game.bean.ClassifyInfo;
import com.cyberia.game.bean.GameInfo;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.ui.manager.contract.GameContract;
import com.cyberia.game.util.DataUtil;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class GamePresenter extends GameContract.Presenter {
    @Override
    public void getGameClassify(String classifyId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("member_id", DataUtil.getUserId(mContext));
            // An empty or null classifyId leaves out game_classify_id, so the request is not
            // filtered by category.
            if (!StringUtil.isEmpty(classifyId)) {
                jsonObject.put("game_classify_id", classifyId);
            }
            // A fixed page 1 of 500 entries fetches the categories in one request, with no paging
            // done by callers.
            Pagination pagination = new Pagination(1, 500);
            jsonObject.put("pagination", pagination.getPageInfo());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                jsonObject.toString());
        mRxManage.addSubscription(Api.getDefault().getClassifyList(body),
                new RxSubscriber<BaseResponse<ClassifyInfo>>(mContext, false) {
                    @Override
                    protected void _onNext(BaseResponse<ClassifyInfo>  response) {
                        mView.getGameClassifySuccess(response.data);
                    }

                    @Override
                    protected void _onError(String msg) {
                        mView.getGameClassifyFail();
                    }
                });

    }

    @Override
    public void getGameList(int gameSpeciesType,String classifyType, int type, String searchInfo, Pagination pagination) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("member_id", DataUtil.getUserId(mContext));
            // The string "0" leaves out game_classify_type; a null classifyType throws
            // NullPointerException here before any request is made.
            if (!classifyType.equals("0")) {
                jsonObject.put("game_classify_type", classifyType);
            }
            // search_info is always put; with org.json, putting a null value removes the key, so a
            // null search is simply left out.
            jsonObject.put("search_info", searchInfo);
            // A type of 0 is not sent, but the callback below still receives 0.
            if (type != 0) {
                jsonObject.put("type", type);
            }
            jsonObject.put("pagination", pagination.getPageInfo());
            // game_species_type is sent on every call, including 0.
            jsonObject.put("game_species_type", gameSpeciesType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                jsonObject.toString());
        mRxManage.addSubscription(Api.getDefault().getGameList(body),
                new RxSubscriber<BaseResponse<GameInfo>>(mContext, false) {
                    @Override
                    protected void _onNext(BaseResponse<GameInfo>  response) {
                        // The type passed in is returned with the data, so one view can tell apart
                        // results of calls made with different types.
                        mView.getGameListSuccess(type, response.data);
                    }

                    @Override
                    protected void _onError(String msg) {
                        mView.getGameListFail();
                    }
                });

    }
}
