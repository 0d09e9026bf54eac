/*
 * Two totals, a count and an amount, both read-only Strings.
 */
package com.elderix.tutuyue.bean;

public class SendTotalData {
    private String send_count_redbag;
    private String send_money__bag;

    public String getSend_count_redbag() {
        return send_count_redbag;
    }

    public String getSend_money__bag() {
        return send_money__bag;
    }
}
