/*
 * Tracks the device's connectivity and passes each change on to registered listeners. The first
 * register call puts a single connectivity broadcast receiver on the app context. Each broadcast
 * runs notifyListeners, which reads the active network once and tells every listener either that
 * it is connected, with a WIFI, MOBILE or OTHER type, or that it has disconnected. unregister
 * removes the receiver once the list is empty. isAvailable is a one-time check through
 * NetworkUtils2 and leaves the listeners alone. The static list and receiver are guarded by the
 * class lock.
 */
package com.elderix.tutuyue.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.elderix.tutuyue.MyApp;

import java.util.ArrayList;
import java.util.List;

/**
 * Network state of the app, and the listeners (open screens) told when it connects or drops.
 */
public class NetworkUtils {

    public enum NetworkType {
        WIFI, MOBILE, OTHER
    }

    public interface NetworkListener {

        void onNetworkConnected(NetworkType networkType);

        void onDisconnected();
    }

    /**
     * The contains check in register keeps duplicates out, so a single unregister removes a
     * listener completely.
     */
    private static final List<NetworkListener> LISTENERS = new ArrayList<>();
    private static BroadcastReceiver receiver;

    public static boolean isAvailable() {
        return NetworkUtils2.isNetworkAvailable(MyApp.getAppContext());
    }

    /**
     * The first listener registers a connectivity receiver on the app context; the last one to
     * unregister removes it.
     */
    public static synchronized void register(NetworkListener listener) {
        if (!LISTENERS.contains(listener)) {
            LISTENERS.add(listener);
        }
        // A null receiver means none is registered, so later registrations reuse the existing one
        // instead of adding a second receiver.
        if (receiver == null) {
            receiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    notifyListeners();
                }
            };
            MyApp.getAppContext().registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
    }

    public static synchronized void unregister(NetworkListener listener) {
        LISTENERS.remove(listener);
        if (LISTENERS.isEmpty() && receiver != null) {
            MyApp.getAppContext().unregisterReceiver(receiver);
            receiver = null;
        }
    }

    private static synchronized void notifyListeners() {
        ConnectivityManager manager = (ConnectivityManager) MyApp.getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        // A copy is iterated so that a listener can unregister from inside its callback without
        // changing the list being looped over.
        for (NetworkListener listener : new ArrayList<>(LISTENERS)) {
            if (info != null && info.isConnected()) {
                // TYPE_WIFI maps to WIFI and TYPE_MOBILE maps to MOBILE; every other connected
                // type, such as ethernet, reports OTHER.
                listener.onNetworkConnected(info.getType() == ConnectivityManager.TYPE_WIFI ? NetworkType.WIFI
                        : info.getType() == ConnectivityManager.TYPE_MOBILE ? NetworkType.MOBILE : NetworkType.OTHER);
            } else {
                // Also reached when the manager is null or there is no active network.
                listener.onDisconnected();
            }
        }
    }
}
