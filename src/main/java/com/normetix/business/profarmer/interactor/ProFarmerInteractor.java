/*
 * Declares the asynchronous operations behind a professional-farmer application, each returning an
 * RxJava Observable. Some return lookup lists for pickers, as SimpleValueViewModel or
 * type-specific models. The region methods form a cascade: a province code selects cities and a
 * city code selects counties. The application methods take a declareId, a userId with a
 * declareType, or a HashMap of named fields, and return either the application's data or a
 * SimpleViewModel result.
 */
package com.normetix.business.profarmer.interactor;

import com.normetix.base.interactor.BaseInteractor;
import com.normetix.base.model.SimpleViewModel;
import com.normetix.business.profarmer.model.ApplyBaseInfoViewModel;
import com.normetix.business.profarmer.model.ApplyDetailInfoViewModel;
import com.normetix.business.profarmer.model.PhoneListViewModel;
import com.normetix.business.profarmer.model.SimpleValueViewModel;
import com.normetix.business.profarmer.model.respModel.DeclareInfoRespModel;
import com.normetix.business.profarmer.model.respModel.IndustryInfoRespModel;
import com.normetix.business.profarmer.model.respModel.IndustryTypeRespModel;
import com.normetix.business.profarmer.model.respModel.JobInfoRespModel;
import com.normetix.business.profarmer.model.respModel.JobTypeRespModel;
import com.normetix.business.profarmer.model.respModel.NGCityRespModel;
import com.normetix.business.profarmer.model.respModel.NGCountyRespModel;
import com.normetix.business.profarmer.model.respModel.NGProvinceRespModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

public interface ProFarmerInteractor extends BaseInteractor {
    Observable<List<SimpleValueViewModel>> loadFarmLevel();

    Observable<List<SimpleValueViewModel>> loadEducationLevel();

    Observable<List<SimpleValueViewModel>> loadCompanyList();

    /**
     * Unlike the other SimpleValueViewModel lists, this one depends on the application type, so a
     * caller must know declareType before filling the person-category picker.
     */
    Observable<List<SimpleValueViewModel>> loadPersonCategoryList(int declareType);

    Observable<List<SimpleValueViewModel>> loadPoliticalStatusList();

    Observable<List<SimpleValueViewModel>> loadNationalCertificationGradeList();

    Observable<List<SimpleValueViewModel>> loadNationalityList();

    Observable<SimpleViewModel> retreatDeclareInfo(int declareId);

    Observable<List<IndustryTypeRespModel.IndustryTypeModel>> loadIndustryType();

    Observable<List<IndustryInfoRespModel.IndustryInfoBo>> loadIndustryInfo();

    Observable<List<JobTypeRespModel.JobTypeViewModel>> loadJobTypeList();

    Observable<List<JobInfoRespModel.JobInfoViewModel>> loadJobInfoList();

    /**
     * Service types and services reuse the job models, so code that handles JobTypeViewModel and
     * JobInfoViewModel items handles these too.
     */
    Observable<List<JobTypeRespModel.JobTypeViewModel>> loadServiceTypeList();

    Observable<List<JobInfoRespModel.JobInfoViewModel>> loadServiceInfoList();

    Observable<List<NGProvinceRespModel.NGProvinceModel>> loadNGProvinceList();

    /**
     * Each step of the region cascade takes an int code, so a city list can only be asked for once
     * a province code is known, and a county list once a city code is.
     */
    Observable<List<NGCityRespModel.NGCityModel>> loadNGCityList(int provinceCode);

    Observable<List<NGCountyRespModel.NGCountyModel>> loadCountyList(int cityCode);

    Observable<DeclareInfoRespModel> checkDeclareInfo(int declareId);

    Observable<ApplyBaseInfoViewModel> loadUserApplyInfo(int userId, int declareType);

    /**
     * Base info and detail info are confirmed by separate calls that take untyped maps; nothing in
     * this interface fixes the key names or value types, so callers and the implementation must
     * agree on them.
     */
    Observable<SimpleViewModel> comfirmApplyInfo(HashMap<String, Object> userApplyInfoMap);

    Observable<SimpleViewModel> comfirmApplyDetailInfo(HashMap<String, Object> userApplyDetailInfoMap);

    Observable<List<PhoneListViewModel>> getPhoneList(HashMap<String, Object> requestMap);

    Observable<ApplyDetailInfoViewModel> loadApplyDetail(int declareId);

    Observable<List<SimpleValueViewModel>> getServiceTargetList();
}
