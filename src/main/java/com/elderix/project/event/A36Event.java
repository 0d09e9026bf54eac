/*
 * Immutable holder of one message string, fixed at construction and read back.
 */
package com.elderix.project.event;

public class A36Event {

    private final String msg;

    public A36Event(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
