package com.elderix.libbase.config;

/**
 * Plain flag holder. eventBusEnabled (register on EventBus) defaults to false; stateViewEnabled
 * (inject a StateView) and toolbarEnabled (show the toolbar as the action bar) default to true.
 */
public class FeatureFlags {
    private boolean eventBusEnabled;
    private boolean stateViewEnabled = true;
    private boolean toolbarEnabled = true;

    public boolean isEventBusEnabled() {
        return eventBusEnabled;
    }

    public void setEventBusEnabled(boolean eventBusEnabled) {
        this.eventBusEnabled = eventBusEnabled;
    }

    public boolean isStateViewEnabled() {
        return stateViewEnabled;
    }

    public void setStateViewEnabled(boolean stateViewEnabled) {
        this.stateViewEnabled = stateViewEnabled;
    }

    public boolean isToolbarEnabled() {
        return toolbarEnabled;
    }

    public void setToolbarEnabled(boolean toolbarEnabled) {
        this.toolbarEnabled = toolbarEnabled;
    }
}
