/*
 * Turns each reply of a server call into either success or failure, and keeps a loading dialog up
 * while the call runs. onStart shows the dialog, and onNext, onError and onCompleted all cancel it
 * first. A failed BaseResponse and every Throwable become one message, which fail passes to all
 * the failure hooks. Any other value goes to all the success hooks. Message strings come from the
 * given context, or from the application context when that is null.
 */
package com.cyberia.game.api;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.cyberia.common.baseapp.BaseApplication;
import com.cyberia.common.basebean.BaseResponse;
import com.cyberia.common.commonutils.LogUtils;
import com.cyberia.common.commonwidget.LoadingDialog;
import com.cyberia.game.R;

import java.io.IOException;

import rx.Subscriber;

/**
 * Subscriber for the server calls. A reply whose BaseResponse code is 1 goes to the success hook,
 * any other reply to the failure hook with its msg; network and parsing errors go to the failure
 * hook with a readable message. When asked, a loading dialog is shown while the call runs.
 *
 * Callers override one pair of hooks, named onSuccess/onFail, onSuccess/onError,
 * onSuccess/onFailure, _onNext/_onError or handleResponse/handleError; every pair is called, and
 * the ones not overridden do nothing.
 */
public abstract class RxSubscriber<T> extends Subscriber<T> {
    /**
     * May be null. context() then uses the application context for strings, and no dialog is shown
     * because null is not an Activity.
     */
    private final Context subscriberContext;
    private final String rxLoadingMsg;
    private final boolean rxShowDialog;

    public RxSubscriber(Context context) {
        // Defaults to showing the dialog with the standard loading text.
        this(context, true);
    }

    public RxSubscriber(Context context, boolean showDialog) {
        this(context, null, showDialog);
    }

    public RxSubscriber(Context context, String loadingMsg, boolean showDialog) {
        this.subscriberContext = context;
        this.rxLoadingMsg = loadingMsg;
        this.rxShowDialog = showDialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        // A dialog needs an Activity, so with a service or application context the call runs
        // without one.
        if (rxShowDialog && subscriberContext instanceof Activity) {
            String msg = TextUtils.isEmpty(rxLoadingMsg) ? context().getString(R.string.common_loading) : rxLoadingMsg;
            LoadingDialog.showDialogForLoading((Activity) subscriberContext, msg, true);
        }
    }

    @Override
    public void onCompleted() {
        dismissDialog();
    }

    @Override
    public void onNext(T t) {
        dismissDialog();
        // A value that is not a BaseResponse always counts as success. Example: a BaseResponse
        // whose isSuccess is false and whose msg is empty reaches the failure hooks with the
        // common_server_error text.
        if (t instanceof BaseResponse && !((BaseResponse<?>) t).isSuccess()) {
            String msg = ((BaseResponse<?>) t).msg;
            fail(TextUtils.isEmpty(msg) ? context().getString(R.string.common_server_error) : msg);
            return;
        }
        onSuccess(t);
        _onNext(t);
        handleResponse(t);
    }

    @Override
    public void onError(Throwable e) {
        dismissDialog();
        LogUtils.loge("RxSubscriber: " + e);
        String msg;
        // IOException, which includes connection loss and socket timeouts, gets the network text.
        // Any other Throwable, such as a RuntimeException from parsing, gets the server text.
        if (e instanceof IOException) {
            msg = context().getString(R.string.net_error);
        } else {
            msg = context().getString(R.string.common_server_error);
        }
        fail(msg);
    }

    /**
     * Every failure hook runs in this fixed order with the same message, so a subclass that
     * overrides two of them gets the message twice.
     */
    private void fail(String msg) {
        onFail(msg);
        onError(msg);
        onFailure(msg);
        _onError(msg);
        handleError(msg);
    }

    private void dismissDialog() {
        if (rxShowDialog) {
            LoadingDialog.cancelDialogForLoading();
        }
    }

    private Context context() {
        return subscriberContext != null ? subscriberContext : BaseApplication.getAppContext();
    }

    protected void onSuccess(T t) {
    }

    protected void onFail(String message) {
    }

    protected void onError(String message) {
    }

    protected void onFailure(String message) {
    }

    protected void _onNext(T t) {
    }

    protected void _onError(String message) {
    }

    protected void handleResponse(T t) {
    }

    protected void handleError(String message) {
    }
}
