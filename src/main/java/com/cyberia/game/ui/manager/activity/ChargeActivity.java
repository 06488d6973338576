/*
 * Hosts the payment screen. onCreate reads the requested amount, makes sure
 * MaiyAppService.channels holds at least two built-in channels, and shows a ChargeView built from
 * that list. One shared click listener handles the back label and the menu icon. The menu opens a
 * drop-down whose rows replace the screen with OrderSearchView, kefuView or ChargeExplainView, and
 * each of these is wired back to the same listener. Outcomes reach the static paymentListener from
 * three paths: back navigation, onActivityResult and onNewIntent, and the success paths report
 * charge_money.
 */
package com.cyberia.game.ui.manager.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.cyberia.game.R;
import com.cyberia.game.ui.manager.contract.ChannelMessage;
import com.cyberia.game.ui.manager.contract.OnChargerListener;
import com.cyberia.game.ui.manager.contract.OnPaymentListener;
import com.cyberia.game.util.ChargeExplainView;
import com.cyberia.game.util.DimensionUtil;
import com.cyberia.game.util.MResource;
import com.cyberia.game.util.MaiyAppService;
import com.cyberia.game.util.OrderSearchView;
import com.cyberia.game.util.PaymentCallbackInfo;
import com.cyberia.game.util.PaymentErrorMsg;
import com.cyberia.game.util.kefuView;

import java.util.ArrayList;
import java.util.List;

/**
 * 界面 ，显示充值界面所有内容
 *
 */
@SuppressLint("NewApi")
public class ChargeActivity extends BasesActivity{
	/**
	 * Called directly on the cancel and success paths, so it has to be assigned before this
	 * activity is shown.
	 */
	public static OnPaymentListener paymentListener;// 充值回调接口对象
	/**
	 * Handed unchanged to ChargeView when the screen is built; this class never calls it itself.
	 */
	public static OnChargerListener Chargerlistener;// 充值结果接口
	private InputMethodManager im;
	/**
	 * Taken from the "money" extra, 0 when absent, and copied into every success callback.
	 */
	private int charge_money; // 充值金额
	private PopupWindow popupWindow;
	private ChargeMenuSelectAdapter adapter;
	/**
	 * Filled once, on the first menu tap, with three labels; their order fixes the row order in
	 * the drop-down.
	 */
	private List<String> menus = new ArrayList<String>();
	ChargeView chargeView;
	/**
	 * Passed to ChargeView and to the three menu views through their setBack methods, so one
	 * handler serves every screen's back label and the menu icon; ids are resolved by name at
	 * runtime through MResource.
	 */
	private OnClickListener onclick = new OnClickListener() {
		@Override
		@Instrumented
		public void onClick(View v) {
			VdsAgent.onClick(this, v);
			if(v.getId() == MResource.getIdByName(ChargeActivity.this, "id", "tv_back")){//返回按钮
				// goBack runs in both branches; a cancellation with code 2 and money 0 is reported
				// only when isTop() is true and ChargeView.ischarge is still false.
				if(!isTop()){
					goBack();
				}else{
					goBack();
					if(!ChargeView.ischarge){//取消充值
						PaymentErrorMsg info = new PaymentErrorMsg();
						info.code = 2;
						info.msg = getString(R.string.yyzffh);
						info.money = 0;
						paymentListener.paymentError(info);
					}
				}
			}else if(v.getId() == MResource.getIdByName(ChargeActivity.this,"id", "iv_ingame")){//显示悬浮窗
				// The size check stops repeated taps from appending the three labels again.
				if(menus.size() <= 0){
					menus.add(getString(R.string.yyczjl));
					menus.add(getString(R.string.yylxkf));
					menus.add(getString(R.string.yyczsm));
				}
				showPopupWindow(v);
			}
		}
	};

