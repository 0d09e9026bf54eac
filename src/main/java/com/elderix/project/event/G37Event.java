/*
 * Holds one message string, set once by its constructor.
 */
package com.elderix.project.event;

public class G37Event {

    private final String msg;

    public G37Event(String msg) {
        this.msg = msg;
    }
}
