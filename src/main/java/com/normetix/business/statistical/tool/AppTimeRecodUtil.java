/*
 * Tracks how long a signed-in user watches a lesson video, then stores and uploads that span as a
 * time record. recordLessonStart first runs a login check driven by the CheckLogin annotation,
 * then writes a database row whose key is the start time in milliseconds. recordLessonEnd must
 * follow: it gives the row an end time and uploads it through the injected presenter, or deletes
 * it when the span is under five seconds. videoStartTime is the state shared between the two
 * calls, and one lazily created instance holds it.
 */
package com.normetix.business.statistical.tool;

import android.app.Application;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.normetix.annotation.aspect.CheckLogin;
import com.normetix.aop.CheckLoginAspect;
import com.normetix.base.application.NormetixApp;
import com.normetix.base.injection.BaseModule;
import com.normetix.base.model.UserInfoModel;
import com.normetix.business.statistical.injection.DaggerStatisticalComponent;
import com.normetix.business.statistical.injection.StatisticalModule;
import com.normetix.business.statistical.model.AppTimeRecordPostModel;
import com.normetix.business.statistical.presenter.AppTimeRecordPresenter;
import com.normetix.common.utils.DeviceInfoUtil;
import com.normetix.common.utils.IpHelper;
import com.normetix.common.utils.VersionInfoUtil;
import com.normetix.dbutil.TimeRecordDBFactory;
import com.normetix.dbutil.model.TimeRecordModel;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.Date;

