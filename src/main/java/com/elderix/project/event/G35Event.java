/*
 * Immutable holder of one message string, fixed at construction and read back.
 */
package com.elderix.project.event;

public class G35Event {

    private final String msg;

    public G35Event(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
