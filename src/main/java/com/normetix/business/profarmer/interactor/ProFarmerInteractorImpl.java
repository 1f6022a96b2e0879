/*
 * Fetches the dictionaries, region lists and application records of the professional farmer
 * declaration from ProFarmerService and maps each reply into what the screens display. Each
 * service call builds its endpoint URI from a service name and HTTP method at version "1.1", maps
 * the reply, then goes through schedule. The certification grade list is the only method that does
 * not use the service; it returns a fixed in-memory list. The class keeps no cache: the service
 * reference is its only state.
 */
package com.normetix.business.profarmer.interactor;

import com.normetix.api.ServerUrlUtil;
import com.normetix.api.service.ProFarmerService;
import com.normetix.base.model.BaseRespModel;
import com.normetix.base.model.SimpleViewModel;
import com.normetix.business.profarmer.model.ApplyBaseInfoViewModel;
import com.normetix.business.profarmer.model.ApplyDetailInfoViewModel;
import com.normetix.business.profarmer.model.PhoneListViewModel;
import com.normetix.business.profarmer.model.SimpleValueViewModel;
import com.normetix.business.profarmer.model.UserApplyDetailModel;
import com.normetix.business.profarmer.model.UserApplyInfoModel;
import com.normetix.business.profarmer.model.respModel.DeclareInfoRespModel;
import com.normetix.business.profarmer.model.respModel.IndustryInfoRespModel;
import com.normetix.business.profarmer.model.respModel.IndustryTypeRespModel;
import com.normetix.business.profarmer.model.respModel.JobInfoRespModel;
import com.normetix.business.profarmer.model.respModel.JobTypeRespModel;
import com.normetix.business.profarmer.model.respModel.NGCityRespModel;
import com.normetix.business.profarmer.model.respModel.NGCountyRespModel;
import com.normetix.business.profarmer.model.respModel.NGProvinceRespModel;
import com.normetix.business.profarmer.model.respModel.PhoneListResponseModel;
import com.normetix.business.profarmer.model.respModel.SimpleValueRespModel;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Turns ProFarmerService replies into view models. Requests run on the io scheduler and deliver on
 * the Android main thread. A missing list in a reply becomes an empty list.
 */
public class ProFarmerInteractorImpl implements ProFarmerInteractor {
    /**
     * Set once by the constructor and used by every request method.
     */
    private ProFarmerService service;

    public ProFarmerInteractorImpl(ProFarmerService service) {
        this.service = service;
    }

    /**
     * Every endpoint in this class shares API version "1.1", so changing it here moves all calls
     * at once.
     */
    private static String uri(String serviceName, String method) {
        return ServerUrlUtil.getUri(serviceName, method, "1.1");
    }

    /**
     * subscribeOn decides where the upstream request runs wherever it sits in the chain, so the
     * request still runs on io even though it comes after observeOn. The map steps applied before
     * schedule also run on io; only the subscriber's callbacks arrive on the main thread.
     */
    private static <T> Observable<T> schedule(Observable<T> observable) {
        return observable.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
    }

    /**
     * Entry i of the dictionary gets id i, so the selector can tell entries apart.
     */
    private static List<SimpleValueViewModel> toSimpleValues(SimpleValueRespModel resp) {
        List<SimpleValueViewModel> result = new ArrayList<>();
        // Null content yields an empty list instead of an error; a reply with three entries gets
        // ids 0, 1 and 2 in server order.
        if (resp != null && resp.getContent() != null) {
            int index = 0;
            for (SimpleValueRespModel.SimpleValue value : resp.getContent()) {
                // A null element in the content would make getCode throw, and the stream would
                // then report it as an error.
                result.add(new SimpleValueViewModel(index++, value.getCode(), value.getName()));
            }
        }
        return result;
    }

    private static <T> List<T> orEmpty(List<T> list) {
        // A non-null list is returned as the same instance, so callers work on the reply's own
        // list; only null is replaced with a new empty list.
        return list == null ? new ArrayList<T>() : list;
    }

    /**
     * Success means a code of exactly 1; any other code, for example 0, gives isSuccess false, and
     * the server message is kept for display.
     */
    private static SimpleViewModel toSimpleViewModel(BaseRespModel resp) {
        SimpleViewModel viewModel = new SimpleViewModel();
        viewModel.isSuccess = resp.getCode() == 1;
        viewModel.message = resp.getMessage();
        return viewModel;
    }

