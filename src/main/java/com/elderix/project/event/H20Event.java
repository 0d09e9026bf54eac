/*
 * Holds one message string, set once by its constructor.
 */
package com.elderix.project.event;

public class H20Event {

    private final String msg;

    public H20Event(String msg) {
        this.msg = msg;
    }
}
