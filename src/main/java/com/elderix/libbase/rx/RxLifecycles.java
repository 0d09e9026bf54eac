/*
 * Registry mapping each Lifecycle to a single RxLifecycleObserver, created on first request and
 * removed on destroy.
 */
package com.elderix.libbase.rx;

import androidx.lifecycle.Lifecycle;

public class RxLifecycles {

    private static androidx.collection.ArrayMap<Lifecycle, RxLifecycleObserver> observers = new androidx.collection.ArrayMap<>();

    /**
     * The first call for a Lifecycle creates the observer, which registers itself on that
     * Lifecycle; later calls return the same one.
     */
    public static RxLifecycleObserver getObserver(Lifecycle lifecycle) {
        RxLifecycleObserver observer = observers.get(lifecycle);
        if (observer == null) {
            observer = new RxLifecycleObserver(lifecycle);
            observers.put(lifecycle, observer);
        }
        return observer;
    }

    public static void remove(Lifecycle lifecycle) {
        RxLifecycleObserver observer = observers.get(lifecycle);
        if (observer != null) {
            observers.remove(lifecycle);
        }
    }
}
