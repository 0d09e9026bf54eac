/*
 * Read-only holder of seven String fields with one getter each and no setters, so each value stays
 * null until the private fields are written directly.
 */
package com.elderix.tutuyue.bean.socket;

public class RedSendPacDetail {
    /**
     * Every field is a String, so any conversion to numbers is left to callers.
     */
    private String show_bit;
    private String bag_number;
    private String send_money;
    private String senduser_pic;
    private String sendusername;
    private String red_bag_exp;
    private String createtime;

    public String getShow_bit() {
        return show_bit;
    }

    public String getBag_number() {
        return bag_number;
    }

    public String getSend_money() {
        return send_money;
    }

    public String getSenduser_pic() {
        return senduser_pic;
    }

    public String getSendusername() {
        return sendusername;
    }

    public String getRed_bag_exp() {
        return red_bag_exp;
    }

    public String getCreatetime() {
        return createtime;
    }
}
