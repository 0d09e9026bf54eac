/*
 * Launches PictureSelector screens that take one photo, choose one image or choose one video, each
 * with compression enabled. Results return to the given activity's onActivityResult. The camera
 * and the image picker both use PictureConfig.CHOOSE_REQUEST, so that code alone cannot tell them
 * apart, while the video picker uses 1002.
 */
package com.elderix.project.util;

import android.app.Activity;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.elderix.tutuyue.R;

public class PictureHelper {

    public static void openCamera(Activity activity) {
        PictureSelector.create(activity)
                .openCamera(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .enableCrop(false)
                .compress(true)
                .glideOverride(100, 100)
                .freeStyleCropEnabled(true)
                .minimumCompressSize(100)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    public static void openSingleImagePicker(Activity activity) {
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .selectionMode(PictureConfig.SINGLE)
                .maxSelectNum(1)
                .enableCrop(false)
                .compress(true)
                .isCamera(false)
                .glideOverride(100, 100)
                .freeStyleCropEnabled(true)
                .minimumCompressSize(100)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    public static void openVideoPicker(Activity activity) {
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofVideo())
                .theme(R.style.picture_default_style)
                .maxSelectNum(1)
                .minSelectNum(0)
                .selectionMode(PictureConfig.SINGLE)
                .previewVideo(true)
                .isCamera(false)
                .compress(true)
                .cropCompressQuality(90)
                .glideOverride(160, 160)
                .minimumCompressSize(100)
                .videoMaxSecond(60)
                .videoMinSecond(10)
                .forResult(1002);
    }
}
