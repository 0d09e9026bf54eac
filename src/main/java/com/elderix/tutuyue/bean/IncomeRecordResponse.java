/*
 * Holds one income record, with a numeric time, an amount as text and an integer money type, shown
 * as list item type 6.
 */
package com.elderix.tutuyue.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class IncomeRecordResponse implements MultiItemEntity {
    private long createtime;
    private String moneyall;
    /**
     * An int code; this class attaches no meaning to its values.
     */
    private int typemoney;

    public long getCreatetime() {
        return createtime;
    }

    public String getMoneyall() {
        return moneyall;
    }

    public int getTypemoney() {
        return typemoney;
    }

    @Override
    public int getItemType() {
        // Fixed at 6 so the adapter uses the income record layout.
        return 6;
    }
}
