package com.normetix.album;

/**
 * A picked picture, as a readable local file.
 */
public class AlbumFile {
    private final String path;
    private final String mimeType;

    public AlbumFile(String path, String mimeType) {
        this.path = path;
        this.mimeType = mimeType;
    }

    public String getPath() {
        return path;
    }

    public String getMimeType() {
        return mimeType;
    }
}
