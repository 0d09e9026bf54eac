/*
 * Holds one order as read-only data: its ids, skill details, prices and times, a profile for one
 * user, and two more profile groups prefixed accetp_ and accpet_. No field has a setter, so each
 * getter returns what was stored from outside these methods; when nothing was stored, it returns
 * null, 0 for the int or 0L for the longs. The class implements Serializable, and all its fields
 * are primitives or Strings, so a whole instance can go through Java serialization.
 */
package com.elderix.tutuyue.bean;

import java.io.Serializable;

public class OrderListResponse implements Serializable {
    /**
     * create_time and service_time are the only long fields. stop_time and skill_time are Strings
     * and must be parsed before any arithmetic with these two.
     */
    private long create_time;
    private long service_time;
    private String order_id;
    private String skill_number;
    /**
     * all_price and skill_price stay Strings, so formatting or arithmetic must parse them and
     * handle null or text that is not a number.
     */
    private String all_price;
    private String skill_price;
    private String skill_time;
    private String stop_time;
    private String skill_base_id_exp;
    private String skill_pic;
    private String accept_userid;
    /**
     * user_pic, name_nike and the user_*_addres fields describe one user; the accetp_ and accpet_
     * groups below repeat these suffixes for another.
     */
    private String user_pic;
    private String name_nike;
    private String user_sex_addres;
    private String user_vip_pic_addres;
    private String user_charm_lev_addres;
    private String user_treasure_lev_addres;
    /**
     * Each accetp_ field has a matching accpet_ field further down with the same suffix. Each
     * getter returns only its own field, so code reading one group sees nothing stored in the
     * other.
     */
    private String accetp_user_pic;
    private String accetp_name_nike;
    private String accetp_user_sex_addres;
    private String accetp_user_vip_pic_addres;
    private String accetp_user_charm_lev_addres;
    private String accetp_user_treasure_lev_addres;
    /**
     * order_state is an int and order_state_exp a String; nothing here ties one to the other, so
     * they can disagree.
     */
    private int order_state;
    private String user_all_id;
    private String order_state_exp;
    private String accpet_user_pic;
    private String accpet_name_nike;
    private String accpet_user_sex_addres;
    private String accpet_user_vip_pic_addres;
    private String accpet_user_charm_lev_addres;
    private String accpet_user_treasure_lev_addres;

    public long getCreate_time() {
        return create_time;
    }

    public long getService_time() {
        return service_time;
    }

    public String getOrder_id() {
        return order_id;
    }

    public String getSkill_number() {
        return skill_number;
    }

    public String getAll_price() {
        return all_price;
    }

    public String getSkill_price() {
        return skill_price;
    }

    public String getSkill_time() {
        return skill_time;
    }

    public String getStop_time() {
        return stop_time;
    }

    public String getSkill_base_id_exp() {
        return skill_base_id_exp;
    }

    public String getSkill_pic() {
        return skill_pic;
    }

    public String getAccept_userid() {
        return accept_userid;
    }

    public String getUser_pic() {
        return user_pic;
    }

    public String getName_nike() {
        return name_nike;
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

    public String getAccetp_user_pic() {
        return accetp_user_pic;
    }

    public String getAccetp_name_nike() {
        return accetp_name_nike;
    }

    public String getAccetp_user_sex_addres() {
        return accetp_user_sex_addres;
    }

    public String getAccetp_user_vip_pic_addres() {
        return accetp_user_vip_pic_addres;
    }

    public String getAccetp_user_charm_lev_addres() {
        return accetp_user_charm_lev_addres;
    }

    public String getAccetp_user_treasure_lev_addres() {
        return accetp_user_treasure_lev_addres;
    }

    public int getOrder_state() {
        return order_state;
    }

    public String getUser_all_id() {
        return user_all_id;
    }

    public String getOrder_state_exp() {
        return order_state_exp;
    }

    public String getAccpet_user_pic() {
        return accpet_user_pic;
    }

    public String getAccpet_name_nike() {
        return accpet_name_nike;
    }

    public String getAccpet_user_sex_addres() {
        return accpet_user_sex_addres;
    }

    public String getAccpet_user_vip_pic_addres() {
        return accpet_user_vip_pic_addres;
    }

    public String getAccpet_user_charm_lev_addres() {
        return accpet_user_charm_lev_addres;
    }

    public String getAccpet_user_treasure_lev_addres() {
        return accpet_user_treasure_lev_addres;
    }
}
