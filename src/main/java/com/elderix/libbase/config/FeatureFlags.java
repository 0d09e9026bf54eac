package com.elderix.libbase.config;

/**
 * Plain flag holder. debugMode defaults to false, caching and retry to true.
 */
public class FeatureFlags {
    private boolean debugMode;
    private boolean cacheEnabled = true;
    private boolean retryEnabled = true;

    public boolean isDebugMode() {
        return debugMode;
    }

    public void setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
    }

    public boolean isCacheEnabled() {
        return cacheEnabled;
    }

    public void setCacheEnabled(boolean cacheEnabled) {
        this.cacheEnabled = cacheEnabled;
    }

    public boolean isRetryEnabled() {
        return retryEnabled;
    }

    public void setRetryEnabled(boolean retryEnabled) {
        this.retryEnabled = retryEnabled;
    }
}
