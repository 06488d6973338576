/*
 * Builds and shows the app's pop-up dialogs: promotional pop-ups, the privacy consent prompt, an
 * upload progress panel, voucher lists and details, trade confirmations with an agreement tick
 * box, wheel pickers for role, zone, account and game, photo and share choosers, notices, and
 * generic confirm prompts. Each static method inflates a layout into a MyDialog, a MaterialDialog
 * or a DialogPlus, fills its views from the arguments and shows it. Its click listeners usually
 * dismiss the dialog and then report the choice through the passed callback or start an activity.
 * Most DialogPlus methods return null for a null Context and otherwise return the dialog already
 * showing. Nothing is kept between calls; per-dialog state such as the tick box lives in captured
 * locals.
 */
package com.cyberia.game.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.lib.WheelView;
import com.cyberia.common.baseapp.BaseApplication;
import com.cyberia.common.commonutils.DisplayUtil;
import com.cyberia.common.commonutils.ImageLoaderUtils;
import com.cyberia.common.commonutils.SPUtils;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.common.commonutils.TimeUtil;
import com.cyberia.common.commonwidget.OnNoDoubleClickListener;
import com.cyberia.game.R;
import com.cyberia.game.bean.GameDetailInfo;
import com.cyberia.game.bean.GameInfo;
import com.cyberia.game.bean.NoticeInfo;
import com.cyberia.game.bean.SelectQufuBean;
import com.cyberia.game.bean.VouchersInfo;
import com.cyberia.game.bean.XHUserNameInfo;
import com.cyberia.game.interfaces.CommonCallBack;
import com.cyberia.game.interfaces.Djj_ListCallBack;
import com.cyberia.game.interfaces.GameInfoCallBack;
import com.cyberia.game.interfaces.PictureCallBack;
import com.cyberia.game.interfaces.ShareCallBack;
import com.cyberia.game.interfaces.StringCallBack;
import com.cyberia.game.interfaces.XHUserNameCallBack;
import com.cyberia.game.ui.main.activity.TradeDetailActivity;
import com.cyberia.game.ui.main.adapter.VouchergdListAdapter;
import com.cyberia.game.ui.main.adapter.XzgameAdapter;
import com.cyberia.game.ui.manager.activity.AdWebViewActivity;
import com.cyberia.game.ui.manager.activity.FlsqDetailActivity;
import com.cyberia.game.ui.manager.activity.GameDetailActivity;
import com.cyberia.game.ui.manager.activity.NewsDetailActivity;
import com.cyberia.game.ui.user.activity.LoginActivity;
import com.cyberia.game.widget.ExpandListView;
import com.cyberia.game.widget.MyDialog;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Dialog工具类
 */
public class DialogUtil {

