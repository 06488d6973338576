/*
 * Inflates the layout, binds it with ButterKnife, creates the presenter from the first type
 * argument and hands the root view to initView, so the view exists before the subclass looks
 * anything up in it. When the view is destroyed, the bindings are released and the presenter's
 * pending requests are dropped.
 */
package com.cyberia.common.base;

import android.content.Context;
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

/**
 * Fragment base whose initView gets the inflated root view, for views that are looked up by hand
 * rather than bound.
 */
public abstract class BaseNewsFragment<T extends BasePresenter> extends Fragment {
    public Context mContext;
    public T mPresenter;
    private Unbinder unbinder;

    protected abstract int getLayoutResource();

    protected abstract void initView(View rootView);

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
        // Runs after the presenter is set, so initView may start requests.
        initView(rootView);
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
}
