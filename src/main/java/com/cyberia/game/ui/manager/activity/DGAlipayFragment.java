/*
 * Runs one Alipay payment for an amount and product taken from the host activity's intent, reports
 * the outcome, then closes that activity. A tap on the pay button calls pay(), which makes an
 * order number on a background task. On a success code, pay() reads the stored "dgpayway" JSON and
 * hands its PRIVATE key to payTask(). payTask() builds the quoted key=value order string from that
 * JSON and the intent fields, signs it, and runs the SDK's PayTask on a pool thread. The raw
 * result comes back through the Handler, which parses it, sets ChargeView.ischarge and calls
 * ChargeActivity.paymentListener before finishing the activity.
 */
package com.cyberia.game.ui.manager.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.cyberia.game.R;
import com.cyberia.game.ui.fragment.BaseFragment;
import com.cyberia.game.util.DialogUtils;
import com.cyberia.game.util.MResource;
import com.cyberia.game.util.PaymentCallbackInfo;
import com.cyberia.game.util.PaymentErrorMsg;
import com.cyberia.game.util.ResultCode;
import com.cyberia.game.util.Rsa;
import com.cyberia.game.util.SaveUserInfoManager;
import com.cyberia.game.util.ThreadPoolManager;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 第三方支付
 */
public class DGAlipayFragment extends BaseFragment implements View.OnClickListener {
    private static final String TAG = "ZifubaoFragment";
    /**
     * Marks the pay-result message that the pool thread posts to handler; handleMessage ignores
     * every other what value.
     */
    private static final int RQF_PAY = 1000;

    private Activity mcActivity;
    /**
     * Payment config parsed from the stored "dgpayway" entry. getNewOrderInfo reads
     * DEFAULT_PARTNER, URL_NOTIFY_URL and DEFAULT_SELLER from it, so it must be assigned before
     * payTask runs, as onPostExecute does.
     */
    private JSONObject payDate;
    private String orderid;//订单号
    private int charge_money;//充值金额
    private String fcallbackurl;//回调地址
    private String productname;
    private String productdesc;
    private String attach;
    private String roleid;
    private String serverid;

    private TextView tv_desc;

    /**
     * Created without an explicit Looper, so it delivers on the looper of the thread that
     * constructs the fragment; this is how the result from the pool thread in payTask reaches code
     * that touches toasts, resources and the activity.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == RQF_PAY) {
                String resultString = (String) msg.obj;
                if (resultString != null) {
                    // The result is expected as semicolon-separated parts whose values sit inside
                    // braces. A string with fewer than two parts, or with no braces, throws here,
                    // and a non-numeric first value throws in parseInt.
                    String[] resArray = resultString.split(";");
					// Takes the text between the first "{" and the last "}" of the first part; for
					// "resultStatus={9000};memo={done}" this gives "9000", parsed to 9000, while
					// bString becomes "done".
					String aString = resArray[0].substring(resArray[0].indexOf("{") + 1, resArray[0].lastIndexOf("}"));
                    int resultCode = Integer.parseInt(aString);
					String bString = resArray[1].substring(resArray[1].indexOf("{") + 1, resArray[1].lastIndexOf("}"));

                    // Only status 9000 counts as success; every other code goes to paymentError
                    // with the parsed code and message.
                    if (resultCode == 9000) {//支付成功
                        ChargeView.ischarge = true;
						PaymentCallbackInfo info = new PaymentCallbackInfo();
                        info.money = charge_money;
                        info.msg = bString;
                        // paymentListener is a static on ChargeActivity and is dereferenced
                        // without a null check, so it must be set before a payment result arrives.
                        ChargeActivity.paymentListener.paymentSuccess(info);
                    } else {
                        ChargeView.ischarge = false;
						PaymentErrorMsg msg1 = new PaymentErrorMsg();
                        msg1.code = resultCode;
                        msg1.msg = bString;
                        msg1.money = charge_money;
                        ChargeActivity.paymentListener.paymentError(msg1);
                    }
                } else {
                    // A null result from the SDK is reported as an error with the fixed code
                    // 88888888 and a local message string.
                    ChargeView.ischarge = false;
					PaymentErrorMsg msg1 = new PaymentErrorMsg();
                    msg1.code = 88888888;
                    msg1.msg = getString(R.string.yywfpb);
                    msg1.money = charge_money;
                    ChargeActivity.paymentListener.paymentError(msg1);

                }
                // Finishes the host activity on every path, so one fragment instance handles
                // exactly one payment attempt.
                mcActivity.finish();
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // context and the view fields used below are inherited from BaseFragment; the application
        // context is kept for resource lookups and toasts.
        context = getActivity().getApplicationContext();
        mcActivity = getActivity();
        Intent intent = getActivity().getIntent();
        roleid = intent.getStringExtra("roleid");
        serverid = intent.getStringExtra("serverid");
        // Amount taken from the "money" extra, 0 when absent; it is both shown in etMoney and sent
        // as total_fee.
        charge_money = intent.getIntExtra("money", 0);
        productname = intent.getStringExtra("productname");
        productdesc = intent.getStringExtra("productdesc");
        fcallbackurl = intent.getStringExtra("fcallbackurl");
        attach = intent.getStringExtra("attach");

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout and view ids are looked up by name at runtime through MResource rather than
        // through generated R ids.
        contentView = inflater.inflate(MResource.getIdByName(getActivity(), "layout", "maiy_alipay_pay"), null);
        etMoney = (EditText) contentView.findViewById(MResource.getIdByName(context, "id", "et_money"));
        payButton = (TextView) contentView.findViewById(MResource.getIdByName(context, "id", "tv_pay"));
		tv_desc = (TextView) contentView.findViewById(MResource.getIdByName(context, "id", "tv_desc"));
		tv_desc.setText(getString(R.string.yyqzfbfk));
        etMoney.setText("" + charge_money);
        etMoney.setOnFocusChangeListener(fc_et_money);
        etMoney.addTextChangedListener(tw_et_money);
        etMoney.setOnClickListener(this);
        payButton.setOnClickListener(this);
        return contentView;
    }


    @Override
    @Instrumented
    public void onClick(View v) {
        // Forwards the click to the VdsAgent analytics hook before any handling; a click on
        // etMoney does nothing further.
        VdsAgent.onClick(this, v);
        if (v.getId() == etMoney.getId()) {
        } else if (v.getId() == payButton.getId()) {
            pay();
        }
    }

    /**
     * 监听充值金额变化
     */
    private View.OnFocusChangeListener fc_et_money = new View.OnFocusChangeListener() {
        @Override
        @Instrumented
        public void onFocusChange(View v, boolean hasFocus) {
            VdsAgent.onFocusChange(this, v, hasFocus);
        }
    };

