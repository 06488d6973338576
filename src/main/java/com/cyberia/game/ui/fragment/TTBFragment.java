/*
 * Shows a payment screen in the app's own coin. onCreate reads the order details from the host
 * activity's intent. onCreateView inflates the layout by name and fills in the current balance,
 * the amount converted at the service's rate, and a rate hint. Taps on the amount field, pay
 * button and refresh label are only reported to VdsAgent. init_btn_charge_color parses digit-only
 * input into charge_money and colours the pay button, and showDialog builds a blocking contact
 * dialog whose confirm button closes the host activity.
 */
package com.cyberia.game.ui.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.cyberia.game.R;
import com.cyberia.game.util.MResource;
import com.cyberia.game.util.MaiyAppService;

public class TTBFragment extends BaseFragment implements View.OnClickListener {

	private TextView tv_ttb_tip;
	private TextView tv_ttb_rest;

	private TextView tv_refresh;
	private Dialog dialog;
	private long lasttime = 0;
	private int count = 1;

	private String roleid;
	private String serverid;
	private int charge_money;
	private String productname;
	private String productdesc;
	private String fcallbackurl;
	private String attach;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = getActivity().getApplicationContext();

		Intent it = this.getActivity().getIntent();
		// 获取产品信息
		roleid = it.getStringExtra("roleid");
		serverid = it.getStringExtra("serverid");
		// Defaults to 0 when the extra is absent, which makes the converted amount 0 too.
		charge_money = it.getIntExtra("money", 0);
		productname = it.getStringExtra("productname");
		productdesc = it.getStringExtra("productdesc");
		fcallbackurl = it.getStringExtra("fcallbackurl");
		attach = it.getStringExtra("attach");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		int layid = MResource.getIdByName(getActivity(), "layout", "maiy_ttb_pay");
		rootView = inflater.inflate(layid, null);

		etMoney = (EditText) rootView.findViewById(MResource.getIdByName(context, "id", "et_money"));
		payButton = (TextView) rootView.findViewById(MResource.getIdByName(context, "id", "tv_pay"));
		tv_refresh = (TextView) rootView.findViewById(MResource.getIdByName(context, "id", "tv_refresh"));
		tv_ttb_rest = (TextView) rootView.findViewById(MResource.getIdByName(context, "id", "tv_ttb_rest"));
		tv_ttb_tip = (TextView) rootView.findViewById(MResource.getIdByName(context, "id", "tv_ttb_tip"));

		// Balance and rate are read from static fields of MaiyAppService when the view is
		// inflated, and nothing in this class updates them afterwards.
		tv_ttb_rest.setText((MaiyAppService.ttb) + "");
		// The shown amount is in coins, charge_money times ttbrate; for example, a charge of 6 at
		// a rate of 10 gives 60.
		etMoney.setText(charge_money * MaiyAppService.ttbrate + "");
		tv_ttb_tip.setText(getString(R.string.gponeCNY) + MaiyAppService.ttbrate+getString(R.string.gpyoubi));

		etMoney.setOnFocusChangeListener(fc_et_money);
		etMoney.addTextChangedListener(tw_et_money);
		etMoney.setOnClickListener(this);
		payButton.setOnClickListener(this);
		tv_refresh.setOnClickListener(this);

		return rootView;
	}

	private void init_btn_charge_color(String string) {
		// Only a string of ASCII digits updates charge_money; anything else, including a sign or
		// spaces, keeps the old amount and greys the button. Digits beyond the int range make
		// parseInt throw.
		if (!TextUtils.isEmpty(string) && !"".equals(string) && string.matches("[0-9]+")) {
			charge_money = Integer.parseInt(string);
			// A parsed 0 greys the button and any positive amount turns it green; both colours are
			// resolved by resource name.
			payButton.setBackgroundColor(context.getResources().getColor(MResource.getIdByName(context, "color",
					charge_money == 0 ? "btn_charge_gray" : "btn_charge_green")));
		} else {
			payButton.setBackgroundColor(context.getResources()
					.getColor(MResource.getIdByName(context, "color", "btn_charge_gray")));
		}
	}

	private View.OnFocusChangeListener fc_et_money = new View.OnFocusChangeListener() {

		// 输入框获得焦点时
		@Override
		@Instrumented
		public void onFocusChange(View v, boolean hasFocus) {
			VdsAgent.onFocusChange(this, v, hasFocus);
		}
	};
	private TextWatcher tw_et_money = new TextWatcher() {

		// 文本变化时
		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
		}

		// 在文本变化前
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}

		// 在文本变化后
		@Override
		public void afterTextChanged(Editable s) {

		}
	};
	
	private void showDialog(String qq) {

		// The dialog cannot be dismissed by back or an outside touch, so the confirm button is the
		// only way out, and it also finishes the activity.
		dialog = new Dialog(getActivity(), MResource.getIdByName(getActivity(), "style", "customDialog"));
		dialog.setCancelable(false);
		dialog.setCanceledOnTouchOutside(false);
		View view = LayoutInflater.from(getActivity())
				.inflate(MResource.getIdByName(getActivity(), "layout", "maiy_tell_service"), null);
		// The shared service layout is reused with the tip, phone and both order id rows hidden,
		// leaving only the passed qq text; each hide is also reported to VdsAgent.
		View tv_tip = view.findViewById(MResource.getIdByName(getActivity(), "id", "tv_tip"));
		tv_tip.setVisibility(View.GONE);
		VdsAgent.onSetViewVisibility(tv_tip, View.GONE);

		TextView tv_qq = (TextView) view.findViewById(MResource.getIdByName(getActivity(), "id", "tv_qq"));
		tv_qq.setText(qq);
		TextView tv_t = (TextView) view.findViewById(MResource.getIdByName(getActivity(), "id", "tv_tel"));
		tv_t.setVisibility(View.GONE);
		VdsAgent.onSetViewVisibility(tv_t, View.GONE);
		TextView tv_t2 = (TextView) view.findViewById(MResource.getIdByName(getActivity(), "id", "tv_orderid_title"));
		tv_t2.setVisibility(View.GONE);
		VdsAgent.onSetViewVisibility(tv_t2, View.GONE);
		TextView tv_t3 = (TextView) view.findViewById(MResource.getIdByName(getActivity(), "id", "tv_orderid_title1"));
		tv_t3.setVisibility(View.GONE);
		VdsAgent.onSetViewVisibility(tv_t3, View.GONE);

		view.findViewById(MResource.getIdByName(getActivity(), "id", "btn_sure"))
				.setOnClickListener(new View.OnClickListener() {

					@Override
					@Instrumented
					public void onClick(View v) {
						VdsAgent.onClick(this, v);
						if (dialog.isShowing()) {
							dialog.dismiss();
						}
						// Clearing the field lets showDialog build a fresh dialog next time; the
						// fragment must still be attached here, since getActivity is used to
						// finish the host.
						dialog = null;
						getActivity().finish();
					}
				});
		dialog.setContentView(view);
		dialog.show();
		VdsAgent.showDialog(dialog);

	}

	@Override
	@Instrumented
	public void onClick(View v) {
		VdsAgent.onClick(this, v);
	}
}
