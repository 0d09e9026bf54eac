package com.elderix.project.util;

import android.app.Activity;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.elderix.tutuyue.R;

public class PictureHelper {

    public static void openGallery(Activity activity) {
        PictureSelector.create(activity)
                .fk(PictureMimeType.Pr())
                .eY(R.style.picture_default_style)
                .懧(false)
                .懯(true)
                .懗(100, 100)
                .懩(true)
                .fg(100)
                .fi(188);
    }

    public static void openSingleImagePicker(Activity activity) {
        PictureSelector.create(activity)
                .fj(PictureMimeType.Pr())
                .eY(R.style.picture_default_style)
                .eZ(1)
                .fa(1)
                .懧(false)
                .懯(true)
                .懴(false)
                .懗(100, 100)
                .懩(true)
                .fg(100)
                .fi(188);
    }

    public static void openVideoPicker(Activity activity) {
        PictureSelector.create(activity)
                .fj(PictureMimeType.Ps())
                .eY(R.style.picture_default_style)
                .fa(1)
                .fb(0)
                .eZ(1)
                .懻(true)
                .懴(false)
                .懯(true)
                .fh(90)
                .懗(160, 160)
                .fg(100)
                .fd(60)
                .fe(10)
                .fi(1002);
    }
}
