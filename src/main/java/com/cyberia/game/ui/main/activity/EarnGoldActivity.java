/*
 * Shows the signed-in user's points, monthly sign-in streak and task progress, and sends taps on
 * its rows to sign-in, task, points-detail, try-play and code-exchange screens. Data arrives only
 * through the presenter. initView and every onResume call mPresenter.getEarnGold(), and the
 * presenter answers through getEarnGoldSuccess, which stores the bean in earnGoldData and then
 * renders it with showData. The sign-in tap reads the stored earnGoldData, so it does nothing
 * until one fetch has succeeded. A string event on EventBus, or a successful code exchange,
 * triggers the same refetch; the bus registration made in initView is released in onDestroy.
 */
package com.cyberia.game.ui.main.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.cyberia.common.base.BaseCActivity;
import com.cyberia.common.baseapp.BaseApplication;
import com.cyberia.common.commonutils.DisplayUtil;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.common.commonutils.TimeUtil;
import com.cyberia.game.R;
import com.cyberia.game.bean.EarnGoldBean;
import com.cyberia.game.bean.QianDaoBean;
import com.cyberia.game.interfaces.FileCallBack;
import com.cyberia.game.interfaces.SignCallBack;
import com.cyberia.game.ui.main.activity.jifen.PointsDetailsActivity;
import com.cyberia.game.ui.main.activity.jifen.utils.BTwPreferenceManager;
import com.cyberia.game.ui.main.contract.EarnGoldContract;
import com.cyberia.game.ui.main.presenter.EarnGoldPresenter;
import com.cyberia.game.ui.manager.activity.AdWebzjViewActivity;
import com.cyberia.game.ui.manager.activity.BindPhoneActivity;
import com.cyberia.game.ui.user.activity.LoginActivity;
import com.cyberia.game.util.Constants;
import com.cyberia.game.util.DataRequestUtil;
import com.cyberia.game.util.DataUtil;
import com.cyberia.game.util.ToastUtil;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.impl.InputConfirmPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnInputConfirmListener;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

public class EarnGoldActivity extends BaseCActivity<EarnGoldPresenter> implements EarnGoldContract.View {

