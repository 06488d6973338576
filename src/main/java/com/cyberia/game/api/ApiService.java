/*
 * Declares the backend HTTP endpoints as a Retrofit service interface. Retrofit builds the
 * implementation and sends each call as a POST to the annotated path, resolved against the
 * configured base URL. The caller's RequestBody is the whole request body, so the caller chooses
 * the parameter encoding and content type. Each method returns an RxJava 1 Observable of
 * BaseResponse around a payload type, which needs an RxJava call adapter and a response converter
 * registered on the Retrofit builder. No request goes out until the Observable is subscribed, and
 * each subscription sends a new request; the methods share no state.
 */
package com.cyberia.game.api;

import com.cyberia.common.basebean.BaseResponse;
import com.cyberia.game.bean.ActivityInfo;
import com.cyberia.game.bean.ApptionInfo;
import com.cyberia.game.bean.BannerInfo;
import com.cyberia.game.bean.CanRebateInfo;
import com.cyberia.game.bean.CellularLoginInfo;
import com.cyberia.game.bean.ChargeInfo;
import com.cyberia.game.bean.ClassifyInfo;
import com.cyberia.game.bean.CommentDetailBean;
import com.cyberia.game.bean.CommentInfo;
import com.cyberia.game.bean.CommentResultInfo;
import com.cyberia.game.bean.CommentSelfInfo;
import com.cyberia.game.bean.CommentSuccessInfo;
import com.cyberia.game.bean.ConfigInfo;
import com.cyberia.game.bean.DJJInfo;
import com.cyberia.game.bean.EarnGoldBean;
import com.cyberia.game.bean.FinalCellularLoginIifo;
import com.cyberia.game.bean.GameAnswerInfo;
import com.cyberia.game.bean.GameBannerInfo;
import com.cyberia.game.bean.GameClassifyInfo;
import com.cyberia.game.bean.GameDetailInfo;
import com.cyberia.game.bean.GameInfo;
import com.cyberia.game.bean.GameInfoList;
import com.cyberia.game.bean.GiftDetailInfo;
import com.cyberia.game.bean.GiftInfo;
import com.cyberia.game.bean.GoldsInfo;
import com.cyberia.game.bean.GuideInfo;
import com.cyberia.game.bean.HomeListBean;
import com.cyberia.game.bean.HomePageNewMaterialInfo;
import com.cyberia.game.bean.ImageUpdateInfo;
import com.cyberia.game.bean.IndexBannerInfo;
import com.cyberia.game.bean.KFInfo;
import com.cyberia.game.bean.KefuInfo;
import com.cyberia.game.bean.LoginInfo;
import com.cyberia.game.bean.MemberBean;
import com.cyberia.game.bean.MemberInfo;
import com.cyberia.game.bean.MessageInfo;
import com.cyberia.game.bean.MessageNumInfo;
import com.cyberia.game.bean.MessageSuccessInfo;
import com.cyberia.game.bean.MyGiftInfo;
import com.cyberia.game.bean.MyQuestionInfo;
import com.cyberia.game.bean.NewTakBean;
import com.cyberia.game.bean.NewVoucherList;
import com.cyberia.game.bean.NewsDetailInfo;
import com.cyberia.game.bean.NewsInfo;
import com.cyberia.game.bean.NoticeInfo;
import com.cyberia.game.bean.ObjectInfo;
import com.cyberia.game.bean.PointsInfo;
import com.cyberia.game.bean.ProjectInfo;
import com.cyberia.game.bean.QianDaoBean;
import com.cyberia.game.bean.RebateDetailInfo;
import com.cyberia.game.bean.RebateSubmitResultInfo;
import com.cyberia.game.bean.RebatedInfo;
import com.cyberia.game.bean.RechargeInfo;
import com.cyberia.game.bean.RecommendGameInfo;
import com.cyberia.game.bean.RecyclableAltGamesInfo;
import com.cyberia.game.bean.ReplyDetailInfo;
import com.cyberia.game.bean.SearchGameInfo;
import com.cyberia.game.bean.SelectGameInfo;
import com.cyberia.game.bean.SelectQufuBean;
import com.cyberia.game.bean.ServiceInfo;
import com.cyberia.game.bean.TopNewInfo;
import com.cyberia.game.bean.TradeDetailInfo;
import com.cyberia.game.bean.TradeInfo;
import com.cyberia.game.bean.TradeSubmitSuccessInfo;
import com.cyberia.game.bean.TypeGeneralnfo;
import com.cyberia.game.bean.TypeSelectionInfo;
import com.cyberia.game.bean.VerifyCodeInfo;
import com.cyberia.game.bean.VersionInfo;
import com.cyberia.game.bean.VouchersInfo;
import com.cyberia.game.bean.WeekTopBean;
import com.cyberia.game.bean.WhatLikeBean;
import com.cyberia.game.bean.WyActivityInfo;
import com.cyberia.game.bean.XHUserNameInfo;
import com.cyberia.game.ui.fragment.jifen.daijin.PlatListBean;
import com.cyberia.game.ui.fragment.jifen.daijin.SendsDaijinInfo;
import com.cyberia.game.ui.fragment.jifen.daijin.VoucherList;
import com.cyberia.game.ui.fragment.jifen.gifts.PointsGiftsInfo;
import com.cyberia.game.ui.fragment.jifen.gifts.SendsGiftsInfo;
import com.cyberia.game.ui.main.activity.jifen.me.MeGiftsInfo;
import com.cyberia.game.ui.manager.activity.adapter.PayAipayWebBean;
import com.cyberia.game.ui.manager.activity.adapter.PayWeiXinpayWebBean;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

