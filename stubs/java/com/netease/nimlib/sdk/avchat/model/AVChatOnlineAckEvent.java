// Stand-in for NetEase NIM AVChat: com.netease.nimlib.sdk.avchat.model.AVChatOnlineAckEvent (another device of the user answered; never happens here).
package com.netease.nimlib.sdk.avchat.model;

import com.netease.nimlib.sdk.avchat.constant.AVChatEventType;

public class AVChatOnlineAckEvent {
    private long chatId;
    private int clientType;
    private AVChatEventType event;

    public long getChatId() {
        return chatId;
    }

    public int getClientType() {
        return clientType;
    }

    public AVChatEventType getEvent() {
        return event;
    }
}
