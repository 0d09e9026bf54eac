/*
 * Holds one message string, set once by its constructor.
 */
package com.elderix.project.event;

public class CheckEditEvent {

    private final String msg;

    public CheckEditEvent(String msg) {
        this.msg = msg;
    }
}
