/*
 * Fetches the data behind a game home tab: carousel banners, recommended games, top news, paged
 * game lists, ad banners, XHUserNameInfo lists and type-general data. Each method posts a JSON
 * body, subscribes through mRxManage with an RxSubscriber and forwards a field of the response to
 * a MenuOneContract view callback. The two banner methods also flatten their items into parallel
 * title and image lists for a BannerModel. getSelfXhUserNameList and gettypeGeneralList do nothing
 * when the request fails.
 */
package com.cyberia.game.ui.main.presenter;

import cn.bingoogolapple.bgabanner.BannerModel;

import com.cyberia.common.basebean.BaseResponse;
import com.cyberia.game.api.Api;
import com.cyberia.game.api.RxSubscriber;
import com.cyberia.game.bean.BannerInfo;
import com.cyberia.game.bean.GameBannerInfo;
import com.cyberia.game.bean.GameInfo;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.bean.RecommendGameInfo;
import com.cyberia.game.bean.TopNewInfo;
import com.cyberia.game.bean.TypeGeneralnfo;
import com.cyberia.game.bean.XHUserNameInfo;
import com.cyberia.game.ui.main.contract.MenuOneContract;
import com.cyberia.game.util.DataUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class MenuOnePresenter extends MenuOneContract.Presenter {

    @Override
    public void getBannerList(int game_specie) {
        JSONObject dataJson = new JSONObject();
        try {
            dataJson.put("member_id", DataUtil.getUserId(mContext));
            dataJson.put("game_species_type", game_specie);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), dataJson.toString());
        mRxManage.addSubscription(Api.getDefault().getBannerList(body), new RxSubscriber<BaseResponse<BannerInfo>>(mContext, false) {
            @Override
            protected void onSuccess(BaseResponse<BannerInfo> bean) {
                // bean.data must be non-null here. Each banner also needs a non-null
                // getBanner_image(), or building the image list throws inside onSuccess.
                List<BannerInfo.BannerListBean> banner_list = bean.data.getBanner_list();
                List<String> titleList = new ArrayList<>();
                List<String> imageList = new ArrayList<>();
                // Titles and images are filled in the same loop, so index i of both lists
                // describes the same banner. A null or empty banner list yields a BannerModel with
                // two empty lists.
                if (banner_list != null && banner_list.size() > 0) {
                    int size = banner_list.size();
                    for (int i = 0; i < size; i++) {
                        titleList.add(banner_list.get(i).getBanner_desc());
                        imageList.add(banner_list.get(i).getBanner_image().getThumb());
                    }
                }
                BannerModel bannerModel = new BannerModel(imageList, titleList);
                // The view gets both the raw banner list, which may be null as checked above, and
                // the display model built from it.
                mView.getBannerListSuccess(bean.data.getBanner_list(), bannerModel);
            }

            @Override
            protected void onFail(String errorMsg) {
                mView.getBannerListFail();
            }
        });
    }

    @Override
    public void getRecommendGameList(int game_species_type) {
        JSONObject dataJson = new JSONObject();
        try {
            dataJson.put("member_id", DataUtil.getUserId(mContext));
            dataJson.put("game_species_type", game_species_type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), dataJson.toString());
        mRxManage.addSubscription(Api.getDefault().getRecommendGameList(body), new RxSubscriber<BaseResponse<RecommendGameInfo>>(mContext, false) {
            @Override
            protected void onSuccess(BaseResponse<RecommendGameInfo> bean) {
                // bean.data must be non-null; only its getGame_list() result reaches the view.
                mView.getRecommendGameListSuccess(bean.data.getGame_list());
            }

            @Override
            protected void onFail(String errorMsg) {
                mView.getRecommendGameListFail();
            }
        });
    }

    @Override
    public void getTopNewList(int game_specie) {
        JSONObject dataJson = new JSONObject();
        try {
            dataJson.put("member_id", DataUtil.getUserId(mContext));
            dataJson.put("game_species_type", game_specie);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), dataJson.toString());
        mRxManage.addSubscription(Api.getDefault().getTopNewsList(body), new RxSubscriber<BaseResponse<TopNewInfo>>(mContext, false) {
            @Override
            protected void onSuccess(BaseResponse<TopNewInfo> bean) {
                mView.getTopNewListSuccess(bean.data.getTop_news_list());
            }

            @Override
            protected void onFail(String errorMsg) {
                mView.getTopNewListFail();
            }
        });
    }

    @Override
    public void getGameList(int getAppCompany, final int int_category_id, final int searchType, String searchInfo, Pagination pagination) {
        JSONObject dataJson = new JSONObject();
        try {
            dataJson.put("member_id", DataUtil.getUserId(mContext));
            if (int_category_id != 0) {
                dataJson.put("game_classify_type", int_category_id);
            }
            dataJson.put("search_info", searchInfo);
            if (searchType != 0) {
                dataJson.put("type", searchType);
            }
            dataJson.put("pagination", pagination.getPageInfo());
            dataJson.put("game_species_type", getAppCompany);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), dataJson.toString());
        mRxManage.addSubscription(Api.getDefault().getGameList(body), new RxSubscriber<BaseResponse<GameInfo>>(mContext, false) {
            @Override
            protected void onSuccess(BaseResponse<GameInfo> bean) {
                // searchType, not the category id, is echoed back with the result, which is why it
                // is declared final.
                mView.getGameListSuccess(searchType, bean.data);
            }

            @Override
            protected void onFail(String errorMsg) {
                mView.getGameListFail();
            }
        });
    }

    @Override
    public void getGameBannerList(int getAppCompany) {
        JSONObject dataJson = new JSONObject();
        try {
            dataJson.put("member_id", DataUtil.getUserId(mContext));
            dataJson.put("game_species_type", getAppCompany);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), dataJson.toString());
        mRxManage.addSubscription(Api.getDefault().getGameBannerList(body), new RxSubscriber<BaseResponse<GameBannerInfo>>(mContext, false) {
            @Override
            protected void onSuccess(BaseResponse<GameBannerInfo> bean) {
                // Ad banners go through the same parallel-list flattening as getBannerList, using
                // each ad name as the title and each ad image thumb as the picture.
                List<GameBannerInfo.AdListBean> banner_list = bean.data.getAd_list();
                List<String> titleList = new ArrayList<>();
                List<String> imageList = new ArrayList<>();
                if (banner_list != null && banner_list.size() > 0) {
                    int size = banner_list.size();
                    for (int i = 0; i < size; i++) {
                        titleList.add(banner_list.get(i).getAd_name());
                        imageList.add(banner_list.get(i).getAd_image().getThumb());
                    }
                }
                BannerModel bannerModel = new BannerModel(imageList, titleList);
                mView.getGameBannerListSuccess(bean.data.getAd_list(), bannerModel);
            }

            @Override
            protected void onFail(String errorMsg) {
                mView.getGameBannerListFail();
            }
        });
    }

    @Override
    public void getSelfXhUserNameList(boolean showDialog, String xhGameId, Pagination etPagination) {
        JSONObject dataJson = new JSONObject();
        try {
            dataJson.put("maiyou_gameid", xhGameId);
            dataJson.put("member_id", DataUtil.getUserId(mContext));
            dataJson.put("pagination", etPagination.getPageInfo());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), dataJson.toString());
        mRxManage.addSubscription(Api.getDefault().getSelfXhUserNameList(body), new RxSubscriber<BaseResponse<XHUserNameInfo>>(mContext, showDialog) {
            @Override
            protected void onSuccess(BaseResponse<XHUserNameInfo> bean) {
                mView.getXHListSuccess(bean.data);
            }

            // The view receives no callback when this request fails.
            @Override
            protected void onFail(String errorMsg) {
            }
        });

    }

    @Override
    public void gettypeGeneralList(int getAppCompany) {
        JSONObject dataJson = new JSONObject();
        try {
            dataJson.put("type", "BT");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), dataJson.toString());
        mRxManage.addSubscription(Api.getDefault().typeGeneral(body), new RxSubscriber<BaseResponse<TypeGeneralnfo>>(mContext) {
            @Override
            protected void onSuccess(BaseResponse<TypeGeneralnfo> bean) {
                mView.gettypeGeneralSuccess(bean.data);
            }

            // Errors are ignored, so gettypeGeneralSuccess is the only view callback this request
            // can trigger.
            @Override
            protected void onFail(String errorMsg) {

            }
        });
    }
}
