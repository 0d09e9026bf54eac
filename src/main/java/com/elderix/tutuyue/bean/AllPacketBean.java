package com.elderix.tutuyue.bean;

/**
 * Holds four string values behind getters only. With no setter or constructor taking them, only
 * reflection, such as a JSON parser, can fill the fields.
 */
public class AllPacketBean {
    private String accpetuser_pic;
    private String accpetusernmae;
    private String one_number;
    private String createtime;

    public String getAccpetuser_pic() {
        return accpetuser_pic;
    }

    public String getAccpetusernmae() {
        return accpetusernmae;
    }

    public String getOne_number() {
        return one_number;
    }

    public String getCreatetime() {
        return createtime;
    }
}
