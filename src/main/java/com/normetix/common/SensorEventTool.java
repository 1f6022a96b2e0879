/*
 * Turns view models from courses, community posts, short videos and training applications into
 * analytics events. Each public method pulls fields from its arguments, attaches them as named
 * properties on the fluent UserBehaviorLogTool builder, and ends the chain with post() for a
 * one-shot event or trackTime for a timed one. Timed events span two calls: a start method opens
 * the timer and stamps startTime, and the matching end method adds properties and closes it.
 * Course watching and short-video playing share that one startTime field, so their start and end
 * pairs must not interleave, and after either end call the field is back at 0.
 */
package com.normetix.common;

import android.text.TextUtils;

import com.normetix.business.community.model.ArticleDetailViewModel;
import com.normetix.business.community.model.CommunityBottomToolViewModel;
import com.normetix.business.community.model.ShortVideoSensorModel;
import com.normetix.business.course.model.viewmodel.CourseDetailInfoViewModel;
import com.normetix.business.course.model.viewmodel.CourseLessonViewModel;
import com.normetix.business.profarmer.model.ApplyBaseInfoViewModel;
import com.normetix.business.user.tool.UserInfoTool;
import com.normetix.common.utils.Utility;

/**
 * 无论如何，此累只做神策上报，给的参数只是简题处理，不负责任何的正确性
 * If you need to report your data, please refer to the code of this class.
 */
public class SensorEventTool {

    /**
     * The instance returned by getDefault, created on the first request and reused afterwards.
     */
    private static SensorEventTool tool;
    /**
     * Millisecond timestamp of the latest start call, with 0 meaning no timed event is open; both
     * course watching and short-video playing read and reset it.
     */
    private long startTime = 0;

    /**
     * The first null check skips the lock once the instance exists; the second, inside the lock,
     * lets only the first of two racing threads construct it.
     */
    public static SensorEventTool getDefault() {
        if (null == tool) {
            synchronized (SensorEventTool.class) {
                if (null == tool) { // 建议再次校验 happen-before
                    tool = new SensorEventTool();
                }
            }
        }
        return tool;
    }


    /**
     * Reports a page view through trackViewScreen instead of event and post, with the title and
     * URL under the $title and $screen_name keys and no name from SensorEvent.
     */
    public void trackViewScreen(String title, String url) {
        UserBehaviorLogTool.getDefault().addProperties("$title", title)
                .addProperties("$screen_name", url)
                .trackViewScreen();
    }

    //课程评论
    public void courseComment(CourseDetailInfoViewModel courseDetailInfoViewModel, CourseLessonViewModel courseLessonViewModel, float mark) {
        // Both models are dereferenced without checks, so neither may be null. The score goes in
        // as the raw float mark under the key giveScroe, and isLivecourese is true only for
        // courseType 2, so courseType 1 reports false.
        UserBehaviorLogTool.getDefault().event(SensorEvent.COURSECOMMENT).addProperties("courseID", String.valueOf(courseDetailInfoViewModel.courseId)) // 课程ID
                .addProperties("courseTitle", courseDetailInfoViewModel.title) // 课程标题
                .addProperties("lessonID", courseLessonViewModel.id)  // 课节ID
                .addProperties("lessonTitle", courseLessonViewModel.title) //课节名称
                .addProperties("giveScroe", mark) // 评分
                .addProperties("courseFirstCate", courseDetailInfoViewModel.categoryFirstName) // 一级分类id
                .addProperties("courseSecondCate", courseDetailInfoViewModel.categoryName) // 课程二级分类
                .addProperties("courseAttribute", courseDetailInfoViewModel.getCourseAttribute()) // 课程属性
                .addProperties("isLivecourese", courseDetailInfoViewModel.courseType == 2) // 是否是直播课程
                .addProperties("institutionID", String.valueOf(courseDetailInfoViewModel.institutionId)) // 课程提供院校
                .addProperties("institutionName", courseDetailInfoViewModel.institutionName)
                .post();
    }

    //播放 做时间统计，打开页面(可自定义时间)开始计时，关闭页面结束计时。
    public void courseStartWatch() {
        // Opens the startWatch timer in the log tool and stamps startTime; courseEndWatch must
        // follow to close the same timer name.
        UserBehaviorLogTool.getDefault().trackTime(true, SensorEvent.STARTWATCH);
        startTime = System.currentTimeMillis();
    }

