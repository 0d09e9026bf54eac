/*
 * Holds a rank id, a user id, an amount and a sending user's display fields (nickname, avatar,
 * badge, frame and level icons), all as strings, in a mutable bean with plain accessors. It
 * reports fixed view type 11 to a multi-type adapter. Unlike CallRecordData and DynamicDetailData,
 * it is not Serializable.
 */
package com.elderix.project.model.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class CharmData implements MultiItemEntity {

    /**
     * It starts at 1 rather than 0 when never set, and it is independent of getItemType, which
     * always returns 11.
     */
    private int type = 1;

    /**
     * The rank is kept as text, so sorting by this field compares strings and "10" sorts before
     * "2"; parse it to an int for numeric order.
     */
    private String rankid;
    private String userid;
    /**
     * The amount is text, so convert it before adding or comparing; as strings, "95" compares
     * greater than "100".
     */
    private String moneyall;
    private String send_name_nike;
    /**
     * Distinct from send_user_treasure_lev_addres: each has its own accessor, and neither is
     * derived from the other.
     */
    private String send_user_treasure;
    private String send_user_vip_pic_addres;
    /**
     * The colour is a String here, whereas DynamicDetailData keeps name_color as an int, so values
     * cannot move between the two without conversion.
     */
    private String send_name_color;
    private String send_user_pic;
    private String send_user_sex_addres;
    private String send_user_employ_icon;
    private String send_user_employ_frame;
    private String send_user_charm_lev_addres;
    private String send_user_treasure_lev_addres;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getRankid() {
        return rankid;
    }

    public void setRankid(String rankid) {
        this.rankid = rankid;
    }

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

    public String getSend_name_nike() {
        return send_name_nike;
    }

    public void setSend_name_nike(String send_name_nike) {
        this.send_name_nike = send_name_nike;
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

    public String getSend_name_color() {
        return send_name_color;
    }

    public void setSend_name_color(String send_name_color) {
        this.send_name_color = send_name_color;
    }

    public String getSend_user_pic() {
        return send_user_pic;
    }

    public void setSend_user_pic(String send_user_pic) {
        this.send_user_pic = send_user_pic;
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

    /**
     * Every instance reports view type 11, so other entities in the same adapter must not reuse
     * it.
     */
    @Override
    public int getItemType() {
        return 11;
    }
}
