/*
 * Mutable state of one download: the URL fixed at construction, the local file name, the expected
 * byte total and the bytes written so far, which ResourceDownloader updates as data arrives.
 */
package com.elderix.tutuyue.utils.download;

public class DownloadTask {
    private String url;
    private String fileName;
    /**
     * Expected length in bytes; ResourceDownloader stores -1 here when the length could not be
     * fetched or came back as 0.
     */
    private long total;
    private long downloaded;

    public DownloadTask(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public long getTotal() {
        return total;
    }

    public void setTotal(long total) {
        this.total = total;
    }

    public long getDownloaded() {
        return downloaded;
    }

    public void setDownloaded(long downloaded) {
        this.downloaded = downloaded;
    }
}
