/*
 * Requests game categories and filtered, paged game lists from the API and hands the results to
 * the GameCenterContract view. Each method builds a JSON request body and registers an
 * RxSubscriber with mRxManage. The subscriber's onSuccess and onFail forward to the matching view
 * callbacks.
 */
package com.cyberia.game.ui.main.presenter;

import com.cyberia.common.basebean.BaseResponse;
import com.cyberia.game.api.Api;
import com.cyberia.game.api.RxSubscriber;
import com.cyberia.game.bean.ClassifyInfo;
import com.cyberia.game.bean.GameInfo;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.ui.main.contract.GameCenterContract;
import com.cyberia.game.util.DataUtil;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class GameCenterPresenter extends GameCenterContract.Presenter {

    @Override
    public void getClassifyGameList() {
        JSONObject dataJson = new JSONObject();
        try {
            dataJson.put("member_id", DataUtil.getUserId(mContext));
            dataJson.put("pagination", new Pagination(1, 30).getPageInfo());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), "");
        // The second RxSubscriber argument is fixed to false here, whereas getGameList passes the
        // caller's isShowLoading flag in the same slot.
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

    @Override
    public void getGameList(final int int_category_id, String str_category_string, int searchType, String searchInfo, String hot, Pagination pagination, boolean isShowLoading) {
        JSONObject dataJson = new JSONObject();
        try {
            dataJson.put("member_id", DataUtil.getUserId(mContext));
            dataJson.put("game_classify_type", str_category_string);
            dataJson.put("search_info", searchInfo);
            // type is sent only for a nonzero searchType, and pagination only when it is non-null.
            // org.json's put leaves a key out when its value is null, so a null searchInfo or hot
            // is omitted too.
            if (searchType != 0) {
                dataJson.put("type", searchType);
            }
            if (pagination!=null){
                dataJson.put("pagination", pagination.getPageInfo());
            }
            dataJson.put("game_species_type", int_category_id);
            dataJson.put("tab", hot);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), dataJson.toString());
        mRxManage.addSubscription(Api.getDefault().getGameList(body), new RxSubscriber<BaseResponse<GameInfo>>(mContext, isShowLoading) {
            @Override
            protected void onSuccess(BaseResponse<GameInfo> bean) {
                mView.getGameListSuccess(int_category_id, bean.data);
            }

            @Override
            protected void onFail(String errorMsg) {
                mView.getGameListFail();
            }
        });
    }
}
