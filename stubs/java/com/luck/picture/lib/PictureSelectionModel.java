// Stand-in for PictureSelector 2.2.x (com.luck.picture.lib): the request builder; forResult starts the system picker or camera.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public final class PictureSelectionModel {
    private final Activity activity;
    private final int mimeType;
    private final boolean camera;
    private int maxSelectNum = 9;
    private int selectionMode = PictureConfig.MULTIPLE;

    PictureSelectionModel(Activity activity, int mimeType, boolean camera) {
        this.activity = activity;
        this.mimeType = mimeType;
        this.camera = camera;
    }

    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
        return this;
    }

    public PictureSelectionModel selectionMode(int selectionMode) {
        this.selectionMode = selectionMode;
        return this;
    }

    // The options below shape the library's own screens (theme, crop, compression, preview); the
    // system picker has no such screens, so they are accepted and not used.
    public PictureSelectionModel theme(int themeStyleId) { return this; }
    public PictureSelectionModel minSelectNum(int minSelectNum) { return this; }
    public PictureSelectionModel imageSpanCount(int imageSpanCount) { return this; }
    public PictureSelectionModel previewImage(boolean enable) { return this; }
    public PictureSelectionModel previewVideo(boolean enable) { return this; }
    public PictureSelectionModel enablePreviewAudio(boolean enable) { return this; }
    public PictureSelectionModel isCamera(boolean isCamera) { return this; }
    public PictureSelectionModel isZoomAnim(boolean zoomAnim) { return this; }
    public PictureSelectionModel enableCrop(boolean enableCrop) { return this; }
    public PictureSelectionModel compress(boolean compress) { return this; }
    public PictureSelectionModel synOrAsy(boolean synOrAsy) { return this; }
    public PictureSelectionModel glideOverride(int width, int height) { return this; }
    public PictureSelectionModel withAspectRatio(int aspectRatioX, int aspectRatioY) { return this; }
    public PictureSelectionModel hideBottomControls(boolean hide) { return this; }
    public PictureSelectionModel isGif(boolean isGif) { return this; }
    public PictureSelectionModel freeStyleCropEnabled(boolean enabled) { return this; }
    public PictureSelectionModel circleDimmedLayer(boolean circle) { return this; }
    public PictureSelectionModel showCropFrame(boolean show) { return this; }
    public PictureSelectionModel showCropGrid(boolean show) { return this; }
    public PictureSelectionModel openClickSound(boolean openSound) { return this; }
    public PictureSelectionModel selectionMedia(List<LocalMedia> selectionMedia) { return this; }
    public PictureSelectionModel previewEggs(boolean previewEggs) { return this; }
    public PictureSelectionModel cropCompressQuality(int quality) { return this; }
    public PictureSelectionModel minimumCompressSize(int size) { return this; }
    public PictureSelectionModel cropWH(int cropWidth, int cropHeight) { return this; }
    public PictureSelectionModel rotateEnabled(boolean rotateEnabled) { return this; }
    public PictureSelectionModel videoQuality(int videoQuality) { return this; }
    public PictureSelectionModel videoMaxSecond(int videoMaxSecond) { return this; }
    public PictureSelectionModel videoMinSecond(int videoMinSecond) { return this; }

    /** Opens the system camera or picker; its answer arrives in onActivityResult under requestCode. */
    public void forResult(int requestCode) {
        Intent intent;
        if (camera) {
            // No EXTRA_OUTPUT is set, so the image camera returns only a small thumbnail Bitmap in
            // its extras, not the full-size photo that the library's camera gives.
            intent = new Intent(mimeType == PictureMimeType.ofVideo()
                    ? MediaStore.ACTION_VIDEO_CAPTURE : MediaStore.ACTION_IMAGE_CAPTURE);
        } else {
            intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType(mimeType == PictureMimeType.ofVideo() ? "video/*"
                    : mimeType == PictureMimeType.ofAudio() ? "audio/*"
                    : mimeType == PictureMimeType.ofImage() ? "image/*" : "*/*");
            // The system picker cannot cap how many items are chosen, so maxSelectNum takes effect
            // only when obtainMultipleResult drops the extra items. The library stops the user at
            // the limit.
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE,
                    selectionMode != PictureConfig.SINGLE && maxSelectNum > 1);
        }
        PictureSelector.lastMimeType = mimeType;
        PictureSelector.lastMaxSelectNum = selectionMode == PictureConfig.SINGLE ? 1 : maxSelectNum;
        activity.startActivityForResult(intent, requestCode);
    }
}