/**
 * None of the paths starts with a slash, so Retrofit appends each one to the base URL's path, and
 * Retrofit requires that base URL to end with a slash. Payload types vary: typed beans, Object,
 * String and List. The registered converter decides how the response is mapped onto them, and a
 * mismatch with what the server returns shows up as an error on the Observable, not at compile
 * time.
 */
public interface ApiService {

    //首页Banner(带链接)获取
    @POST("v3/base/banner/PayWebActivity01")
    Observable<BaseResponse<BannerInfo>> getBannerList(@Body RequestBody body);

    //sso登录
    @POST("v3/cellularLogin")
    Observable<BaseResponse<CellularLoginInfo>> cellularLogin(@Body RequestBody body);

    /**
     * Has its own path and payload type, FinalCellularLoginIifo, separate from cellularLogin
     * above. Nothing in this interface ties the two calls together, so any required order between
     * them is up to the calling code.
     */
    @POST("v3/finalCellularLogin")
    Observable<BaseResponse<FinalCellularLoginIifo>> finalCellularLogin(@Body RequestBody body);
    /*
    首页列表数据获取接口*/
    @POST("v3/base/game/getGameList")
    Observable<BaseResponse<GameInfo>> getGameList(@Body RequestBody body);

    /*用户注册*/
    @POST("v3/user/user/register")
    Observable<BaseResponse<LoginInfo>> register(@Body RequestBody body);

    /*用户登录*/
    @POST("v3/user/user/login")
    Observable<BaseResponse<LoginInfo>> login(@Body RequestBody body);

    /*修改密码*/
    @POST("v3/user/user/modifyPwd")
    Observable<BaseResponse<LoginInfo>> modifyPwd(@Body RequestBody body);

    /*绑定手机*/
    @POST("v3/user/user/bindPhone")
    Observable<BaseResponse<LoginInfo>> bindPhone(@Body RequestBody body);

    /*忘记密码*/
    @POST("v3/user/user/forgetPwd")
    Observable<BaseResponse<LoginInfo>> forgetPwd(@Body RequestBody body);

    /*获取图形验证码接口*/
    @POST("v3/base/tool/getVerifyCode")
    Observable<BaseResponse<VerifyCodeInfo>> getVerifyCode(@Body RequestBody body);


    /*校验短信验证码*/
    @POST("v3/base/tool/checkPhoneCode")
    Observable<BaseResponse<Object>> checkPhoneCode(@Body RequestBody body);


    /*获取用户信息*/
    @POST("v3/user/user/getMemberInfo")
    Observable<BaseResponse<MemberBean>> getMemberInfo(@Body RequestBody body);


