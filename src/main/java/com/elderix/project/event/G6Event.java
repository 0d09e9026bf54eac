/*
 * Immutable holder of one message string, fixed at construction and read back.
 */
package com.elderix.project.event;

public class G6Event {

    private final String msg;

    public G6Event(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
