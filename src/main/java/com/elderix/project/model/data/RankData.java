/*
 * Holds one ranking entry as a plain bean with a getter and a setter for each field. Every field
 * except the int send_name_color is a String, including rankid, moneyall and roomlist. Unlike
 * PersonalCenterData, it does not implement Serializable, so an instance cannot be written with
 * Java object serialization.
 */
package com.elderix.project.model.data;

public class RankData {

    private String userid;
    private String send_user_pic;
    private String send_name_nike;
    /**
     * The only int field; it reads 0 until set, while every String field reads null.
     */
    private int send_name_color;
    private String send_user_vip_pic_addres;
    /**
     * A second VIP picture field, separate from send_user_vip_pic_addres; each has its own
     * accessors, and neither is derived from the other.
     */
    private String send_user_vip_pic_addres1;
    private String send_user_sex_addres;
    private String send_user_charm;
    private String send_user_treasure;
    private String send_user_charm_lev_addres;
    private String send_user_treasure_lev_addres;
    /**
     * Held as text, so ordering entries by it needs parsing: compared as Strings, "9" sorts after
     * "10".
     */
    private String moneyall;
    private String send_user_employ_icon;
    private String send_user_employ_frame;
    /**
     * A single String, not a list; any structure inside it has to be parsed by the caller.
     */
    private String roomlist;
    /**
     * Also a String; getRankid returns exactly what setRankid stored, with no numbering or
     * checking here.
     */
    private String rankid;

    public String getRankid() {
        return rankid;
    }

    public void setRankid(String rankid) {
        this.rankid = rankid;
    }

    public String getSend_name_nike() {
        return send_name_nike;
    }

    public void setSend_name_nike(String send_name_nike) {
        this.send_name_nike = send_name_nike;
    }

    /**
     * Returns the String id stored by setUserid; nothing here ties it to rankid.
     */
    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getMoneyall() {
        return moneyall;
    }

    public void setMoneyall(String moneyall) {
        this.moneyall = moneyall;
    }

    public String getSend_user_charm() {
        return send_user_charm;
    }

    public void setSend_user_charm(String send_user_charm) {
        this.send_user_charm = send_user_charm;
    }

    public String getSend_user_treasure() {
        return send_user_treasure;
    }

    public void setSend_user_treasure(String send_user_treasure) {
        this.send_user_treasure = send_user_treasure;
    }

    public String getSend_user_vip_pic_addres() {
        return send_user_vip_pic_addres;
    }

    public void setSend_user_vip_pic_addres(String send_user_vip_pic_addres) {
        this.send_user_vip_pic_addres = send_user_vip_pic_addres;
    }

    public int getSend_name_color() {
        return send_name_color;
    }

    public void setSend_name_color(int send_name_color) {
        this.send_name_color = send_name_color;
    }

    public String getSend_user_pic() {
        return send_user_pic;
    }

    public void setSend_user_pic(String send_user_pic) {
        this.send_user_pic = send_user_pic;
    }


    public String getSend_user_vip_pic_addres1() {
        return send_user_vip_pic_addres1;
    }

    public void setSend_user_vip_pic_addres1(String send_user_vip_pic_addres1) {
        this.send_user_vip_pic_addres1 = send_user_vip_pic_addres1;
    }

    public String getSend_user_sex_addres() {
        return send_user_sex_addres;
    }

    public void setSend_user_sex_addres(String send_user_sex_addres) {
        this.send_user_sex_addres = send_user_sex_addres;
    }



    public String getSend_user_employ_icon() {
        return send_user_employ_icon;
    }

    public void setSend_user_employ_icon(String send_user_employ_icon) {
        this.send_user_employ_icon = send_user_employ_icon;
    }

    public String getSend_user_employ_frame() {
        return send_user_employ_frame;
    }

    public void setSend_user_employ_frame(String send_user_employ_frame) {
        this.send_user_employ_frame = send_user_employ_frame;
    }

    public String getSend_user_charm_lev_addres() {
        return send_user_charm_lev_addres;
    }

    public void setSend_user_charm_lev_addres(String send_user_charm_lev_addres) {
        this.send_user_charm_lev_addres = send_user_charm_lev_addres;
    }

    public String getSend_user_treasure_lev_addres() {
        return send_user_treasure_lev_addres;
    }

    public void setSend_user_treasure_lev_addres(String send_user_treasure_lev_addres) {
        this.send_user_treasure_lev_addres = send_user_treasure_lev_addres;
    }

    public String getRoomlist() {
        return roomlist;
    }

    public void setRoomlist(String roomlist) {
        this.roomlist = roomlist;
    }
}
