/*
 * Immutable holder of one message string, fixed at construction and read back.
 */
package com.elderix.project.event;

public class Love11Event {

    private final String msg;

    public Love11Event(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
