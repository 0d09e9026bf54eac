/*
 * One selectable option: a key, a value, a money_free text and a checked flag, all read-only
 * through getters.
 */
package com.elderix.tutuyue.bean;

public class RechargeData {
    private String group_key;
    private String group_values;
    private String money_free;
    /**
     * Has no setter, so it is false unless filled by reflection; toggling a selection cannot be
     * done through this class.
     */
    private boolean checked;

    public String getGroup_key() {
        return group_key;
    }

    public String getGroup_values() {
        return group_values;
    }

    public String getMoney_free() {
        return money_free;
    }

    public boolean isChecked() {
        return checked;
    }
}
