/*
 * One record row with a long timestamp and a money text, tagged with a fixed view type for a
 * multi-type list adapter.
 */
package com.elderix.tutuyue.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class RechargeRecordResponse implements MultiItemEntity {
    private long createtime;
    private String moneyall;

    public long getCreatetime() {
        return createtime;
    }

    public String getMoneyall() {
        return moneyall;
    }

    @Override
    public int getItemType() {
        // Every instance reports the same type, so a multi-type adapter lays out all records
        // alike; the adapter must register this exact value.
        return 4;
    }
}
