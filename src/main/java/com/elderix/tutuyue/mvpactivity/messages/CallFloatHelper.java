package com.elderix.tutuyue.mvpactivity.messages;

import android.app.Activity;

import com.elderix.tutuyue.utils.floatpermisson.rom.FloatCallWindow;

/**
 * State of the call screen's floating window: whose call it is, whether the screen is in the
 * background and whether the float may show. The window itself is shown by CallFloatWindowService.
 */
public class CallFloatHelper {

    private final Activity activity;
    private String account;
    private String displayName;
    private boolean inBackground;
    private boolean floatVisible;

    public CallFloatHelper(Activity activity) {
        this.activity = activity;
    }

    public void init(String account, String displayName) {
        this.account = account;
        this.displayName = displayName;
    }

    public void setInBackground(boolean inBackground) {
        this.inBackground = inBackground;
    }

    /**
     * False hides the floating call window.
     */
    public void setFloatVisible(boolean visible) {
        this.floatVisible = visible;
        if (!visible) {
            FloatCallWindow.getInstance().hideWindow();
        }
    }
}
