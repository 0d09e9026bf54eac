/*
 * Immutable holder of one message string, fixed at construction and read back.
 */
package com.elderix.project.event;

public class M101Event {

    private final String msg;

    public M101Event(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
