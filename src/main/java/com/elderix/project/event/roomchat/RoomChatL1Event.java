/*
 * Mutable holder for a login answer that is filled field by field through setters, with no
 * constructor arguments. Of its eight fields, only code can be read back here, so a receiver
 * learns only the outcome code from this class.
 */
package com.elderix.project.event.roomchat;

/**
 * Room socket login answer. A full answer has eight "-" separated fields; otherwise only code is
 * set ("-100" for a malformed answer).
 */
public class RoomChatL1Event {

    /**
     * The only field with a getter, so it is the one value a receiver can inspect.
     */
    private String code;
    /**
     * Each remaining field stays null unless a caller sets it, and nothing in this class parses or
     * checks them.
     */
    private String userId;
    private String tokenCloud;
    private String goldTotal;
    private String diamondTotal;
    private String complete;
    private String topCount;
    private String gameType;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setTokenCloud(String tokenCloud) {
        this.tokenCloud = tokenCloud;
    }

    public void setGoldTotal(String goldTotal) {
        this.goldTotal = goldTotal;
    }

    public void setDiamondTotal(String diamondTotal) {
        this.diamondTotal = diamondTotal;
    }

    public void setComplete(String complete) {
        this.complete = complete;
    }

    public void setTopCount(String topCount) {
        this.topCount = topCount;
    }

    public void setGameType(String gameType) {
        this.gameType = gameType;
    }
}
