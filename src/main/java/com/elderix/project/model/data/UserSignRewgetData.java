package com.elderix.project.model.data;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;

@Entity
public class UserSignRewgetData {
    private int id;
    private String group_name;
    private String group_key;
    private String group_values;
    private String group_values_one;
    private String group_values_two;
    private String group_order;
    private String create_sys;

    @Generated(hash = -1303727640)
    public UserSignRewgetData(int id, String group_name, String group_key, String group_values, String group_values_one, String group_values_two, String group_order, String create_sys) {
        this.id = id;
        this.group_name = group_name;
        this.group_key = group_key;
        this.group_values = group_values;
        this.group_values_one = group_values_one;
        this.group_values_two = group_values_two;
        this.group_order = group_order;
        this.create_sys = create_sys;
    }

    @Generated(hash = -96990949)
    public UserSignRewgetData() {
    }

    public int getId() {
        return this.id;
    }

    public void setId(int id) {
        this.id = id;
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
}
