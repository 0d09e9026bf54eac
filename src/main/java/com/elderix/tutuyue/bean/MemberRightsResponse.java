/*
 * Holds one member rights entry: an int id, order, creation value, two values and a group name. Of
 * its six fields only create_sys can be changed after the object exists.
 */
package com.elderix.tutuyue.bean;

public class MemberRightsResponse {
    private int id;
    private String group_order;
    private String create_sys;
    private String group_values;
    private String group_values_one;
    private String group_name;

    public String getCreate_sys() {
        return create_sys;
    }

    /**
     * The only setter, so create_sys is the one field a caller can overwrite.
     */
    public void setCreate_sys(String create_sys) {
        this.create_sys = create_sys;
    }

    public String getGroup_values() {
        return group_values;
    }

    public String getGroup_values_one() {
        return group_values_one;
    }

    public String getGroup_name() {
        return group_name;
    }

    public int getId() {
        return id;
    }

    public String getGroup_order() {
        return group_order;
    }
}
