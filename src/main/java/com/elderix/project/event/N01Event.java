/*
 * Holds one message string, set once by its constructor.
 */
package com.elderix.project.event;

public class N01Event {

    private final String msg;

    public N01Event(String msg) {
        this.msg = msg;
    }
}
