package com.elderix.tutuyue.mvpactivity.messages;

import android.content.Context;

import com.netease.nimlib.sdk.SDKOptions;

/**
 * Options the NIM client is started with.
 */
public class NimConfig {

    public static SDKOptions buildOptions(Context context) {
        return new SDKOptions();
    }
}
