/*
 * Immutable holder of one message string, fixed at construction and read back.
 */
package com.elderix.project.event;

public class DemonEvent {

    private final String msg;

    public DemonEvent(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
