package com.elderix.tutuyue.bean;

import java.io.Serializable;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;

@Entity
public class RoomAd implements Serializable {
    private String title_pic;
    private String jump_http;
    private String message_id;

    @Generated(hash = -44302651)
    public RoomAd(String title_pic, String jump_http, String message_id) {
        this.title_pic = title_pic;
        this.jump_http = jump_http;
        this.message_id = message_id;
    }

    @Generated(hash = -351171360)
    public RoomAd() {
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

    public String getMessage_id() {
        return this.message_id;
    }

    public void setMessage_id(String message_id) {
        this.message_id = message_id;
    }
}
