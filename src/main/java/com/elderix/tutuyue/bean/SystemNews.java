package com.elderix.tutuyue.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Property;

@Entity
public class SystemNews {
    @Id(autoincrement = true)
    @Property(nameInDb = "_id")
    private Long _id;
    private String content;
    private String time;
    private String title;
    private String skipId;
    private String cmd;
    private String userId;

    @Generated(hash = 557732614)
    public SystemNews(Long _id, String content, String time, String title, String skipId, String cmd, String userId) {
        this._id = _id;
        this.content = content;
        this.time = time;
        this.title = title;
        this.skipId = skipId;
        this.cmd = cmd;
        this.userId = userId;
    }

    @Generated(hash = -227572065)
    public SystemNews() {
    }

    public Long get_id() {
        return this._id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public String getContent() {
        return this.content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTime() {
        return this.time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSkipId() {
        return this.skipId;
    }

    public void setSkipId(String skipId) {
        this.skipId = skipId;
    }

    public String getCmd() {
        return this.cmd;
    }

    public void setCmd(String cmd) {
        this.cmd = cmd;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
