/*
 * Immutable holder of one message string, fixed at construction and read back.
 */
package com.elderix.project.event;

public class DU1Event {

    private final String msg;

    public DU1Event(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
