/*
 * Base fragment that wraps a subclass layout in a shared view holding a NormalTitleBar and a
 * content frame. onCreateView builds or reuses that root view, inflates getLayoutResource into the
 * frame, binds ButterKnife, creates a new RxManager and gets a presenter from TUtil.getT, linking
 * it to the host activity and this fragment before initView runs. onDestroyView unbinds, destroys
 * the presenter and clears the RxManager, so each view creation gets fresh instances of both.
 * Lifecycle and visibility changes are forwarded to VdsAgent, and the rest are helpers for titles,
 * toasts, the loading dialog, network checks and navigation.
 */
package com.cyberia.common.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.cyberia.common.R;
import com.cyberia.common.baserx.RxManager;
import com.cyberia.common.commonutils.TUtil;
import com.cyberia.common.commonutils.ToastUitl;
import com.cyberia.common.commonwidget.LoadingDialog;
import com.cyberia.common.commonwidget.NormalTitleBar;

@Instrumented
public abstract class BaseFragment<T extends BasePresenter> extends Fragment {
    public String TAG = "";
    public Context mContext;
    protected View rootView;
    public RxManager mRxManager;
    public T mPresenter;
    private FrameLayout contentFrame;

    private NormalTitleBar normalTitleBar;

    protected abstract void initView();

    protected abstract int getLayoutResource();

    /**
     * Returns false for a null context or when there is no active network; otherwise the answer is
     * the active network's isAvailable.
     */
    public boolean isNetworkConnected(Context context) {
        if (context != null) {
            ConnectivityManager mConnectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            @SuppressLint("MissingPermission") NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
            if (mNetworkInfo != null) {
                return mNetworkInfo.isAvailable();
            }
        }
        return false;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TAG = getClass().getSimpleName();
        // rootView is kept across view recreation, so a second onCreateView reuses it and replaces
        // the content layout in content_frame.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_base_main, container, false);
        }
        mContext = getContext();
        // A new RxManager for each view creation, cleared again in onDestroyView.
        mRxManager = new RxManager();
        normalTitleBar = (NormalTitleBar) rootView.findViewById(R.id.ntb);
        contentFrame = (FrameLayout) rootView.findViewById(R.id.content_frame);
        // Inflated without a parent, so the root's layout_ attributes are dropped and the frame's
        // defaults apply.
        View contentView = LayoutInflater.from(getContext()).inflate(getLayoutResource(), null);
        // Needed when rootView is reused: the previous content is still in the frame and would
        // otherwise sit under a second copy.
        contentFrame.removeAllViews();
        contentFrame.addView(contentView);
        // Binds against rootView, since a fragment is not itself a view; the Unbinder is released
        // in onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);
        mPresenter = (T) TUtil.getT(this, 0);
        if (mPresenter != null) {
            // The presenter gets the host activity as context and this fragment as its view.
            mPresenter.mContext = this.getActivity();
            mPresenter.setVM(this);
        }
        initView();
        return rootView;

    }


    /**
     * Set in onCreateView; onDestroyView calls unbind on it without a null check, so it relies on
     * onCreateView having run.
     */
    private Unbinder unbinder;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        mRxManager.clear();
    }

    public void startActivity(Class<?> cls) {
        startActivity(cls, null);
    }

    public void startActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent();
        // The host activity supplies the context for the explicit intent; extras are added only
        // for a non-null bundle.
        intent.setClass(getActivity(), cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void startActivityForResult(Class<?> cls, int requestCode) {
        startActivityForResult(cls, null, requestCode);

    }

    public void startActivityForResult(Class<?> cls, Bundle bundle,
                                       int requestCode) {
        Intent intent = new Intent();
        intent.setClass(getActivity(), cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }


    /**
     * Hides the left view and, unlike the two-argument form, leaves its listener untouched.
     */
    public void showTitle(String title) {
        normalTitleBar.setVisibility(View.VISIBLE);
        normalTitleBar.setTitleText(title);
        normalTitleBar.setTvLeftVisiable(false);
    }

    public void showTitle(String title, View.OnClickListener l) {
        normalTitleBar.setVisibility(View.VISIBLE);
        normalTitleBar.setTitleText(title);
        normalTitleBar.setTvLeftVisiable(true);
        // With null the left view is shown but keeps whatever listener the title bar already had.
        if (l == null) {
            return;
        }
        normalTitleBar.setOnBackListener(l);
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

    public void showNetErrorTip() {
        ToastUitl.showToastWithImg(getText(R.string.net_error).toString(), R.drawable.ic_wifi_off);
    }

    public void showNetErrorTip(String msg) {
        ToastUitl.showToastWithImg(msg, R.drawable.ic_wifi_off);
    }

    /**
     * Shows the shared LoadingDialog on the host activity; stopProgressDialog cancels it through a
     * static call.
     */
    public void startProgressDialog(String message) {
        LoadingDialog.showDialogForLoading(getActivity(), message, true);
    }

    public void stopProgressDialog() {
        LoadingDialog.cancelDialogForLoading();
    }

    /**
     * Each lifecycle or visibility callback below calls super first, then reports the same event
     * to VdsAgent.
     */
    @Override
    public void onResume() {
        super.onResume();
        VdsAgent.onFragmentResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        VdsAgent.onFragmentPause(this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        VdsAgent.onFragmentHiddenChanged(this, hidden);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        VdsAgent.setFragmentUserVisibleHint(this, isVisibleToUser);
    }
}
