package com.elderix.tutuyue.bean.eventbus;

/**
 * A change in the bag: type 1 a draw won here, type 2 a gift count pushed by a socket (giftId,
 * new count), type 3 a prize list pushed by the room socket (BX67) as one text.
 */
public class BagChange {

    private final int type;
    private String giftId;
    private String num;
    private String giftList;

    public BagChange(int type, String giftId, String num) {
        this.type = type;
        this.giftId = giftId;
        this.num = num;
    }

    public BagChange(int type, String giftList) {
        this.type = type;
        this.giftList = giftList;
    }

    public int getType() {
        return type;
    }

    public String getGiftId() {
        return giftId;
    }

    public String getNum() {
        return num;
    }

    public String getGiftList() {
        return giftList;
    }
}
