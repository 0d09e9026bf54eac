// Stand-in for NetEase NIM AVChat: com.netease.nimlib.sdk.avchat.constant.AVChatEventType (the events the app tells apart).
package com.netease.nimlib.sdk.avchat.constant;

public enum AVChatEventType {
    CALLEE_ACK_AGREE, CALLEE_ACK_REJECT, CALLEE_ACK_BUSY, CALLEE_ONLINE_CLIENT_ACK_AGREE
}
