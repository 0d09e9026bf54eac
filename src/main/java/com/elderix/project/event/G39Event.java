/*
 * Holds one message string, set once by its constructor.
 */
package com.elderix.project.event;

public class G39Event {

    private final String msg;

    public G39Event(String msg) {
        this.msg = msg;
    }
}
