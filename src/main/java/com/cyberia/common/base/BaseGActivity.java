/*
 * Base activity for business screens that sets the shared layout act_base_mains through X2C,
 * inflates the subclass layout from getLayoutId into its content frame, binds ButterKnife, makes
 * the status bar translucent and links a presenter from TUtil.getT before calling initView.
 * onCreate finishes at once when the launching intent has FLAG_ACTIVITY_BROUGHT_TO_FRONT, skipping
 * all of that setup. onDestroy releases the presenter, the RxManager and the AppManager
 * registration, and onResume and onPause report the page to MobclickAgent under TAG. The public
 * methods wrap the title bar, toasts, the loading dialog and explicit-intent navigation.
 */
package com.cyberia.common.base;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cyberia.common.R;
import com.cyberia.common.baseapp.AppManager;
import com.cyberia.common.baserx.RxManager;
import com.cyberia.common.commonutils.StatusBarUtil;
import com.cyberia.common.commonutils.TUtil;
import com.cyberia.common.commonutils.ToastUitl;
import com.cyberia.common.commonwidget.LoadingDialog;
import com.cyberia.common.commonwidget.NormalTitleBar;
import com.cyberia.common.commonwidget.StatusBarCompat;
import com.umeng.analytics.MobclickAgent;
import com.zhangyue.we.x2c.X2C;

/**
 * 正常业务界面用的父activity，有titlebar
 */
public abstract class BaseGActivity<T extends BasePresenter> extends FragmentActivity {
    /**
     * Simple class name after onCreate, used as the MobclickAgent page name; it stays empty if
     * onCreate finishes early.
     */
    public String TAG = "";
    /**
     * Inflated into content_frame under the title bar, not used as the whole content view.
     */
    public abstract int getLayoutId();      //获取contentview的layout的id
    public abstract void initView();   //初始化控件
    /**
     * Null when TUtil.getT returns null or when onCreate returned early; onDestroy checks for
     * null.
     */
    public  T mPresenter;
    /**
     * Stored by showTitle(String, OnClickListener) and reused by showTitle(String) to show and
     * bind the left view.
     */
    View.OnClickListener backOnClickListener;
    private FrameLayout contentFrame;
    public Context mContext;
    private Unbinder unbinder;
    /**
     * Null until onCreate gets past the early finish, so the title-bar helpers may only be called
     * after full setup.
     */
    private  NormalTitleBar normalTitleBar;

