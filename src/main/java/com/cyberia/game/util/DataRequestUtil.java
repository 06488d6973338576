/*
 * Wraps each backend endpoint in one method. Each method builds a JSON or multipart body from its
 * arguments, usually adding the member id from DataUtil. It then registers the Api call with an
 * RxSubscriber on one shared RxManager and passes the response data to a caller-supplied callback.
 * All calls go through the singleton returned by getInstance, and every getInstance call also
 * replaces the static Context used by all later toasts, subscribers and preference writes. Some
 * responses are cached through SPUtils or announced over EventBus, and several methods return
 * early without a request when DataUtil reports no login. Failure handling differs per method: a
 * toast, a log line, a callback with null or the message, or nothing.
 */
package com.cyberia.game.util;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.cyberia.common.baseapp.BaseApplication;
import com.cyberia.common.basebean.BaseResponse;
import com.cyberia.common.baserx.RxManager;
import com.cyberia.common.commonutils.DisplayUtil;
import com.cyberia.common.commonutils.FileUtil;
import com.cyberia.common.commonutils.LogUtils;
import com.cyberia.common.commonutils.SPUtils;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.common.commonutils.TimeUtil;
import com.cyberia.common.security.Md5Security;
import com.cyberia.game.R;
import com.cyberia.game.api.Api;
import com.cyberia.game.api.RxSubscriber;
import com.cyberia.game.bean.ActivityInfo;
import com.cyberia.game.bean.ApptionInfo;
import com.cyberia.game.bean.CellularLoginInfo;
import com.cyberia.game.bean.ClassifyInfo;
import com.cyberia.game.bean.CommentInfo;
import com.cyberia.game.bean.CommentResultInfo;
import com.cyberia.game.bean.CommentSelfInfo;
import com.cyberia.game.bean.CommentSuccessInfo;
import com.cyberia.game.bean.ConfigInfo;
import com.cyberia.game.bean.DJJInfo;
import com.cyberia.game.bean.FinalCellularLoginIifo;
import com.cyberia.game.bean.GameInfo;
import com.cyberia.game.bean.HomeListBean;
import com.cyberia.game.bean.HomePageNewMaterialInfo;
import com.cyberia.game.bean.ImageUpdateInfo;
import com.cyberia.game.bean.MemberBean;
import com.cyberia.game.bean.MemberInfo;
import com.cyberia.game.bean.MessageNumInfo;
import com.cyberia.game.bean.MessageSuccessInfo;
import com.cyberia.game.bean.NewVoucherList;
import com.cyberia.game.bean.NoticeInfo;
import com.cyberia.game.bean.ObjectInfo;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.bean.ProjectInfo;
import com.cyberia.game.bean.QianDaoBean;
import com.cyberia.game.bean.SelectQufuBean;
import com.cyberia.game.bean.ServiceInfo;
import com.cyberia.game.bean.TradeInfo;
import com.cyberia.game.bean.TradeSubmitSuccessInfo;
import com.cyberia.game.bean.TypeSelectionInfo;
import com.cyberia.game.bean.VerifyCodeInfo;
import com.cyberia.game.bean.VersionInfo;
import com.cyberia.game.bean.WhatLikeBean;
import com.cyberia.game.bean.WyActivityInfo;
import com.cyberia.game.interfaces.AppTionCallBack;
import com.cyberia.game.interfaces.CellularLoginCallBack;
import com.cyberia.game.interfaces.ClassifyIdCallBack;
import com.cyberia.game.interfaces.CommentCallBack;
import com.cyberia.game.interfaces.CommentListCallBack;
import com.cyberia.game.interfaces.CommentSelfInfoCallBack;
import com.cyberia.game.interfaces.CommonCallBack;
import com.cyberia.game.interfaces.DJJCallBack;
import com.cyberia.game.interfaces.FileCallBack;
import com.cyberia.game.interfaces.FinalCellularLoginCallBack;
import com.cyberia.game.interfaces.GameListCallBack;
import com.cyberia.game.interfaces.GametopCallBack;
import com.cyberia.game.interfaces.GiftCallBack;
import com.cyberia.game.interfaces.HomeListBack;
import com.cyberia.game.interfaces.HomeYyCallBack;
import com.cyberia.game.interfaces.ImageUrlCallBack;
import com.cyberia.game.interfaces.LingkzxBack;
import com.cyberia.game.interfaces.MemberInfoCallBack;
import com.cyberia.game.interfaces.MessageNumCallBack;
import com.cyberia.game.interfaces.NewMaterialCallBacks;
import com.cyberia.game.interfaces.NoticeCallBack;
import com.cyberia.game.interfaces.PhoneCodeCallBack;
import com.cyberia.game.interfaces.ProjectInfoCallBack;
import com.cyberia.game.interfaces.QuFuCallBack;
import com.cyberia.game.interfaces.ReceiveVoucherCallBack;
import com.cyberia.game.interfaces.ServiceCallBack;
import com.cyberia.game.interfaces.SignCallBack;
import com.cyberia.game.interfaces.StringCallBack;
import com.cyberia.game.interfaces.TradeInfoCallBack;
import com.cyberia.game.interfaces.TradeListCallBack;
import com.cyberia.game.interfaces.TypeSelecCallBack;
import com.cyberia.game.interfaces.UpdateImageCallBack;
import com.cyberia.game.interfaces.VersionCallBack;
import com.cyberia.game.interfaces.VoucherssCallBack;
import com.cyberia.game.interfaces.WhatLikeBack;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps no per-request state; every method builds a fresh body and subscriber, so requests share
 * only the three static fields below.
 */
public class DataRequestUtil {

    /**
     * Assigned only inside getInstance and never reset by this class, so one instance serves the
     * whole process once created.
     */
    static DataRequestUtil instance;
    /**
     * Overwritten by every getInstance call. The anonymous subscribers read this field when their
     * callbacks run, not when the request starts, so a toast or preference write for an earlier
     * request uses whichever Context was passed most recently.
     */
    static Context context;
    /**
     * Receives every subscription made by this class; it is created in the same step as the
     * instance, so it is non-null whenever instance is.
     */
    static RxManager rxManager;

    public static DataRequestUtil getInstance(Context context) {
        // Assigned before the null check, so even a call that returns the existing instance
        // switches the shared Context.
        DataRequestUtil.context = context;
        if (instance == null) {
            synchronized (DataRequestUtil.class) {
                // The instance and its RxManager are created together in one block, which keeps
                // the two static fields paired.
                instance = new DataRequestUtil();
                rxManager = new RxManager();
            }
        }
        return instance;
    }

