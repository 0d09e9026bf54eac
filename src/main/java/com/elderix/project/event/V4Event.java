package com.elderix.project.event;

/**
 * Room socket V4 answer (slot machine result), "-" separated: the three reel indexes, the number
 * of rewards won, the reward picture url (the rest of the text). Missing numbers read as 0.
 */
public class V4Event {

    private final int oneIndex;
    private final int twoIndex;
    private final int threeIndex;
    private final int num;
    private String picUrl = "";

    public V4Event(String msg) {
        String[] parts = msg == null ? new String[0] : msg.split("-", 5);
        oneIndex = intAt(parts, 0);
        twoIndex = intAt(parts, 1);
        threeIndex = intAt(parts, 2);
        num = intAt(parts, 3);
        if (parts.length > 4) {
            picUrl = parts[4];
        }
    }

    private static int intAt(String[] parts, int index) {
        try {
            return index < parts.length ? Integer.parseInt(parts[index]) : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public int getOneIndex() {
        return oneIndex;
    }

    public int getTwoIndex() {
        return twoIndex;
    }

    public int getThreeIndex() {
        return threeIndex;
    }

    public int getNum() {
        return num;
    }

    public String getPicUrl() {
        return picUrl;
    }
}
