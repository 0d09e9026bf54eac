/*
 * Downloads a URL into a file under external storage, resuming from whatever part of that file
 * already exists. getInstance hands out one shared instance, whose OkHttpClient and map of running
 * calls every download uses. download skips URLs already in that map, then on an io thread fetches
 * the content length, names the file with CommonUtils.md5 of the URL, takes the existing file size
 * as the start offset and streams the rest with a Range request. The same DownloadTask is reported
 * on the main thread before the transfer and after each chunk.
 */
package com.elderix.tutuyue.utils.download;

import android.os.Environment;

import com.elderix.tutuyue.utils.CommonUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Call;

public class ResourceDownloader {

    /**
     * Holds the lazily created singleton; compareAndSet keeps racing callers from publishing two
     * different instances.
     */
    private static final AtomicReference<ResourceDownloader> instance = new AtomicReference<>();

    private OkHttpClient httpClient;

    // downloading tasks
    private HashMap<String, Call> downloadingTasks = new HashMap<>();

    public static ResourceDownloader getInstance() {
        // When two threads race, both build an instance but only one compareAndSet succeeds; the
        // loser loops, reads the winner and discards its own.
        for(; ; ) {
            ResourceDownloader ins = instance.get();
            if (ins != null) return ins;
            ins = new ResourceDownloader();
            if (instance.compareAndSet(null, ins)) return ins;
        }
    }

    /**
     * One client with 8-second connect, read and write timeouts serves both the length fetch and
     * the download itself.
     */
    private ResourceDownloader() {
        httpClient = new OkHttpClient.Builder()
                .connectTimeout(8, TimeUnit.SECONDS)
                .readTimeout(8, TimeUnit.SECONDS)
                .writeTimeout(8, TimeUnit.SECONDS)
                .build();
    }

    /**
     * If the URL is already being downloaded the filter passes nothing, so sub gets onSubscribe
     * then onComplete with no task; subscribeOn moves the blocking network work onto the io
     * scheduler.
     */
    public void download(String url, DownloadSubscriber sub) {
        Observable.just(url)
                .filter(s -> isNotDownloading(url))
                .flatMap(v -> createFetchObservable(url))
                .map(task -> fillFileInfo(task))
                .flatMap(task -> createDownloadObservable(task))
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(sub);
    }

    /**
     * The map is read and written from io threads, so every access locks on it.
     */
    private boolean isNotDownloading(String url) throws Exception {
        synchronized (downloadingTasks) {
            return !downloadingTasks.containsKey(url);
        }
    }

    /**
     * buildTask runs when flatMap calls this, so its blocking request happens on the io thread
     * rather than the caller's.
     */
    private ObservableSource<DownloadTask> createFetchObservable(String url) throws Exception {
        return Observable.just(buildTask(url));
    }

    private ObservableSource<DownloadTask> createDownloadObservable(DownloadTask task) throws Exception {
        return Observable.create(new DownloadEmitter(task));
    }

    /**
     * Naming the file from the URL makes a repeated download of the same URL land on the same
     * file, which is what allows resuming.
     */
    private DownloadTask buildTask(String url) {
        DownloadTask task = new DownloadTask(url);
        task.setTotal(fetchContentLength(url));
        task.setFileName(String.format("%s", CommonUtils.md5(url)));
        return task;
    }

    /**
     * The folder is created on first use; the result of mkdirs is not checked.
     */
    public static String getResourceDir() {
        String path = Environment.getExternalStorageDirectory() + "/" + "giftResourcezip";
        File file = new File(path);
        if (!file.exists()) {
            file.mkdirs();
        }
        return path;
    }

    /**
     * An existing file's length becomes the resume offset, e.g. 300 bytes on disk with a total of
     * 1000 leads to a request for bytes=300-1000.
     */
    private DownloadTask fillFileInfo(DownloadTask task) {
        String fileName = task.getFileName();
        long fileSize = task.getTotal();
        File file = new File(getResourceDir(), fileName);
        if (file.exists()) {
            task.setDownloaded(file.length());
        } else {
            task.setDownloaded(0);
        }
        task.setFileName(file.getName());
        return task;
    }

    /**
     * Runs a full GET only to read the body length, then closes the response; OkHttp reports -1
     * when the length is unknown, and 0 is mapped to -1 as well.
     */
    private long fetchContentLength(String url) {
        Request request = new Request.Builder()
                .url(url)
                .build();
        try {
            Response response = httpClient.newCall(request).execute();
            if (response != null && response.isSuccessful()) {
                long length = response.body().contentLength();
                response.close();
                return length != 0 ? length : -1;
            }
            if (response != null) {
                response.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Reached on a non-success response or an IOException.
        return -1;
    }

    private class DownloadEmitter implements ObservableOnSubscribe<DownloadTask> {

        private DownloadTask task;

        public DownloadEmitter(DownloadTask task) {
            this.task = task;
        }

        @Override
        public void subscribe(ObservableEmitter<DownloadTask> e) throws Exception {
            String url = task.getUrl();
            long downloadLength = task.getDownloaded();
            long contentLength = task.getTotal();
            // Emitted first so the subscriber sees the starting state even when nothing is
            // fetched; with a total of -1 any offset, including 0, counts as finished below.
            e.onNext(task);
            //已经下载好时  标识完成
            if (downloadLength >= contentLength) {
                e.onComplete();
                return;
            }

            //从上次下载的位置开始下载
            Request request = new Request.Builder()
                    .addHeader("RANGE", "bytes=" + downloadLength + "-" + contentLength)
                    .url(url)
                    .build();
            // The request asks for bytes from the current offset to the known total.
            Call call = httpClient.newCall(request);
            // Second check under the lock, because the earlier filter is not atomic with this put;
            // whichever emitter registers the URL first downloads it and a later one just
            // completes.
            synchronized (downloadingTasks) {
                if (downloadingTasks.containsKey(url)) {
                    e.onComplete();
                    return;
                }
                downloadingTasks.put(url, call);
            }

            File file = new File(getResourceDir(), task.getFileName());
            InputStream is = null;
            FileOutputStream fileOutputStream = null;
            try {
                // A non-success code closes the response and throws; finally still unregisters the
                // URL, and the error reaches the subscriber's onError.
                Response response = call.execute();
                if (!response.isSuccessful()) {
                    response.close();
                    throw new IOException("Unexpected response code " + response.code());
                }
                // Without a partial-content answer the whole file is sent, so it is written anew.
                boolean append = response.code() == 206;
                // Resetting the offset makes progress count from zero to match the file being
                // overwritten.
                if (!append) {
                    downloadLength = 0;
                    task.setDownloaded(downloadLength);
                }
                is = response.body().byteStream();
                fileOutputStream = new FileOutputStream(file, append);
                byte[] buffer = new byte[2048];//缓冲数组2kB
                int len;
                // Every onNext passes the same mutable task, so by the time the main thread
                // handles it the subscriber reads whatever values it holds then.
                while ((len = is.read(buffer)) != -1) {
                    fileOutputStream.write(buffer, 0, len);
                    downloadLength += len;
                    task.setDownloaded(downloadLength);
                    e.onNext(task);
                }
                fileOutputStream.flush();
            } finally {
                // Runs on success and failure alike, so a later download call for the same URL is
                // allowed again.
                IoUtil.closeAll(is, fileOutputStream);
                synchronized (downloadingTasks) {
                    downloadingTasks.remove(url);
                }
            }

            // Only reached when the read loop ends normally.
            e.onComplete();
        }
    }

}
