package com.fenlenix.agriculturaltechnologycloud.log.bean;

import java.io.Serializable;

/**
 * A recorded voice file to play back: its path and its length in milliseconds.
 */
public class RecordingItem implements Serializable {

    private String filePath;
    private int length;

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public int getLength() {
        return length;
    }

    public void setLength(int length) {
        this.length = length;
    }
}