    /**
     * 获取手机验证码接口
     */
    public void getVerifyCode(String longitude, String latitude, final PhoneCodeCallBack callBack) {
        // The longitude argument is sent as mobile and latitude as type, so callers pass the phone
        // number first and the code type second. No login check runs here, unlike
        // commentForComment.
        JSONObject json = new JSONObject();
        // org.json's put throws only for a null key or a non-finite number, so this catch is not
        // reached with these values; a null value instead removes the key from the body.
        try {
            json.put("mobile", longitude);
            json.put("member_id", DataUtil.getUserId(context));
            // The code field is the MD5 of the same string sent as mobile followed by a fixed
            // suffix, so the digest always tracks the mobile value actually sent.
            json.put("code", Md5Security.getMD5(longitude + "API_SECRET_PLACEHOLDER"));
            json.put("type", latitude);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The JSON text becomes a UTF-8 application/json body; every JSON-based method below
        // builds its body this same way.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString());
        rxManager.addSubscription(Api.getDefault().getVerifyCode(body), new RxSubscriber<BaseResponse<VerifyCodeInfo>>(context, true) {
            @Override
            protected void onSuccess(BaseResponse<VerifyCodeInfo> verifyCodeInfoBaseResponse) {
                // Only the data field of BaseResponse is passed on; the rest of the envelope is
                // dropped, as in every method here.
                callBack.getCallBack(verifyCodeInfoBaseResponse.data);
            }

            @Override
            protected void onError(String message) {
                // Failures reach the user as a short toast on the shared Context; the shown toast
                // is then passed to VdsAgent.showToast and the message is logged as well.
                Toast toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
                toast.show();
                VdsAgent.showToast(toast);
                Log.e("getVerifyCode", "_onError: " + message);
            }
        });
    }

    /**
     * 获取开启的渠道
     */
    public void getMarket(final AppTionCallBack callBack) {
        // An empty JSONObject serializes to {}, so the endpoint receives an empty object body.
        JSONObject json = new JSONObject();
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString());
        rxManager.addSubscription(Api.getDefault().getMarket(body), new RxSubscriber<BaseResponse<ApptionInfo>>(context, false) {
            @Override
            protected void onSuccess(BaseResponse<ApptionInfo> apptionInfoBaseResponse) {
                // The market flags are only written to the log; none of them influences what the
                // callback receives.
                LogUtils.loge("isLogin===getVivo" + apptionInfoBaseResponse.data.getIs_open_market().getVivo());
                LogUtils.loge("isLogin===getBaidu" + apptionInfoBaseResponse.data.getIs_open_market().getBaidu());
                LogUtils.loge("isLogin===getXiaomi" + apptionInfoBaseResponse.data.getIs_open_market().getXiaomi());
                LogUtils.loge("isLogin===getOppo" + apptionInfoBaseResponse.data.getIs_open_market().getOppo());
                LogUtils.loge("isLogin===getYyb" + apptionInfoBaseResponse.data.getIs_open_market().getYyb());
                // The callback gets 0 on success and on error alike, so callers can treat it as a
                // completion signal but cannot read any flag from it.
                callBack.getCallBack(0);
            }

            @Override
            protected void onError(String message) {
                callBack.getCallBack(0);
            }
        });
    }

    /**
     * Exchanges two strings for a CellularLoginInfo. The appkey argument is sent under token and
     * the token argument under appkey. Success goes to callBack and the error message to
     * classifyIdCallBack, so both callbacks must be non-null.
     */
    public void cellularLogin(String appkey, String token, final CellularLoginCallBack callBack, final ClassifyIdCallBack classifyIdCallBack) {
        JSONObject json = new JSONObject();
        try {
            json.put("token", appkey);
            json.put("appkey", token);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString());
        rxManager.addSubscription(Api.getDefault().cellularLogin(body), new RxSubscriber<BaseResponse<CellularLoginInfo>>(context, false) {
            @Override
            protected void onSuccess(BaseResponse<CellularLoginInfo> cellularLoginInfoBaseResponse) {
                callBack.getCallBack(cellularLoginInfoBaseResponse.data);
            }

            @Override
            protected void onError(String message) {
                classifyIdCallBack.getCallBack(message);
            }
        });
    }

    /**
     * 发表评论，可附带截图
     */
    public void addComment(String content, String topic_id, List<String> fileList, final CommonCallBack callBack) {
        // Uses a multipart form because screenshots travel as files. With two paths, the body
        // holds two parts named pic_screenshots[] with file names pic_screenshots0 and
        // pic_screenshots1, followed by the text fields.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // A null list sends the comment without file parts; an empty list gives the same result
        // through a zero-length loop.
        if (fileList != null) {
            for (int i = 0; i < fileList.size(); i++) {
                File file = new File(fileList.get(i));
                // OkHttp reads a File body when the request is written, so each path must still
                // exist until the upload has been sent.
                RequestBody body = RequestBody.create(MediaType.parse("application/octet-stream"), file);
                builder.addFormDataPart("pic_screenshots[]", "pic_screenshots" + i, body);
            }
        }

        // device_id is brand and model joined by a hyphen; for example, brand X and model Y give
        // X-Y.
        String deviceId = DeviceUtil.getPhoneBrand() + "-" + DeviceUtil.getPhoneModel();
        builder.addFormDataPart("member_id", DataUtil.getUserId(context))
                .addFormDataPart("topic_id", topic_id)
                .addFormDataPart("device_id", deviceId)
                .addFormDataPart("content", content);


        MultipartBody mbody = builder.build();
        // The true flag goes to RxSubscriber; the callback takes no arguments, so callers learn
        // only that the comment was accepted.
        rxManager.addSubscription(Api.getDefault().addComment(mbody), new RxSubscriber<BaseResponse<CommentResultInfo>>(context, true) {
            @Override
            protected void onSuccess(BaseResponse<CommentResultInfo> commentResultInfoBaseResponse) {
                // Local screenshot files are deleted only after the server accepts the comment; on
                // error they remain, so a retry can reuse the same paths.
                if (fileList != null) {
                    FileUtil.deleteFileList(fileList);
                }
                callBack.getCallBack();
            }

            @Override
            protected void onError(String message) {
                Toast toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
                toast.show();
                VdsAgent.showToast(toast);
                Log.e("xxxx", "allGameVideoList: " + message);
            }
        });
    }

    /**
     * 获取全部游戏视频列表
     */
    public void allGameVideoList(String isTrack, Pagination pagination, final GameListCallBack callBack) {
        // pagination must be non-null because getPageInfo is called on it; its result is nested
        // under the pagination key.
        JSONObject json = new JSONObject();

        try {
            json.put("pagination", pagination.getPageInfo());
            // isTrack is added only when it is neither null nor empty, so both cases leave the key
            // out of the body entirely.
            if (!TextUtils.isEmpty(isTrack))
                json.put("isTrack", isTrack);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString());
        rxManager.addSubscription(Api.getDefault().allGameVideoList(body), new RxSubscriber<BaseResponse<GameInfo>>(context, false) {
            @Override
            protected void onSuccess(BaseResponse<GameInfo> gameInfoBaseResponse) {
                callBack.getCallBack(gameInfoBaseResponse.data);
            }

            @Override
            protected void onError(String message) {
                Toast toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
                toast.show();
                VdsAgent.showToast(toast);
            }
        });
    }

