package com.elderix.tutuyue.bean;

public class UserVipDataResponse {
    private String vip_id;

    public String getVip_id() {
        return vip_id;
    }
}