import javax.inject.Inject;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class AppTimeRecodUtil {

    @Inject
    UserInfoModel userInfoModel;
    @Inject
    AppTimeRecordPresenter presenter;

    /**
     * Spans shorter than this many whole seconds are deleted instead of uploaded.
     */
    private final int MINIMUM_LOG_TIME_SECOND = 5;
    private long userActiveStartTime = 0;
    /**
     * Start of the current lesson in epoch milliseconds, and also the string key of its database
     * row; 0 means no lesson is being recorded.
     */
    private long videoStartTime = 0;
    private String currentCourseId;
    private String currentLessionId;



    /**
     * Single shared instance, created by getDefault.
     */
    private static AppTimeRecodUtil recodUtil = null;
    private static JoinPoint.StaticPart setAppStartInfoJoinPoint;
    private static JoinPoint.StaticPart recordLessonStartJoinPoint;
    /**
     * Caches the CheckLogin annotation of recordLessonStart, so reflection runs only on the first
     * call.
     */
    private static Annotation recordLessonStartAnnotation;

    static {
        // The join-point descriptors must exist before any recordLessonStart call uses them.
        initJoinPoints();
    }

    /**
     * Builds static descriptions of setAppStartInfo and recordLessonStart: kind, modifiers,
     * declaring type, parameter types and names, and return type. The join points built at call
     * time refer to these.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("AppTimeRecodUtil.java", AppTimeRecodUtil.class);

        setAppStartInfoJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "setAppStartInfo", "com.normetix.business.statistical.tool.AppTimeRecodUtil", "", "", "", "void"), 67);

        recordLessonStartJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "recordLessonStart", "com.normetix.business.statistical.tool.AppTimeRecodUtil", "java.lang.String:java.lang.String", "courseId:lessonId", "", "void"), 111);
    }



    /**
     * Injects userInfoModel and presenter through a statistical component built on the application
     * component and the current activity; both fields stay null until this finishes.
     */
    private AppTimeRecodUtil(){
        DaggerStatisticalComponent.builder()
                .appComponent(NormetixApp.getAppComponent())
                .statisticalModule(new StatisticalModule())
                .baseModule(new BaseModule(NormetixApp.getCurrentActivity(), null))
                .build().inject(this);
    }

    /**
     * Lazily creates the instance; the second null check, made under the class lock, keeps two
     * threads from each building one.
     */
    public static AppTimeRecodUtil getDefault() {
        if (recodUtil == null) {
            synchronized (AppTimeRecodUtil.class) {
                if (recodUtil == null) {
                    recodUtil = new AppTimeRecodUtil();
                }
            }
        }
        return recodUtil;
    }

    /**
     * True between a start and its end, because recordLessonEnd resets videoStartTime to 0.
     */
    public Boolean isRecordingLessonLog(){
        return videoStartTime > 0;
    }


    /**
     * Routes the call through the login check. It builds a join point carrying this and both ids,
     * looks up the CheckLogin annotation, and hands everything to recordLessonStartAdvice, which
     * decides whether recordLessonStartBody runs.
     */
    @CheckLogin(needLogin = false)
    public void recordLessonStart(String courseId, String lessonId){
        try {
            JoinPoint joinPoint = Factory.makeJP(recordLessonStartJoinPoint, this, this, courseId, lessonId);
            CheckLoginAspect checkLoginAspect = CheckLoginAspect.aspectOf();
            ProceedingJoinPoint proceedingJoinPoint = (ProceedingJoinPoint)joinPoint;
            Annotation annotation = recordLessonStartAnnotation;
            // Reflection runs only while the cache is empty; later calls reuse the stored
            // annotation.
            if(recordLessonStartAnnotation == null) {
                Method method = AppTimeRecodUtil.class.getDeclaredMethod("recordLessonStart", String.class, String.class);
                annotation = method.getAnnotation(CheckLogin.class);
                recordLessonStartAnnotation = annotation;
            }
            recordLessonStartAdvice(this, courseId, lessonId, joinPoint, checkLoginAspect, proceedingJoinPoint, (CheckLogin) annotation);
        } catch (Throwable throwable) {
            // Writing throw on the result lets the compiler treat the catch as ending the method,
            // while rethrow passes the caught throwable on as it is.
            throw rethrow(throwable);
        }
    }

    /**
     * Guests never reach the body. For a guest, a login broadcast is sent when the annotation is
     * absent or asks for login; with needLogin set to false, as on recordLessonStart, the call
     * does nothing. Any other user gets the record started.
     */
    private static final void recordLessonStartAdvice(AppTimeRecodUtil appTimeRecodUtil, String courseId, String lessonId, JoinPoint joinPoint, CheckLoginAspect checkLoginAspect, ProceedingJoinPoint proceedingJoinPoint, CheckLogin annotation) {
        if(UserInfoModel.shared().isGuest()){
            if (annotation == null || annotation.needLogin()) {
                // ask the app to show the login screen
                Intent intent = new Intent();
                intent.setAction("normetix_action_login");
                LocalBroadcastManager.getInstance(NormetixApp.getAppComponent().getApplication()).sendBroadcast(intent);
            }
        } else {
            recordLessonStartBody(appTimeRecodUtil, courseId, lessonId, proceedingJoinPoint);
        }
    }

    /**
     * Fills a new row with user, course, lesson, network address, app version and device id. It
     * then takes the current time as the start, stores it both in the row and in videoStartTime,
     * and saves the row; recordLessonEnd later finds the row by that same value.
     */
    private static final void recordLessonStartBody(AppTimeRecodUtil appTimeRecodUtil, String courseId, String lessonId, JoinPoint joinPoint) {
        Application app = NormetixApp.getAppComponent().getApplication();
        TimeRecordModel appTimeRecord = new TimeRecordModel();
        appTimeRecord.realmSet$userId(String.valueOf(appTimeRecodUtil.userInfoModel.getUserId()));
        appTimeRecord.realmSet$passort_id(String.valueOf(appTimeRecodUtil.userInfoModel.getUserId()));
        appTimeRecord.realmSet$activities("vedio");
        appTimeRecord.realmSet$courseId(courseId);
        appTimeRecord.realmSet$lessonId(lessonId);
        appTimeRecord.realmSet$passort_id(String.valueOf(appTimeRecodUtil.userInfoModel.getUserId()));
        appTimeRecord.realmSet$clientIp(IpHelper.getIp(app));
        appTimeRecord.realmSet$version(VersionInfoUtil.getVersionName(app));
        appTimeRecord.realmSet$deviceid(new DeviceInfoUtil(app).getDeviceUuid().toString());
        appTimeRecodUtil.videoStartTime = new Date().getTime();
        appTimeRecodUtil.currentCourseId = courseId;
        appTimeRecodUtil.currentLessionId = lessonId;
        appTimeRecord.realmSet$startTime(String.valueOf(appTimeRecodUtil.videoStartTime));
        TimeRecordDBFactory.saveTimeRecordModel(appTimeRecord);
    }

    /**
     * Ends whatever lesson is recording and then always resets videoStartTime to 0, so a second
     * call finds no start and takes the delete branch.
     */
    public void recordLessonEnd(){
        long endTime = new Date().getTime();
        // For example, a start at 10000 ms and an end at 14999 ms gives 4 s, so the row is
        // deleted. An end at 15000 ms gives 5 s, so the end time is saved and the row is read back
        // and uploaded.
        if(isTimeIntevalValid(endTime, videoStartTime)){
            TimeRecordDBFactory.saveEndTime(String.valueOf(videoStartTime), String.valueOf(endTime));
            uploadLogModel(this.presenter.transToPostModel(TimeRecordDBFactory.getTimeRecordModel(videoStartTime)));
        }else{
            TimeRecordDBFactory.deleteTimeRecordModel(String.valueOf(videoStartTime));
        }
        videoStartTime = 0;
    }

    private void uploadLogModel(AppTimeRecordPostModel appTimeRecordPostModel){
        this.presenter.uploadLogModel(appTimeRecordPostModel);
    }

    /**
     * Returns false when there is no start (0 or less). Otherwise it compares the absolute
     * difference in whole seconds, truncated by integer division, with MINIMUM_LOG_TIME_SECOND.
     */
    private boolean isTimeIntevalValid(long endTime, long startTime) {
        if(startTime <= 0 ) return false;
        long second = (endTime - startTime) / 1000;
        // An end earlier than the start counts by the size of the gap, not its sign.
        second = second >= 0 ? second : -second;
        return second >= MINIMUM_LOG_TIME_SECOND? true : false;
    }

    // rethrows any throwable unchanged, without wrapping checked exceptions
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
