/*
 * Read-only holder of nine string values for one list row, exposed through getters. It is also a
 * MultiItemEntity, so it can share a multi-type list with other row kinds.
 */
package com.elderix.tutuyue.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class AttentionResponse implements MultiItemEntity {
    private String user_pic;
    private String name_nike;
    private String user_sex_addres;
    private String user_vip_pic_addres;
    private String user_charm_lev_addres;
    private String user_treasure_lev_addres;
    private String user_login_state;
    private String fans_number;
    private String user_Signature;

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

    public String getUser_login_state() {
        return user_login_state;
    }

    public String getFans_number() {
        return fans_number;
    }

    public String getUser_Signature() {
        return user_Signature;
    }

    @Override
    public int getItemType() {
        // Every instance reports item type 2. A multi-type adapter picks this row's layout by that
        // value, so changing it moves these rows to whichever layout is registered for the new
        // type.
        return 2;
    }
}
