/*
 * Read-only sign record: a bit string, a long day value and an id, with no setters.
 */
package com.elderix.project.model.data;

public class UserSignData {
    private String sing_bit;
    private long sing_day;
    private String sing_id;

    public String getSing_bit() {
        return sing_bit;
    }

    public long getSing_day() {
        return sing_day;
    }

    public String getSing_id() {
        return sing_id;
    }
}
