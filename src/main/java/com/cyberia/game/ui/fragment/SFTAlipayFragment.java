/*
 * Builds a signed payment request from the fragment arguments and the host activity's intent,
 * behind an amount field and a pay button. onCreate loads the merchant settings and order details,
 * and onCreateView prefills the amount. A tap on the pay button shows a loading dialog and runs
 * init on a background thread. init fills every request field, then initmd5 and sign compute the
 * MD5 signature. When the task finishes, the dialog is dismissed and paySFT starts
 * PayInterfaceActivity only if it receives a non-empty URL.
 */
package com.cyberia.game.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.cyberia.game.R;
import com.cyberia.game.ui.manager.activity.PayInterfaceActivity;
import com.cyberia.game.util.CodingUtils;
import com.cyberia.game.util.DateTimeUtils;
import com.cyberia.game.util.DialogUtils;
import com.cyberia.game.util.MResource;
import com.cyberia.game.util.ResultCode;

import java.security.MessageDigest;
import java.util.Random;

public class SFTAlipayFragment extends BaseFragment implements View.OnClickListener {

	private static final String TAG = "ZifubaoFragment";
	private static final int RQF_PAY = 1000;

	// 产品信息
	private String productname;
	private String productdesc;

	// 交易参数
	private int payType = 1;

	private Activity mcActivity;

	private String roleid;
	private String serverid;
	private int charge_money;
	private String fcallbackurl;
	private String attach;
	private String showUrl = "";
	private String callbackUrl = "";
	
	/**
	 * Both start empty and are replaced from the arguments in onCreate; merchantKey is only
	 * appended to the signed text in sign and is never placed in a request field.
	 */
	private String senderId = "";//商户号
	private String merchantKey = "";//秘钥
	
	private String Name;// 接口的名称，B2CPayment
	private String Version;// 版本号，"V4.1.1.1.1"
	private String Charset;// 字符集
	private String TraceNo;// 商户请求流水号
	private String MsgSender;//商户号
	private String SendTime;// 商户请求交易时间yyyyMMddHHmmss
	private String OrderNo;//商户订单号
	private String OrderAmount;//交易金额
	private String OrderTime;//yyyyMMddHHmmss
	private String ExpireTime;
	private String Currency;//币种
	private String PayType;
	private String PayChannel;
	private String InstCode;
	private String Language;
	private String PageUrl;//前台通知地址
	private String NotifyUrl;//后台通知地址
	private String ProductId;//产品编号
	private String ProductName;//产品名称
	private String ProductNum;
	private String UnitPrice;
	private String ProductDesc;
	private String ProductUrl;
	private String SellerId;
	private String BuyerName;
	private String BuyerId;
	private String PayerId;
	private String BuyerContact;
	private String BuyerIp;
	private String PayeeId;
	private String DepositId;
	private String DepositIdType;
	private String SharingInfo;
	private String Ext1;
	private String Ext2;
	private String SignType;// 签名方式
	private String SignMsg = "";// 签名后的数据
	

	/**
	 * Returns the current time in milliseconds followed by four digits. nextInt(9999) gives 0 to
	 * 9998, and taking it modulo 9000 plus 1000 keeps it within 1000 to 9999. Example: a draw of
	 * 9500 gives 500 + 1000 = 1500, and a draw of 42 gives 1042.
	 */
	private String getOutTradeNo() {
		long now = System.currentTimeMillis();
		Random r = new Random();
		int random = r.nextInt(9999);
		int num = (random % 9000) + 1000;
		String key = System.currentTimeMillis() + "" + num;
		return key;
	}
	
	// 组装接口参数并签名
	private void init(){
		// Most values here are fixed; the merchant, amount, URLs and product details come from
		// onCreate. All of them feed the signature, so changing any of them alters SignMsg.
		Name = "B2CPayment";
		Version = "V4.1.1.1.1";
		Charset = "UTF-8";
		MsgSender = senderId;
		SendTime = DateTimeUtils.getCurrentTimeForBACKEND();//yyyyMMddHHmmss
		OrderNo = getOutTradeNo();
		TraceNo = String.valueOf(System.currentTimeMillis());
		// OrderAmount and UnitPrice are both charge_money as text for a single unit, so an intent
		// without a money extra yields "0".
		OrderAmount = String.valueOf(charge_money);
		OrderTime = DateTimeUtils.getCurrentTimeForBACKEND();
		ExpireTime = DateTimeUtils.getExcursionTime(5, 2, "yyyyMMddHHmmss");
		Currency = "CNY";
		PayType = "PT312";
		PayChannel = payType == 1?"ha":"hw";
		InstCode = "";
		Language = "zh-CN";
		PageUrl = showUrl;
		NotifyUrl = fcallbackurl;
		ProductId = serverid;
		ProductName = productname;
		ProductNum = "1";
		UnitPrice = String.valueOf(charge_money);
		ProductDesc = productdesc;
		ProductUrl = "http://product.url.com";
		SellerId = "";
		BuyerName = "";
		BuyerId = "";
		PayerId = "";
		BuyerContact = "";
		BuyerIp = "";
		PayeeId = "";
		DepositId = "";
		DepositIdType = "";
		SharingInfo = "";
		Ext1 = "";
		Ext2 = "{'note':'注意','requestFrom':'WAP','wap_name':'客户端','wap_url':'https://m.jd.com'}";
		SignType = "MD5";
		
		// Must run last, because the signature is computed from the fields assigned above.
		initmd5();
	}
	
