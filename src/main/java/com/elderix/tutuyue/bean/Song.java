package com.elderix.tutuyue.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Transient;

@Entity
public class Song {
    private String singer;
    private String song;
    private String path;
    private String img;
    private String lrc;
    @Transient
    private boolean select;
    @Transient
    private int type;
    @Transient
    private boolean play;

    @Generated(hash = 844116815)
    public Song(String singer, String song, String path, String img, String lrc) {
        this.singer = singer;
        this.song = song;
        this.path = path;
        this.img = img;
        this.lrc = lrc;
    }

    @Generated(hash = 333398431)
    public Song() {
    }

    public String getSinger() {
        return this.singer;
    }

    public void setSinger(String singer) {
        this.singer = singer;
    }

    public String getSong() {
        return this.song;
    }

    public void setSong(String song) {
        this.song = song;
    }

    public String getPath() {
        return this.path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getImg() {
        return this.img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getLrc() {
        return this.lrc;
    }

    public void setLrc(String lrc) {
        this.lrc = lrc;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isPlay() {
        return play;
    }

    public void setPlay(boolean play) {
        this.play = play;
    }
}
