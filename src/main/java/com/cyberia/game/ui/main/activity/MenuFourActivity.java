package com.cyberia.game.ui.main.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyberia.common.base.BaseCActivity;
import com.cyberia.common.commonutils.ImageLoaderUtils;
import com.cyberia.common.commonutils.SPUtils;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.common.commonwidget.OnNoDoubleClickListener;
import com.cyberia.game.R;
import com.cyberia.game.bean.MemberInfo;
import com.cyberia.game.bean.ServiceInfo;
import com.cyberia.game.interfaces.MemberInfoCallBack;
import com.cyberia.game.interfaces.MessageNumCallBack;
import com.cyberia.game.interfaces.ServiceCallBack;
import com.cyberia.game.ui.TestActivity;
import com.cyberia.game.ui.main.activity.jifen.PointsMallActivity;
import com.cyberia.game.ui.main.activity.jifen.utils.BTwPreferenceManager;
import com.cyberia.game.ui.manager.activity.AccountSafeActivity;
import com.cyberia.game.ui.manager.activity.ActivityCenterActivity;
import com.cyberia.game.ui.manager.activity.AdWebViewActivity;
import com.cyberia.game.ui.manager.activity.BindPhoneActivity;
import com.cyberia.game.ui.manager.activity.CurrencyDetailActivity;
import com.cyberia.game.ui.manager.activity.IdentityCardActivity;
import com.cyberia.game.ui.manager.activity.MessageNewListActivity;
import com.cyberia.game.ui.manager.activity.MyGiftActivity;
import com.cyberia.game.ui.manager.activity.SelfPageActivity;
import com.cyberia.game.ui.manager.activity.SettingActivity;
import com.cyberia.game.ui.manager.activity.WebViewActivity;
import com.cyberia.game.ui.manager.activity.adapter.PayWebActivity;
import com.cyberia.game.ui.manager.activity.adapter.PayWebActivity02;
import com.cyberia.game.ui.user.activity.LoginActivity;
import com.cyberia.game.util.Constants;
import com.cyberia.game.util.DataRequestUtil;
import com.cyberia.game.util.DataUtil;
import com.cyberia.game.util.DeviceUtil;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

/**
 * Personal-center screen. Every entry opens its target only after login, or opens the login screen
 * instead. Most entries also run through DeviceUtil.isFastClick() and send an analytics event
 * carrying the same four Constants fields.
 */