    //签到
    @POST("v3/user/task/sign")
    Observable<BaseResponse<QianDaoBean>> getSign(@Body RequestBody body);


    //获取兑换列表
    @POST("v3/user/pay/getRechargeList")
    Observable<BaseResponse<RechargeInfo>> getRechargeList(@Body RequestBody body);
    /*获取消息列表*/
    @POST("v3/user/message/getMessageList")
    Observable<BaseResponse<MessageInfo>> getMessageList(@Body RequestBody body);

    /*操作消息列表*/
    @POST("v3/user/message/operateMessage")
    Observable<BaseResponse<MessageSuccessInfo>> operateMessage(@Body RequestBody body);

    //消息未读数量
    @POST("v3/user/message/getUnReadNum")
    Observable<BaseResponse<MessageNumInfo>> getMessageUnReadNum(@Body RequestBody body);


    //客服
    @POST("v3/base/customer/getContactInformation")
    Observable<BaseResponse<ServiceInfo>> getContactInformation(@Body RequestBody body);

    /*客服信息*/
    @POST("v3/base/kefu/index")
    Observable<BaseResponse<KefuInfo>> getKefu(@Body RequestBody body);

    /*获取配置*/
    @POST("v3/base/common/getConfig")
    Observable<BaseResponse<ConfigInfo>> getConfigData(@Body RequestBody body);

    /*获取交易列表*/
    @POST("v3/user/trade/getTradeList")
    Observable<BaseResponse<TradeInfo>> getTradeList(@Body RequestBody body);

    /*官方回收*/
    @POST("v3/user/trade/getTradeList")
    Observable<BaseResponse<TradeInfo>> getOffcialSelection(@Body RequestBody body);

    /*获取交易详情*/
    @POST("v3/user/trade/getTradeDetail")
    Observable<BaseResponse<TradeDetailInfo>> getTradeDetail(@Body RequestBody body);

    /*获取公告数*/
    @POST("v3/base/news/getNewsList")
    Observable<BaseResponse<NewsInfo>> getNewsList(@Body RequestBody body);

    /*获取公告详情*/
    @POST("v3/base/news/getNewsDetail")
    Observable<BaseResponse<NewsDetailInfo>> getNewsDetail(@Body RequestBody body);

    /*获取返利申请列表*/
    @POST("v3/user/rebate/getCanRebateList")
    Observable<BaseResponse<CanRebateInfo>> getFlsqList(@Body RequestBody body);

    /*获取返利引导页列表*/
    @POST("v3/user/rebate/guide")
    Observable<BaseResponse<GuideInfo>> getGuideList(@Body RequestBody body);

    /*获取绑定过的游戏*/
    @POST("v3/base/game/getSelfXhUserNameList")
    Observable<BaseResponse<XHUserNameInfo>> getSelfXhUserNameList(@Body RequestBody body);

    /*提交返利申请*/
    @POST("v3/user/rebate/submit")
    Observable<BaseResponse<RebateSubmitResultInfo>> submitRebate(@Body RequestBody body);


    /*修改返利申请*/
    @POST("v3/user/rebate/modifyRebate")
    Observable<BaseResponse<RebateSubmitResultInfo>> modifyRebate(@Body RequestBody body);


    /*获取已申请返利列表*/
    @POST("v3/user/rebate/getRebateList")
    Observable<BaseResponse<RebatedInfo>> getFlsqedList(@Body RequestBody body);


    /*获取已申请返利详情*/
    @POST("v3/user/rebate/getRebateDetail")
    Observable<BaseResponse<RebateDetailInfo>> getRebateDetail(@Body RequestBody body);

    /*获取游戏分类数据*/
    @POST("v3/base/game/getClassifyList")
    Observable<BaseResponse<ClassifyInfo>> getClassifyList(@Body RequestBody body);

    /*头条列表*/
    @POST("v3/base/news/getTopNewsList")
    Observable<BaseResponse<TopNewInfo>> getTopNewsList(@Body RequestBody body);

