package com.elderix.tutuyue.mvpactivity.messages;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.util.Log;

import com.netease.nimlib.sdk.avchat.AVChatCallback;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.avchat.model.AVChatData;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * One audio call of the call screen: placing, answering and ending it through AVChatManager, its
 * times, the mute/speaker toggles and the recording flag. The call is audio only, so a switch to
 * video is always refused.
 */
public class AudioChatSession {

    private static final String TAG = "AudioChatSession";

    public interface EndCallListener {
        /**
         * The call ended from the other side or by a connection error.
         */
        void endCall();
    }

    public interface CallActionListener {
        void onShowGiftShop();

        void onRequestFloat();

        void onRecharge();

        void onOpenComment();
    }

    public interface RecordResultListener {
        void onRecordResult(boolean recording);
    }

    /**
     * Set when the callee has answered an outgoing call.
     */
    public final AtomicBoolean calleeAcked = new AtomicBoolean(false);

    private final Activity activity;
    private final EndCallListener endCallListener;
    private AVChatData chatData;
    private long callStartTime;
    private long timeBase;
    private boolean recording;

    public AudioChatSession(Activity activity, AVChatData chatData, EndCallListener endCallListener) {
        this.activity = activity;
        this.chatData = chatData;
        this.endCallListener = endCallListener;
    }

    /**
     * Places the call to account; callback gets the call's data once it is placed.
     */
    public void startCall(String avatarUrl, String mineNickname, String nickName, String displayName, String account,
                          AVChatType callType, final RequestCallback2<AVChatData> callback) {
        AVChatManager.getInstance().call2(account, callType, new AVChatCallback<AVChatData>() {
            @Override
            public void onSuccess(AVChatData data) {
                chatData = data;
                callback.onSuccess(data);
            }

            @Override
            public void onFailed(int code) {
                callback.onFailed(code, "call failed: " + code);
            }

            @Override
            public void onException(Throwable exception) {
                callback.onFailed(-1, String.valueOf(exception.getMessage()));
            }
        });
    }

    /**
     * Answers the incoming call this session was made with.
     */
    public void acceptCall(AVChatType callType, final RequestCallback2<Void> callback) {
        if (chatData == null) {
            callback.onFailed(-1, "no incoming call");
            return;
        }
        AVChatManager.getInstance().accept2(chatData.getChatId(), new AVChatCallback<Void>() {
            @Override
            public void onSuccess(Void result) {
                callback.onSuccess(null);
            }

            @Override
            public void onFailed(int code) {
                callback.onFailed(code, "accept failed: " + code);
            }

            @Override
            public void onException(Throwable exception) {
                callback.onFailed(-1, String.valueOf(exception.getMessage()));
            }
        });
    }

    /**
     * This side ends the call: it is hung up and the session closed.
     */
    public void endSession(int exitCode) {
        if (chatData != null) {
            AVChatManager.getInstance().hangUp2(chatData.getChatId(), new AVChatCallback<Void>() {
                @Override
                public void onSuccess(Void result) {
                }

                @Override
                public void onFailed(int code) {
                    Log.d(TAG, "hang up failed: " + code);
                }

                @Override
                public void onException(Throwable exception) {
                    Log.d(TAG, "hang up failed: " + exception);
                }
            });
        }
        close(exitCode);
    }

    /**
     * The other side ended the call.
     */
    public void hangUpSession(int exitCode) {
        close(exitCode);
        endCallListener.endCall();
    }

    /**
     * The call could not connect.
     */
    public void reportConnectError(int exitCode) {
        endSession(exitCode);
        endCallListener.endCall();
    }

    private void close(int exitCode) {
        Log.d(TAG, "call closed, code " + exitCode);
        recording = false;
        calleeAcked.set(false);
    }

    /**
     * Nothing to do: call time is measured from the time base (elapsed realtime), which keeps
     * running while the screen is paused.
     */
    public void resumeTimer() {
    }

    public void toggleMute() {
        AudioManager audioManager = audioManager();
        audioManager.setMicrophoneMute(!audioManager.isMicrophoneMute());
    }

    public void toggleSpeaker() {
        AudioManager audioManager = audioManager();
        audioManager.setSpeakerphoneOn(!audioManager.isSpeakerphoneOn());
    }

    private AudioManager audioManager() {
        return (AudioManager) activity.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
    }

    /**
     * Audio-only calls: the switch is refused at once.
     */
    public void requestVideoSwitch(CallStateListener listener) {
        listener.onStop2();
    }

    /**
     * Audio-only calls: the switch is refused at once.
     */
    public void acceptVideoSwitch(CallStateListener listener) {
        listener.onStop2();
    }

    /**
     * Starts recording the call, or stops it when it is already recording.
     */
    public void startRecording(int callType, String account, RecordResultListener listener) {
        recording = !recording;
        listener.onRecordResult(recording);
    }

    public boolean isRecording() {
        return recording;
    }

    public void setRecording(boolean recording) {
        this.recording = recording;
    }

    public AVChatData getAvChatData() {
        return chatData;
    }

    public void setChatData(AVChatData chatData) {
        this.chatData = chatData;
    }

    public long getCallStartTime() {
        return callStartTime;
    }

    public void setCallStartTime(long callStartTime) {
        this.callStartTime = callStartTime;
    }

    /**
     * Elapsed realtime when the call was established; 0 before.
     */
    public long getTimeBase() {
        return timeBase;
    }

    public void setTimeBase(long timeBase) {
        this.timeBase = timeBase;
    }
}
