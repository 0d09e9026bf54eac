/*
 * Immutable holder of one message string, fixed at construction and read back.
 */
package com.elderix.project.event;

public class S2Event {

    private final String msg;

    public S2Event(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
