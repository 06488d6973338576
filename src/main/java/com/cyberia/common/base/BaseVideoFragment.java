/*
 * Creates the fragment's view in one fixed sequence: inflate, bind, build the presenter from type
 * argument 0, then initView and initData. This way data loading starts with the views ready and
 * the presenter attached. Loading begins as soon as the view is made, not when the page is shown.
 * On view destruction the bindings are released and the presenter drops its requests.
 */
package com.cyberia.common.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cyberia.common.commonutils.TUtil;
import com.cyberia.common.commonutils.ToastUitl;

/**
 * Fragment base for the video feeds: initView sets up the views, then initData starts loading.
 */
public abstract class BaseVideoFragment<T extends BasePresenter> extends Fragment {
    public Context mContext;
    public T mPresenter;
    private Unbinder unbinder;

    protected abstract int getLayoutResource();

    protected abstract void initView();

    protected abstract void initData();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(getLayoutResource(), container, false);
        mContext = getContext();
        unbinder = ButterKnife.bind(this, rootView);
        mPresenter = TUtil.getT(this, 0);
        if (mPresenter != null) {
            mPresenter.mContext = getActivity();
            mPresenter.setVM(this);
        }
        initView();
        // Runs every time the view is recreated, so a page that comes back from the back stack
        // loads again.
        initData();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(getActivity(), cls));
    }

    public void showShortToast(String msg) {
        ToastUitl.showShort(msg);
    }
}
