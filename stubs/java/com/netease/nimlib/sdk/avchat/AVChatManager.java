// Stand-in for NetEase NIM AVChat: com.netease.nimlib.sdk.avchat.AVChatManager (calls carry no audio; the peer always answers and never hangs up).
package com.netease.nimlib.sdk.avchat;

import android.os.Handler;
import android.os.Looper;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.avchat.constant.AVChatEventType;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.avchat.model.AVChatCalleeAckEvent;
import com.netease.nimlib.sdk.avchat.model.AVChatCommonEvent;
import com.netease.nimlib.sdk.avchat.model.AVChatControlEvent;
import com.netease.nimlib.sdk.avchat.model.AVChatData;
import com.netease.nimlib.sdk.avchat.model.AVChatOnlineAckEvent;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * An outgoing call is reported placed (callback with its AVChatData), then answered (callee ack
 * AGREE), then established; an accepted incoming call is reported established; a hang-up ends it.
 * Everything is reported on the main thread, in that order.
 */
public class AVChatManager {
    private static final int CODE_NO_CALL = -1;
    private static final AVChatManager INSTANCE = new AVChatManager();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<AVChatStateObserver> stateObservers = new CopyOnWriteArrayList<>();
    private final List<Observer<AVChatCalleeAckEvent>> calleeAckObservers = new CopyOnWriteArrayList<>();
    private long nextChatId = 1;
    private long currentChatId;

    public static AVChatManager getInstance() {
        return INSTANCE;
    }

    public void observeAVChatState(AVChatStateObserver observer, boolean register) {
        update(stateObservers, observer, register);
    }

    public void observeCalleeAckNotification(Observer<AVChatCalleeAckEvent> observer, boolean register) {
        update(calleeAckObservers, observer, register);
    }

    /** The peer never hangs up by itself, so nothing is ever reported here. */
    public void observeHangUpNotification(Observer<AVChatCommonEvent> observer, boolean register) {
    }

    /** The peer never sends control commands, so nothing is ever reported here. */
    public void observeControlNotification(Observer<AVChatControlEvent> observer, boolean register) {
    }

    /** No other device of the user answers, so nothing is ever reported here. */
    public void observeOnlineAckNotification(Observer<AVChatOnlineAckEvent> observer, boolean register) {
    }

    public synchronized long getCurrentChatId() {
        return currentChatId;
    }

    public synchronized void call2(String account, AVChatType callType, final AVChatCallback<AVChatData> callback) {
        final AVChatData data = new AVChatData(nextChatId++, account, callType);
        currentChatId = data.getChatId();
        post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(data);
                AVChatCalleeAckEvent ack = new AVChatCalleeAckEvent(data.getChatId(), AVChatEventType.CALLEE_ACK_AGREE);
                for (Observer<AVChatCalleeAckEvent> o : calleeAckObservers) o.onEvent(ack);
                for (AVChatStateObserver o : stateObservers) o.onCallEstablished();
            }
        });
    }

    public synchronized void accept2(long chatId, final AVChatCallback<Void> callback) {
        currentChatId = chatId;
        post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(null);
                for (AVChatStateObserver o : stateObservers) o.onCallEstablished();
            }
        });
    }

    public synchronized void hangUp2(long chatId, final AVChatCallback<Void> callback) {
        if (chatId == currentChatId) {
            currentChatId = 0;
        }
        post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(null);
            }
        });
    }

    /** Delivered to the simulated peer while the call is current; fails otherwise. */
    public synchronized void sendControlCommand(long chatId, byte command, final AVChatCallback<Void> callback) {
        final boolean current = chatId != 0 && chatId == currentChatId;
        post(new Runnable() {
            @Override
            public void run() {
                if (current) {
                    callback.onSuccess(null);
                } else {
                    callback.onFailed(CODE_NO_CALL);
                }
            }
        });
    }

    public void disableVideo() {
    }

    public boolean isLocalAudioMuted() {
        return false;
    }

    public boolean speakerEnabled() {
        return false;
    }

    private void post(Runnable r) {
        handler.post(r);
    }

    private static <T> void update(List<T> list, T item, boolean register) {
        if (!register) {
            list.remove(item);
        } else if (!list.contains(item)) {
            list.add(item);
        }
    }
}
