/*
 * Reads a whole-yuan amount from the field, posts it with the member id to get an order, then runs
 * the blocking Alipay SDK call on a pool thread and parses its answer back on the main thread.
 * Either outcome sets the static ChargeView.ischarge flag, goes to the static
 * ChargeActivity.paymentListener when one is set, is toasted, and finishes the activity. A failed
 * order request, by contrast, only toasts and leaves the page open.
 */
package com.cyberia.game.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.cyberia.common.basebean.BaseResponse;
import com.cyberia.common.baserx.RxManager;
import com.cyberia.common.commonutils.ToastUitl;
import com.cyberia.game.R;
import com.cyberia.game.api.Api;
import com.cyberia.game.api.RxSubscriber;
import com.cyberia.game.ui.manager.activity.ChargeActivity;
import com.cyberia.game.ui.manager.activity.ChargeView;
import com.cyberia.game.ui.manager.activity.adapter.PayAipayWebBean;
import com.cyberia.game.util.DataUtil;
import com.cyberia.game.util.MResource;
import com.cyberia.game.util.PaymentCallbackInfo;
import com.cyberia.game.util.PaymentErrorMsg;
import com.cyberia.game.util.ThreadPoolManager;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Charge screen page for Alipay: creates the order on the server (v3/user/pay/order, pay_type
 * "alipay"), hands its pay data to the Alipay SDK and reports the SDK's answer to
 * ChargeActivity.paymentListener. Only the SDK's "9000" counts as paid.
 */
public class AlipayFragment extends BaseFragment implements View.OnClickListener {

    /** Alipay's result status for a paid order. */
    protected static final String STATUS_PAID = "9000";
    /** Code reported when the SDK gave no answer. */
    protected static final int CODE_NO_RESULT = 88888888;

    /**
     * Amount in yuan, seeded from the Intent's "money" extra and overwritten with the checked
     * field value on each pay tap, so reports carry the amount actually ordered.
     */
    protected int charge_money;
    private TextView tv_desc;
    private final RxManager rxManager = new RxManager();
    /**
     * Bound to the main looper so the SDK's answer is handled where toasts, the listener call and
     * finish run.
     */
    protected final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getActivity() is non-null here because onCreate runs after the fragment is attached.
        context = getActivity().getApplicationContext();
        Intent intent = getActivity().getIntent();
        // Defaults to 0 when the extra is missing; the field then shows "0" and a tap is rejected
        // until the user types an amount.
        charge_money = intent.getIntExtra("money", 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Layout and view ids are looked up by name through MResource rather than R, so these
        // resource names must exist in the package.
        rootView = inflater.inflate(MResource.getIdByName(getActivity(), "layout", "maiy_alipay_pay"), null);
        etMoney = (EditText) rootView.findViewById(MResource.getIdByName(context, "id", "et_money"));
        payButton = (TextView) rootView.findViewById(MResource.getIdByName(context, "id", "tv_pay"));
        tv_desc = (TextView) rootView.findViewById(MResource.getIdByName(context, "id", "tv_desc"));
        tv_desc.setText(context.getString(MResource.getIdByName(context, "string", "go_alipay_pay")));
        etMoney.setText("" + charge_money);
        payButton.setOnClickListener(this);
        return rootView;
    }

    @Override
    public void onDestroy() {
        rxManager.clear();
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        if (v == payButton) {
            pay();
        }
    }

    private void pay() {
        int amount = readAmount();
        // Covers 0 and everything readAmount refuses; no request is sent and the field is left as
        // typed.
        if (amount <= 0) {
            ToastUitl.showShort(R.string.area8_pay_amount_empty);
            return;
        }
        // Stored before the request so the later success or error report carries this amount even
        // if the field changes meanwhile.
        charge_money = amount;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("member_id", DataUtil.getUserId(context));
            jsonObject.put("pay_type", "alipay");
            jsonObject.put("amount", amount);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The body looks like {"member_id":<id>,"pay_type":"alipay","amount":50} for an entry of
        // 50.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                jsonObject.toString());
        rxManager.addSubscription(Api.getDefault().getPayMarket(body),
                new RxSubscriber<BaseResponse<PayAipayWebBean>>(getActivity(), true) {
                    @Override
                    protected void _onNext(BaseResponse<PayAipayWebBean> response) {
                        PayAipayWebBean bean = response.data;
                        // Any missing level (data, pay data or an empty pay string) stops here
                        // with a toast; the listener is not told and the screen stays open.
                        if (bean == null || bean.getPayData() == null
                                || TextUtils.isEmpty(bean.getPayData().getZfbPayUrl())) {
                            ToastUitl.showShort(R.string.yyfwdyc);
                            return;
                        }
                        startAlipay(bean.getPayData().getZfbPayUrl());
                    }

                    @Override
                    protected void _onError(String msg) {
                        // Only the message is shown; ischarge and the listener are untouched and
                        // the page stays open, so the user can tap again.
                        ToastUitl.showShort(msg);
                    }
                });
    }

