/*
 * Read-only record of one gift transfer: sender and receiver names, gift name, money, price and
 * diamond earnings kept as strings, plus a numeric creation time.
 */
package com.elderix.project.model.data;

public class GiftRecordData {
    private String accept_name;
    private String gift_money;
    private String send_name;
    private String diamond_earnings;
    /**
     * A long that reads 0 when absent, unlike the string fields, which read null.
     */
    private long createtime;
    private String gift_name;
    private String price_number;

    public String getAccept_name() {
        return accept_name;
    }

    public String getGift_money() {
        return gift_money;
    }

    public String getSend_name() {
        return send_name;
    }

    public String getDiamond_earnings() {
        return diamond_earnings;
    }

    public long getCreatetime() {
        return createtime;
    }

    public String getGift_name() {
        return gift_name;
    }

    public String getPrice_number() {
        return price_number;
    }
}
