/*
 * Menu action whose icon and title follow the call type: AVChatType.AUDIO gets the audio selector
 * and string, and any other type gets the video ones. A click is forwarded to the supplied
 * callback and does nothing when that callback is null.
 */
package com.elderix.tutuyue.widget.input;

import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.utils.MenuItem2;

public class CallAction extends MenuItem2 {

    public CallAction(AVChatType chatType,PhotoAction.ClickCallback callback) {
        super(chatType == AVChatType.AUDIO ? R.drawable.message_plus_audio_chat_selector : R.drawable.message_plus_video_chat_selector,
                chatType == AVChatType.AUDIO ? R.string.input_panel_audio_call : R.string.input_panel_video_call);

        this.chatType = chatType;
        this.callback = callback;
    }

    private AVChatType chatType;
    PhotoAction.ClickCallback callback;

    @Override
    public void onClick() {
        if(callback!=null){
            callback.click();
        }
    }
}
