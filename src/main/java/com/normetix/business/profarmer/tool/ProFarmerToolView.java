/*
 * Declares callbacks that hand loaded lookup lists to a view, one method per list kind, plus a
 * single failure callback carrying a message. Most lists arrive as SimpleValueViewModel items,
 * while job, service, industry and region lists use their own nested response model types.
 */
package com.normetix.business.profarmer.tool;

import com.normetix.business.profarmer.model.SimpleValueViewModel;
import com.normetix.business.profarmer.model.respModel.IndustryInfoRespModel;
import com.normetix.business.profarmer.model.respModel.IndustryTypeRespModel;
import com.normetix.business.profarmer.model.respModel.JobInfoRespModel;
import com.normetix.business.profarmer.model.respModel.JobTypeRespModel;
import com.normetix.business.profarmer.model.respModel.NGCityRespModel;
import com.normetix.business.profarmer.model.respModel.NGCountyRespModel;
import com.normetix.business.profarmer.model.respModel.NGProvinceRespModel;

import java.util.List;

/**
 * 职业农民信息采集工具类View
 */
public interface ProFarmerToolView {

    /**
     * The one error path shared by every list request: there is no per-list failure method, so an
     * implementer cannot tell from this call alone which request failed.
     */
    void getDataFailure(String message);

    void getNationalityListSuccess(List<SimpleValueViewModel> data);

    void getPoliticalStatusSuccess(List<SimpleValueViewModel> data);

    void getFarmerLevelSuceess(List<SimpleValueViewModel> data);

    void getNationalCertificationGradeSuceess(List<SimpleValueViewModel> data);

    void getEducationLevelSueess(List<SimpleValueViewModel> data);

    void getJobTypeListSuccess(List<JobTypeRespModel.JobTypeViewModel> data);

    void getJobInfoListSuccess(List<JobInfoRespModel.JobInfoViewModel> data);

    /**
     * Service types and service info reuse the job model types, so one adapter can render both job
     * and service lists.
     */
    void getServiceTypeListSuccess(List<JobTypeRespModel.JobTypeViewModel> data);

    void getServiceInfoListSuccess(List<JobInfoRespModel.JobInfoViewModel> data);

    void getServiceTargetListSuccess(List<SimpleValueViewModel> data);

    void getIndustryTypeSuccess(List<IndustryTypeRespModel.IndustryTypeModel> theIndustryTypeRespModel);

    void getIndustryInfoSuccess(List<IndustryInfoRespModel.IndustryInfoBo> theIndustryInfoRespModel);

    /**
     * Region lists come in three levels (province, city, county), each a separate callback with
     * its own model type.
     */
    void getNGProvicenListSuccess(List<NGProvinceRespModel.NGProvinceModel> data);

    void getNGCityListSuccess(List<NGCityRespModel.NGCityModel> data);

    void getNGCountyListSuccess(List<NGCountyRespModel.NGCountyModel> data)  ;

    void getCompanyList(List<SimpleValueViewModel> data);

    void getPersonCategoryList(List<SimpleValueViewModel> data);
}
