/*
 * Holds one row of a browse record list: the other user's picture, nickname, badge addresses, time
 * and the two user ids of the view. It implements the list library's MultiItemEntity, whose
 * adapter picks a layout by getItemType.
 */
package com.elderix.tutuyue.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class BrowseResponse implements MultiItemEntity {
    private String user_pic;
    private String name_nike;
    private String user_sex_addres;
    private String user_vip_pic_addres;
    private String user_charm_lev_addres;
    private String user_treasure_lev_addres;
    private String createtime;
    /**
     * Only this field has a setter; every other field is read-only from inside the class.
     */
    private int type;
    private String userid_see;
    private String see_userid;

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

    public String getCreatetime() {
        return createtime;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUserid_see() {
        return userid_see;
    }

    public String getSee_userid() {
        return see_userid;
    }

    /**
     * Returns the constant 1 whatever the type field holds, so setType never changes the layout
     * the adapter picks for this row.
     */
    @Override
    public int getItemType() {
        return 1;
    }
}
