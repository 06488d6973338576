/*
 * Abstract base activity that shows a shared title bar above a layout supplied by the subclass,
 * sets a translucent status bar with dark icons, and connects a presenter to the activity.
 * onCreate registers the activity with AppManager and inflates the base layout through X2C. It
 * then adds getLayoutId()'s views to the content frame and configures the status bar before
 * binding views, creating the presenter and calling initView. The title-bar helpers all act on the
 * NormalTitleBar looked up in onCreate, so they are valid only after it. onDestroy releases the
 * presenter, the RxManager subscriptions and the bindings, and unregisters the activity.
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

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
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

public abstract class BasezActivity<T extends BasePresenter> extends FragmentActivity {
    public Context mContext;
    /**
     * Filled in by onCreate and may stay null, so the uses here check it first.
     */
    public T mPresenter;

    private FrameLayout contentFrame;
    private NormalTitleBar normalTitleBar;
    private Unbinder unbinder;
    public RxManager mRxManager;
    /**
     * Analytics page name. onCreate sets it to the concrete subclass's simple name.
     */
    public String TAG = "";
    /**
     * Back listener kept by showTitle(String, listener) so that later showTitle(String) calls can
     * restore it.
     */
    View.OnClickListener backOnClickListener;

    /**
     * 获取布局文件
     */
    public abstract int getLayoutId();

    /**
     * 初始化view
     *
     */
    public abstract void initView();

    private void doBeforeSetcontentView() {
        AppManager.getAppManager().addActivity(this);

        // Must run before the content view is set, which is why onCreate calls this method ahead
        // of X2C.setContentView. No orientation is locked here.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }




    private void initBaseView() {
        // Default back action is finish(). Because onCreate runs this before initView, a listener
        // passed to showTitle from a subclass replaces it.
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
     */
    private void initStateBar(){
        if (Build.VERSION.SDK_INT >= 19) {
            // On API 19 and up this hides the status bar by setting SYSTEM_UI_FLAG_FULLSCREEN on
            // the decor view.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        }
    }

    /**
     * 设置状态栏背景色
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
        // The left view is shown again only when a non-null listener was stored by an earlier
        // showTitle(String, listener).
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
        // A null listener clears the stored one, but the left view is still shown and keeps the
        // bar's current back listener.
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
        // Does not change the bar's visibility, unlike the other right-side helpers.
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
        // A null listener keeps whatever right-text listener was set before.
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
        // Calling showSpecialRightBtn(true) also makes the whole bar visible.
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
        // The nonRoot argument is ignored; true is passed, so the task moves to the back even when
        // this activity is not the root.
        return super.moveTaskToBack(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the runtime class, so a subclass named OrderActivity reports the page name
        // "OrderActivity".
        TAG = this.getClass().getSimpleName();
        //当布局中包含输入框时，会自动弹出软键盘，此行代码可防止在activity*创建时弹出键盘
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        //软键盘弹出时平移窗口内容
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        mRxManager = new RxManager();
        // 在初始化之前处理，比如设置布局无标题等
        doBeforeSetcontentView();
        // Sets the base layout through X2C; findViewById then locates the title bar and the frame
        // inside it.
        X2C.setContentView(this, R.layout.act_base_mains);
        normalTitleBar = (NormalTitleBar) findViewById(R.id.ntb);
        contentFrame = (FrameLayout) findViewById(R.id.content_frame);
        // With a null parent the subclass root's layout attributes are dropped, and the frame's
        // default layout params are used.
        contentFrame.addView(LayoutInflater.from(this).inflate(getLayoutId(),null));

        // Root view fitsSystemWindows is turned off so content can draw under the translucent
        // status bar set next.
        StatusBarUtil.setRootViewFitsSystemWindows(this,false);
        //设置状态栏透明
        StatusBarUtil.setTranslucentStatus(this);
        //一般的手机的状态栏文字和图标都是白色的, 可如果你的应用也是纯白色的, 或导致状态栏文字看不清
        //所以如果你是这种情况,请使用以下代码, 设置状态使用深色文字图标风格, 否则你可以选择性注释掉这个if内容
        if (!StatusBarUtil.setStatusBarDarkTheme(this, true)) {
            //如果不支持设置深色风格 为了兼容总不能让状态栏白白的看不清, 于是设置一个状态栏颜色为半透明,
            //这樣半透明+白=灰, 状态栏的文字能看得清
            StatusBarUtil.setStatusBarColor(this,0x55000000);
        }
        // Binding after the subclass layout is added lets ButterKnife resolve views from both
        // layouts.
        unbinder = ButterKnife.bind(this);
        mContext = this;
        // When the result is null the presenter setup is skipped; otherwise the presenter gets
        // this activity as context and view.
        mPresenter = TUtil.getT(this, 0);
        if(mPresenter != null) {
            mPresenter.mContext = this;
            mPresenter.setVM(this);
        }
        // Base defaults are applied before initView so that the subclass's own title setup wins.
        initBaseView();
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            // Presenter teardown runs before the subscriptions are cleared and the views unbound.
            mPresenter.onDestroy();
        }
        if (mRxManager != null) {
            mRxManager.clear();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        // Balances the addActivity call in doBeforeSetcontentView.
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
        // Default network-error message taken from the net_error string resource, shown with the
        // wifi-off icon.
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
    public void showLongToast(int resId){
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
        // With null args the intent carries no extras.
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
            // Null args send the request without extras; the result arrives in onActivityResult
            // with requestCode.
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
        // Pairs with onResume, ending the page that onPageStart began under the same TAG.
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
     * Padding clipping is tied to the same flag, and the background is always reset to title_bg,
     * which overrides setTitleBarColor.
     */
    public void setFitsSystemWindows(boolean fitsSystemWindows){
        normalTitleBar.setFitsSystemWindows(fitsSystemWindows);
        normalTitleBar.setClipToPadding(fitsSystemWindows);
        normalTitleBar.setBackgroundResource(R.drawable.title_bg);

    }
}