    protected void SetStatusBarColor() {
        StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this, R.color.white));
    }

    /**
     * Expects a color value, like the resolved white passed by the no-argument version.
     */
    public void SetStatusBarColor(int colorid) {
        StatusBarCompat.setStatusBarColor(this, colorid);
    }

    protected void SetTranslanteBar() {
        StatusBarCompat.translucentStatusBar(this);
    }

    /**
     * Always passes true, so the task goes to the back whether or not this activity is its root.
     */
    @Override
    public boolean moveTaskToBack(boolean nonRoot) {
        return super.moveTaskToBack(true);
    }
    /**
     * On KitKat and later sets SYSTEM_UI_FLAG_FULLSCREEN on the decor view, which hides the status
     * bar.
     */
    private  void initStateBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
       }
    }

    /**
     * Only disables fitsSystemWindows on the root and makes the status bar translucent; no icon
     * color or fallback bar color is set.
     */
    private void setupStatusBar() {
        StatusBarUtil.setRootViewFitsSystemWindows(this, false);
        StatusBarUtil.setTranslucentStatus(this);
    }

    /**
     * Applies the flag and clipToPadding to the title bar and always resets its background to
     * title_bg, overriding setTitleBarColor.
     */
    public void setFitsSystemWindows(boolean mFitsSystemWindows) {
        normalTitleBar.setFitsSystemWindows(mFitsSystemWindows);
        normalTitleBar.setClipToPadding(mFitsSystemWindows);
        normalTitleBar.setBackgroundResource(R.drawable.title_bg);

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 被带到前台时直接关闭
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }

        TAG = this.getClass().getSimpleName();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        mRxManager = new RxManager();

        // Has to run before the content view is set, because requestWindowFeature is rejected
        // after that.
        doBeforeSetcontentView();
        // The layout must provide the ntb and content_frame views looked up next.
        X2C.setContentView(this, R.layout.act_base_mains);
        normalTitleBar = (NormalTitleBar) findViewById(R.id.ntb);
        contentFrame = (FrameLayout) findViewById(R.id.content_frame);
        // Inflated without a parent, so the root's layout_ attributes are dropped and the frame's
        // default params apply.
        View contentView = LayoutInflater.from(this).inflate(getLayoutId(), null);
        contentFrame.addView(contentView);
        setupStatusBar();
        // Bound after the subclass layout is in the frame so its views can be found too.
        unbinder = ButterKnife.bind(this);
        mContext = this;
        // Unchecked cast; the presenter receives this activity as both mContext and its view.
        mPresenter = (T) TUtil.getT(this, 0);
        if (mPresenter != null) {
            mPresenter.mContext = this;
            mPresenter.setVM(this);
        }
        // Default back action first, so initView or a later showTitle can replace it.
        initBaseView();
        initView();
    }

    private void initBaseView() {


        normalTitleBar.setOnBackListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });


    }



    /**
     * Also reached after the early finish in onCreate, hence the null checks; removeActivity pairs
     * the addActivity in doBeforeSetcontentView.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null)
            mPresenter.onDestroy();
        if (mRxManager != null)
            mRxManager.clear();
        AppManager.getAppManager().removeActivity(this);
    }

    /**
     * onPageEnd here and onPageStart in onResume use the same TAG, bracketing each time the page
     * is in the foreground.
     */
    @Override
    protected void onPause() {
        /* umeng */
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd(TAG);
    }

    @Override
    protected void onResume() {
        super.onResume();

        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart(TAG);


    }


    public void startActivity(Class<?> cls) {
        startActivity(cls, null);
    }

    /**
     * Explicit intent to cls; extras are copied only when bundle is non-null.
     */
    public void startActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent();
        intent.setClass(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void startActivityForResult(Class<?> cls, int requestCode) {
        startActivityForResult(cls, null, requestCode);

    }

    public void startActivityForResult(Class<?> cls, Bundle bundle, int requestCode) {
        Intent intent = new Intent();
        intent.setClass(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }



    public RxManager mRxManager;

    /**
     * Registers with AppManager and drops the window title; the orientation is not fixed here.
     */
    private void doBeforeSetcontentView() {
        AppManager.getAppManager().addActivity(this);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public void setTitleBarColor(int resId) {
        normalTitleBar.setBackGroundColor(resId);
    }


    /**
     * Hides the left view unless a listener was stored by the two-argument form, in which case it
     * is shown and rebound.
     */
    public void showTitle(String title) {
        normalTitleBar.setVisibility(View.VISIBLE);
        normalTitleBar.setTitleText(title);
        normalTitleBar.showTitleView(true);
        normalTitleBar.setTvLeftVisiable(false);
        if (backOnClickListener == null) {
            return;
        }
        normalTitleBar.setTvLeftVisiable(true);
        normalTitleBar.setOnBackListener(backOnClickListener);

    }


    public void showTitle(String title, View.OnClickListener l) {
        // Kept even when null; null makes later showTitle(String) calls hide the left view.
        backOnClickListener = l;
        normalTitleBar.setVisibility(View.VISIBLE);
        normalTitleBar.setTitleText(title);
        normalTitleBar.setTvLeftVisiable(true);
        // With null, the left view still shows and keeps its current listener, by default finish.
        if (backOnClickListener == null) {
            return;
        }
        normalTitleBar.setOnBackListener(backOnClickListener);
    }


    public void showRightTitleView(boolean show) {
        normalTitleBar.setRightTitleVisibility(show);
    }

    public void showRightImageView(int resId, View.OnClickListener listener) {
        normalTitleBar.setOnRightImagListener(resId, listener);
    }

    /**
     * 右边点击事件设置
     */
    public void showRightBtn(String rs, View.OnClickListener l) {
        normalTitleBar.setVisibility(View.VISIBLE);
        normalTitleBar.setRightTitle(rs);
        // Null leaves the earlier right-text listener; only the text changes.
        if (l == null) {
            return;
        }
        normalTitleBar.setOnRightTextListener(l);
    }

    public void showSpecialRightBtn(boolean show) {
        normalTitleBar.setVisibility(View.VISIBLE);
        normalTitleBar.showSpecialRightTitle(show);
    }

    /**
     * Shows the special right title, sets its text and, when non-null, its listener.
     */
    public void showSpecialRightBtn(String rs, View.OnClickListener l) {
        showSpecialRightBtn(true);
        normalTitleBar.setSpecialRightTitle(rs);
        if (l == null) {
            return;
        }
        normalTitleBar.setOnSpecialRightTextListener(l);
    }

    /**
     * 右键
     */
    public void showRightClick(boolean click) {
        normalTitleBar.setVisibility(View.VISIBLE);
        normalTitleBar.setSpecialRightTitleClick(click);
    }

    public void setRightText(String rs) {
        normalTitleBar.setRightTitle(rs);
    }

    /**
     * GONE takes the bar out of layout; any show method sets it VISIBLE again.
     */
    public void hideTitleView() {
        normalTitleBar.setVisibility(View.GONE);
    }


    public void showShortToast(String msg) {
        ToastUitl.showShort(msg);
    }

    public void showShortToast(int resId) {
        ToastUitl.showShort(resId);
    }

    public void showLongToast(String msg) {
        ToastUitl.showLong(msg);
    }

    public void showLongToast(int resId) {
        ToastUitl.showLong(resId);
    }

    public void showToastWithImg(String text, int res) {
        ToastUitl.showToastWithImg(text, res);
    }

    /**
     * net_error text with the wifi-off icon; the String overload keeps the icon.
     */
    public void showNetErrorTip() {
        ToastUitl.showToastWithImg(getText(R.string.net_error).toString(), R.drawable.ic_wifi_off);
    }

    public void showNetErrorTip(String msg) {
        ToastUitl.showToastWithImg(msg, R.drawable.ic_wifi_off);
    }


    /**
     * Shown on this activity through LoadingDialog's static methods; stopProgressDialog cancels it
     * the same way.
     */
    public void startProgressDialog(String message) {
        LoadingDialog.showDialogForLoading(this, message, true);
    }

    public void stopProgressDialog() {
        LoadingDialog.cancelDialogForLoading();
    }


}
