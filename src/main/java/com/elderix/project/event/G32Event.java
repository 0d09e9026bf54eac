/*
 * Holds one message string, set once by its constructor.
 */
package com.elderix.project.event;

public class G32Event {

    private final String msg;

    public G32Event(String msg) {
        this.msg = msg;
    }
}
