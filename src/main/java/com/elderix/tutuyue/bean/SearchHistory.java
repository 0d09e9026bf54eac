package com.elderix.tutuyue.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Property;

@Entity
public class SearchHistory {
    private String content;
    @Id(autoincrement = true)
    @Property(nameInDb = "_id")
    private Long _id;

    @Generated(hash = -1860884973)
    public SearchHistory(String content, Long _id) {
        this.content = content;
        this._id = _id;
    }

    @Generated(hash = -72840514)
    public SearchHistory() {
    }

    public String getContent() {
        return this.content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Long get_id() {
        return this._id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }
}
