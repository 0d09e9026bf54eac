/*
 * Immutable holder of one message string, fixed at construction and read back.
 */
package com.elderix.project.event;

public class J2Event {

    private final String msg;

    public J2Event(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