	/**
	 * Builds the ChargeView from the shared channel list; when that list is null or empty,
	 * channels with ids 2 and 7 are appended first so the view always has pages. Both branches
	 * then attach the shared listener and show the view.
	 */
	private void getPayList() {
		List<ChannelMessage> pays = MaiyAppService.channels;
		if(pays!=null&&pays.size()>0){
			chargeView = new ChargeView(ChargeActivity.this, Chargerlistener);
			chargeView.setBackOnlist(onclick);
            showView(chargeView.getContentView());
		}else {
			// 没有渠道时使用默认的支付宝和微信渠道
			ChannelMessage alipay = new ChannelMessage(2, getString(R.string.yyalipay), getString(R.string.yyalipay),"");
			ChannelMessage wexinpay = new ChannelMessage(7, getString(R.string.yywxpay), getString(R.string.yywxpay),"");
			// The list may be null, not just empty, so it is created before adding; the entries go
			// into the shared static list and remain there after this activity ends.
			if(MaiyAppService.channels==null){
				MaiyAppService.channels = new ArrayList<ChannelMessage>();
			}
			MaiyAppService.channels.add(alipay);
			MaiyAppService.channels.add(wexinpay);
			chargeView = new ChargeView(ChargeActivity.this, Chargerlistener);
			chargeView.setBackOnlist(onclick);
            showView(chargeView.getContentView());
		}
	}

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        charge_money = intent.getIntExtra("money", 0);
        // Resize is only the starting mode; ChargeView switches it per page afterwards.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        getPayList();
    }

	/**
	 * 显示悬浮窗
	 * */
	private void  showPopupWindow(View view) {
		// The adapter is reused across openings, while the PopupWindow and its list are rebuilt on
		// every tap.
		if(adapter == null){
			adapter = new ChargeMenuSelectAdapter();
		}
		final int width =  DimensionUtil.dip2px(this, 100);//下拉列表宽度
		View contentView = getLayoutInflater().inflate(MResource.getIdByName(this, "layout", "maiy_menu_list"), null);
		ListView lv_menu = (ListView) contentView.findViewById(MResource.getIdByName(this, "id", "lv_menu"));
		popupWindow = new PopupWindow(
				contentView, width, LayoutParams.WRAP_CONTENT, true);
		popupWindow.setFocusable(true);
		popupWindow.setOutsideTouchable(true);

		// 这个是为了点击 popwindow沿以外的区域 pop能够消失，设置的透明背景
		popupWindow.setBackgroundDrawable(new BitmapDrawable());

		// 设置pop的位置
		// 确定坐标
		final int xoff = -popupWindow.getWidth() + DimensionUtil.dip2px(this, 10);
		lv_menu.setCacheColorHint(0);
		lv_menu.setAdapter(adapter);
		lv_menu.setOnItemClickListener(new OnItemClickListener() {
			@Override
			@Instrumented
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				VdsAgent.onItemClick(this, parent, view, position, id);
				// The chosen row is matched by its label text, not its position, and the popup is
				// dismissed before the new view is shown.
				String menu = menus.get(position);
				popupWindow.dismiss();
				if(getString(R.string.yyczjl).equals(menu)){
					OrderSearchView orderSearchView = new OrderSearchView(ChargeActivity.this);
					showView(orderSearchView.getContentView());
					orderSearchView.setBackOnlist(onclick);
				}else if(getString(R.string.yylxkf).equals(menu)){
					kefuView kefuview = new kefuView(ChargeActivity.this);
					showView(kefuview.getContentView());
					kefuview.setBackOnclik(onclick);
				}else if(getString(R.string.yyczsm).equals(menu)){
					ChargeExplainView ChargeExplainView = new ChargeExplainView(ChargeActivity.this);
					showView(ChargeExplainView.getContentView());
					ChargeExplainView.setBackOnclik(onclick);
				}
			}
		});
		// showAsDropDown aligns the popup's left edge with the anchor's left edge, so xoff =
		// -width + 10dp moves it left: with a 100dp width the offset is -90dp, which puts the
		// popup's right edge 10dp past the icon's left edge.
		popupWindow.showAsDropDown(view, xoff, 0);
		VdsAgent.showAsDropDown(popupWindow, view, xoff, 0);
	}
	
	private class ChargeMenuSelectAdapter extends BaseAdapter{

		@Override
		public int getCount() {
			return menus.size();
		}

		@Override
		public Object getItem(int position) {
			return menus.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHodler viewHodler;
			if(convertView == null){
				viewHodler = new ViewHodler();
				convertView = getLayoutInflater().inflate(MResource.getIdByName(ChargeActivity.this, "layout", "maiy_menu_list_item"), null);
				viewHodler.menuNameView = (TextView) convertView.findViewById(MResource.getIdByName(ChargeActivity.this, "id", "tv_menuname"));
                viewHodler.menuNameView.setOnTouchListener(new OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        // Returning false leaves the touch unconsumed, so the list still gets the
                        // item click; the text color changes on press and is set back on release.
                        switch (event.getAction()) {
                            case MotionEvent.ACTION_DOWN:
                                TextView view1 = (TextView) v;
                                view1.setTextColor(Color.parseColor("#e47c76"));
                                break;
                            case MotionEvent.ACTION_UP:
                                TextView view2 = (TextView) v;
                                view2.setTextColor(Color.parseColor("#ffffff"));
                                break;
                        }
                        return false;
                    }
                });
				convertView.setTag(viewHodler);
			}else{
				viewHodler = (ViewHodler) convertView.getTag();
			}
			viewHodler.menuNameView.setText(menus.get(position));
			return convertView;
		}
		
		class ViewHodler{
			TextView menuNameView;
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}
	
	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);	
	}
	
	@Override
	protected void onStart() {
		super.onStart();
	}
	//充值接口回调
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request 300 with result 400 is handled first. payResult defaults to -3 and only 0
		// reports success, but the activity finishes whatever the value. Processing then continues
		// to the resultCode check below.
		if (requestCode == 300 && resultCode == 400) {
			
			int payResult = data.getIntExtra("payResult", -3);
			switch (payResult) {
			case 0:
				PaymentCallbackInfo info = new PaymentCallbackInfo();
				info.money = charge_money;
				info.msg = getString(R.string.yyzfcg);
				paymentListener.paymentSuccess (info);
				break;
			default:
				break;
			}
			finish();
		}
		
		if (data == null) {
			return;
		}
		
		// A case-insensitive "success" reports success with charge_money; null, empty or any other
		// value reports nothing.
		String result = data.getStringExtra("resultCode");
		if (result == null || result.isEmpty() ) {
			return;
		}
		
		if(result.equalsIgnoreCase("success")){
			PaymentCallbackInfo info = new PaymentCallbackInfo();
			info.money = charge_money;
			info.msg = getString(R.string.yyzfcg);
			paymentListener.paymentSuccess (info);
		}
	}
	
	/**
	 * Follows the same rule as the back label: goBack always runs, and a cancellation is reported
	 * only from the top view while no charge has been made.
	 */
	@Override
	public void onBackPressed() {
		if(!isTop()){
			goBack();
		}else{
			goBack();
			if(!ChargeView.ischarge){
				PaymentErrorMsg info = new PaymentErrorMsg();
				info.code = 2;
				info.msg = getString(R.string.yyzffh);
				info.money = 0;
				paymentListener.paymentError(info);
			}
		}
	}
	
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		return super.onKeyUp(keyCode, event);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Reapplies the channel highlight from the page ChargeView remembered, whenever the
		// activity comes back to the foreground.
		chargeView.setRealPosition();
	}
	
	@Override
	@Instrumented
	protected void onNewIntent(Intent intent) {
		VdsAgent.onNewIntent(this, intent);
		super.onNewIntent(intent);
		 
		String payType = intent.getStringExtra("payType");
		int payResult = intent.getIntExtra("payResult", -3);
		// Only a "wx" payType with payResult 0 counts; a missing payResult defaults to -3, and any
		// other case leaves the screen open.
		if (payType!=null && payType.equals("wx") && payResult == 0) {
			PaymentCallbackInfo info = new PaymentCallbackInfo();
			info.money = charge_money;
			info.msg = getString(R.string.yyzfcg);
			paymentListener.paymentSuccess (info);
			finish();
		}
	}
}
