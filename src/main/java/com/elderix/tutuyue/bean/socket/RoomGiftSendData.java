package com.elderix.tutuyue.bean.socket;

/**
 * A gift sent in a room. Body keys as SocketEvent.NewsBean.splitData reads them: W9 gift id, W7 seconds, W8 uid,
 * W0 count. Type 4 goes out under F4, any other under S5, as in MessageSender.sendStatus.
 */
public class RoomGiftSendData {
    private String sendUserId;
    private String recUserId;
    private String uid;
    private String giftId;
    private int giftCount;
    private int type;

    public RoomGiftSendData(String sendUserId, String recUserId, String uid, String giftId, int giftCount, int type) {
        this.sendUserId = sendUserId;
        this.recUserId = recUserId;
        this.uid = uid;
        this.giftId = giftId;
        this.giftCount = giftCount;
        this.type = type;
    }

    @Override
    public String toString() {
        return "\u03b1|" + sendUserId + "-" + recUserId + "|" + (type == 4 ? "F4" : "S5") + "|"
                + "W9\u03b2" + giftId
                + "-W7\u03b2" + System.currentTimeMillis() / 1000
                + "-W8\u03b2" + uid
                + "-W0\u03b2" + giftCount
                + "|\u03b3";
    }
}
