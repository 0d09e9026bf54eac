/*
 * Holds one integer code, set once by its constructor.
 */
package com.elderix.project.event;

public class HiChatLoginState {

    private final int code;

    public HiChatLoginState(int code) {
        this.code = code;
    }
}
