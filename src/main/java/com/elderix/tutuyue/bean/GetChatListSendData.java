package com.elderix.tutuyue.bean;

/**
 * Asks for the chat list of a user (S9).
 */
public class GetChatListSendData {
    private String userId;
    private String page;

    public GetChatListSendData(String userId, String page) {
        this.userId = userId;
        this.page = page;
    }

    @Override
    public String toString() {
        return "\u03b1|" + userId + "-" + 0 + "|" + "S9" + "|" + page + "|\u03b3";
    }
}
