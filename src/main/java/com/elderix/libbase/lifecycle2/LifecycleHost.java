package com.elderix.libbase.lifecycle2;

import androidx.lifecycle.u5e70_2;

/**
 * Declares no members of its own. It only extends u5e70_2.
 */
public interface LifecycleHost extends u5e70_2 {
}