    /*获取充值记录*/
    @POST("v3/user/pay/getOrderList")
    Observable<BaseResponse<ChargeInfo>> getOrderList(@Body RequestBody body);

    /*获取游戏详情*/
    @POST("v3/base/game/getGameDetail")
    Observable<BaseResponse<GameDetailInfo>> getGameDetail(@Body RequestBody body);

    /*获取最近玩过的游戏*/
    @POST("v3/base/game/getRecentlyGameList")
    Observable<BaseResponse<GameInfo>> getRecentlyGameList(@Body RequestBody body);

    /*获取我的游戏*/
    @POST("v3/base/game/getMyGameList")
    Observable<BaseResponse<String>> getMyGameList(@Body RequestBody body);


    /*获取评论记录*/
    @POST("v3/base/comment/getMyCommentInfo")
    Observable<BaseResponse<CommentSelfInfo>> getMyCommentInfo(@Body RequestBody body);

    /*获取提问列表*/
    @POST("v3/base/qa/getQuestions")
    Observable<BaseResponse<GameAnswerInfo>> getQuestionsList(@Body RequestBody body);

    /*获取评论记录*/
    @POST("v3/base/comment/getMyComment")
    Observable<BaseResponse<CommentInfo>> getMyCommentList(@Body RequestBody body);

    /*获取游戏评论*/
    @POST("v3/base/comment/getCommentList")
    Observable<BaseResponse<CommentInfo>> getCommentList(@Body RequestBody body);

    /*获取游戏评论*/
    @POST("v3/base/comment/getNewCommentList")
    Observable<BaseResponse<CommentInfo>> getNewCommentList(@Body RequestBody body);

    /*获取游戏评论回复列表*/
    @POST("v3/base/comment/getCommentListForComment")
    Observable<BaseResponse<ReplyDetailInfo>> getCommentListForComment(@Body RequestBody body);


    /*获取评论详情*/
    @POST("v3/base/comment/getCommentDetail")
    Observable<BaseResponse<CommentDetailBean>> getCommentDetail(@Body RequestBody body);

    /*提交评论*/
    @POST("v3/base/comment/add")
    Observable<BaseResponse<CommentResultInfo>> addComment(@Body RequestBody body);

    /*获取首页推荐数据*/
    @POST("v3/base/newindex/getHomeGameList")
    Observable<BaseResponse<HomeListBean>> getHomeGameList(@Body RequestBody body);

    /*获取首页推荐数据*/
    @POST("v3/base/newindex/getHomeGameList")
    Observable<BaseResponse<String>> getHomeGameListTest(@Body RequestBody body);

    /*获取首页banner数据*/
    @POST("v3/base/banner/getIndexBanner")
    Observable<BaseResponse<IndexBannerInfo>> getIndexBanner(@Body RequestBody body);

    /*获取首页广告数据*/
    @POST("v3/base/index/getAdList")
    Observable<BaseResponse<GameBannerInfo>> getGameBannerList(@Body RequestBody body);

    /*获取推荐游戏列表*/
    @POST("v3/base/index/getRecommendGameList")
    Observable<BaseResponse<RecommendGameInfo>> getRecommendGameList(@Body RequestBody body);

    /*获取公告*/
    @POST("v3/base/common/notice")
    Observable<BaseResponse<NoticeInfo>> getNoticInfo(@Body RequestBody body);

    /*获取礼包列表*/
    @POST("v3/base/gift/getGiftList")
    Observable<BaseResponse<GiftInfo>> getGiftList(@Body RequestBody body);

    /*获取  我的礼包列表*/
    @POST("v3/base/gift/getMyGiftList")
    Observable<BaseResponse<MyGiftInfo>> getMyGiftList(@Body RequestBody body);


    /*领取游戏礼包*/
    @POST("v3/base/game/getReceiveGift")
    Observable<BaseResponse<String>> getReceiveGift(@Body RequestBody body);


    /*获取游戏内礼包详情*/
    @POST("v3/base/gift/getGiftDetail")
    Observable<BaseResponse<GiftDetailInfo>> getGiftDetail(@Body RequestBody body);

