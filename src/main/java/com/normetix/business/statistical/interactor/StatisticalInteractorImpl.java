/*
 * Turns an app time record into a parameter map, sends it through the statistical service to the
 * versioned course time-record endpoint, and maps the reply to a view model with a success flag.
 * The network call is subscribed on the IO scheduler and results are delivered on the Android main
 * thread.
 */
package com.normetix.business.statistical.interactor;

import com.normetix.api.ServerUrlUtil;
import com.normetix.api.service.StatisticalService;
import com.normetix.business.statistical.model.AppTimeRecordPostModel;
import com.normetix.business.statistical.model.AppTimeRecordRespModel;
import com.normetix.business.statistical.model.AppTimeRecordViewModel;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class StatisticalInteractorImpl implements StatisticalInteractor{

    private StatisticalService service;

    @Inject()
    public StatisticalInteractorImpl(StatisticalService service) {
        this.service = service;
    }

    @Override
    public Observable<AppTimeRecordViewModel> appTimeRecord(AppTimeRecordPostModel postModel) {
        // Keys must match the server's field names exactly, including the spellings used here.
        HashMap<String,Object> params = new HashMap<>();
        params.put("userId",postModel.userId);
        params.put("passort_id",postModel.passort_id);
        params.put("activities",postModel.activities);
        params.put("version",postModel.version);
        params.put("deviceid",postModel.deviceid);
        params.put("clientIp",postModel.clientIp);
        // 13-digit millisecond timestamps are cut down to seconds
        params.put("startTime",postModel.startTime.length() == 13 ? postModel.startTime.substring(0,postModel.startTime.length() - 3) : postModel.startTime);
        // Same trimming as startTime, for example "1234567890123" becomes "1234567890"; any other
        // length is sent unchanged, and a null endTime throws NullPointerException here.
        params.put("endTime",postModel.endTime.length() == 13 ? postModel.endTime.substring(0,postModel.endTime.length() - 3) : postModel.endTime);
        params.put("courseId",postModel.courseId);
        params.put("lessonId",postModel.lessonId);
        // Copied into a local so the mapping function can tag a successful result with the type
        // that was sent.
        String logType = postModel.activities;
        return service.appTimeRecord(ServerUrlUtil.getUri("course.app.time.record", "2.1"), params)
                .map(new Function<AppTimeRecordRespModel, AppTimeRecordViewModel>() {
                    @Override
                    public AppTimeRecordViewModel apply(AppTimeRecordRespModel respModel) throws Exception {
                        AppTimeRecordViewModel model = new AppTimeRecordViewModel();
                        // Success needs a non-null response with code 0; otherwise the flag is
                        // false and logType stays unset.
                        if(respModel != null && respModel.getCode() == 0){
                            model.isUploadSuccess = true;
                            model.logType = logType;
                        }else{
                            model.isUploadSuccess = false;
                        }
                        return model;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }
}
