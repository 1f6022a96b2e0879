/*
 * Logs a user in through an API query, then enriches the returned UserInfoModel by zipping four
 * per-user queries: introduction, expert detail, declare verification and interests. It resolves
 * the location's area codes from the local location database and copies the result into the
 * presenter's userInfoModel and into UserInfoModel.shared(). It then caches the result and calls
 * view.loadUserInfoSuccess. If any enrichment query fails, the basic model is still stored and
 * reported as a success. Only an error or a null result from the first query reaches
 * loadUserInfoFailed. The other methods send one-off requests and either notify the view or only
 * log.
 */
package com.normetix.business.user.presenter;

import android.text.TextUtils;

import com.normetix.api.ServerUrlUtil;
import com.normetix.base.application.NormetixApp;
import com.normetix.base.model.LocationModel;
import com.normetix.base.model.SimpleViewModel;
import com.normetix.base.model.UserInfoManager;
import com.normetix.base.model.UserInfoModel;
import com.normetix.base.presenter.BasePresenter;
import com.normetix.business.user.interactor.UserInteractor;
import com.normetix.business.user.tool.UserInfoToolContract;
import com.normetix.common.utils.Utility;
import com.normetix.dbutil.LocationDBFactory;
import com.normetix.dbutil.model.CityModel;
import com.normetix.dbutil.model.CountyModel;
import com.normetix.dbutil.model.ProvinceModel;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import timber.log.Timber;

public class UserInfoToolPresenter extends BasePresenter<UserInteractor, UserInfoToolContract> {

    public void queryUserInfoForApi(String loginPhone, String password) {
        // The platform suffix is appended to the app code, giving for example
        // "<APP_CODE>_Android".
        String appCode = ServerUrlUtil.APP_CODE + "_Android";
        interactor.userInfoQueryForApi(loginPhone, appCode, password).subscribe(new Consumer<UserInfoModel>() {
            @Override
            public void accept(UserInfoModel resultModel) throws Exception {
                if (resultModel != null) {
                    int userId = resultModel.getUserId();
                    // zip calls the combiner only after all four queries have emitted. An error
                    // from any of them, or from the combiner, goes to the error branch below.
                    Observable.zip(interactor.userExtendInfoQuery(userId, "introduction"),
                            interactor.expertDetailQuery(userId), interactor.userDeclareInfoVerify(userId),
                            interactor.loadUserInterest(userId),
                            (extendInfoModel, expertModel, declareModel, interestItemModels) -> {
                                // This changes resultModel's location in place, so the area codes
                                // are set before any subscriber sees the model.
                                bindUserLocationCode(resultModel.getLocation());
                                if (extendInfoModel != null) {
                                    // The introduction value is stored under whatever dataCode the
                                    // response carries.
                                    resultModel.getExtendInfo().put(extendInfoModel.dataCode, extendInfoModel.dataValue);
                                }
                                if (expertModel.isSuccess) {
                                    // The expert fields are stored as strings through
                                    // concatenation. For example, a groupId of 7 is stored as "7".
                                    resultModel.getExtendInfo().put("expertUserID", "" + expertModel.expertId);
                                    resultModel.getExtendInfo().put("userGroupID", "" + expertModel.groupId);
                                    resultModel.getExtendInfo().put("isGroupLeader", "" + expertModel.isGroupLeader);
                                }
                                resultModel.setProFarmer(declareModel.isSuccess);
                                resultModel.setHasSetUserInterest(Utility.listHasElement(interestItemModels));
                                return resultModel;
                            }).subscribe(userInfo -> {
                                // When the user id matches the presenter's current model and that
                                // model has a login phone, the existing phone replaces the one
                                // from the query.
                                if (userInfo.getUserId() == userInfoModel.getUserId() && !TextUtils.isEmpty(userInfoModel.getLoginPhone()))
                                    userInfo.setLoginPhone(userInfoModel.getLoginPhone());
                                // The order matters: the presenter's model is updated first, then
                                // the shared instance, and the cache and the view both receive the
                                // presenter's model.
                                userInfoModel.copyValue(userInfo);
                                UserInfoModel.shared().copyValue(userInfo);
                                UserInfoManager.cacheUserInfo(NormetixApp.getAppComponent().getApplication(), userInfoModel);
                                view.loadUserInfoSuccess(userInfoModel);
                            }, error -> {
                // extra queries failed: still keep the basic user info
                if (resultModel.getUserId() == userInfoModel.getUserId() && !TextUtils.isEmpty(userInfoModel.getLoginPhone()))
                    resultModel.setLoginPhone(userInfoModel.getLoginPhone());
                // This fallback repeats the success path with the unenriched resultModel, so the
                // zip failure is never shown as an error.
                userInfoModel.copyValue(resultModel);
                UserInfoModel.shared().copyValue(resultModel);
                UserInfoManager.cacheUserInfo(NormetixApp.getAppComponent().getApplication(),
                        userInfoModel);
                view.loadUserInfoSuccess(userInfoModel);
            });
                } else {
                    view.loadUserInfoFailed(new SimpleViewModel(false, "获取用户信息失败，暂不能更新用户资料，请稍后再试"));
                }
            }
        }, error -> {
            Timber.e(error);
            view.loadUserInfoFailed(new SimpleViewModel(false, "获取用户信息失败，暂不能更新用户资料，请稍后再试"));
        });
    }

