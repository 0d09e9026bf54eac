/*
 * Turns an androidx Lifecycle into an RxLifecycle provider. Once registered as an observer, it
 * pushes every lifecycle event into a BehaviorSubject, and the bind methods build transformers on
 * that subject that end a stream when a chosen event arrives.
 */
package com.elderix.tutuyue.utils.lifecycle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.LifecycleTransformer;

/**
 * AndroidLifecycle 把生命周期事件发送给 Subject，供 bindUntilEvent 使用；ON_DESTROY 时移除自身观察。
 */
public final class AndroidLifecycle implements LifecycleObserver, LifecycleProvider {

    /**
     * A BehaviorSubject replays the latest event to each new subscriber, so a stream bound late
     * still sees the current state.
     */
    private io.reactivex.subjects.BehaviorSubject<Lifecycle.Event> lifecycleSubject =
            io.reactivex.subjects.BehaviorSubject.create();

    @Override
    public LifecycleTransformer bindUntilEvent(Object event) {
        // The untyped override casts, so any argument that is not a Lifecycle.Event throws
        // ClassCastException.
        return bindUntilEvent((Lifecycle.Event) event);
    }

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
    void onEvent(LifecycleOwner source, Lifecycle.Event event) {
        lifecycleSubject.onNext(event);
        // The event is emitted before the observer detaches, so streams bound to ON_DESTROY still
        // end.
        if (event == Lifecycle.Event.ON_DESTROY) {
            source.getLifecycle().removeObserver(this);
        }
    }
}