    /**
     * Closes the startWatch timer opened by courseStartWatch, attaching course and lesson
     * properties. A null lesson is tolerated, with lessonID falling back to "0" and lessonTitle to
     * an empty string, but the course model is read without a check. isMinePlanCourse is true only
     * for a non-empty classId, prices are fixed at 0, and startTime and endTime are epoch
     * milliseconds, so 1000 and 61000 describe a 60-second watch.
     */
    public void courseEndWatch(String courseId, CourseDetailInfoViewModel courseDetailInfoViewModel, CourseLessonViewModel courseLessonViewModel) {
        // Without a recorded start nothing is sent, so an end with no matching courseStartWatch,
        // or a second end call in a row, is dropped.
        if (startTime == 0) return;
        //结束播放(结束)
        UserBehaviorLogTool.getDefault().addProperties("courseID", courseId) // 课程id
                .addProperties("courseTitle", courseDetailInfoViewModel.title) //课程名称
                .addProperties("lessonID", courseLessonViewModel == null ? "0" : courseLessonViewModel.id) //课节id
                .addProperties("lessonTitle", courseLessonViewModel == null ? "" : courseLessonViewModel.title) //课节名称
                .addProperties("isMinePlanCourse", !TextUtils.isEmpty(courseDetailInfoViewModel.classId)) //是否是学习计划课程
                .addProperties("classID", courseDetailInfoViewModel.classId) //班级id
                .addProperties("isRecommend", courseDetailInfoViewModel.isRecommended) //是否课程推荐
                .addProperties("courseFirstCate", courseDetailInfoViewModel.categoryFirstName) // 一级分类id
                .addProperties("courseSecondCate", courseDetailInfoViewModel.categoryName) // 课程二级分类
                .addProperties("isLivecourese", courseDetailInfoViewModel.courseType == 2) // 是否是直播课程
                .addProperties("courseAttribute", courseDetailInfoViewModel.getCourseAttribute()) // 课程属性
                .addProperties("institutionID", String.valueOf(courseDetailInfoViewModel.institutionId)) // 课程提供院校
                .addProperties("institutionName", courseDetailInfoViewModel.institutionName)
                .addProperties("originalPrice", 0) //课程原价
                .addProperties("finalPrice", 0) //课程现价
                .addProperties("startTime", startTime)
                .addProperties("endTime", System.currentTimeMillis())
                .trackTime(false, SensorEvent.STARTWATCH);
        // Reset so a repeated end call is dropped by the guard above until the next
        // courseStartWatch.
        startTime = 0;
    }

    //牛耕学习课程（包括普通课程，直播课程）
    public void ngStudyCourse(String courseId, CourseDetailInfoViewModel courseDetailInfoViewModel, CourseLessonViewModel courseLessonViewModel) {
        // The teacher fields default to empty strings and are taken only from the first teacher
        // when the list has at least one entry; further teachers are not reported.
        String teacherId = "";
        String teacherType = "";
        String teacherName = "";
        if (Utility.listHasElement(courseDetailInfoViewModel.teachers)) {
            teacherId = courseDetailInfoViewModel.teachers.get(0).fromId;
            teacherType = courseDetailInfoViewModel.teachers.get(0).title;
            teacherName = courseDetailInfoViewModel.teachers.get(0).nickname;
        }
        // Unlike courseComment, which tests courseType == 2, the live flag here comes from the
        // lesson's typeValue() being 5; the lesson must be non-null since its id and title are
        // read directly.
        UserBehaviorLogTool.getDefault().event(SensorEvent.STUDYCOURSE)
                .addProperties("courseID", courseId)
                .addProperties("courseTitle", courseDetailInfoViewModel.title)
                .addProperties("isLivecourese", courseLessonViewModel.typeValue() == 5)
                .addProperties("teacherID", teacherId)
                .addProperties("teacherType", teacherType)
                .addProperties("teacherName", teacherName)
                .addProperties("originalPrice", 0)
                .addProperties("finalPrice", 0)
                .addProperties("lessonID", courseLessonViewModel.id)
                .addProperties("lessonTitle", courseLessonViewModel.title)
                .post();
    }

    //收藏课节 target
    public void lessonFavorite(String courseId, CourseDetailInfoViewModel courseDetailInfoViewModel, CourseLessonViewModel courseLessonViewModel) {
        // Sends the course and lesson identity with category, attribute and institution; courseId
        // is taken from the parameter as given, not from the model.
        UserBehaviorLogTool.getDefault().event(SensorEvent.LESSONFAVORITE)
                .addProperties("courseID", courseId) // 课程ID
                .addProperties("courseTitle", courseDetailInfoViewModel.title) // 课程标题
                .addProperties("lessonID", courseLessonViewModel.id)  // 课节ID
                .addProperties("lessonTitle", courseLessonViewModel.title) //课节名称
                .addProperties("courseFirstCate", courseDetailInfoViewModel.categoryFirstName) // 一级分类id
                .addProperties("courseSecondCate", courseDetailInfoViewModel.categoryName) // 课程二级分类
                .addProperties("courseAttribute", courseDetailInfoViewModel.getCourseAttribute()) // 课程属性
                .addProperties("institutionID", String.valueOf(courseDetailInfoViewModel.institutionId)) // 课程提供院校
                .addProperties("institutionName", courseDetailInfoViewModel.institutionName)
                .post();
    }

