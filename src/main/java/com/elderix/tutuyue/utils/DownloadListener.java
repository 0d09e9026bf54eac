package com.elderix.tutuyue.utils;

import java.io.File;

/**
 * 下载监听器接口
 * 定义下载过程中的各种回调方法
 */
public interface DownloadListener {

    /**
     * 下载开始
     */
    void onDownloadStart();

    /**
     * 下载进度更新
     * @param progress 下载进度
     */
    void onDownloadProgress(int progress);

    /**
     * 下载完成
     * @param file 下载的文件
     */
    void onDownloadComplete(File file);
}
