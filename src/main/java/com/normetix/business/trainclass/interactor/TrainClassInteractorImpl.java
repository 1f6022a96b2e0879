/*
 * Implements the interactor on top of TrainClassService. Each method builds a request URI through
 * ServerUrlUtil from an API name and version "1.1", and four of the five also pass an HTTP method.
 * It then calls the matching service method and maps the raw response into a view model, reading
 * server code 1 as success. Every chain is subscribed on the io scheduler and observed on the
 * Android main thread, so the presenters' callbacks run on the UI thread. The private
 * transfromPlanModel copies plan evaluation rows for getNGClassEvaluatePlanItems.
 */
package com.normetix.business.trainclass.interactor;

import com.normetix.api.ServerUrlUtil;
import com.normetix.api.service.TrainClassService;
import com.normetix.base.model.BaseRespModel;
import com.normetix.base.model.SimpleViewModel;
import com.normetix.business.trainclass.model.respmodel.MyTrainClassListRespModel;
import com.normetix.business.trainclass.model.respmodel.NGTrainingItemPlanRespModel;
import com.normetix.business.trainclass.model.viewmodel.EvaluateItemModel;
import com.normetix.business.trainclass.model.viewmodel.MultiEvaluateItemViewModel;
import com.normetix.business.trainclass.model.viewmodel.NGClassDetailViewModel;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class TrainClassInteractorImpl implements TrainClassInteractor {
    /**
     * Service that performs the HTTP calls; it is supplied through the constructor and used by
     * every method.
     */
    private TrainClassService trainClassService;

    public TrainClassInteractorImpl(TrainClassService trainClassService) {
        this.trainClassService = trainClassService;
    }

    @Override
    public Observable<SimpleViewModel> judgeEvaluate(int classId,String cliemtId) {
        // The service receives this URI together with the fixed evaluate type "EVALUATE_TYPE_APP"
        // and the caller's cliemtId.
        String uri = ServerUrlUtil.getUri("declare.evaluate.judge", "GET", "1.1");
        return trainClassService.judgeEvaluate(uri,classId,"EVALUATE_TYPE_APP",cliemtId)
                .map(new Function<BaseRespModel, SimpleViewModel>() {
                    @Override
                    public SimpleViewModel apply(BaseRespModel baseRespModel) throws Exception {
                        SimpleViewModel viewModel=new SimpleViewModel();
                        // Only code 1 counts as allowed. Any other code sets a fixed message
                        // saying a device may evaluate only 3 times per year, so the server's own
                        // message is never passed on here.
                        viewModel.isSuccess=baseRespModel.getCode()==1;
                        if (!viewModel.isSuccess){
                            viewModel.message="一个设备每年度只允许评价3次";
                        }
                        return viewModel;
                    }
                }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<NGClassDetailViewModel> getCeclareClassEvaluateStatus(int classId, int type) {
        String uri = ServerUrlUtil.getUri("declare.myTrainingClass.list", "GET","1.1");
        return trainClassService.getMyNGTrainingClass(uri,classId,3).map(new Function<MyTrainClassListRespModel, NGClassDetailViewModel>() {
            @Override
            public NGClassDetailViewModel apply(MyTrainClassListRespModel myTrainClassListRespModel) throws Exception {
                NGClassDetailViewModel viewModel=new NGClassDetailViewModel();
                // A null reply or null content returns a view model with none of these fields
                // assigned here.
                if (myTrainClassListRespModel!=null&&myTrainClassListRespModel.content!=null) {
                    // Only the first element of content is read; classId, section and hasEvaluate
                    // are copied from it, and hasEvaluate is stored as hadEvaluated, while
                    // isSuccess comes from the outer reply's code.
                    MyTrainClassListRespModel.MyTrainClassRespModel model = myTrainClassListRespModel.content.get(0);
                    viewModel.isSuccess = myTrainClassListRespModel.getCode()==1;
                    viewModel.classId = model.classId;
                    viewModel.section = model.section;
                    viewModel.hadEvaluated = model.hasEvaluate;
                }
                return viewModel;
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<List<MultiEvaluateItemViewModel>> getNGClassEvaluatePlanItems(int classId, int planId) {
        String uri = ServerUrlUtil.getUri("declare.trainingClassPlan.evaluate.view", "GET","1.1");
        return trainClassService.getNGClassEvaluatePlanItems(uri,classId, planId).map(new Function<NGTrainingItemPlanRespModel, List<MultiEvaluateItemViewModel>>() {
            @Override
            public List<MultiEvaluateItemViewModel> apply(NGTrainingItemPlanRespModel listBaseRespModel) throws Exception {
                List<MultiEvaluateItemViewModel> viewModels = new ArrayList<>();
                // A null reply or an empty content list yields an empty list.
                if (listBaseRespModel != null && listBaseRespModel.getContent().size() > 0) {
                    // Builds one MultiEvaluateItemViewModel per class in content, keeping the
                    // server's order.
                    for (NGTrainingItemPlanRespModel.ClassModel model : listBaseRespModel.getContent()) {
                        MultiEvaluateItemViewModel viewModel = new MultiEvaluateItemViewModel();
                        viewModel.setClassName(model.getClassName());
                        // Null trainingContent and planStatus are skipped, so the view model keeps
                        // its empty-string defaults for them instead of null.
                        if (model.getTrainingContent()!=null) {
                            viewModel.setTrainingContent(model.getTrainingContent());
                        }
                        viewModel.setIsEvaluate(model.getIsEvaluate());
                        if (model.getPlanStatus()!=null) {
                            viewModel.setPlanStatus(model.getPlanStatus());
                        }
                        // Each class's evaluation rows are converted by transfromPlanModel into
                        // EvaluateItemModel objects.
                        viewModel.setData(transfromPlanModel(model.getClassPlanEvaluateList()));
                        viewModel.setClassId(model.getClassId());
                        viewModels.add(viewModel);
                    }
                }
                return viewModels;
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<SimpleViewModel> commitClassEvaluateItems(int userId, int classId, String deviceId, String infoIds, String infoTypes, String evaluateItems, String scores) {
        // This URI is built with the two-argument getUri, without an HTTP method, unlike the other
        // four calls.
        String uri= ServerUrlUtil.getUri("declare.trainingClass.evaluate.add","1.1");
        return trainClassService.commitClassEvaluateItems(uri,userId,classId,deviceId,infoIds,infoTypes,evaluateItems,scores).map(new Function<BaseRespModel, SimpleViewModel>() {
            @Override
            public SimpleViewModel apply(BaseRespModel baseRespModel) throws Exception {
                SimpleViewModel viewModel = new SimpleViewModel();
                // Unlike judgeEvaluate, the server's message is passed through unchanged whether
                // or not the call succeeded, so the presenter can show it on failure.
                viewModel.isSuccess = baseRespModel.getCode() == 1;
                viewModel.message = baseRespModel.getMessage();
                return viewModel;
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<SimpleViewModel> commitClassPlanEvaluateItems(int userId, int classId, int planId, String deviceId, String itemIds, String infoIds, String infoTypes, String evaluateItems, String scores) {
        // Plan-level submission with the same mapping as the class-level one. The URI names the
        // plan evaluate endpoint with POST, and the request also carries planId and itemIds.
        String uri= ServerUrlUtil.getUri("declare.trainingClassPlan.evaluate.add", "POST","1.1");
        return trainClassService.commitClassPlanEvaluateItems(uri,userId,classId,planId,deviceId,itemIds,infoIds,infoTypes,evaluateItems,scores).map(new Function<BaseRespModel, SimpleViewModel>() {
            @Override
            public SimpleViewModel apply(BaseRespModel baseRespModel) throws Exception {
                SimpleViewModel viewModel = new SimpleViewModel();
                viewModel.isSuccess = baseRespModel.getCode() == 1;
                viewModel.message = baseRespModel.getMessage();
                return viewModel;
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
    }
    /**
     * Copies each ClassPlanEvaluateModel field by field into a new EvaluateItemModel and keeps the
     * input order. For example, three rows yield a three-element list with the same infoId,
     * itemId, planId, evaluateId, score and texts.
     */
    private List<EvaluateItemModel> transfromPlanModel(List<NGTrainingItemPlanRespModel.ClassPlanEvaluateModel> evaluateItems) {
        List<EvaluateItemModel> evaluateItemModel = new ArrayList<>();
        for (NGTrainingItemPlanRespModel.ClassPlanEvaluateModel models : evaluateItems) {
            EvaluateItemModel model = new EvaluateItemModel();
            model.infoId = models.getInfoId();
            model.infoType = models.getInfoType();
            model.evaluateItem = models.getEvaluateItem();
            model.description = models.getDescription();
            model.evaluateScore = models.getEvaluateScore();
            model.title = models.getTitle();
            model.memo=models.getMemo();
            model.itemId=models.getItemId();
            model.planId=models.getPlanId();
            model.evaluateId=models.getEvaluateId();
            evaluateItemModel.add(model);
        }
        return evaluateItemModel;
    }

}
