package com.elderix.tutuyue.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Property;

@Entity
public class ShopUserFrameResponse {
    @Id(autoincrement = true)
    @Property(nameInDb = "_id")
    private Long _id;
    private String id;
    private String groupid;
    private String group_name;
    private String group_key;
    private String group_values;
    private String group_values_one;
    private String group_values_two;
    private String group_order;
    private String create_sys;
    private boolean isChecked;

    @Generated(hash = 1285937976)
    public ShopUserFrameResponse(Long _id, String id, String groupid, String group_name, String group_key, String group_values, String group_values_one, String group_values_two, String group_order, String create_sys, boolean isChecked) {
        this._id = _id;
        this.id = id;
        this.groupid = groupid;
        this.group_name = group_name;
        this.group_key = group_key;
        this.group_values = group_values;
        this.group_values_one = group_values_one;
        this.group_values_two = group_values_two;
        this.group_order = group_order;
        this.create_sys = create_sys;
        this.isChecked = isChecked;
    }

    @Generated(hash = -1332357116)
    public ShopUserFrameResponse() {
    }

    public Long get_id() {
        return this._id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGroupid() {
        return this.groupid;
    }

    public void setGroupid(String groupid) {
        this.groupid = groupid;
    }

    public String getGroup_name() {
        return this.group_name;
    }

    public void setGroup_name(String group_name) {
        this.group_name = group_name;
    }

    public String getGroup_key() {
        return this.group_key;
    }

    public void setGroup_key(String group_key) {
        this.group_key = group_key;
    }

    public String getGroup_values() {
        return this.group_values;
    }

    public void setGroup_values(String group_values) {
        this.group_values = group_values;
    }

    public String getGroup_values_one() {
        return this.group_values_one;
    }

    public void setGroup_values_one(String group_values_one) {
        this.group_values_one = group_values_one;
    }

    public String getGroup_values_two() {
        return this.group_values_two;
    }

    public void setGroup_values_two(String group_values_two) {
        this.group_values_two = group_values_two;
    }

    public String getGroup_order() {
        return this.group_order;
    }

    public void setGroup_order(String group_order) {
        this.group_order = group_order;
    }

    public String getCreate_sys() {
        return this.create_sys;
    }

    public void setCreate_sys(String create_sys) {
        this.create_sys = create_sys;
    }

    public boolean getIsChecked() {
        return this.isChecked;
    }

    public void setIsChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }

    public boolean isChecked() {
        return this.isChecked;
    }

    public void setChecked(boolean checked) {
        this.isChecked = checked;
    }
}