    /**
     * Walks from province to city to county, looking up each level by name within its parent's id.
     * The walk stops at the first level that is not found, and the area codes below it stay
     * unchanged. For example, if the province matches but the city does not, only the province
     * code is filled in.
     */
    final void bindUserLocationCode(LocationModel location) {
        if (location == null) return;
        ProvinceModel province = LocationDBFactory.getProvinceByName(location.getProvince().areaName);
        if (province == null) return;
        location.getProvince().areaCode = province.realmGet$provinceCode();
        CityModel city = LocationDBFactory.getCityByProvinceIdAndCityName(province.realmGet$provinceId(), location.getCity().areaName);
        if (city == null) return;
        location.getCity().areaCode = city.realmGet$cityCode();
        CountyModel region = LocationDBFactory.getRegionByCityIdAndRegionName(city.realmGet$cityId(), location.getCounty().areaName);
        if (region == null) return;
        location.getCounty().areaCode = region.realmGet$countyCode();
    }

    public void declarePassportIdBind() {
        // The response is ignored, and failures are only logged.
        interactor.declarePassportIdBind(userInfoModel.getLoginPhone())
                .subscribe(simpleStatusHttpResultVoidModel -> {
                }, throwable -> {
                    Timber.e(throwable);
                });
    }

    public void eduUserSave() {
        interactor.eduUserSave(userInfoModel.getUserId())
                .subscribe(user -> view.eduUserSaveSuccess(), error -> Timber.e(error));
    }

    public void getUserRegInfo(String userId) {
        interactor.getUserRegInfo(userId).subscribe(simpleStatusHttpResultVoidModel -> {
                    // The flag is inverted, so an unsuccessful registration check tells the view
                    // to log out.
                    view.changeUserStatus(!simpleStatusHttpResultVoidModel.isSuccess);
                },
                error -> {
                    Timber.e(error);
                });
    }

    public void saveCommunityUser(int userId, String userIp){
    	 // The outcome is only logged, and nothing is reported to the view.
    	 interactor.userSave(userId, userIp).subscribe(new Consumer<SimpleViewModel>() {

             @Override
             public void accept(SimpleViewModel simpleViewModel) throws Exception {
                 Timber.i("---------------------sns.user.save： 保存成功");
             }
         }, new Consumer<Throwable>() {

             @Override
             public void accept(Throwable throwable) throws Exception {
                 Timber.e("---------------------error:" + throwable.getMessage());
             }
         });
    }

}
