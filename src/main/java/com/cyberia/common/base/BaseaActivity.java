/*
 * Base activity that wraps each screen's own layout in a shared frame with a NormalTitleBar above
 * it, and ties a presenter, an RxManager and analytics to the activity lifecycle. onCreate sets
 * window features, installs act_base_main, inflates the subclass layout from getLayoutId into the
 * content frame, binds views, creates the presenter and calls initView last. onDestroy undoes the
 * registration and presenter wiring done in onCreate. onResume and onPause bracket a Umeng page
 * session keyed by TAG. The other helpers reshape the title bar, start activities and show toasts
 * or a loading dialog.
 */
package com.cyberia.common.base;

import android.app.Activity;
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

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.cyberia.common.R;
import com.cyberia.common.baseapp.AppManager;
import com.cyberia.common.baserx.RxManager;
import com.cyberia.common.commonutils.TUtil;
import com.cyberia.common.commonutils.ToastUitl;
import com.cyberia.common.commonwidget.LoadingDialog;
import com.cyberia.common.commonwidget.NormalTitleBar;
import com.cyberia.common.commonwidget.StatusBarCompat;
import com.umeng.analytics.MobclickAgent;
import com.zhangyue.we.x2c.X2C;

/**
 * T is the presenter type; onCreate fills mPresenter with an instance from TUtil, and both
 * onCreate and onDestroy allow it to stay null.
 */
public abstract class BaseaActivity<T extends BasePresenter> extends Activity {

    //当前界面的tag，主要用来区分统计时的界面
    public String TAG = "";
    public Context mContext;
    public T mPresenter;
    public RxManager mRxManager;
    /**
     * Back listener stored by showTitle(String, OnClickListener) so that a later showTitle(String)
     * can show the left back control again; it is null until then.
     */
    View.OnClickListener backOnClickListener;
    private Unbinder unbinder;
    private NormalTitleBar normalTitleBar;
    private FrameLayout contentFrame;

    /**
     * Registers this activity with AppManager, which onDestroy reverses, and drops the window
     * title; requestWindowFeature must run before setContentView or the platform throws.
     */
    private void doBeforeSetcontentView() {
        AppManager.getAppManager().addActivity(this);
        requestWindowFeature(Window.FEATURE_NO_TITLE);// 去掉标题栏
    }

