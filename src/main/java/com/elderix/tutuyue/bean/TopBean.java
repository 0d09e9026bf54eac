package com.elderix.tutuyue.bean;

import java.io.Serializable;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;

@Entity
public class TopBean implements Serializable {
    private String group_key;
    private String group_values;
    private String group_values_one;
    private String group_values_two;
    private int type_id;

    @Generated(hash = 1564893198)
    public TopBean(String group_key, String group_values, String group_values_one, String group_values_two, int type_id) {
        this.group_key = group_key;
        this.group_values = group_values;
        this.group_values_one = group_values_one;
        this.group_values_two = group_values_two;
        this.type_id = type_id;
    }

    @Generated(hash = 1668005982)
    public TopBean() {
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

    public int getType_id() {
        return this.type_id;
    }

    public void setType_id(int type_id) {
        this.type_id = type_id;
    }
}
