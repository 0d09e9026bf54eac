// Stand-in for NetEase NIM AVChat: com.netease.nimlib.sdk.avchat.model.AVChatControlEvent (sent by a peer; the stand-in's peer sends none).
package com.netease.nimlib.sdk.avchat.model;

public class AVChatControlEvent {
    private long chatId;
    private byte controlCommand;

    public long getChatId() {
        return chatId;
    }

    public byte getControlCommand() {
        return controlCommand;
    }
}
