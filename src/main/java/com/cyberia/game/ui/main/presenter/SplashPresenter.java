/*
 * Requests the splash advertisement for the current member and passes the IndexBannerInfo result,
 * or a failure signal, to the SplashContract view.
 */
package com.cyberia.game.ui.main.presenter;

import android.os.Handler;

import com.cyberia.common.basebean.BaseResponse;
import com.cyberia.game.api.Api;
import com.cyberia.game.api.RxSubscriber;
import com.cyberia.game.bean.IndexBannerInfo;
import com.cyberia.game.ui.main.contract.SplashContract;
import com.cyberia.game.util.DataUtil;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class SplashPresenter extends SplashContract.Presenter {

    /**
     * Created when the class loads. The no-argument Handler constructor binds it to the loading
     * thread's Looper and throws if that thread has none.
     */
    private static Handler handler = new Handler();

    @Override
    public void getSplashAD() {

        JSONObject dataJson = new JSONObject();
        try {
            dataJson.put("member_id", DataUtil.getUserId(mContext));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), dataJson.toString());
        mRxManage.addSubscription(Api.getDefault().getIndexBanner(body), new RxSubscriber<BaseResponse<IndexBannerInfo>>(mContext, false) {
            @Override
            protected void onSuccess(BaseResponse<IndexBannerInfo> bean) {
                // bean.data is forwarded to the view without a null check.
                mView.getSplashADSuccess(bean.data);
            }

            @Override
            protected void onFail(String errorMsg) {
                mView.getSplashADFail();

            }
        });

    }
}
