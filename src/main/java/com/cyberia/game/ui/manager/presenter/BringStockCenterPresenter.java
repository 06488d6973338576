/*
 * Loads two paged lists for the current member: one from the voucherlist endpoint and one from
 * getLatePlayGames. Both requests send the same JSON body of member_id and pagination, and both
 * parse the reply as NewVoucherList. Each request is registered with mRxManage. A reply goes to a
 * success callback on mView and an error goes to a matching fail callback. The second RxSubscriber
 * argument is false in both, which is the slot MessageListPresenter fills from its isShowDialog
 * flag.
 */
package com.cyberia.game.ui.manager.presenter;

import com.cyberia.common.basebean.BaseResponse;
import com.cyberia.game.api.Api;
import com.cyberia.game.api.RxSubscriber;
import com.cyberia.game.bean.NewVoucherList;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.ui.manager.contract.BringStockCenterContract;
import com.cyberia.game.util.DataUtil;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class BringStockCenterPresenter extends BringStockCenterContract.Presenter {

    @Override
    public void getVouchers(Pagination pagination) {
        // If put throws JSONException, it is only printed, and the request still goes out with the
        // fields added so far.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("member_id", DataUtil.getUserId(mContext));
            jsonObject.put("pagination", pagination.getPageInfo());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                jsonObject.toString());
        // The voucher result is reported through getGameDetailSuccess and getGameDetailFail, named
        // as the contract defines them.
        mRxManage.addSubscription(Api.getDefault().voucherlist(body),
                new RxSubscriber<BaseResponse<NewVoucherList>>(mContext, false) {
                    @Override
                    protected void _onNext(BaseResponse<NewVoucherList> response) {
                        mView.getGameDetailSuccess(response.data);
                    }

                    @Override
                    protected void _onError(String msg) {
                        mView.getGameDetailFail();
                    }
                });
    }

    @Override
    public void getLatePlayGames(Pagination pagination) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("member_id", DataUtil.getUserId(mContext));
            jsonObject.put("pagination", pagination.getPageInfo());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                jsonObject.toString());
        // The reply is parsed as NewVoucherList here as well, so the view receives the same data
        // type from both calls.
        mRxManage.addSubscription(Api.getDefault().getLatePlayGames(body),
                new RxSubscriber<BaseResponse<NewVoucherList>>(mContext, false) {
                    @Override
                    protected void _onNext(BaseResponse<NewVoucherList> response) {
                        mView.getLatePlayGamesSuccess(response.data);
                    }

                    @Override
                    protected void _onError(String msg) {
                        mView.getLatePlayGamesFail();
                    }
                });
    }

}
