/*
 * Contract for uploading one app time record and reporting whether the upload succeeded.
 */
package com.normetix.business.statistical.interactor;

import com.normetix.base.interactor.BaseInteractor;
import com.normetix.business.statistical.model.AppTimeRecordPostModel;
import com.normetix.business.statistical.model.AppTimeRecordViewModel;

import io.reactivex.Observable;

public interface StatisticalInteractor extends BaseInteractor {

    /**
     * The returned stream emits one view model mapped from the server response.
     */
    Observable<AppTimeRecordViewModel> appTimeRecord(AppTimeRecordPostModel postModel);

}
