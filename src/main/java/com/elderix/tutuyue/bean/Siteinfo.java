package com.elderix.tutuyue.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Property;

@Entity
public class Siteinfo {
    @Id(autoincrement = true)
    @Property(nameInDb = "_id")
    private Long _id;
    private String siteCode;
    private String siteName;

    @Generated(hash = -1558682201)
    public Siteinfo(Long _id, String siteCode, String siteName) {
        this._id = _id;
        this.siteCode = siteCode;
        this.siteName = siteName;
    }

    @Generated(hash = 185170907)
    public Siteinfo() {
    }

    public Long get_id() {
        return this._id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public String getSiteCode() {
        return this.siteCode;
    }

    public void setSiteCode(String siteCode) {
        this.siteCode = siteCode;
    }

    public String getSiteName() {
        return this.siteName;
    }

    public void setSiteName(String siteName) {
        this.siteName = siteName;
    }
}
