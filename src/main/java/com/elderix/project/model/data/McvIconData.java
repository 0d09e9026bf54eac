package com.elderix.project.model.data;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;

@Entity
public class McvIconData {
    private String id;
    private String group_name;
    private String group_key;
    private String group_values;

    @Generated(hash = 367688942)
    public McvIconData(String id, String group_name, String group_key, String group_values) {
        this.id = id;
        this.group_name = group_name;
        this.group_key = group_key;
        this.group_values = group_values;
    }

    @Generated(hash = 815503476)
    public McvIconData() {
    }

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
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
}
