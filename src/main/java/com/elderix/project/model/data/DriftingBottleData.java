/*
 * Read-only record of one bottle item: the sender's picture and name, badge image addresses, a
 * type, a body text and an id. It implements Serializable and every field is a String, so an
 * instance can be written whole through Java serialization.
 */
package com.elderix.project.model.data;

public class DriftingBottleData implements java.io.Serializable {
    private String user_pic;
    private String username;
    private String user_sex_addres;
    private String user_vip_pic_addres;
    private String user_charm_lev_addres;
    private String user_treasure_lev_addres;
    /**
     * Held as a string despite its name, so compare or parse it as text.
     */
    private String type_int;
    private String body_exp;
    private String id;

    public String getUser_pic() {
        return user_pic;
    }

    public String getUsername() {
        return username;
    }

    public String getUser_sex_addres() {
        return user_sex_addres;
    }

    public String getUser_vip_pic_addres() {
        return user_vip_pic_addres;
    }

    public String getUser_charm_lev_addres() {
        return user_charm_lev_addres;
    }

    public String getUser_treasure_lev_addres() {
        return user_treasure_lev_addres;
    }

    public String getType_int() {
        return type_int;
    }

    public String getBody_exp() {
        return body_exp;
    }

    public String getId() {
        return id;
    }
}
