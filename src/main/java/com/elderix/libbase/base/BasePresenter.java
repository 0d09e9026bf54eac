/*
 * Base for presenters tied to a view that exposes a Lifecycle. The constructor keeps the view and,
 * when its Lifecycle is non-null, adds the presenter as an observer so lifecycle callbacks reach
 * it. Every callback here is empty, for subclasses to override.
 */
package com.elderix.libbase.base;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.elderix.libbase.lifecycle2.LifecycleHost;
import com.elderix.libbase.lifecycle2.LifecycleProvider;

public abstract class BasePresenter<T extends LifecycleProvider> implements LifecycleHost {
    protected T mView;

    public BasePresenter(T view) {
        this.mView = view;
        Lifecycle lifecycle = mView.getLifecycle();
        if (lifecycle != null) {
            lifecycle.addObserver(this);
        }
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
    }

    @Override
    public void onStart(LifecycleOwner owner) {

    }

    @Override
    public void onStop(LifecycleOwner owner) {

    }

    @Override
    public void onDestroy(LifecycleOwner owner) {

    }
}
