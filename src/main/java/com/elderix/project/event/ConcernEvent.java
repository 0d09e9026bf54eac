/*
 * Immutable holder of one code string, fixed at construction and read back.
 */
package com.elderix.project.event;

public class ConcernEvent {

    private final String code;

    public ConcernEvent(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
