package com.elderix.libbase.lifecycle2;

import androidx.lifecycle.Lifecycle;

import com.trello.rxlifecycle2.LifecycleTransformer;

/**
 * Implementations expose their Lifecycle and a bindUntilDestroy LifecycleTransformer typed per call.
 */
public interface LifecycleProvider {

    <T> LifecycleTransformer<T> bindUntilDestroy();

    Lifecycle getLifecycle();
}
