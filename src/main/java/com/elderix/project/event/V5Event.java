/*
 * Immutable event object that carries one message string, fixed when it is constructed.
 */
package com.elderix.project.event;

public class V5Event {

    private final String msg;

    public V5Event(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
