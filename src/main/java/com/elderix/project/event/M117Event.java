/*
 * Immutable holder of one message string, fixed at construction and read back.
 */
package com.elderix.project.event;

public class M117Event {

    private final String msg;

    public M117Event(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
