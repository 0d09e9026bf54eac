/*
 * Immutable event object carrying a single message string, assigned once in the constructor.
 */
package com.elderix.project.event;

public class X1Event {

    private final String msg;

    public X1Event(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
