/*
 * Read-only holder of three strings named one, two and three, each null unless filled from
 * outside.
 */
package com.elderix.project.model.data;

public class MvpRecordData {
    private String one;
    private String two;
    private String three;

    public String getOne() {
        return one;
    }

    public String getTwo() {
        return two;
    }

    public String getThree() {
        return three;
    }
}
