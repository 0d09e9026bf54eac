/*
 * Holds typename and one_number as Strings and createtime as a long, all read-only and defaulting
 * to null or 0.
 */
package com.elderix.tutuyue.bean;

public class ReceivcePkgData {
    private String typename;
    private long createtime;
    private String one_number;

    public String getTypename() {
        return typename;
    }

    public long getCreatetime() {
        return createtime;
    }

    public String getOne_number() {
        return one_number;
    }
}
