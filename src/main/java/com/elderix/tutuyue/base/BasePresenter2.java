/*
 * Presenter base that holds its view only through a weak reference. attachView replaces the
 * reference, and detachView clears it.
 */
package com.elderix.tutuyue.base;

import com.elderix.tutuyue.view.BaseView;

import java.lang.ref.WeakReference;

public abstract class BasePresenter2<V extends BaseView> {

    public void attachView(BaseView view) {
        viewRef = new WeakReference(view);
    }

    public void detachView() {
        if (viewRef != null) {
            viewRef.clear();
            viewRef = null;
        }
    }

    private WeakReference viewRef;

}
