/*
 * Holds one record of a user's exchange list: ids, gift and debris counts kept as strings, a
 * numeric creation time, and a gift icon and name, plus a paging row number. It only stores and
 * returns values, with no checks or conversions. Every instance reports the same item type to the
 * multi-item adapter, so a list built from these records uses a single layout.
 */
package com.elderix.project.model.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class UserExchangeListData implements MultiItemEntity {
    private String id;
    private String userid;

    private String typeint;
    private String ex_gift_id;
    /**
     * Counts are strings, so callers must parse them before doing arithmetic, and a null or
     * non-numeric value reaches them unchanged.
     */
    private String ex_gift_number;
    private String ex_debris_number;
    private String user_debris_number;
    /**
     * The only numeric field. It stays 0 when no value is set.
     */
    private long create_time;
    private String gift_iocn;
    private String gift_name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getTypeint() {
        return typeint;
    }

    public void setTypeint(String typeint) {
        this.typeint = typeint;
    }

    public String getEx_gift_id() {
        return ex_gift_id;
    }

    public void setEx_gift_id(String ex_gift_id) {
        this.ex_gift_id = ex_gift_id;
    }

    public String getEx_gift_number() {
        return ex_gift_number;
    }

    public void setEx_gift_number(String ex_gift_number) {
        this.ex_gift_number = ex_gift_number;
    }

    public String getEx_debris_number() {
        return ex_debris_number;
    }

    public void setEx_debris_number(String ex_debris_number) {
        this.ex_debris_number = ex_debris_number;
    }

    public String getUser_debris_number() {
        return user_debris_number;
    }

    public void setUser_debris_number(String user_debris_number) {
        this.user_debris_number = user_debris_number;
    }

    public long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public String getGift_iocn() {
        return gift_iocn;
    }

    public void setGift_iocn(String gift_iocn) {
        this.gift_iocn = gift_iocn;
    }

    public String getGift_name() {
        return gift_name;
    }

    public void setGift_name(String gift_name) {
        this.gift_name = gift_name;
    }

    /**
     * Row number for paging, also kept as a string. It is declared apart from the other fields but
     * stored and read the same way.
     */
    private String PageView_RowNo;

    public String getPageView_RowNo() {
        return PageView_RowNo;
    }

    public void setPageView_RowNo(String pageView_RowNo) {
        PageView_RowNo = pageView_RowNo;
    }

    @Override
    public int getItemType() {
        return 18;
    }
}