    private int readAmount() {
        String text = etMoney.getText().toString().trim();
        // Accepts 1 to 7 ASCII digits, so the largest value, 9999999, fits an int; "050" parses to
        // 50, while "12.5", "-3" or "" give 0.
        if (!text.matches("[0-9]{1,7}")) {
            return 0;
        }
        return Integer.parseInt(text);
    }

    /**
     * Hands the order's pay data to the Alipay SDK (on a worker thread, it blocks) and reports its
     * answer.
     */
    protected void startAlipay(final String payData) {
        // Read before queuing because getActivity returns null once the fragment is detached; with
        // no activity the SDK is not started and nothing is reported.
        final Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        ThreadPoolManager.getInstance().addTask(new Runnable() {
            @Override
            public void run() {
                // PayTask.pay blocks until the Alipay flow ends, which is why this runs on a pool
                // thread and never on the main thread.
                PayTask alipay = new PayTask(activity);
                final String result = alipay.pay(payData, true);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        onAlipayResult(result);
                    }
                });
            }
        });
    }

    /**
     * Reads the SDK's answer ("resultStatus={..};memo={..};result={..}").
     */
    protected void onAlipayResult(String result) {
        // No answer at all is reported as a failure with CODE_NO_RESULT and a resource text.
        if (result == null) {
            reportError(CODE_NO_RESULT, context.getString(R.string.yywfpb));
            return;
        }
        // For "resultStatus={9000};memo={};result={...}" status is "9000" and memo is "", so the
        // success text comes from resources.
        String status = field(result, "resultStatus");
        String memo = field(result, "memo");
        if (STATUS_PAID.equals(status)) {
            reportSuccess(TextUtils.isEmpty(memo) ? context.getString(R.string.yyzfcg) : memo);
        } else {
            int code;
            try {
                // A status such as "6001" becomes code 6001; an empty or non-numeric status falls
                // back to CODE_NO_RESULT.
                code = Integer.parseInt(status);
            } catch (NumberFormatException e) {
                code = CODE_NO_RESULT;
            }
            reportError(code, TextUtils.isEmpty(memo) ? context.getString(R.string.yyzfsb) : memo);
        }
    }

    /**
     * Returns the text between name={ and the next }, or "" when either is absent; e.g. "memo" in
     * "resultStatus={4000};memo={fail}" yields "fail", and a value containing } is cut there.
     */
    private static String field(String result, String name) {
        int start = result.indexOf(name + "={");
        if (start < 0) {
            return "";
        }
        // Skips the name plus the two characters "={", e.g. 12 + 2 = 14 for "resultStatus".
        start += name.length() + 2;
        int end = result.indexOf("}", start);
        return end < 0 ? "" : result.substring(start, end);
    }

    protected void reportSuccess(String msg) {
        // Set before the listener runs, so code reading the static flag inside paymentSuccess
        // already sees true.
        ChargeView.ischarge = true;
        // With no listener registered the outcome is only toasted and the screen closed.
        if (ChargeActivity.paymentListener != null) {
            PaymentCallbackInfo info = new PaymentCallbackInfo();
            info.money = charge_money;
            info.msg = msg;
            ChargeActivity.paymentListener.paymentSuccess(info);
        }
        ToastUitl.showShort(msg);
        // Both outcomes finish the activity, so after the SDK answers a retry needs a new screen.
        closeScreen();
    }

    protected void reportError(int code, String msg) {
        ChargeView.ischarge = false;
        if (ChargeActivity.paymentListener != null) {
            PaymentErrorMsg error = new PaymentErrorMsg();
            error.code = code;
            error.msg = msg;
            error.money = charge_money;
            ChargeActivity.paymentListener.paymentError(error);
        }
        ToastUitl.showShort(msg);
        closeScreen();
    }

    /**
     * getActivity is null once the fragment has detached, e.g. if the SDK answers after the user
     * left, and finish is then skipped.
     */
    private void closeScreen() {
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }
}
