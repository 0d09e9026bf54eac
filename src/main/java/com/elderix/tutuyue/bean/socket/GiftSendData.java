package com.elderix.tutuyue.bean.socket;

/**
 * A gift sent in a one-to-one chat or call. Body keys as SocketEvent.NewsBean.splitData reads them: W9 gift id, W7 seconds, W8 uid,
 * W0 count. Type 4 goes out under F4, any other under S5, as in MessageSender.sendStatus.
 */
public class GiftSendData {
    private String sendUserId;
    private String recUserId;
    private String uid;
    private String giftId;
    private int giftCount;
    private int type;

    public GiftSendData(String sendUserId, String recUserId, String uid, int type, String giftId, int giftCount) {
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
