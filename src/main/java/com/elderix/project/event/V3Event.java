/*
 * Immutable holder of one message string, fixed at construction and read back.
 */
package com.elderix.project.event;

public class V3Event {

    private final String msg;

    public V3Event(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
