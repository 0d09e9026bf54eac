/*
 * Downloads an image, decodes it to a Bitmap, writes it as a JPEG into the image folder on
 * external storage, then asks the media scanner to index it. downloadImage blocks on network I/O
 * on the calling thread. Toasts and the scan broadcast are posted to the UI thread.
 */
package com.elderix.project.util;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ThreadUtils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

public class ImageSaver {
    public static final String musicDir = Environment.getExternalStorageDirectory() + "/jingyin/music";
    public static final String imageDir = Environment.getExternalStorageDirectory() + "/jingyin/image";

    public static void downloadImage(String url) {
        try {
            URLConnection connection = new URL(url).openConnection();
            // The cast assumes an HTTP URL; other schemes throw and end in the failure toast. A
            // positive content length sizes the read buffer, while -1 for an unknown length falls
            // back to the default size.
            int size = ((HttpURLConnection) connection).getContentLength();
            connection.connect();
            InputStream inputStream = connection.getInputStream();
            BufferedInputStream bis = size > 0 ? new BufferedInputStream(inputStream, size) : new BufferedInputStream(inputStream);
            Bitmap bitmap = BitmapFactory.decodeStream(bis);
            bis.close();
            inputStream.close();
            // An undecodable body yields null and ends with no file and no toast.
            if (bitmap != null) {
                saveBitmap(bitmap);
            }
        } catch (Exception e) {
            ThreadUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.showShort("保存失败");
                }
            });
            e.printStackTrace();
        }
    }

    private static void saveBitmap(Bitmap bitmap) {
        File dir = new File(imageDir);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        try {
            // Names the file by the current millisecond time; JPEG quality 100 gives the least
            // lossy output.
            File imageFile = new File(imageDir, System.currentTimeMillis() + ".jpg");
            FileOutputStream out = new FileOutputStream(imageFile);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();
            scanMediaFile(imageFile);
        } catch (IOException e) {
            ThreadUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.showShort("保存失败");
                }
            });
            e.printStackTrace();
        }
    }

    private static void scanMediaFile(File imageFile) {
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Needs a live top activity to send the broadcast; the success toast shows only
                // after it.
                ActivityUtils.getTopActivity().sendBroadcast(
                        new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(imageFile)));
                ToastUtils.showShort("保存成功");
            }
        });
    }
}
