/*
 * Read-only pair of a special number id and its price text.
 */
package com.elderix.tutuyue.bean;

public class LianghaoResponse {
    private String number_id;
    private String number_money;

    public String getNumber_id() {
        return number_id;
    }

    public String getNumber_money() {
        return number_money;
    }
}
