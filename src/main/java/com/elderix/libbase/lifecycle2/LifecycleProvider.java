package com.elderix.libbase.lifecycle2;

import androidx.lifecycle.Lifecycle;

import com.u5d7f.u5e69.u5e6a_2;

/**
 * Implementations expose their Lifecycle and a bindUntilDestroy u5e6a_2 typed per call.
 */
public interface LifecycleProvider {

    <T> u5e6a_2<T> bindUntilDestroy();

    Lifecycle getLifecycle();
}
