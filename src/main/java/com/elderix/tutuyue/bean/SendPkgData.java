/*
 * One record row: a type name, a long timestamp and an amount kept as text.
 */
package com.elderix.tutuyue.bean;

public class SendPkgData {
    private String typename;
    /**
     * A long that is 0 when never filled, while the amount beside it stays null in that case.
     */
    private long createtime;
    private String money_all;

    public String getTypename() {
        return typename;
    }

    public long getCreatetime() {
        return createtime;
    }

    public String getMoney_all() {
        return money_all;
    }
}