    /**
     * 牛耕课节分享
     */
    public void ngCourseShare(CourseDetailInfoViewModel detailViewModel, String courseId, String type, CourseLessonViewModel clickShareLesson) {
        // Same first-teacher fallback as ngStudyCourse, with empty strings when the list has no
        // entry.
        String teacherId = "";
        String teacherType = "";
        String teacherName = "";
        if (Utility.listHasElement(detailViewModel.teachers)) {
            teacherId = detailViewModel.teachers.get(0).fromId;
            teacherType = detailViewModel.teachers.get(0).title;
            teacherName = detailViewModel.teachers.get(0).nickname;
        }
        // clickShareLesson may be null: the && stops before typeValue(), so isLivecourese is then
        // false; detailViewModel, though, must be non-null.
        UserBehaviorLogTool.getDefault()
                .event(SensorEvent.COURSESHARE)
                .addProperties("courseID", courseId)
                .addProperties("courseTitle", detailViewModel.title)
                .addProperties("shareType", type)
                .addProperties("isLivecourese", clickShareLesson != null && clickShareLesson.typeValue() == 5)
                .addProperties("teacherID", teacherId)
                .addProperties("teacherType", teacherType)
                .addProperties("teacherName", teacherName)
                .addProperties("originalPrice", 0)
                .addProperties("finalPrice", 0)
                .post();
    }

    //短视频播放
    public void shortVideoPlaying() {
        // Stamps the same startTime used by course watching, so starting a video while a course
        // watch is open overwrites the course's start.
        UserBehaviorLogTool.getDefault().trackTime(true, SensorEvent.WATCHSHORTVIDEO);//播放开始
        startTime = System.currentTimeMillis();
    }

    // 短视频播放退出
    public void shortVideoPlayEnd(ShortVideoSensorModel sensorModel) {
        // Properties and the closing trackTime are sent only when a start was stamped; sensorModel
        // and its itemViewModel are read only in that case.
        if (startTime != 0) {
            UserBehaviorLogTool.getDefault()
                    .addProperties("FeedID", sensorModel.itemViewModel.videoId) // 视频id
                    .addProperties("startTime", startTime)
                    .addProperties("endTime", System.currentTimeMillis())
                    .addProperties("videoDuration", sensorModel.videoDuration) // 视频时长
                    .addProperties("isRecommend", sensorModel.isRecommend) // 是否为推荐视频
                    .addProperties("recommendPlace", sensorModel.recommendPlace) // 推荐位置
                    .addProperties("recommendDistinct", sensorModel.recommendDistinct)
                    .trackTime(false, SensorEvent.WATCHSHORTVIDEO);//播放结束
        }
        // Reset outside the guard, so the field is 0 after every call whether or not anything was
        // reported.
        startTime = 0;
    }

    //点赞 target
    public void likeFeed(CommunityBottomToolViewModel sensorModel) {
        // The two author flags are complementary: userType 0 gives isOriginalFeedUGC true and
        // isOriginalFeedPGC false, any other value, e.g. 2, the reverse. action inverts isLike,
        // sending 0 for true and 1 for false.
        UserBehaviorLogTool.getDefault()
                .event(SensorEvent.LIKEFEED)
                .addProperties("originalFeedID", sensorModel.articleId) // 原文ID
                .addProperties("isOriginalFeedPGC", sensorModel.userType != 0) // 原文作者类型为专家；
                .addProperties("isOriginalFeedUGC", sensorModel.userType == 0) // 原文作者类型为普通用户；
                .addProperties("isOriginalFeedSpidercontent", sensorModel.threadType == 12) //原文是否为网页贴文（转发贴文，可以直接识别threadType=12）。
                .addProperties("action", sensorModel.isLike ? 0 : 1) // 点赞的动作取消点赞=0，点赞=1
                .post();
    }

    /**
     * All three models are read without null checks. The PGC and UGC flags follow the same
     * userType 0 split as likeFeed, and the isSubscribe argument is reported under isRecommend.
     */
    public void readFeed(ArticleDetailViewModel articleDetailViewModel, String place, boolean isSubscribe) {
        //详情页浏览帖子
        UserBehaviorLogTool.getDefault().event(SensorEvent.READFEED)
                .addProperties("FeedID", articleDetailViewModel.articleID) //原文ID
                .addProperties("isPGC", articleDetailViewModel.userViewModel.userType != 0) //专家发布
                .addProperties("isUGC", articleDetailViewModel.userViewModel.userType == 0) // 普通用户
                .addProperties("isSpidercontent", articleDetailViewModel.communityViewModel.threadType == 12) // 网页贴文（threadType=12）
                .addProperties("recommendPlace", place) // 帖子位置
                .addProperties("isRecommend", isSubscribe) // 是否属于推荐
                .post();
    }

