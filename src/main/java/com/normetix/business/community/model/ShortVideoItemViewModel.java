/*
 * Holds one short video row with its review status and reject reason, and always reports item type
 * 7 to the recommend-course list; times and hit counts are kept as Strings.
 */
package com.normetix.business.community.model;

import com.normetix.business.course.model.viewmodel.IRecommendCourse;

public class ShortVideoItemViewModel implements IRecommendCourse{

    public String videoId = "";
    public String videoName = "";
    public String uploadTime = "";
    public String videoUrl = "";
    public String province = "";
    public String city = "";
    public String region = "";
    public String status = "";
    public String rejectReason = "";
    public String videoCover = "";
    public String videoHit = "";

    @Override
    public int getItemType() {
        return 7;
    }


}
