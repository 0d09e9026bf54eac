/*
 * Builds one delimited text frame from a sender id, a receiver id and a message uid given once at
 * construction.
 */
package com.elderix.tutuyue.bean;

/**
 * Withdraws a sent message by its uid (M66, as SocketCommands.sendMessageReport).
 */
public class RevokeSendData {
    private String sendUserId;
    private String recUserId;
    private String uid;

    public RevokeSendData(String sendUserId, String recUserId, String uid) {
        this.sendUserId = sendUserId;
        this.recUserId = recUserId;
        this.uid = uid;
    }

    @Override
    public String toString() {
        // Example: sender "12", receiver "34", uid "abc" give the escaped start mark, then
        // "|12-34|M66|abc|", then the escaped end mark. A null field is written as "null", and no
        // field is escaped.
        return "\u03b1|" + sendUserId + "-" + recUserId + "|" + "M66" + "|" + uid + "|\u03b3";
    }
}
