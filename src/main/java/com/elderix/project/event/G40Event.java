/*
 * Holds one message string, set once by its constructor.
 */
package com.elderix.project.event;

public class G40Event {

    private final String msg;

    public G40Event(String msg) {
        this.msg = msg;
    }
}
