/*
 * Names the analytics events SensorEventTool reports, either as a one-shot event or as a timed
 * event closed by trackTime; the $-prefixed values keep that exact form.
 */
package com.normetix.common;

public interface SensorEvent {

    String APPCLICK = "$AppClick";

    String APPINSTALL = "$AppInstall"; // 按照神策标准定义上报

    String APPSTART = "$AppStart";

    String APPEND = "$AppEnd";

    String APPVIEWSCREEN = "$AppViewScreen";

    String COURSECOMMENT = "courseComment";

    String STUDYCOURSE = "studyCourse";

    String COURSESHARE = "courseShare";

    String WATCHPAGE = "watchPage";

    String LESSONFAVORITE = "lessonFavorite";

    String READFEED = "readFeed";

    String WATCHSHORTVIDEO = "watchShortVideo"; // 观看短视频

    String LIKEFEED = "likeFeed"; // 点赞识图

    /**
     * The reported value differs from the constant name, so this event arrives as
     * followUserOperatew.
     */
    String FOLLOW = "followUserOperatew"; // 关注用户

    String SNSSEARCH = "SnsSearch"; // 搜索

    String POSTFEED = "postFeed"; // 发表识图

    String STARTWATCH = "startWatch"; // 开始观看

    String POSTAPPLY = "postApply"; // 提交报名

    String APPLYTRAINING = "applyTraining"; // 点击申请培训

    String SAVEDETAILS = "saveDetails"; // 专业服务保存详情
    String SAVEBASICINFO = "saveBasicinfo"; // 专业服务保存基础信息

}
