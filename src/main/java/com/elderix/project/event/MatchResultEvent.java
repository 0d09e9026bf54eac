/*
 * Immutable holder of one code string, fixed at construction and read back.
 */
package com.elderix.project.event;

public class MatchResultEvent {

    private final String code;

    public MatchResultEvent(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
