/*
 * Immutable event object carrying one message string, which is set at construction and only read
 * afterwards.
 */
package com.elderix.project.event;

public class X5Event {

    private final String msg;

    public X5Event(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
