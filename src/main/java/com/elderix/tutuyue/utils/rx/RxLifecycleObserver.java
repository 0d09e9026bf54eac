/*
 * Collects Rx disposables for one Lifecycle and disposes all of them when that lifecycle reaches
 * ON_DESTROY. It then removes its own entry from RxLifecycleManager, so a later forLifecycle call
 * builds a fresh observer.
 */
package com.elderix.tutuyue.utils.rx;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import io.reactivex.disposables.Disposable;

/**
 * ================================================
 * 管理RxJava
 * <p>
 * ================================================
 */
public class RxLifecycleObserver implements LifecycleObserver {
    private io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

    private Lifecycle lifecycle;

    /**
     * Package-private, so code outside this package gets instances only from
     * RxLifecycleManager.forLifecycle.
     */
    RxLifecycleObserver(Lifecycle lifecycle) {
        this.lifecycle = lifecycle;
        this.lifecycle.addObserver(this);
    }

    public void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    public void removeDisposable(Disposable disposable) {
        disposables.remove(disposable);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy(LifecycleOwner owner) {
        // After dispose the CompositeDisposable stays disposed, so anything added to it later is
        // disposed immediately.
        disposables.dispose();
        RxLifecycleManager.release(lifecycle);
    }
}