    //关注用户
    public void userFollow(int id, int type, int status) {
        // type is reported twice: mapped to a label by UserInfoTool.transformUserType, and as
        // isBeFollowedUserRecommend, which is true for any type other than 0. status goes in
        // unchanged.
        UserBehaviorLogTool.getDefault()
                .event(SensorEvent.FOLLOW)
                .addProperties("beFollowedUserID", String.valueOf(id)) // 关注的用户ID
                .addProperties("beFollowedUserType", UserInfoTool.getDefault().transformUserType(type))
                .addProperties("isBeFollowedUserRecommend", type != 0)
                .addProperties("action", status) // 取消关注=0，关注=1
                .post();
    }

    // 搜索
    public void snsSearch(String name, boolean hasResult, boolean istag) {
        // Reports the search text and two flags under keys suffixed _sns; the name is sent as
        // given, including an empty string.
        UserBehaviorLogTool.getDefault()
                .event(SensorEvent.SNSSEARCH)
                .addProperties("keyword_sns", name)
                .addProperties("hasResult_sns", hasResult)
                .addProperties("isTag_sns", istag)
                .post();
    }

    // 发帖
    public void postFeed(String feedId, String feedType, boolean isWeb) {
        // Reports the post id and type as strings, with isWeb under the key isSpidercontent.
        UserBehaviorLogTool.getDefault()
                .event(SensorEvent.POSTFEED)
                .addProperties("FeedID", feedId) // 帖子id
                .addProperties("feedType", feedType) //帖子类型
                .addProperties("isSpidercontent", isWeb) // 是否为网页贴文
                .post();
    }

    /**
     * 保存个人基础信息
     */
    public void profarmerSaveBaseInfo(String type, ApplyBaseInfoViewModel infoViewModel, boolean isWork) {
        // isWork selects which address is reported: true sends the industry province, city and
        // region, false the job ones, e.g. isWork false sends getJobProvince() as province.
        UserBehaviorLogTool.getDefault()
                .event(SensorEvent.SAVEBASICINFO)
                .addProperties("applyType", type)
                .addProperties("province", isWork ? infoViewModel.getIndustryProvince() : infoViewModel.getJobProvince())
                .addProperties("city", isWork ? infoViewModel.getIndustryCity() : infoViewModel.getJobCity())
                .addProperties("region", isWork ? infoViewModel.getIndustryRegion() : infoViewModel.getJobRegion())
                .post();
    }

    /**
     * 保存个人基础信息
     */
    public void profarmerSaveBaseInfo(String type, ApplyBaseInfoViewModel infoViewModel) {
        // Defaults isWork to true, so this overload always reports the industry address.
        profarmerSaveBaseInfo(type, infoViewModel, true);
    }

    /**
     * 报名详情保存
     */
    public void profarmerSaveDetail(String type, ApplyBaseInfoViewModel infoViewModel) {
        // Reports the job address only, with no isWork choice, under the SAVEDETAILS event.
        UserBehaviorLogTool.getDefault()
                .event(SensorEvent.SAVEDETAILS)
                .addProperties("applyType", type)
                .addProperties("province", infoViewModel.getJobProvince())
                .addProperties("city", infoViewModel.getJobCity())
                .addProperties("region", infoViewModel.getJobRegion())
                .post();
    }

    /**
     * 申请培训
     */
    public void applyTraining(String pageName, String applyType) {
        // Sends only the page name and apply type, both as given.
        UserBehaviorLogTool.getDefault()
                .event(SensorEvent.APPLYTRAINING)
                .addProperties("fromPage", pageName)
                .addProperties("applyType", applyType)
                .post();
    }

    /**
     * 提交报名
     */
    public void postApply(String type, ApplyBaseInfoViewModel infoViewModel, boolean isWork) {
        // Picks the address by isWork exactly as profarmerSaveBaseInfo does but reports it under
        // POSTAPPLY.
        UserBehaviorLogTool.getDefault()
                .event(SensorEvent.POSTAPPLY)
                .addProperties("applyType", type)
                .addProperties("province", isWork ? infoViewModel.getIndustryProvince() : infoViewModel.getJobProvince())
                .addProperties("city", isWork ? infoViewModel.getIndustryCity() : infoViewModel.getJobCity())
                .addProperties("region", isWork ? infoViewModel.getIndustryRegion() : infoViewModel.getJobRegion())
                .post();
    }
}