    /*游戏专区页面分类列表数据获取接口*/
    @POST("v3/base/game/getGameClassifyList")
    Observable<BaseResponse<GameClassifyInfo>> getGameClassifyList(@Body RequestBody body);

    /*获取我的问题/我的回答*/
    @POST("v3/base/qa/getMyQuestions")
    Observable<BaseResponse<MyQuestionInfo>> getMyQuestions(@Body RequestBody body);

    /*反馈*/
    @POST("v3/base/feedback")
    Observable<BaseResponse<GameAnswerInfo>> feedback(@Body RequestBody body);

    /*提交会答*/
    @POST("v3/base/qa/submitAnswer")
    Observable<BaseResponse<GameAnswerInfo>> submitAnswer(@Body RequestBody body);

    /*获取提问*/
    @POST("v3/base/qa/getAnswers")
    Observable<BaseResponse<GameAnswerInfo>> getAnswers(@Body RequestBody body);

    /*添加提问*/
    @POST("v3/base/qa/submitQuestion")
    Observable<BaseResponse<GameAnswerInfo>> addAnswerComment(@Body RequestBody body);

    /*获取首页修改的数据*/
    @POST("v3/base/common/getHomePageNewMaterial")
    Observable<BaseResponse<HomePageNewMaterialInfo>> getHomePageNewMaterial(@Body RequestBody body);


    /*获取开服表*/
    @POST("v3/base/game/getKaiFuList")
    Observable<BaseResponse<KFInfo>> getKaiFuList(@Body RequestBody body);

    /*上传头像*/
    @POST("v3/user/user/uploadAvatar")
    Observable<BaseResponse<ImageUpdateInfo>> uploadImage(@Body RequestBody body);

    /*用户编辑资料*/
    @POST("v3/user/user/editMemberInfo")
    Observable<BaseResponse<MemberInfo>> editMemberInfo(@Body RequestBody body);

    /*获取新版本信息*/
    @POST("v3/base/common/updateApp")
    Observable<BaseResponse<VersionInfo>> updateApp(@Body RequestBody body);

    /*获取我的回答*/
    @POST("v3/base/qa/getMyAnswers")
    Observable<BaseResponse<MyQuestionInfo>> getMyAnswers(@Body RequestBody body);

    /**
     * Decodes into CommentSuccessInfo, while addComment, which posts to v3/base/comment/add,
     * decodes into CommentResultInfo. Code that handles both kinds of comment submission must read
     * two different result types.
     */
    @POST("v3/base/comment/commentForComment")
    Observable<BaseResponse<CommentSuccessInfo>> commentForComment(@Body RequestBody body);

    /*获取我的礼包*/
    @POST("v3/user/integralShop/myGiftList")
    Observable<BaseResponse<MeGiftsInfo>> getMyGiftssList(@Body RequestBody body);

    /**
     * With an Object payload the converter does not map the data onto a bean, so callers can rely
     * only on what BaseResponse itself carries.
     */
    @POST("v3/base/comment/likeComment")
    Observable<BaseResponse<Object>> likeComment(@Body RequestBody body);

    /**
     * The path is sent exactly as written, including the capitalised segment, because Retrofit
     * does not change the case of annotated paths. The method name and the last path segment
     * differ, so search for the path string when tracing this endpoint.
     */
    @POST("v3/user/Task/takeIntegral")
    Observable<BaseResponse<Object>> takeBalance(@Body RequestBody body);

    /**
     * Posts to the parent path v3/user/task; sign, getData, exchange and getTaskDataByName each
     * add one segment to it. The untyped payload leaves callers only the BaseResponse wrapper to
     * check.
     */
    @POST("v3/user/task")
    Observable<BaseResponse<Object>> recordTask(@Body RequestBody body);

    //获取任务
    @POST("v3/user/task/getData")
    Observable<BaseResponse<EarnGoldBean>> getEarnGold(@Body RequestBody body);


    //兑换
    @POST("v3/user/task/exchange")
    Observable<BaseResponse<Object>> getExchange(@Body RequestBody body);
    //获取非星代币列表
    @POST("v3/user/integralShop/platformCurrencyList")
    Observable<BaseResponse<PlatListBean>> getPlatformList(@Body RequestBody body);

