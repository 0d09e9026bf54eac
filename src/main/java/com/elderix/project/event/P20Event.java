/*
 * Immutable holder of one message string, fixed at construction and read back.
 */
package com.elderix.project.event;

public class P20Event {

    private final String msg;

    public P20Event(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
