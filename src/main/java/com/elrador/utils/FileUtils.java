package com.elrador.utils;

import java.io.File;

public class FileUtils {

    /**
     * True when path names an existing file; false for null or empty.
     */
    public static boolean exists(String path) {
        return path != null && !path.isEmpty() && new File(path).exists();
    }
}
