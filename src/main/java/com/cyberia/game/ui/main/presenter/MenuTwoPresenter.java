/*
 * All three loaders post the same JSON body, built by kaifuBody, to getKaiFuList. They differ only
 * in which view callbacks receive the result, so three lists on one screen can load at once
 * without their answers mixing. Only getKFList1 takes the date and category filters; the other two
 * pass empty strings, which kaifuBody leaves out. listType is sent as type and also handed back
 * with each success, so the view can tell which list the data belongs to.
 */
package com.cyberia.game.ui.main.presenter;

import com.cyberia.common.basebean.BaseResponse;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.game.api.Api;
import com.cyberia.game.api.RxSubscriber;
import com.cyberia.game.bean.KFInfo;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.ui.main.contract.MenuTwoContract;
import com.cyberia.game.util.DataUtil;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Loads the server-opening timetable (getKaiFuList) on three independent channels; each channel
 * reports to its own pair of view callbacks.
 */
public class MenuTwoPresenter extends MenuTwoContract.Presenter {

    /**
     * listType is final because the anonymous subscriber reads it after the request returns; it
     * reaches getKFListSuccess1 unchanged.
     */
    @Override
    public void getKFList1(boolean showDialog, int speciesType, final int listType, String searchInfo,
                           String date, String classifyIds, Pagination pagination) {
        RequestBody body = kaifuBody(speciesType, listType, searchInfo, date, classifyIds, pagination);
        mRxManage.addSubscription(Api.getDefault().getKaiFuList(body), new RxSubscriber<BaseResponse<KFInfo>>(mContext, showDialog) {
            @Override
            protected void onSuccess(BaseResponse<KFInfo> bean) {
                mView.getKFListSuccess1(listType, bean.data);
            }

            @Override
            protected void onFail(String errorMsg) {
                // errorMsg is dropped; the fail callbacks take no message.
                mView.getKFListFail1();
            }
        });
    }

    @Override
    public void getKFList2(boolean showDialog, int speciesType, final int listType, String searchInfo,
                           Pagination pagination) {
        // With empty date and category no filter is sent, e.g. a call with listType 2 sends member
        // id, species type, type 2, search_info and pagination only.
        RequestBody body = kaifuBody(speciesType, listType, searchInfo, "", "", pagination);
        mRxManage.addSubscription(Api.getDefault().getKaiFuList(body), new RxSubscriber<BaseResponse<KFInfo>>(mContext, showDialog) {
            @Override
            protected void onSuccess(BaseResponse<KFInfo> bean) {
                mView.getKFListSuccess2(listType, bean.data);
            }

            @Override
            protected void onFail(String errorMsg) {
                mView.getKFListFail2();
            }
        });
    }

    @Override
    public void getKFList3(boolean showDialog, int speciesType, final int listType, String searchInfo,
                           Pagination pagination) {
        // Identical to getKFList2 apart from the pair of view callbacks it reports to.
        RequestBody body = kaifuBody(speciesType, listType, searchInfo, "", "", pagination);
        mRxManage.addSubscription(Api.getDefault().getKaiFuList(body), new RxSubscriber<BaseResponse<KFInfo>>(mContext, showDialog) {
            @Override
            protected void onSuccess(BaseResponse<KFInfo> bean) {
                mView.getKFListSuccess3(listType, bean.data);
            }

            @Override
            protected void onFail(String errorMsg) {
                mView.getKFListFail3();
            }
        });
    }

    /**
     * The date and category filters are sent only when set; an empty value means all.
     */
    private RequestBody kaifuBody(int speciesType, int listType, String searchInfo, String date,
                                  String classifyIds, Pagination pagination) {
        JSONObject dataJson = new JSONObject();
        try {
            dataJson.put("member_id", DataUtil.getUserId(mContext));
            dataJson.put("game_species_type", speciesType);
            dataJson.put("type", listType);
            // A null searchInfo drops the key instead of sending null, because JSONObject.put
            // removes a mapping whose value is null.
            dataJson.put("search_info", searchInfo);
            if (!StringUtil.isEmpty(date)) {
                dataJson.put("date", date);
            }
            if (!StringUtil.isEmpty(classifyIds)) {
                dataJson.put("game_classify_id", classifyIds);
            }
            // pagination must be non-null; getPageInfo is called on it without a check.
            dataJson.put("pagination", pagination.getPageInfo());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), dataJson.toString());
    }
}
