/*
 * Shows the shared amount-entry layout, titled with the go_wx_pay string and prefilled from the
 * intent extras read in onCreate. Tapping the pay view goes through checkWxPay, which continues
 * only when WeChatManager.isUseful passes and DataUtil.isAppInstalled finds the checked package;
 * if the package is missing it shows the wx_not_install toast. pay then shows a loading dialog and
 * generates a trade number into orderid on a background thread. On completion it dismisses the
 * dialog and passes a non-null result's token_id to WeChatManager.startWXPlug. weChatManager and
 * mcActivity are captured in onCreate and used later from the task callback.
 */
package com.cyberia.game.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.cyberia.game.R;
import com.cyberia.game.util.DataUtil;
import com.cyberia.game.util.DialogUtils;
import com.cyberia.game.util.MResource;
import com.cyberia.game.util.ResultCode;
import com.cyberia.game.util.WeChatManager;

import java.util.Random;

/**
 * Relies on BaseFragment for the rootView, context, etMoney and payButton fields used below.
 */
public class WFTWXPayFragment extends BaseFragment implements View.OnClickListener {
    private Activity mcActivity;

    private String roleid;
    private String serverid;
    private int charge_money;
    private String productname;
    private String productdesc;
    private String fcallbackurl;
    private String attach;

    private String orderid;

    private WeChatManager weChatManager;

    private TextView tv_desc;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,

                             Bundle savedInstanceState) {

        // Reuses the maiy_alipay_pay layout; only the title string differs from WFTAliPayFragment.
        rootView = inflater.inflate(

                MResource.getIdByName(getActivity(), "layout", "maiy_alipay_pay"), null);

        String current_title = context.getString(MResource.getIdByName(context, "string", "go_wx_pay"));
        tv_desc = (TextView) rootView.findViewById(MResource.getIdByName(context, "id", "tv_desc"));
        etMoney = (EditText) rootView.findViewById(MResource.getIdByName(context, "id", "et_money"));
        payButton = (TextView) rootView.findViewById(MResource.getIdByName(context, "id", "tv_pay"));
        tv_desc.setText(current_title);
        etMoney.setText("" + charge_money);
        etMoney.setOnFocusChangeListener(fc_et_money);
        etMoney.addTextChangedListener(tw_et_money);
        etMoney.setOnClickListener(this);
        payButton.setOnClickListener(this);
        return rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be set before onCreateView, which the fragment lifecycle runs after onCreate; this
        // context is used for strings and toasts.
        context = getActivity().getApplicationContext();

        mcActivity = getActivity();
        Intent intent = getActivity().getIntent();
        // Obtained once per fragment and reused by both checkWxPay and pay.
        weChatManager = WeChatManager.getInstance(getActivity());
        roleid = intent.getStringExtra("roleid");
        serverid = intent.getStringExtra("serverid");
        // Falls back to 0 when the money extra is absent, which the amount field then shows as
        // "0".
        charge_money = intent.getIntExtra("money", 0);

        productname = intent.getStringExtra("productname");
        productdesc = intent.getStringExtra("productdesc");
        fcallbackurl = intent.getStringExtra("fcallbackurl");
        attach = intent.getStringExtra("attach");

    }

    private View.OnFocusChangeListener fc_et_money = new View.OnFocusChangeListener() {

        @Override
        @Instrumented
        public void onFocusChange(View v, boolean hasFocus) {
            VdsAgent.onFocusChange(this, v, hasFocus);
        }
    };


    private TextWatcher tw_et_money = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    /**
     * Two gates in order. If isUseful returns false, nothing happens and no message appears. If it
     * passes but the package is not installed, a short toast is shown instead of calling pay.
     */
    private void checkWxPay() {
        if (weChatManager.isUseful(getActivity())) {
            boolean isInstall = DataUtil.isAppInstalled(context, "com.tencent.mm");
            if (isInstall) {
                pay();
            } else {
                Toast toast = Toast.makeText(context, context.getString(MResource.getIdByName(context, "string", "wx_not_install")), Toast.LENGTH_SHORT);
                toast.show();
                // Called after show so that VdsAgent also records the toast.
                VdsAgent.showToast(toast);
            }
        }
    }

    private ResultCode debugCode() {
        ResultCode r = new ResultCode();
        r.token_id = "YOUR_TOKEN_ID";
        r.services = "pay.alipay.jspay|pay.alipay.micropay|pay.alipay.native|pay.weixin.app";
        r.orderid = "14874091157540";
        return r;
    }

    /**
     * Concatenates the current milliseconds with a code in 1000..9999. nextInt(9999) gives
     * 0..9998, the modulo folds the top values down, and 1000 is added. For example, a draw of 42
     * stays 42 and becomes 1042, so a clock reading of 77 ms gives "771042".
     */
    private String getOutTradeNo() {
        long time = System.currentTimeMillis();
        int randomCode = new Random().nextInt(9999);

        randomCode %= 9000;
        randomCode += 1000;
        return "" + System.currentTimeMillis() + randomCode;
    }

    private void pay() {

        DialogUtils.showDialog(getActivity(), getString(R.string.gploadjiazai));
        new AsyncTask<Void, Void, ResultCode>() {
            @Override
            protected ResultCode doInBackground(Void... params) {
                // Assigned on the worker thread; the task itself yields null to onPostExecute.
                orderid = getOutTradeNo();
                return null;
            }

            @Override
            protected void onPostExecute(final ResultCode result) {
                super.onPostExecute(result);
                // Dismissal errors are printed and swallowed so the result check below still runs.
                try {
                    DialogUtils.dismissDialog();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // result is the null from doInBackground here, so the plug-in is started only when
                // a result exists.
                if (result != null) {
                    weChatManager.startWXPlug(mcActivity, result.token_id);
                }
            }
        }.execute();
    }


    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);

        // Only taps on the exact payButton instance reach checkWxPay.
        if (v == payButton) {
            checkWxPay();
        }
        if (v.getId() == etMoney.getId()) {

        }

    }
}
