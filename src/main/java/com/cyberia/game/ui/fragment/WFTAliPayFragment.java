/*
 * Shows a payment screen whose title comes from the go_alipay_pay string and whose amount field is
 * prefilled from the hosting activity's intent. onCreate reads the role, server, amount, product
 * and callback extras and sets the inherited context. A fragment's onCreate runs before
 * onCreateView, so those values are ready when the view is built. Tapping the pay view calls pay,
 * which shows a loading dialog, fills orderid with a generated trade number on a background
 * thread, and dismisses the dialog when the task finishes. Every resource id except
 * R.string.gploadjiazai is looked up by name through MResource.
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

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.cyberia.game.R;
import com.cyberia.game.util.DialogUtils;
import com.cyberia.game.util.MResource;
import com.cyberia.game.util.ResultCode;
import com.cyberia.game.util.WeChatManager;

import java.util.Random;

/**
 * rootView, context, etMoney and payButton are inherited from BaseFragment and are assigned in
 * onCreate and onCreateView.
 */
public class WFTAliPayFragment extends BaseFragment implements View.OnClickListener {

    private Activity mcActivity;

    private String roleid;
    private String serverid;
    private int charge_money;
    private String productname;
    private String productdesc;
    private String fcallbackurl;
    private String attach;

    /**
     * Written on the AsyncTask worker thread by pay; each tap on the pay view replaces it with a
     * fresh number.
     */
    private String orderid;

    private WeChatManager weChatManager;

    private TextView tv_desc;




    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,

                             Bundle savedInstanceState) {

        // MResource resolves the layout by its resource name, not through an R constant.
        rootView = inflater.inflate(

                MResource.getIdByName(getActivity(), "layout", "maiy_alipay_pay"), null);

        String current_title = context.getString(MResource.getIdByName(context, "string", "go_alipay_pay"));
        tv_desc = (TextView) rootView.findViewById(MResource.getIdByName(context, "id", "tv_desc"));
        etMoney = (EditText) rootView.findViewById(MResource.getIdByName(context, "id", "et_money"));
        payButton = (TextView) rootView.findViewById(MResource.getIdByName(context, "id", "tv_pay"));
        tv_desc.setText(current_title);
        // Concatenating with an empty string turns the int into text, so an intent without a money
        // extra shows "0".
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
        // The application context is kept for string lookups and must be set here, before
        // onCreateView reads it.
        context = getActivity().getApplicationContext();

        mcActivity = getActivity();
        Intent intent = getActivity().getIntent();
        weChatManager = WeChatManager.getInstance(getActivity());
        roleid = intent.getStringExtra("roleid");
        serverid = intent.getStringExtra("serverid");
        // Falls back to 0 when the intent carries no money extra.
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


    private ResultCode debugCode() {
        ResultCode r = new ResultCode();
        r.token_id = "YOUR_TOKEN_ID";
        r.services = "pay.alipay.jspay|pay.alipay.micropay|pay.alipay.native|pay.weixin.app";
        r.orderid = "14874091157540";
        return r;
    }

    /**
     * Returns the current time in milliseconds followed by a four-digit code. nextInt(9999) yields
     * 0 to 9998, the modulo folds 9000..9998 onto 0..998, and adding 1000 gives 1000 to 9999. For
     * example, a draw of 9500 becomes 500, then 1500, so a clock reading of 123 ms yields
     * "1231500".
     */
    private String getOutTradeNo() {
        long time = System.currentTimeMillis();
        int randomCode = new Random().nextInt(9999);

        randomCode %= 9000;
        randomCode += 1000;
        return "" + System.currentTimeMillis() + randomCode;
    }

    private void pay() {

        // The dialog is shown on the calling UI thread before the task starts, and onPostExecute
        // dismisses it back on the UI thread.
        DialogUtils.showDialog(getActivity(), getString(R.string.gploadjiazai));
        new AsyncTask<Void, Void, ResultCode>() {
            @Override
            protected ResultCode doInBackground(Void... params) {
                // Runs off the UI thread; the task returns null, so onPostExecute receives no
                // ResultCode.
                orderid = getOutTradeNo();
                return null;
            }

            @Override
            protected void onPostExecute(ResultCode result) {
                super.onPostExecute(result);
                // A failure while dismissing is printed and swallowed, so it cannot crash the
                // completion callback.
                try {
                    DialogUtils.dismissDialog();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.execute();
    }


    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);

        // Reference comparison: only the exact payButton instance starts a payment.
        if (v == payButton) {
            pay();
        }
        if (v.getId() == etMoney.getId()) {

        }

    }

}
