package com.elderix.tutuyue.bean;

/**
 * A private message; a message that costs the sender goes out under F4, any other under S5. cmdType is the content key (W1 text, W2 picture...), read back by
 * SocketEvent.NewsBean.splitData together with W7 seconds and W8 uid.
 */
public class MsgSendData {
    private String cmdType;
    private String content;
    private String sendUserId;
    private String recUserId;
    private String uid;
    private boolean needFee;

    public void setCmdType(String cmdType) {
        this.cmdType = cmdType;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setSendUserId(String sendUserId) {
        this.sendUserId = sendUserId;
    }

    public void setRecUserId(String recUserId) {
        this.recUserId = recUserId;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setNeedFee(boolean needFee) {
        this.needFee = needFee;
    }

    @Override
    public String toString() {
        return "\u03b1|" + sendUserId + "-" + recUserId + "|" + (needFee ? "F4" : "S5") + "|"
                + cmdType + "\u03b2" + content
                + "-W7\u03b2" + System.currentTimeMillis() / 1000
                + "-W8\u03b2" + uid
                + "|\u03b3";
    }
}
