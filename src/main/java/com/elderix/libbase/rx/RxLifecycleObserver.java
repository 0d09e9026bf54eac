/*
 * Collects Rx disposables for one Lifecycle, disposes them all when that Lifecycle reaches
 * ON_DESTROY, then drops itself from the RxLifecycles registry.
 */
package com.elderix.libbase.rx;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import io.reactivex.disposables.Disposable;

public class RxLifecycleObserver implements LifecycleObserver {

    private io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();
    private Lifecycle lifecycle;

    /**
     * Package-private: obtained through RxLifecycles.getObserver, which keeps one per Lifecycle.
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
        disposables.dispose();
        // Without this, the registry would keep handing back this already disposed observer for
        // the same Lifecycle.
        RxLifecycles.remove(lifecycle);
    }
}
