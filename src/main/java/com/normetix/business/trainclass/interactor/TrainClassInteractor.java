/*
 * Declares the train-class operations the presenters call. They check whether a device may
 * evaluate a class, load a class's evaluation status and its plan evaluation items, and submit
 * class-level or plan-level evaluations. Each returns an RxJava Observable that emits a view model
 * built from the server reply.
 */
package com.normetix.business.trainclass.interactor;

import com.normetix.base.interactor.BaseInteractor;
import com.normetix.base.model.SimpleViewModel;
import com.normetix.business.trainclass.model.viewmodel.MultiEvaluateItemViewModel;
import com.normetix.business.trainclass.model.viewmodel.NGClassDetailViewModel;

import io.reactivex.Observable;

import java.util.List;

public interface TrainClassInteractor extends BaseInteractor {

    Observable<SimpleViewModel> judgeEvaluate(int classId, String cliemtId);

    Observable<NGClassDetailViewModel> getCeclareClassEvaluateStatus(int classId, int type);

    Observable<List<MultiEvaluateItemViewModel>> getNGClassEvaluatePlanItems(int classId, int planId);

    Observable<SimpleViewModel> commitClassEvaluateItems(int userId, int classId, String deviceId, String infoIds, String infoTypes, String evaluateItems, String scores);

    /**
     * Takes planId and itemIds in addition to the arguments of the class-level submission.
     */
    Observable<SimpleViewModel> commitClassPlanEvaluateItems(int userId, int classId, int planId, String deviceId, String itemIds, String infoIds, String infoTypes, String evaluateItems, String scores);

}
