/*
 * Builds the payment screen's content: a list of channels and a vertical pager holding one
 * fragment per recognised channel, both driven by the shared MaiyAppService.channels list. Tapping
 * row i moves the pager to page i. Every page change updates the adapter's highlight index, the
 * title image, the slider bar and the soft-input mode, so the list and the pager stay in step.
 * selectPosition remembers the page so that setRealPosition can restore the highlight. A
 * background thread ticks every 250 ms to rotate the notice text in tv_add through handler_str
 * until the hosting activity finishes.
 */
package com.cyberia.game.ui.manager.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.cyberia.game.R;
import com.cyberia.game.ui.fragment.AlipayFragment;
import com.cyberia.game.ui.fragment.SFTAlipayFragment;
import com.cyberia.game.ui.fragment.TTBFragment;
import com.cyberia.game.ui.fragment.WFTAliPayFragment;
import com.cyberia.game.ui.fragment.WFTWXPayFragment;
import com.cyberia.game.ui.fragment.WeChatFragment;
import com.cyberia.game.ui.manager.contract.ChannelMessage;
import com.cyberia.game.ui.manager.contract.OnChargerListener;
import com.cyberia.game.util.BaseView;
import com.cyberia.game.util.MResource;
import com.cyberia.game.util.MaiyAppService;
import com.cyberia.game.util.VerticalPagerAdapter;
import com.cyberia.game.util.VerticalViewPager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 充值界面视图
 * 
 */
@SuppressLint({ "HandlerLeak","NewApi" })
public class ChargeView extends BaseView {

	// Holds one fragment per channel with a known id, in channel order; channels with any other id
	// add no page.
	private List<Fragment> oneListFragments;
	int currentPage; // 当前页
	// Static and shared; ChargeActivity reads it when the user leaves, and while it is false a
	// cancellation is reported.
	public static boolean ischarge = false;// 是否已充值
	private InputMethodManager im;
	private TextView tv_add;
	private ImageView iv_ingame;
	private ImageView ivTitlePay;
	private TextView tv_back;
	private VerticalViewPager dv_chargeContent;

	private View v_slider;

	private ListView lv_pay; // 充值方式

	private ChannelAdapter payAdapter;
	private Activity activityt;
	private Context ctx;
	// Set once in the constructor; nothing here updates it after a rotation.
	private boolean isPortrait; // 是否为竖屏
	// The last selected page, 0 at start, kept so the highlight can be reapplied when the screen
	// resumes.
	private int selectPosition = 0;
	// Private and never reassigned here, so the banner always rotates this value.
	private String notice = " "; // 公告信息

