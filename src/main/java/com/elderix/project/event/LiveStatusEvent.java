/*
 * Immutable holder of one message string, fixed at construction and read back.
 */
package com.elderix.project.event;

public class LiveStatusEvent {

    private final String msg;

    public LiveStatusEvent(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
