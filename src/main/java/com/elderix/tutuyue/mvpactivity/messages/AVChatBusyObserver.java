package com.elderix.tutuyue.mvpactivity.messages;

import com.netease.nimlib.sdk.Observer;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Tells the call screens that a new incoming call found the user already in a call.
 */
public class AVChatBusyObserver {

    private static final AVChatBusyObserver INSTANCE = new AVChatBusyObserver();

    private final List<Observer<Integer>> observers = new CopyOnWriteArrayList<>();

    public static AVChatBusyObserver getInstance() {
        return INSTANCE;
    }

    public void observeBusy(Observer<Integer> observer, boolean register) {
        if (!register) {
            observers.remove(observer);
        } else if (!observers.contains(observer)) {
            observers.add(observer);
        }
    }
}
