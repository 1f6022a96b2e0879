/*
 * Holds one grid attachment's identity, file locations and type as mutable String fields set
 * through setters. Each setter just overwrites its field, so the last call wins. file_type stays a
 * String, so a type check compares text such as "1" rather than an int.
 */
package com.galvetro.bean;

/**
 * One attachment (photo, audio or video) shown in the attachment grids; file_type 1 photo, 2
 * audio, 3 video.
 */
public class ImageItem {

    private String fatherId;
    private String imageId;
    private String photoName;
    private String path;
    /**
     * thumbnailPath is separate from path, and either one reads as null if its setter was never
     * called.
     */
    private String thumbnailPath;
    private String file_type;

    public String getFatherId() {
        return fatherId;
    }

    public void setFatherId(String fatherId) {
        this.fatherId = fatherId;
    }

    public String getImageId() {
        return imageId;
    }

    public void setImageId(String imageId) {
        this.imageId = imageId;
    }

    /**
     * photoName has a setter but no getter, so a value written here cannot be read back through
     * this class.
     */
    public void setPhotoName(String photoName) {
        this.photoName = photoName;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getThumbnailPath() {
        return thumbnailPath;
    }

    public void setThumbnailPath(String thumbnailPath) {
        this.thumbnailPath = thumbnailPath;
    }

    public String getFile_type() {
        return file_type;
    }

    public void setFile_type(String file_type) {
        this.file_type = file_type;
    }
}
