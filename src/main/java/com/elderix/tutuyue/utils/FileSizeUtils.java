package com.elderix.tutuyue.utils;

import java.io.File;

public class FileSizeUtils {

    public static final int SIZETYPE_B = 1;
    public static final int SIZETYPE_KB = 2;
    public static final int SIZETYPE_MB = 3;
    public static final int SIZETYPE_GB = 4;

    /**
     * Size of the file at path in the unit given (1 B, 2 KB, 3 MB, 4 GB); 0 when it does not exist.
     */
    public static double getFileSize(String path, int sizeType) {
        File file = new File(path);
        long size = file.isFile() ? file.length() : 0;
        switch (sizeType) {
            case SIZETYPE_KB:
                return size / 1024d;
            case SIZETYPE_MB:
                return size / 1048576d;
            case SIZETYPE_GB:
                return size / 1073741824d;
            default:
                return size;
        }
    }
}
