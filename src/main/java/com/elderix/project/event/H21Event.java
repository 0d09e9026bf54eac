/*
 * Holds one message string, set once by its constructor.
 */
package com.elderix.project.event;

public class H21Event {

    private final String msg;

    public H21Event(String msg) {
        this.msg = msg;
    }
}
