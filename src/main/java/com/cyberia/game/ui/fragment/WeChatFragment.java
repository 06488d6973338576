/*
 * Offers a payment screen on the shared maiy_alipay_pay layout, titled with the go_wx_pay string
 * and prefilled with the money extra from the hosting activity's intent. A tap on the pay view
 * runs checkWxPay, which requires WeChatManager.isUseful and an installed package before pay
 * starts. pay shows a loading dialog and runs an AsyncTask. In onPostExecute it starts
 * WeChatManager.startWXPlug with result.data when result.code is 1, and otherwise shows an error
 * toast. No trade number is generated in this fragment.
 */
package com.cyberia.game.ui.fragment;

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
import com.cyberia.game.util.DataUtil;
import com.cyberia.game.util.DialogUtils;
import com.cyberia.game.util.MResource;
import com.cyberia.game.util.ResultCode;
import com.cyberia.game.util.WeChatManager;

/**
 * 微信
 */

public class WeChatFragment extends BaseFragment implements View.OnClickListener {


    /**
     * Created in onCreate; checkWxPay and the task callback both depend on it being set.
     */
    private WeChatManager weChatManager;
    private TextView tv_desc;
    private String roleid;
    private String serverid;
    private int charge_money;
    private String productname;
    private String productdesc;
    private String fcallbackurl;
    private String attach;



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(MResource.getIdByName(getActivity(), "layout", "maiy_alipay_pay"), null);
        // etMoney and payButton are inherited from BaseFragment, and context must already hold the
        // application context set in onCreate.
        etMoney = (EditText) rootView.findViewById(MResource.getIdByName(context, "id", "et_money"));
        payButton = (TextView) rootView.findViewById(MResource.getIdByName(context, "id", "tv_pay"));
        tv_desc = (TextView) rootView.findViewById(MResource.getIdByName(context, "id", "tv_desc"));
        tv_desc.setText(context.getString(MResource.getIdByName(context, "string", "go_wx_pay")));
        // Appending an empty string turns the int into text, so a missing money extra shows "0".
        etMoney.setText(charge_money + "");
        etMoney.setOnFocusChangeListener(fc_et_money);
        etMoney.addTextChangedListener(tw_et_money);
        etMoney.setOnClickListener(this);
        payButton.setOnClickListener(this);
        return rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity().getApplicationContext();
        // getInstance receives the activity, while toasts and strings use the application context
        // stored just above.
        weChatManager = WeChatManager.getInstance(getActivity());
        Intent intent = getActivity().getIntent();
        roleid = intent.getStringExtra("roleid");
        serverid = intent.getStringExtra("serverid");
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
     * If isUseful returns false, nothing is shown; if the package is missing, the wx_not_install
     * toast replaces the call to pay.
     */
    private void checkWxPay() {
        if (weChatManager.isUseful(getActivity())) {
            boolean isInstall = DataUtil.isAppInstalled(context, "com.tencent.mm");
            if (isInstall) {
                pay();
            } else {
                Toast toast = Toast.makeText(context, context.getString(MResource.getIdByName(context, "string", "wx_not_install")), Toast.LENGTH_SHORT);
                toast.show();
                VdsAgent.showToast(toast);
            }
        }
    }

    private void pay() {

        // The dialog text comes from the loading string, resolved by name.
        DialogUtils.showDialog(getActivity(), context.getString(MResource.getIdByName(context, "string", "loading")));
        new AsyncTask<Void, Void, ResultCode>() {
            @Override
            protected ResultCode doInBackground(Void... params) {
                // Nothing is fetched here, so null is delivered to onPostExecute.
                return null;
            }

            @Override
            protected void onPostExecute(final ResultCode result) {
                super.onPostExecute(result);
                try {
                    DialogUtils.dismissDialog();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The plug-in starts only for a non-null result whose code equals 1; any other
                // code is handled as a failure.
                if (result != null && result.code == 1) {
                    weChatManager.startWXPlug(getActivity(), result.data);
                } else {
                    String msg;
                    // Because doInBackground returns null, this branch is taken and the
                    // server_error string is shown; a non-null failing result would show its own
                    // msg instead.
                    if (result == null) {
                        msg = context.getString(MResource.getIdByName(context, "string", "server_error"));
                    } else {
                        msg = result.msg;
                    }
                    Toast toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
                    toast.show();
                    VdsAgent.showToast(toast);
                }
            }
        }.execute();
    }


    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
            // Taps on the amount field return before the pay check; this method compares ids
            // rather than view references.
            if (v.getId() == etMoney.getId()) {
            return;
        }
        if (v.getId() == payButton.getId()) {
            checkWxPay();
        }
    }


}
