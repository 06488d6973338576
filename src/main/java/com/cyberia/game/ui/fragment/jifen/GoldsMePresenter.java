/*
 * Fetches one page of a member's points records. getList posts a JSON body with the member id, the
 * type and the pagination info to getPointsList, registering the call with the inherited
 * mRxManage. A success with type 1 goes to the view's getListSuccess and any other type to
 * getListTypeSuccess, so one request method serves two lists. A failure goes to getListFail.
 */
package com.cyberia.game.ui.fragment.jifen;

import com.cyberia.common.basebean.BaseResponse;
import com.cyberia.game.api.Api;
import com.cyberia.game.api.RxSubscriber;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.bean.PointsInfo;
import com.cyberia.game.util.DataUtil;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class GoldsMePresenter extends GoldsMeContract.Presenter {
    public GoldsMePresenter(GoldsMeContract.View mView) {
        this.mView = mView;
    }

    @Override
    public void getList(boolean showDialog, final int type, Pagination pages) {
        JSONObject mJSONObject = new JSONObject();
        try {
            mJSONObject.put("member_id", DataUtil.getUserId(mContext));
            mJSONObject.put("type", type);
            mJSONObject.put("pagination", pages.getPageInfo());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody mBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), mJSONObject.toString());
        mRxManage.addSubscription(Api.getDefault().getPointsList(mBody),
                new RxSubscriber<BaseResponse<PointsInfo>>(mContext, showDialog) {
                    @Override
                    protected void onSuccess(BaseResponse<PointsInfo> mPageInfoBaseResponse) {
                        if (type == 1) {
                            GoldsMePresenter.this.mView.getListSuccess(mPageInfoBaseResponse.data);
                        } else {
                            GoldsMePresenter.this.mView.getListTypeSuccess(mPageInfoBaseResponse.data);
                        }
                    }

                    @Override
                    protected void onFailure(String msg) {
                        GoldsMePresenter.this.mView.getListFail();
                    }
                });
    }

}
