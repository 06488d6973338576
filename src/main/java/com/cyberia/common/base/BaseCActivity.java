/*
 * Sets up an activity whose layout is the whole content, in a fixed order: window flags,
 * registration with AppManager, layout, view binding, the presenter, and finally the subclass's
 * initView. Because of that order, initView can use both the bound views and mPresenter. Resume
 * and pause report the page to MobclickAgent under the class's simple name. Destroy releases the
 * presenter's requests and unregisters the screen.
 */
package com.cyberia.common.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;

import com.cyberia.common.baseapp.AppManager;
import com.cyberia.common.commonutils.TUtil;
import com.cyberia.common.commonutils.ToastUitl;
import com.cyberia.common.commonwidget.StatusBarCompat;
import com.umeng.analytics.MobclickAgent;

/**
 * Base for screens that draw their own header: the subclass layout is the whole content (no
 * NormalTitleBar shell). Otherwise like BaseActivity: portrait, ButterKnife binding and a
 * presenter made from the first type argument.
 */
public abstract class BaseCActivity<T extends BasePresenter> extends FragmentActivity {
    public String TAG = "";
    public T mPresenter;
    public Context mContext;

    public abstract int getLayoutId();

    public abstract void initView();

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before anything else so the analytics calls in onResume and onPause use the subclass
        // name.
        TAG = getClass().getSimpleName();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        AppManager.getAppManager().addActivity(this);
        // requestWindowFeature must run before setContentView, or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(getLayoutId());
        // Binding needs the content view in place, so it follows setContentView.
        ButterKnife.bind(this);
        mContext = this;
        // The null check below allows for getT returning no presenter.
        mPresenter = TUtil.getT(this, 0);
        if (mPresenter != null) {
            mPresenter.mContext = this;
            // The presenter's context and view are filled in before initView, so code there can
            // already start requests.
            mPresenter.setVM(this);
        }
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart(TAG);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd(TAG);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Requests still running would call back into a screen that is gone.
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        AppManager.getAppManager().removeActivity(this);
    }

    public void SetStatusBarColor(int color) {
        StatusBarCompat.setStatusBarColor(this, color);
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    public void showShortToast(String msg) {
        ToastUitl.showShort(msg);
    }

    public void showLongToast(String msg) {
        ToastUitl.showLong(msg);
    }
}