    @Override
    public Observable<List<SimpleValueViewModel>> loadFarmLevel() {
        // The dictionary loads here and below all follow the same shape: a GET to a declare.dict
        // endpoint, mapped by toSimpleValues into a list with positional ids.
        return schedule(service.getFarmLevelList(uri("declare.dict.farmLevel.list", "GET")).map(ProFarmerInteractorImpl::toSimpleValues));
    }

    @Override
    public Observable<List<SimpleValueViewModel>> loadEducationLevel() {
        return schedule(service.getEducationLevel(uri("declare.dict.education.list", "GET")).map(ProFarmerInteractorImpl::toSimpleValues));
    }

    @Override
    public Observable<List<SimpleValueViewModel>> loadCompanyList() {
        return schedule(service.getCompanyTypeList(uri("declare.dict.companyType.list", "GET")).map(ProFarmerInteractorImpl::toSimpleValues));
    }

    @Override
    public Observable<List<SimpleValueViewModel>> loadPersonCategoryList(int declareType) {
        // declareType is forwarded to the service, so the categories offered depend on the kind of
        // declaration being filled in.
        return schedule(service.getPersonCategoryList(uri("declare.dict.personCategory.list", "GET"), declareType).map(ProFarmerInteractorImpl::toSimpleValues));
    }

    @Override
    public Observable<List<SimpleValueViewModel>> loadPoliticalStatusList() {
        return schedule(service.getPoliticalStatusList(uri("declare.dict.politicalStatus.list", "GET")).map(ProFarmerInteractorImpl::toSimpleValues));
    }

    @Override
    public Observable<List<SimpleValueViewModel>> loadNationalityList() {
        return schedule(service.getNationalityList(uri("declare.dict.nationality.list", "GET")).map(ProFarmerInteractorImpl::toSimpleValues));
    }

    @Override
    public Observable<List<SimpleValueViewModel>> getServiceTargetList() {
        return schedule(service.getServiceTargetList(uri("declare.dict.serviceTarget.list", "GET")).map(ProFarmerInteractorImpl::toSimpleValues));
    }

    @Override
    public Observable<List<IndustryTypeRespModel.IndustryTypeModel>> loadIndustryType() {
        // For the typed lists the reply content is passed through unchanged, except that null
        // becomes an empty list.
        return schedule(service.getIndustryType(uri("declare.industryType.list", "GET")).map(resp -> orEmpty(resp.getContent())));
    }

    @Override
    public Observable<List<IndustryInfoRespModel.IndustryInfoBo>> loadIndustryInfo() {
        return schedule(service.getIndustryInfo(uri("declare.industryInfo.list", "GET")).map(resp -> orEmpty(resp.getContent())));
    }

    @Override
    public Observable<List<JobTypeRespModel.JobTypeViewModel>> loadJobTypeList() {
        return schedule(service.getJobTypeList(uri("declare.jobType.list", "GET")).map(resp -> orEmpty(resp.getContent())));
    }

    @Override
    public Observable<List<JobInfoRespModel.JobInfoViewModel>> loadJobInfoList() {
        return schedule(service.getJobInfoList(uri("declare.jobInfo.list", "GET")).map(resp -> orEmpty(resp.getContent())));
    }

    @Override
    public Observable<List<JobTypeRespModel.JobTypeViewModel>> loadServiceTypeList() {
        return schedule(service.getServiceTypeList(uri("declare.serviceType.list", "GET")).map(resp -> orEmpty(resp.getContent())));
    }

    @Override
    public Observable<List<JobInfoRespModel.JobInfoViewModel>> loadServiceInfoList() {
        return schedule(service.getServiceInfoList(uri("declare.serviceInfo.list", "GET")).map(resp -> orEmpty(resp.getContent())));
    }

    @Override
    public Observable<List<NGProvinceRespModel.NGProvinceModel>> loadNGProvinceList() {
        return schedule(service.getNGProvinceList(uri("declare.region.province.list", "GET")).map(resp -> orEmpty(resp.getContent())));
    }

    @Override
    public Observable<List<NGCityRespModel.NGCityModel>> loadNGCityList(int provinceCode) {
        // The province code chosen from the province list narrows the cities, and the city code in
        // turn narrows the counties, so the region selection runs province, then city, then
        // county.
        return schedule(service.getNGCityList(uri("declare.region.city.list", "GET"), provinceCode).map(resp -> orEmpty(resp.getContent())));
    }

    @Override
    public Observable<List<NGCountyRespModel.NGCountyModel>> loadCountyList(int cityCode) {
        return schedule(service.getNGCountyList(uri("declare.region.county.list", "GET"), cityCode).map(resp -> orEmpty(resp.getContent())));
    }

