package com.elderix.tutuyue.utils;

import android.content.Context;

import com.u5e6f.u5e69.u5e6f_2;

public class VideoCacheManager {
    private static VideoCacheManager instance;
    private u5e6f_2 proxy;

    private VideoCacheManager() {}

    public static VideoCacheManager getInstance() {
        if (instance == null) instance = new VideoCacheManager();
        return instance;
    }

    public u5e6f_2 getProxy(Context ctx) {
        // Built once on first call and reused, so ctx on later calls is ignored. Only the
        // application context is passed on.
        if (proxy == null) proxy = createProxy(ctx);
        return proxy;
    }

    // Cache server limited to 100 MB
    private u5e6f_2 createProxy(Context ctx) {
        return new u5e6f_2.u5e69_2(ctx.getApplicationContext())
                .嶪(100 * 1024 * 1024)
                .Eg();
    }
}
