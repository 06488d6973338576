/*
 * Shows a coin top-up screen where the user picks a preset or custom amount and a payment method,
 * then asks PayWebPresenter for an order. The presenter answers through the PayWebContract.View
 * callbacks. An Alipay order string goes to the Alipay SDK on a worker thread, and its result
 * comes back through the main-thread handler. A WeChat answer is opened as an intent URI. The
 * fields patType and isZhifubao are shared by the click handler, the custom-amount listeners and
 * the recharge click. JsToJava exposes payment, navigation and token helpers to page script.
 */
package com.cyberia.game.ui.manager.activity.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.JavascriptInterface;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.H5PayCallback;
import com.alipay.sdk.app.PayTask;
import com.alipay.sdk.util.H5PayResultModel;
import com.cyberia.common.base.BaseActivity;
import com.cyberia.common.baseapp.BaseApplication;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.common.commonutils.TimeUtil;
import com.cyberia.common.security.Md5Security;
import com.cyberia.game.R;
import com.cyberia.game.ui.main.activity.GameCenterActivity;
import com.cyberia.game.ui.main.activity.HomeKFActivity;
import com.cyberia.game.ui.main.activity.HomeRankActivity;
import com.cyberia.game.ui.main.activity.jifen.utils.BTwPreferenceManager;
import com.cyberia.game.ui.main.activity.jifen.utils.KeyboardUtils;
import com.cyberia.game.ui.main.activity.pay.GamePayDetailActivity;
import com.cyberia.game.ui.manager.activity.AccountSafeActivity;
import com.cyberia.game.ui.manager.activity.AdWebViewActivity;
import com.cyberia.game.ui.manager.activity.BindPhoneActivity;
import com.cyberia.game.ui.manager.activity.GameDetailActivity;
import com.cyberia.game.ui.manager.activity.WebViewActivity;
import com.cyberia.game.ui.user.activity.LoginActivity;
import com.cyberia.game.util.Constants;
import com.cyberia.game.util.DataUtil;
import com.cyberia.game.util.DeviceUtil;
import com.lidroid.xutils.util.LogUtils;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

/**
 * The presenter is created in initView and calls back getListSuccess, getListFail or
 * getWeixinSuccess after getPay or getWeixinPay.
 */