public class MenuFourActivity extends BaseCActivity {
    @BindView(R.id.scrollView)
    public NestedScrollView scrollView;
    @BindView(R.id.my_gift_parent)
    LinearLayout myGiftParent;
    @BindView(R.id.avatar_image)
    ImageView avatarImage;
    @BindView(R.id.nick_name_text)
    TextView nickNameText;
    @BindView(R.id.my_msg_parent)
    ImageView myMsgParent;
    @BindView(R.id.vip_icon)
    TextView vipIcon;
    @BindView(R.id.user_name_text)
    TextView userNameText;
    @BindView(R.id.hg_icon)
    ImageView hgIcon;
    @BindView(R.id.my_game_parent)
    LinearLayout myGameParent;
    @BindView(R.id.account_parent)
    LinearLayout accountParent;
    @BindView(R.id.message_unread_text)
    TextView messageUnreadText;
    @BindView(R.id.hdmx_parent)
    LinearLayout hdmxParent;
    @BindView(R.id.account_safe_parent)
    LinearLayout accountSafeParent;
    @BindView(R.id.qq_qun_parent)
    LinearLayout qqQunParent;
    @BindView(R.id.my_service_parent)
    LinearLayout myServiceParent;
    @BindView(R.id.setting_parent)
    ImageView settingParent;
    @BindView(R.id.ll_user_name)
    LinearLayout ll_user_name;
    @BindView(R.id.ll_tv_phone)
    LinearLayout ll_tv_phone;
    @BindView(R.id.tv_phone_text)
    TextView tv_phone_text;
    @BindView(R.id.my_flsq_parent)
    LinearLayout myFlsqParent;
    @BindView(R.id.test_h5_text)
    TextView testH5text;
    @BindView(R.id.test_gm_text)
    TextView test_gm_text;
    @BindView(R.id.isMy_box)
    CheckBox isMyBox;
    @BindView(R.id.tvMessagea)
    TextView tvMessagea;
    @BindView(R.id.tvMessageb)
    TextView tvMessageb;
    ServiceInfo serviceInfo;
    @BindView(R.id.my_ptb_parent)
    LinearLayout myPtbParent;
    @BindView(R.id.my_jb_parent)
    LinearLayout myJbParent;
    @BindView(R.id.ptb_text)
    TextView ptbText;
    @BindView(R.id.jb_text)
    TextView jbText;
    @BindView(R.id.ll_daijin)
    LinearLayout ll_daijin;
    @BindView(R.id.ll_qiandao)
    RelativeLayout ll_qiandao;
    @BindView(R.id.tv_zqgz)
    TextView tv_zqgz;
    @BindView(R.id.play)
    TextView play;
    @BindView(R.id.rl_play)
    RelativeLayout rl_play;
    @BindView(R.id.ll_yaoqing)
    LinearLayout ll_yaoqing;
    @BindView(R.id.ll_zhaunyi)
    LinearLayout ll_zhaunyi;
    @BindView(R.id.ll_activity)
    LinearLayout ll_activity;
    @BindView(R.id.ll_tousu)
    LinearLayout ll_tousu;
    @BindView(R.id.ll_ptjs)
    LinearLayout ll_ptjs;
    @BindView(R.id.tv_vip_center)
    RelativeLayout vipImg;
    @BindView(R.id.text_vip_title)
    TextView text_vip_title;
    @BindView(R.id.text_vip_des)
    TextView text_vip_des;
    @BindView(R.id.cangcang_center)
    LinearLayout cangcang_center;
    @BindView(R.id.ll_xhhs)
    LinearLayout ll_xhhs;
    @BindView(R.id.tv_yueka)
    TextView tv_yueka;
    @BindView(R.id.ll_bg)
    LinearLayout ll_bg;
    @BindView(R.id.tv_hy_tetle)
    TextView tv_hy_tetle;
    @BindView(R.id.image_name_text)
    ImageView image_name_text;

    @Override
    public int getLayoutId() {
        return R.layout.act_menu_four;
    }

