/*
 * Base activity for business screens. onCreate registers the activity with AppManager, removes the
 * window title and locks portrait, then sets a shared layout that holds the NormalTitleBar and a
 * content frame. The subclass layout from getLayoutId goes into that frame, ButterKnife is bound,
 * the status bar is set up, a presenter from TUtil.getT gets this activity as context and view,
 * and initView runs last. onDestroy undoes that setup, and onResume and onPause report the page to
 * MobclickAgent under TAG. The public methods wrap the title bar, toasts, the loading dialog and
 * explicit-intent navigation.
 */
package com.cyberia.common.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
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

/**
 * 正常业务界面用的父activity，有titlebar
 */
public abstract class BaseActivity<T extends BasePresenter> extends FragmentActivity {
    /**
     * Holds the simple class name once onCreate runs and is the page name sent to MobclickAgent;
     * it is empty before that.
     */
    public String TAG = "";
    /**
     * The returned layout is not the whole content view: onCreate inflates it into content_frame
     * below the title bar.
     */
    public abstract int getLayoutId();      //获取contentview的layout的id
    /**
     * Called last in onCreate, so ButterKnife-bound views, mPresenter and the default back action
     * are already in place.
     */
    public abstract void initView();   //初始化控件
    /**
     * Null when TUtil.getT returns null; onCreate and onDestroy check for that before using it.
     */
    public  T mPresenter;
    /**
     * Set only by showTitle(String, OnClickListener); while it is null, showTitle(String) hides
     * the left view.
     */
    View.OnClickListener backOnClickListener;
    private FrameLayout contentFrame;
    public Context mContext;
    private Unbinder unbinder;
    /**
     * Looked up in onCreate, so every title-bar helper below must be called after onCreate or it
     * dereferences null.
     */
    private  NormalTitleBar normalTitleBar;

