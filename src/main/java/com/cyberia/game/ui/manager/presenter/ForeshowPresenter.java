/*
 * Four requests share one pattern: build a JSON body headed by the stored member id, send it
 * through the default Api and register the RxSubscriber with mRxManage. The two list methods share
 * listBody and differ only in endpoint and view callback. Both hand listType back so the view can
 * route the page. Reserving and cancelling pass no dialog flag and report plain success or
 * failure.
 */
package com.cyberia.game.ui.manager.presenter;

import com.cyberia.common.basebean.BaseResponse;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.game.api.Api;
import com.cyberia.game.api.RxSubscriber;
import com.cyberia.game.bean.GameInfo;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.ui.manager.contract.ForeshowContract;
import com.cyberia.game.util.DataUtil;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Loads the reservation lists and reserves or cancels a game.
 * <p>
 * The screens name their lists the other way round from the server paths: the "reserve new
 * games" page (ForeshowsActivity, ForeshowsFragment) lists through getreservedGames and shows the
 * upcoming games open for reservation, which the server serves at reserveGames; "my reservations"
 * (ForeshowActivity) lists through getreserveGames and removes a row once it is cancelled, so it
 * shows the member's reserved games, served at reservedGames.
 */
public class ForeshowPresenter extends ForeshowContract.Presenter {

    @Override
    public void getreservedGames(final int listType, String gameSpeciesType, String searchInfo, Pagination pagination) {
        // listType goes into the body as "type" and is also captured, as a final parameter, so
        // onSuccess can return it with the page.
        RequestBody body = listBody(listType, gameSpeciesType, searchInfo, pagination);
        mRxManage.addSubscription(Api.getDefault().reserveGames(body), new RxSubscriber<BaseResponse<GameInfo>>(mContext, false) {
            @Override
            protected void onSuccess(BaseResponse<GameInfo> bean) {
                // bean.data is forwarded without a null check.
                mView.getreservedGamesSuccess(listType, bean.data);
            }

            @Override
            protected void onFail(String errorMsg) {
                mView.getreservedGamesFail();
            }
        });
    }

    @Override
    public void getreserveGames(final int listType, String gameSpeciesType, String searchInfo, Pagination pagination) {
        RequestBody body = listBody(listType, gameSpeciesType, searchInfo, pagination);
        // Same body as getreservedGames; only the endpoint and the callbacks differ.
        mRxManage.addSubscription(Api.getDefault().reservedGames(body), new RxSubscriber<BaseResponse<GameInfo>>(mContext, false) {
            @Override
            protected void onSuccess(BaseResponse<GameInfo> bean) {
                mView.getreserveGamesSuccess(listType, bean.data);
            }

            @Override
            protected void onFail(String errorMsg) {
                mView.getreserveGamesFail();
            }
        });
    }

    @Override
    public void getreserveGame(String maiyouGameId, String type) {
        JSONObject dataJson = new JSONObject();
        try {
            dataJson.put("member_id", DataUtil.getUserId(mContext));
            // type is sent as given, next to the game id under "id".
            dataJson.put("type", type);
            dataJson.put("id", maiyouGameId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Uses the one-argument RxSubscriber constructor, whereas the list calls pass false as the
        // second argument.
        mRxManage.addSubscription(Api.getDefault().reserveGame(jsonBody(dataJson)), new RxSubscriber<BaseResponse<Object>>(mContext) {
            @Override
            protected void onSuccess(BaseResponse<Object> bean) {
                mView.getreserveGameSuccess();
            }

            @Override
            protected void onFail(String errorMsg) {
                // The error message is dropped; the view only learns that the request failed.
                mView.getreserveGameFail();
            }
        });
    }

    @Override
    public void getcancelReserveGame(String maiyouGameId, String type) {
        // type is ignored here; the cancel body carries only member_id and id.
        JSONObject dataJson = new JSONObject();
        try {
            dataJson.put("member_id", DataUtil.getUserId(mContext));
            dataJson.put("id", maiyouGameId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mRxManage.addSubscription(Api.getDefault().cancelReserveGame(jsonBody(dataJson)), new RxSubscriber<BaseResponse<Object>>(mContext) {
            @Override
            protected void onSuccess(BaseResponse<Object> bean) {
                mView.getcancelReserveGameSuccess();
            }

            @Override
            protected void onFail(String errorMsg) {
                mView.getcancelReserveGameFail();
            }
        });
    }

    /**
     * The species and keyword filters are sent only when set; every caller leaves them empty.
     */
    private RequestBody listBody(int listType, String gameSpeciesType, String searchInfo, Pagination pagination) {
        JSONObject dataJson = new JSONObject();
        try {
            dataJson.put("member_id", DataUtil.getUserId(mContext));
            dataJson.put("type", listType);
            // A filter that StringUtil.isEmpty rejects is left out of the body entirely rather
            // than sent as an empty value.
            if (!StringUtil.isEmpty(gameSpeciesType)) {
                dataJson.put("game_species_type", gameSpeciesType);
            }
            if (!StringUtil.isEmpty(searchInfo)) {
                dataJson.put("search_info", searchInfo);
            }
            // getPageInfo is called directly, so a null pagination throws a NullPointerException
            // that the JSONException handler does not catch.
            dataJson.put("pagination", pagination.getPageInfo());
        } catch (JSONException e) {
            // On a JSONException the trace is printed and the body is sent with the keys put so
            // far.
            e.printStackTrace();
        }
        return jsonBody(dataJson);
    }

    private static RequestBody jsonBody(JSONObject dataJson) {
        // Serialises the object as a UTF-8 JSON request body; every request in this presenter goes
        // through it.
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), dataJson.toString());
    }
}
