/*
 * Serializable holder for one recording's file path and its length in milliseconds, so it can
 * travel in a fragment's argument bundle.
 */
package com.galvetro.util.record;

import java.io.Serializable;

/**
 * 一条录音：文件路径和时长（毫秒）
 */
public class RecordingItem implements Serializable {

    private String filePath;
    /**
     * Milliseconds held as an int; the playback dialog divides it by 1000 for display.
     */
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