    /**
     * Refreshes every view from the member info cached by DataUtil. It is called from onResume
     * both before and after the network refresh, so it must be safe to run repeatedly and must
     * reset every view it touches in both branches.
     */
    private void showData() {
        if (DataUtil.isLogin(mContext)) {
            // The cached MemberInfo is read once into this local, but several lines below read it
            // again through DataUtil.getMemberInfo. Those calls see the same cache unless it is
            // replaced between calls.
            MemberInfo memberInfo = DataUtil.getMemberInfo(mContext);
            {
                ll_tv_phone.setVisibility(View.VISIBLE);
                ll_user_name.setVisibility(View.VISIBLE);
                if (!StringUtil.isEmpty(memberInfo.getIcon_link())) {
                    ImageLoaderUtils.displayRound(mContext, avatarImage, memberInfo.getIcon_link(), R.mipmap.avatar_default);
                } else {
                    avatarImage.setImageResource(R.mipmap.avatar_default);
                }
                if (!StringUtil.isEmpty(memberInfo.getNick_name())) {
                    nickNameText.setText(DataUtil.getMemberInfo(mContext).getNick_name());
                } else {
                    nickNameText.setText(getString(R.string.yyzwnc));
                }
            }


            if (!StringUtil.isEmpty(memberInfo.getMobile())) {
                tv_phone_text.setText(getString(R.string.yysjhwh) + DataUtil.getMemberInfo(mContext).getMobile());
            } else {
                tv_phone_text.setText(getString(R.string.yyshjzwbd));
            }
            // Sign-in state is compared as the string "1". Any other value, including null, shows
            // the unsigned label.
            if ("1".equals(memberInfo.getIs_sign())) {
                tv_zqgz.setText("已签到");
            } else {
                tv_zqgz.setText("签到");
            }


            // A null voucher count leaves rl_play in whatever visibility it had before.
            // Integer.parseInt throws on a non-numeric string such as "" or "1.5", so the server
            // must send an integer string here.
            if (memberInfo.getAvailable_voucher() != null) {
                int num = Integer.parseInt(memberInfo.getAvailable_voucher());
                // Zero or negative counts hide the badge. For example, "3" shows the badge with
                // the text "3".
                if (num > 0) {
                    rl_play.setVisibility(View.VISIBLE);
                    play.setText(DataUtil.getMemberInfo(mContext).getAvailable_voucher());
                } else {
                    rl_play.setVisibility(View.GONE);
                }
            }


            // Both branches make image_name_text visible again. This matters because the
            // logged-out branch hides it, and the screen may have been shown logged out first.
            if (memberInfo.getIs_super_member() == 1) {
                image_name_text.setVisibility(View.VISIBLE);
                vipImg.setBackground(getResources().getDrawable(R.mipmap.game_vip_xufei));
                image_name_text.setImageResource(R.mipmap.game_vip);
            } else {
                vipImg.setBackground(getResources().getDrawable(R.mipmap.game_vip_bg));
                image_name_text.setImageResource(R.mipmap.game_fei_vip);
                image_name_text.setVisibility(View.VISIBLE);
            }

            tv_hy_tetle.setText(DataUtil.getApp_my_tips(mContext));
            userNameText.setVisibility(View.VISIBLE);
            userNameText.setText(getString(R.string.yyzhwh) + DataUtil.getMemberInfo(mContext).getMember_name());
            // Empty or "0" platform coins show "0" without updating BTwPreferenceManager, so the
            // stored value keeps the last non-zero amount. Integer strings are shown as received,
            // and other strings go through StringUtil.getSingleDouble3.
            if (!StringUtil.isEmpty(memberInfo.getPlatform_coins()) && !memberInfo.getPlatform_coins().equals("0")) {
                BTwPreferenceManager.getInstance(this).setPtb(memberInfo.getPlatform_coins());
                if (StringUtil.isInteger(memberInfo.getPlatform_coins())) {
                    ptbText.setText(memberInfo.getPlatform_coins());
                } else {
                    ptbText.setText(StringUtil.getSingleDouble3(memberInfo.getPlatform_coins()));
                }
            } else {
                ptbText.setText("0");
            }
            // Unlike platform coins, points are written to BTwPreferenceManager in both branches,
            // so an empty value stores "0".
            if (!StringUtil.isEmpty(memberInfo.getIntegral()) && !memberInfo.getIntegral().equals("0")) {
                String mJifen = memberInfo.getIntegral();
                BTwPreferenceManager.getInstance(this).setBtwJifen(mJifen);
                jbText.setText(mJifen);
            } else {
                jbText.setText("0");
                BTwPreferenceManager.getInstance(this).setBtwJifen("0");
            }
            text_vip_title.setText(memberInfo.getVip_title());
            text_vip_des.setText(memberInfo.getVip_coupon_amount());

        } else {
            userNameText.setVisibility(View.GONE);
            nickNameText.setText(getString(R.string.yynologin));
            ll_tv_phone.setVisibility(View.GONE);
            rl_play.setVisibility(View.GONE);
            ll_user_name.setVisibility(View.GONE);

            vipIcon.setText("立即开通");
            hgIcon.setVisibility(View.GONE);
            avatarImage.setImageResource(R.mipmap.avatar_default);
            ptbText.setText("0");
            jbText.setText("0");
            tv_zqgz.setText("签到");
            image_name_text.setVisibility(View.GONE);

        }
        // The intro entry uses INVISIBLE rather than GONE, so it still takes up its layout space
        // when hidden.
        if (DataUtil.getis_open_intro(mContext)) {
            ll_ptjs.setVisibility(View.VISIBLE);
        } else {
            ll_ptjs.setVisibility(View.INVISIBLE);
        }
        // The month-card analytics event fires on every showData call while the entry is enabled.
        // That includes each onResume and each refresh callback, so it is counted per render and
        // not per click.
        if (DataUtil.getMonthcard(mContext)) {//月卡入口

            Map<String, Object> map1 = new HashMap<>();
            map1.put("age1", String.valueOf(Constants.age));
            map1.put("sex", Constants.sex);
            map1.put("level", Constants.level);
            map1.put("username", Constants.username);
            MobclickAgent.onEventObject(this, "ClickTheMonthBannerOfMyPage", map1);

            tv_yueka.setVisibility(View.VISIBLE);
        } else {
            tv_yueka.setVisibility(View.GONE);
        }
    }

