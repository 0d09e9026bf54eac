package com.elderix.tutuyue.utils.lifecycle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.u5d7f.u5e69.u5e31_2;
import com.u5d7f.u5e69.u5e69_2;
import com.u5d7f.u5e69.u5e6a_2;

/**
 * AndroidLifecycle 把生命周期事件发送给 Subject，供 bindUntilEvent 使用；ON_DESTROY 时移除自身观察。
 */
public final class AndroidLifecycle implements LifecycleObserver, u5e69_2 {

    private io.reactivex.subjects.BehaviorSubject<Lifecycle.Event> lifecycleSubject;

    @Override
    public u5e6a_2 懧(Object event) {
        // Any argument other than a Lifecycle.Event throws ClassCastException.
        return bindUntilEvent((Lifecycle.Event) event);
    }

    public <T> u5e6a_2<T> bindUntilEvent(Lifecycle.Event event) {
        return u5e31_2.幩(lifecycleSubject, event);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_ANY)
    void onEvent(LifecycleOwner source, Lifecycle.Event event) {
        // Emits before the ON_DESTROY check, so bindings waiting for ON_DESTROY still receive it.
        lifecycleSubject.onNext(event);
        if (event == Lifecycle.Event.ON_DESTROY) {
            // Detaches after destroy, so no further events reach the subject.
            source.getLifecycle().removeObserver(this);
        }
    }
}
