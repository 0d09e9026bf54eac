package com.elderix.tutuyue.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads a url to a file on a background thread; progress and errors are reported on the main
 * thread. An existing file is kept unless overwrite is set.
 */
public class FileDownloader {

    public interface DownloadListener {

        void onError(int id, String url, String message, Object tag, String filePath, String fileName,
                     String backupDir, Throwable e, String refererPage);

        void onProgress(long currentBytes, long totalBytes, String url, String filePath, Object tag, String referer,
                        String fileName, String backupDir);
    }

    interface Progress {
        void onProgress(long currentBytes, long totalBytes);
    }

    private static final FileDownloader INSTANCE = new FileDownloader();

    private final OkHttpClient client = new OkHttpClient();
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static FileDownloader getInstance() {
        return INSTANCE;
    }

    public void download(Context context, final String url, final String dir, final String fileName, final String id,
                         final Object tag, final boolean overwrite, final String referer, final DownloadListener listener) {
        final File target = new File(dir, fileName);
        if (target.exists() && !overwrite) {
            return;
        }
        executor.execute(() -> {
            try {
                save(url, target, (current, total) -> {
                    if (listener != null) {
                        mainHandler.post(() -> listener.onProgress(current, total, url, target.getPath(), tag, referer, fileName, dir));
                    }
                });
            } catch (Exception e) {
                target.delete();
                if (listener != null) {
                    mainHandler.post(() -> listener.onError(parseId(id), url, e.getMessage(), tag, target.getPath(), fileName, dir, e, referer));
                }
            }
        });
    }

    /**
     * Runs on the calling thread: writes the body of url to target, reporting bytes as they come.
     */
    void save(String url, File target, Progress progress) throws IOException {
        File parent = target.getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            throw new IOException("cannot create " + parent);
        }
        File part = new File(target.getPath() + ".part");
        try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                throw new IOException("HTTP " + response.code());
            }
            long total = body.contentLength();
            long current = 0;
            byte[] buffer = new byte[8192];
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(part)) {
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    current += read;
                    progress.onProgress(current, total);
                }
            }
        }
        if (!part.renameTo(target)) {
            throw new IOException("cannot move " + part.getPath());
        }
    }

    void runInBackground(Runnable task) {
        executor.execute(task);
    }

    void runOnMain(Runnable task) {
        mainHandler.post(task);
    }

    private static int parseId(String id) {
        try {
            return Integer.parseInt(id);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