	private void initmd5() {

		// Concatenates the fields without separators in this fixed order, which puts PayeeId
		// before PayerId unlike the declarations; reordering any of them changes the digest. A
		// null field, such as a product name missing from the intent, is appended by StringBuffer
		// as the text null.
		SignMsg = sign(
				new StringBuffer().append(Name)
				.append(Version)
				.append(Charset)
				.append(TraceNo)
				.append(MsgSender)
				.append(SendTime)
				.append(OrderNo)
				.append(OrderAmount)
				.append(OrderTime)
				.append(ExpireTime)
				.append(Currency)
				.append(PayType)
				.append(PayChannel)
				.append(InstCode)
				.append(Language)
				.append(PageUrl)
				.append(NotifyUrl)
				.append(ProductId)
				.append(ProductName)
				.append(ProductNum)
				.append(UnitPrice)
				.append(ProductDesc)
				.append(ProductUrl)
				.append(SellerId)
				.append(BuyerName)
				.append(BuyerId)
				.append(BuyerContact)
				.append(BuyerIp)
				.append(PayeeId)
				.append(PayerId)
				.append(Ext1)
				.append(Ext2)
				.append(SignType)
				.toString(), merchantKey,
				Charset);
		
	}

	private void pay() {

		DialogUtils.showDialog(getActivity(),getString(R.string.gploadjiazai));
		// init runs on a background thread and exceptions there are only printed; whatever
		// doInBackground returns is what onPostExecute passes on to paySFT.
		new AsyncTask<Void, Void, ResultCode>() {

			@Override
			protected ResultCode doInBackground(Void... params) {
				try {
					init();
				} catch (Exception e) {
					e.printStackTrace();

				}
				return null;
			}

			@Override
			protected void onPostExecute(ResultCode result) {
				super.onPostExecute(result);
				try {
					DialogUtils.dismissDialog();
					String jstr = result != null ? result.data : null;
					paySFT(jstr);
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
		// Taps on the amount field are received but do nothing; only the pay button starts a
		// payment.
		if (v.getId() == etMoney.getId()) {
		} else if (v.getId() == payButton.getId()) {
			pay();
		}

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = getActivity().getApplicationContext();
		// 获取传递结点
		Bundle bundle = getArguments();
		// The arguments bundle must have been set by whoever created the fragment; a missing int
		// key reads as 0, which selects the second channel, and a missing string key leaves the
		// field null.
		payType = bundle.getInt("payType");
		senderId = bundle.getString("senderId");
		merchantKey = bundle.getString("merchantKey");

		showUrl = bundle.getString("showUrl");
		callbackUrl = bundle.getString("callbackUrl");
		
		// 获取当前activity实例
		mcActivity = this.getActivity();
		// 获取传递过来的intent对象
		Intent it = this.getActivity().getIntent();
		// 获取产品信息
		roleid = it.getStringExtra("roleid");
		serverid = it.getStringExtra("serverid");
		charge_money = it.getIntExtra("money", 0);
		productname = it.getStringExtra("productname");
		productdesc = it.getStringExtra("productdesc");
		fcallbackurl = it.getStringExtra("fcallbackurl");
		// The intent value read just above is replaced by the callback URL from the arguments, so
		// NotifyUrl always comes from the arguments.
		fcallbackurl = callbackUrl;
		attach = it.getStringExtra("attach");

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		// Layout and view ids are looked up by name through MResource; context is set in onCreate,
		// which runs before this.
		int layid = MResource.getIdByName(getActivity(), "layout", "maiy_alipay_pay");
		rootView = inflater.inflate(layid, null);
		etMoney = (EditText) rootView.findViewById(MResource.getIdByName(context, "id", "et_money"));
		payButton = (TextView) rootView.findViewById(MResource.getIdByName(context, "id", "tv_pay"));
		tv_desc = (TextView) rootView.findViewById(MResource.getIdByName(context, "id", "tv_desc"));
		tv_desc.setText(getString(payType == 1 ? R.string.gpgozbpay: R.string.gpgowechatpay));
		// Prefills the field with the integer amount from the intent, 0 when absent; editing the
		// field does not change charge_money, which is what init signs.
		etMoney.setText("" + charge_money);
		etMoney.setOnFocusChangeListener(fc_et_money);
		etMoney.addTextChangedListener(tw_et_money);
		etMoney.setOnClickListener(this);
		payButton.setOnClickListener(this);
		return rootView;
	}

	private TextView tv_desc;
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
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			
		}

		@Override
		public void afterTextChanged(Editable s) {
			
		}
	};

	public void paySFT(String jstr) {

		// Starts the payment screen only for a non-empty URL, passing the OrderAmount computed in
		// init along with the pay type and show URL.
		if (!TextUtils.isEmpty(jstr)) {
			Intent intents = new Intent(context, PayInterfaceActivity.class);
			intents.putExtra("payUrl", jstr);
			intents.putExtra("orderAmount", OrderAmount);
			intents.putExtra("payType", payType);
			intents.putExtra("showUrl", showUrl);
			startActivity(intents);
		}
	}

	// md5签名
	public String sign(String content, String key, String charset) {
		// The text is logged before the key is added, then the key is joined to its end and the
		// whole is hashed with MD5 in the given charset.
		Log.e(getString(R.string.gpjiaqianzistr), content);
		content = content + key;
		byte[] byteArray = null;
		try {
			MessageDigest messageDigest = MessageDigest.getInstance("MD5");
			messageDigest.update(content.getBytes(charset));
			byteArray = messageDigest.digest();
		} catch (Exception exception) {
		}
		// If the digest fails, byteArray stays null and that null is what reaches bin2hex.
		return CodingUtils.bin2hex(byteArray);
	}

}
