/*
 * Immutable holder of one message string, fixed at construction and read back.
 */
package com.elderix.project.event;

public class M128Event {

    private final String msg;

    public M128Event(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
