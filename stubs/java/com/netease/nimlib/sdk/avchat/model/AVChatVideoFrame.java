// Stand-in for NetEase NIM AVChat: com.netease.nimlib.sdk.avchat.model.AVChatVideoFrame (no media flows, so none is ever made).
package com.netease.nimlib.sdk.avchat.model;

public class AVChatVideoFrame {
}
