/*
 * Holds one invite record: the reward amount, the invited user's id, picture, frame, nickname and
 * badge addresses. It implements MultiItemEntity so a multi-type list adapter can place it.
 */
package com.elderix.tutuyue.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class InviteRecordData implements MultiItemEntity {
    private String ref_money;
    private String userid;
    private String user_pic;
    private String user_employ_frame;
    private String name_nike;
    private String user_sex_addres;
    private String user_vip_pic_addres;
    private String user_charm_lev_addres;
    private String user_treasure_lev_addres;

    public String getRef_money() {
        return ref_money;
    }

    public String getUserid() {
        return userid;
    }

    public String getUser_pic() {
        return user_pic;
    }

    public String getUser_employ_frame() {
        return user_employ_frame;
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

    /**
     * Fixed at 3 so the adapter always uses the invite record layout.
     */
    @Override
    public int getItemType() {
        return 3;
    }
}