    //获取非星代币的礼包列表
    @POST("v3/user/integralShop/giftList")
    Observable<BaseResponse<PointsGiftsInfo>> getPointGiftssList(@Body RequestBody body);
    //获取兑换券列表
    @POST("v3/user/integralShop/couponList")
    Observable<BaseResponse<VoucherList>> getVoucherList(@Body RequestBody body);

    /*兑换礼包*/
    @POST("v3/user/integralShop/exchangeGift")
    Observable<BaseResponse<SendsGiftsInfo>> sendGIfts(@Body RequestBody body);
    /*兑换平台币*/
    @POST("v3/user/integralShop/exchangePtb")
    Observable<BaseResponse<SendsGiftsInfo>> sendPlatforms(@Body RequestBody body);
    /*兑换代金券优惠券*/
    @POST("v3/user/integralShop/exchangeCoupon")
    Observable<BaseResponse<SendsDaijinInfo>> sendPointss(@Body RequestBody body);

    /*积分明细*/
    @POST("v3/user/integralShop/integralDetailed")
    Observable<BaseResponse<PointsInfo>> getPointsList(@Body RequestBody body);


    /*获取金币专区状态*/
    @POST("v3/base/selectCate/getData")
    Observable<BaseResponse<List<TypeSelectionInfo>>> getData(@Body RequestBody body);

    /*设置金币专区状态*/
    @POST("v3/base/selectCate/save")
    Observable<BaseResponse<Object>> getsave(@Body RequestBody body);

    /*查询游戏*/
    @POST("v3/base/search/index")
    Observable<BaseResponse<SearchGameInfo>> getSearchGameList(@Body RequestBody body);

    /*查询角色信息*/
    @POST("v3/base/search/seacherRoleInfo")
    Observable<BaseResponse<List<SelectQufuBean>>> seacherRoleInfo(@Body RequestBody body);
    /*领取优惠券  vouchers*/
    @POST("v3/receiveVoucher")
    Observable<BaseResponse<Object>> receiveVoucher(@Body RequestBody body);
    /*领取优惠券  免费领取游抽  */
    @POST("v3/base/receiveBalance")
    Observable<BaseResponse<Object>> receiveBalance(@Body RequestBody body);

    /*我的  优惠券  */
    @POST("v3/receivedVouchers")
    Observable<BaseResponse<VouchersInfo>> receivedVouchers(@Body RequestBody body);

    /*大家都在玩到游戏  */
    @POST("v3/typeGeneral")
    Observable<BaseResponse<TypeGeneralnfo>> typeGeneral(@Body RequestBody body);

    /*4大精品  */
    @POST("v3/base/game/getProjectGames")
    Observable<BaseResponse<ProjectInfo>> getProjectGames(@Body RequestBody body);

    /**
     * Decodes into ActivityInfo, the same type articles uses, so code that parses or displays one
     * response can take either.
     */
    @POST("v3/general")
    Observable<BaseResponse<ActivityInfo>> general(@Body RequestBody body);

    /**
     * DJJInfo is used by no other method here. The endpoints receiveVoucher, receivedVouchers and
     * voucherlist each have their own path and payload type, so results are not interchangeable
     * between them.
     */
    @POST("v3/vouchers")
    Observable<BaseResponse<DJJInfo>> vouchers(@Body RequestBody body);

    /**
     * Returns an untyped payload like likeComment, so success is judged only from the BaseResponse
     * wrapper.
     */
    @POST("v3/likeVideo")
    Observable<BaseResponse<Object>> likeVideo(@Body RequestBody body);

    /**
     * Same payload type as general, but a different path, so the two responses can differ in
     * content while sharing one parsing path.
     */
    @POST("v3/articles")
    Observable<BaseResponse<ActivityInfo>>  articles(@Body RequestBody body);

    /**
     * Uses GameInfoList rather than the GameInfo type that the other game-list endpoints here
     * decode into, so adapters built for GameInfo cannot take this result directly.
     */
    @POST("v3/newGames")
    Observable<BaseResponse<GameInfoList>>  newGames(@Body RequestBody body);