    /**
     * The national vocational qualification grades are fixed by the state, so they are not asked
     * from the server.
     */
    @Override
    public Observable<List<SimpleValueViewModel>> loadNationalCertificationGradeList() {
        // This list skips schedule: Observable.just emits on the subscribing thread at once. Ids 0
        // to 4 follow list position as in toSimpleValues, while the codes count down from "5" to
        // "1".
        List<SimpleValueViewModel> grades = new ArrayList<>();
        grades.add(new SimpleValueViewModel(0, "5", "初级（五级）"));
        grades.add(new SimpleValueViewModel(1, "4", "中级（四级）"));
        grades.add(new SimpleValueViewModel(2, "3", "高级（三级）"));
        grades.add(new SimpleValueViewModel(3, "2", "技师（二级）"));
        grades.add(new SimpleValueViewModel(4, "1", "高级技师（一级）"));
        return Observable.just(grades);
    }

    @Override
    public Observable<SimpleViewModel> retreatDeclareInfo(int declareId) {
        // The retreat request posts only declareId, and its reply is reduced to a success flag and
        // a message.
        return schedule(service.retreatDeclareInfo(uri("declare.declareInfo.retreat", "POST"), declareId)
                .map(ProFarmerInteractorImpl::toSimpleViewModel));
    }

    @Override
    public Observable<DeclareInfoRespModel> checkDeclareInfo(int userId) {
        // The reply is returned unmapped, so the caller reads DeclareInfoRespModel itself; only
        // the threading is applied.
        return schedule(service.checkDeclareInfo(uri("declare.declareInfo.check", "GET"), userId));
    }

    /**
     * A user who has not applied yet gets an empty form of the asked type.
     */
    @Override
    public Observable<ApplyBaseInfoViewModel> loadUserApplyInfo(int userId, int declareType) {
        return schedule(service.loadUserApplyInfo(uri("declare.userApplyInfo.query", "GET"), userId, declareType)
                .map((UserApplyInfoModel resp) -> {
                    // The empty fallback already carries the requesting userId and declareType;
                    // its other fields keep the ApplyBaseInfoViewModel defaults.
                    ApplyBaseInfoViewModel viewModel = resp.getContent();
                    if (viewModel == null) {
                        viewModel = new ApplyBaseInfoViewModel();
                        viewModel.setUserId(userId);
                        viewModel.setDeclareType(declareType);
                    }
                    return viewModel;
                }));
    }

    @Override
    public Observable<SimpleViewModel> comfirmApplyInfo(HashMap<String, Object> userApplyInfoMap) {
        // The map goes to the service as given, so its keys and values are entirely the caller's
        // choice; the save and detail-save calls share this reply handling.
        return schedule(service.comfirmApplyInfo(uri("declare.applyInfo.save", "POST"), userApplyInfoMap)
                .map(ProFarmerInteractorImpl::toSimpleViewModel));
    }

    @Override
    public Observable<SimpleViewModel> comfirmApplyDetailInfo(HashMap<String, Object> userApplyDetailInfoMap) {
        return schedule(service.comfirmApplyDetailInfo(uri("declare.applyDetail.save", "POST"), userApplyDetailInfoMap)
                .map(ProFarmerInteractorImpl::toSimpleViewModel));
    }

    @Override
    public Observable<List<PhoneListViewModel>> getPhoneList(HashMap<String, Object> requestMap) {
        return schedule(service.getPhoneList(uri("declare.contactPhone.list", "GET"), requestMap)
                .map((PhoneListResponseModel resp) -> {
                    // Only the name and phone of each item are kept, in server order, and a
                    // missing list yields an empty result.
                    List<PhoneListViewModel> result = new ArrayList<>();
                    for (PhoneListResponseModel.PhoneItem item : orEmpty(resp.getContent())) {
                        result.add(new PhoneListViewModel(item.getName(), item.getPhone()));
                    }
                    return result;
                }));
    }

    @Override
    public Observable<ApplyDetailInfoViewModel> loadApplyDetail(int declareId) {
        return schedule(service.loadApplyDetail(uri("declare.applyDetail.query", "GET"), declareId)
                .map((UserApplyDetailModel resp) -> {
                    // A missing detail yields a new detail view model whose only set field is the
                    // declareId that was asked for.
                    ApplyDetailInfoViewModel viewModel = resp.getContent();
                    if (viewModel == null) {
                        viewModel = new ApplyDetailInfoViewModel();
                        viewModel.setDeclareId(declareId);
                    }
                    return viewModel;
                }));
    }
}