    /**
     * 首充
     */
    public static void showShouChongView(final Context mContext, final CommonCallBack callback) {
        // A null Context shows nothing. Otherwise the Context is cast to Activity below to reach
        // its layout inflater, so it must be an Activity instance or the cast throws
        // ClassCastException.
        if (mContext == null) {
            return;
        }
        Activity mActivity = (Activity) mContext;
        View contentView = mActivity.getLayoutInflater().inflate(R.layout.dialog_shouchong, null);
        // The content view is wrapped in MyDialog with the DialogTheme style and cancel turned
        // off, so the two listeners below are the ways this code closes it.
        final MyDialog dialog = new MyDialog(mContext, 0, 0, contentView, R.style.DialogTheme);
        dialog.setCancelable(false);
        RelativeLayout mRlBg = contentView.findViewById(R.id.sc_bg);
        // mutate() gives this background its own drawable state, so setting alpha here does not
        // change other views that share the same drawable resource; 160 of 255 is about 63%
        // opaque.
        mRlBg.getBackground().mutate().setAlpha(160);//0~255透明度值
        ImageView mCloseImg = contentView.findViewById(R.id.close_img);
        Button mReceiverBtn = contentView.findViewById(R.id.receiver_btn);
        // Stores today's date string from TimeUtil.getCurrentDay3 under sp_key_first_open while
        // the dialog is being built, whether or not the user then taps receive.
        SPUtils.setSharedStringData(mContext, "sp_key_first_open", TimeUtil.getCurrentDay3());
        // The close icon goes through OnNoDoubleClickListener and only dismisses; no callback runs
        // on this path.
        mCloseImg.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                dialog.dismiss();
            }
        });
        mReceiverBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is closed before the caller's callback runs, and the callback is the
                // only signal that the user chose to receive.
                dialog.dismiss();
                callback.getCallBack();
            }
        });
        dialog.show();
    }

    /**
     * 活动弹窗
     */
    public static void showWuYiActivityView(final Context mContext, final CommonCallBack callback) {
        // Same shape as showShouChongView: a null Context returns at once and a non-Activity
        // Context fails the cast below.
        if (mContext == null) {
            return;
        }
        Activity mActivity = (Activity) mContext;
        View contentView = mActivity.getLayoutInflater().inflate(R.layout.dialog_wyactivity, null);
        final MyDialog dialog = new MyDialog(mContext, 0, 0, contentView, R.style.DialogTheme);
        dialog.setCancelable(false);
        RelativeLayout mRlBg = contentView.findViewById(R.id.sc_bg);
        mRlBg.getBackground().mutate().setAlpha(160);//0~255透明度值
        ImageView mCloseImg = contentView.findViewById(R.id.close_img);
        ImageView mPictureImg = contentView.findViewById(R.id.iv_tu);
        //统计弹窗展示事件
        Map<String, Object> eventParams = new HashMap<>();
        // Attributes for the analytics event below, read from Constants at display time; age goes
        // through String.valueOf, the other three are put as they are.
        eventParams.put("age1", String.valueOf(Constants.age));
        eventParams.put("sex", Constants.sex);
        eventParams.put("level", Constants.level);
        eventParams.put("username", Constants.username);
        // MobclickAgent.onEventObject records one ShowFloatingWndowAds event with this map every
        // time the dialog is built, before it is shown.
        MobclickAgent.onEventObject(mContext, "ShowFloatingWndowAds", eventParams);
        // The picture comes from DataUtil.getIsImg and is loaded through ImageLoaderUtils into the
        // centre image.
        ImageLoaderUtils.displayCornersnos(mActivity, mPictureImg, DataUtil.getIsImg(mActivity));
        // Uses sp_key_first_open_day, a different key from the first-charge dialog, so recording
        // this pop-up's date does not overwrite that one.
        SPUtils.setSharedStringData(mContext, "sp_key_first_open_day", TimeUtil.getCurrentDay3());
        mCloseImg.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                dialog.dismiss();
            }
        });
        // Tapping the picture itself, not a button, dismisses the dialog and fires the callback.
        mPictureImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                callback.getCallBack();
            }
        });
        dialog.show();
    }

    /**
     * 隐私政策提示窗
     *
     * @return
     */
    public static DialogPlus showPrivacySealAppView(final Context mContext) {
        // Returns null without showing anything when the Context is null, so callers that keep the
        // returned dialog must handle null.
        if (mContext == null) {
            return null;
        }
        // Transparent background, centred, wrap-content size and setCancelable(false): back press
        // and outside taps do not close it, leaving the agree and decline buttons wired below.
        DialogPlus mDialog = DialogPlus.newDialog(mContext)
                .setContentHolder(new ViewHolder(R.layout.dialog_privacy_policy))
                .setBackgroundColorResId(mContext.getResources().getColor(R.color.transparent))
                .setGravity(Gravity.CENTER)
                .setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setContentWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setCancelable(false)
                .create();
        // getHolderView returns the view the ViewHolder inflated from dialog_privacy_policy, so
        // the finds below look inside that layout.
        View mContentView = mDialog.getHolderView();
        TextView mSerivceText = mContentView.findViewById(R.id.tvMessagea);
        TextView mPrivacyText = mContentView.findViewById(R.id.tvMessageb);
        Button mCancelBtn = mContentView.findViewById(R.id.btnCancel);
        Button mSureBtn = mContentView.findViewById(R.id.btnConfirm);
        //点击事件"用户协议"
        mSerivceText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the user agreement URL from resources in AdWebViewActivity; the dialog is
                // not dismissed, so it is still there when the user comes back.
                AdWebViewActivity.startAction(mContext, mContext.getResources().getString(R.string.protocol_url), "用户协议");
            }
        });
        //点击事件"隐私政策"
        mPrivacyText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same as above for the privacy policy URL and its title.
                AdWebViewActivity.startAction(mContext, mContext.getResources().getString(R.string.privacy_url), "隐私政策");
            }
        });
        //"不同意"
        mCancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Declining stores true under sp_yinsi_tanchuang, closes the dialog and then ends
                // the whole process with System.exit(0), so no code after that call runs.
                SPUtils.setSharedBooleanData(mContext, "sp_yinsi_tanchuang", true);
                mDialog.dismiss();
                System.exit(0);
            }
        });
        //同意
        mSureBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Agreeing stores false under the same key and only closes the dialog; the app
                // keeps running. The key holds true for decline and false for agree.
                SPUtils.setSharedBooleanData(mContext, "sp_yinsi_tanchuang", false);
                mDialog.dismiss();
            }
        });
        mDialog.show();
        // The dialog is returned already showing.
        return mDialog;
    }

    /**
     * 上传图片进度弹窗
     *
     * @return
     */
    public static DialogPlus showPrivacySealAppView() {
        // Overload with no parameters: it uses the application Context from BaseApplication and a
        // full-screen, non-cancelable progress layout with no close listener, so the caller must
        // dismiss the returned dialog.
        DialogPlus pl = DialogPlus.newDialog(BaseApplication.getAppContext())
                .setContentHolder(new ViewHolder(R.layout.item_progress))
                .setBackgroundColorResId(BaseApplication.getAppContext().getResources().getColor(R.color.transparent))
                .setGravity(Gravity.CENTER)
                .setContentHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                .setContentWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                .setCancelable(false)
                .create();
        View mContentView = pl.getHolderView();
        CirclePercentView cpv = mContentView.findViewById(R.id.cpv);
        TextView tv_tishi = mContentView.findViewById(R.id.tv_tishi);
        // Starts the CirclePercentView at 0 and labels the first picture; later progress values
        // are not set in this method.
        cpv.setPercentage(0.0f);
        tv_tishi.setText("正在上传第1张图");
        pl.show();
        return pl;
    }


    /**
     * 游戏详情 显示代金券
     *
     * @return
     */

    public static DialogPlus showGameDetailDjjView(final Context mContext, GameDetailInfo gameDetailInfo, int first_open, final Djj_ListCallBack callback) {
        // Null Context gives null and no dialog; gameDetailInfo and its game info are read below
        // without checks.
        if (mContext == null) {
            return null;
        }
        // Anchored to the bottom, full width, wrap height and cancelable, so back press or an
        // outside tap closes it as well as the back row.
        DialogPlus pl = DialogPlus.newDialog(mContext)
                .setContentHolder(new ViewHolder(R.layout.dialog_djj_list))
                .setGravity(Gravity.BOTTOM)
                .setCancelable(true)
                .setBackgroundColorResId(mContext.getResources().getColor(R.color.transparent))
                .setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setContentWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                .create();
        View mContentView = pl.getHolderView();
        ExpandListView mTradelistview = mContentView.findViewById(R.id.tradeListView);
        final RelativeLayout mBackImg = mContentView.findViewById(R.id.rl_back);
        TextView mTitleText = mContentView.findViewById(R.id.tv_tetle);
        LinearLayout mYueKaLayout = mContentView.findViewById(R.id.ll_yueka);
        // The month-card row stays visible only when the game's species type is exactly 1; any
        // other value removes it with GONE so it takes no space.
        if (gameDetailInfo.getGame_info().getGame_species_type() != 1) {
            mYueKaLayout.setVisibility(View.GONE);
        }
        // VouchergdListAdapter is attached to the ExpandListView first and then fed the game's
        // voucher list through addData.
        VouchergdListAdapter mDJJListAdapter = new VouchergdListAdapter(mContext);
        mTradelistview.setAdapter(mDJJListAdapter);
        mDJJListAdapter.addData(gameDetailInfo.getVoucherslist());
        mTitleText.setText("代金券领取");
        mBackImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pl.dismiss();
            }
        });
        mYueKaLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The month-card page needs a logged-in user: DataUtil.isLogin picks between
                // opening the pay server's home/monthCard/ page in AdWebViewActivity and starting
                // LoginActivity. The dialog stays open in both cases.
                if (DataUtil.isLogin(mContext)) {
                    AdWebViewActivity.startAction(mContext, mContext.getResources().getString(R.string.pay_server) + "home/monthCard/");
                } else {
                    mContext.startActivity(new Intent(mContext, LoginActivity.class));
                }
            }
        });
        pl.show();
        return pl;
    }

    /**
     * 显示指定游戏代金券
     */
    public static void showGdDjjAppView(final Context mContext, GameDetailInfo.VoucherslistBean voucherslistBean) {

        // MaterialDialog.Builder.show() builds and shows the dialog in one step and returns it, so
        // the custom view from dialog_djj already exists when the finds below run. There is no
        // null check on mContext here.
        final MaterialDialog mMaterialDialog = new MaterialDialog.Builder(mContext)
                .customView(R.layout.dialog_djj, false)
                .show();
        // A fully transparent ColorDrawable (colour 0) replaces the window background so only the
        // custom layout's own shape is visible.
        mMaterialDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));//去掉MaterialDialog的保有边框
        TextView mQuxiaoTextView = (TextView) mMaterialDialog.getCustomView().findViewById(R.id.tv_quxiao);
        TextView mFwText = (TextView) mMaterialDialog.getCustomView().findViewById(R.id.tv_fw);
        TextView mTimeText = (TextView) mMaterialDialog.getCustomView().findViewById(R.id.tv_time);
        TextView mJineTextView = (TextView) mMaterialDialog.getCustomView().findViewById(R.id.tv_tioajian);


        // Both times are strings of epoch seconds with "0" meaning unset. The four checks below
        // cover the four set/unset pairs and exactly one applies, so the time text is always set;
        // any value other than "0" goes through Long.decode and must parse as a number.
        String start_time = voucherslistBean.getStart_time();
        String end_time = voucherslistBean.getEnd_time();
        //有效期type
        if (!"0".equals(start_time) && "0".equals(end_time)) {//开始时间有值，截止时间无值
            // Seconds times 1000 gives milliseconds, e.g. "1500000000" becomes 1500000000000,
            // which is formatted with dateFormatYMD. With only a start set, the yysyqssj string
            // precedes the date.
            mTimeText.setText("有效期：" + mContext.getString(R.string.yysyqssj) + TimeUtil.formatData(TimeUtil.dateFormatYMD, Long.decode(start_time) * 1000));
        }
        if ("0".equals(start_time) && !"0".equals(end_time)) {//开始时间无值，截止时间有值
            // Only an end is set, so the yysyjzsj string precedes the end date.
            mTimeText.setText("有效期：" + mContext.getString(R.string.yysyjzsj) + TimeUtil.formatData(TimeUtil.dateFormatYMD, Long.decode(end_time) * 1000));
        }
        if (!"0".equals(start_time) && !"0".equals(end_time)) {//开始时间有值，截止时间有值
            // Both set: the start date, the yyzhi string, then the end date.
            mTimeText.setText("有效期：" + TimeUtil.formatData(TimeUtil.dateFormatYMD, Long.decode(start_time) * 1000) + mContext.getString(R.string.yyzhi) + TimeUtil.formatData(TimeUtil.dateFormatYMD, Long.decode(end_time) * 1000));
        }
        if ("0".equals(start_time) && "0".equals(end_time)) {//开始时间无值，截止时间无值
            // Neither set: the yybxzsysj string alone.
            mTimeText.setText("有效期：" + mContext.getString(R.string.yybxzsysj));
        }


        //使用限制
        if ("direct".equals(voucherslistBean.getUse_type())) {//立减
            // A direct voucher names its amount tier: the amount string is parsed as a float and
            // rounded to the nearest whole number, e.g. "29.9" gives 30 and "10.00" gives 10.
            mJineTextView.setText("仅限" + Math.round(Float.parseFloat(voucherslistBean.getAmount())) + "元档可用");
        } else {
            // For other use types only the exact string "0" counts as no threshold; a value such
            // as "0.00" falls to the else branch and is printed as the threshold as written.
            if (voucherslistBean.getMeet_amount().equals("0")) {//满减，满0元，相当于任意金额使用
                mJineTextView.setText("任意金额");
            } else {
                mJineTextView.setText("满" + voucherslistBean.getMeet_amount() + "元可用");
            }

        }
        //可用范围，"（限制游戏除外）"可点击
        String str = String.format("%s", "可用范围：" + mContext.getString(R.string.yyjinxian) + voucherslistBean.getGame_name() + mContext.getString(R.string.yyczsy) + "（限制游戏除外）");
        // String.format("%s", ...) returns the concatenated text unchanged, so str starts with the
        // usable-range prefix and ends with the eight-character bracketed phrase.
        SpannableStringBuilder ssb;
        ssb = new SpannableStringBuilder(str);
        // Because str begins with this prefix, start1 is 0.
        int start1 = str.indexOf("可用范围：" + mContext.getString(R.string.yyjinxian) + voucherslistBean.getGame_name() + mContext.getString(R.string.yyczsy));
        // start2 is the first occurrence of the bracketed phrase, normally right after the prefix;
        // if the game name itself contained the phrase, that earlier match would be used.
        int start2 = str.indexOf("（限制游戏除外）");
        //前景色
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(mContext.getResources().getColor(R.color.black2)); //字体颜色
        // The black2 colour span covers one character only, from start1 to start1 + 1, which is
        // the first character of the text.
        ssb.setSpan(colorSpan, start1, start1 + 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        MyClicksText myClicksSpan = new MyClicksText(mContext, voucherslistBean);
        // The phrase （限制游戏除外） is eight characters long, so start2 + 8 ends exactly at the end of
        // str. MyClicksText is built from the voucher and attached over that phrase.
        ssb.setSpan(myClicksSpan, start2, start2 + 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mFwText.setText(ssb);
        // LinkMovementMethod routes taps on the TextView to clickable spans in its text; without
        // it the span above would not react to touches.
        mFwText.setMovementMethod(LinkMovementMethod.getInstance());//开始响应点击事件

        mQuxiaoTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mMaterialDialog.dismiss();
            }
        });


    }

    /**
     * 显示代金券使用列表
     */
    public static void showNormalDialogs(final Context mContext, GameDetailInfo.VoucherslistBean voucherslistBean) {

        // Non-cancelable MaterialDialog on the dialog_djjs layout; the cancel text below is the
        // only listener that closes it.
        final MaterialDialog mMaterialDialog = new MaterialDialog.Builder(mContext)
                .cancelable(false)
                .customView(R.layout.dialog_djjs, false)
                .show();
        mMaterialDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));//去掉MaterialDialog的保有边框
        ListView mListView = (ListView) mMaterialDialog.getCustomView().findViewById(R.id.lv_xzyx);
        TextView mQuxiaoTextView = (TextView) mMaterialDialog.getCustomView().findViewById(R.id.tv_quxiao);
        mQuxiaoTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mMaterialDialog.dismiss();
            }
        });

    }

    /**
     * 显示代金券限制游戏列表
     */
    public static void showNormalDialog(final Context mContext, VouchersInfo.VouchersList vouchersList) {

        // Same non-cancelable dialog_djjs layout as showNormalDialogs, here filled with the
        // voucher's excluded games.
        final MaterialDialog mMaterialDialog = new MaterialDialog.Builder(mContext)
                .cancelable(false)
                .customView(R.layout.dialog_djjs, false)
                .show();
        mMaterialDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));//去掉MaterialDialog的保有边框
        ListView mListView = (ListView) mMaterialDialog.getCustomView().findViewById(R.id.lv_xzyx);
        TextView mQuxiaoTextView = (TextView) mMaterialDialog.getCustomView().findViewById(R.id.tv_quxiao);
        // XzgameAdapter receives the list from getExcept_games directly and backs the ListView
        // rows.
        XzgameAdapter mAdapter = new XzgameAdapter(mContext, vouchersList.getExcept_games());
        mListView.setAdapter(mAdapter);
        mQuxiaoTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mMaterialDialog.dismiss();
            }
        });

    }


    /**
     * 确认弹窗（显示数量和金额）
     *
     * @return
     */
    public static DialogPlus showqrhsView(final Context mContext, int count, double money, final CommonCallBack callBack) {
        if (mContext == null) {
            return null;
        }
        // A one-element final array holds the tick state because the anonymous listeners below can
        // only capture final locals yet must change this value; the tick box and confirm listeners
        // share it. It starts false, so the dialog opens unticked.
        final boolean[] isCheck = {false};
        DialogPlus pl = DialogPlus.newDialog(mContext)
                .setContentHolder(new ViewHolder(R.layout.trade_rshs))
                .setBackgroundColorResId(mContext.getResources().getColor(R.color.transparent))
                .setGravity(Gravity.CENTER)
                .setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setContentWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setCancelable(false)
                .create();
        View mContentView = pl.getHolderView();
        ImageView mCloseImg = mContentView.findViewById(R.id.close_img);
        TextView mDescText = mContentView.findViewById(R.id.tv_querenxinxi);
        // Count and money are appended straight into the string, so the double prints in Java's
        // default form: 10 becomes "10.0" and 12.5 stays "12.5".
        mDescText.setText(mContext.getString(R.string.gynzzhs) + count + mContext.getString(R.string.gygxhhsje) + money + mContext.getString(R.string.yyyuan));
        mCloseImg.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                pl.dismiss();
            }
        });
        ImageView mSxCheckImg = mContentView.findViewById(R.id.checkbox_img);
        Button mSureBtn = mContentView.findViewById(R.id.ensure_btn);
        final Button mCanelBtn = mContentView.findViewById(R.id.bt_quxiao);
        // Each tap flips the tick state and updates the icon, the confirm button's clickability
        // and its background together: ticked shows agree_icon with botton_yuan_newh, unticked
        // shows no_agree_icon with remember_shape_bg.
        mSxCheckImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isCheck[0]) {///取消
                    mSxCheckImg.setImageResource(R.mipmap.no_agree_icon);
                    mSureBtn.setClickable(false);
                    mSureBtn.setBackgroundResource(R.drawable.remember_shape_bg);
                    isCheck[0] = false;
                } else {///选中
                    mSxCheckImg.setImageResource(R.mipmap.agree_icon);
                    mSureBtn.setClickable(true);
                    mSureBtn.setBackgroundResource(R.drawable.botton_yuan_newh);
                    isCheck[0] = true;
                }
            }
        });
        // View.setOnClickListener on the next line makes the view clickable again, so the button
        // still receives taps while unticked; the isCheck test inside its listener is what holds
        // back the callback.
        mSureBtn.setClickable(false);
        mSureBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ticked: close, then run the caller's callback. Unticked: stay open and show the
                // gyqxxzwty toast.
                if (isCheck[0]) {///选中
                    pl.dismiss();
                    callBack.getCallBack();
                } else {
                    Toast.makeText(mContext, mContext.getString(R.string.gyqxxzwty), Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Cancel and the close icon both only dismiss; neither runs the callback.
        mCanelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pl.dismiss();
            }
        });
        pl.show();
        return pl;
    }

    /**
     * 确认弹窗（显示价格）
     *
     * @return
     */
    public static DialogPlus showqrshView(final Context mContext, String price, final CommonCallBack callBack) {
        if (mContext == null) {
            return null;
        }
        // Same tick-box flow as showqrhsView, with a single price string in the message instead of
        // count and money.
        final boolean[] isCheck = {false};
        DialogPlus pl = DialogPlus.newDialog(mContext)
                .setContentHolder(new ViewHolder(R.layout.trade_qrsh))
                .setBackgroundColorResId(mContext.getResources().getColor(R.color.transparent))
                .setGravity(Gravity.CENTER)
                .setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setContentWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setCancelable(false)
                .create();
        View mContentView = pl.getHolderView();
        ImageView mCloseImg = mContentView.findViewById(R.id.close_img);
        TextView mDescText = mContentView.findViewById(R.id.tv_querenxinxi);
        // The price string is shown exactly as passed, between the gyshxhx and yyyuan strings.
        mDescText.setText(mContext.getString(R.string.gyshxhx) + price + mContext.getString(R.string.yyyuan));
        mCloseImg.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                pl.dismiss();
            }
        });
        ImageView mSxCheckImg = mContentView.findViewById(R.id.checkbox_img);
        Button mSureBtn = mContentView.findViewById(R.id.ensure_btn);
        final Button mCanelBtn = mContentView.findViewById(R.id.bt_quxiao);
        mSxCheckImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isCheck[0]) {///取消
                    mSxCheckImg.setImageResource(R.mipmap.no_agree_icon);
                    mSureBtn.setClickable(false);
                    // The unticked background here is gray_shape_bg rather than remember_shape_bg.
                    mSureBtn.setBackgroundResource(R.drawable.gray_shape_bg);
                    isCheck[0] = false;
                } else {///选中
                    mSxCheckImg.setImageResource(R.mipmap.agree_icon);
                    mSureBtn.setClickable(true);
                    mSureBtn.setBackgroundResource(R.drawable.botton_yuan_newh);
                    isCheck[0] = true;
                }
            }
        });
        mSureBtn.setClickable(false);
        mSureBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isCheck[0]) {///选中
                    pl.dismiss();
                    callBack.getCallBack();
                } else {
                    Toast.makeText(mContext, mContext.getString(R.string.gyqxxzwty), Toast.LENGTH_SHORT).show();
                }
            }
        });
        mCanelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pl.dismiss();
            }
        });
        pl.show();
        return pl;
    }

    /**
     * 显示买家须知弹窗
     *
     * @return
     */
    public static DialogPlus showMJBDView(final Context mContext, final CommonCallBack callBack) {
        if (mContext == null) {
            return null;
        }
        // Buyer notice: same tick-box state as the confirm dialogs, but there is no cancel button,
        // only the close icon and confirm.
        final boolean[] isCheck = {false};
        DialogPlus pl = DialogPlus.newDialog(mContext)
                .setContentHolder(new ViewHolder(R.layout.trade_buy_required_view))
                .setBackgroundColorResId(mContext.getResources().getColor(R.color.transparent))
                .setGravity(Gravity.CENTER)
                .setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setContentWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setCancelable(false)
                .create();
        View mContentView = pl.getHolderView();
        ImageView mCloseImg = mContentView.findViewById(R.id.close_img);
        mCloseImg.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                pl.dismiss();
            }
        });
        ImageView mSxCheckImg = mContentView.findViewById(R.id.checkbox_img);
        Button mSureBtn = mContentView.findViewById(R.id.ensure_btn);
        mSxCheckImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isCheck[0]) {///取消
                    mSxCheckImg.setImageResource(R.mipmap.no_agree_icon);
                    mSureBtn.setClickable(false);
                    mSureBtn.setBackgroundResource(R.drawable.gray_shape_bg);
                    isCheck[0] = false;
                } else {///选中
                    mSxCheckImg.setImageResource(R.mipmap.agree_icon);
                    mSureBtn.setClickable(true);
                    mSureBtn.setBackgroundResource(R.drawable.botton_yuan_newh);
                    isCheck[0] = true;
                }
            }
        });
        // As in the confirm dialogs, the listener set next makes the button clickable again, so
        // the tick state checked inside it decides the outcome.
        mSureBtn.setClickable(false);
        mSureBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm only acts when ticked; an unticked tap does nothing and shows no toast,
                // unlike showqrhsView.
                if (isCheck[0]) {///选中
                    pl.dismiss();
                    callBack.getCallBack();
                }
            }
        });
        pl.show();
        return pl;
    }

    /**
     * 显示卖家须知弹窗
     *
     * @return
     */
    public static DialogPlus showJYXZView(final Context mContext, final CommonCallBack callBack) {
        // Seller notice: the same flow as showMJBDView on the trade_required_view layout.
        if (mContext == null) {
            return null;
        }
        final boolean[] isCheck = {false};
        DialogPlus pl = DialogPlus.newDialog(mContext)
                .setContentHolder(new ViewHolder(R.layout.trade_required_view))
                .setBackgroundColorResId(mContext.getResources().getColor(R.color.transparent))
                .setGravity(Gravity.CENTER)
                .setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setContentWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setCancelable(false)
                .create();
        View mContentView = pl.getHolderView();
        ImageView mCloseImg = mContentView.findViewById(R.id.close_img);
        mCloseImg.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                pl.dismiss();
            }
        });
        ImageView mSxCheckImg = mContentView.findViewById(R.id.checkbox_img);
        Button mSureBtn = mContentView.findViewById(R.id.ensure_btn);
        mSxCheckImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isCheck[0]) {///取消
                    mSxCheckImg.setImageResource(R.mipmap.no_agree_icon);
                    mSureBtn.setClickable(false);
                    mSureBtn.setBackgroundResource(R.drawable.gray_shape_bg);
                    isCheck[0] = false;
                } else {///选中
                    mSxCheckImg.setImageResource(R.mipmap.agree_icon);
                    mSureBtn.setClickable(true);
                    mSureBtn.setBackgroundResource(R.drawable.botton_yuan_newh);
                    isCheck[0] = true;
                }
            }
        });
        mSureBtn.setClickable(false);
        mSureBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A ticked confirm closes and runs the callback; otherwise the tap is ignored.
                if (isCheck[0]) {///选中
                    pl.dismiss();
                    callBack.getCallBack();
                }
            }
        });
        pl.show();
        return pl;
    }

    /**
     * 通用确认弹窗
     *
     * @return
     */
    public static DialogPlus showEnsureDialogView(final Context mContext, String title, final CommonCallBack callBack) {
        // Generic prompt on dialog_hint_view: the title argument fills the title text, ensure
        // closes and runs the callback, cancel only closes. It is not cancelable, so one of the
        // two texts must be tapped.
        if (mContext == null) {
            return null;
        }

        DialogPlus pl = DialogPlus.newDialog(mContext)
                .setContentHolder(new ViewHolder(R.layout.dialog_hint_view))
                .setGravity(Gravity.CENTER)
                .setCancelable(false)
                .setBackgroundColorResId(mContext.getResources().getColor(R.color.transparent))
                .setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setContentWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                .create();
        View mContentView = pl.getHolderView();
        TextView mTitleText = mContentView.findViewById(R.id.title_text);
        final TextView mEnsureText = mContentView.findViewById(R.id.ensure_text);
        TextView mCancelText = mContentView.findViewById(R.id.cancel_text);
        mTitleText.setText(title);
        mEnsureText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pl.dismiss();
                callBack.getCallBack();
            }
        });
        mCancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pl.dismiss();
            }
        });
        pl.show();
        return pl;
    }

    /**
     * 通用确认弹窗
     *
     * @return
     */
    public static DialogPlus showEnsureDialogViews(final Context mContext, String title, final CommonCallBack callBack) {
        // Same layout, texts and listeners as showEnsureDialogView(Context, String,
        // CommonCallBack).
        if (mContext == null) {
            return null;
        }

        DialogPlus pl = DialogPlus.newDialog(mContext)
                .setContentHolder(new ViewHolder(R.layout.dialog_hint_view))
                .setGravity(Gravity.CENTER)
                .setCancelable(false)
                .setBackgroundColorResId(mContext.getResources().getColor(R.color.transparent))
                .setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setContentWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                .create();
        View mContentView = pl.getHolderView();
        TextView mTitleText = mContentView.findViewById(R.id.title_text);
        final TextView mEnsureText = mContentView.findViewById(R.id.ensure_text);
        TextView mCancelText = mContentView.findViewById(R.id.cancel_text);
        mTitleText.setText(title);
        mEnsureText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pl.dismiss();
                callBack.getCallBack();
            }
        });
        mCancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pl.dismiss();
            }
        });
        pl.show();
        return pl;
    }

    /**
     * 礼包码弹窗，确认后复制礼包码
     *
     * @return
     */
    public static DialogPlus showEnsureDialogView(final Context mContext, final String code, String ensure, final CommonCallBack callBack) {
        // Gift-code prompt: the code is shown after the 礼包码： label and the confirm button's label
        // comes from the ensure argument.
        if (mContext == null) {
            return null;
        }
        final DialogPlus pl = DialogPlus.newDialog(mContext)
                .setContentHolder(new ViewHolder(R.layout.dialog_ensure))
                .setBackgroundColorResId(mContext.getResources().getColor(R.color.transparent))
                .setGravity(Gravity.CENTER)
                .setCancelable(false)
                .setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setContentWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                .create();
        View mContentView = pl.getHolderView();
        TextView mTitleText = mContentView.findViewById(R.id.title_text);
        Button mEnsureBtn = mContentView.findViewById(R.id.ensure_btn);
        Button mCancelBtn = mContentView.findViewById(R.id.btnCancel);
        mTitleText.setText("礼包码：" + code);
        mEnsureBtn.setText(ensure);
        mEnsureBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Order on confirm: close the dialog, run the callback, then copy the code through
                // StringUtil.copyContent; a callback that throws would stop the copy.
                pl.dismiss();
                callBack.getCallBack();
                StringUtil.copyContent(mContext, code);
            }
        });
        mCancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pl.dismiss();
            }
        });
        pl.show();
        return pl;
    }

    /**
     * 显示选择角色弹窗
     *
     * @return
     */
    public static DialogPlus showSelectJiaoSeDialogView(final Context mContext, final List<SelectQufuBean.RoinfoBean> roinfoList, final StringCallBack callBack) {
        // Bottom wheel picker for a role; roinfoList is read without a null check and its size
        // sets the number of wheel items.
        if (mContext == null) {
            return null;
        }
        final DialogPlus pl = DialogPlus.newDialog(mContext)
                .setContentHolder(new ViewHolder(R.layout.dialog_select))
                .setGravity(Gravity.BOTTOM)
                .setCancelable(false)
                .setBackgroundColorResId(mContext.getResources().getColor(R.color.transparent))
                .setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setContentWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                .create();
        View selectView = pl.getHolderView();
        TextView cancelText = selectView.findViewById(R.id.cancel_text);
        final TextView ensureText = selectView.findViewById(R.id.ensure_text);
        final WheelView pickerView = selectView.findViewById(R.id.picker_view);
        // Role names are added in list order, so a wheel index maps back to the same index in
        // roinfoList.
        List<String> items = new ArrayList<>();
        for (int i = 0; i < roinfoList.size(); i++) {
            items.add(roinfoList.get(i).getRolename());
        }
        // Starts on the first entry and does not wrap past either end.
        pickerView.setCurrentItem(0);
        pickerView.setCyclic(false);
        ArrayWheelAdapter arrayWheelAdapter = new ArrayWheelAdapter(items);
        pickerView.setAdapter(arrayWheelAdapter);
        ensureText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pl.dismiss();
                // Reports the name of the role at the wheel's current index; the list needs at
                // least one entry for this lookup to succeed.
                callBack.getCallBack(roinfoList.get(pickerView.getCurrentItem()).getRolename());
            }
        });
        cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pl.dismiss();
            }
        });
        pl.show();
        return pl;
    }

    /**
     * 显示选择区服弹窗
     *
     * @return
     */
    public static DialogPlus showSelectQufuDialogView(final Context mContext, final List<SelectQufuBean> selectQufuBeans, final StringCallBack callBack) {
        // Same wheel picker as showSelectJiaoSeDialogView, listing zone names from the
        // SelectQufuBean list.
        if (mContext == null) {
            return null;
        }
        final DialogPlus pl = DialogPlus.newDialog(mContext)
                .setContentHolder(new ViewHolder(R.layout.dialog_select))
                .setGravity(Gravity.BOTTOM)
                .setCancelable(false)
                .setBackgroundColorResId(mContext.getResources().getColor(R.color.transparent))
                .setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setContentWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                .create();
        View selectView = pl.getHolderView();
        TextView cancelText = selectView.findViewById(R.id.cancel_text);
        final TextView ensureText = selectView.findViewById(R.id.ensure_text);
        final WheelView pickerView = selectView.findViewById(R.id.picker_view);
        List<String> items = new ArrayList<>();
        for (int i = 0; i < selectQufuBeans.size(); i++) {
            items.add(selectQufuBeans.get(i).getZonename());
        }
        pickerView.setCurrentItem(0);
        pickerView.setCyclic(false);
        ArrayWheelAdapter arrayWheelAdapter = new ArrayWheelAdapter(items);
        pickerView.setAdapter(arrayWheelAdapter);
        ensureText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pl.dismiss();
                // Reports the zone name at the selected index, not the bean.
                callBack.getCallBack(selectQufuBeans.get(pickerView.getCurrentItem()).getZonename());
            }
        });
        cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pl.dismiss();
            }
        });
        pl.show();
        return pl;
    }

    /**
     * 显示选择游号弹窗
     *
     * @return
     */
    public static DialogPlus showSelectXHListDialogView(final Context mContext, final List<XHUserNameInfo.XhListBean> xhListBeans, final XHUserNameCallBack callBack) {
        // Wheel picker over account entries, each labelled by getXh_alias.
        if (mContext == null) {
            return null;
        }
        final DialogPlus pl = DialogPlus.newDialog(mContext)
                .setContentHolder(new ViewHolder(R.layout.dialog_select))
                .setGravity(Gravity.BOTTOM)
                .setCancelable(false)
                .setBackgroundColorResId(mContext.getResources().getColor(R.color.transparent))
                .setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setContentWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                .create();
        View selectView = pl.getHolderView();
        TextView cancelText = selectView.findViewById(R.id.cancel_text);
        final TextView ensureText = selectView.findViewById(R.id.ensure_text);
        final WheelView pickerView = selectView.findViewById(R.id.picker_view);
        List<String> items = new ArrayList<>();
        for (int i = 0; i < xhListBeans.size(); i++) {
            items.add(xhListBeans.get(i).getXh_alias());
        }
        pickerView.setCurrentItem(0);
        pickerView.setCyclic(false);
        ArrayWheelAdapter arrayWheelAdapter = new ArrayWheelAdapter(items);
        pickerView.setAdapter(arrayWheelAdapter);
        ensureText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pl.dismiss();
                // Unlike the role and zone pickers, the whole XhListBean at the selected index is
                // passed back, so the caller gets more than the alias shown.
                callBack.getCallBack(xhListBeans.get(pickerView.getCurrentItem()));
            }
        });
        cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pl.dismiss();
            }
        });
        pl.show();
        return pl;
    }

    /**
     * 显示选择游戏弹窗
     *
     * @return
     */
    public static DialogPlus showSelectGameListDialogView(final Context mContext, final List<GameInfo.GameListBean> gameListBeans, final GameInfoCallBack callBack) {
        // Wheel picker over games labelled by game name.
        if (mContext == null) {
            return null;
        }
        final DialogPlus pl = DialogPlus.newDialog(mContext)
                .setContentHolder(new ViewHolder(R.layout.dialog_select))
                .setGravity(Gravity.BOTTOM)
                .setCancelable(false)
                .setBackgroundColorResId(mContext.getResources().getColor(R.color.transparent))
                .setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setContentWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                .create();
        View selectView = pl.getHolderView();
        TextView cancelText = selectView.findViewById(R.id.cancel_text);
        final TextView ensureText = selectView.findViewById(R.id.ensure_text);
        final WheelView pickerView = selectView.findViewById(R.id.picker_view);
        List<String> items = new ArrayList<>();
        for (int i = 0; i < gameListBeans.size(); i++) {
            items.add(gameListBeans.get(i).getGame_name());
        }
        pickerView.setCurrentItem(0);
        pickerView.setCyclic(false);
        ArrayWheelAdapter arrayWheelAdapter = new ArrayWheelAdapter(items);
        pickerView.setAdapter(arrayWheelAdapter);
        ensureText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pl.dismiss();
                // Passes back the whole GameListBean at the wheel's index.
                callBack.getCallBack(gameListBeans.get(pickerView.getCurrentItem()));
            }
        });
        cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pl.dismiss();
            }
        });
        pl.show();
        return pl;
    }


    /**
     * 答题弹窗
     *
     * @return
     */
    public static DialogPlus showAnswerDialogView(final Context mContext) {
        // Answer prompt: it is not cancelable, so tapping rl_zhidao is the only way this code
        // closes it.
        if (mContext == null) {
            return null;
        }
        final DialogPlus pl = DialogPlus.newDialog(mContext)
                .setContentHolder(new ViewHolder(R.layout.dialog_answer_view))
                .setGravity(Gravity.CENTER)
                .setCancelable(false)
                .setBackgroundColorResId(mContext.getResources().getColor(R.color.transparent))
                .setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setContentWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                .create();
        View mContentView = pl.getHolderView();
        RelativeLayout mZhidaoRelayout = mContentView.findViewById(R.id.rl_zhidao);
        mZhidaoRelayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pl.dismiss();
            }
        });
        pl.show();
        return pl;
    }

    /**
     * 相册拍照弹窗
     *
     * @return
     */
    public static DialogPlus showPictureDialogView(final Context mContext, boolean isHidden, final PictureCallBack callBack) {
        // Photo source chooser at the bottom. The flag works as the code applies it: true shows
        // the album option, false removes it with GONE so only take picture and cancel remain.
        if (mContext == null) {
            return null;
        }
        DialogPlus pl = DialogPlus.newDialog(mContext)
                .setContentHolder(new ViewHolder(R.layout.dialog_picture_view))
                .setGravity(Gravity.BOTTOM)
                .setCancelable(false)
                .setBackgroundColorResId(mContext.getResources().getColor(R.color.transparent))
                .setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setContentWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                .create();
        View mContentView = pl.getHolderView();
        TextView mAlbumText = mContentView.findViewById(R.id.dialog_album);
        if (isHidden) {
            mAlbumText.setVisibility(View.VISIBLE);
        } else {
            mAlbumText.setVisibility(View.GONE);
        }
        TextView mTakePicturelText = mContentView.findViewById(R.id.take_picture);
        TextView mCancelText = mContentView.findViewById(R.id.cancel_text);
        mAlbumText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pl.dismiss();
                // Codes passed to the callback: 1 for the album option, 2 for take picture; cancel
                // sends nothing.
                callBack.getCallBack(1);
            }
        });
        mTakePicturelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pl.dismiss();
                callBack.getCallBack(2);
            }
        });
        mCancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pl.dismiss();
            }
        });
        pl.show();
        return pl;
    }

    /**
     * 底部选项弹窗（两项加取消）
     *
     * @return
     */
    public static DialogPlus showPictureDialogViews(final Context mContext, final PictureCallBack callBack) {
        if (mContext == null) {
            return null;
        }
        // Same two codes as showPictureDialogView, but on item_bingphone, with both options always
        // shown, and cancelable, so back press or an outside tap also closes it without a
        // callback.
        DialogPlus pl = DialogPlus.newDialog(mContext)
                .setContentHolder(new ViewHolder(R.layout.item_bingphone))
                .setGravity(Gravity.BOTTOM)
                .setCancelable(true)
                .setBackgroundColorResId(mContext.getResources().getColor(R.color.transparent))
                .setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setContentWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                .create();
        View mContentView = pl.getHolderView();
        TextView mAlbumText = mContentView.findViewById(R.id.dialog_album);
        TextView mTakePicturelText = mContentView.findViewById(R.id.take_picture);
        TextView mCancelText = mContentView.findViewById(R.id.cancel_text);
        mAlbumText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pl.dismiss();
                callBack.getCallBack(1);
            }
        });
        mTakePicturelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pl.dismiss();
                callBack.getCallBack(2);
            }
        });
        mCancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pl.dismiss();
            }
        });
        pl.show();
        return pl;
    }

    /**
     * 公告弹窗
     *
     * @return
     */
    public static DialogPlus showNoticeView(final Context mContext, final NoticeInfo.noticeDate noticeInfo) {
        // Notice dialog whose layout half is chosen by the notice type; the button and the picture
        // both route by link_route.
        if (mContext == null) {
            return null;
        }
        final DialogPlus pl = DialogPlus.newDialog(mContext)
                .setContentHolder(new ViewHolder(R.layout.dialog_notice))
                .setGravity(Gravity.CENTER)
                .setBackgroundColorResId(mContext.getResources().getColor(R.color.transparent))
                .setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setContentWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setCancelable(false)
                .create();
        View mContentView = pl.getHolderView();
        LinearLayout mImgParentLayout = mContentView.findViewById(R.id.image_parent);
        LinearLayout mTextParentLayout = mContentView.findViewById(R.id.text_parent);
        TextView mTitleText = mContentView.findViewById(R.id.title_text);
        ImageView mPictureImg = mContentView.findViewById(R.id.pic_image);
        TextView mContentText = mContentView.findViewById(R.id.content_text);
        Button mButton = mContentView.findViewById(R.id.ensure_btn);
        ImageView mCloseImg = mContentView.findViewById(R.id.close_img);

        // Type "1" shows the text block with title, description and button label; type "2" shows
        // the image block with the button label and the image. Any other type leaves both blocks
        // as the layout defines them. getType() is compared with equals, so it must not be null.
        if (noticeInfo.getType().equals("1")) {
            mImgParentLayout.setVisibility(View.GONE);
            mTextParentLayout.setVisibility(View.VISIBLE);
            mTitleText.setText(noticeInfo.getContent().getTitle());
            mContentText.setText(noticeInfo.getContent().getDesc());
            mButton.setText(noticeInfo.getContent().getButton());

        } else if (noticeInfo.getType().equals("2")) {
            mImgParentLayout.setVisibility(View.VISIBLE);
            mTextParentLayout.setVisibility(View.GONE);
            mButton.setText(noticeInfo.getContent().getButton());
            ImageLoaderUtils.displayCornersnos(mContext, mPictureImg, noticeInfo.getContent().getImage());
        }

        // The close icon dismisses without following any link.
        mCloseImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pl.dismiss();
            }
        });
        mButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is closed before routing in every case, including the login redirect
                // and routes the switch does not list; the dismiss calls inside the cases come
                // after this one.
                pl.dismiss();
                String link_route = noticeInfo.getLink_info().getLink_route();
                // A null link_route counts as an unknown route. Routes not listed here only close
                // the dialog.
                switch (link_route == null ? "" : link_route) {
                    // outer_web hands link_value to the system as an ACTION_VIEW URI, so whatever
                    // app handles that URI opens it.
                    case "outer_web":///外部浏览器
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        Uri uri = Uri.parse(noticeInfo.getLink_info().getLink_value());
                        intent.setData(uri);
                        mContext.startActivity(intent);
                        pl.dismiss();
                        break;
                    case "inner_web":///内部app
                        // inner_web needs a logged-in user: logged in opens link_value in
                        // AdWebViewActivity, otherwise LoginActivity starts and this code does not
                        // open the link afterwards.
                        if (DataUtil.isLogin(mContext)) {
                            AdWebViewActivity.startAction(mContext, noticeInfo.getLink_info().getLink_value());
                            pl.dismiss();
                        } else {
                            LoginActivity.startAction(mContext);
                        }
                        break;
                    case "game_info":///游戏详情
                        // game_info passes link_value and an empty string to
                        // GameDetailActivity.startAction.
                        GameDetailActivity.startAction(mContext, noticeInfo.getLink_info().getLink_value(), "");
                        pl.dismiss();
                        break;
                    case "news_info":///资讯详情
                        // news_info appends "" to link_value to pass it as a String, with fixed
                        // empty strings and true, false for the other arguments.
                        NewsDetailActivity.startAction(mContext, noticeInfo.getLink_info().getLink_value() + "", "", "", true, false);
                        pl.dismiss();
                        break;

                }
            }
        });
        // The picture tap routes exactly like the button above, including mapping a null route to
        // the empty string.
        mPictureImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pl.dismiss();
                String link_route = noticeInfo.getLink_info().getLink_route();
                switch (link_route == null ? "" : link_route) {
                    case "outer_web":///外部浏览器
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        Uri uri = Uri.parse(noticeInfo.getLink_info().getLink_value());
                        intent.setData(uri);
                        mContext.startActivity(intent);
                        pl.dismiss();
                        break;
                    case "inner_web":///内部app
                        if (DataUtil.isLogin(mContext)) {
                            AdWebViewActivity.startAction(mContext, noticeInfo.getLink_info().getLink_value());
                            pl.dismiss();
                        } else {
                            LoginActivity.startAction(mContext);
                        }
                        break;
                    case "game_info":///游戏详情
                        GameDetailActivity.startAction(mContext, noticeInfo.getLink_info().getLink_value(), "");
                        pl.dismiss();
                        break;
                    case "news_info":///资讯详情
                        NewsDetailActivity.startAction(mContext, noticeInfo.getLink_info().getLink_value() + "", "", "", true, false);
                        pl.dismiss();
                        break;

                }
            }
        });
        pl.show();
        return pl;
    }

    /**
     * 交易拒绝弹窗
     *
     * @return
     */
    public static DialogPlus showNoticeViews(final Context mContext, final NoticeInfo.rejectDate rejectDate) {
        // Rejection notice for a trade or a rebate, labelled and routed by link_route.
        if (mContext == null) {
            return null;
        }
        final DialogPlus pl = DialogPlus.newDialog(mContext)
                .setContentHolder(new ViewHolder(R.layout.dialog_ok_cancel_tou))
                .setGravity(Gravity.CENTER)
                .setBackgroundColorResId(mContext.getResources().getColor(R.color.transparent))
                .setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setContentWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setCancelable(false)
                .create();
        View mContentView = pl.getHolderView();
        TextView neirongTextView = mContentView.findViewById(R.id.tv_neirong);
        TextView checkTextView = mContentView.findViewById(R.id.tv_chakan);
        TextView cancelTextView = mContentView.findViewById(R.id.tv_quxiao);
        TextView mTypeText = mContentView.findViewById(R.id.tv_type);
        // This label check uses "x".equals(link_route), so a null route is allowed here and leaves
        // mTypeText as the layout sets it; only trades_info and rebate_info change it.
        String link_route = rejectDate.getLink_info().getLink_route();
        if ("trades_info".equals(link_route)) {///交易详情
            mTypeText.setText(mContext.getString(R.string.gyjybh));
        } else if ("rebate_info".equals(link_route)) {///返利方案
            mTypeText.setText(mContext.getString(R.string.gyflbh));
        }
        // The description fills the body and the check text takes the content's button label.
        neirongTextView.setText(rejectDate.getContent().getDesc());
        checkTextView.setText(rejectDate.getContent().getButton());

        cancelTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pl.dismiss();
            }
        });
        checkTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismissed first, so the dialog closes even if routing fails.
                pl.dismiss();
                try {
                    String link_route = rejectDate.getLink_info().getLink_route();
                    // A switch on a null String throws NullPointerException; the catch below turns
                    // that, and any failure starting the activity, into no further action after
                    // the dialog has closed.
                    switch (link_route) {
                        case "trades_info":///交易详情
                            // trades_info opens TradeDetailActivity and rebate_info opens
                            // FlsqDetailActivity, each with link_value and an empty string; other
                            // routes do nothing more.
                            TradeDetailActivity.startAction(mContext, rejectDate.getLink_info().getLink_value(), "");
                            pl.dismiss();
                            break;
                        case "rebate_info":///返利详情
                            FlsqDetailActivity.startAction(mContext, rejectDate.getLink_info().getLink_value(), "");
                            pl.dismiss();
                            break;
                    }
                } catch (Exception e) {
                    // 忽略
                }
            }
        });
        pl.show();
        return pl;
    }

    /**
     * 通用提示弹窗二
     *
     * @return
     */
    public static DialogPlus showDialogWithCancelView(final Context mContext, String content, final String mencel, String ensure, final CommonCallBack callback) {
        // Two-button prompt with caller-supplied texts: content is the title, mencel the cancel
        // label and ensure the confirm label.
        if (mContext == null) {
            return null;
        }
        final DialogPlus pl = DialogPlus.newDialog(mContext)
                .setContentHolder(new ViewHolder(R.layout.dialog_hint_view))
                .setGravity(Gravity.CENTER)
                .setCancelable(false)
                .setBackgroundColorResId(mContext.getResources().getColor(R.color.transparent))
                .setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setContentWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                .create();
        View mContentView = pl.getHolderView();
        TextView mTitleText = mContentView.findViewById(R.id.title_text);
        TextView mEnsureText = mContentView.findViewById(R.id.ensure_text);
        TextView mCancelText = mContentView.findViewById(R.id.cancel_text);

        // When StringUtil.isEmpty reports mencel empty, the cancel text is hidden with GONE and
        // only the confirm action remains; its text is still set below.
        if (StringUtil.isEmpty(mencel)) {
            mCancelText.setVisibility(View.GONE);
        }
        mTitleText.setText(content);
        mCancelText.setText(mencel);
        mEnsureText.setText(ensure);
        mCancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pl.dismiss();
            }
        });
        // Confirm closes and runs the callback; cancel only closes.
        mEnsureText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pl.dismiss();
                callback.getCallBack();
            }
        });
        pl.show();
        return pl;
    }

    /**
     * 通用提示弹窗三
     *
     * @return
     */
    public static DialogPlus showDialogWithCancelViews(final Context mContext, String content, final String mencel, String ensure, final CommonCallBack ensurecallback, final CommonCallBack cancelcallback) {
        // Like showDialogWithCancelView, but cancel also runs a callback of its own:
        // ensurecallback on confirm, cancelcallback on cancel.
        if (mContext == null) {
            return null;
        }
        final DialogPlus pl = DialogPlus.newDialog(mContext)
                .setContentHolder(new ViewHolder(R.layout.dialog_hint_view))
                .setGravity(Gravity.CENTER)
                .setCancelable(false)
                .setBackgroundColorResId(mContext.getResources().getColor(R.color.transparent))
                .setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setContentWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                .create();
        View mContentView = pl.getHolderView();
        TextView mTitleText = mContentView.findViewById(R.id.title_text);
        TextView mEnsureText = mContentView.findViewById(R.id.ensure_text);
        TextView mCancelText = mContentView.findViewById(R.id.cancel_text);

        if (StringUtil.isEmpty(mencel)) {
            mCancelText.setVisibility(View.GONE);
        }
        mTitleText.setText(content);
        mCancelText.setText(mencel);
        mEnsureText.setText(ensure);
        // cancelcallback can only run when the cancel text is tapped, which cannot happen while it
        // is hidden for an empty mencel.
        mCancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pl.dismiss();
                cancelcallback.getCallBack();
            }
        });
        mEnsureText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pl.dismiss();
                ensurecallback.getCallBack();
            }
        });
        pl.show();
        return pl;
    }

    /**
     * 提交确认弹窗（显示手机号后三位）
     *
     * @return
     */
    public static DialogPlus showSubmitDialogView(final Context mContext, String content, final CommonCallBack callback) {
        // Submit confirmation whose title names the last three digits of the member's mobile
        // number; the content argument does not feed the title.
        if (mContext == null) {
            return null;
        }
        final DialogPlus pl = DialogPlus.newDialog(mContext)
                .setContentHolder(new ViewHolder(R.layout.dialog_submit))
                .setGravity(Gravity.CENTER)
                .setCancelable(false)
                .setBackgroundColorResId(mContext.getResources().getColor(R.color.transparent))
                .setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setContentWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                .create();
        View mContentView = pl.getHolderView();
        TextView mTitleText = mContentView.findViewById(R.id.title_text);
        TextView mEnsureText = mContentView.findViewById(R.id.ensure_text);
        TextView mCancelText = mContentView.findViewById(R.id.cancel_text);
        // The number comes from DataUtil.getMemberInfo on the application Context, not from
        // mContext.
        String mobile = DataUtil.getMemberInfo(BaseApplication.getAppContext()).getMobile();
        // Only an 11-character number gets the digit hint: substring(8, 11) takes the last three
        // characters, e.g. "12345678901" gives "901". Any other length uses the gysjfyzms text
        // with no digits.
        if (mobile.length() == 11) {
            String yxm = mobile.substring(8, 11);
            mTitleText.setText(mContext.getString(R.string.gyyxn) + yxm + mContext.getString(R.string.gysjfyzm));
        } else {
            mTitleText.setText(mContext.getString(R.string.gysjfyzms));
        }
        // Confirm closes and runs the callback; cancel only closes.
        mEnsureText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pl.dismiss();
                callback.getCallBack();
            }
        });
        mCancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pl.dismiss();
            }
        });
        pl.show();
        return pl;
    }

    /**
     * 本次申请完成弹窗
     *
     * @return
     */
    public static DialogPlus showFlsqCompletedView(final Context mContext) {
        if (mContext == null) {
            return null;
        }
        // setCancelable is called twice in this chain and the later true is the value the builder
        // keeps, so back press or an outside tap closes it besides the button.
        final DialogPlus pl = DialogPlus.newDialog(mContext)
                .setContentHolder(new ViewHolder(R.layout.dialog_flsq_completed_view))
                .setBackgroundColorResId(mContext.getResources().getColor(R.color.transparent))
                .setGravity(Gravity.CENTER)
                .setCancelable(false)
                .setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setContentWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setCancelable(true)
                .create();
        View mContentView = pl.getHolderView();
        Button mEnsureBtn = mContentView.findViewById(R.id.ensure_btn);
        // The only button closes the dialog; no callback runs.
        mEnsureBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pl.dismiss();
            }
        });
        pl.show();
        return pl;
    }

    /**
     * 返利说明弹窗
     *
     * @return
     */
    public static DialogPlus showfanliDialogView(final Context mContext, String content) {
        // Rebate explanation: the content string fills tv_content, tapping rl_zhidao closes it,
        // and it is cancelable.
        if (mContext == null) {
            return null;
        }
        final DialogPlus pl = DialogPlus.newDialog(mContext)
                .setContentHolder(new ViewHolder(R.layout.dialog_fanli_view))
                .setGravity(Gravity.CENTER)
                .setCancelable(true)
                .setBackgroundColorResId(mContext.getResources().getColor(R.color.transparent))
                .setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setContentWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                .create();
        View mContentView = pl.getHolderView();
        RelativeLayout mZhidaoRelayout = mContentView.findViewById(R.id.rl_zhidao);
        TextView mContentText = mContentView.findViewById(R.id.tv_content);
        mContentText.setText(content);
        mZhidaoRelayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pl.dismiss();
            }
        });
        pl.show();
        return pl;
    }

    /**
     * 返利申请弹窗
     *
     * @return
     */
    public static DialogPlus showFlsqView(final Context mContext, CommonCallBack back) {
        if (mContext == null) {
            return null;
        }
        // Same double setCancelable chain as showFlsqCompletedView, ending cancelable.
        final DialogPlus pl = DialogPlus.newDialog(mContext)
                .setContentHolder(new ViewHolder(R.layout.dialog_flsq_view))
                .setBackgroundColorResId(mContext.getResources().getColor(R.color.transparent))
                .setGravity(Gravity.CENTER)
                .setCancelable(false)
                .setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setContentWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setCancelable(true)
                .create();
        View mContentView = pl.getHolderView();
        Button mEnsureBtn = mContentView.findViewById(R.id.ensure_btn);
        // The ensure button only dismisses.
        mEnsureBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pl.dismiss();
            }
        });
        pl.show();
        return pl;
    }

    /**
     * 返利申请提交弹窗
     *
     * @return
     */
    public static DialogPlus showFlsqSubmitView(final Context mContext, final CommonCallBack back) {
        if (mContext == null) {
            return null;
        }
        // Rebate submit prompt, cancelable through the final setCancelable(true) in the chain.
        final DialogPlus pl = DialogPlus.newDialog(mContext)
                .setContentHolder(new ViewHolder(R.layout.dialog_flsq_submit_view))
                .setBackgroundColorResId(mContext.getResources().getColor(R.color.transparent))
                .setGravity(Gravity.CENTER)
                .setCancelable(false)
                .setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setContentWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setCancelable(true)
                .create();
        View mContentView = pl.getHolderView();
        TextView mEnsureBtn = mContentView.findViewById(R.id.ensure_btn);
        TextView mBackText = mContentView.findViewById(R.id.back_btn);
        // The back text only closes; the ensure text closes and then runs the callback.
        mBackText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pl.dismiss();
            }
        });
        mEnsureBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pl.dismiss();
                back.getCallBack();
            }
        });
        pl.show();
        return pl;
    }

    /**
     * 代金券详情弹窗
     *
     * @param mContext
     */
    public static DialogPlus showUpdateAppView(final Context mContext, VouchersInfo.VouchersList vouchersList) {

        // Voucher detail on a DialogPlus, following showGdDjjAppView for a VouchersList and adding
        // a check of the excluded-games list. It is not cancelable, so only the cancel text closes
        // it.
        if (mContext == null) {
            return null;
        }
        DialogPlus pl = DialogPlus.newDialog(mContext)
                .setContentHolder(new ViewHolder(R.layout.dialog_djj))
                .setBackgroundColorResId(mContext.getResources().getColor(R.color.transparent))
                .setGravity(Gravity.CENTER)
                .setCancelable(false)
                .setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setContentWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setCancelable(false)
                .create();
        View mContentView = pl.getHolderView();
        TextView mQuxiaoTextView = (TextView) mContentView.findViewById(R.id.tv_quxiao);
        TextView mFwText = (TextView) mContentView.findViewById(R.id.tv_fw);
        TextView mTimeText = (TextView) mContentView.findViewById(R.id.tv_time);
        TextView mJineTextView = (TextView) mContentView.findViewById(R.id.tv_tioajian);

        // Same four exclusive date cases as showGdDjjAppView: epoch seconds times 1000, with "0"
        // meaning unset.
        String start_time = vouchersList.getStart_time();
        String end_time = vouchersList.getEnd_time();
        //有效期type
        if (!"0".equals(start_time) && "0".equals(end_time)) {//开始时间有值，截止时间无值
            mTimeText.setText("有效期：" + mContext.getString(R.string.yysyqssj) + TimeUtil.formatData(TimeUtil.dateFormatYMD, Long.decode(start_time) * 1000));
        }
        if ("0".equals(start_time) && !"0".equals(end_time)) {//开始时间无值，截止时间有值
            mTimeText.setText("有效期：" + mContext.getString(R.string.yysyjzsj) + TimeUtil.formatData(TimeUtil.dateFormatYMD, Long.decode(end_time) * 1000));
        }
        if (!"0".equals(start_time) && !"0".equals(end_time)) {//开始时间有值，截止时间有值
            mTimeText.setText("有效期：" + TimeUtil.formatData(TimeUtil.dateFormatYMD, Long.decode(start_time) * 1000) + mContext.getString(R.string.yyzhi) + TimeUtil.formatData(TimeUtil.dateFormatYMD, Long.decode(end_time) * 1000));
        }
        if ("0".equals(start_time) && "0".equals(end_time)) {//开始时间无值，截止时间无值
            mTimeText.setText("有效期：" + mContext.getString(R.string.yybxzsysj));
        }


        //使用限制
        if ("direct".equals(vouchersList.getUse_type())) {//立减
            // Direct vouchers show the amount rounded to a whole number, e.g. "49.5" gives 50.
            mJineTextView.setText("仅限" + Math.round(Float.parseFloat(vouchersList.getAmount())) + "元档可用");
        } else {
            // Here "0", "0.0" and "0.00" all count as no threshold and show 任意金额; other strings
            // such as "0.000" are printed as the threshold.
            if (vouchersList.getMeet_amount().equals("0") || vouchersList.getMeet_amount().equals("0.0") || vouchersList.getMeet_amount().equals("0.00")) {//满减，满0元，相当于任意金额使用
                mJineTextView.setText("任意金额");
            } else {
                mJineTextView.setText("满" + vouchersList.getMeet_amount() + "元可用");
            }

        }

        //可用范围，有限制游戏时"（限制游戏除外）"可点击
        if (vouchersList.getExcept_games() != null) {
            // With a null excluded-games list the range text is left as the layout sets it; an
            // empty list gets the plain range text below; only a non-empty list gets the clickable
            // phrase.
            if (vouchersList.getExcept_games().size() > 0) {
                String str = String.format("%s", "可用范围：" + mContext.getString(R.string.yyjinxian) + vouchersList.getGame_name() + mContext.getString(R.string.yyczsy) + "（限制游戏除外）");


                // location[0] is the prefix start (0, since str begins with it) and location[1] is
                // the start of the eight-character bracketed phrase, so location[1] + 8 is the end
                // of str.
                int[] location = {str.indexOf("可用范围：" + mContext.getString(R.string.yyjinxian) + vouchersList.getGame_name() + mContext.getString(R.string.yyczsy)), str.indexOf("（限制游戏除外）")};

                SpannableStringBuilder ssb = new SpannableStringBuilder(str);
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(mContext.getResources().getColor(R.color.black2)); //字体颜色
                // The colour span covers only the first character.
                ssb.setSpan(colorSpan, location[0], location[0] + 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

                // MyClickText, built from this VouchersList, spans the bracketed phrase;
                // LinkMovementMethod below makes the TextView pass taps to it.
                MyClickText myClicksSpan = new MyClickText(mContext, vouchersList);
                ssb.setSpan(myClicksSpan, location[1], location[1] + 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                mFwText.setText(ssb);
                mFwText.setMovementMethod(LinkMovementMethod.getInstance());//开始响应点击事件
            } else {
                // No excluded games: the same range text without the bracketed phrase and without
                // any span.
                mFwText.setText("可用范围：" + mContext.getString(R.string.yyjinxian) + vouchersList.getGame_name() + mContext.getString(R.string.yyczsy));
            }
        }
        mQuxiaoTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pl.dismiss();
            }
        });
        pl.show();
        return pl;
    }

    /**
     * 分享弹窗
     *
     * @param mContext
     * @param callback
     */
    public static DialogPlus showShareView(final Context mContext, final ShareCallBack callback) {
        // Share sheet at the bottom, inset 15dp left and right and 10dp from the bottom, with 15dp
        // vertical padding, each converted by DisplayUtil.dip2px.
        if (mContext == null) {
            return null;
        }
        // The chain sets cancelable false and then true; the final true is kept, so back press or
        // an outside tap closes the sheet without a callback.
        final DialogPlus pl = DialogPlus.newDialog(mContext)
                .setContentHolder(new ViewHolder(R.layout.dialog_share_view))
                .setBackgroundColorResId(mContext.getResources().getColor(R.color.transparent))
                .setGravity(Gravity.BOTTOM)
                .setCancelable(false)
                .setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setContentWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                .setMargin(DisplayUtil.dip2px(15), 0, DisplayUtil.dip2px(15), DisplayUtil.dip2px(10))
                .setPadding(0, DisplayUtil.dip2px(15), 0, DisplayUtil.dip2px(15))
                .setCancelable(true)
                .create();
        View mContentView = pl.getHolderView();
        LinearLayout mWechatMomentsText = mContentView.findViewById(R.id.wechatmoments_parent);
        LinearLayout mWeChatText = mContentView.findViewById(R.id.wechat_parent);
        LinearLayout mSinaText = mContentView.findViewById(R.id.sina_parent);
        LinearLayout mQQText = mContentView.findViewById(R.id.qq_parent);
        LinearLayout mQzoneText = mContentView.findViewById(R.id.qzone_parent);
        // Each target closes the sheet and passes a fixed code: 1 for wechatmoments_parent, 2 for
        // wechat_parent, 3 for sina_parent, 4 for qq_parent, 5 for qzone_parent.
        mWechatMomentsText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pl.dismiss();
                callback.getCallBack(1);
            }
        });
        mWeChatText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pl.dismiss();
                callback.getCallBack(2);
            }
        });
        mSinaText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pl.dismiss();
                callback.getCallBack(3);
            }
        });
        mQQText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pl.dismiss();
                callback.getCallBack(4);
            }
        });
        mQzoneText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pl.dismiss();
                callback.getCallBack(5);
            }
        });
        pl.show();
        return pl;
    }

}
