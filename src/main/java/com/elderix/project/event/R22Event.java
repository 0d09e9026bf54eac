/*
 * Immutable holder of one message string, fixed at construction and read back.
 */
package com.elderix.project.event;

public class R22Event {

    private final String msg;

    public R22Event(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
