package com.elderix.libbase.lifecycle2;

import androidx.lifecycle.DefaultLifecycleObserver;

/**
 * Declares no members of its own. It only extends DefaultLifecycleObserver and LifecycleEventObserver.
 */
public interface LifecycleHost extends DefaultLifecycleObserver, androidx.lifecycle.LifecycleEventObserver {
}