    private TextWatcher tw_et_money = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    /**
     * Shows a progress dialog and creates the order number off the main thread. Then, on the main
     * thread, it dismisses the dialog and either starts the Alipay flow or shows a toast.
     */
    public void pay() {
        DialogUtils.showDialog(getActivity(), getString(R.string.yyzznljz));
        new AsyncTask<Void, Void, ResultCode>() {
            @Override
            protected ResultCode doInBackground(Void... params) {
                // orderid is written on the background thread and read later by getNewOrderInfo;
                // AsyncTask runs onPostExecute only after doInBackground finishes, so the value is
                // in place there.
                orderid = getOutTradeNo();
                return null;
            }

            @Override
            protected void onPostExecute(ResultCode resultCode) {
                super.onPostExecute(resultCode);
                try {
                    DialogUtils.dismissDialog();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Only a non-null ResultCode with code 1 leads on to payment; null shows the
                // generic service-error string and any other code shows its own msg.
                if (resultCode != null && resultCode.code == 1) {
                    // If no "dgpayway" entry is stored, nothing further happens after the dialog
                    // closes.
                    if (SaveUserInfoManager.getInstance(mcActivity).get("dgpayway") != null) {
                        try {
                            // Malformed JSON or a missing PRIVATE key lands in the catch below and
                            // shows the service-error toast instead of paying.
                            payDate = new JSONObject(SaveUserInfoManager.getInstance(mcActivity).get("dgpayway"));
                            payTask(payDate.getString("PRIVATE"));
                        } catch (JSONException e) {
                            e.printStackTrace();
							Toast toast=Toast.makeText(context, getString(R.string.yyfwdyc), Toast.LENGTH_SHORT);
                            toast.show();
                            VdsAgent.showToast(toast);
                        }
                    }
                } else {
                    String msg = "";
                    if (resultCode == null) {
                        msg = getString(R.string.yyfwdyc);
                    } else {
                        msg = resultCode.msg;
                    }
					Toast toast=Toast.makeText(context, msg, Toast.LENGTH_SHORT);
                    toast.show();
                    VdsAgent.showToast(toast);
                }

            }
        }.execute();

    }


    /**
     * create the order info. 创建订单信息
     */
    private String getNewOrderInfo() throws UnsupportedEncodingException {
        // Builds the order as key="value" pairs joined by &. Each separator appended, such as
        // "\"&out_trade_no=\"", first closes the previous value's quote and then opens the next
        // one, and the final append closes the last value.
        StringBuilder sb = new StringBuilder();
        // 签约合作者身份ID
        sb.append("partner=\"");
        try {
            // A missing config key is only logged, which leaves that value empty in the order
            // string rather than aborting.
            sb.append(payDate.getString("DEFAULT_PARTNER"));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // 订单号
        sb.append("\"&out_trade_no=\"");
        sb.append(orderid);

        // 设置商品信息(3)
        sb.append("\"&subject=\"");
        // productname and productdesc are Uri-decoded before going into the subject and body
        // values.
        sb.append(Uri.decode(productname));

        // 设置商品详情(4)
        sb.append("\"&body=\"");
        sb.append(Uri.decode(productdesc));

        // 设置商品金额
        sb.append("\"&total_fee=\"");
        // total_fee is the integer charge_money as text; for example, 6 gives total_fee="6".
        sb.append(charge_money);

        // 设置服务器异步通知页面地址(5)
        sb.append("\"&notify_url=\"");
        try {
            // The notify URL is URL-encoded as UTF-8 so that its own & and = characters cannot
            // break the pair format.
            sb.append(URLEncoder.encode(payDate.getString("URL_NOTIFY_URL"), "UTF-8"));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // 服务接口名称， 固定值(6)
        sb.append("\"&service=\"mobile.securitypay.pay");

        // 参数编码， 固定值(7)
        sb.append("\"&_input_charset=\"UTF-8");

        // 设置支付类型，固定值(8)
        sb.append("\"&payment_type=\"1");

        // 设置卖家ID
        sb.append("\"&seller_id=\"");
        try {
            sb.append(payDate.getString("DEFAULT_SELLER"));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // 设置未付款交易的超时时间
        sb.append("\"&it_b_pay=\"1m");

        sb.append("\"");
        return sb.toString();
    }

    /**
     * get the out_trade_no for an order. 获取订单号，必须唯一
     */
    private String getOutTradeNo() {

        Random r = new Random();
        // nextInt(9999) gives 0..9998, the modulo folds that to 0..8999, and adding 1000 yields
        // four digits in 1000..9999; for example, 9500 % 9000 + 1000 = 1500.
        int rint = r.nextInt(9999) % 9000 + 1000;// 四位随机数
        StringBuilder sBuilder = new StringBuilder();
        sBuilder.append("");
        // The order number is the millisecond clock followed by the four random digits, so
        // uniqueness rests on the clock plus those digits.
        sBuilder.append(System.currentTimeMillis());
        sBuilder.append("");
        sBuilder.append(rint);
        return sBuilder.toString();

    }

    /**
     * sign type
     */
    private String getSignType() {
        // Appended after the signature so the receiver knows the signature algorithm; it is not
        // part of the signed text.
        String getSignType = "sign_type=\"RSA\"";
        return getSignType;
    }

    private void init_btn_charge_color(String shuzi) {
        String color_key = null;
        if (TextUtils.isEmpty(shuzi) || "".equals(shuzi)) {
            color_key = "btn_charge_gray";
            payButton.setBackgroundColor(context.getResources().getColor(MResource.getIdByName(context, "color", color_key)));
        } else {
            int color_int = Integer.parseInt(shuzi);
            if (color_int == 0) {
                color_key = "btn_charge_gray";
            } else {
                color_key = "btn_charge_green";
            }
            payButton.setBackgroundColor(context.getResources().getColor(MResource.getIdByName(context, "color", color_key)));
        }
    }

    /**
     * 支付任务
     */
    private void payTask(String rsa) {
        try {

            // 创建订单信息
            String orderInfo = getNewOrderInfo();

            // 对订单做RSA 签名
            String sign = Rsa.sign(orderInfo, rsa);
            // The signature is URL-encoded with the platform default charset before being quoted
            // in. The sign and sign_type pairs are added after signing, so the signature does not
            // cover them.
            sign = URLEncoder.encode(sign);

            // 完整的符合支付宝参数规范的订单信息
            orderInfo += "&sign=\"" + sign + "\"&" + getSignType();
            final String finalOrderInfo = orderInfo;
            // PayTask.pay blocks until the user leaves the Alipay flow, so it runs on a pool
            // thread and only the result string is handed back.
            ThreadPoolManager.getInstance().addTask(new Runnable() {
                @Override
                public void run() {
                    PayTask alipay = new PayTask(getActivity());
                    String result = alipay.pay(finalOrderInfo, false);

                    Message msg = new Message();
                    msg.what = RQF_PAY;
                    msg.obj = result;
                    // Posts to handler so that parsing, the listener callbacks and finish() run on
                    // the handler's thread rather than the pool thread.
                    handler.sendMessage(msg);

                }
            });
        } catch (Exception e) {
            // Any failure while building or signing the order, including an unusable key, is shown
            // as a toast with the exception text; the activity stays open and no listener is
            // called.
            e.printStackTrace();
			Toast toast=Toast.makeText(context, getString(R.string.yyzfsb) + e, Toast.LENGTH_SHORT);
            toast.show();
            VdsAgent.showToast(toast);
        }

    }


}
