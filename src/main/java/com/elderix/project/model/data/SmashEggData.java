/*
 * Read-only row whose index number is a String, unlike the int index in SmashData, so moving it
 * across needs a parse.
 */
package com.elderix.project.model.data;

public class SmashEggData {
    private String indexnumber;
    private String group_key;
    private String group_values_one;
    private String group_values;

    public String getIndexnumber() {
        return indexnumber;
    }

    public String getGroup_key() {
        return group_key;
    }

    public String getGroup_values_one() {
        return group_values_one;
    }

    public String getGroup_values() {
        return group_values;
    }
}
