/*
 * One user entry in search results, with name, picture, level texts and two separate ids, all
 * read-only.
 */
package com.elderix.tutuyue.bean;

public class SearUser {
    private String name_nike;
    private String user_pic;
    private String user_sex_addres;
    private String user_charm_lev_addres;
    private String user_treasure_lev_addres;
    /**
     * userid and userloginid are two independent fields; nothing here keeps them in step.
     */
    private String userid;
    private String userloginid;

    public String getName_nike() {
        return name_nike;
    }

    public String getUser_pic() {
        return user_pic;
    }

    public String getUser_sex_addres() {
        return user_sex_addres;
    }

    /**
     * The level fields below are kept as Strings, so any numeric comparison needs parsing first.
     */
    public String getUser_charm_lev_addres() {
        return user_charm_lev_addres;
    }

    public String getUser_treasure_lev_addres() {
        return user_treasure_lev_addres;
    }

    public String getUserid() {
        return userid;
    }

    public String getUserloginid() {
        return userloginid;
    }
}
