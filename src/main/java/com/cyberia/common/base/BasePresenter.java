/*
 * A presenter is generic in its view type V; the base screens call setVM right after the presenter
 * is made, and onDestroy when the view goes away.
 */
package com.cyberia.common.base;

import android.content.Context;

import com.cyberia.common.baserx.RxManager;

/**
 * Base of every contract presenter: the base screens fill in the context and the view, and the
 * requests a presenter starts through mRxManage are dropped when the screen goes away.
 */
public abstract class BasePresenter<V> {
    public Context mContext;
    public V mView;
    public RxManager mRxManage = new RxManager();

    public void setVM(V view) {
        this.mView = view;
    }

    public void onDestroy() {
        mRxManage.clear();
    }
}
