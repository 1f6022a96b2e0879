package com.normetix.common.viewModel;

/**
 * Pixel size of a video, taken from its thumbnail.
 */
public class VideoViewModel {
    public long width;
    public long height;
}
