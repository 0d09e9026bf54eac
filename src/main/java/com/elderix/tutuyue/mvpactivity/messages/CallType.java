package com.elderix.tutuyue.mvpactivity.messages;

/**
 * State of the call screen's audio call.
 */
public enum CallType {
    INCOMING_AUDIO_CALLING, INCOMING_AUDIO_TO_VIDEO
}
