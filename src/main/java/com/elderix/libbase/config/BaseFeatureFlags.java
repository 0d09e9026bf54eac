package com.elderix.libbase.config;

/**
 * stateViewEnabled (inject a StateView) stays true, since this class offers no setter for it.
 */
public class BaseFeatureFlags {
    private boolean eventBusEnabled;
    private boolean stateViewEnabled = true;

    public boolean isEventBusEnabled() {
        return eventBusEnabled;
    }

    public void setEventBusEnabled(boolean eventBusEnabled) {
        this.eventBusEnabled = eventBusEnabled;
    }

    public boolean isStateViewEnabled() {
        return stateViewEnabled;
    }
}
