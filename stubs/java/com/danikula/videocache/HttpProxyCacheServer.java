// Stand-in for AndroidVideoCache's HttpProxyCacheServer: a video already cached is played from its file, any other plays from its URL while it is cached for next time.
package com.danikula.videocache;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class HttpProxyCacheServer {
    private final File cacheDir;
    private final long maxCacheSize;
    private final OkHttpClient client = new OkHttpClient();
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Set<String> pending = new HashSet<>();

    public HttpProxyCacheServer(Context context) {
        this(new Builder(context));
    }

    private HttpProxyCacheServer(Builder builder) {
        this.cacheDir = builder.cacheRoot;
        this.maxCacheSize = builder.maxCacheSize;
    }

    public String getProxyUrl(String url) {
        if (url == null || !(url.startsWith("http://") || url.startsWith("https://"))) {
            return url;
        }
        File file = new File(cacheDir, name(url));
        if (file.exists()) {
            file.setLastModified(System.currentTimeMillis());
            return Uri.fromFile(file).toString();
        }
        synchronized (pending) {
            if (pending.add(url)) {
                // The copy is a separate, full request that downloads in the background alongside
                // the player's own stream, whereas the library serves the player through a local
                // proxy and caches the bytes from that one stream.
                executor.execute(() -> download(url, file));
            }
        }
        // An uncached video gets back its own URL, not the library's local proxy address, so the
        // first playback streams straight from the network.
        return url;
    }

    private void download(String url, File file) {
        File temp = new File(file.getPath() + ".download");
        try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
            if (response.isSuccessful() && response.body() != null && (cacheDir.isDirectory() || cacheDir.mkdirs())) {
                try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(temp)) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) != -1; ) {
                        out.write(buffer, 0, n);
                    }
                }
                if (temp.renameTo(file)) {
                    trim();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            temp.delete();
            synchronized (pending) {
                pending.remove(url);
            }
        }
    }

    /** Deletes the least recently used files until the cache fits in maxCacheSize. */
    private void trim() {
        File[] files = cacheDir.listFiles();
        if (files == null) {
            return;
        }
        Arrays.sort(files, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        long total = 0;
        for (File f : files) {
            total += f.length();
            if (total > maxCacheSize) {
                f.delete();
            }
        }
    }

    private static String name(String url) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(url.getBytes("UTF-8"));
            String path = Uri.parse(url).getLastPathSegment();
            int dot = path == null ? -1 : path.lastIndexOf('.');
            return String.format("%032x", new BigInteger(1, digest)) + (dot >= 0 && path.length() - dot <= 5 ? path.substring(dot) : "");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static final class Builder {
        private final File cacheRoot;
        private long maxCacheSize = 512 * 1024 * 1024;

        public Builder(Context context) {
            File base = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
            this.cacheRoot = new File(base, "video-cache");
        }

        public Builder maxCacheSize(long maxSize) {
            this.maxCacheSize = maxSize;
            return this;
        }

        public HttpProxyCacheServer build() {
            return new HttpProxyCacheServer(this);
        }
    }
}
