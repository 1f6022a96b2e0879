/*
 * Mutable holder pairing a short video item view model with start and end times, duration and
 * recommendation markers, all public with zero, false or empty defaults.
 */
package com.normetix.business.community.model;

public class ShortVideoSensorModel {
    public long startTime = 0;
    public long endTime = 0;
    public ShortVideoItemViewModel itemViewModel;
    public long videoDuration = 0;
    /**
     * 是否为推荐数据
     */
    public boolean isRecommend = false;
    /**
     * 推荐位置
     */
    public String recommendPlace = "";
    /**
     * 推荐位来源
     */
    public String recommendDistinct = "";
}
