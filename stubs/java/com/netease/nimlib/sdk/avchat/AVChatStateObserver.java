// Stand-in for NetEase NIM AVChat: com.netease.nimlib.sdk.avchat.AVChatStateObserver (the callbacks the app overrides).
package com.netease.nimlib.sdk.avchat;

import com.netease.nimlib.sdk.avchat.model.AVChatAudioFrame;
import com.netease.nimlib.sdk.avchat.model.AVChatVideoFrame;

public interface AVChatStateObserver {
    void onCallEstablished();

    boolean onAudioFrameFilter(AVChatAudioFrame frame);

    boolean onVideoFrameFilter(AVChatVideoFrame frame, boolean isLocalFrame);

    void onAudioRecordingStart(String filePath);
}
