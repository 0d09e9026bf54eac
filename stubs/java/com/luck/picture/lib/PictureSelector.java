// Stand-in for PictureSelector 2.2.x (com.luck.picture.lib): entry point that opens the system picker or camera and reads its result.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {
    /** Application context kept from the last create(..), used to copy picked content into files. */
    static Context appContext;
    /** Media type and selection limit of the last request, applied when its result is read. */
    static int lastMimeType = PictureMimeType.ofImage();
    static int lastMaxSelectNum = 9;

    private final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
        appContext = activity.getApplicationContext();
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(activity, mimeType, false);
    }

    public PictureSelectionModel openCamera(int mimeType) {
        return new PictureSelectionModel(activity, mimeType, true);
    }

    /**
     * Reads the picker's answer: every chosen item (a single Uri or ClipData) is copied into the
     * app cache, and a camera answer without a Uri is its thumbnail saved as JPEG. No data gives an
     * empty list.
     */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        if (data == null || appContext == null) {
            return result;
        }
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        for (Uri uri : uris) {
            if (result.size() >= lastMaxSelectNum) {
                break;
            }
            String type = appContext.getContentResolver().getType(uri);
            // Picked content is copied into the app cache, and the copy's path is returned instead
            // of the media's own path as the library gives. A file: Uri is used in place, without
            // a copy.
            File file = copy(uri, extension(type));
            if (file != null) {
                LocalMedia media = new LocalMedia(file.getPath(), type != null ? type : defaultType());
                if (media.getMimeType() != PictureMimeType.ofImage()) {
                    media.setDuration(duration(file));
                }
                result.add(media);
            }
        }
        Bundle extras = data.getExtras();
        // This is reached only from the image camera, so the saved JPEG is the camera's thumbnail,
        // not a full photo as the library returns.
        if (uris.isEmpty() && extras != null && extras.get("data") instanceof Bitmap) {
            File file = newFile(".jpg");
            try (OutputStream out = new FileOutputStream(file)) {
                ((Bitmap) extras.get("data")).compress(Bitmap.CompressFormat.JPEG, 90, out);
                result.add(new LocalMedia(file.getPath(), "image/jpeg"));
            } catch (Exception ignored) {
                // an unreadable camera answer gives no item
            }
        }
        return result;
    }

    private static long duration(File file) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(file.getPath());
            String ms = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return ms != null ? Long.parseLong(ms) : 0;
        } catch (Exception e) {
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
                // nothing to free
            }
        }
    }

    private static String defaultType() {
        return lastMimeType == PictureMimeType.ofVideo() ? "video/mp4"
                : lastMimeType == PictureMimeType.ofAudio() ? "audio/mpeg" : "image/jpeg";
    }

    private static String extension(String type) {
        if (type == null || type.indexOf('/') < 0) {
            return "";
        }
        return "." + type.substring(type.indexOf('/') + 1);
    }

    private static File newFile(String extension) {
        File dir = new File(appContext.getCacheDir(), "picture_selector");
        dir.mkdirs();
        return new File(dir, System.currentTimeMillis() + "_" + System.nanoTime() % 1000 + extension);
    }

    private static File copy(Uri uri, String extension) {
        if ("file".equals(uri.getScheme())) {
            return new File(uri.getPath());
        }
        File file = newFile(extension);
        try (InputStream in = appContext.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return file;
        } catch (Exception e) {
            return null;
        }
    }
}
