/*
 * Immutable holder of one message string, fixed at construction and read back.
 */
package com.elderix.project.event;

public class T0778Event {

    private final String msg;

    public T0778Event(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