	// The pager adapter uses getSupportFragmentManager, which is why a FragmentActivity is
	// required. The row listener touches dv_chargeContent only on a tap, after construction has
	// assigned it. showAdd starts the banner thread from here.
	public ChargeView(FragmentActivity context, OnChargerListener Chargerlistener) {
		super();
		this.im = (InputMethodManager) context
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		this.activityt = context;
		this.ctx = context.getApplicationContext();

		// 判断横竖屏
		Configuration configuration = activityt.getResources().getConfiguration();
		if (configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
			isPortrait = true;
		} else {
			isPortrait = false;
		}

		layoutInflater = (LayoutInflater) ctx
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootView = layoutInflater.inflate(MResource.getIdByName(ctx, "layout", "maiy_charge"),
				null); // 充值界面视图

		lv_pay = (ListView) rootView.findViewById(MResource.getIdByName(ctx, "id", "lv_pay"));
		payAdapter = new ChannelAdapter();
		lv_pay.setAdapter(payAdapter);
		lv_pay.setOnItemClickListener(new OnItemClickListener() {

			@Override
			@Instrumented
			public void onItemClick(AdapterView<?> parent, View view,
									int position, long id) {
				VdsAgent.onItemClick(this, parent, view, position, id);
				// getItemId returns the row position, so a negative id means a row that is not a
				// channel, and it is ignored.
				if (id < 0) {
					return;
				}
				currentPage = (int) id;
				// In landscape only pages 0 and 5 switch to ADJUST_NOTHING, and other pages keep
				// the previous mode. In portrait page 5 gets ADJUST_NOTHING and every other page
				// gets ADJUST_RESIZE.
				if (!isPortrait) {
					if (currentPage == 5 || currentPage==0) {
						activityt.getWindow().setSoftInputMode(
								WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
					}
				} else {
					activityt.getWindow().setSoftInputMode(currentPage == 5 ? WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING : WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
				}
				// Row i maps to page i, which relies on channels and oneListFragments sharing the
				// same order and length; onPageSelected then syncs the highlight.
				dv_chargeContent.setCurrentItem(currentPage);
			}
		});
		dv_chargeContent = (VerticalViewPager) rootView
				.findViewById(MResource.getIdByName(ctx, "id", "dv_chargeContent"));
		v_slider = rootView.findViewById(MResource.getIdByName(ctx, "id", "v_slider"));

		tv_back = (TextView) rootView.findViewById(MResource.getIdByName(ctx, "id", "tv_back"));// 返回游戏
		iv_ingame = (ImageView) rootView
				.findViewById(MResource.getIdByName(ctx, "id", "iv_ingame"));
		ivTitlePay = (ImageView) rootView
				.findViewById(MResource.getIdByName(ctx, "id", "ivTitlePay"));
		tv_add = (TextView) rootView
				.findViewById(MResource.getIdByName(ctx, "id", "tv_add"));

		// Sets the initial banner text; the first handler tick replaces it with the rotated
		// notice.
		tv_add.setText(ctx.getString(R.string.yyhycz));
		showAdd();
		oneListFragments = getFragmentList();
		dv_chargeContent.setAdapter(new VerticalPagerAdapter(
				context.getSupportFragmentManager(), oneListFragments));
		dv_chargeContent.setOnPageChangeListener(new ChargeOnPageChangeListenner());
		
		// Applies the starting highlight for page 0 before anything is shown.
		payAdapter.setIndex(selectPosition);
	}

	// index holds the selected page, not a row; each channel group shows its highlighted icon only
	// when index equals one fixed value.
	private class ChannelAdapter extends BaseAdapter {

		private int index;

		@Override
		public int getCount() {
			if (MaiyAppService.channels != null) {
				return MaiyAppService.channels.size();
			}
			return 0;
		}

		@Override
		public Object getItem(int position) {
			return MaiyAppService.channels.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder viewHolder;
			ChannelMessage pay = MaiyAppService.channels.get(position);
			if (convertView == null) {
				convertView = layoutInflater.inflate(
						MResource.getIdByName(ctx, "layout", "maiy_charge_list"),
						null);
				viewHolder = new ViewHolder();
				viewHolder.payMethodText = (TextView) convertView
						.findViewById(MResource.getIdByName(ctx, "id", "tv_paymethod"));
				viewHolder.iconView = (ImageView) convertView
						.findViewById(MResource.getIdByName(ctx, "id", "iv_icon"));
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) convertView.getTag();
			}

			// Example: with index 0, channels 2, 8 and 9 show alipay_icon while 6, 7, 10 and 1
			// show their normal icons; with index 2 only the 6/7/10 group is highlighted. Other
			// channel ids set no icon, so the row keeps whatever the inflated or recycled view
			// already shows.
			switch (pay.channelId) {
			case 2:
			case 8:
			case 9:
				viewHolder.payMethodText.setTextColor(Color.BLACK);
				viewHolder.iconView
						.setImageDrawable(index == 0 ? ctx
								.getResources()
								.getDrawable(
										MResource.getIdByName(ctx, "drawable", "alipay_icon"))
								: ctx.getResources().getDrawable(
										MResource.getIdByName(ctx, "drawable",
                                                "alipay_icon_normol")));
				break;
			case 6:
			case 7:
			case 10:
				viewHolder.payMethodText.setTextColor(Color.BLACK);
				viewHolder.iconView
						.setImageDrawable(index == 2 ? ctx
								.getResources()
								.getDrawable(
										MResource.getIdByName(ctx, "drawable", "wechat_icon"))
								: ctx.getResources().getDrawable(
										MResource.getIdByName(ctx, "drawable",
                                                "wechat_icon_normal")));
				break;
			case 1:
				viewHolder.payMethodText.setTextColor(Color.BLACK);
				viewHolder.iconView
						.setImageDrawable(index == 1 ? ctx
								.getResources()
								.getDrawable(
										MResource.getIdByName(ctx, "drawable", "maiy_pay_icon"))
								: ctx.getResources()
										.getDrawable(
												MResource.getIdByName(ctx, "drawable",
                                                        "maiy_pay_icon_normol")));
				break;
			}
			// Appending "" turns a null channelDes into the text "null" instead of passing null.
			viewHolder.payMethodText.setText(pay.channelDes + "");
			return convertView;
		}

		/**
		 * Called on every page change and from setRealPosition; notifyDataSetChanged redraws all
		 * rows so the icons follow the new index.
		 */
		public void setIndex(int i) {
			this.index = i;
			this.notifyDataSetChanged();
		}
	}

	@Override
	public View getContentView() {
		return rootView;
	}

	/**
	 * 获取list集合
	 */
	public List<Fragment> getFragmentList() {
		// Walks the channels in order and adds at most one fragment each; the result is an empty
		// list when channels is null.
		List<Fragment> fragmentList = new ArrayList<Fragment>();

		if (MaiyAppService.channels != null) {
			MaiyAppService.channels.size();
			for (ChannelMessage pay : MaiyAppService.channels) {
				if (pay.channelId == 1) {
					TTBFragment fragment = new TTBFragment();
					fragmentList.add(fragment);
				} else if (pay.channelId == 2) {
					// TextUtils.isEmpty treats null and "" alike: channel 2 with no extension data
					// gets AlipayNewFragment, otherwise AlipayFragment.
					if(TextUtils.isEmpty(pay.channelExt)){
						AlipayNewFragment fragment = new AlipayNewFragment();
						fragmentList.add(fragment);
					}else {
						AlipayFragment fragment = new AlipayFragment();
						fragmentList.add(fragment);
					}
				} else if (pay.channelId == 6) {
					WeChatFragment fragment = new WeChatFragment();
					fragmentList.add(fragment);
				} else if (pay.channelId == 8) {
					WFTAliPayFragment fragment = new WFTAliPayFragment();
					fragmentList.add(fragment);
				} else if (pay.channelId == 7) {
					WFTWXPayFragment fragment = new WFTWXPayFragment();
					fragmentList.add(fragment);
				} else if (pay.channelId == 9) {
					// Channels 9 and 10 share this setup and differ only in payType, 1 or 2.
					// optString gives "" for a missing key. If channelExt cannot be parsed as
					// JSON, the bundle holds only payType and the fragment is still added.
					Bundle bundle = new Bundle();
					bundle.putInt("payType", 1);
					try {
						JSONObject jsonObject = new JSONObject(pay.channelExt);
						String senderId = jsonObject.optString("senderId");
						String merchantKey = jsonObject.optString("merchantKey");
						String showUrl = jsonObject.optString("showUrl");
						String callbackUrl = jsonObject.optString("callbackUrl");
						bundle.putString("senderId", senderId);//经销商 ID
						bundle.putString("merchantKey", merchantKey);//秘钥
						bundle.putString("showUrl", showUrl);// 网站首页地址（选填）
						bundle.putString("callbackUrl", callbackUrl);//回调地址
					} catch (JSONException e) {
						e.printStackTrace();
					}

					SFTAlipayFragment fragment = new SFTAlipayFragment();
					fragment.setArguments(bundle);
					fragmentList.add(fragment);
				} else if (pay.channelId == 10) {
					Bundle bundle = new Bundle();
					bundle.putInt("payType", 2);
					try {
						JSONObject jsonObject = new JSONObject(pay.channelExt);
						String senderId = jsonObject.optString("senderId");
						String merchantKey = jsonObject.optString("merchantKey");
						String showUrl = jsonObject.optString("showUrl");
						String callbackUrl = jsonObject.optString("callbackUrl");
						bundle.putString("senderId", senderId);//经销商 ID
						bundle.putString("merchantKey", merchantKey);//秘钥
						bundle.putString("showUrl", showUrl);// 网站首页地址（选填）
						bundle.putString("callbackUrl", callbackUrl);//回调地址
					} catch (JSONException e) {
						e.printStackTrace();
					}
					SFTAlipayFragment fragment = new SFTAlipayFragment();
					fragment.setArguments(bundle);
					fragmentList.add(fragment);
				}else if(pay.channelId == 11){
					DGAlipayFragment fragment = new DGAlipayFragment();
					fragmentList.add(fragment);
				}
			}
		}

		return fragmentList;
	}

	/**
	 * 选项卡滑动监听，用于充值支付选项卡滑动
	 * 
	 */
	private class ChargeOnPageChangeListenner implements
			VerticalViewPager.OnPageChangeListener {

		@Override
		public void onPageScrollStateChanged(int state) {
			// Any change in scroll state hides the keyboard, so an input on the page being left
			// does not stay open over the next one.
			im.hideSoftInputFromWindow(rootView.getApplicationWindowToken(),
					InputMethodManager.HIDE_NOT_ALWAYS);
		}

		/**
		 * @param position
		 *            当前页
		 * @param positionOffset
		 *            页面偏移比例
		 * @param positionOffsetPixels
		 *            页面偏移像素
		 */
		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			// topMargin = position × slider height + layout height × offset. Example: with both
			// heights at 60 px, position 1 and offset 0.5 give 60 + 30 = 90 px, halfway between
			// the margins for pages 1 and 2.
			FrameLayout.LayoutParams p = (FrameLayout.LayoutParams) v_slider
					.getLayoutParams();
			p.topMargin = (int) (position * v_slider.getHeight() + p.height * positionOffset);
			v_slider.setLayoutParams(p);
		}

		/**
		 * Page 0 shows title_pay_normol and every other page shows title_pay; the adapter index
		 * follows the page, so the list highlight matches after a swipe.
		 */
		@Override
		public void onPageSelected(int position) {
			// 更新充值标题图片
			ivTitlePay.setImageResource(
					position == 0 ? MResource.getIdByName(ctx, "drawable", "title_pay_normol") : MResource.getIdByName(ctx, "drawable", "title_pay"));
			// Stored so setRealPosition can restore the highlight after the screen resumes.
			selectPosition = position;
			payAdapter.setIndex(position);
			initTextColor();
			// Uses the same soft-input rule as a list tap, so swiping and tapping leave the window
			// in the same mode.
			if (!isPortrait) {
				if (position == 5 || position == 0) {
						activityt.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
				}
			} else {
				activityt.getWindow().setSoftInputMode(position == 5 ? WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING : WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
			}
		}
	}

	@Override
	@Instrumented
	public void onClick(View v) {
		VdsAgent.onClick(this, v);
		// Only the view named tv_moblieCard gets ADJUST_NOTHING; every other click restores
		// ADJUST_RESIZE.
		if(v.getId() == MResource.getIdByName(ctx, "id", "tv_moblieCard")){
			activityt.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
		}else{
			activityt.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		}
	}

	/**
	 * 设置返回，查看充值记录文本的监听器
	 * @param onclick
	 */
	public void setBackOnlist(OnClickListener onclick) {
		// Both views share one listener; ChargeActivity tells them apart by id.
		tv_back.setOnClickListener(onclick);
		iv_ingame.setOnClickListener(onclick);
	}
	
	static class ViewHolder {
		public ImageView iconView;	//充值方式的Icon
		public TextView payMethodText;	//充值方式的文本描述
	}

	/**
	 * 当手机从支付返回时，需要重新设置选中项
	 */
	public void setRealPosition(){
		payAdapter.setIndex(selectPosition);
	}
	
	public void initTextColor(){
	}

	/**
	 * 滚动公告的一些数据
	 */
	private int scrollOffset = 0;
	// Created during construction, so handleMessage runs on the constructing thread's looper and
	// may update tv_add from there.
	private Handler handler_str = new Handler() {
		public void handleMessage(Message msg) {
			// In landscape, a non-empty notice shorter than 600 characters is padded with spaces
			// on both sides; in portrait only one trailing space is added.
			String noticestr = notice + " ";
			if (!isPortrait) {
				if (!"".equals(notice)) {
					if (notice.length() < 600) {
						noticestr = "                                             "
								+ noticestr
								+ "                                 ";
					}
				}

			}
			if (msg.what == 0) {
				// scrollOffset runs from 0 to the length inclusive, then wraps to 0. Example: for
				// "abc", offsets 1, 2, 3 and 0 show "bca", "cab", "abc" and "abc", each a rotation
				// of the whole string.
				scrollOffset = scrollOffset == noticestr.length() ? 0
						: scrollOffset + 1; // 控制移动的边界
				tv_add.setText(noticestr.substring(scrollOffset,
						noticestr.length())
						+ noticestr.substring(0, scrollOffset));
			} 
		};
	};

	/**
	 * 滚动公告
	 */
	public void showAdd() {
		new Thread() {
			public void run() {
				// The loop ends once the activity is finishing or destroyed, and an interrupt ends
				// it as well. Each pass sleeps 250 ms and then posts what 0, the only message the
				// handler acts on.
				while (!activityt.isFinishing() && !activityt.isDestroyed()) {
					try {
						Thread.currentThread();
						Thread.sleep(250);
					} catch (InterruptedException e) {
						e.printStackTrace();
						return;
					}
					handler_str.sendEmptyMessage(0);
				}
			};
		}.start();
	}
}
