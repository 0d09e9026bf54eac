/*
 * Builds the raw socket frame that creates a room, with the nested AudioRoom describing one room's
 * settings.
 */
package com.elderix.tutuyue.bean;

/**
 * Creates a voice room; content is the JSON list of AudioRoom the caller builds. The main socket
 * answers S0 (CreateRoomEvent).
 */
public class CreatRoomSendData {
    private String sendUserId;
    private String content;

    public void setSendUserId(String sendUserId) {
        this.sendUserId = sendUserId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public String toString() {
        // Frame layout: alpha, then "|sender-0|S0|", then the content unchanged, then "|gamma".
        // With sendUserId "12" and content "[{...}]" the result is "α|12-0|S0|[{...}]|γ". The
        // content is inserted as given, so the caller must have fully built it before calling.
        return "\u03b1|" + sendUserId + "-" + 0 + "|" + "S0" + "|" + content + "|\u03b3";
    }

    /**
     * Settings for one room: password, host, name, notice, capacity, picture, state, type and
     * service number. All nine fields are Strings with setters only, so the object is read only by
     * whatever turns it into the content text.
     */
    public static class AudioRoom {
        private String room_passwrod;
        private String room_compere;
        private String room_name;
        private String room_notice;
        private String room_number_pop;
        private String room_pic;
        private String room_state;
        private String room_type;
        private String service_number;

        public void setRoom_passwrod(String room_passwrod) {
            this.room_passwrod = room_passwrod;
        }

        public void setRoom_compere(String room_compere) {
            this.room_compere = room_compere;
        }

        public void setRoom_name(String room_name) {
            this.room_name = room_name;
        }

        public void setRoom_notice(String room_notice) {
            this.room_notice = room_notice;
        }

        public void setRoom_number_pop(String room_number_pop) {
            this.room_number_pop = room_number_pop;
        }

        public void setRoom_pic(String room_pic) {
            this.room_pic = room_pic;
        }

        public void setRoom_state(String room_state) {
            this.room_state = room_state;
        }

        public void setRoom_type(String room_type) {
            this.room_type = room_type;
        }

        public void setService_number(String service_number) {
            this.service_number = service_number;
        }
    }
}
