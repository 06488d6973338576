/*
 * Each call subscribes at once and adds the returned subscription to one CompositeSubscription,
 * shared by all requests of a presenter.
 */
package com.cyberia.common.baserx;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Runs requests on the IO scheduler, delivers their results on the main thread and keeps the
 * subscriptions so that clear() can drop them all at once.
 */
public class RxManager {
    private final CompositeSubscription mCompositeSubscription = new CompositeSubscription();

    public <T> void addSubscription(Observable<T> observable, Subscriber<? super T> subscriber) {
        // subscribeOn runs the work, including the network call, on an IO thread; observeOn moves
        // the subscriber's callbacks to the main thread so they can touch views.
        mCompositeSubscription.add(observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber));
    }

    /**
     * Unsubscribes everything added so far; the manager can still take new subscriptions.
     */
    public void clear() {
        mCompositeSubscription.clear();
    }
}
