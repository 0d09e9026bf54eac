/*
 * One room hit in search results; exposes the raw fields plus a boolean view of the password.
 */
package com.elderix.tutuyue.bean;

public class SearchLive {
    private String room_pic;
    private String room_name;
    private String username;
    private String root_service_number_id;
    private String room_type;
    private String room_passwrod;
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

    /** The room number shown to users. */
    public String getRootServiceNumberIdExt() {
        return root_service_number_id;
    }

    public String getRoom_type() {
        return room_type;
    }

    /** A room without a password carries "0", as in the room lists. */
    public boolean isRoomPasswrodExt() {
        // Unlike RoomListResponse, which returns the raw password text, this reduces it to a flag.
        // Examples: null gives false, "0" gives false, "1234" gives true, and "00" gives true
        // because only the exact text "0" counts.
        return room_passwrod != null && !"0".equals(room_passwrod);
    }

    public String getRoom_key() {
        return room_key;
    }
}
