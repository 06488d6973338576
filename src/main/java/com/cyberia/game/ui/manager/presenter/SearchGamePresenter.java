/*
 * Serves the game search screen with three independent requests: the recommended list for the
 * landing page, the category tree, and paged results. Each posts its own body and calls its own
 * success or fail pair on the view. They share no state, so they can run in any order. The results
 * call echoes searchType back so the view can tell which search a page belongs to.
 */
package com.cyberia.game.ui.manager.presenter;

import com.cyberia.common.basebean.BaseResponse;
import com.cyberia.game.api.Api;
import com.cyberia.game.api.RxSubscriber;
import com.cyberia.game.bean.ClassifyInfo;
import com.cyberia.game.bean.GameInfo;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.bean.SearchGameInfo;
import com.cyberia.game.ui.manager.contract.SearchGameContract;
import com.cyberia.game.util.DataUtil;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Loads the search landing page, the category tree and the paged search results.
 */
public class SearchGamePresenter extends SearchGameContract.Presenter {

    @Override
    public void getRecommendGameList() {
        JSONObject dataJson = new JSONObject();
        try {
            dataJson.put("member_id", DataUtil.getUserId(mContext));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), dataJson.toString());
        // The recommended list needs only the member id; bean.data goes to the view without a null
        // check.
        mRxManage.addSubscription(Api.getDefault().getSearchGameList(body), new RxSubscriber<BaseResponse<SearchGameInfo>>(mContext, false) {
            @Override
            protected void onSuccess(BaseResponse<SearchGameInfo> bean) {
                mView.getRecommendGameListSuccess(bean.data);
            }

            @Override
            protected void onFail(String errorMsg) {
                mView.getRecommendGameListFail();
            }
        });
    }

    @Override
    public void getClassifyGameList() {
        // The category tree takes no parameters; like the game center, an empty body is sent.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), "");
        mRxManage.addSubscription(Api.getDefault().getClassifyList(body), new RxSubscriber<BaseResponse<ClassifyInfo>>(mContext, false) {
            @Override
            protected void onSuccess(BaseResponse<ClassifyInfo> bean) {
                mView.getClassifyGameListSuccess(bean.data);
            }

            @Override
            protected void onFail(String errorMsg) {
                mView.getClassifyGameListFail();
            }
        });
    }

    /**
     * classifyType "0" and searchType 0 mean no filter and leave their keys out. Example:
     * speciesType 2, classifyType "0", searchType 0 and searchInfo "abc" give a body of member_id,
     * search_info "abc", pagination and game_species_type 2.
     */
    @Override
    public void getGameList(int speciesType, String classifyType, final int searchType, String searchInfo, Pagination pagination) {
        JSONObject dataJson = new JSONObject();
        try {
            dataJson.put("member_id", DataUtil.getUserId(mContext));
            // A null classifyType also ends with no game_classify_type key, because the put
            // receives null and org.json removes it.
            if (!"0".equals(classifyType)) {
                dataJson.put("game_classify_type", classifyType);
            }
            dataJson.put("search_info", searchInfo);
            if (searchType != 0) {
                dataJson.put("type", searchType);
            }
            // pagination must be non-null; otherwise getPageInfo throws outside the JSONException
            // handler.
            dataJson.put("pagination", pagination.getPageInfo());
            dataJson.put("game_species_type", speciesType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), dataJson.toString());
        mRxManage.addSubscription(Api.getDefault().getGameList(body), new RxSubscriber<BaseResponse<GameInfo>>(mContext, false) {
            @Override
            protected void onSuccess(BaseResponse<GameInfo> bean) {
                // searchType is final so this anonymous subscriber can capture it and pass back
                // the value the request was made with.
                mView.getGameListSuccess(searchType, bean.data);
            }

            @Override
            protected void onFail(String errorMsg) {
                mView.getGameListFail();
            }
        });
    }
}
