/*
 * Base class for observers of an AVChat call. A subclass passes its screen's activity to the
 * constructor and overrides only the events it reacts to; every other event does nothing.
 */
package com.elderix.tutuyue.mvpactivity.messages;

import android.app.Activity;

import com.netease.nimlib.sdk.avchat.AVChatStateObserver;
import com.netease.nimlib.sdk.avchat.model.AVChatAudioFrame;
import com.netease.nimlib.sdk.avchat.model.AVChatVideoFrame;

/**
 * AVChat state observer of the call screen; every event is ignored unless overridden, frames pass
 * unchanged.
 */
public abstract class AVChatStateCallback implements AVChatStateObserver {

    /**
     * Set once by the constructor and available to subclasses, for example to act on the call
     * screen when an event arrives.
     */
    protected final Activity activity;

    public AVChatStateCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onCallEstablished() {
    }

    @Override
    public boolean onAudioFrameFilter(AVChatAudioFrame frame) {
        return true;
    }

    @Override
    public boolean onVideoFrameFilter(AVChatVideoFrame frame, boolean isLocalFrame) {
        return true;
    }

    @Override
    public void onAudioRecordingStart(String filePath) {
    }

    public void onAudioRecordingCompletion(String filePath) {
    }

    public void onAVRecordingCompletion(String account, String filePath) {
    }

    public void onJoinedChannel(int code, String audioFile, String videoFile, int elapsed) {
    }

    public void onUserJoined(String account) {
    }

    public void onUserLeave(String account, int event) {
    }

    public void onLowStorageSpaceWarning(long availableSize) {
    }
}
