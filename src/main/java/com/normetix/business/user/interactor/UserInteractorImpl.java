/*
 * Turns each UserInteractor operation into a remote call through the injected UserService and
 * converts the raw response model into the view model the interface promises. Every method follows
 * one path: build the request path with ServerUrlUtil.getUri, put any parameters in a HashMap,
 * call the service, convert the response inside an RxJava map operator, run the call on the io
 * scheduler and deliver results on the Android main thread. The only state is the service
 * reference passed to the constructor, and nothing is cached between calls. Most methods judge
 * success by a response code of 1 or by non-null content and report it through a flag on the
 * returned model.
 */
package com.normetix.business.user.interactor;

import com.normetix.api.ServerUrlUtil;
import com.normetix.api.service.UserService;
import com.normetix.base.model.BaseRespModel;
import com.normetix.base.model.LocationModel;
import com.normetix.base.model.SimpleViewModel;
import com.normetix.base.model.UserInfoModel;
import com.normetix.business.cloudservice.tool.ServiceMessageTool;
import com.normetix.business.community.model.HotInfomationBannaerItemViewModel;
import com.normetix.business.course.model.UserInterestRespModel;
import com.normetix.business.user.model.ExpertInfoModel;
import com.normetix.business.user.model.UserExtendInfoViewModel;
import com.normetix.business.user.model.response.DiscoveryMenuRespModel;
import com.normetix.business.user.model.response.ExpertInfoRespModel;
import com.normetix.business.user.model.response.UserInfoQueryVer2ResponseModel;
import com.normetix.business.user.model.response.UserRegQueryRespModel;
import com.normetix.common.utils.Utility;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class UserInteractorImpl implements UserInteractor {

    /**
     * Set once by the constructor and used by every method; no method here reassigns it.
     */
    private UserService userService;


    public UserInteractorImpl(UserService userService) {
        this.userService = userService;
    }

    @Override
    public Observable<UserExtendInfoViewModel> userExtendInfoQuery(int userId, String dataCode) {
        // The server reads both values from this map by the keys userId and dataCode.
        HashMap<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        map.put("dataCode", dataCode);
        // This call uses the two-argument getUri form with no HTTP method, unlike most of the
        // other calls in this class.
        return userService.userExtendInfoQuery(ServerUrlUtil.getUri("user2.data.query", "1.1"), map)
                .map(model->{
                    UserExtendInfoViewModel userExtendInfoViewModel = new UserExtendInfoViewModel();
                    // Success here rests only on content being present, not on a response code;
                    // without content the model's id and data fields keep their defaults.
                    if(model.getContent() != null){
                        userExtendInfoViewModel.successGetInfo = true;
                        userExtendInfoViewModel.userID = model.getContent().getUserId();
                        userExtendInfoViewModel.dataCode = model.getContent().getDataCode();
                        userExtendInfoViewModel.dataValue = model.getContent().getDataValue();
                    }else{
                        userExtendInfoViewModel.successGetInfo = false;
                    }
                    return userExtendInfoViewModel;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<ExpertInfoModel> expertDetailQuery(int userId) {
        return userService.getExpertInfo(ServerUrlUtil.getUri("expert.expertInfo.view", "GET", "1.1"), userId)
                .map(new Function<ExpertInfoRespModel, ExpertInfoModel>() {
                    @Override
                    public ExpertInfoModel apply(ExpertInfoRespModel expertRespModel) throws Exception {
                        ExpertInfoModel expertInfoModel = new ExpertInfoModel();
                        // A code of 1 is treated as success; any other code leaves expertId,
                        // groupId and isGroupLeader at their defaults, with only the flag set
                        // false.
                        if (expertRespModel.getCode() == 1) {
                            expertInfoModel.isSuccess = true;
                            expertInfoModel.expertId = expertRespModel.content.expertId;
                            expertInfoModel.groupId = expertRespModel.content.groupId;
                            expertInfoModel.isGroupLeader = expertRespModel.content.isGroupLeader;
                        } else {
                            expertInfoModel.isSuccess = false;
                        }
                        return expertInfoModel;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<SimpleViewModel> userDeclareInfoVerify(int userId) {
        // observeOn appears before subscribeOn in this chain; the position of subscribeOn does not
        // matter for the upstream subscription, so the service call and the map still run on the
        // io scheduler and results still arrive on the main thread, as in the other methods.
        return userService.userDeclareInfoVerify(ServerUrlUtil.getUri("declare.admin.declareInfo.approval.verify", "GET", "1.1"), userId)
                .map(new Function<BaseRespModel, SimpleViewModel>() {
                    @Override
                    public SimpleViewModel apply(BaseRespModel respModel) throws Exception {
                        SimpleViewModel simpleViewModel = new SimpleViewModel();
                        // The message is copied whether or not the code is 1, so the server's own
                        // text reaches the caller on failure too.
                        simpleViewModel.isSuccess = respModel.getCode() == 1;
                        simpleViewModel.message = respModel.getMessage();
                        return simpleViewModel;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<List<String>> loadUserInterest(int userId) {
        return userService.getUserInterest(ServerUrlUtil.getUri("edu.user.interest.get", "GET", "1.1"), userId)
                .map(new Function<UserInterestRespModel, List<String>>() {
                    @Override
                    public List<String> apply(UserInterestRespModel respModel) throws Exception {
                        // Starting with an empty list means a null response or missing data yields
                        // an empty list instead of null.
                        List<String> interestList = new ArrayList<>();
                        if (respModel != null && respModel.getData() != null) {
                            interestList = respModel.getData().getInterest();
                        }
                        return interestList;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<SimpleViewModel> declarePassportIdBind(String passportId) {
        return userService.declarePassportIdBind(ServerUrlUtil.getUri("declare.passportId.bind", "POST", "1.1"), passportId)
                .map(respModel -> {
                    SimpleViewModel simpleViewModel = new SimpleViewModel();
                    // Same rule as userDeclareInfoVerify: code 1 means success and the server
                    // message is passed through either way.
                    simpleViewModel.isSuccess = respModel.getCode() == 1;
                    simpleViewModel.message = respModel.getMessage();
                    return simpleViewModel;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<SimpleViewModel> eduUserSave(int userId) {
        // Values are typed Integer here, so only the numeric id can be sent.
        HashMap<String, Integer> params = new HashMap<>();
        params.put("userId", userId);
        return userService.eduUserSave(ServerUrlUtil.getUri("edu.user.save", "POST", "1.1"), params)
                .map(new Function<BaseRespModel, SimpleViewModel>() {
                    @Override
                    public SimpleViewModel apply(BaseRespModel baseRespModel) throws Exception {
                        // The response is not inspected, so the emitted model always carries
                        // default field values whatever code the server returns.
                        return new SimpleViewModel();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<SimpleViewModel> getUserRegInfo(String userPhone) {
        HashMap<String, Object> params = new HashMap<>();
        // The phone value passed in is sent under the userId key.
        params.put("userId", userPhone);
        return userService.getUserRegInfo(ServerUrlUtil.getUri("user2.reg.query", "POST", "1.1"), params)
                .map(new Function<UserRegQueryRespModel, SimpleViewModel>() {
                    @Override
                    public SimpleViewModel apply(UserRegQueryRespModel respModel) throws Exception {
                        SimpleViewModel model = new SimpleViewModel();
                        // Success comes from the status inside content, not from the response
                        // code; a status of 1 gives true. When the response or its content is
                        // null, the model keeps its defaults and no message is set.
                        if (respModel != null && respModel.getContent() != null) {
                            model.isSuccess = respModel.getContent().getStatus() == 1;
                            model.message = respModel.getMessage();
                        }
                        return model;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<List<HotInfomationBannaerItemViewModel>> loadDiscoveryMenuList(HashMap<String, Object> params) {
        return userService.loadDiscoveryMenuList(ServerUrlUtil.getUri("bison.discoveryMenu.list", "POST", "1.1"), params)
                .map(new Function<DiscoveryMenuRespModel, List<HotInfomationBannaerItemViewModel>>() {
                    @Override
                    public List<HotInfomationBannaerItemViewModel> apply(DiscoveryMenuRespModel respModel) throws Exception {
                        List<HotInfomationBannaerItemViewModel> list = new ArrayList<>();
                        // A null response or empty content yields an empty list rather than null.
                        if (respModel != null && Utility.listHasElement(respModel.getContent())) {
                            // Items are translated one by one in the server's order, so the list
                            // keeps that order.
                            for (DiscoveryMenuRespModel.DiscoveryItem item : respModel.getContent()) {
                                list.add(translateBannerTarget(item));
                            }
                        }

                        return list;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());

    }

    // Maps the menu item type code to a navigation target; type 6 carries a web address in value.
    private HotInfomationBannaerItemViewModel translateBannerTarget(DiscoveryMenuRespModel.DiscoveryItem item) {
        // Name and image are copied for every item, whatever its type.
        HotInfomationBannaerItemViewModel viewModel = new HotInfomationBannaerItemViewModel();
        viewModel.menuName = item.getMenuName();
        viewModel.imageURL = item.getImageUrl();
        // For example, type 2 with sourceId 15 gives target "course" and targetId 15, while type 6
        // fills value and leaves targetId untouched; any type outside 1 to 6 falls to default and
        // keeps only name and image.
        switch (item.getType()) {
            case 1:
                viewModel.target ="sns_thread";
                viewModel.targetId = item.getSourceId();
                break;
            case 2:
                viewModel.target ="course";
                viewModel.targetId = item.getSourceId();
                break;
            case 3:
                viewModel.target ="company_region";
                viewModel.targetId = item.getSourceId();
                break;
            case 4:
                viewModel.target ="sns_thread_list";
                viewModel.targetId = item.getSourceId();
                break;
            case 5:
                viewModel.target ="course_list";
                viewModel.targetId = item.getSourceId();
                break;
            case 6:
                viewModel.target ="webview";
                viewModel.value = item.getSourceId();
                break;
            default:
                break;

        }

        return viewModel;
    }

    @Override
    public Observable<UserInfoModel> userInfoQueryForApi(String userLoginPhone, String userFrom, String userNickame) {

        // The caller's userFrom is sent as sourceFrom and userNickame as userNickName.
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("userLoginPhone", userLoginPhone);
        hashMap.put("sourceFrom", userFrom);
        hashMap.put("userNickName", userNickame);

        // Like userExtendInfoQuery, this uses the two-argument getUri form without an HTTP method.
        return userService.userInfoQueryForApi(ServerUrlUtil.getUri("buffalo.user.by.register", "1.1"), hashMap)
                .map(model->{
                    UserInfoQueryVer2ResponseModel.UserInfoQueryVer2Content userInfoContent = model.getContent();
                    // Without content no UserInfoModel is built, and the lambda returns at this
                    // point.
                    if(userInfoContent == null){
                        return null;
                    }

                    // A fresh model is filled field by field from the response content; nothing is
                    // merged with an existing user record.
                    UserInfoModel result = UserInfoModel.newInstance();
                    result.setLoginPhone(userInfoContent.getUserMobile());
                    result.setUserId(userInfoContent.getUserId());
                    result.setUserName(userInfoContent.getUserName());
                    result.setNickName(userInfoContent.getUserNickName());

                    // Only the place names come from the response: each AreaItem gets 0 and empty
                    // strings in its other slots, and the response's region is stored as the
                    // county level.
                    LocationModel locationModel = new LocationModel();
                    locationModel.setCountry(new LocationModel.AreaItem(0,"",userInfoContent.getCountry(),""));
                    locationModel.setProvince(new LocationModel.AreaItem(0,"",userInfoContent.getProvince(),""));
                    locationModel.setCity(new LocationModel.AreaItem(0,"",userInfoContent.getCity(),""));
                    locationModel.setCounty(new LocationModel.AreaItem(0,"",userInfoContent.getRegion(),""));
                    result.setLocation(locationModel);

                    // The remaining profile fields, identity type and number included, are copied
                    // unchanged with no checks.
                    result.setGender(userInfoContent.getUserGender());
                    result.setBirthday(userInfoContent.getUserBirthday());
                    result.setAvatarUrl(userInfoContent.getUserAvatar());
                    result.setEmail(userInfoContent.getUserEmail());
                    result.setAddress(userInfoContent.getAddress());

                    result.setZipCode(userInfoContent.getZipCode());
                    result.setUserPhone(userInfoContent.getUserPhone());
                    result.setIdentityType(userInfoContent.getIdentityType());
                    result.setIdentityNumber(userInfoContent.getIdentityNumber());


                    return result;
                })

                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<SimpleViewModel> userSave(int userId, String ip) {
        // A raw HashMap lets an int id and a String address share one map.
        HashMap params = new HashMap();
        params.put("userId", userId);
        params.put("ipAddress", ip);

        // Another call that builds its path with the two-argument getUri form.
        return userService.userSave(ServerUrlUtil.getUri("sns.user.save", "1.1"), params)
                .map(new Function<BaseRespModel, SimpleViewModel>() {
                    @Override
                    public SimpleViewModel apply(BaseRespModel baseRespModel) throws Exception {
                        SimpleViewModel viewModel = new SimpleViewModel();
                        // Only code 1 counts as success, and then message stays unset.
                        viewModel.isSuccess = baseRespModel.getCode() == 1;
                        if(!viewModel.isSuccess) {
                            // On failure the message is looked up from the code through
                            // ServiceMessageTool rather than taken from the response's own
                            // message, unlike userDeclareInfoVerify and declarePassportIdBind.
                            viewModel.message = ServiceMessageTool.getDefault().getServiceMsg(baseRespModel.getCode());
                        }
                        return viewModel;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }
}