    /**
     * On API 19 and above makes the status bar translucent and the window fullscreen; onCreate
     * calls it before the content view is set, as requestWindowFeature requires.
     */
    private void initStateBar() {
        if (Build.VERSION.SDK_INT >= 19) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    /**
     * 设置Activity的布局文件
     */
    public abstract int getLayoutId();

    public abstract void initView();


    /**
     * Installs the default back action, which closes the screen; showTitle(String,
     * OnClickListener) replaces it when given a non-null listener.
     */
    private void initBaseView() {
        normalTitleBar.setOnBackListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                // Reports the click to the GrowingIO VdsAgent hook before acting on it.
                VdsAgent.onClick(this, v);
                finish();
            }
        });
    }


    //状态栏颜色设为白色
    protected void SetStatusBarColor() {
        StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this, R.color.white));
    }

    //透明状态栏
    protected void SetTranslanteBar() {
        StatusBarCompat.translucentStatusBar(this);
    }


    /**
     * 隐藏TitleView
     */
    public void hideTitleView() {
        normalTitleBar.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(normalTitleBar, View.GONE);
    }

    /**
     * Ignores the argument and always passes true, so the whole task goes to the background even
     * when this activity is not the root of its task.
     */
    @Override
    public boolean moveTaskToBack(boolean nonRoot) {
        return super.moveTaskToBack(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getClass resolves to the concrete subclass, so a subclass named LoginActivity is tracked
        // as "LoginActivity" in onResume and onPause.
        TAG = getClass().getSimpleName();
        initStateBar();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        mRxManager = new RxManager();
        doBeforeSetcontentView();
        X2C.setContentView(this, R.layout.act_base_main);
        normalTitleBar = (NormalTitleBar) findViewById(R.id.ntb);
        contentFrame = (FrameLayout) findViewById(R.id.content_frame);
        // Inflated with no parent, so the root's own layout_ attributes are dropped and the
        // FrameLayout's default match_parent params apply once it is added.
        View contentView = LayoutInflater.from(this).inflate(getLayoutId(), null);// 主体内容
        contentFrame.addView(contentView);
        // Binding comes after the subclass content is attached so that views in getLayoutId's
        // layout can be found.
        unbinder = ButterKnife.bind(this);
        mContext = this;
        mPresenter = TUtil.getT(this, 0);
        // A null presenter is tolerated; otherwise the presenter gets this activity as both its
        // context and its view.
        if (mPresenter != null) {
            mPresenter.mContext = this;
            mPresenter.setVM(this);
        }
        // initView runs last, after views are bound and the presenter is attached, so subclasses
        // can use both there.
        this.initBaseView();
        initView();
    }

    @Override
    protected void onDestroy() {
        // Tears down the presenter and clears the RxManager, then removes the activity from
        // AppManager to match addActivity in doBeforeSetcontentView.
        super.onDestroy();
        if (mPresenter != null)
            mPresenter.onDestroy();
        if (mRxManager != null)
            mRxManager.clear();
        AppManager.getAppManager().removeActivity(this);
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Ends the Umeng page and session begun in onResume; both use TAG, so the page start and
        // end match.
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd(TAG);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart(TAG);
    }

    //设置titlebar是否适配系统窗口
    public void setFitsSystemWindows(boolean flag) {
        // The flag drives both fitting and padding clipping, while the title_bg background is set
        // whatever the flag.
        normalTitleBar.setFitsSystemWindows(flag);
        normalTitleBar.setClipToPadding(flag);
        normalTitleBar.setBackgroundResource(R.drawable.title_bg);
    }


    public void startActivity(Class<?> clazz) {
        startActivity(clazz, null);
    }

    /**
     * Starts clazz with an explicit intent; extras are attached only when bundle is non-null.
     */
    public void startActivity(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent();
        intent.setClass(this, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void startActivityForResult(Class<?> clazz, int requestCode) {
        startActivityForResult(clazz, null, requestCode);
    }

    /**
     * Same explicit intent as startActivity, with the result delivered to onActivityResult under
     * requestCode.
     */
    public void startActivityForResult(Class<?> clazz, Bundle bundle, int requestCode) {
        Intent intent = new Intent();
        intent.setClass(this, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }


    /**
     * 关于Loading 的处理
     */
    public void startProgressDialog(String msg) {
        // Shows the shared LoadingDialog; stopProgressDialog dismisses it without needing a
        // reference to this activity.
        LoadingDialog.showDialogForLoading(this, msg, true);
    }

    public void stopProgressDialog() {
        LoadingDialog.cancelDialogForLoading();
    }


    /**
     * Forces the title bar visible; a null listener keeps any right-text listener set earlier.
     */
    public void showRightBtn(String rightText, View.OnClickListener listener) {
        normalTitleBar.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(normalTitleBar, View.VISIBLE);
        normalTitleBar.setRightTitle(rightText);
        if (listener != null) normalTitleBar.setOnRightTextListener(listener);
    }

    public void showSpecialRightBtn(boolean isShowSpecialRight) {
        normalTitleBar.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(normalTitleBar, View.VISIBLE);
        normalTitleBar.showSpecialRightTitle(isShowSpecialRight);
    }

    /**
     * Makes the bar and the special right button visible through the boolean overload, then sets
     * the text and, if non-null, the listener.
     */
    public void showSpecialRightBtn(String rightText, View.OnClickListener listener) {
        showSpecialRightBtn(true);
        normalTitleBar.setSpecialRightTitle(rightText);
        if (listener != null) normalTitleBar.setOnSpecialRightTextListener(listener);
    }


    /**
     * 显示标题，设置过返回监听时同时显示左侧返回
     */
    public void showTitle(String title) {
        normalTitleBar.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(normalTitleBar, View.VISIBLE);
        normalTitleBar.setTitleText(title);
        normalTitleBar.showTitleView(true);
        normalTitleBar.setTvLeftVisiable(false);
        if (backOnClickListener != null) {
            normalTitleBar.setTvLeftVisiable(true);
            normalTitleBar.setOnBackListener(backOnClickListener);
        }
    }

    public void showTitle(String title, View.OnClickListener listener) {
        // Stores the listener even when null; with null the left control still shows here but
        // keeps its previous back action, the finish from initBaseView unless it was replaced.
        this.backOnClickListener = listener;
        normalTitleBar.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(normalTitleBar, View.VISIBLE);
        normalTitleBar.setTitleText(title);
        normalTitleBar.setTvLeftVisiable(true);
        if (listener != null) normalTitleBar.setOnBackListener(listener);
    }

    public void showRightTitleView(boolean flag) {
        normalTitleBar.setRightTitleVisibility(flag);
    }

    public void showRightImageView(int resId, View.OnClickListener listener) {
        normalTitleBar.setOnRightImagListener(resId, listener);
    }

    public void showRightClick(boolean click) {
        normalTitleBar.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(normalTitleBar, View.VISIBLE);
        normalTitleBar.setSpecialRightTitleClick(click);
    }


    public void showLongToast(String info) {
        ToastUitl.showLong(info);
    }

    public void showLongToast(int infoResId) {
        ToastUitl.showLong(infoResId);
    }

    public void showShortToast(String info) {
        ToastUitl.showShort(info);
    }

    public void showShortToast(int infoResId) {
        ToastUitl.showShort(infoResId);
    }

    public void showNetErrorTip() {
        // Uses the net_error string with the wifi-off icon; the overload below keeps the icon but
        // takes the caller's text.
        ToastUitl.showToastWithImg(getText(R.string.net_error).toString(), R.drawable.ic_wifi_off);
    }

    public void showNetErrorTip(String text) {
        ToastUitl.showToastWithImg(text, R.drawable.ic_wifi_off);
    }

    public void showToastWithImg(String text, int imgResId) {
        ToastUitl.showToastWithImg(text, imgResId);
    }

    public void setTitleBarColor(int color) {
        normalTitleBar.setBackGroundColor(color);
    }

    /**
     * Sets any color; the no-argument SetStatusBarColor fixes it to white.
     */
    public void SetStatusBarColor(int color) {
        StatusBarCompat.setStatusBarColor(this, color);
    }

    public void setRightText(String text) {
        normalTitleBar.setRightTitle(text);
    }

}
