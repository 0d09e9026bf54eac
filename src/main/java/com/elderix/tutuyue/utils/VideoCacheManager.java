/*
 * Lazily creates and reuses one HttpProxyCacheServer; the Context passed on the first getProxy
 * call builds it, and later contexts are ignored.
 */
package com.elderix.tutuyue.utils;

import android.content.Context;

import com.danikula.videocache.HttpProxyCacheServer;

public class VideoCacheManager {
    private static VideoCacheManager instance;
    private HttpProxyCacheServer proxy;

    private VideoCacheManager() {}

    public static VideoCacheManager getInstance() {
        if (instance == null) instance = new VideoCacheManager();
        return instance;
    }

    public HttpProxyCacheServer getProxy(Context ctx) {
        if (proxy == null) proxy = createProxy(ctx);
        return proxy;
    }

    // Cache server limited to 100 MB
    private HttpProxyCacheServer createProxy(Context ctx) {
        // The application context is used so the long-lived proxy does not keep an activity alive;
        // the cap works out to 104857600 bytes.
        return new HttpProxyCacheServer.Builder(ctx.getApplicationContext())
                .maxCacheSize(100 * 1024 * 1024)
                .build();
    }
}
