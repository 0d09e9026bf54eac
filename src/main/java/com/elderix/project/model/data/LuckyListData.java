package com.elderix.project.model.data;

public class LuckyListData {
    private String username;
    private String gift_name;
    private String get_gift_number;
    private long createtime;

    public String getUsername() {
        return username;
    }

    public String getGift_name() {
        return gift_name;
    }

    public String getGet_gift_number() {
        return get_gift_number;
    }

    public long getCreatetime() {
        return createtime;
    }
}
