// Stand-in for the file helper of the uCrop copy bundled with PictureSelector 2.x: the folder that processed media is written to.
package com.yalantis.ucrop.util;

import android.content.Context;

import java.io.File;

public class OutputDirUtils {

    /** The app's external cache folder, or its internal one when no external storage is mounted. */
    public static String getOutputDir(Context context) {
        File dir = context.getExternalCacheDir();
        return (dir != null ? dir : context.getCacheDir()).getPath();
    }
}
