package com.elderix.tutuyue.mvpactivity.messages;

/**
 * State of a call screen toggle (mute, speaker).
 */
public enum ToggleState {
    ON, OFF, DISABLE
}
