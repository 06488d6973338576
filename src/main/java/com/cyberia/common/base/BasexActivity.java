/*
 * Abstract base activity that puts a shared title bar above a layout supplied by the subclass,
 * connects a presenter to the activity, and handles cleanup and analytics for each screen built on
 * it. onCreate registers the activity with AppManager and sets the fixed base layout. It then
 * inflates getLayoutId() into that layout's frame, binds views and creates the presenter, and only
 * then calls initView. Subclasses can therefore use the title bar, bound views and mPresenter from
 * initView onward. onDestroy releases the presenter, the RxManager subscriptions and the view
 * bindings, and removes the activity from AppManager.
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

/**
 * T is the presenter type. onCreate may leave mPresenter null, so each use of it in this class is
 * null-checked.
 */
public abstract class BasexActivity<T extends BasePresenter> extends FragmentActivity {
    public Context mContext;
    public T mPresenter;

    private FrameLayout contentFrame;
    private NormalTitleBar normalTitleBar;
    private Unbinder unbinder;
    public RxManager mRxManager;
    /**
     * Page name sent to the analytics calls in onResume and onPause. onCreate overwrites this
     * empty default.
     */
    public String TAG = "";
    /**
     * Back listener stored by showTitle(String, listener) and applied again by later
     * showTitle(String) calls.
     */
    View.OnClickListener backOnClickListener;

    /**
     * 获取布局文件
     */
    public abstract int getLayoutId();

    /**
     * 初始化view
     */
    public abstract void initView();

