package com.elderix.libbase.lifecycle2;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleEventObserver;

/**
 * Declares no members of its own. It only extends DefaultLifecycleObserver and LifecycleEventObserver.
 */
public interface LifecycleHost extends DefaultLifecycleObserver, LifecycleEventObserver {
}
