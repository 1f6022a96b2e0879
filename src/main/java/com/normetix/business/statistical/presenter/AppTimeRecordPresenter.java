/*
 * Uploads locally stored study-time records to the server and removes each local row once the
 * server reports success. transToPostModel copies a stored TimeRecordModel into the post model,
 * and uploadLogModel sends that model through the StatisticalInteractor. The row's startTime
 * string is the key that links each upload back to its database row.
 */
package com.normetix.business.statistical.presenter;

import android.text.TextUtils;

import com.normetix.business.statistical.interactor.StatisticalInteractor;
import com.normetix.business.statistical.model.AppTimeRecordPostModel;
import com.normetix.business.statistical.model.AppTimeRecordViewModel;
import com.normetix.dbutil.TimeRecordDBFactory;
import com.normetix.dbutil.model.TimeRecordModel;

import io.reactivex.functions.Consumer;

public class AppTimeRecordPresenter {
    private StatisticalInteractor interactor;

    public AppTimeRecordPresenter(StatisticalInteractor interactor) {
        this.interactor = interactor;
    }

    public void uploadLogModel(AppTimeRecordPostModel recordModel){
        // Records without an end time are unfinished sessions and are not sent; a null model also
        // returns before any call is made.
        if(recordModel == null || TextUtils.isEmpty(recordModel.endTime)) return;
        this.interactor.appTimeRecord(recordModel)
                .subscribe(new Consumer<AppTimeRecordViewModel>() {
                    @Override
                    public void accept(AppTimeRecordViewModel recordViewModel) throws Exception {
                        // Only a reported success deletes the row, found by its startTime; when
                        // the flag is false the row stays for a later upload, just as it does on
                        // error.
                        if(recordViewModel.isUploadSuccess){
                            TimeRecordDBFactory.deleteTimeRecordModel(recordModel.startTime);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The local row is kept, so the record can be uploaded again later.
                    }
                });
    }

    /**
     * Copies all ten fields one to one; a null argument throws NullPointerException on the first
     * getter.
     */
    public AppTimeRecordPostModel transToPostModel(TimeRecordModel timeRecordModel){
        AppTimeRecordPostModel appTimeRecordPostModel = new AppTimeRecordPostModel();
        appTimeRecordPostModel.startTime = timeRecordModel.realmGet$startTime();
        appTimeRecordPostModel.endTime = timeRecordModel.realmGet$endTime();
        appTimeRecordPostModel.userId = timeRecordModel.realmGet$userId();
        appTimeRecordPostModel.passort_id = timeRecordModel.realmGet$passort_id();
        appTimeRecordPostModel.activities = timeRecordModel.realmGet$activities();
        appTimeRecordPostModel.version = timeRecordModel.realmGet$version();
        appTimeRecordPostModel.deviceid = timeRecordModel.realmGet$deviceid();
        appTimeRecordPostModel.clientIp = timeRecordModel.realmGet$clientIp();
        appTimeRecordPostModel.lessonId = timeRecordModel.realmGet$lessonId();
        appTimeRecordPostModel.courseId = timeRecordModel.realmGet$courseId();

        return appTimeRecordPostModel;
    }
}