    /*管理中心游戏币列表接口*/
    @POST("v3/user/pay/getGoldCoinsList")
    Observable<BaseResponse<GoldsInfo>> getGoldsList(@Body RequestBody body);

    /**
     * Shares the v3/user/pay/order path with getPayMarket below. Retrofit allows this because each
     * method is its own binding, and the only difference is the bean the response is decoded into.
     * The caller must choose the method whose payload type matches the response that its request
     * body will produce.
     */
    @POST("v3/user/pay/order")
    Observable<BaseResponse<PayWeiXinpayWebBean>> getPayWeixinMarket(@Body RequestBody body);

    /**
     * Same endpoint as getPayWeixinMarket, decoded into PayAipayWebBean instead. Calling this
     * method for a request whose response has the other shape still compiles, but the bean's
     * fields are filled only where the converter finds matching data.
     */
    @POST("v3/user/pay/order")
    Observable<BaseResponse<PayAipayWebBean>> getPayMarket(@Body RequestBody body);

    /*判断安卓是否控制*/
    @POST("v3/base/common/isOpenMarket")
    Observable<BaseResponse<ApptionInfo>> getMarket(@Body RequestBody body);


    /**
     * Decodes into NewTakBean. Which task's data comes back depends entirely on what the caller
     * puts in the request body, since the interface passes that body through untouched.
     */
    @POST("v3/user/task/getTaskDataByName")
    Observable<BaseResponse<NewTakBean>> getTaskDataByName(@Body RequestBody body);

    /*已领优惠券*/
    @POST("v3/base/voucher/list")
    Observable<BaseResponse<NewVoucherList>> voucherlist(@Body RequestBody body);
    /*最新玩游戏赠礼*/
    @POST("v3/base/voucher/getLatePlayGames")
    Observable<BaseResponse<NewVoucherList>> getLatePlayGames(@Body RequestBody body);

    /**
     * Decodes into SelectGameInfo, unlike the other game-list calls, so its result needs its own
     * handling.
     */
    @POST("v3/base/game/getAllGameList")
    Observable<BaseResponse<SelectGameInfo>> getAllGameList(@Body RequestBody body);

    /**
     * Decodes into the shared GameInfo type, so it can feed the same list handling used for
     * getGameList, getRecentlyGameList and the reserved and collected game lists.
     */
    @POST("v3/allGameVideoList")
    Observable<BaseResponse<GameInfo>> allGameVideoList(@Body RequestBody body);

    /*  查看可回收大号列表  */
    @POST("v3/recyclableAltGames")
    Observable<BaseResponse<RecyclableAltGamesInfo>> recyclableAltGames(@Body RequestBody body);

    /**
     * Shares RecyclableAltGamesInfo with recyclableAltGames and recycledAlts, so one parser serves
     * all three even though each path returns its own list.
     */
    @POST("v3/recyclableAlts")
    Observable<BaseResponse<RecyclableAltGamesInfo>> recyclableAlts(@Body RequestBody body);
    /*  回收小号  */
    @POST("v3/recycleAlt")
    Observable<BaseResponse<Object>> recycleAlt(@Body RequestBody body);

    //查询已回收大号列表
    @POST("v3/recycledAlts")
    Observable<BaseResponse<RecyclableAltGamesInfo>> recycledAlts(@Body RequestBody body);

    /**
     * Decodes into GameInfo. This is the listing side of the reserve flow, separate from
     * reserveGame and cancelReserveGame, which return only an untyped result.
     */
    @POST("v3/reservedGames")
    Observable<BaseResponse<GameInfo>> reservedGames(@Body RequestBody body);

    /**
     * Decodes into GameInfo like getRecentlyGameList. The path is in the base game group, unlike
     * the top-level v3 reserve and collect paths.
     */
    @POST("v3/base/game/getSelfGameList")
    Observable<BaseResponse<GameInfo>> getSelfGameList(@Body RequestBody body);


    /**
     * The path and method name differ from reserveGame below by one letter. This one decodes a
     * GameInfo payload and reserveGame an untyped one, so calling the wrong method still compiles
     * but yields a different result type.
     */
    @POST("v3/reserveGames")
    Observable<BaseResponse<GameInfo>> reserveGames(@Body RequestBody body);

