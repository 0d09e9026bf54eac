/*
 * Stores a Context in LibInitializer's shared settings under CONTEXT and returns that singleton
 * for chaining.
 */
package com.elderix.libbase.config;

import android.content.Context;

public class ContextConfig {

    public static LibInitializer setContext(Context context) {
        LibInitializer.getInstance().getSettings().put(ConfigKey.CONTEXT.name(), context);
        return LibInitializer.getInstance();
    }
}
