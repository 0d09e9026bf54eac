/*
 * Immutable holder of one message string, fixed at construction and read back.
 */
package com.elderix.project.event;

public class R20Event {

    private final String msg;

    public R20Event(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
