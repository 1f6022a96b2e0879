/*
 * Fetches the option lists for the application pickers through ProFarmerInteractor and reports
 * each result to a matching ProFarmerToolView callback. Every failure goes through one shared
 * handler that passes the message to getDataFailure. Location lists are requested level by level
 * using the parent id. Industry, job and service items are instead fetched whole and filtered here
 * by the type id picked on the first level. The presenter keeps no state besides the interactor
 * and view given at construction.
 */
package com.normetix.business.profarmer.presenter;

import com.normetix.business.profarmer.interactor.ProFarmerInteractor;
import com.normetix.business.profarmer.model.SimpleValueViewModel;
import com.normetix.business.profarmer.model.respModel.IndustryInfoRespModel;
import com.normetix.business.profarmer.model.respModel.IndustryTypeRespModel;
import com.normetix.business.profarmer.model.respModel.JobInfoRespModel;
import com.normetix.business.profarmer.model.respModel.JobTypeRespModel;
import com.normetix.business.profarmer.model.respModel.NGCityRespModel;
import com.normetix.business.profarmer.model.respModel.NGCountyRespModel;
import com.normetix.business.profarmer.model.respModel.NGProvinceRespModel;
import com.normetix.business.profarmer.tool.ProFarmerToolView;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * Loads the lists the application pickers show and hands them to the tool view. Second-level
 * lists (industries, jobs, services) come whole from the server and are narrowed to the type
 * picked on the first level.
 */
public class ProFarmerToolPresenter {
    /**
     * Both are set only by the constructor and are used by every load, so they must be non-null
     * before any call.
     */
    private ProFarmerInteractor interactor;
    private ProFarmerToolView view;

    public ProFarmerToolPresenter(ProFarmerInteractor interactor, ProFarmerToolView view) {
        this.interactor = interactor;
        this.view = view;
    }

    /**
     * The shared error path: it logs the throwable and passes its message, possibly null, to
     * getDataFailure. The view gets only that text, not which load failed.
     */
    private void failed(Throwable throwable) {
        Timber.e(throwable);
        view.getDataFailure(throwable.getMessage());
    }

    /**
     * Loads the first level of the industry picker; the id picked there is the one to pass to
     * getIndustryInfoList.
     */
    public void getIndustyTypeList() {
        interactor.loadIndustryType().subscribe(list -> view.getIndustryTypeSuccess(list), this::failed);
    }

    /**
     * loadIndustryInfo takes no argument, so the narrowing to one type happens here on the client.
     */
    public void getIndustryInfoList(int industryTypeId) {
        interactor.loadIndustryInfo().subscribe(list -> {
            // Keeps server order. For example, with items of types 1, 2 and 1 and industryTypeId
            // 1, the first and third items reach the view. An id that matches nothing yields an
            // empty list, not an error.
            List<IndustryInfoRespModel.IndustryInfoBo> result = new ArrayList<>();
            for (IndustryInfoRespModel.IndustryInfoBo item : list) {
                if (item.getIndustryTypeId() == industryTypeId) {
                    result.add(item);
                }
            }
            view.getIndustryInfoSuccess(result);
        }, this::failed);
    }

    /**
     * Passes the farm level list through unchanged, as the dictionary loads below also do.
     */
    public void getFarmerLevel() {
        interactor.loadFarmLevel().subscribe(list -> view.getFarmerLevelSuceess(list), this::failed);
    }

    public void getNationalCertificationGradeList() {
        interactor.loadNationalCertificationGradeList().subscribe(list -> view.getNationalCertificationGradeSuceess(list), this::failed);
    }

    public void getNationalityList() {
        interactor.loadNationalityList().subscribe(list -> view.getNationalityListSuccess(list), this::failed);
    }

    public void getPoliticalStatusList() {
        interactor.loadPoliticalStatusList().subscribe(list -> view.getPoliticalStatusSuccess(list), this::failed);
    }

    /**
     * Provinces load first. Cities are then requested with a province id, and counties with a city
     * id, each id being that of the item picked one level up.
     */
    public void getNGProvinceList() {
        interactor.loadNGProvinceList().subscribe(list -> view.getNGProvicenListSuccess(list), this::failed);
    }

    /**
     * The province id goes into the request; the result is passed on without filtering.
     */
    public void getNGCityList(int provinceId) {
        interactor.loadNGCityList(provinceId).subscribe(list -> view.getNGCityListSuccess(list), this::failed);
    }

    public void getNGCountyList(int cityId) {
        interactor.loadCountyList(cityId).subscribe(list -> view.getNGCountyListSuccess(list), this::failed);
    }

    /**
     * The member module and the application forms use the same education list.
     */
    public void getEducationLevelList(boolean fromMemeberModule) {
        interactor.loadEducationLevel().subscribe(list -> view.getEducationLevelSueess(list), this::failed);
    }

    /**
     * First level of the job picker; the id picked there goes to getJobInfoList.
     */
    public void getJobTypeList() {
        interactor.loadJobTypeList().subscribe(list -> view.getJobTypeListSuccess(list), this::failed);
    }

    public void getJobInfoList(int jobTypeId) {
        // Uses the same client-side filter as industries, keeping jobs whose jobTypeId equals
        // jobTypeId in server order.
        interactor.loadJobInfoList().subscribe(list -> {
            List<JobInfoRespModel.JobInfoViewModel> result = new ArrayList<>();
            for (JobInfoRespModel.JobInfoViewModel item : list) {
                if (item.getJobTypeId() == jobTypeId) {
                    result.add(item);
                }
            }
            view.getJobInfoListSuccess(result);
        }, this::failed);
    }

    public void getServiceTypeList() {
        interactor.loadServiceTypeList().subscribe(list -> view.getServiceTypeListSuccess(list), this::failed);
    }

    /**
     * Services arrive as JobInfoViewModel items, so the service type id is compared with their
     * jobTypeId field.
     */
    public void getServiceInfoList(int serviceTypeId) {
        interactor.loadServiceInfoList().subscribe(list -> {
            List<JobInfoRespModel.JobInfoViewModel> result = new ArrayList<>();
            for (JobInfoRespModel.JobInfoViewModel item : list) {
                if (item.getJobTypeId() == serviceTypeId) {
                    result.add(item);
                }
            }
            view.getServiceInfoListSuccess(result);
        }, this::failed);
    }

    public void getCompanyList() {
        interactor.loadCompanyList().subscribe(list -> view.getCompanyList(list), this::failed);
    }

    /**
     * companyType is sent with the request, so no local filter is applied to the categories.
     */
    public void getPersonCategory(int companyType) {
        interactor.loadPersonCategoryList(companyType).subscribe(list -> view.getPersonCategoryList(list), this::failed);
    }

    public void getServiceTargetList() {
        interactor.getServiceTargetList().subscribe(list -> view.getServiceTargetListSuccess(list), this::failed);
    }
}
