package com.elderix.libbase.rx;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import u5e31.u5e69.u5e6a.u5e6a_2;

public class RxLifecycleObserver implements LifecycleObserver {

    private u5e31.u5e69.u5e6a.u5e69_2 disposables = new u5e31.u5e69.u5e6a.u5e69_2();
    private Lifecycle lifecycle;

    /**
     * Package-private. Instances come from RxLifecycles.getObserver, which keeps one per
     * Lifecycle.
     */
    RxLifecycleObserver(Lifecycle lifecycle) {
        this.lifecycle = lifecycle;
        this.lifecycle.addObserver(this);
    }

    public void addDisposable(u5e6a_2 disposable) {
        disposables.幭(disposable);
    }

    public void removeDisposable(u5e6a_2 disposable) {
        disposables.幮(disposable);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy(LifecycleOwner owner) {
        // All disposables are disposed first. Then the registry entry is dropped, so a later
        // getObserver for this lifecycle builds a new observer.
        disposables.dispose();
        RxLifecycles.remove(lifecycle);
    }
}
