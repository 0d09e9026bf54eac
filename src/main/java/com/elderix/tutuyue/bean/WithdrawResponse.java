/*
 * Holds a record's creation time as a long and its total amount and state as Strings, read-only
 * via getters.
 */
package com.elderix.tutuyue.bean;

public class WithdrawResponse {
    private long createtime;
    private String moneyall;
    private String date_state;

    public long getCreatetime() {
        return createtime;
    }

    public String getMoneyall() {
        return moneyall;
    }

    public String getDate_state() {
        return date_state;
    }
}
