package com.elderix.tutuyue.bean;

import java.io.Serializable;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;

@Entity
public class AdBean implements Serializable {
    private String message_id;
    private String title;
    private String title_pic;
    private String jump_http;

    @Generated(hash = 1014213216)
    public AdBean(String message_id, String title, String title_pic, String jump_http) {
        this.message_id = message_id;
        this.title = title;
        this.title_pic = title_pic;
        this.jump_http = jump_http;
    }

    @Generated(hash = 815343139)
    public AdBean() {
    }

    public String getMessage_id() {
        return this.message_id;
    }

    public void setMessage_id(String message_id) {
        this.message_id = message_id;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle_pic() {
        return this.title_pic;
    }

    public void setTitle_pic(String title_pic) {
        this.title_pic = title_pic;
    }

    public String getJump_http() {
        return this.jump_http;
    }

    public void setJump_http(String jump_http) {
        this.jump_http = jump_http;
    }
}