    @Override

    public void initView() {
        EventBus.getDefault().register(this);
        // The test entries and the channel checkbox are shown only when the is_merge_app resource
        // flag is set. In all other builds they are hidden.
        if (getResources().getBoolean(R.bool.is_merge_app)) {
            {
                testH5text.setVisibility(View.VISIBLE);
                test_gm_text.setVisibility(View.VISIBLE);
                isMyBox.setVisibility(View.VISIBLE);
            }
            // Restores the checkbox from the "sp_key_channel" preference, default false. The
            // checkbox is set before the listener is attached, so restoring it does not write the
            // preference back or show the toast.
            boolean mBoolean = SPUtils.getSharedBooleanData(mContext, "sp_key_channel", false);
            if (mBoolean) {
                isMyBox.setChecked(true);
            } else {
                isMyBox.setChecked(false);
            }
            isMyBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Saves the new value right away. The toast asks the user to restart, because
                    // the setting is read somewhere else and only takes effect on the next launch.
                    SPUtils.setSharedBooleanData(mContext, "sp_key_channel", isChecked);
                    showShortToast(getString(R.string.yyqtcyycxjr));
                }

            });
            //玩家H5测试页面
            testH5text.setOnClickListener(new OnNoDoubleClickListener() {
                // Passes true to open the player H5 test page. The GM button below passes false to
                // TestActivity.
                @Override
                public void onNoDoubleClick(View v) {
                    if (DataUtil.isLogin(mContext)) {
                        TestActivity.startAction(mContext, true);
                    } else {
                        startActivity(LoginActivity.class);
                    }

                }
            });
            //GM页面
            test_gm_text.setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    if (DataUtil.isLogin(mContext)) {
                        TestActivity.startAction(mContext, false);
                    } else {
                        startActivity(LoginActivity.class);
                    }

                }
            });
        } else {
            isMyBox.setVisibility(View.GONE);
            testH5text.setVisibility(View.GONE);
            test_gm_text.setVisibility(View.GONE);
        }

        // serviceInfo stays null until this request calls back. The QQ-group entry checks for null
        // and shows a toast instead of joining until the data has arrived.
        DataRequestUtil.getInstance(mContext).getContactInformation(new ServiceCallBack() {
            @Override
            public void getCallBack(ServiceInfo info) {
                serviceInfo = info;
            }
        });


        Map<String, Object> map1 = new HashMap<>();
        map1.put("age1", String.valueOf(Constants.age));
        map1.put("sex", Constants.sex);
        map1.put("level", Constants.level);
        map1.put("username", Constants.username);
        MobclickAgent.onEventObject(this, "BrowseMyPage", map1);
    }

    /**
     * Called by EventBus on the main thread for String events. "我的置顶" scrolls to the top. "我的刷新"
     * reloads member info through getMemberInfos and then re-renders. Any other string is ignored.
     */
    public void onEventMainThread(String message) {
        switch (message) {
            case "我的置顶":
                scrollView.fullScroll(View.FOCUS_UP);
                break;
            case "我的刷新":
                DataRequestUtil.getInstance(mContext).getMemberInfos(new MemberInfoCallBack() {
                    @Override
                    public void getCallBack(MemberInfo info) {
                        // The callback ignores info and re-renders from DataUtil. This relies on
                        // DataRequestUtil having stored the fresh member info before it calls
                        // back.
                        showData();
                    }
                });
                break;
            default:
                break;
        }
    }


    @Override
    protected void onResume() {
        super.onResume();

        //刷新数据
        DataRequestUtil.getInstance(mContext).getConfigData();
        showData();
        // Same ordering rule as the refresh event: showData reads the cache, not info.
        DataRequestUtil.getInstance(mContext).getMemberInfo(new MemberInfoCallBack() {
            @Override
            public void getCallBack(MemberInfo info) {
                showData();
            }
        });

        DataRequestUtil.getInstance(mContext).getMessageUnReadNum(new MessageNumCallBack() {
            @Override
            public void getCallBack(String num) {
                // An empty or missing count hides the badge. parseInt throws on non-numeric text,
                // so the count must be an integer string. For example, "0" hides the badge and
                // "12" shows "12".
                if (!StringUtil.isEmpty(num)) {
                    int mNum = Integer.parseInt(num);
                    if (mNum > 0) {
                        messageUnreadText.setVisibility(View.VISIBLE);
                        messageUnreadText.setText(num);
                    } else {
                        messageUnreadText.setVisibility(View.GONE);
                    }
                } else {
                    messageUnreadText.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Every id listed here must be handled in the switch below, or a click does nothing. Several
     * cases, such as tvMessagea and my_game_parent, skip the fast-click guard and the login check.
     */
    @OnClick({R.id.ll_qiandao, R.id.ll_activity, R.id.ll_zhaunyi, R.id.ll_yaoqing, R.id.ll_daijin, R.id.ll_ptjs, R.id.my_flsq_parent, R.id.tv_yueka, R.id.ll_tousu, R.id.ll_xhhs, R.id.my_ptb_parent, R.id.cangcang_center, R.id.tv_vip_center, R.id.my_jb_parent, R.id.my_gift_parent, R.id.my_msg_parent, R.id.my_game_parent, R.id.account_parent, R.id.hdmx_parent, R.id.account_safe_parent, R.id.qq_qun_parent, R.id.my_service_parent, R.id.setting_parent, R.id.tvMessagea, R.id.tvMessageb})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_yueka:
                // Inside this block, isFastClick() returning true means the click is allowed, so a
                // repeated tap within the guard window is dropped.
                if (DeviceUtil.isFastClick()) {
                    if (DataUtil.isLogin(mContext)) {
                        Map<String, Object> map1 = new HashMap<>();
                        map1.put("age1", String.valueOf(Constants.age));
                        map1.put("sex", Constants.sex);
                        map1.put("level", Constants.level);
                        map1.put("username", Constants.username);
                        MobclickAgent.onEventObject(this, "BrowseMonthlyCardPage", map1);
                        Map<String, Object> map2 = new HashMap<>();
                        map2.put("age1", String.valueOf(Constants.age));
                        map2.put("sex", Constants.sex);
                        map2.put("level", Constants.level);
                        map2.put("username", Constants.username);
                        MobclickAgent.onEventObject(this, "ClickMyPageActivityBanner", map2);
                        // The month-card page URL is the pay_server string resource with
                        // "home/monthCard/" appended, so pay_server must end with a slash.
                        AdWebViewActivity.startAction(mContext, getResources().getString(R.string.pay_server) + "home/monthCard/");
                    } else {
                        startActivity(new Intent(mContext, LoginActivity.class));
                    }
                }
                break;
            case R.id.ll_tousu:
                if (DeviceUtil.isFastClick()) {
                    if (DataUtil.isLogin(mContext)) {
                        ComplaintFeedbackActivity.startAction(mContext);
                    } else {
                        startActivity(LoginActivity.class);
                    }
                }
                break;
            case R.id.tv_vip_center:
                if (DeviceUtil.isFastClick()) {
                    if (DataUtil.isLogin(mContext)) {
                        Map<String, Object> map1 = new HashMap<>();
                        map1.put("age1", String.valueOf(Constants.age));
                        map1.put("sex", Constants.sex);
                        map1.put("level", Constants.level);
                        map1.put("username", Constants.username);
                        MobclickAgent.onEventObject(this, "ClickJoinMembership", map1);
                        // The numbers 7 here and 6 in the platform-coin case choose the page
                        // PayWebActivity opens. cangcang_center uses PayWebActivity02 with 1 and
                        // records the same "ClickToRechargePlatformCoins" event as my_ptb_parent.
                        PayWebActivity.startAction(mContext, 7);
                    } else {
                        startActivity(LoginActivity.class);
                    }
                }
                break;
            // The agreement and privacy pages open without a login check or fast-click guard, so
            // they are reachable while logged out.
            case R.id.tvMessagea:
                AdWebViewActivity.startAction(this, getResources().getString(R.string.protocol_url), "用户协议");
                break;
            case R.id.tvMessageb:
                AdWebViewActivity.startAction(this, getResources().getString(R.string.privacy_url), "隐私政策");
                break;
            case R.id.my_jb_parent:
                if (DeviceUtil.isFastClick()) {
                    if (DataUtil.isLogin(mContext)) {
                        startActivity(PointsMallActivity.class);
                    } else {
                        startActivity(LoginActivity.class);
                    }
                }
                break;
            case R.id.cangcang_center:
                if (DeviceUtil.isFastClick()) {
                    if (DataUtil.isLogin(mContext)) {
                        Map<String, Object> map1 = new HashMap<>();
                        map1.put("age1", String.valueOf(Constants.age));
                        map1.put("sex", Constants.sex);
                        map1.put("level", Constants.level);
                        map1.put("username", Constants.username);
                        MobclickAgent.onEventObject(this, "ClickToRechargePlatformCoins", map1);
                        PayWebActivity02.startAction(mContext, 1);
                    } else {
                        startActivity(new Intent(mContext, LoginActivity.class));
                    }
                }
                break;
            case R.id.my_ptb_parent://充值平台币
                if (DeviceUtil.isFastClick()) {
                    if (DataUtil.isLogin(mContext)) {
                        Map<String, Object> map1 = new HashMap<>();
                        map1.put("age1", String.valueOf(Constants.age));
                        map1.put("sex", Constants.sex);
                        map1.put("level", Constants.level);
                        map1.put("username", Constants.username);
                        MobclickAgent.onEventObject(this, "ClickToRechargePlatformCoins", map1);
                        PayWebActivity.startAction(mContext, 6);
                    } else {
                        startActivity(LoginActivity.class);
                    }
                }
                break;
            case R.id.ll_xhhs:
                if (DeviceUtil.isFastClick()) {
                    if (DataUtil.isLogin(mContext)) {
                        // Recycling requires a bound phone first, then both an ID-card number and
                        // a real name. The first missing item sends the user to the screen that
                        // collects it.
                        if (StringUtil.isEmpty(DataUtil.getMemberInfo(mContext).getMobile())) {
                            showShortToast(getString(R.string.gyqrshssj));
                            startActivity(BindPhoneActivity.class);
                        } else if (StringUtil.isEmpty(DataUtil.getMemberInfo(mContext).getIdentity_card()) || StringUtil.isEmpty(DataUtil.getMemberInfo(mContext).getReal_name())) {
                            showShortToast(getString(R.string.gyqrshs));
                            startActivity(IdentityCardActivity.class);
                        } else {
                            startActivity(TrumpetRecyclingActivity.class);
                        }
                    } else {
                        startActivity(LoginActivity.class);
                    }
                }
                break;
            case R.id.my_gift_parent:
                if (DeviceUtil.isFastClick()) {
                    if (DataUtil.isLogin(mContext)) {
                        startActivity(MyGiftActivity.class);
                    } else {
                        startActivity(LoginActivity.class);
                    }
                }
                break;
            case R.id.my_msg_parent:
                if (DeviceUtil.isFastClick()) {
                    if (DataUtil.isLogin(mContext)) {
                        startActivity(MessageNewListActivity.class);
                    } else {
                        startActivity(LoginActivity.class);
                    }
                }
                break;
            // Opens without a login check, unlike the invite entry, which uses the same
            // WebViewActivity with 2.
            case R.id.ll_zhaunyi:
                if (DeviceUtil.isFastClick()) {
                    WebViewActivity.startAction(mContext, 1);
                }
                break;
            case R.id.my_flsq_parent:
                if (DeviceUtil.isFastClick()) {
                    if (DataUtil.isLogin(mContext)) {

                        Map<String, Object> map1 = new HashMap<>();
                        map1.put("age1", String.valueOf(Constants.age));
                        map1.put("sex", Constants.sex);
                        map1.put("level", Constants.level);
                        map1.put("username", Constants.username);
                        MobclickAgent.onEventObject(this, "ClickToApplyForRebate", map1);
                        startActivity(new Intent(mContext, FlsqAlreadyActivity.class));
                    } else {
                        startActivity(new Intent(mContext, LoginActivity.class));
                    }
                }
                break;
            // The collect list opens with no login check and no fast-click guard.
            case R.id.my_game_parent:
                DealCollectActivity.startAction(mContext);
                break;
            case R.id.ll_daijin:
                if (DeviceUtil.isFastClick()) {
                    if (DataUtil.isLogin(mContext)) {
                        Map<String, Object> map1 = new HashMap<>();
                        map1.put("age1", String.valueOf(Constants.age));
                        map1.put("sex", Constants.sex);
                        map1.put("level", Constants.level);
                        map1.put("username", Constants.username);
                        MobclickAgent.onEventObject(this, "ClickMyVoucher", map1);
                        VoucherActivity.startAction(mContext);
                    } else {
                        startActivity(new Intent(mContext, LoginActivity.class));
                    }
                }
                break;
            case R.id.ll_qiandao:
                if (DeviceUtil.isFastClick()) {
                    if (DataUtil.isLogin(mContext)) {
                        startActivity(EarnGoldActivity.class);
                    } else {
                        startActivity(new Intent(mContext, LoginActivity.class));

                    }
                }
                break;
            case R.id.ll_yaoqing:
                if (DeviceUtil.isFastClick()) {
                    if (DataUtil.isLogin(mContext)) {
                        Map<String, Object> map1 = new HashMap<>();
                        map1.put("age1", String.valueOf(Constants.age));
                        map1.put("sex", Constants.sex);
                        map1.put("level", Constants.level);
                        map1.put("username", Constants.username);
                        MobclickAgent.onEventObject(this, "ClickToInviteFriends", map1);
                        WebViewActivity.startAction(mContext, 2);
                    } else {
                        startActivity(new Intent(mContext, LoginActivity.class));
                    }
                }
                break;
            case R.id.ll_activity:
                if (DeviceUtil.isFastClick()) {
                    startActivity(new Intent(mContext, ActivityCenterActivity.class));
                }
                break;
            case R.id.account_parent:
                if (DeviceUtil.isFastClick()) {
                    if (DataUtil.isLogin(mContext)) {
                        SelfPageActivity.startAction(mContext, DataUtil.getUserId(mContext), true, "0");
                    } else {
                        startActivity(LoginActivity.class);
                    }
                }
                break;

            case R.id.hdmx_parent:
                if (DeviceUtil.isFastClick()) {
                    if (DataUtil.isLogin(mContext)) {
                        startActivity(CurrencyDetailActivity.class);
                    } else {
                        startActivity(LoginActivity.class);
                    }
                }
                break;
            case R.id.account_safe_parent:
                if (DeviceUtil.isFastClick()) {
                    if (DataUtil.isLogin(mContext)) {
                        AccountSafeActivity.startAction(mContext);
                    } else {
                        startActivity(LoginActivity.class);
                    }
                }
                break;
            case R.id.qq_qun_parent:
                if (DeviceUtil.isFastClick()) {
                    // The order of checks sets the toast: no service data, then no QQ client, then
                    // a missing or invalid group key.
                    if (serviceInfo != null) {
                        if (DeviceUtil.isQQClientAvailable(mContext)) {
                            if (serviceInfo.getGame_group_key() == null || TextUtils.isEmpty(serviceInfo.getGame_group_key())) {
                                showLongToast(getString(R.string.yyzwqqq));
                            } else if (serviceInfo.getGame_group_key().length() > 120) {
                                DeviceUtil.joinQQGroup(mContext, serviceInfo.getGame_group_key());
                            } else {
                                showLongToast(getString(R.string.yyzwqqq));
                            }
                        } else {
                            showShortToast(getString(R.string.yybjwazqq));
                        }
                    } else {
                        showShortToast(getString(R.string.yyhqxxsb));
                    }
                }
                break;
            case R.id.my_service_parent:
                if (DeviceUtil.isFastClick()) {
                    startActivity(ServiceActivity.class);
                }
                break;
            case R.id.setting_parent:
                if (DeviceUtil.isFastClick()) {
                    startActivity(SettingActivity.class);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

}
