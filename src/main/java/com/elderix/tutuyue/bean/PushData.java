/*
 * Holds seven read-only Strings, including usernmae, userpic, userid, userloginid and
 * message_body. With no setters, each getter returns null unless the field was written outside
 * these methods. It is Serializable with only String fields, so it can go through Java
 * serialization.
 */
package com.elderix.tutuyue.bean;

import java.io.Serializable;

public class PushData implements Serializable {
    private String usernmae;
    private String userpic;
    private String price_sound_call;
    private String userid;
    private String user_detail;
    private String message_body;
    private String userloginid;

    public String getUsernmae() {
        return usernmae;
    }

    public String getUserpic() {
        return userpic;
    }

    public String getPrice_sound_call() {
        return price_sound_call;
    }

    public String getUserid() {
        return userid;
    }

    public String getUser_detail() {
        return user_detail;
    }

    public String getMessage_body() {
        return message_body;
    }

    public String getUserloginid() {
        return userloginid;
    }
}
