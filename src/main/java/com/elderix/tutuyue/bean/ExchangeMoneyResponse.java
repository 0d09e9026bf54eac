package com.elderix.tutuyue.bean;

public class ExchangeMoneyResponse {
    private long createtime;
    private String moneyall;

    public long getCreatetime() {
        return createtime;
    }

    public String getMoneyall() {
        return moneyall;
    }
}
