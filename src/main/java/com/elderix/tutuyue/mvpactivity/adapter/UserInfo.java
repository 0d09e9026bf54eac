/*
 * Holds a user's login id, user id, name, picture, sex, frame and three extra text values, all as
 * strings. Only getters are declared, so none of the fields is set by this class's own code; each
 * stays null unless filled by other means.
 */
package com.elderix.tutuyue.mvpactivity.adapter;

public class UserInfo {

    private String userloginid;
    private String userid;
    private String usernmae;
    private String user_pic;//头像
    private String user_sex;//性别
    private String extraInfo;
    private String user_employ_frame;//用户装扮框
    private String extraNote;
    private String extraText;

    public String getUserloginid() {
        return userloginid;
    }

    public String getUserid() {
        return userid;
    }

    public String getUsernmae() {
        return usernmae;
    }

    public String getUser_pic() {
        return user_pic;
    }

    public String getUser_sex() {
        return user_sex;
    }

    public String getExtraInfo() {
        return extraInfo;
    }

    public String getUser_employ_frame() {
        return user_employ_frame;
    }

    public String getExtraNote() {
        return extraNote;
    }

    public String getExtraText() {
        return extraText;
    }
}
