/*
 * Posts the member id, the two status flags, a type and the page info to receivedVouchers. The
 * VouchersInfo goes to getvouchersSuccess, or getreceivedVouchersFail is called on error. The
 * flags are sent as strings exactly as given, so the caller's pair alone picks the tab; type goes
 * out as a JSON number.
 */
package com.cyberia.game.ui.main.presenter;

import com.cyberia.common.basebean.BaseResponse;
import com.cyberia.game.api.Api;
import com.cyberia.game.api.RxSubscriber;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.bean.VouchersInfo;
import com.cyberia.game.ui.main.contract.VoucherContract;
import com.cyberia.game.util.DataUtil;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Loads one tab of the member's vouchers: usable ("0","0"), used ("0","1") or expired ("1","0").
 */
public class VoucherPresenter extends VoucherContract.Presenter {

    @Override
    public void getvouchers(String isExpired, String isUsed, int type, Pagination pagination) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("member_id", DataUtil.getUserId(mContext));
            // For example, the used tab sends is_expired "0" and is_used "1"; a null flag is left
            // out of the body, and pagination must be non-null.
            jsonObject.put("is_expired", isExpired);
            jsonObject.put("is_used", isUsed);
            jsonObject.put("type", type);
            jsonObject.put("pagination", pagination.getPageInfo());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                jsonObject.toString());
        mRxManage.addSubscription(Api.getDefault().receivedVouchers(body),
                new RxSubscriber<BaseResponse<VouchersInfo>>(mContext, false) {
                    @Override
                    protected void _onNext(BaseResponse<VouchersInfo> response) {
                        // No null check here: a response without data reaches the success callback
                        // as null.
                        mView.getvouchersSuccess(response.data);
                    }

                    @Override
                    protected void _onError(String msg) {
                        mView.getreceivedVouchersFail();
                    }
                });
    }
}
