/*
 * Every request builds a JSON body carrying the stored member id, sends it through the default Api
 * and registers an RxSubscriber with mRxManage. The subscriber's second argument is the
 * loading-dialog flag. The detail and review reads run without the dialog and report failure to
 * the view. The favourite and reservation toggles run with it and toast the server's message on
 * error. Favouriting, unfavouriting and cancelling a reservation share idBody, while reserving
 * adds a type field. The detail request picks between game_id and maiyou_gameid by gameType.
 */
package com.cyberia.game.ui.manager.presenter;

import com.cyberia.common.basebean.BaseResponse;
import com.cyberia.common.commonutils.ToastUitl;
import com.cyberia.game.api.Api;
import com.cyberia.game.api.RxSubscriber;
import com.cyberia.game.bean.CommentInfo;
import com.cyberia.game.bean.GameDetailInfo;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.bean.XHUserNameInfo;
import com.cyberia.game.ui.manager.contract.GameDetailContract;
import com.cyberia.game.util.DataUtil;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Loads a game and its reviews, toggles the favourite and the reservation of the game, and lists
 * the member's sub-accounts in it.
 */
public class GameDetailPresenter extends GameDetailContract.Presenter {

    @Override
    public void getGameDetail(String id, String gameType) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("member_id", DataUtil.getUserId(mContext));
            // Screens reached from the voucher lists ("11", "12") only know the maiyou_gameid.
            if ("11".equals(gameType) || "12".equals(gameType)) {
                // For example, gameType "11" with id "42" sends maiyou_gameid "42". Any other
                // gameType, null included, sends the id as game_id instead.
                jsonObject.put("maiyou_gameid", id);
            } else {
                jsonObject.put("game_id", id);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mRxManage.addSubscription(Api.getDefault().getGameDetail(jsonBody(jsonObject)),
                new RxSubscriber<BaseResponse<GameDetailInfo>>(mContext, false) {
                    @Override
                    protected void _onNext(BaseResponse<GameDetailInfo> response) {
                        // response.data is forwarded without the null check that
                        // GameCommentDetailPresenter applies to its detail.
                        mView.getGameDetailSuccess(response.data);
                    }

                    @Override
                    protected void _onError(String msg) {
                        // The error message is dropped here; only the toggles toast it.
                        mView.getGameDetailFail();
                    }
                });
    }

    @Override
    public void getCommentList(String topicId, Pagination pagination) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("member_id", DataUtil.getUserId(mContext));
            // A game's reviews are requested by topic_id rather than game_id.
            jsonObject.put("topic_id", topicId);
            // pagination is dereferenced without a check; a null one throws a NullPointerException
            // that the JSONException handler does not catch.
            jsonObject.put("pagination", pagination.getPageInfo());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mRxManage.addSubscription(Api.getDefault().getCommentList(jsonBody(jsonObject)),
                new RxSubscriber<BaseResponse<CommentInfo>>(mContext, false) {
                    @Override
                    protected void _onNext(BaseResponse<CommentInfo> response) {
                        mView.getCommentListSuccess(response.data);
                    }

                    @Override
                    protected void _onError(String msg) {
                        mView.getCommentListFail();
                    }
                });
    }

    @Override
    public void getSelfXhUserNameList(boolean showDialog, String maiyouGameId, Pagination pagination) {
        JSONObject jsonObject = new JSONObject();
        try {
            // Keyed by maiyou_gameid, the id that the favourite and reservation calls send under
            // "id".
            jsonObject.put("maiyou_gameid", maiyouGameId);
            jsonObject.put("member_id", DataUtil.getUserId(mContext));
            jsonObject.put("pagination", pagination.getPageInfo());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mRxManage.addSubscription(Api.getDefault().getSelfXhUserNameList(jsonBody(jsonObject)),
                new RxSubscriber<BaseResponse<XHUserNameInfo>>(mContext, showDialog) {
                    @Override
                    protected void _onNext(BaseResponse<XHUserNameInfo> response) {
                        mView.getXHListSuccess(response.data);
                    }

                    // The view has no failure callback here; the server's reason is shown.
                    @Override
                    protected void _onError(String msg) {
                        ToastUitl.showShort(msg);
                    }
                });
    }

    @Override
    public void getCollectGame(String maiyouGameId) {
        mRxManage.addSubscription(Api.getDefault().collectGame(idBody(maiyouGameId)),
                new RxSubscriber<BaseResponse<Object>>(mContext, true) {
                    @Override
                    protected void _onNext(BaseResponse<Object> response) {
                        mView.getCollectGameSuccess();
                    }

                    @Override
                    protected void _onError(String msg) {
                        ToastUitl.showShort(msg);
                    }
                });
    }

    @Override
    public void getCancelCollectGame(String maiyouGameId) {
        // Same body as getCollectGame, sent to cancelCollectGame.
        mRxManage.addSubscription(Api.getDefault().cancelCollectGame(idBody(maiyouGameId)),
                new RxSubscriber<BaseResponse<Object>>(mContext, true) {
                    @Override
                    protected void _onNext(BaseResponse<Object> response) {
                        mView.getCancelCollectGameSuccess();
                    }

                    @Override
                    protected void _onError(String msg) {
                        ToastUitl.showShort(msg);
                    }
                });
    }

    @Override
    public void getreserveGame(String maiyouGameId, String type) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("member_id", DataUtil.getUserId(mContext));
            // Unlike cancelling, reserving sends the caller's type along with the game id under
            // "id".
            jsonObject.put("type", type);
            jsonObject.put("id", maiyouGameId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mRxManage.addSubscription(Api.getDefault().reserveGame(jsonBody(jsonObject)),
                new RxSubscriber<BaseResponse<Object>>(mContext, true) {
                    @Override
                    protected void _onNext(BaseResponse<Object> response) {
                        mView.getreserveGameSuccess();
                    }

                    @Override
                    protected void _onError(String msg) {
                        // Toasts the server's reason and also calls the view's fail callback,
                        // unlike the favourite toggles.
                        ToastUitl.showShort(msg);
                        mView.getreserveGameFail();
                    }
                });
    }

    /**
     * type is accepted for symmetry with getreserveGame; cancelling names the game only.
     */
    @Override
    public void getcancelReserveGame(String maiyouGameId, String type) {
        // Uses idBody, so the body is {member_id, id}, the same shape ForeshowPresenter builds
        // inline for its cancel.
        mRxManage.addSubscription(Api.getDefault().cancelReserveGame(idBody(maiyouGameId)),
                new RxSubscriber<BaseResponse<Object>>(mContext, true) {
                    @Override
                    protected void _onNext(BaseResponse<Object> response) {
                        mView.getcancelReserveGameSuccess();
                    }

                    @Override
                    protected void _onError(String msg) {
                        ToastUitl.showShort(msg);
                        mView.getcancelReserveGameFail();
                    }
                });
    }

    /**
     * {member_id, id}: the body of the favourite and cancel-reservation requests.
     */
    private RequestBody idBody(String id) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("member_id", DataUtil.getUserId(mContext));
            jsonObject.put("id", id);
        } catch (JSONException e) {
            // On a JSONException the trace is printed and the body goes out with the keys put so
            // far.
            e.printStackTrace();
        }
        return jsonBody(jsonObject);
    }

    private static RequestBody jsonBody(JSONObject jsonObject) {
        // UTF-8 JSON request body shared by every request in this presenter, directly or through
        // idBody.
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
    }
}
