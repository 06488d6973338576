/*
 * Runs an Alipay payment off the main thread and turns the SDK's answer into a success or error
 * report. The pay data first goes to the SDK's link interception. When the SDK does not take it,
 * the same data is paid as an order string and handled by the inherited result handling. Either
 * way the result is posted through mainHandler before any reporting, so reportSuccess and
 * reportError run on that handler's thread.
 */
package com.cyberia.game.ui.manager.activity;

import android.app.Activity;

import com.alipay.sdk.app.H5PayCallback;
import com.alipay.sdk.app.PayTask;
import com.alipay.sdk.util.H5PayResultModel;
import com.cyberia.game.R;
import com.cyberia.game.ui.fragment.AlipayFragment;
import com.cyberia.game.util.ThreadPoolManager;

/**
 * Charge screen page for Alipay channels without a channel configuration: the order's pay data is
 * an Alipay H5 pay link, given to the SDK's link interception; data that is not such a link goes
 * to the SDK as an order string, as in AlipayFragment. Only the SDK's "9000" counts as paid.
 */
public class AlipayNewFragment extends AlipayFragment {

    @Override
    protected void startAlipay(final String payData) {
        // Taken before queuing, while the fragment is attached; a detached fragment starts no
        // payment and reports nothing.
        final Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        ThreadPoolManager.getInstance().addTask(new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(activity);
                boolean intercepted = alipay.payInterceptorWithUrl(payData, true, new H5PayCallback() {
                    @Override
                    public void onPayResult(final H5PayResultModel result) {
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                onH5Result(result);
                            }
                        });
                    }
                });
                // pay blocks until the payment ends, which is why the whole task runs on the
                // thread pool rather than the main thread.
                if (!intercepted) {
                    final String result = alipay.pay(payData, true);
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            onAlipayResult(result);
                        }
                    });
                }
            }
        });
    }

    private void onH5Result(H5PayResultModel result) {
        if (result == null) {
            reportError(CODE_NO_RESULT, context.getString(R.string.yywfpb));
        } else if (STATUS_PAID.equals(result.getResultCode())) {
            reportSuccess(context.getString(R.string.yyzfcg));
        } else {
            int code;
            try {
                // A non-numeric or null code, such as "abc", makes parseInt throw and is reported
                // as CODE_NO_RESULT; "6001" is reported as 6001.
                code = Integer.parseInt(result.getResultCode());
            } catch (NumberFormatException e) {
                code = CODE_NO_RESULT;
            }
            reportError(code, context.getString(R.string.yyzfsb));
        }
    }
}
