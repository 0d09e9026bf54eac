/*
 * A handler for the live-room activity that reacts to MSG_FLUSH_GIFT by asking the activity to
 * flush its pending gift.
 */
package com.elderix.project.module.live;

import android.os.Message;

class LiveMessageHandler extends BaseLiveNewActivity.MainHandler {
    final BaseLiveNewActivity activity;

    LiveMessageHandler(BaseLiveNewActivity baseLiveNewActivity) {
        // MainHandler is an inner class, so it needs the enclosing activity
        baseLiveNewActivity.super();
        this.activity = baseLiveNewActivity;
    }

    @Override // android.os.Handler
    public void handleMessage(Message msg) {
        // The parent handling runs first for every message; any exception from the flush is
        // swallowed.
        super.handleMessage(msg);
        try {
            if (msg.what == BaseLiveNewActivity.MSG_FLUSH_GIFT) {
                this.activity.flushPendingGift();
            }
        } catch (Exception e) {
        }
    }
}
