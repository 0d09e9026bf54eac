/*
 * Holds one message string, set once by its constructor.
 */
package com.elderix.project.event;

public class G33Event {

    private final String msg;

    public G33Event(String msg) {
        this.msg = msg;
    }
}
