/*
 * Bridges an androidx Lifecycle to RxLifecycle: it observes every event of one owner, replays them
 * through a BehaviorSubject, and builds transformers that end a stream when a chosen event
 * arrives.
 */
package com.elderix.libbase.lifecycle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.LifecycleTransformer;

public final class AndroidLifecycle implements LifecycleObserver  , LifecycleProvider{

    /**
     * Raw-interface entry point; passing anything other than a Lifecycle.Event throws
     * ClassCastException.
     */
    @Override
    public LifecycleTransformer bindUntilEvent(Object event) {
        return bindUntilEvent((Lifecycle.Event) event);
    }

    public static LifecycleProvider<Lifecycle.Event> create(LifecycleOwner owner) {
        return new AndroidLifecycle(owner);
    }

    private AndroidLifecycle(LifecycleOwner owner) {
        owner.getLifecycle().addObserver(this);
    }

    /**
     * A BehaviorSubject replays the latest event to new subscribers, so bindings made
     * mid-lifecycle still see the current state.
     */
    private final io.reactivex.subjects.BehaviorSubject<Lifecycle.Event> lifecycleSubject = io.reactivex.subjects.BehaviorSubject.create();

    public <T> LifecycleTransformer<T> bindUntilEvent(Lifecycle.Event event) {
        return RxLifecycle.bindUntilEvent(lifecycleSubject, event);
    }

    @Override
    public io.reactivex.Observable lifecycle() {
        return lifecycleSubject.hide();
    }

    @Override
    public LifecycleTransformer bindToLifecycle() {
        // The owner's end is ON_DESTROY, the one event this class detaches on.
        return bindUntilEvent(Lifecycle.Event.ON_DESTROY);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_ANY)
    void onEvent(LifecycleOwner owner, Lifecycle.Event event) {
        lifecycleSubject.onNext(event);
        if (event == Lifecycle.Event.ON_DESTROY) {
            owner.getLifecycle().removeObserver(this);
        }
    }
}
