/*
 * Shows the detail page of one game-account trade listing, which is identified by the "tradeId"
 * intent extra. initView asks the presenter for the detail, and the presenter answers through
 * getTradeDetailSuccess or getTradeDetailFail. getTradeDetailSuccess stores the result in
 * tradeDetail and fills the game header, account fields, password row, status-dependent button and
 * time, price, screenshots and related trades. The click handlers read that stored tradeDetail.
 * Collect and cancel-collect results reload the detail and broadcast a String event over EventBus.
 * Buying checks login, ownership and a bound phone, may show one or two dialogs, then opens
 * PayWebActivity with type 3 from the ensure button or type 5 from the huangou button.
 */
package com.cyberia.game.ui.main.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyberia.common.base.BaseActivity;
import com.cyberia.common.commonutils.ImageLoaderUtils;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.common.commonutils.TimeUtil;
import com.cyberia.common.commonutils.ToastUitl;
import com.cyberia.common.commonwidget.OnNoDoubleClickListener;
import com.cyberia.game.R;
import com.cyberia.game.app.AppConstant;
import com.cyberia.game.bean.TradeDetailInfo;
import com.cyberia.game.interfaces.AppTionCallBack;
import com.cyberia.game.interfaces.CommonCallBack;
import com.cyberia.game.ui.main.adapter.GridViewAdapter;
import com.cyberia.game.ui.manager.activity.BindPhoneActivity;
import com.cyberia.game.ui.manager.activity.GameDetailActivity;
import com.cyberia.game.ui.manager.activity.TradedListActivity;
import com.cyberia.game.ui.manager.activity.adapter.PayWebActivity;
import com.cyberia.game.ui.manager.adapter.TradeGameDetailAdapter;
import com.cyberia.game.ui.manager.contract.TradeDetailContract;
import com.cyberia.game.ui.manager.presenter.TradeDetailPresenter;
import com.cyberia.game.ui.user.activity.LoginActivity;
import com.cyberia.game.util.Constants;
import com.cyberia.game.util.DataRequestUtil;
import com.cyberia.game.util.DataUtil;
import com.cyberia.game.util.DialogUtil;
import com.cyberia.game.widget.ExpandListView;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as the presenter's View through the contract callbacks, and as the item listener for the
 * related-trades list wired up in initView.
 */
public class TradeDetailActivity extends BaseActivity<TradeDetailPresenter> implements TradeDetailContract.View, AdapterView.OnItemClickListener {
    @BindView(R.id.back_img)
    TextView backImg;