public class PayWebActivity02 extends BaseActivity implements PayWebContract.View{
    @BindView(R.id.rel_pay_50)
    RelativeLayout rel_pay_50;
    @BindView(R.id.rel_pay_100)
    RelativeLayout rel_pay_100;
    @BindView(R.id.text_jinbi)
    TextView text_jinbi;
    @BindView(R.id.text_jilu)
    TextView text_jilu;
    @BindView(R.id.rel_pay_500)
    RelativeLayout rel_pay_500;
    @BindView(R.id.rel_pay_1000)
    RelativeLayout rel_pay_1000;
    @BindView(R.id.rel_pay_2000)
    RelativeLayout rel_pay_2000;
    @BindView(R.id.rel_pay_5000)
    RelativeLayout rel_pay_5000;
    @BindView(R.id.rel_pay_zidingyi)
    RelativeLayout rel_pay_zidingyi;
    @BindView(R.id.login_user_edit)
    EditText jinbi_user_edit;
    @BindView(R.id.text_number)
    TextView text_number;
    @BindView(R.id.rel_zhifubao)
    RelativeLayout rel_zhifubao;
    @BindView(R.id.rel_weixin)
    RelativeLayout rel_weixin;
    @BindView(R.id.text_chongzhi)
    TextView text_chongzhi;
    /**
     * Identifier the pay thread puts in Message.what; handleMessage acts only on messages carrying
     * it.
     */
    private static final int RQF_PAY = 1000;
    private static final String TAG = "PayWebActivity";
    private PayWebPresenter mPresenter;
    private String PAY_CENTER_URL="";
    private int viewType = 1;
    private String numberCoins = "1000";
    @BindView(R.id.rl_back)
    RelativeLayout rl_back;
    /**
     * A no-argument Handler binds to the Looper of the thread that builds the activity, so
     * handleMessage runs on the main thread, where toasts and finish are allowed.
     */
    private Handler handler = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            // 支付宝支付 异步返回支付结果
            if (msg.what == RQF_PAY)
            {
                String result = (String) msg.obj;

                if (result!=null)
                {
                    // Assumes at least two ';'-separated parts, each holding a value in braces.
                    // For example "resultStatus={9000};memo={}" yields status 9000 and an empty
                    // memo.
                    String[] resultArray = result.split(";");
                    int resultStatusStartIndex = resultArray[0].indexOf("{");
                    int resultStatusEndIndex = resultArray[0].lastIndexOf("}");
                    // Takes the text between the first '{' and the last '}' of the first part;
                    // parseInt then needs it to be all digits.
                    String resultStatusStr = resultArray[0].substring(resultStatusStartIndex+1, resultStatusEndIndex);
                    int resultStatus = Integer.parseInt(resultStatusStr);
                    int memoStartIndex = resultArray[1].indexOf("{");
                    int memoEndIndex = resultArray[1].lastIndexOf("}");
                    String memo = resultArray[1].substring(memoStartIndex+1, memoEndIndex);
                    // Only status 9000 shows the success toast; any other status closes the screen
                    // silently, so each parsed result ends the activity.
                    if( resultStatus == 9000)
                    {
                        showShortToast(getString(R.string.yyzfcg));
                     finish();
                    }
                    else
                    {
                        //支付失败
                        finish();
                    }
                }
                else
                {
                    // A null result from the SDK shows a toast before closing.
                    showShortToast(getString(R.string.yywfpb));
                    finish();
                }
            }
        };
    };


    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_game;
    }

    /**
     * Builds request headers carrying the channel, device type "2", phone model, brand plus model,
     * app version and the stored login token.
     */
    private Map<String, String> getHeader() {
        Map<String, String> header = new HashMap<>();
        header.put("content-type", "text/html");
        header.put("agent", DeviceUtil.getChannel(BaseApplication.getAppContext()));
        header.put("device-type", "2");
        header.put("device-version", DeviceUtil.getPhoneModel());
        header.put("device-name", DeviceUtil.getPhoneBrand() + " " + DeviceUtil.getPhoneModel());
        header.put("app-version", DeviceUtil.getVersion(mContext));
        header.put("token", DataUtil.getToken(mContext));
        header.put("Referer", "http://www.gamesite.example");
        return header;
    }
    /**
     * Both startAction overloads put viewType as an int extra; this one also carries tradeId.
     */
    public static void startAction(Context context, int viewType, String tradeId) {
        Intent intent = new Intent(context, PayWebActivity02.class);
        intent.putExtra("viewType", viewType);
        intent.putExtra("tradeId", tradeId);
        context.startActivity(intent);
    }

    public static void startAction(Context context, int viewType) {
        Intent intent = new Intent(context, PayWebActivity02.class);
        intent.putExtra("viewType", viewType);
        context.startActivity(intent);
    }

    /**
     * EventBus finds this method by name and delivers Integer events here on the main thread. Case
     * 1111 does nothing, so every event currently has no effect. onDestroy unregisters this
     * activity.
     */
    public void onEventMainThread(Integer args) {
        switch (args) {
            case 1111:
                break;
        }
    }

    /**
     * 生成商户订单号
     */
    private String getOutTradeNo() {
        // Produces the current millisecond time followed by a four-digit random suffix.
        long timeMillis = System.currentTimeMillis();
        // nextInt(9999) gives 0..9998; modulo 9000 maps that to 0..8999, and adding 1000 gives
        // 1000..9999. For example, 9500 becomes 500 and then 1500.
        int ranNum = (new Random().nextInt(9999) % (9999 - 1000 + 1) + 1000);
        String out_trade_no = timeMillis + "" + ranNum;
        return out_trade_no;
    }

    /**
     * Lets the Alipay SDK intercept a web pay URL; the callback result is moved to the UI thread
     * with runOnUiThread before any toast or finish.
     */
    private void handleAliPayUrl(String aliPayUrl)
    {
        PayTask alipay = new PayTask(this);
        alipay.payInterceptorWithUrl(aliPayUrl, true, new H5PayCallback()
        {
            @Override
            public void onPayResult(final H5PayResultModel result)
            {
                // 支付结果返回
                final String code = result.getResultCode();

                final String url = result.getReturnUrl();
                PayWebActivity02.this.runOnUiThread(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        // An empty return URL is treated as failure and toasted. A non-empty one
                        // succeeds only with code "9000". Every branch closes the screen.
                        if (!TextUtils.isEmpty(url))
                        {
                            if ("9000".equals(code))
                            {
                                showShortToast(getString(R.string.yyzfcg));
                                finish();
                            }
                            else
                            {
                                finish();
                            }
                        }
                        else
                        {
                            showShortToast(getString(R.string.yyzfsb));
                            finish();
                        }
                    }
                });
            }
        });
    }
    /**
     * 支付宝支付
     * @param url
     */
    private void payTask(final String url) {
        // PayTask.pay blocks until the payment flow ends, so it runs on a new thread instead of
        // the UI thread.
        Thread payThread = new Thread(new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(PayWebActivity02.this);
                String result = alipay.pay(url, false);
                // The result string travels as msg.obj; sendMessage queues it onto the handler's
                // main-thread Looper, where it is parsed.
                Message msg = new Message();
                msg.what = RQF_PAY;
                msg.obj = result;
                handler.sendMessage(msg);
            }
        });
        payThread.start();
    }

    /**
     * Clears stored user data and closes this screen before opening login; it is reached from the
     * page script's logout call.
     */
    public void logoutUser() {
        showShortToast(getString(R.string.yyloginfail));
        DataUtil.clearData(mContext);
        finish();
        startActivity(LoginActivity.class);
    }

    @Override
    public void getListSuccess(PayAipayWebBean mData,String status) {
        // Only the "alipay" status continues. The Alipay URL from the response is passed to
        // payTask as the order string, and other statuses are ignored.
        if (status.equals("alipay")){
            String url = mData.getPayData().getZfbPayUrl();
            payTask(url);
        }
    }

    @Override
    public void getListFail() {

    }

    @Override
    public void getWeixinSuccess(PayWeiXinpayWebBean mBeanResopnse, String status) {
        // The status argument is not checked; the WeChat pay URL is opened as an intent URI.
        startPayActivity(mBeanResopnse.getPayData().getWxPayUrl());
    }

    @Override
    public void initView() {
        // The presenter must exist before any recharge click, because onViewClicked calls it
        // without a null check.
        mPresenter = new PayWebPresenter(this);
        // The balance from preferences is shown as stored when it is an integer; otherwise it is
        // formatted through getSingleDouble3.
        if (StringUtil.isInteger(BTwPreferenceManager.getInstance(this).getPtb())){
            text_jinbi.setText(BTwPreferenceManager.getInstance(this).getPtb());
        }else {
            text_jinbi.setText(StringUtil.getSingleDouble3(BTwPreferenceManager.getInstance(this).getPtb()));
        }
        // Touching the custom field selects its tile, resets patType to 0 until text is typed, and
        // re-enables focus that preset clicks turned off. Returning false lets the EditText still
        // handle the touch itself.
        jinbi_user_edit.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                rel_pay_zidingyi.setBackground(getResources().getDrawable(R.drawable.btgame_selected_pay));
                rel_pay_50.setBackground(getResources().getDrawable(R.drawable.btgame_unselected_pay));
                rel_pay_100.setBackground(getResources().getDrawable(R.drawable.btgame_unselected_pay));
                rel_pay_500.setBackground(getResources().getDrawable(R.drawable.btgame_unselected_pay));
                rel_pay_1000.setBackground(getResources().getDrawable(R.drawable.btgame_unselected_pay));
                rel_pay_5000.setBackground(getResources().getDrawable(R.drawable.btgame_unselected_pay));
                rel_pay_2000.setBackground(getResources().getDrawable(R.drawable.btgame_unselected_pay));
                patType = 0;
                jinbi_user_edit.setFocusable(true);
                jinbi_user_edit.setFocusableInTouchMode(true);
                return false;
            }
        });
        jinbi_user_edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Logs each intermediate text change; the amount is taken only in
                // afterTextChanged.
                LogUtils.e("GoogleMarket Intent not CharSequence  " + s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

                // A non-blank entry becomes patType, and blank text gives 0. The display shows ten
                // times the amount, so typing "25" shows 250.
                if (s.toString().trim().length()>0){
                    patType = Integer.parseInt(jinbi_user_edit.getText().toString());
                }else {
                    patType =0;
                }
                text_number.setText(""+ patType*10);
            }
        });
    }
    /**
     * Parses an intent-scheme URI and adds the BROWSABLE category. Clearing component and selector
     * means the intent resolves only by its action, data and categories. On success the screen
     * closes; if parsing or starting fails, the stack trace is printed and the screen stays open.
     */
    private void startPayActivity(String url) {
        try {
            Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
            intent.addCategory("android.intent.category.BROWSABLE");
            intent.setComponent(null);
            intent.setSelector(null);
            startActivity(intent);
            this.finish();
        } catch (Exception e) {
            e.printStackTrace();

        }
    }
    /**
     * Closes the screen after the default back handling.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
    @Override
    protected void onDestroy() {
        // Unregisters from EventBus so no Integer events reach a destroyed activity.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        finish();
    }

    /**
     * Each preset tile marks itself selected and the other six unselected, then stores its amount
     * in patType and shows ten times that amount. It also makes the custom field unfocusable and
     * hides the keyboard, so typing cannot change the chosen preset.
     */
    @OnClick({R.id.rl_back, R.id.text_jilu, R.id.rel_pay_50, R.id.rel_pay_100, R.id.rel_pay_500, R.id.rel_pay_1000,
            R.id.rel_pay_2000, R.id.rel_pay_5000, R.id.rel_zhifubao, R.id.rel_weixin, R.id.rel_pay_zidingyi,
            R.id.text_chongzhi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rel_pay_100:
                rel_pay_100.setBackground(getResources().getDrawable(R.drawable.btgame_selected_pay));
                rel_pay_50.setBackground(getResources().getDrawable(R.drawable.btgame_unselected_pay));
                rel_pay_500.setBackground(getResources().getDrawable(R.drawable.btgame_unselected_pay));
                rel_pay_1000.setBackground(getResources().getDrawable(R.drawable.btgame_unselected_pay));
                rel_pay_2000.setBackground(getResources().getDrawable(R.drawable.btgame_unselected_pay));
                rel_pay_5000.setBackground(getResources().getDrawable(R.drawable.btgame_unselected_pay));
                rel_pay_zidingyi.setBackground(getResources().getDrawable(R.drawable.btgame_unselected_pay));
                patType = 100;
                text_number.setText(""+ patType*10);
                jinbi_user_edit.setFocusable(false);
                jinbi_user_edit.setFocusableInTouchMode(false);
                jinbi_user_edit.clearFocus();
                KeyboardUtils.closeKeyboard(jinbi_user_edit);
                break;
            // Same pattern as the 100 tile; choosing 1000 shows 10000.
            case R.id.rel_pay_1000:
                rel_pay_1000.setBackground(getResources().getDrawable(R.drawable.btgame_selected_pay));
                rel_pay_50.setBackground(getResources().getDrawable(R.drawable.btgame_unselected_pay));
                rel_pay_100.setBackground(getResources().getDrawable(R.drawable.btgame_unselected_pay));
                rel_pay_500.setBackground(getResources().getDrawable(R.drawable.btgame_unselected_pay));
                rel_pay_2000.setBackground(getResources().getDrawable(R.drawable.btgame_unselected_pay));
                rel_pay_5000.setBackground(getResources().getDrawable(R.drawable.btgame_unselected_pay));
                rel_pay_zidingyi.setBackground(getResources().getDrawable(R.drawable.btgame_unselected_pay));
                patType = 1000;
                text_number.setText(""+ patType*10);
                jinbi_user_edit.setFocusable(false);
                jinbi_user_edit.setFocusableInTouchMode(false);
                jinbi_user_edit.clearFocus();
                KeyboardUtils.closeKeyboard(jinbi_user_edit);
                break;
            case R.id.rel_pay_2000:
                rel_pay_2000.setBackground(getResources().getDrawable(R.drawable.btgame_selected_pay));
                rel_pay_50.setBackground(getResources().getDrawable(R.drawable.btgame_unselected_pay));
                rel_pay_100.setBackground(getResources().getDrawable(R.drawable.btgame_unselected_pay));
                rel_pay_500.setBackground(getResources().getDrawable(R.drawable.btgame_unselected_pay));
                rel_pay_1000.setBackground(getResources().getDrawable(R.drawable.btgame_unselected_pay));
                rel_pay_5000.setBackground(getResources().getDrawable(R.drawable.btgame_unselected_pay));
                rel_pay_zidingyi.setBackground(getResources().getDrawable(R.drawable.btgame_unselected_pay));
                patType = 2000;
                text_number.setText(""+ patType*10);
                jinbi_user_edit.setFocusable(false);
                jinbi_user_edit.setFocusableInTouchMode(false);
                jinbi_user_edit.clearFocus();
                KeyboardUtils.closeKeyboard(jinbi_user_edit);
                break;
            case R.id.rel_pay_50:
                rel_pay_50.setBackground(getResources().getDrawable(R.drawable.btgame_selected_pay));
                rel_pay_100.setBackground(getResources().getDrawable(R.drawable.btgame_unselected_pay));
                rel_pay_500.setBackground(getResources().getDrawable(R.drawable.btgame_unselected_pay));
                rel_pay_1000.setBackground(getResources().getDrawable(R.drawable.btgame_unselected_pay));
                rel_pay_2000.setBackground(getResources().getDrawable(R.drawable.btgame_unselected_pay));
                rel_pay_5000.setBackground(getResources().getDrawable(R.drawable.btgame_unselected_pay));
                rel_pay_zidingyi.setBackground(getResources().getDrawable(R.drawable.btgame_unselected_pay));
                patType = 50;
                text_number.setText(""+ patType*10);
                jinbi_user_edit.setFocusable(false);
                jinbi_user_edit.setFocusableInTouchMode(false);
                jinbi_user_edit.clearFocus();
                KeyboardUtils.closeKeyboard(jinbi_user_edit);
                break;
            // The 500 tile sets patType to 500 and shows 5000.
            case R.id.rel_pay_500:
                rel_pay_500.setBackground(getResources().getDrawable(R.drawable.btgame_selected_pay));
                rel_pay_50.setBackground(getResources().getDrawable(R.drawable.btgame_unselected_pay));
                rel_pay_100.setBackground(getResources().getDrawable(R.drawable.btgame_unselected_pay));
                rel_pay_1000.setBackground(getResources().getDrawable(R.drawable.btgame_unselected_pay));
                rel_pay_2000.setBackground(getResources().getDrawable(R.drawable.btgame_unselected_pay));
                rel_pay_5000.setBackground(getResources().getDrawable(R.drawable.btgame_unselected_pay));
                rel_pay_zidingyi.setBackground(getResources().getDrawable(R.drawable.btgame_unselected_pay));
                patType = 500;
                text_number.setText(""+ patType*10);
                jinbi_user_edit.setFocusable(false);
                jinbi_user_edit.setFocusableInTouchMode(false);
                jinbi_user_edit.clearFocus();
                KeyboardUtils.closeKeyboard(jinbi_user_edit);
                break;
            case R.id.rel_pay_5000:
                rel_pay_5000.setBackground(getResources().getDrawable(R.drawable.btgame_selected_pay));
                rel_pay_50.setBackground(getResources().getDrawable(R.drawable.btgame_unselected_pay));
                rel_pay_100.setBackground(getResources().getDrawable(R.drawable.btgame_unselected_pay));
                rel_pay_500.setBackground(getResources().getDrawable(R.drawable.btgame_unselected_pay));
                rel_pay_1000.setBackground(getResources().getDrawable(R.drawable.btgame_unselected_pay));
                rel_pay_2000.setBackground(getResources().getDrawable(R.drawable.btgame_unselected_pay));
                rel_pay_zidingyi.setBackground(getResources().getDrawable(R.drawable.btgame_unselected_pay));
                patType = 5000;
                text_number.setText(""+ patType*10);
                jinbi_user_edit.setFocusable(false);
                jinbi_user_edit.setFocusableInTouchMode(false);
                jinbi_user_edit.clearFocus();
                KeyboardUtils.closeKeyboard(jinbi_user_edit);
                break;
            // This tile sets patType to 6, which is what a recharge sends if the field stays
            // untouched. The text watcher replaces it once the user types.
            case R.id.rel_pay_zidingyi:
                rel_pay_zidingyi.setBackground(getResources().getDrawable(R.drawable.btgame_selected_pay));
                rel_pay_50.setBackground(getResources().getDrawable(R.drawable.btgame_unselected_pay));
                rel_pay_100.setBackground(getResources().getDrawable(R.drawable.btgame_unselected_pay));
                rel_pay_500.setBackground(getResources().getDrawable(R.drawable.btgame_unselected_pay));
                rel_pay_1000.setBackground(getResources().getDrawable(R.drawable.btgame_unselected_pay));
                rel_pay_5000.setBackground(getResources().getDrawable(R.drawable.btgame_unselected_pay));
                rel_pay_2000.setBackground(getResources().getDrawable(R.drawable.btgame_unselected_pay));
                patType = 6;
                // 延迟弹出软键盘以便输入自定义金额
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        jinbi_user_edit.setFocusable(true);
                        jinbi_user_edit.setFocusableInTouchMode(true);
                        jinbi_user_edit.setCursorVisible(true);
                        jinbi_user_edit.requestFocus();
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.showSoftInput(jinbi_user_edit, InputMethodManager.SHOW_FORCED);
                        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
                    }
                }, 500L);
                break;
            // The two method tiles toggle isZhifubao; the recharge click reads this flag to choose
            // Alipay or WeChat.
            case R.id.rel_weixin:
                rel_weixin.setBackground(getResources().getDrawable(R.drawable.btgame_selected_pay));
                rel_zhifubao.setBackground(getResources().getDrawable(R.drawable.btgame_unselected_pay));
                isZhifubao = false;
                break;
            case R.id.rel_zhifubao:
                rel_zhifubao.setBackground(getResources().getDrawable(R.drawable.btgame_selected_pay));
                rel_weixin.setBackground(getResources().getDrawable(R.drawable.btgame_unselected_pay));
                isZhifubao = true;
                break;
            case R.id.rl_back:
                finish();
                break;
            // Sends the current patType with a method tag; "alipay" matches the check in
            // getListSuccess, and the WeChat answer arrives in getWeixinSuccess.
            case R.id.text_chongzhi:
                if (isZhifubao) {
                    mPresenter.getPay("alipay", patType);
                } else {
                    mPresenter.getWeixinPay("wxpay", patType);
                }
                break;
            // Logged-in users go to the payment record screen; others are sent to login first.
            case R.id.text_jilu:
                if (DataUtil.isLogin(mContext)) {
                    startActivity(GamePayDetailActivity.class);
                } else {
                    startActivity(LoginActivity.class);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Selected amount, 100 until the user chooses; it is 0 while the custom field is blank.
     */
    private int patType=100;
    /**
     * Payment method flag; true selects Alipay and is the starting choice.
     */
    private boolean isZhifubao=true;

    /**
     * js调用java
     */
    public class JsToJava {

        @JavascriptInterface
        public void alipayapp(String response) {
            // The response is used as an Alipay order string only if the Alipay app is installed;
            // otherwise a toast asks the user to install it.
            if (DeviceUtil.checkAliPayInstalled(mContext)) {
                payTask(response);
            } else {
                showShortToast( getString(R.string.yyqxazali));
            }
        }
        @JavascriptInterface
        public void payresult(String response) {

        }
        @JavascriptInterface
        public void logout() {
            // Delegates to logoutUser, which clears data, closes this screen and opens login.
            logoutUser();
        }

        @JavascriptInterface
        public void showToast(String response) {
            // Shows the script-supplied text as a long toast.
            showLongToast(response);
        }

        /**
         * Treats the response as a fully qualified activity class name. If the stored member has a
         * mobile number and the name is BindPhoneActivity, that screen opens directly. Any other
         * name is loaded with Class.forName and started. An unknown class name only prints a stack
         * trace.
         */
        @JavascriptInterface
        public void skipAPPView(String response) {
            try {
                if (!StringUtil.isEmpty(DataUtil.getMemberInfo(mContext).getMobile())&&response.equals("com.cyberia.game.ui.manager.activity.BindPhoneActivity")){
                    startActivity(BindPhoneActivity.class);
                }
                else {
                    Class<?> intentClz = Class.forName(response);
                    Intent intent = new Intent(mContext, intentClz);
                    startActivity(intent);
                }
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }

        }

        @JavascriptInterface
        public void openUrl(String response) {
            // Opens the given string as a VIEW intent, letting the system choose the handler for
            // its URI.
            Intent action = new Intent();
            action.setAction("android.intent.action.VIEW");
            Uri content_url = Uri.parse(response);
            action.setData(content_url);
            startActivity(action);
        }

        @JavascriptInterface
        public void closeView() {
            finish();
        }

        /**
         * Concatenates gameCode, today's date formatted with dateFormatYMD3 and a fixed suffix,
         * then returns the MD5 of that string. The result therefore changes whenever the formatted
         * date changes; the version argument does not affect it.
         */
        @JavascriptInterface
        public String getClientToken(String gameCode, String version) {
            String token = gameCode;
            token += TimeUtil.formatData(TimeUtil.dateFormatYMD3, System.currentTimeMillis());
            token += "YOUR_CLIENT_TOKEN_SALT";
            return Md5Security.getMD5(token);
        }

        @JavascriptInterface
        public void skipNativeView(String params, String content) {
            // The params string selects a native target; content is a game id for "game" and a
            // sub-target for "designationUI". Unmatched values do nothing.
            switch (params) {
                case "monthly_card":
                    // Records a "ClickMonthlycard" analytics event with age, sex, level and
                    // username from Constants, then opens the month-card page under the pay_server
                    // base URL.
                    Map<String, Object> params2 = new HashMap<>();
                    params2.put("age1", String.valueOf(Constants.age));
                    params2.put("sex", Constants.sex);
                    params2.put("level", Constants.level);
                    params2.put("username", Constants.username);
                    MobclickAgent.onEventObject(PayWebActivity02.this, "ClickMonthlycard", params2);
                    AdWebViewActivity.startAction(mContext,getResources().getString(R.string.pay_server)+"home/monthCard/");
                    break;
                case "game":
                    GameDetailActivity.startAction(mContext, (String) content,"");
                    break;
                case "share":
                    WebViewActivity.startAction(mContext, 2);
                    break;
                case "rechargeTransfer":
                    WebViewActivity.startAction(mContext, 1);
                    break;
                // Closes this screen and posts the integer 4 on EventBus for whichever subscriber
                // handles it.
                case "menuCenter":
                    finish();
                    EventBus.getDefault().post(4);
                    break;
                case "avatar":
                    AccountSafeActivity.startAction(mContext);
                    break;
                case "designationUI":
                    // Each known sub-target closes this screen first and then opens a screen or
                    // posts an event. "trade", "discount" and "h5" all post the same integer 5;
                    // unmatched values do nothing.
                    switch ((String) content) {
                        case "openService":
                            finish();
                            HomeKFActivity.startAction(PayWebActivity02.this);

                            break;
                        case "game":
                            finish();
                            GameCenterActivity.startAction(mContext, false);
                            break;
                        case "trade":
                            finish();
                            EventBus.getDefault().post(5);
                            break;
                        case "ranking":
                            finish();
                            HomeRankActivity.startAction(mContext,true,0);
                            break;
                        case "new":
                            finish();
                            HomeRankActivity.startAction(mContext,false,0);
                            break;
                        case "discount":
                            finish();
                            EventBus.getDefault().post(5);
                            break;
                        case "h5":
                            finish();
                            EventBus.getDefault().post(5);
                            break;
                    }
                    break;
            }
        }
    }
}
