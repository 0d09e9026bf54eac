// Stand-in for NetEase NIM AVChat: com.netease.nimlib.sdk.avchat.model.AVChatCommonEvent (a hang-up by the peer; the stand-in's peer never hangs up).
package com.netease.nimlib.sdk.avchat.model;

public class AVChatCommonEvent {
    private long chatId;

    public long getChatId() {
        return chatId;
    }
}