    /**
     * Untyped result: the caller learns the outcome only from the BaseResponse wrapper. Which game
     * is meant comes from the request body.
     */
    @POST("v3/reserveGame")
    Observable<BaseResponse<Object>> reserveGame(@Body RequestBody body);

    /**
     * Counterpart of reserveGame, also untyped, so a caller that wants an updated list must fetch
     * it again, for example through reservedGames.
     */
    @POST("v3/cancelReserveGame")
    Observable<BaseResponse<Object>> cancelReserveGame(@Body RequestBody body);

    /**
     * Collecting works like reserving: an untyped action call here, a separate listing call in
     * collectedGames, and a separate undo in cancelCollectGame.
     */
    @POST("v3/collectGame")
    Observable<BaseResponse<Object>> collectGame(@Body RequestBody body);

    /**
     * Returns GameInfo, the same type as the other game lists, so collected games can reuse their
     * list handling.
     */
    @POST("v3/collectedGames")
    Observable<BaseResponse<GameInfo>> collectedGames(@Body RequestBody body);

    /**
     * Untyped like collectGame. After a cancel, the collected list stays as last fetched until
     * collectedGames is called again.
     */
    @POST("v3/cancelCollectGame")
    Observable<BaseResponse<Object>> cancelCollectGame(@Body RequestBody body);

    /**
     * Applies the same collect pattern to trades instead of games: an untyped action here, with
     * listing and undo in the next two methods.
     */
    @POST("v3/collectTrade")
    Observable<BaseResponse<Object>> collectTrade(@Body RequestBody body);

    /**
     * Decodes into TradeInfo, the type getTradeList and getOffcialSelection use, so collected
     * trades can share their list handling.
     */
    @POST("v3/collectedTrades")
    Observable<BaseResponse<TradeInfo>> collectedTrades(@Body RequestBody body);

    /**
     * Undo for collectTrade, with an untyped result. Refresh through collectedTrades if an updated
     * list is needed.
     */
    @POST("v3/cancelCollectTrade")
    Observable<BaseResponse<Object>> cancelCollectTrade(@Body RequestBody body);

    /**
     * Because the parameter is the whole body, any upload encoding is assembled by the caller. An
     * OkHttp MultipartBody, which is a RequestBody, can be passed as is. The result is decoded
     * into ObjectInfo.
     */
    @POST("v3/user/trade/uploadImagePublicOss")
    Observable<BaseResponse<ObjectInfo>> uploadImagePublicOss(@Body RequestBody body);

    /**
     * Shares TradeSubmitSuccessInfo with opetateTrade, so one result handler can follow either a
     * trade submission or a trade operation.
     */
    @POST("v3/user/trade/submitTradeDetail")
    Observable<BaseResponse<TradeSubmitSuccessInfo>> submitTradeDetail(@Body RequestBody body);

    /**
     * The path segment is sent exactly as spelled in the annotation. It decodes into the same
     * success type as submitTradeDetail.
     */
    @POST("v3/user/trade/opetateTrade")
    Observable<BaseResponse<TradeSubmitSuccessInfo>> opetateTrade(@Body RequestBody body);

    /**
     * The capitalised method name is legal Java and has no effect on Retrofit, which uses only the
     * annotation path. The payload is decoded into WhatLikeBean.
     */
    @POST("v3/base/newindex/GameLike")
    Observable<BaseResponse<WhatLikeBean>> GameLike(@Body RequestBody body);

    /**
     * Decodes into WeekTopBean, a type no other method here uses. The request body alone decides
     * what the server returns.
     */
    @POST("v3/base/game/oneWeekGameTop")
    Observable<BaseResponse<WeekTopBean>> oneWeekGameTop(@Body RequestBody body);

    /**
     * Decodes into WyActivityInfo, not the ActivityInfo type that general and articles use, so the
     * two kinds of activity result are not interchangeable.
     */
    @POST("v3/base/activity/getActivity")
    Observable<BaseResponse<WyActivityInfo>> getActivity(@Body RequestBody body);
}
