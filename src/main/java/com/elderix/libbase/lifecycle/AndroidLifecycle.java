package com.elderix.libbase.lifecycle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.u5d7f.u5e69.u5e31_2;
import com.u5d7f.u5e69.u5e69_2;
import com.u5d7f.u5e69.u5e6a_2;

public final class AndroidLifecycle implements LifecycleObserver  , u5e69_2{

    @Override
    public u5e6a_2 懧(Object event) {
        // The event must be a Lifecycle.Event, or the cast throws ClassCastException.
        return bindUntilEvent((Lifecycle.Event) event);
    }

    public static u5e69_2<Lifecycle.Event> create(LifecycleOwner owner) {
        return new AndroidLifecycle(owner);
    }

    /**
     * Registers itself on the owner at construction, so create() is the only call a caller needs.
     */
    private AndroidLifecycle(LifecycleOwner owner) {
        owner.getLifecycle().addObserver(this);
    }

    private final io.reactivex.subjects.BehaviorSubject<Lifecycle.Event> lifecycleSubject = io.reactivex.subjects.BehaviorSubject.create();

    public <T> u5e6a_2<T> bindUntilEvent(Lifecycle.Event event) {
        return u5e31_2.幩(lifecycleSubject, event);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_ANY)
    void onEvent(LifecycleOwner owner, Lifecycle.Event event) {
        // Every event is forwarded before anything else, so bindings waiting on ON_DESTROY still
        // receive it.
        lifecycleSubject.onNext(event);
        if (event == Lifecycle.Event.ON_DESTROY) {
            // The observer detaches only after the destroy event has been forwarded, and never for
            // any other event.
            owner.getLifecycle().removeObserver(this);
        }
    }
}
