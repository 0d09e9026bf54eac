// Stand-in for PictureSelector 2.2.x (com.luck.picture.lib.entity): one picked file.
package com.luck.picture.lib.entity;

import com.luck.picture.lib.config.PictureMimeType;

import java.io.Serializable;

public class LocalMedia implements Serializable {
    private final String path;
    private final String pictureType;
    private long duration;

    public LocalMedia(String path, String pictureType) {
        this.path = path;
        this.pictureType = pictureType;
    }

    public String getPath() { return path; }
    public String getPictureType() { return pictureType; }
    public int getMimeType() { return PictureMimeType.isPictureType(pictureType); }
    public long getDuration() { return duration; }
    public void setDuration(long duration) { this.duration = duration; }
    // The system picker neither crops nor compresses: both paths are the picked file itself.
    public String getCompressPath() { return path; }
    public String getCutPath() { return path; }
    public boolean isCompressed() { return false; }
    public boolean isCut() { return false; }
}
