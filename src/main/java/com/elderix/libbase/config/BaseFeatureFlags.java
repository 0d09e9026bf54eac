package com.elderix.libbase.config;

/**
 * cacheEnabled stays true, since this class offers no setter for it.
 */
public class BaseFeatureFlags {
    private boolean debugMode;
    private boolean cacheEnabled = true;

    public boolean isDebugMode() {
        return debugMode;
    }

    public void setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
    }

    public boolean isCacheEnabled() {
        return cacheEnabled;
    }
}
