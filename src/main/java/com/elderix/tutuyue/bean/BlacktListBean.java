/*
 * Holds one blocked-user entry: the user id, picture, nickname and signature. No setter or
 * constructor assigns these fields, so they stay null unless something outside the class fills
 * them.
 */
package com.elderix.tutuyue.bean;

public class BlacktListBean {
    private String see_userid;
    private String user_pic;
    private String name_nike;
    private String user_Signature;

    public String getSee_userid() {
        return see_userid;
    }

    public String getUser_pic() {
        return user_pic;
    }

    public String getName_nike() {
        return name_nike;
    }

    public String getUser_Signature() {
        return user_Signature;
    }
}
