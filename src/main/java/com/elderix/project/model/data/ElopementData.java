/*
 * Read-only pair record: the ids and pictures of a user and of an accepting user, plus a name and
 * body text. The fields are private with no setters or constructor, so values can only be placed
 * by reflection and otherwise read as null.
 */
package com.elderix.project.model.data;

public class ElopementData {
    private String accpet_userid;
    private String userid;
    private String userPic;
    private String accpet_userpic;
    private String username;
    private String body_exp;

    public String getAccpet_userid() {
        return accpet_userid;
    }

    public String getUserid() {
        return userid;
    }

    public String getUserPic() {
        return userPic;
    }

    public String getAccpet_userpic() {
        return accpet_userpic;
    }

    public String getUsername() {
        return username;
    }

    public String getBody_exp() {
        return body_exp;
    }
}