    /**
     * 提交的 data 为随机前缀加上 Base64 编码的登录参数
     */
    public void finalCellularLogin(final String token, String password, String longitude, final FinalCellularLoginCallBack callBack) {
        // Builds two objects: the inner one holds the three credential strings, and the outer one
        // carries only their encoded form under data.
        JSONObject json = new JSONObject();
        JSONObject js = new JSONObject();
        try {
            // The token argument is stored as username, password as token and longitude as
            // password.
            js.put("username", token);
            js.put("token", password);
            js.put("password", longitude);
            // The data value is the random string from DisplayUtil followed directly by the Base64
            // of the inner JSON text, with no separator. For example, prefix P and inner text
            // {"username":"u",...} become P followed by that Base64 text.
            json.put("data", DisplayUtil.getRandomString() + DeviceUtil.getBase64(js.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString());
        // Success passes the decoded FinalCellularLoginIifo on; failures only toast, and the
        // callback is not called.
        rxManager.addSubscription(Api.getDefault().finalCellularLogin(body), new RxSubscriber<BaseResponse<FinalCellularLoginIifo>>(context, false) {
            @Override
            protected void onSuccess(BaseResponse<FinalCellularLoginIifo> finalCellularLoginIifoBaseResponse) {
                callBack.getCallBack(finalCellularLoginIifoBaseResponse.data);
            }

            @Override
            protected void onError(String message) {
                Toast toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
                toast.show();
                VdsAgent.showToast(toast);
            }
        });
    }

    /**
     * 获取游戏分类列表
     */
    public void getClassifyGameList(final GametopCallBack callBack) {
        // Sends Pagination(1, 100) on every call, so this method has no paging parameter of its
        // own.
        JSONObject json = new JSONObject();
        try {
            json.put("member_id", DataUtil.getUserId(context));
            json.put("pagination", new Pagination(1, 100).getPageInfo());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString());
        rxManager.addSubscription(Api.getDefault().getClassifyList(body), new RxSubscriber<BaseResponse<ClassifyInfo>>(context, false) {
            @Override
            protected void onSuccess(BaseResponse<ClassifyInfo> commentResultInfoBaseResponse) {
                callBack.getCallBack(commentResultInfoBaseResponse.data);
            }

            @Override
            protected void onError(String message) {
                // Failures are only logged; the callback is not invoked, so a waiting caller gets
                // no signal.
                Log.e("milugame", "_onError: " + message);
            }
        });
    }

    /**
     * 获取首页游戏列表
     */
    public void getHomeGameList(boolean isShow, final HomeListBack callBack) {
        // Only member_id is sent; the paging and filtering of the list are left to the server.
        JSONObject json = new JSONObject();
        try {
            json.put("member_id", DataUtil.getUserId(context));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString());
        // isShow is forwarded as RxSubscriber's flag, so the caller chooses it per call, while
        // most other methods hard-code it.
        rxManager.addSubscription(Api.getDefault().getHomeGameList(body), new RxSubscriber<BaseResponse<HomeListBean>>(context, isShow) {
            @Override
            protected void onSuccess(BaseResponse<HomeListBean> homeListBeanBaseResponse) {
                callBack.getCallBack(homeListBeanBaseResponse.data);
            }

            @Override
            protected void onError(String message) {
                Toast toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
                toast.show();
                VdsAgent.showToast(toast);
            }
        });

    }

    /**
     * 签到
     */
    public void getSign(final SignCallBack callBack) {
        // The result is handed to SignCallBack unchanged; errors are ignored below.
        JSONObject json = new JSONObject();
        try {
            json.put("member_id", DataUtil.getUserId(context));
            // username is read through DataUtil.getMemberInfo and dereferenced directly, so member
            // info must already be available before calling.
            json.put("username", DataUtil.getMemberInfo(BaseApplication.getAppContext()).getMember_name());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString());
        rxManager.addSubscription(Api.getDefault().getSign(body), new RxSubscriber<BaseResponse<QianDaoBean>>(context, true) {
            @Override
            protected void onSuccess(BaseResponse<QianDaoBean> qianDaoBeanBaseResponse) {
                callBack.getCallBack(qianDaoBeanBaseResponse.data);
            }

            @Override
            protected void onError(String message) {

            }
        });
    }

    /**
     * Reports an event carrying the member id, a device id from DeviceUtil, the oaid, and the
     * event code sent as tags. The callback gets the string 1 on success and the server message on
     * failure, so callers tell the outcomes apart by comparing with 1; failures also show a toast.
     */
    public void getsave(String eventCode, String oaid, final FileCallBack callBack) {
        JSONObject json = new JSONObject();
        try {
            json.put("member_id", DataUtil.getUserId(context));
            json.put("imei", DeviceUtil.getDeviceId(BaseApplication.getAppContext()));
            json.put("oaid", oaid);
            json.put("tags", eventCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString());
        rxManager.addSubscription(Api.getDefault().getsave(body), new RxSubscriber<BaseResponse<Object>>(context, true) {
            @Override
            protected void onSuccess(BaseResponse<Object> objectBaseResponse) {
                callBack.getCallBack("1");
            }

            @Override
            protected void onError(String message) {
                // The message is passed to the callback before the toast, so the caller's reaction
                // does not wait on the toast being shown.
                callBack.getCallBack(message);
                Toast toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
                toast.show();
                VdsAgent.showToast(toast);
            }
        });
    }

    /**
     * 视频点赞
     */
    public void likeVideo(String videoId, final CommonCallBack callBack) {
        // Sends the video id under id; the callback carries no data, only the fact that the server
        // accepted the request.
        JSONObject json = new JSONObject();
        try {
            json.put("id", videoId);
            json.put("member_id", DataUtil.getUserId(context));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString());
        rxManager.addSubscription(Api.getDefault().likeVideo(body), new RxSubscriber<BaseResponse<Object>>(context, false) {
            @Override
            protected void onSuccess(BaseResponse<Object> objectBaseResponse) {
                callBack.getCallBack();
            }

            @Override
            protected void onError(String message) {
                Toast toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
                toast.show();
                VdsAgent.showToast(toast);
            }
        });
    }

    /**
     * 获取评论列表
     */
    public void getCommentList(String topicId, Pagination pagination, final CommentListCallBack callBack) {
        // Posts to the getNewCommentList endpoint; topicId selects the thread and pagination must
        // be non-null.
        JSONObject json = new JSONObject();
        try {
            json.put("member_id", DataUtil.getUserId(context));
            json.put("topic_id", topicId);
            json.put("pagination", pagination.getPageInfo());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString());
        rxManager.addSubscription(Api.getDefault().getNewCommentList(body), new RxSubscriber<BaseResponse<CommentInfo>>(context, false) {
            @Override
            protected void onSuccess(BaseResponse<CommentInfo> commentInfoBaseResponse) {
                callBack.getCallBack(commentInfoBaseResponse.data);
            }

            @Override
            protected void onError(String message) {
                Toast toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
                toast.show();
                VdsAgent.showToast(toast);
            }
        });
    }

    /**
     * 对一条评论进行评论、回复其他用户的评论。
     */
    public void commentForComment(String commentId, String reply_id, String message, final CommentCallBack callBack) {
        // Without a login the method returns before any request and never calls back, so callers
        // must not wait on the callback in that case.
        if (!DataUtil.isLogin(context)) {
            return;
        }
        JSONObject json = new JSONObject();
        try {
            json.put("member_id", DataUtil.getUserId(context));
            json.put("comment_id", commentId);
            json.put("reply_id", reply_id);
            json.put("content", message);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString());
        rxManager.addSubscription(Api.getDefault().commentForComment(body), new RxSubscriber<BaseResponse<CommentSuccessInfo>>(context, true) {
            @Override
            protected void onSuccess(BaseResponse<CommentSuccessInfo> commentSuccessInfoBaseResponse) {
                // Only the id from CommentSuccessInfo reaches the callback; failures are silent.
                callBack.getCallBack(commentSuccessInfoBaseResponse.data.getId());
            }

            @Override
            protected void onError(String message) {
            }
        });
    }

    /**
     * 评论点赞
     */
    public void likeComment(String commentId, final CommonCallBack callBack) {
        // Same login guard as commentForComment: no request and no callback when DataUtil reports
        // no login.
        if (!DataUtil.isLogin(context)) {
            return;
        }
        JSONObject json = new JSONObject();
        try {
            json.put("member_id", DataUtil.getUserId(context));
            json.put("id", commentId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString());
        // The response body is ignored; the callback only signals that the like was recorded.
        rxManager.addSubscription(Api.getDefault().likeComment(body), new RxSubscriber<BaseResponse<Object>>(context, true) {
            @Override
            protected void onSuccess(BaseResponse<Object> objectBaseResponse) {
                callBack.getCallBack();
            }

            @Override
            protected void onError(String message) {
            }
        });
    }

    /**
     * 获取我最近玩的游戏
     */
    public void getRecentlyGameList(int gameSpeciesType, final GameListCallBack callBack) {

        // Returns silently for a user who is not logged in, leaving the callback uncalled.
        if (!DataUtil.isLogin(context)) {
            return;
        }

        JSONObject json = new JSONObject();
        try {
            // A fixed Pagination(1, 20), so this method offers no paging of its own.
            Pagination pagination = new Pagination(1, 20);
            json.put("member_id", DataUtil.getUserId(context));
            json.put("pagination", pagination.getPageInfo());
            // game_species_type is sent as a JSON number, the same form getProjectGames uses for
            // that key.
            json.put("game_species_type", gameSpeciesType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString());
        rxManager.addSubscription(Api.getDefault().getRecentlyGameList(body), new RxSubscriber<BaseResponse<GameInfo>>(context, false) {
            @Override
            protected void onSuccess(BaseResponse<GameInfo> gameInfoBaseResponse) {
                callBack.getCallBack(gameInfoBaseResponse.data);
            }

            @Override
            protected void onError(String message) {
            }
        });
    }

    /**
     * 根据游戏id获取交易列表
     */
    public void getTradeListByGameId(String gameId, Pagination pagination, final TradeInfoCallBack callBack) {
        // Fixed filter values travel with the game id: trade_type as the number 3, search_type as
        // the string 1 and sort_type as desc. Their JSON types differ, and that difference is part
        // of the body.
        JSONObject json = new JSONObject();
        try {
            json.put("game_id", gameId);
            json.put("trade_type", 3);
            json.put("search_type", "1");
            json.put("sort_type", "desc");

            json.put("pagination", pagination.getPageInfo());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString());
        // Shares the getTradeList endpoint with getTradedList; only the body differs. Failures are
        // silent.
        rxManager.addSubscription(Api.getDefault().getTradeList(body), new RxSubscriber<BaseResponse<TradeInfo>>(context, true) {
            @Override
            protected void onSuccess(BaseResponse<TradeInfo> tradeInfoBaseResponse) {
                callBack.getCallBack(tradeInfoBaseResponse.data);
            }

            @Override
            protected void onError(String message) {
            }
        });

    }

    /**
     * 获取交易记录
     */
    public void getTradedList(String tradeType, final TradeListCallBack callBack) {
        // member_id, buy_member_id and game_id are sent as empty strings rather than omitted, so
        // the keys are present with empty values.
        JSONObject json = new JSONObject();
        try {
            // The page is fixed to Pagination(1, 10), so only tradeType varies between calls.
            Pagination pagination = new Pagination(1, 10);
            json.put("member_id", "");
            json.put("buy_member_id", "");
            json.put("game_id", "");
            json.put("trade_type", tradeType);
            json.put("pagination", pagination.getPageInfo());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString());
        rxManager.addSubscription(Api.getDefault().getTradeList(body), new RxSubscriber<BaseResponse<TradeInfo>>(context, false) {
            @Override
            protected void onSuccess(BaseResponse<TradeInfo> tradeInfoBaseResponse) {
                callBack.getCallBack(tradeInfoBaseResponse.data);
            }

            @Override
            protected void onError(String message) {
            }
        });

    }

    /**
     * 校验手机验证码是否正确
     */
    public void checkPhoneCode(String phone, String verifyCode, final StringCallBack callBack) {
        // Sends the phone, the member id and the code typed by the user as plain values, with no
        // digest, unlike getVerifyCode.
        JSONObject json = new JSONObject();
        try {
            json.put("mobile", phone);
            json.put("member_id", DataUtil.getUserId(context));
            json.put("code", verifyCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString());
        rxManager.addSubscription(Api.getDefault().checkPhoneCode(body), new RxSubscriber<BaseResponse<Object>>(context, true) {
            @Override
            protected void onSuccess(BaseResponse<Object> objectBaseResponse) {
                // Success is reported as an empty string; failures only raise a toast and never
                // call back.
                callBack.getCallBack("");
            }

            @Override
            protected void onError(String message) {
                Toast toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
                toast.show();
                VdsAgent.showToast(toast);
            }
        });

    }

    /**
     * 获取通知信息
     */
    public void getNoticInfo(final NoticeCallBack callBack) {
        // Only member_id is sent; errors are swallowed without a callback.
        JSONObject json = new JSONObject();
        try {
            json.put("member_id", DataUtil.getUserId(context));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString());
        rxManager.addSubscription(Api.getDefault().getNoticInfo(body), new RxSubscriber<BaseResponse<NoticeInfo>>(context, false) {
            @Override
            protected void onSuccess(BaseResponse<NoticeInfo> noticeInfoBaseResponse) {
                callBack.getCallBack(noticeInfoBaseResponse.data);
            }

            @Override
            protected void onError(String message) {
            }
        });

    }

    /**
     * 获取板块游戏列表
     */
    public void getProjectGames(int gameSpeciesType, final ProjectInfoCallBack callBack) {
        // Requests the games of one species type for the current member.
        JSONObject json = new JSONObject();
        try {
            json.put("member_id", DataUtil.getUserId(context));
            json.put("game_species_type", gameSpeciesType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString());
        rxManager.addSubscription(Api.getDefault().getProjectGames(body), new RxSubscriber<BaseResponse<ProjectInfo>>(context, false) {
            @Override
            protected void onSuccess(BaseResponse<ProjectInfo> projectInfoBaseResponse) {
                callBack.getCallBack(projectInfoBaseResponse.data);
            }

            @Override
            protected void onError(String message) {
                // On error the callback receives null, so implementations must null-check before
                // reading the ProjectInfo.
                callBack.getCallBack(null);
            }
        });
    }

    /**
     * 获取自己的评论信息
     */
    public void getMyCommentInfo(String nickName, final CommentSelfInfoCallBack callBack) {
        // The nickName argument is sent as member_id; the stored user id from DataUtil is not used
        // here.
        JSONObject json = new JSONObject();
        try {
            json.put("member_id", nickName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString());
        rxManager.addSubscription(Api.getDefault().getMyCommentInfo(body), new RxSubscriber<BaseResponse<CommentSelfInfo>>(context, false) {
            @Override
            protected void onSuccess(BaseResponse<CommentSelfInfo> projectInfoBaseResponse) {
                callBack.getCallBack(projectInfoBaseResponse.data);
            }

            @Override
            protected void onError(String message) {
            }
        });

    }

    /**
     * 获取个人信息
     */
    public void getMemberInfo(final MemberInfoCallBack callBack) {
        // With no login the method returns without a callback, so the null callback below signals
        // only a failed request.
        if (!DataUtil.isLogin(context)) {
            return;
        }
        JSONObject json = new JSONObject();
        try {
            json.put("member_id", DataUtil.getUserId(context));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString());
        rxManager.addSubscription(Api.getDefault().getMemberInfo(body), new RxSubscriber<BaseResponse<MemberBean>>(context, false) {
            @Override
            protected void onSuccess(BaseResponse<MemberBean> projectInfoBaseResponse) {
                // Stores the member_info part under sp_key_member_info and then passes that same
                // object on; editMemberInfo writes the same key.
                SPUtils.setSharedObjectData(context, "sp_key_member_info", projectInfoBaseResponse.data.getMember_info());
                callBack.getCallBack(projectInfoBaseResponse.data.getMember_info());
            }

            @Override
            protected void onError(String message) {
                // Failure is reported as a null argument instead of a toast.
                callBack.getCallBack(null);
            }
        });

    }

    /**
     * 获取个人信息（显示加载框）
     */
    public void getMemberInfos(final MemberInfoCallBack callBack) {
        // Identical to getMemberInfo except that RxSubscriber receives true instead of false; the
        // cache key and the null-on-error behaviour are the same.
        if (!DataUtil.isLogin(context)) {
            return;
        }
        JSONObject json = new JSONObject();
        try {
            json.put("member_id", DataUtil.getUserId(context));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString());
        rxManager.addSubscription(Api.getDefault().getMemberInfo(body), new RxSubscriber<BaseResponse<MemberBean>>(context, true) {
            @Override
            protected void onSuccess(BaseResponse<MemberBean> memberBeanBaseResponse) {
                SPUtils.setSharedObjectData(context, "sp_key_member_info", memberBeanBaseResponse.data.getMember_info());
                callBack.getCallBack(memberBeanBaseResponse.data.getMember_info());
            }

            @Override
            protected void onError(String message) {
                callBack.getCallBack(null);
            }
        });
    }


    /**
     * 编辑个人信息
     */
    public void editMemberInfo(String real_name, String identity_card, String nick_name, String qq, final MemberInfoCallBack callBack) {
        // Sends the editable profile fields together with a client_token digest built from them.
        JSONObject json = new JSONObject();
        try {
            json.put("member_id", DataUtil.getUserId(context));
            json.put("real_name", real_name);
            json.put("identity_card", identity_card);
            json.put("nick_name", nick_name);
            json.put("qq", qq);
            // client_token is the MD5 of identity_card, user id, nick_name, real_name, today's
            // date in TimeUtil.dateFormatYMD3 and a fixed suffix, joined in that order without
            // separators. Changing any field, the order or the day changes the digest. A null
            // field is joined as the text null, while put drops that key from the body.
            json.put("client_token", Md5Security.getMD5(identity_card + DataUtil.getUserId(context) + nick_name + real_name + TimeUtil.formatData(TimeUtil.dateFormatYMD3, System.currentTimeMillis()) + "API_SECRET_PLACEHOLDER"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString());
        rxManager.addSubscription(Api.getDefault().editMemberInfo(body), new RxSubscriber<BaseResponse<MemberInfo>>(context, true) {
            @Override
            protected void onSuccess(BaseResponse<MemberInfo> projectInfoBaseResponse) {
                // Here data itself is the MemberInfo and is cached directly, whereas getMemberInfo
                // caches data.getMember_info().
                SPUtils.setSharedObjectData(context, "sp_key_member_info", projectInfoBaseResponse.data);
                callBack.getCallBack(projectInfoBaseResponse.data);
            }

            @Override
            protected void onError(String message) {
            }
        });
    }

    /**
     * 获取未读消息数
     */
    public void getMessageUnReadNum(final MessageNumCallBack callBack) {
        // Skipped entirely for a user who is not logged in, so no badge value is delivered.
        if (!DataUtil.isLogin(context)) {
            return;
        }
        JSONObject json = new JSONObject();
        try {
            json.put("member_id", DataUtil.getUserId(context));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString());
        rxManager.addSubscription(Api.getDefault().getMessageUnReadNum(body), new RxSubscriber<BaseResponse<MessageNumInfo>>(context, false) {
            @Override
            protected void onSuccess(BaseResponse<MessageNumInfo> messageNumInfoBaseResponse) {
                // The count arrives as a string and is capped for display: 150 becomes 99, while 7
                // stays 7.
                String numStr = messageNumInfoBaseResponse.data.getMessage_unread_num();
                // The emptiness test comes first, so a null or empty value skips parseInt and is
                // passed on unchanged.
                if (!StringUtil.isEmpty(numStr) && Integer.parseInt(numStr) > 99) {
                    numStr = "99";
                }
                callBack.getCallBack(numStr);
            }

            @Override
            protected void onError(String message) {
            }
        });
    }

    /**
     * 对交易信息进行操作
     */
    public void opetateTradeByTradeId(String tradeId, String tradeStatus, final CommonCallBack callBack) {
        // tradeStatus is passed through as given; the callback only confirms success, and failures
        // are silent.
        JSONObject json = new JSONObject();
        try {
            json.put("member_id", DataUtil.getUserId(context));
            json.put("trade_id", tradeId);
            json.put("trade_status", tradeStatus);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString());
        rxManager.addSubscription(Api.getDefault().opetateTrade(body), new RxSubscriber<BaseResponse<TradeSubmitSuccessInfo>>(context, true) {
            @Override
            protected void onSuccess(BaseResponse<TradeSubmitSuccessInfo> barterApplyInfoBaseResponse) {
                callBack.getCallBack();
            }

            @Override
            protected void onError(String message) {
            }
        });
    }

    /**
     * 对单个用户消息进行操作
     */
    public void opetateMessageById(String messageId, int operateType, final CommonCallBack callBack) {
        // operateType is sent as a JSON number next to the message id; failures produce no
        // callback.
        JSONObject json = new JSONObject();
        try {
            json.put("member_id", DataUtil.getUserId(context));
            json.put("message_id", messageId);
            json.put("operate_type", operateType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString());
        rxManager.addSubscription(Api.getDefault().operateMessage(body), new RxSubscriber<BaseResponse<MessageSuccessInfo>>(context, true) {
            @Override
            protected void onSuccess(BaseResponse<MessageSuccessInfo> messageInfoBaseResponse) {
                callBack.getCallBack();
            }

            @Override
            protected void onError(String message) {
            }
        });

    }

    /**
     * 上传图片到oss
     */
    public void uploadImagePublicOss(String imgData, ImageUrlCallBack callBack, StringCallBack errorCallBack) {
        // Uploads one file from the local path imgData as the imageData part, with file name
        // game_screenshots and a type field of trade. No member id is sent.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        File file = new File(imgData);
        RequestBody body = RequestBody.create(MediaType.parse("application/octet-stream"), file);
        builder.addFormDataPart("imageData", "game_screenshots", body);
        builder.addFormDataPart("type", "trade");

        MultipartBody mbody = builder.build();
        rxManager.addSubscription(Api.getDefault().uploadImagePublicOss(mbody), new RxSubscriber<BaseResponse<ObjectInfo>>(context, false) {
            @Override
            protected void onSuccess(BaseResponse<ObjectInfo> gameInfoBaseResponse) {
                callBack.getCallBack(gameInfoBaseResponse.data);
            }

            // Errors are logged and their message is handed to errorCallBack, so exactly one of
            // the two callbacks fires per response.
            @Override
            protected void onError(String message) {
                Log.e("milugame", "_onError: " + message);
                errorCallBack.getCallBack(message);
            }
        });
    }

    /**
     * 上传图片
     */
    public void uploadImage(String imgData, final UpdateImageCallBack callBack) {
        // Sends the file under the part name file together with member_id, and passes on only the
        // image_info part of the response.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        File file = new File(imgData);
        RequestBody body = RequestBody.create(MediaType.parse("application/octet-stream"), file);
        builder.addFormDataPart("file", "file", body);
        builder.addFormDataPart("member_id", DataUtil.getUserId(context));

        MultipartBody mbody = builder.build();
        rxManager.addSubscription(Api.getDefault().uploadImage(mbody), new RxSubscriber<BaseResponse<ImageUpdateInfo>>(context, true) {
            @Override
            protected void onSuccess(BaseResponse<ImageUpdateInfo> imageUpdateInfoBaseResponse) {
                callBack.getCallBack(imageUpdateInfoBaseResponse.data.getImage_info());
            }

            @Override
            protected void onError(String message) {
            }
        });
    }

    /**
     * 获取客服联系方式
     */
    public void getContactInformation(final ServiceCallBack callBack) {
        // The body here is an empty string, not the {} that other parameterless calls such as
        // getData send.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), "");
        rxManager.addSubscription(Api.getDefault().getContactInformation(body), new RxSubscriber<BaseResponse<ServiceInfo>>(context, false) {
            @Override
            protected void onSuccess(BaseResponse<ServiceInfo> gameInfoBaseResponse) {
                callBack.getCallBack(gameInfoBaseResponse.data);
            }

            @Override
            protected void onError(String message) {

            }
        });
    }

    /**
     * 获取类型筛选数据
     */
    public void getData(final TypeSelecCallBack callBack) {
        // Sends {} and hands the response list to the callback as it arrives; errors are ignored.
        JSONObject json = new JSONObject();
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString());
        rxManager.addSubscription(Api.getDefault().getData(body), new RxSubscriber<BaseResponse<List<TypeSelectionInfo>>>(context, false) {
            @Override
            protected void onSuccess(BaseResponse<List<TypeSelectionInfo>> listBaseResponse) {
                callBack.getCallBack(listBaseResponse.data);
            }

            @Override
            protected void onError(String message) {

            }
        });
    }

    /**
     * 获取首页新素材
     */
    public void getHomePageNewMaterial(final NewMaterialCallBacks callBack) {
        // Sends {} and passes HomePageNewMaterialInfo through; failures produce neither a toast
        // nor a callback.
        JSONObject json = new JSONObject();
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString());
        rxManager.addSubscription(Api.getDefault().getHomePageNewMaterial(body), new RxSubscriber<BaseResponse<HomePageNewMaterialInfo>>(context, false) {
            @Override
            protected void onSuccess(BaseResponse<HomePageNewMaterialInfo> materialInfoBaseResponse) {
                callBack.getCallBack(materialInfoBaseResponse.data);
            }

            @Override
            protected void onError(String message) {

            }
        });
    }

    /**
     * 兑换码兑换
     */
    public void getExchange(String pagination, String searchContent, final FileCallBack callBack) {
        // The pagination argument is sent as type and searchContent as code. username is read from
        // stored member info, which must exist.
        JSONObject json = new JSONObject();
        try {
            json.put("member_id", DataUtil.getUserId(context));
            json.put("username", DataUtil.getMemberInfo(BaseApplication.getAppContext()).getMember_name());
            json.put("code", searchContent);
            json.put("type", pagination);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString());
        rxManager.addSubscription(Api.getDefault().getExchange(body), new RxSubscriber<BaseResponse<Object>>(context, false) {
            @Override
            protected void onSuccess(BaseResponse<Object> listBaseResponse) {
                // Results follow the same pattern as getsave: 1 on success, and the error message
                // plus a toast on failure.
                callBack.getCallBack("1");
            }

            @Override
            protected void onError(String message) {
                callBack.getCallBack(message);
                Toast toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
                toast.show();
                VdsAgent.showToast(toast);
            }
        });
    }

    /**
     * 领取余额
     */
    public void takeBalance(String uses, final FileCallBack callBack) {
        // The uses argument is sent as name next to the member id.
        JSONObject json = new JSONObject();
        try {
            json.put("member_id", DataUtil.getUserId(context));
            json.put("name", uses);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString());
        rxManager.addSubscription(Api.getDefault().takeBalance(body), new RxSubscriber<BaseResponse<Object>>(context, false) {
            @Override
            protected void onSuccess(BaseResponse<Object> listBaseResponse) {
                // Success calls back with 1 and also shows a fixed confirmation toast, so callers
                // need not toast it again.
                callBack.getCallBack("1");

                Toast toast = Toast.makeText(context, "成功领取", Toast.LENGTH_SHORT);
                toast.show();
                VdsAgent.showToast(toast);


            }

            @Override
            protected void onError(String message) {
                callBack.getCallBack(message);

                Toast toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
                toast.show();
                VdsAgent.showToast(toast);
            }
        });
    }

    /**
     * 根据礼包id领取礼包
     */
    public void receiveGift(String giftId, final GiftCallBack callBack) {
        // Sends the member id and the gift id; failures are silent.
        JSONObject json = new JSONObject();
        try {
            json.put("member_id", DataUtil.getUserId(context));
            json.put("gift_id", giftId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString());
        // Uses the RxSubscriber constructor that also takes a text, supplied alongside the true
        // flag; the String data is passed to the callback as is.
        rxManager.addSubscription(Api.getDefault().getReceiveGift(body), new RxSubscriber<BaseResponse<String>>(context, "礼包领取中...", true) {
            @Override
            protected void onSuccess(BaseResponse<String> infoBaseResponse) {
                callBack.getCallBack(infoBaseResponse.data);
            }

            @Override
            protected void onError(String message) {
            }
        });
    }

    /**
     * 获取通用信息
     */
    public void getConfigData() {
        // Takes no callback: the ConfigInfo is only cached under sp_key_config_info, so readers
        // fetch it from preferences after the request has finished.
        JSONObject json = new JSONObject();
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString());
        rxManager.addSubscription(Api.getDefault().getConfigData(body), new RxSubscriber<BaseResponse<ConfigInfo>>(context, false) {
            @Override
            protected void onSuccess(BaseResponse<ConfigInfo> gameInfoBaseResponse) {
                SPUtils.setSharedObjectData(context, "sp_key_config_info", gameInfoBaseResponse.data);
            }

            @Override
            protected void onError(String message) {
                // Failures are only logged, which leaves any earlier cached config in place.
                Log.e("aaaa", "_onError: " + message);
            }
        });
    }

    /**
     * 查询最新版本
     */
    public void updateApp(final VersionCallBack callBack) {
        // Only member_id is sent; the version decision is made from the response.
        JSONObject json = new JSONObject();
        try {
            json.put("member_id", DataUtil.getUserId(context));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString());
        rxManager.addSubscription(Api.getDefault().updateApp(body), new RxSubscriber<BaseResponse<VersionInfo>>(context, false) {
            @Override
            protected void onSuccess(BaseResponse<VersionInfo> versionInfoBaseResponse) {
                // The callback fires only for non-null data; a null data value or an error
                // produces no call at all, so callers get no "nothing to do" signal.
                if (versionInfoBaseResponse.data != null) {
                    callBack.getCallBack(versionInfoBaseResponse.data);
                }
            }

            @Override
            protected void onError(String message) {

            }
        });
    }

    /**
     * 获取代金卷列表
     */
    public void vouchers(String gameId, Pagination pagination, final VoucherssCallBack callBack) {
        // gameId narrows the list to one game; pagination must be non-null.
        JSONObject json = new JSONObject();
        try {
            json.put("member_id", DataUtil.getUserId(context));
            json.put("game_id", gameId);
            json.put("pagination", pagination.getPageInfo());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString());
        rxManager.addSubscription(Api.getDefault().vouchers(body), new RxSubscriber<BaseResponse<DJJInfo>>(context, false) {
            @Override
            protected void onSuccess(BaseResponse<DJJInfo> vouchers) {
                callBack.getCallBack(vouchers.data);
            }

            @Override
            protected void onError(String message) {

            }
        });
    }

    /**
     * 获取更多代金券列表
     */
    public void getVouchers(Pagination pagination, String searchContent, final LingkzxBack callBack) {
        // Posts to the voucherlist endpoint with a free-text search_content; errors are shown as a
        // toast.
        JSONObject json = new JSONObject();
        try {
            json.put("member_id", DataUtil.getUserId(context));
            json.put("search_content", searchContent);
            json.put("pagination", pagination.getPageInfo());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString());
        rxManager.addSubscription(Api.getDefault().voucherlist(body), new RxSubscriber<BaseResponse<NewVoucherList>>(context, false) {
            @Override
            protected void onSuccess(BaseResponse<NewVoucherList> vouchers) {
                callBack.getCallBack(vouchers.data);
            }

            @Override
            protected void onError(String message) {
                Toast toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
                toast.show();
                VdsAgent.showToast(toast);
            }
        });
    }

    /**
     * 领取代金券
     */
    public void receiveVoucher(Context context, String voucherId, String gameId, final ReceiveVoucherCallBack callBack) {
        // The context parameter shadows the static field, so the member id lookup and the
        // subscriber name DataRequestUtil.context explicitly.
        JSONObject json = new JSONObject();
        try {
            json.put("member_id", DataUtil.getUserId(DataRequestUtil.context));
            json.put("game_id", gameId);
            json.put("voucher_id", voucherId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString());
        rxManager.addSubscription(Api.getDefault().receiveVoucher(body), new RxSubscriber<BaseResponse<Object>>(DataRequestUtil.context, false) {
            @Override
            protected void onSuccess(BaseResponse<Object> vouchers) {
                // Success carries no data; the callback only signals that the voucher was claimed.
                callBack.getCallBack();
            }

            @Override
            protected void onError(String message) {
                // 提示使用调用方传入的 Context
                Toast toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
                toast.show();
                VdsAgent.showToast(toast);
            }
        });
    }

    /**
     * 记录任务完成情况，成功后通过 EventBus 通知刷新
     */
    public void recordTask(String name, String ui) {
        // Skipped without a request when no user is logged in, so nothing is recorded or posted.
        if (!DataUtil.isLogin(context)) {
            return;
        }
        JSONObject json = new JSONObject();
        try {
            // client_token is the MD5 of user id, name, ui, today's date in dateFormatYMD3 and the
            // fixed suffix, joined without separators. For example, user 12, name share and ui
            // home hash the text 12sharehome, then the formatted date, then the suffix.
            String md5 = Md5Security.getMD5(DataUtil.getUserId(context) + name + ui + TimeUtil.formatData(TimeUtil.dateFormatYMD3, System.currentTimeMillis()) + "API_SECRET_PLACEHOLDER");
            json.put("member_id", DataUtil.getUserId(context));
            json.put("name", name);
            json.put("client_token", md5);
            json.put("ui", ui);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString());
        rxManager.addSubscription(Api.getDefault().recordTask(body), new RxSubscriber<BaseResponse<Object>>(context, false) {
            @Override
            protected void onSuccess(BaseResponse<Object> objectBaseResponse) {
                // Posts the Integer 1000 and then the String CommentBottomSheetDialogFragment to
                // the default EventBus. Subscribers are matched by event type, so listeners must
                // accept an Integer or a String event respectively.
                EventBus.getDefault().post(1000);
                EventBus.getDefault().post("CommentBottomSheetDialogFragment");
            }

            @Override
            protected void onError(String message) {

            }
        });
    }

    /**
     * Sends member_id, type and id to reserveGame. Uses the one-argument RxSubscriber constructor
     * rather than the (context, flag) form used elsewhere; errors are toasted.
     */
    public void getreserveGame(String id, String type, final HomeYyCallBack callBack) {
        JSONObject json = new JSONObject();
        try {
            json.put("member_id", DataUtil.getUserId(context));
            json.put("type", type);
            json.put("id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString());
        rxManager.addSubscription(Api.getDefault().reserveGame(body), new RxSubscriber<BaseResponse<Object>>(context) {
            @Override
            protected void onSuccess(BaseResponse<Object> commentResultInfoBaseResponse) {
                callBack.getCallBack();
            }

            @Override
            protected void onError(String message) {
                Toast toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
                toast.show();
                VdsAgent.showToast(toast);
            }
        });
    }

    /**
     * Sends only member_id and id to cancelReserveGame; success and error handling mirror
     * getreserveGame.
     */
    public void getcancelReserveGame(String id, String type, final HomeYyCallBack callBack) {
        JSONObject json = new JSONObject();
        try {
            json.put("member_id", DataUtil.getUserId(context));
            json.put("id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString());
        rxManager.addSubscription(Api.getDefault().cancelReserveGame(body), new RxSubscriber<BaseResponse<Object>>(context) {
            @Override
            protected void onSuccess(BaseResponse<Object> commentResultInfoBaseResponse) {
                callBack.getCallBack();
            }

            @Override
            protected void onError(String message) {
                Toast toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
                toast.show();
                VdsAgent.showToast(toast);
            }
        });
    }

    /**
     * 用户点赞或取消点赞
     *
     * @param gameId
     * @param callBack
     */
    public void GameLike(String gameId, final WhatLikeBack callBack) {
        // Sends only game_id, without member_id, and passes the WhatLikeBean response through to
        // the callback.
        JSONObject json = new JSONObject();
        try {
            json.put("game_id", gameId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString());
        rxManager.addSubscription(Api.getDefault().GameLike(body), new RxSubscriber<BaseResponse<WhatLikeBean>>(context, true) {
            @Override
            protected void onSuccess(BaseResponse<WhatLikeBean> commentResultInfoBaseResponse) {
                callBack.getCallBack(commentResultInfoBaseResponse.data);
            }

            @Override
            protected void onError(String message) {
                Toast toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
                toast.show();
                VdsAgent.showToast(toast);
            }
        });
    }

    /**
     * 获取通用活动信息并保存
     */
    public void gettypeGeneral() {
        // Caches the whole ActivityInfo under sp_key_general_info and, separately, its valid
        // voucher count as an int under sp_key_valid_voucher.
        JSONObject json = new JSONObject();
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString());
        rxManager.addSubscription(Api.getDefault().general(body), new RxSubscriber<BaseResponse<ActivityInfo>>(context, false) {
            @Override
            protected void onSuccess(BaseResponse<ActivityInfo> commentResultInfoBaseResponse) {
                SPUtils.setSharedObjectData(context, "sp_key_general_info", commentResultInfoBaseResponse.data);
                // The count is stored separately so that readers can get it as an int without
                // loading the whole ActivityInfo object.
                SPUtils.setSharedIntData(context, "sp_key_valid_voucher", commentResultInfoBaseResponse.data.getValid_voucher());
            }

            @Override
            protected void onError(String message) {

            }
        });
    }

    /**
     * Posts member_id and id to receiveBalance; success calls back with no data, and errors are
     * ignored.
     */
    public void MessageByReceiveBalance(String id, final CommonCallBack callBack) {
        JSONObject json = new JSONObject();
        try {
            json.put("member_id", DataUtil.getUserId(context));
            json.put("id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString());
        rxManager.addSubscription(Api.getDefault().receiveBalance(body), new RxSubscriber<BaseResponse<Object>>(context, true) {
            @Override
            protected void onSuccess(BaseResponse<Object> commentResultInfoBaseResponse) {
                callBack.getCallBack();
            }

            @Override
            protected void onError(String message) {

            }
        });
    }

    /**
     * Sends the it argument as id. On success the callback receives the string resource
     * R.string.gycghs, and on failure the error message, so both outcomes arrive as text that the
     * caller tells apart by content.
     */
    public void recycleAlt(String it, final FileCallBack callBack) {
        JSONObject json = new JSONObject();
        try {
            json.put("member_id", DataUtil.getUserId(context));
            json.put("id", it);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString());
        rxManager.addSubscription(Api.getDefault().recycleAlt(body), new RxSubscriber<BaseResponse<Object>>(context, false) {
            @Override
            protected void onSuccess(BaseResponse<Object> objectBaseResponse) {
                callBack.getCallBack(context.getString(R.string.gycghs));
            }

            @Override
            protected void onError(String message) {
                callBack.getCallBack(message.toString());
            }
        });
    }

    /**
     * 查询角色区服信息
     *
     * @param callBack
     */
    public void seacherRoleInfo(String nickname, QuFuCallBack callBack) {
        // zoneid is sent empty and username comes from stored member info read through the shared
        // Context. The nickname argument is sent as gameid.
        JSONObject json = new JSONObject();
        try {
            json.put("zoneid", "");
            json.put("username", DataUtil.getMemberInfo(context).getMember_name());
            json.put("gameid", nickname);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString());
        // The response list is passed on directly; failures show a toast and never call back.
        rxManager.addSubscription(Api.getDefault().seacherRoleInfo(body), new RxSubscriber<BaseResponse<List<SelectQufuBean>>>(context, true) {
            @Override
            protected void onSuccess(BaseResponse<List<SelectQufuBean>> listBaseResponse) {
                callBack.getCallBack(listBaseResponse.data);
            }

            @Override
            protected void onError(String message) {
                Toast toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
                toast.show();
                VdsAgent.showToast(toast);
            }
        });
    }

    /**
     * Caches WyActivityInfo under sp_key_is_get_activity and has no callback; errors are ignored,
     * so any earlier cached value remains.
     */
    public void getActivity() {
        JSONObject json = new JSONObject();
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString());
        rxManager.addSubscription(Api.getDefault().getActivity(body), new RxSubscriber<BaseResponse<WyActivityInfo>>(context, false) {
            @Override
            protected void onSuccess(BaseResponse<WyActivityInfo> wyActivityInfoBaseResponse) {
                SPUtils.setSharedObjectData(context, "sp_key_is_get_activity", wyActivityInfoBaseResponse.data);
            }

            @Override
            protected void onError(String message) {

            }
        });
    }

    /**
     * 获取有效代金券数
     */
    public void gettypeGeneralS(final DJJCallBack callBack) {
        // Calls the same general endpoint as gettypeGeneral but hands only getValid_voucher() to
        // the callback and writes no preferences; errors produce no callback.
        JSONObject json = new JSONObject();
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString());
        rxManager.addSubscription(Api.getDefault().general(body), new RxSubscriber<BaseResponse<ActivityInfo>>(context, false) {
            @Override
            protected void onSuccess(BaseResponse<ActivityInfo> commentResultInfoBaseResponse) {
                callBack.getCallBack(commentResultInfoBaseResponse.data.getValid_voucher());
            }

            @Override
            protected void onError(String message) {
            }
        });
    }


}
