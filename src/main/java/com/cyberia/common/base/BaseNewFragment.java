/*
 * Inflates and binds the fragment's view, wires up a presenter and runs initView. It then defers
 * the first data load until three conditions hold together: the view exists, the fragment is the
 * visible page, and it is not hidden. Each lifecycle hook that can change one of these conditions
 * calls tryLazyLoad, and the lazyLoaded flag makes the load happen once per view. onDestroyView
 * resets both flags so a recreated view loads again.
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
 * Fragment base with lazy loading: the subclass layout is inflated and initView runs when the
 * view is created, onLazyLoad runs once per view, the first time the fragment is visible (its
 * page is selected in a pager, and it is not hidden).
 */
public abstract class BaseNewFragment<T extends BasePresenter> extends Fragment {
    public Context mContext;
    public T mPresenter;
    protected View rootView;
    private Unbinder unbinder;
    private boolean viewCreated;
    private boolean lazyLoaded;

    protected abstract int getLayoutResource();

    protected abstract void initView();

    /**
     * The first load of the page's data, deferred until the page is visible.
     */
    protected void onLazyLoad() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutResource(), container, false);
        mContext = getContext();
        unbinder = ButterKnife.bind(this, rootView);
        mPresenter = TUtil.getT(this, 0);
        if (mPresenter != null) {
            mPresenter.mContext = getActivity();
            mPresenter.setVM(this);
        }
        initView();
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewCreated = true;
        tryLazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Pagers may call this before or after the view exists; if before, onViewCreated retries
        // the load.
        super.setUserVisibleHint(isVisibleToUser);
        tryLazyLoad();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        tryLazyLoad();
    }

    private void tryLazyLoad() {
        // Example: a pager page created off screen has viewCreated true but a false hint, so
        // nothing loads until its page is selected and the hint turns true.
        if (viewCreated && !lazyLoaded && getUserVisibleHint() && !isHidden()) {
            lazyLoaded = true;
            onLazyLoad();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewCreated = false;
        // Reset so the next view of this fragment, for instance after returning from the back
        // stack, loads its data again.
        lazyLoaded = false;
        // Unbinding sets the bound view fields to null, so no code may touch them once the view is
        // gone.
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
