/*
 * Read-only pair of a mode value and its password, both kept as strings.
 */
package com.elderix.project.model.data;

public class YouthModeData {
    private String mode_int;
    private String mode_passward;

    public String getMode_int() {
        return mode_int;
    }

    public String getMode_passward() {
        return mode_passward;
    }
}