    protected void SetStatusBarColor() {
        StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this, R.color.white));
    }

    /**
     * Takes a color value, not a resource id: it goes unchanged to the same StatusBarCompat call
     * that receives a resolved color above.
     */
    public void SetStatusBarColor(int colorid) {
        StatusBarCompat.setStatusBarColor(this, colorid);
    }

    protected void SetTranslanteBar() {
        StatusBarCompat.translucentStatusBar(this);
    }

    /**
     * Ignores nonRoot and always passes true, so the whole task goes to the back even when this
     * activity is not the root of the task.
     */
    @Override
    public boolean moveTaskToBack(boolean nonRoot) {
        return super.moveTaskToBack(true);
    }

    /**
     * On KitKat and later the status bar is made translucent; on Lollipop and later the content is
     * also laid out under it and its color set to transparent.
     */
    private void initStateBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {// 21表示5.0
            Window window = getWindow();
            View decorView = window.getDecorView();
            //两个 flag 要结合使用，表示让应用的主体内容占用系统状态栏的空间
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            decorView.setSystemUiVisibility(option);
            //设置状态栏颜色
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }

    /**
     * Turns off fitsSystemWindows on the root view, makes the status bar translucent, then asks
     * for dark status-bar icons; when that call returns false, a bar color is set instead.
     */
    private void setupStatusBar() {
        StatusBarUtil.setRootViewFitsSystemWindows(this, false);
        StatusBarUtil.setTranslucentStatus(this);
        if (!StatusBarUtil.setStatusBarDarkTheme(this, true)) {
            // 0x55000000 is black with alpha 0x55, that is 85 of 255 or about one third opaque.
            StatusBarUtil.setStatusBarColor(this, 0x55000000);
        }
    }

    /**
     * Acts on the title bar only, sets clipToPadding to the same flag, and always resets the
     * background to title_bg, replacing any color from setTitleBarColor.
     */
    public void setFitsSystemWindows(boolean mFitsSystemWindows) {
        normalTitleBar.setFitsSystemWindows(mFitsSystemWindows);
        normalTitleBar.setClipToPadding(mFitsSystemWindows);
        normalTitleBar.setBackgroundResource(R.drawable.title_bg);

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TAG = this.getClass().getSimpleName();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        // Created before the layout so onDestroy has something to clear; it still checks for null.
        mRxManager = new RxManager();

        // Must precede setContentView, because Android rejects requestWindowFeature once content
        // has been set.
        doBeforeSetcontentView();

        setContentView(R.layout.act_base_main);
        normalTitleBar = (NormalTitleBar) findViewById(R.id.ntb);
        contentFrame = (FrameLayout) findViewById(R.id.content_frame);
        // Inflated without a parent, so the root's layout_ attributes are dropped and addView
        // gives it FrameLayout's default match_parent size.
        View contentView = LayoutInflater.from(this).inflate(getLayoutId(), null);
        contentFrame.addView(contentView);
        // Binding after addView lets ButterKnife find the subclass views inside content_frame as
        // well as the shared ones.
        unbinder = ButterKnife.bind(this);

        setupStatusBar();

        mContext = this;

        // Unchecked cast of whatever TUtil.getT returns for index 0; the presenter receives this
        // activity both as mContext and through setVM.
        mPresenter = (T) TUtil.getT(this, 0);
        if (mPresenter != null) {
            mPresenter.mContext = this;
            mPresenter.setVM(this);
        }
        // Runs before initView so the default back action is in place and a subclass can replace
        // it through showTitle.
        initBaseView();
        initView();
    }

    private void initBaseView() {


        // Default back action: the title bar's back control finishes the activity.
        normalTitleBar.setOnBackListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });


    }

    /**
     * Releases the presenter, clears mRxManager and removes this activity from AppManager, pairing
     * the addActivity call in doBeforeSetcontentView.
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
     * onPageEnd uses the same TAG as onPageStart in onResume, so each resumed page span is closed
     * on pause.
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
     * Builds an explicit intent to cls; extras are copied only when bundle is non-null, so passing
     * null simply launches the class.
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
     * Runs inside onCreate before the layout is set: registers with AppManager, drops the window
     * title and forces portrait.
     */
    @SuppressLint("SourceLockedOrientationActivity")
    private void doBeforeSetcontentView() {
        AppManager.getAppManager().addActivity(this);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 设置当前activity竖屏模式
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    public void setTitleBarColor(int resId) {
        normalTitleBar.setBackGroundColor(resId);
    }

    /**
     * Shows the bar with title and title view and hides the left view; if an earlier two-argument
     * call stored a listener, the left view is shown again and that listener rebound.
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
        // Stored even when null; null clears it, so a later showTitle(String) hides the left view.
        backOnClickListener = l;
        normalTitleBar.setVisibility(View.VISIBLE);
        normalTitleBar.setTitleText(title);
        normalTitleBar.setTvLeftVisiable(true);
        // With null the left view is still shown but keeps its previous listener, which by default
        // finishes the activity.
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
        // A null listener leaves any earlier right-text listener in place; only the text changes.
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
     * Shows the bar and the special right title first, then sets its text and, if given, its
     * listener; null keeps the previous one.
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
     * GONE removes the bar from layout rather than just hiding it; showTitle and the other show
     * methods make it VISIBLE again.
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
     * Uses the net_error string with the wifi-off icon; the String overload keeps the icon and
     * swaps the text.
     */
    public void showNetErrorTip() {
        ToastUitl.showToastWithImg(getText(R.string.net_error).toString(), R.drawable.ic_wifi_off);
    }

    public void showNetErrorTip(String msg) {
        ToastUitl.showToastWithImg(msg, R.drawable.ic_wifi_off);
    }


    /**
     * The dialog is driven through LoadingDialog's static methods, and stopProgressDialog cancels
     * it with no reference to this activity.
     */
    public void startProgressDialog(String message) {
        LoadingDialog.showDialogForLoading(this, message, true);
    }

    public void stopProgressDialog() {
        LoadingDialog.cancelDialogForLoading();
    }


}