    /**
     * Lint is suppressed because this method locks the screen to portrait. The AppManager
     * registration made here is undone in onDestroy.
     */
    @SuppressLint("SourceLockedOrientationActivity")
    private void doBeforeSetcontentView() {
        AppManager.getAppManager().addActivity(this);
        // requestWindowFeature must run before any content is set, so onCreate calls this method
        // ahead of setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    private void initBaseView() {
        // The default back action closes the screen. onCreate runs this before initView, so a
        // subclass that passes its own listener to showTitle replaces it.
        normalTitleBar.setOnBackListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                finish();
            }
        });


    }

    /**
     * 设置状态栏背景状态
     *
     */
    private void initStateBar(){
        // On API 19 and up the status bar is made translucent. On API 21 and up the content is
        // also laid out under the status bar and the bar's colour is cleared to transparent.
        if (Build.VERSION.SDK_INT >= 19) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }


        if (Build.VERSION.SDK_INT >= 21) {
            View decorView = getWindow().getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            decorView.setSystemUiVisibility(option);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }

    /**
     * 设置状态栏背景色
     *
     */
    protected void SetStatusBarColor() {
        StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this, R.color.white));
    }

    /**
     * 设置状态栏透明
     *
     */
    protected void SetTranslanteBar() {
        StatusBarCompat.translucentStatusBar(this);
    }

    public void hideTitleView() {
        normalTitleBar.setVisibility(View.GONE);
        // Reports the same visibility change to the VdsAgent instrumentation, as every title-bar
        // helper here does after setVisibility.
        VdsAgent.onSetViewVisibility(normalTitleBar, View.GONE);
    }


    /**
     * 设置主页标题栏
     *
     */
    public void showTitle(String title) {
        normalTitleBar.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(normalTitleBar, View.VISIBLE);
        normalTitleBar.setTitleText(title);
        normalTitleBar.showTitleView(true);
        // The left view stays hidden unless an earlier showTitle(String, listener) stored a
        // non-null listener; in that case the view and the listener are restored.
        normalTitleBar.setTvLeftVisiable(false);
        if (backOnClickListener != null) {
            normalTitleBar.setTvLeftVisiable(true);
            normalTitleBar.setOnBackListener(backOnClickListener);
        }
    }

    /**
     * 设置主页标题栏
     *
     */
    public void showTitle(String title, View.OnClickListener onClickListener) {
        // A null listener clears the stored one. The left view is still shown and keeps whatever
        // back listener the bar already had, such as the finish() set by initBaseView.
        this.backOnClickListener = onClickListener;
        normalTitleBar.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(normalTitleBar, View.VISIBLE);
        normalTitleBar.setTitleText(title);
        normalTitleBar.setTvLeftVisiable(true);
        if (backOnClickListener != null) {
            normalTitleBar.setOnBackListener(backOnClickListener);
        }
    }

    /**
     * 设置右侧图标
     *
     */
    public void showRightImageView(int imageid, View.OnClickListener listener){
        // Unlike the other right-side helpers, this does not make the title bar visible.
        normalTitleBar.setOnRightImagListener(imageid,listener);
    }


    /**
     * 设置右侧按钮
     *
     */
    public void showRightBtn(String rightTitle, View.OnClickListener listener) {
        normalTitleBar.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(normalTitleBar, View.VISIBLE);
        normalTitleBar.setRightTitle(rightTitle);
        // A null listener leaves any earlier right-text listener in place.
        if (listener != null)
            normalTitleBar.setOnRightTextListener(listener);
    }



    /**
     * 设置标题栏右侧按钮
     *
     */
    public void showRightClick(boolean b) {
        normalTitleBar.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(normalTitleBar, View.VISIBLE);
        normalTitleBar.setSpecialRightTitleClick(b);
    }

    /**
     * 设置标题栏右侧按钮
     *
     */
    public void showSpecialRightBtn(boolean b) {
        normalTitleBar.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(normalTitleBar, View.VISIBLE);
        normalTitleBar.showSpecialRightTitle(b);
    }

    /**
     * 设置标题栏右侧按钮的显示与隐藏，供子类调用
     *
     */
    public void showRightTitleView(boolean b) {
        normalTitleBar.setRightTitleVisibility(b);
    }

    /**
     * 设置标题栏右侧按钮
     *
     */
    public void showSpecialRightBtn(String rightTitle, View.OnClickListener listener) {
        // Goes through showSpecialRightBtn(boolean) so the bar is made visible first.
        showSpecialRightBtn(true);
        normalTitleBar.setSpecialRightTitle(rightTitle);
        if (listener != null)
            normalTitleBar.setOnSpecialRightTextListener(listener);
    }



    /**
     * 设置标题栏背景色
     *
     * colorId
     */
    public void setTitleBarColor(int colorId) {
        normalTitleBar.setBackGroundColor(colorId);
    }

    @Override
    public boolean moveTaskToBack(boolean nonRoot) {
        // The argument is ignored and true is always passed, so the task moves back even when this
        // activity is not its root.
        return super.moveTaskToBack(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the base class's simple name, so every subclass reports the same page name,
        // "BasexActivity".
        TAG = BasexActivity.class.getSimpleName();
        //当布局中包含输入框时，会自动弹出软键盘，此行代码可防止在activity*创建时弹出键盘
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        //软键盘弹出时平移窗口内容
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        mRxManager = new RxManager();
        // 在初始化之前处理，比如设置布局无标题等
        doBeforeSetcontentView();
        // The shared layout supplies the title bar (ntb) and the frame (content_frame) that holds
        // the subclass layout.
        setContentView(R.layout.act_base_mains);
        normalTitleBar = (NormalTitleBar) findViewById(R.id.ntb);
        contentFrame = (FrameLayout) findViewById(R.id.content_frame);
        // The subclass layout is inflated with a null parent, so its root's layout attributes are
        // not applied and the frame's default layout params are used instead.
        contentFrame.addView(LayoutInflater.from(this).inflate(getLayoutId(),null));
        // Binding happens after the subclass layout is attached, so ButterKnife sees views from
        // both the base layout and the subclass layout.
        unbinder = ButterKnife.bind(this);
        /**全屏*/
        StatusBarCompat.translucentStatusBars(this, false);
        mContext = this;
        // A null result skips the presenter wiring; otherwise the presenter gets this activity as
        // its context and view.
        mPresenter = TUtil.getT(this, 0);
        if(mPresenter != null) {
            mPresenter.mContext = this;
            mPresenter.setVM(this);
        }
        // The default back listener is set before initView so that title setup done in initView
        // can override it.
        initBaseView();
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Teardown order is presenter first, then RxManager subscriptions, then view bindings.
        if (mPresenter != null)
            mPresenter.onDestroy();
        if (mRxManager != null)
            mRxManager.clear();
        if (unbinder != null)
            unbinder.unbind();
        AppManager.getAppManager().removeActivity(this);
    }

    /**
     * 吐丝显示
     * text
     */
    public void showShortToast(String text){
        ToastUitl.showShort(text);
    }

    /**
     * 吐丝显示
     * resId
     */
    public void showShortToast(int resId){
        ToastUitl.showShort(resId);
    }

    public void showToastWithImg(String text,int res){
        ToastUitl.showToastWithImg(text,res);
    }


    /**
     * 显示网络异常
     */
    public void showNetErrorTip(){
        // Shows the net_error string with the wifi-off icon; the overload below keeps the icon but
        // takes the message text.
        ToastUitl.showToastWithImg(getText(R.string.net_error).toString() ,R.drawable.ic_wifi_off);
    }

    /**
     * 显示网络异常
     */
    public void showNetErrorTip(String msg){
        ToastUitl.showToastWithImg(msg ,R.drawable.ic_wifi_off);
    }

    /**
     * 吐丝显示
     * text
     */
    public void showLongToast(String text){
        ToastUitl.showLong(text);
    }

    /**
     * 吐丝显示
     * resId
     */
    public void showLongToast(int resId) {
        ToastUitl.showLong(resId);
    }

    /**
     * 显示进度
     * msg
     */
    public void startProgressDialog(String msg){
        LoadingDialog.showDialogForLoading(this,msg,true);
    }

    public void startActivity(Class<?> cls) {
        startActivity(cls, null);
    }

    /**
     * 启动一个Activity，不销毁该Activity
     *
     * args
     */
    public void startActivity(Class<?> cls, Bundle args) {
        Intent intent = new Intent();
        intent.setClass(this, cls);
        // Null args give an intent with no extras.
        if (args != null) {
            intent.putExtras(args);
        }
        startActivity(intent);
    }

    /**
     * 带返回值启动新Activity
     *
     * requestCode
     */
    public void startActivityForResult(Class<?> cls,
                                       int requestCode) {
        startActivityForResult(cls, null, requestCode);
    }

    /**
     * Bundle args
     */
    public void startActivityForResult(Class<?> cls,
                                       Bundle args, int requestCode) {
        Intent intent = new Intent();
        intent.setClass(this, cls);
        if (args != null) {
            intent.putExtras(args);
        }
        startActivityForResult(intent, requestCode);
    }

    public void stopProgressDialog(){
        LoadingDialog.cancelDialogForLoading();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Page end pairs with the page start in onResume under the same TAG.
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd(TAG);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart(TAG);
    }

    public void setRightText(String right){
        normalTitleBar.setRightTitle(right);
    }



    /**
     * 设置状态栏背景色
     *
     * colorId
     */
    public void SetStatusBarColor(int colorId) {
        StatusBarCompat.setStatusBarColor(this, colorId);
    }

    /**
     * Padding clipping follows the same flag, and the background is always reset to title_bg,
     * which replaces any colour set by setTitleBarColor.
     */
    public void setFitsSystemWindows(boolean fitsSystemWindows){
        normalTitleBar.setFitsSystemWindows(fitsSystemWindows);
        normalTitleBar.setClipToPadding(fitsSystemWindows);
        normalTitleBar.setBackgroundResource(R.drawable.title_bg);

    }
}
