package com.elderix.tutuyue.bean.socket;

/**
 * Sets a chat price; type "1" for messages, "2" for voice calls. Answered with G17 (handleG17).
 */
public class ChatFeeCmd {
    private String userId;
    private String price;
    private String type;

    public ChatFeeCmd(String userId, String price, String type) {
        this.userId = userId;
        this.price = price;
        this.type = type;
    }

    @Override
    public String toString() {
        return "\u03b1|" + userId + "-" + 0 + "|" + "G17" + "|" + price + "-" + type + "|\u03b3";
    }
}