    @BindView(R.id.down_img)
    ImageView downImg;
    @BindView(R.id.down_text)
    TextView downText;
    @BindView(R.id.share_img)
    ImageView shareImg;
    @BindView(R.id.rl_gengduo)
    RelativeLayout rl_gengduo;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.title_view_parent)
    LinearLayout titleViewParent;
    @BindView(R.id.game_info_parent)
    LinearLayout gameInfoParent;

    @BindView(R.id.game_icon)
    ImageView gameIcon;
    @BindView(R.id.game_name)
    TextView gameName;
    @BindView(R.id.game_intro)
    TextView gameIntro;
    @BindView(R.id.ensure_btn)
    Button ensureBtn;
    @BindView(R.id.huangou_btn)
    Button huangou_btn;
    @BindView(R.id.jiantou)
    TextView jiantou;

    @BindView(R.id.trade_xh_text)
    TextView tradeXhText;
    @BindView(R.id.trade_qf_text)
    TextView tradeQfText;
    @BindView(R.id.pwd_parent)
    LinearLayout pwdParent;
    @BindView(R.id.trade_pwd_text)
    TextView tradePwdText;
    @BindView(R.id.trade_device_type_text)
    TextView tradeDeviceTypeText;
    @BindView(R.id.trade_checked_icon)
    ImageView tradeCheckedIcon;
    @BindView(R.id.trade_time_type)
    TextView tradeTimeType;
    @BindView(R.id.trade_time_text)
    TextView tradeTimeText;
    @BindView(R.id.trade_price_text)
    TextView tradePriceText;
    @BindView(R.id.trade_charge_text)
    TextView tradeChargeText;
    @BindView(R.id.trade_title_text)
    TextView tradeTitleText;
    @BindView(R.id.trade_content_text)
    TextView tradeContentText;
    @BindView(R.id.trade_fail_text)
    TextView tradeFailText;
    @BindView(R.id.pic_parent)
    GridView picParent;
    @BindView(R.id.trade_fail_parent)
    LinearLayout tradeFailParent;
    @BindView(R.id.trade_view_parent)
    LinearLayout tradeViewParent;
    @BindView(R.id.trade_full_list_view)
    ExpandListView tradeFullListView;

    private boolean isFistLoad = true;
    @BindView(R.id.asd)
    LinearLayout unusedLayout;
    /**
     * Null until the first successful load and replaced on each later one; the click handlers
     * branch on it.
     */
    TradeDetailInfo tradeDetail;
    TradeGameDetailAdapter relatedTradeAdapter;
    GridViewAdapter screenshotAdapter;
    /**
     * Holds the screenshot thumb URLs added in getTradeDetailSuccess; the grid's tapped index is
     * used as the start position into this list when opening the photo viewer.
     */
    final ArrayList<String> screenshotUrls = new ArrayList<>();
    @BindView(R.id.tv_game_name)
    TextView tv_game_name;
    @BindView(R.id.ll_detail)
    LinearLayout ll_detail;

    /**
     * 跳转游戏交易详情
     *
     * @param context
     * @param tradeId
     * @param gameName
     */
    public static void startAction(Context context, String tradeId, String gameName) {
        // NEW_TASK lets a non-Activity context start this page; with CLEAR_TOP and no SINGLE_TOP,
        // an instance already in the task is finished and recreated with the new extras instead of
        // a second copy being stacked, which is what happens when a related trade is opened from
        // here.
        Intent intent = new Intent(context, TradeDetailActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("tradeId", tradeId);
        intent.putExtra("gameName", gameName);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_trade_detail;
    }

    /**
     * Created with the activity, so its Runnables run on the main thread; the purchase flow uses
     * it to open the second dialog after an 800 ms delay.
     */
    Handler handler = new Handler();


    @Override
    public void getCancelCollectTradeSuccess() {
        // Reloads the detail so tradeDetail.getIs_collected() matches the server before the next
        // toggle; the icon is also flipped at once so it does not wait for the reload.
        mPresenter.getTradeDetail(true, getIntent().getStringExtra("tradeId"));
        showShortToast(getString(R.string.yyqxsc));
        downImg.setSelected(false);

        // Posts this exact String as the event, so only subscribers that take a String and match
        // on this text can react to it.
        EventBus.getDefault().post("游戏交易收藏");

    }

    @Override
    public void getCollectTradeSuccess() {
        mPresenter.getTradeDetail(true, getIntent().getStringExtra("tradeId"));
        showShortToast(getString(R.string.yycollectioned));
        downImg.setSelected(true);

        EventBus.getDefault().post("游戏交易收藏");
    }

    @Override
    public void getTradeDetailFail() {
        // A failed load closes the page, because every view below depends on tradeDetail.
        finish();
    }

    @Override
    public void getTradeDetailSuccess(TradeDetailInfo tradeDetailInfo) {

        /** 浏览交易商品详情页 */
        Map<String, Object> map3 = new HashMap<>();
        // Analytics event built from the profile values held in Constants plus this listing's
        // price and game name; age is turned into a String, while the other Constants values go in
        // as they are.
        map3.put("age1", String.valueOf(Constants.age));
        map3.put("sex", Constants.sex);
        map3.put("level", Constants.level);
        map3.put("username", Constants.username);
        map3.put("price", tradeDetailInfo.getSell_price());
        map3.put("gamename", tradeDetailInfo.getGame_info().getGame_name());
        MobclickAgent.onEventObject(this, "BrowseTheTradingProductDetailsPage", map3);

        this.tradeDetail = tradeDetailInfo;
        tradeViewParent.setVisibility(View.VISIBLE);

        // An is_chage value of 2 is the only one that shows the huangou button; any other value
        // hides it.
        if (tradeDetail.getIs_chage() == 2) {
            huangou_btn.setVisibility(View.VISIBLE);
        } else {
            huangou_btn.setVisibility(View.GONE);
        }

        // Only the exact string "0" counts as not collected, so a null or any other value shows
        // the icon as selected.
        downImg.setSelected(!"0".equals(tradeDetail.getIs_collected()));

        final TradeDetailInfo.GameInfoBean gameInfo = tradeDetail.getGame_info();

        ImageLoaderUtils.displayCorners(mContext, gameIcon, gameInfo.getGame_image().getThumb(), R.mipmap.game_icon);

        gameName.setText(tradeDetail.getGame_info().getGame_name());

        // Each tag name is followed by a space, so tags "RPG" and "Card" produce "RPG Card ".
        List<TradeDetailInfo.GameInfoBean.GameClassifyNameBean> tags = gameInfo.getGame_classify_name();
        StringBuffer tagString = new StringBuffer();
        if (tags != null && tags.size() > 0) {
            int tagLen = tags.size();
            for (int i = 0; i < tagLen; i++) {
                tagString.append(tags.get(i).getTagname() + " ");
            }
        }

        // parseInt throws on a null or non-numeric species type. Type 3 gets the yybegin text and
        // skips the download-count and size suffix.
        int is_app_type = Integer.parseInt(gameInfo.getGame_species_type());
        if (is_app_type == 3) {
            downText.setText(getString(R.string.yybegin));
        } else {

            // The same "1" flag in AppConstant also controls the share icon in initView.
            if ("1".equals(AppConstant.IS_SHOW_DOWNLOAD_BTN)) {
                downText.setText(getString(R.string.yydownload));

            } else {
                downText.setText("详情");
            }

            //显示xx次下载
            tagString.append(" ");
            tagString.append("·");
            tagString.append(" ");
            String downNumStr = gameInfo.getGame_download_num();
            downNumStr = StringUtil.isEmpty(downNumStr) ? "" : downNumStr + getString(R.string.yycxz);
            tagString.append(downNumStr);

            //显示大小
            String size = gameInfo.getGame_size().getAndroid_size();
            size = StringUtil.isEmpty(size) ? "" : " · " + size;
            tagString.append(size);
        }


        // The intro can only be empty, and so hidden, when the type is 3 and there are no tags.
        if (StringUtil.isEmpty(tagString.toString())) {
            gameIntro.setVisibility(View.GONE);
        } else {
            gameIntro.setText(tagString.toString());
            gameIntro.setVisibility(View.VISIBLE);
        }


            // Whether the game header opens GameDetailActivity depends on
            // DataUtil.android_store_code; when it returns true, no click listener is set here.
            if(!DataUtil.android_store_code(mContext)) {
                gameInfoParent.setOnClickListener(new OnNoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        GameDetailActivity.startAction(mContext, gameInfo.getGame_id(), gameInfo.getGame_name());
                    }
                });
            }


        // The alias is shown when present, otherwise the raw account username.
        tradeXhText.setText(StringUtil.isEmpty(tradeDetail.getXh_alias()) ? tradeDetail.getXh_username() : tradeDetail.getXh_alias());
        tradeQfText.setText(tradeDetail.getServer_name());

        // The full second-level password is shown only when it is non-empty and the logged-in
        // member name equals either the buyer or the seller. Otherwise a non-empty password is
        // masked as "******", and an empty one hides the row.
        if ((!StringUtil.isEmpty(tradeDetail.getBuyer_username()) && tradeDetail.getBuyer_username().equals(DataUtil.getMemberInfo(mContext).getMember_name()) && !StringUtil.isEmpty(tradeDetail.getSecond_level_pwd()))
                || (!StringUtil.isEmpty(tradeDetail.getSecond_level_pwd()) && (tradeDetail.getSeller_username()).equals(DataUtil.getMemberInfo(mContext).getMember_name()))
                ) {
            pwdParent.setVisibility(View.VISIBLE);
            tradePwdText.setText(tradeDetail.getSecond_level_pwd());
        } else if (!StringUtil.isEmpty(tradeDetail.getSecond_level_pwd())) {
            pwdParent.setVisibility(View.VISIBLE);
            tradePwdText.setText("******");
        } else {
            pwdParent.setVisibility(View.GONE);
        }

        // Device type 0, 1 or 2 chooses a label, and any other number leaves the previous text. An
        // empty value clears the label, and a non-numeric value makes parseInt throw.
        if (!StringUtil.isEmpty(tradeDetail.getGame_device_type())) {
            int game_device_type = Integer.parseInt(tradeDetail.getGame_device_type());
            switch (game_device_type) {
                case 0:
                    tradeDeviceTypeText.setText(getString(R.string.yysyysd));
                    break;
                case 1://适用于安卓
                    tradeDeviceTypeText.setText(getString(R.string.yyjsyyaz));
                    break;
                case 2://适用于苹果
                    tradeDeviceTypeText.setText(getString(R.string.yyjsyypg));
                    break;
            }
        } else {
            tradeDeviceTypeText.setText("");
        }

        // Status 1 is finished, 2 rejected, 0 pending, 3 approved and -1 delisted; any other value
        // leaves the icon, button and time views as they were. Times arrive in seconds and are
        // multiplied by 1000 for TimeUtil, so "90" becomes 90000 ms.
        int checkStatus = Integer.parseInt(tradeDetail.getCheck_status());
        switch (checkStatus) {
            case 1://交易完成
                tradeCheckedIcon.setImageResource(R.mipmap.trade_finish_icon);
                // setClickable(false) only changes the look; onViewClicked() also switches on the
                // status and does nothing for status 1.
                ensureBtn.setClickable(false);
                ensureBtn.setText(getString(R.string.yyycs));
                ensureBtn.setBackgroundResource(R.drawable.gray_shape_bg);
                tradeTimeType.setText(getString(R.string.yycjsj));
                // Only a finished trade shows trade_time; every other status shows sell_time.
                tradeTimeText.setText(TimeUtil.formatData(TimeUtil.dateFormatYMDHM, Long.decode(tradeDetail.getTrade_time()) * 1000L));
                tradeTimeType.setTextColor(getResources().getColor(R.color.color_5));
                tradeTimeText.setTextColor(getResources().getColor(R.color.color_5));
                break;
            case 2: // 审核拒绝
                tradeCheckedIcon.setImageResource(R.mipmap.trade_rejected_icon);
                // Only the seller of a rejected listing sees the active button; the ensure handler
                // sends status 2 to TradeSubmitActivity.
                if (tradeDetail.getSeller_username().toString().equals(DataUtil.getMemberInfo(mContext).getMember_name())) {
                    ensureBtn.setVisibility(View.VISIBLE);
                    ensureBtn.setClickable(true);
                    ensureBtn.setText(getString(R.string.yycxcs));
                    ensureBtn.setBackgroundResource(R.drawable.botton_yuan_newh);
                } else {
                    ensureBtn.setVisibility(View.GONE);
                }
                if (!StringUtil.isEmpty(tradeDetail.getReject_content())) {
                    tradeFailParent.setVisibility(View.VISIBLE);
                    tradeFailText.setText(tradeDetail.getReject_content());
                } else {
                    tradeFailParent.setVisibility(View.GONE);
                }
                tradeTimeType.setText(getString(R.string.yysjsj));
                tradeTimeText.setText(TimeUtil.formatData(TimeUtil.dateFormatYMDHM, Long.decode(tradeDetail.getSell_time()) * 1000L));
                tradeTimeType.setTextColor(Color.parseColor("#788882"));
                tradeTimeText.setTextColor(getResources().getColor(R.color.color_3));
                break;
            case 0: //待审核
                tradeCheckedIcon.setImageResource(R.mipmap.trade_checking_icon);
                ensureBtn.setVisibility(View.VISIBLE);
                ensureBtn.setClickable(false);
                ensureBtn.setText(getString(R.string.yydsh));
                ensureBtn.setBackgroundResource(R.drawable.gray_shape_bg);
                tradeTimeType.setText(getString(R.string.yysjsj));
                tradeTimeText.setText(TimeUtil.formatData(TimeUtil.dateFormatYMDHM, Long.decode(tradeDetail.getSell_time()) * 1000L));
                tradeTimeType.setTextColor(Color.parseColor("#788882"));
                tradeTimeText.setTextColor(getResources().getColor(R.color.color_3));
                break;
            case 3: //审核通过
                tradeCheckedIcon.setImageResource(R.mipmap.trade_checked_icon);
                // The seller's own approved listing hides the buy button; an empty seller name
                // counts as someone else's listing, so the buy button shows.
                if (!StringUtil.isEmpty(tradeDetail.getSeller_username()) && tradeDetail.getSeller_username().equals(DataUtil.getMemberInfo(mContext).getMember_name())) {
                    ensureBtn.setVisibility(View.GONE);
                } else {
                    ensureBtn.setVisibility(View.VISIBLE);
                    ensureBtn.setClickable(true);
                    ensureBtn.setText(getString(R.string.yyljgm));
                    ensureBtn.setBackgroundResource(R.drawable.botton_yuan_newh);
                }
                tradeTimeType.setText(getString(R.string.yysjsj));
                tradeTimeText.setText(TimeUtil.formatData(TimeUtil.dateFormatYMDHM, Long.decode(tradeDetail.getSell_time()) * 1000L));
                tradeTimeType.setTextColor(Color.parseColor("#788882"));
                tradeTimeText.setTextColor(getResources().getColor(R.color.color_3));
                break;
            case -1: //已下架
                tradeCheckedIcon.setImageResource(R.mipmap.trade_limit_icon);
                // This case does not set the button's visibility, so it keeps whatever an earlier
                // load or the layout left.
                ensureBtn.setClickable(false);
                ensureBtn.setText(getString(R.string.yyysx));
                ensureBtn.setBackgroundResource(R.drawable.gray_shape_bg);
                if (!StringUtil.isEmpty(tradeDetail.getReject_content())) {
                    tradeFailParent.setVisibility(View.VISIBLE);
                    tradeFailText.setText(tradeDetail.getReject_content());
                } else {
                    tradeFailParent.setVisibility(View.GONE);
                }
                tradeTimeType.setText(getString(R.string.yysjsj));
                tradeTimeText.setText(TimeUtil.formatData(TimeUtil.dateFormatYMDHM, Long.decode(tradeDetail.getSell_time()) * 1000L));
                tradeTimeType.setTextColor(Color.parseColor("#788882"));
                tradeTimeText.setTextColor(getResources().getColor(R.color.color_3));
                break;
        }

        // The price is shown as received, with a yuan sign in front.
        tradePriceText.setText("¥" + tradeDetail.getSell_price());


        // The day count runs from the account's creation time (seconds, converted to ms) to now.
        // It is placed between two string resources, followed by the recharge amount and the yuan
        // unit resource.
        int daysBetween = TimeUtil.getOffectDay(System.currentTimeMillis(), Long.decode(tradeDetail.getXh_create_time()) * 1000L);
        tradeChargeText.setText(getString(R.string.yyczhycj) + daysBetween + getString(R.string.yytsjlc) +
                tradeDetail.getXh_recharge_money() + getString(R.string.yyyuan));
        tradeTitleText.setText(tradeDetail.getTitle());
        // A fallback string is shown when the seller left no description.
        tradeContentText.setText(StringUtil.isEmpty(tradeDetail.getContent()) ? getString(R.string.yymjhlwtms) : tradeDetail.getContent());

        List<TradeDetailInfo.GameScreenshotsBean> screenshots = tradeDetail.getGame_screenshots();

        if (screenshots != null && screenshots.size() > 0) {

            // Every screenshot's thumb is added, so positions in screenshotUrls line up with
            // positions in the grid adapter built from the same list during this load.
            for (int position = 0; position < screenshots.size(); position++) {

                String zoomImg = screenshots.get(position).getThumb();

                screenshotUrls.add(screenshots.get(position).getThumb());
            }

        }

        // The adapter is built from the raw screenshots list, which may be null when the listing
        // has none.
        screenshotAdapter = new GridViewAdapter(mContext, screenshots);
        picParent.setAdapter(screenshotAdapter);
        picParent.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Opens the photo viewer at the tapped index, titled with the game name.
                PhotosShowActivity.startAction(mContext, screenshotUrls, i,
                        gameInfo.getGame_name());

            }
        });

        tv_game_name.setText(tradeDetail.getGame_info().getGame_name());
        //相关交易
        if (tradeDetail.getRelated_trades().size() == 0) {
            ll_detail.setVisibility(View.GONE);

        } else {
            // A fresh adapter is set on every reload, so related trades from an earlier load are
            // not repeated.
            relatedTradeAdapter = new TradeGameDetailAdapter(mContext);
            tradeFullListView.setAdapter(relatedTradeAdapter);
            relatedTradeAdapter.addData(tradeDetail.getRelated_trades());

        }


    }

    @Override
    public void initView() {

        // The market result comes back through a callback, possibly before or after the detail
        // loads; it only toggles downText's visibility, while getTradeDetailSuccess sets its text.
        DataRequestUtil.getInstance(mContext).getMarket(new AppTionCallBack() {
            @Override
            public void getCallBack(int aid) {
                // 1 时隐藏下载文字
                if (1 == aid) {
                    downText.setVisibility(View.GONE);
                } else {
                    downText.setVisibility(View.VISIBLE);
                }
            }
        });

        // An adapter and this activity's item listener are in place before the first load, so the
        // list can take taps as soon as getTradeDetailSuccess adds its own adapter.
        relatedTradeAdapter = new TradeGameDetailAdapter(mContext);
        tradeFullListView.setOnItemClickListener(this);
        tradeFullListView.setAdapter(relatedTradeAdapter);

        // The content stays hidden until getTradeDetailSuccess makes it visible, so a failed load
        // never shows an empty page before finish().
        tradeViewParent.setVisibility(View.GONE);

        mPresenter.getTradeDetail(true, getIntent().getStringExtra("tradeId"));
        // Opens the traded list for the same game name; this needs tradeDetail to have been
        // loaded.
        rl_gengduo.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {

                TradedListActivity.startAction(mContext, true, tradeDetail.getGame_info().getGame_name());
            }
        });

        if ("1".equals(AppConstant.IS_SHOW_DOWNLOAD_BTN)) {
            shareImg.setVisibility(View.VISIBLE);

        } else {
            shareImg.setVisibility(View.GONE);
        }
    }


    /**
     * Only reports the share outcome as a toast; the error toast adds the throwable's message, and
     * onStart does nothing.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            ToastUitl.showShort("成功");
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            ToastUitl.showShort("失败" + t.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            ToastUitl.showShort("取消");
        }
    };

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The tapped position is used directly as the adapter index and cast to the related-trade
        // bean; its id and game name open that trade through startAction.
        TradeDetailInfo.related_tradesBean item = (TradeDetailInfo.related_tradesBean) relatedTradeAdapter.getItem(position);
        startAction(mContext, item.getTrade_id(), item.getGame_name());
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * Back, favorite, huangou and share taps all come through here; ensure_btn has its own handler
     * below.
     */
    @OnClick({R.id.back_img, R.id.down_img, R.id.huangou_btn, R.id.share_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                finish();
                break;
            case R.id.down_img:
                // The favorite icon requires login; a guest is sent to LoginActivity and this page
                // stays open.
                if (DataUtil.isLogin(mContext)) {
                    // A tap before the first load does nothing, as in the huangou and share cases.
                    if (tradeDetail == null) {
                        break;
                    }
                    // The presenter call is chosen from the last loaded is_collected value, so a
                    // quick second tap before the reload returns repeats the same request.
                    if ("0".equals(tradeDetail.getIs_collected())) {
                        mPresenter.getCollectTrade(getIntent().getStringExtra("tradeId"));
                    } else {
                        mPresenter.getCancelCollectTrade(getIntent().getStringExtra("tradeId"));
                    }

                } else {
                    startActivity(LoginActivity.class);
                }

                break;


            // Runs the same checks as the ensure button but opens the payment page with type 5. It
            // handles only approved (3) and rejected (2) listings, and does nothing before the
            // first load.
            case R.id.huangou_btn:

                if (tradeDetail != null) {
                    int checkStatus = Integer.parseInt(tradeDetail.getCheck_status());
                    switch (checkStatus) {
                        case 3://审核通过
                            if (DataUtil.isLogin(mContext)) {
                                // Buying is blocked for the seller's own listing; an empty seller
                                // name is treated as another user's listing, so the flow goes on.
                                if (StringUtil.isEmpty(tradeDetail.getSeller_username()) || !tradeDetail.getSeller_username().equals(DataUtil.getMemberInfo(mContext).getMember_name())) {
                                    // A member with no mobile number is sent to bind one and is
                                    // not taken on to payment.
                                    if (StringUtil.isEmpty(DataUtil.getMemberInfo(mContext).getMobile())) {
                                        showShortToast(getString(R.string.yyxbdsjhcnm));
                                        startActivity(BindPhoneActivity.class);
                                    } else {
                                        // Device type "2" first shows a cancel/continue dialog.
                                        // Only its confirm callback goes on, opening the second
                                        // dialog 800 ms later.
                                        if ("2".equals(tradeDetail.getGame_device_type())) {
                                            DialogUtil.showDialogWithCancelView(mContext, getString(R.string.yypgzh), getString(R.string.yycancle), getString(R.string.yyjxgm), new CommonCallBack() {
                                                @Override
                                                public void getCallBack() {
                                                    handler.postDelayed(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            DialogUtil.showMJBDView(mContext, new CommonCallBack() {
                                                                @Override
                                                                public void getCallBack() {
                                                                    // Payment starts only from the second dialog's
                                                                    // callback, and this page is then finished, so going
                                                                    // back from payment does not come back here.
                                                                    PayWebActivity.startAction(mContext, 5, tradeDetail.getTrade_id());
                                                                    finish();
                                                                }
                                                            });
                                                        }
                                                    }, 800);

                                                }
                                            });
                                        } else {
                                            DialogUtil.showMJBDView(mContext, new CommonCallBack() {
                                                @Override
                                                public void getCallBack() {
                                                    PayWebActivity.startAction(mContext, 5, tradeDetail.getTrade_id());
                                                    finish();
                                                }
                                            });
                                        }
                                    }
                                } else {
                                    showShortToast(getString(R.string.yywfgmzjsp));
                                }
                            } else {
                                // A guest is sent to login and this page is closed, so after
                                // logging in the user returns to whatever was below it.
                                startActivity(LoginActivity.class);
                                finish();
                            }
                            break;
                        case 2://审核拒绝
                            // A rejected listing opens TradeSubmitActivity with the whole loaded
                            // detail, and this page is closed.
                            TradeSubmitActivity.startAction(mContext, tradeDetail);
                            finish();
                            break;
                    }
                }

                break;

            case R.id.share_img:

                // Sharing requires login; when logged in it waits silently until tradeDetail has
                // loaded.
                if (DataUtil.isLogin(mContext)) {
                    if (tradeDetail != null) {

                        // The trade detail URL serves both as the share thumbnail's image source
                        // and as the shared web link; the title and content fill the card text.
                        UMImage image = new UMImage(this, tradeDetail.getTrade_detail_url());//网络图片
                        UMWeb web = new UMWeb(tradeDetail.getTrade_detail_url());
                        web.setTitle(tradeDetail.getTitle());
                        web.setThumb(image);
                        web.setDescription(tradeDetail.getContent());

                        // The share sheet lists only WeChat Moments, WeChat, QQ and QZone, and
                        // reports through shareListener.
                        new ShareAction(this)
                                .withText(tradeDetail.getTitle())
                                .withMedia(image)
                                .withMedia(web)
                                .setDisplayList(SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE)
                                .setCallback(shareListener)
                                .open();
                    }

                } else {
                    startActivity(LoginActivity.class);
                }
                break;
        }
    }

    /**
     * Same purchase and resubmit flow as the huangou branch above, except that payment is opened
     * with type 3; status values other than 3 and 2 do nothing here.
     */
    @OnClick(R.id.ensure_btn)
    public void onViewClicked() {
        if (tradeDetail != null) {
            int checkStatus = Integer.parseInt(tradeDetail.getCheck_status());
            switch (checkStatus) {
                case 3://审核通过
                    if (DataUtil.isLogin(mContext)) {
                        if (StringUtil.isEmpty(tradeDetail.getSeller_username()) || !tradeDetail.getSeller_username().equals(DataUtil.getMemberInfo(mContext).getMember_name())) {
                            if (StringUtil.isEmpty(DataUtil.getMemberInfo(mContext).getMobile())) {
                                showShortToast(getString(R.string.yyxbdsjhcnm));
                                startActivity(BindPhoneActivity.class);
                            } else {
                                if ("2".equals(tradeDetail.getGame_device_type())) {
                                    DialogUtil.showDialogWithCancelView(mContext, getString(R.string.yypgzh), getString(R.string.yycancle), getString(R.string.yyjxgm), new CommonCallBack() {
                                        @Override
                                        public void getCallBack() {
                                            handler.postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    DialogUtil.showMJBDView(mContext, new CommonCallBack() {
                                                        @Override
                                                        public void getCallBack() {
                                                            PayWebActivity.startAction(mContext, 3, tradeDetail.getTrade_id());
                                                            finish();
                                                        }
                                                    });
                                                }
                                            }, 800);

                                        }
                                    });
                                } else {
                                    DialogUtil.showMJBDView(mContext, new CommonCallBack() {
                                        @Override
                                        public void getCallBack() {
                                            PayWebActivity.startAction(mContext, 3, tradeDetail.getTrade_id());
                                            finish();
                                        }
                                    });
                                }
                            }
                        } else {
                            showShortToast(getString(R.string.yywfgmzjsp));
                        }
                    } else {
                        startActivity(LoginActivity.class);
                        finish();
                    }
                    break;
                case 2://审核拒绝
                    TradeSubmitActivity.startAction(mContext, tradeDetail);
                    finish();
                    break;
            }
        }
    }
}
