/*
 * Keeps one RxLifecycleObserver per Lifecycle in a static map. forLifecycle returns the cached
 * observer or creates one, and release removes the entry; the observer calls release itself on
 * ON_DESTROY.
 */
package com.elderix.tutuyue.utils.rx;

import android.util.ArrayMap;

import androidx.lifecycle.Lifecycle;

/**
 * ================================================
 * 管理RxJava
 * <p>
 * ================================================
 */
public class RxLifecycleManager {
    private static ArrayMap<Lifecycle, RxLifecycleObserver> observers = new ArrayMap<>();

    public static RxLifecycleObserver forLifecycle(Lifecycle lifecycle) {
        RxLifecycleObserver observer = observers.get(lifecycle);
        if (observer == null) {
            // The constructor registers the new observer on the lifecycle.
            observer = new RxLifecycleObserver(lifecycle);
            observers.put(lifecycle, observer);
        }
        return observer;
    }

    public static void release(Lifecycle lifecycle) {
        RxLifecycleObserver observer = observers.get(lifecycle);
        if (observer != null) {
            // An unknown lifecycle is ignored.
            observers.remove(lifecycle);
        }
    }

}
