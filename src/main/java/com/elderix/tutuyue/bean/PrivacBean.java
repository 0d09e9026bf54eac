/*
 * Holds a set of boolean flags plus two String values, user_message_money and user_login_state.
 * Only those two Strings have setters; each boolean is read-only here and is false unless written
 * outside these methods. It implements Serializable, and all its fields are booleans or Strings,
 * so an instance can go through Java serialization.
 */
package com.elderix.tutuyue.bean;

import java.io.Serializable;

public class PrivacBean implements Serializable {
    private boolean user_charm_bit;
    private boolean user_treasure_bit;
    private boolean user_notice_bit;
    private boolean user_brow_bit;
    private boolean user_anonymity;
    private boolean user_message_anonymity;
    private boolean user_room_list_bit;
    private boolean user_communicate_anonymity;
    /**
     * user_message_money is a String, so any amount check must parse it and cope with null or
     * non-numeric text.
     */
    private String user_message_money;
    private boolean user_close_message;
    private boolean user_service_state;
    /**
     * user_login_state is a String, unlike the boolean user_service_state, and can be replaced
     * through its setter.
     */
    private String user_login_state;

    public boolean isUser_charm_bit() {
        return user_charm_bit;
    }

    public boolean isUser_treasure_bit() {
        return user_treasure_bit;
    }

    public boolean isUser_notice_bit() {
        return user_notice_bit;
    }

    public boolean isUser_brow_bit() {
        return user_brow_bit;
    }

    public boolean isUser_anonymity() {
        return user_anonymity;
    }

    public boolean isUser_message_anonymity() {
        return user_message_anonymity;
    }

    public boolean isUser_room_list_bit() {
        return user_room_list_bit;
    }

    public boolean isUser_communicate_anonymity() {
        return user_communicate_anonymity;
    }

    public String getUser_message_money() {
        return user_message_money;
    }

    public void setUser_message_money(String user_message_money) {
        this.user_message_money = user_message_money;
    }

    public boolean isUser_close_message() {
        return user_close_message;
    }

    public boolean isUser_service_state() {
        return user_service_state;
    }

    public String getUser_login_state() {
        return user_login_state;
    }

    public void setUser_login_state(String user_login_state) {
        this.user_login_state = user_login_state;
    }
}
