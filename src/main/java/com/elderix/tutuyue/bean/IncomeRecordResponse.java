package com.elderix.tutuyue.bean;

public class IncomeRecordResponse {
    private long createtime;
    private String moneyall;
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
}