    @BindView(R.id.tv_qiandao)
    TextView tvQiandao;
    @BindView(R.id.rl_qiandao)
    RelativeLayout rl_qiandao;
    @BindView(R.id.tv_hy_tetle)
    TextView tvHyTetle;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.tv_zqgz)
    TextView tvZqgz;
    @BindView(R.id.ll_tv_phone)
    LinearLayout llTvPhone;
    @BindView(R.id.tv_phone_text)
    TextView tvPhoneText;
    @BindView(R.id.ll_xsrw)
    RelativeLayout llXsrw;
    @BindView(R.id.ll_mrrw)
    RelativeLayout llMrrw;
    @BindView(R.id.ll_cjrw)
    RelativeLayout llCjrw;
    @BindView(R.id.ll_hdlb)
    RelativeLayout llHdlb;
    @BindView(R.id.ll_swrw)
    RelativeLayout llSwrw;
    @BindView(R.id.account_parent)
    RelativeLayout accountParent;
    @BindView(R.id.share_img)
    RelativeLayout shareImg;

    @BindView(R.id.tv_sfwc)
    TextView tv_sfwc;
    @BindView(R.id.tv_day3)
    TextView tv_day3;
    @BindView(R.id.tv_day7)
    TextView tv_day7;
    @BindView(R.id.tv_day15)
    TextView tv_day15;
    @BindView(R.id.tv_day28)
    TextView tv_day28;
    @BindView(R.id.tv_day_type)
    TextView tv_day_type;
    @BindView(R.id.tv_cj_type)
    TextView tv_cj_type;
    @BindView(R.id.tv_hd_type)
    TextView tv_hd_type;
    @BindView(R.id.tv_sw_type)
    TextView tv_sw_type;

    @BindView(R.id.ll_signInDay01)
    LinearLayout ll_signInDay01;
    @BindView(R.id.ll_signInDay02)
    LinearLayout ll_signInDay02;
    @BindView(R.id.ll_signInDay03)
    LinearLayout ll_signInDay03;

    /**
     * Last EarnGoldBean the presenter delivered. It stays null until the first success, and the
     * sign-in tap stops early while it is null. It is also passed on to SignInActivity.
     */
    EarnGoldBean earnGoldData;

    /**
     * Kept as a field so the popup's onCreated callback can reach the confirm text view. Each tap
     * on the activity-package row builds a new popup and overwrites this field.
     */
    InputConfirmPopupView exchangePopup;
    @Override
    public int getLayoutId() {
        return R.layout.act_earn_gold;
    }

    /**
     * Splits the screen width into one slot per day of the current month and places the three
     * milestone markers at day slots 3, 7 and 15, each shifted 14dp left. For example, a 1080px
     * screen in a 30-day month gives width 36, so the day-3 marker's left margin is 108 minus
     * dip2px(14). The bar's max is the month's day count, so the streak set later fills the bar in
     * proportion.
     */
    private void initProgressBar() {

        // Integer division drops the remainder, so markers can sit a few pixels short of their
        // exact positions on wide screens.
        int  width=DisplayUtil.getScreenWidth(this)/TimeUtil.getCurrentMonthLastDay();

        RelativeLayout.LayoutParams layoutParams= (RelativeLayout.LayoutParams) ll_signInDay01.getLayoutParams();
        layoutParams.setMargins(width*3-DisplayUtil.dip2px(14),0,0,0);
        ll_signInDay01.setLayoutParams(layoutParams);

        RelativeLayout.LayoutParams layoutParams1= (RelativeLayout.LayoutParams) ll_signInDay02.getLayoutParams();
        layoutParams1.setMargins(width*7-DisplayUtil.dip2px(14),0,0,0);
        ll_signInDay02.setLayoutParams(layoutParams1);


        RelativeLayout.LayoutParams layoutParams2= (RelativeLayout.LayoutParams) ll_signInDay03.getLayoutParams();
        layoutParams2.setMargins(width*15-DisplayUtil.dip2px(14),0,0,0);
        ll_signInDay03.setLayoutParams(layoutParams2);


        progressBar.setMax(TimeUtil.getCurrentMonthLastDay());
    }

    /**
     * 数据根据json数据补充页面：
     * 黄色签到按钮为：未签到
     * 灰色签到按钮为：已签到
     */

    private void showData(EarnGoldBean bean) {
        // Logged in: fill in points, streak, sign button and task labels. Logged out: the else
        // branch shows placeholders and hides the task status labels.
        if (DataUtil.isLogin(mContext)) {
            llTvPhone.setVisibility(View.VISIBLE);
            // An empty integral value falls back to "0" on screen and in BTwPreferenceManager
            // alike, so the stored points always match what is displayed.
            if (!StringUtil.isEmpty(bean.getUser_info().getIntegral())) {
                tvPhoneText.setText(bean.getUser_info().getIntegral());
                BTwPreferenceManager.getInstance(EarnGoldActivity.this).setBtwJifen(bean.getUser_info().getIntegral());
            }else {
                tvPhoneText.setText("0");
                BTwPreferenceManager.getInstance(EarnGoldActivity.this).setBtwJifen("0");
            }

            if (bean.getSign_info() != null && bean.getSign_info().getSign_date_list() != null) {
                int sign_num=bean.getSign_info().getSign_date_list().size();
            }
                // The streak label comes from user_info, not sign_info, so it is updated even when
                // sign_info is missing.
                tvHyTetle.setText(bean.getUser_info().getMonth_keep_day()
                        + "天");

                // With no sign_info, the sign button keeps whatever background and text it had
                // from an earlier render.
                if (bean.getSign_info()!=null){
                //今日是否签过
                if (bean.getSign_info().getToday_issign()==1) {
                    //已签
                    rl_qiandao.setBackground(getResources().getDrawable(R.drawable.botton_yuan_dd14));
                    tvQiandao.setText(R.string.gyqdlc);

                } else {
                    rl_qiandao.setBackground(getResources().getDrawable(R.drawable.botton_yuan_huang));
                    // Not yet signed today: yellow button whose text is the prompt string followed
                    // by the points today's sign-in would give.
                    tvQiandao.setText(getString(R.string.gyqdj) + bean.getUser_info().getToday_sign_get_integral());

                }

            }

            // The streak count is plotted directly against the max of days-in-month set in
            // initProgressBar.
            progressBar.setProgress(bean.getUser_info().getMonth_keep_day());

            // A badge is highlighted only when the streak equals its day exactly. A streak of 8,
            // for example, turns the day-7 badge back to the f5 background with orange text. Each
            // badge is set in both branches because the same views are re-rendered on every
            // refresh from onResume or an event.
            if (bean.getUser_info().getMonth_keep_day()==3){
                tv_day3.setBackground(getResources().getDrawable(R.drawable.butten_yuan_huang));
                tv_day3.setTextColor(getResources().getColor(R.color.white));

            }else {
                tv_day3.setBackground(getResources().getDrawable(R.drawable.butten_yuan_f5));
                tv_day3.setTextColor(getResources().getColor(R.color.orange));
            }

            if (bean.getUser_info().getMonth_keep_day()==7){
                tv_day7.setBackground(getResources().getDrawable(R.drawable.butten_yuan_huang));
                tv_day7.setTextColor(getResources().getColor(R.color.white));
            }else {
                tv_day7.setBackground(getResources().getDrawable(R.drawable.butten_yuan_f5));
                tv_day7.setTextColor(getResources().getColor(R.color.orange));

            }

            if (bean.getUser_info().getMonth_keep_day()==15){
                tv_day15.setBackground(getResources().getDrawable(R.drawable.butten_yuan_huang));
                tv_day15.setTextColor(getResources().getColor(R.color.white));
            }else {
                tv_day15.setTextColor(getResources().getColor(R.color.orange));
                tv_day15.setBackground(getResources().getDrawable(R.drawable.butten_yuan_f5));
            }

            if (bean.getUser_info().getMonth_keep_day()==28){
                tv_day28.setTextColor(getResources().getColor(R.color.white));
                tv_day28.setBackground(getResources().getDrawable(R.drawable.butten_yuan_huang));
            }else {
                tv_day28.setTextColor(getResources().getColor(R.color.orange));
                tv_day28.setBackground(getResources().getDrawable(R.drawable.butten_yuan_f5));
            }


            // task_info and its novice, day, achievement and active entries are read without null
            // checks, so a logged-in response must carry all of them.
            if (bean.getTask_info().getNovice().getCompleted() == 1) {
                //完成
                tv_sfwc.setBackground(getResources().getDrawable(R.mipmap.ywc_icon));
                tv_sfwc.setText("");
            } else {
                tv_sfwc.setBackground(null);
                tv_sfwc.setText(getString(R.string.gydwc));
            }

            // These labels are shown again here because the logged-out branch hides them. The same
            // activity can switch from logged out to logged in after the login screen returns and
            // onResume refetches.
            tv_sfwc.setVisibility(View.VISIBLE);
            tv_day_type.setVisibility(View.VISIBLE);
            tv_cj_type.setVisibility(View.VISIBLE);
            tv_hd_type.setVisibility(View.VISIBLE);


                if (bean.getTask_info().getDay().getCompleted()==1){
                    //完成
                    tv_day_type.setText(getString(R.string.yyywc));
                }else {
                    tv_day_type.setText(getString(R.string.gydwc));
                }


                // A completed achievement task shows the fixed text "5/5". Otherwise the text is
                // success_num/total, e.g. 2 of 5 gives "2/5".
                if (bean.getTask_info().getAchievement().getCompleted() == 1) {
                    tv_cj_type.setText("5/5");
                } else {
                    tv_cj_type.setText(bean.getTask_info().getAchievement().getSuccess_num() + "/"
                            + bean.getTask_info().getAchievement().getTotal());
                }


            if (bean.getTask_info().getActive().getCompleted()==1){
                tv_hd_type.setText(getString(R.string.gyylq));
            }else {
                tv_hd_type.setText(getString(R.string.gydlq));
            }

        } else {
            // Logged out: points row hidden, streak shown as "-", and task status labels hidden.
            llTvPhone.setVisibility(View.GONE);
            tvHyTetle.setText("-");
            tvQiandao.setText(getString(R.string.gydq));
            tv_sfwc.setVisibility(View.GONE);
            tv_day_type.setVisibility(View.GONE);
            tv_cj_type.setVisibility(View.GONE);
            tv_hd_type.setVisibility(View.GONE);
        }
    }


    @Override
    public void initView() {
        // Registration lets onEventMainThread receive posted strings; it is paired with the
        // unregister in onDestroy.
        EventBus.getDefault().register(this);
        // Analytics attributes taken from Constants. Each tracked task-row tap below sends the
        // same four keys.
        Map<String, Object> map2 = new HashMap<>();
        map2.put("age1", String.valueOf(Constants.age));
        map2.put("sex", Constants.sex);
        map2.put("level", Constants.level);
        map2.put("username", Constants.username);

        MobclickAgent.onEventObject(this, "TaskCenterViewAppear", map2);

        initProgressBar();
        // First data request. onResume sends the request again on every return to this screen.
        mPresenter.getEarnGold();
    }

    @Override
    public void getEarnGoldSuccess(EarnGoldBean data) {
        // Stored before rendering so the sign-in tap uses the same data the screen shows.
        earnGoldData = data;
        showData(data);
    }

    /**
     * Failure does nothing: the screen keeps whatever the last successful render showed, and
     * earnGoldData keeps its previous value.
     */
    @Override
    public void getEarnGoldFail() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetching here means a return from sign-in, login, a task screen or phone binding shows
        // updated points and streak.
        mPresenter.getEarnGold();
    }

    @OnClick({R.id.account_parent, R.id.tv_qiandao,  R.id.ll_xsrw, R.id.ll_mrrw, R.id.ll_cjrw, R.id.ll_hdlb, R.id.ll_swrw,R.id.share_img})
    public void onViewClicked(View view) {
        // Passed to the popup builder below so that neither the back key nor a touch outside
        // closes the exchange popup.
        Boolean exit=false;
        switch (view.getId()) {
            // Points details need a login; logged-out users are sent to the login screen instead.
            case R.id.share_img:

                if (DataUtil.isLogin(mContext)){
                    startActivity(PointsDetailsActivity.class);

                }else {
                    startActivity(LoginActivity.class);
                }

                break;
            case R.id.tv_qiandao:
                // Sign-in flow. Logged out goes to login, and no data yet means nothing happens.
                // Already signed today opens SignInActivity in mode "2" with no QianDaoBean. Not
                // yet signed requires a non-empty mobile number: the sign request runs, then mode
                // "1" opens with its result. Without a mobile number the user is sent to phone
                // binding with a toast.
                if (DataUtil.isLogin(mContext)) {
                    if (earnGoldData == null) {
                        break;
                    }
                    if (earnGoldData.getSign_info() != null) {
                        if (earnGoldData.getSign_info().getToday_issign() == 1) {
                            SignInActivity.startAction(mContext, "2", earnGoldData, null);
                        } else {
                            // The mobile number is read from stored member info; an empty value
                            // counts as no bound phone.
                            if (!StringUtil.isEmpty(DataUtil.getMemberInfo(BaseApplication.getAppContext()).getMobile())) {
                                DataRequestUtil.getInstance(this).getSign(new SignCallBack() {
                                    @Override
                                    public void getCallBack(QianDaoBean memberInfo) {
                                        SignInActivity.startAction(mContext, "1", earnGoldData, memberInfo);
                                    }
                                });
                            } else {
                                BindPhoneActivity.startAction(mContext,false,DataUtil.getMemberInfo(mContext).getMobile(),0);
                                Toast toast= Toast.makeText(mContext,getString(R.string.gybdcnlq),
                                        Toast.LENGTH_SHORT);
                                toast.show();
                                // Each toast here is also passed to VdsAgent.showToast right after
                                // show().
                                VdsAgent.showToast(toast);

                            }
                        }
                    } else {
                        // Missing sign_info is handled exactly like "not signed today": the same
                        // mobile check and the same sign request.
                        if (!StringUtil.isEmpty(DataUtil.getMemberInfo(BaseApplication.getAppContext()).getMobile())) {
                            DataRequestUtil.getInstance(this).getSign(new SignCallBack() {
                                @Override
                                public void getCallBack(QianDaoBean memberInfo) {
                                    SignInActivity.startAction(mContext, "1", earnGoldData, memberInfo);
                                }
                            });
                        } else {
                            BindPhoneActivity.startAction(mContext,false,DataUtil.getMemberInfo(mContext).getMobile(),0);
                            Toast toast= Toast.makeText(mContext,getString(R.string.gybdcnlq),
                                    Toast.LENGTH_SHORT);
                            toast.show();
                            VdsAgent.showToast(toast);


                        }
                    }
                } else {
                    startActivity(new Intent(mContext, LoginActivity.class));
                }

                break;
            // Each task row logs its own analytics event name before opening its task screen.
            case R.id.ll_xsrw:
                Map<String, Object> map3 = new HashMap<>();
                map3.put("age1", String.valueOf(Constants.age));
                map3.put("sex", Constants.sex);
                map3.put("level", Constants.level);
                map3.put("username", Constants.username);

                MobclickAgent.onEventObject(this, "ClickNewTask", map3);

                startActivity(NewTaskActivity.class);
                break;
            case R.id.ll_mrrw:
                Map<String, Object> map4 = new HashMap<>();
                map4.put("age1", String.valueOf(Constants.age));
                map4.put("sex", Constants.sex);
                map4.put("level", Constants.level);
                map4.put("username", Constants.username);

                MobclickAgent.onEventObject(this, "ClickDailyTask", map4);

                startActivity(DailyTaskActivity.class);
                break;
            case R.id.ll_cjrw:
                Map<String, Object> map5 = new HashMap<>();
                map5.put("age1", String.valueOf(Constants.age));
                map5.put("sex", Constants.sex);
                map5.put("level", Constants.level);
                map5.put("username", Constants.username);

                MobclickAgent.onEventObject(this, "ClickAchievementTask", map5);

                startActivity(AchievementTaskActivity.class);
                break;
            case R.id.ll_hdlb:
                Map<String, Object> map6 = new HashMap<>();
                map6.put("age1", String.valueOf(Constants.age));
                map6.put("sex", Constants.sex);
                map6.put("level", Constants.level);
                map6.put("username", Constants.username);

                MobclickAgent.onEventObject(this, "ClickActivityPackage", map6);

                // Activity-package exchange: an input popup using the pop_hdrw layout. The typed
                // code is sent as an "active" exchange.
                exchangePopup = (InputConfirmPopupView) new XPopup.Builder(this)
                        .isDestroyOnDismiss(false)
                        .dismissOnBackPressed(exit)
                        .dismissOnTouchOutside(exit)
                        // 设置XPopupCallback回调
                        .setPopupCallback(new SimpleCallback() {
                            @Override
                            public void onCreated(BasePopupView popupView) {
                                // Colours the confirm button text white once the popup view
                                // exists.
                                exchangePopup.getConfirmTextView().setTextColor(getResources().getColor(R.color.white));
                            }

                            @Override
                            public void beforeDismiss(BasePopupView popupView) {
                            }

                            @Override
                            public void onShow(BasePopupView popupView) {

                            }

                            @Override
                            public void onDismiss(BasePopupView popupView) {
                            }

                            // Returning true reports the back press as handled by this callback.
                            @Override
                            public boolean onBackPressed(BasePopupView popupView) {
                                return true;
                            }
                        })
                        .asInputConfirm(getString(R.string.gyhdlb), getString(R.string.gydhmly), "", getString(R.string.gyqsrdhm),
                                new OnInputConfirmListener() {
                                    @Override
                                    public void onConfirm(String text) {
                                        // An empty code shows a toast and sends no request.
                                        if (!TextUtils.isEmpty(text)) {
                                            DataRequestUtil.getInstance(mContext).getExchange("active", text, new FileCallBack() {
                                                @Override
                                                public void getCallBack(String str) {
                                                    // Only a reply of exactly "1" counts as success. It
                                                    // shows a toast and refetches so the new points
                                                    // appear. Any other reply is ignored silently.
                                                    if ("1".equals(str)) {
                                                        Toast toast=  Toast.makeText(mContext, getString(R.string.gydhcg), Toast.LENGTH_SHORT);
                                                        toast.show();
                                                        VdsAgent.showToast(toast);
                                                        mPresenter.getEarnGold();
                                                    }
                                                }
                                            });
                                        } else {
                                            ToastUtil.showToast(getString(R.string.gydhmbk));
                                        }
                                    }
                                }, new OnCancelListener() {
                                    @Override
                                    public void onCancel() {
                                    }
                                }, R.layout.pop_hdrw)
                        .show();
                break;
            case R.id.ll_swrw:
                // The try-play page URL is the pay_server base string plus a fixed path, opened in
                // the web activity.
                AdWebzjViewActivity.startAction(mContext, getResources().getString(R.string.pay_server) +"home/task/tryplay");
                break;

        }
    }



    /**
     * EventBus (de.greenrobot) calls methods named onEventMainThread on the main thread for each
     * posted String. Only the one string matched below triggers a refetch; every other string is
     * ignored.
     */
    public void onEventMainThread(String s){
        switch (s){
            case "积分刷新":
                mPresenter.getEarnGold();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops posted strings from reaching this activity
        // after it is destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
