package com.elderix.tutuyue.bean;

public class SearchLive {
    private String room_pic;
    private String room_name;
    private String username;
    private String rootServiceNumberIdExt;
    private String room_type;
    private boolean roomPasswrodExt;
    private String room_key;

    public String getRoom_pic() {
        return room_pic;
    }

    public String getRoom_name() {
        return room_name;
    }

    public String getUsername() {
        return username;
    }

    public String getRootServiceNumberIdExt() {
        return rootServiceNumberIdExt;
    }

    public String getRoom_type() {
        return room_type;
    }

    public boolean isRoomPasswrodExt() {
        return roomPasswrodExt;
    }

    public String getRoom_key() {
        return room_key;
    }
}
