/*
 * Immutable holder of one code string, fixed at construction and read back.
 */
package com.elderix.project.event;

public class V2Event {

    private final String code;

    public V2Event(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
