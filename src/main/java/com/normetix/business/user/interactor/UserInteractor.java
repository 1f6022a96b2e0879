/*
 * Declares the user-related remote operations of the user module, each returning an RxJava
 * Observable of a view model, string list or user model so callers subscribe rather than block;
 * UserInteractorImpl below supplies the behaviour by calling a UserService.
 */
package com.normetix.business.user.interactor;

import com.normetix.base.interactor.BaseInteractor;
import com.normetix.base.model.SimpleViewModel;
import com.normetix.base.model.UserInfoModel;
import com.normetix.business.community.model.HotInfomationBannaerItemViewModel;
import com.normetix.business.user.model.ExpertInfoModel;
import com.normetix.business.user.model.UserExtendInfoViewModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

public interface UserInteractor extends BaseInteractor {

    Observable<ExpertInfoModel> expertDetailQuery(int userId);

    Observable<SimpleViewModel> userDeclareInfoVerify(int userId);

    Observable<List<String>> loadUserInterest(int userId);

    Observable<SimpleViewModel> declarePassportIdBind(String passportId);

    Observable<SimpleViewModel> eduUserSave(int userId);

    /**
     * UserInteractorImpl names this parameter userPhone and sends it under the userId key.
     */
    Observable<SimpleViewModel> getUserRegInfo(String userId);

    Observable<List<HotInfomationBannaerItemViewModel>> loadDiscoveryMenuList(HashMap<String, Object> params);

    /**
     * The three strings become the request fields userLoginPhone, sourceFrom and userNickName in
     * the implementation.
     */
    Observable<UserInfoModel> userInfoQueryForApi(String userLoginPhone, String userFrom, String userNickame);

    Observable<SimpleViewModel> userSave(int userId, String ip);

    Observable<UserExtendInfoViewModel> userExtendInfoQuery(int userId, String dataCode);
}
