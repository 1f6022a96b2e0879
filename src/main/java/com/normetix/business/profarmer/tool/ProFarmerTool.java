/*
 * Shows picker dialogs for profile fields and hands the user's choice back through a
 * ProFarmerToolCallBack. One shared instance keeps one SelectorDialog and one pending
 * DataReceiver. When a remote-data tab asks for items, its receiver is stored and the matching
 * presenter request starts. The ProFarmerToolView overrides then convert a result to ISelectAble
 * items and send it to the stored receiver, or send an empty list on failure. Multi-level pickers
 * forward the previousId that Selector supplies to load the next level, and two pickers use fixed
 * lists without the presenter.
 */
package com.normetix.business.profarmer.tool;

import android.app.Activity;

import com.normetix.base.application.NormetixApp;
import com.normetix.base.injection.BaseModule;
import com.normetix.base.model.UserInfoModel;
import com.normetix.business.profarmer.injection.DaggerProFarmerComponent;
import com.normetix.business.profarmer.injection.ProFarmerModule;
import com.normetix.business.profarmer.model.SimpleValueViewModel;
import com.normetix.business.profarmer.model.respModel.IndustryInfoRespModel;
import com.normetix.business.profarmer.model.respModel.IndustryTypeRespModel;
import com.normetix.business.profarmer.model.respModel.JobInfoRespModel;
import com.normetix.business.profarmer.model.respModel.JobTypeRespModel;
import com.normetix.business.profarmer.model.respModel.NGCityRespModel;
import com.normetix.business.profarmer.model.respModel.NGCountyRespModel;
import com.normetix.business.profarmer.model.respModel.NGProvinceRespModel;
import com.normetix.business.profarmer.presenter.ProFarmerToolPresenter;
import com.normetix.common.view.jdselector.DataProvider;
import com.normetix.common.view.jdselector.ISelectAble;
import com.normetix.common.view.jdselector.SelectedListener;
import com.normetix.common.view.jdselector.Selector;
import com.normetix.common.view.jdselector.SelectorDialog;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ProFarmerTool implements ProFarmerToolView {
    /**
     * Created lazily by getDefault and returned to every caller, so the dialog and receiver fields
     * below belong to one object for the whole process.
     */
    private static ProFarmerTool tool;

    /**
     * Filled by the constructor's inject call; each remote picker starts its load by calling one
     * of its get methods.
     */
    @Inject
    ProFarmerToolPresenter presenter;
    @Inject
    UserInfoModel userInfoModel;

    /**
     * Receiver of the tab whose data was most recently requested from the presenter, and the
     * target of every success and failure override. It starts null and is overwritten by the
     * remote providers, but it is not cleared when a dialog closes. A response that arrives late
     * is therefore still sent to the last stored receiver.
     */
    private DataProvider.DataReceiver receiver;
    /**
     * Dialog currently or most recently shown. Each picker dismisses it if still visible before
     * replacing it, so this tool has at most one picker on screen.
     */
    private SelectorDialog dialog;

    /**
     * Double-checked creation: the outer null test skips locking once the instance exists, and the
     * inner test under the class lock stops two threads that both saw null from building two
     * instances.
     */
    public static ProFarmerTool getDefault() {
        if (tool == null) {
            synchronized (ProFarmerTool.class) {
                if (tool == null) {
                    tool = new ProFarmerTool();
                }
            }
        }
        return tool;
    }

    private ProFarmerTool() {
        DaggerProFarmerComponent.builder().appComponent(NormetixApp.getAppComponent())
                .proFarmerModule(new ProFarmerModule(this))// 注入View
                .baseModule(new BaseModule(NormetixApp.getCurrentActivity(), null))// 注入activity信息
                .build().inject(this);// 获取presenter实例
    }

    /**
     * Two-level picker: tab 0 requests industry types and tab 1 requests industry entries for the
     * previousId given by Selector. The caller's industryUnit string becomes the dialog title.
     */
    public void showIndustyInfoList(Activity activity, String industryUnit, ProFarmerToolCallBack callBack) {
        // Closes a picker left open by an earlier call before the field is replaced, so the old
        // dialog is not left on screen with no reference to it.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }

        dialog = new SelectorDialog(activity);
        // The count 2 matches the tab positions 0 and 1 handled by the provider below.
        Selector selector = new Selector(activity, 2, industryUnit);

        selector.setDataProvider(new DataProvider() {
            @Override
            public void provideData(int currentTabPosition, int previousId,
                                    DataProvider.DataReceiver receiver) {
                switch (currentTabPosition) {
                    case 0:
                        // The receiver is stored before the request starts, so the success or
                        // failure override finds this tab's receiver even if it runs before the
                        // presenter call returns.
                        ProFarmerTool.this.receiver = receiver;
                        presenter.getIndustyTypeList();
                        break;
                    case 1:
                        ProFarmerTool.this.receiver = receiver;
                        // The id Selector passes for the earlier tab is forwarded unchanged to
                        // choose which list to load.
                        presenter.getIndustryInfoList(previousId);
                        break;
                }
            }
        });

        // On completion the callback gets the whole selection list first and then the dialog
        // closes. dismiss reads the dialog field at that moment, which holds this dialog unless
        // another picker has been opened since.
        selector.setSelectedListener(new SelectedListener() {
            @Override
            public void onAddressSelected(ArrayList<ISelectAble> selectItems) {
                callBack.onSelect(selectItems);
                dialog.dismiss();
            }
        });

        // init attaches the selector to the dialog before show displays it.
        dialog.init(activity, selector);

        dialog.show();
    }

    /**
     * Single-tab picker filled by presenter.getFarmerLevel, with the same create, provide, select
     * and show sequence as the industry picker.
     */
    public void showFarmerLevelSelector(Activity activity, ProFarmerToolCallBack callBack) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }

        dialog = new SelectorDialog(activity);
        Selector selector = new Selector(activity, 1, "示范性家庭农场等级");

        selector.setDataProvider(new DataProvider() {
            @Override
            public void provideData(int currentTabPosition, int previousId,
                                    DataProvider.DataReceiver receiver) {

                // Other tab positions are ignored, since the selector was built with one tab.
                if (currentTabPosition == 0) {
                    ProFarmerTool.this.receiver = receiver;
                    presenter.getFarmerLevel();
                }
            }
        });

        selector.setSelectedListener(new SelectedListener() {
            @Override
            public void onAddressSelected(ArrayList<ISelectAble> selectItems) {
                callBack.onSelect(selectItems);
                dialog.dismiss();
            }
        });

        dialog.init(activity, selector);

        dialog.show();
    }

    /**
     * Single-tab picker filled by presenter.getNationalCertificationGradeList, whose result is
     * sent on by getNationalCertificationGradeSuceess.
     */
    public void showNationalCertificationGradeList(Activity activity, ProFarmerToolCallBack callBack) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }

        dialog = new SelectorDialog(activity);
        Selector selector = new Selector(activity, 1, "国家职业资格证书等级");

        selector.setDataProvider(new DataProvider() {
            @Override
            public void provideData(int currentTabPosition, int previousId,
                                    DataProvider.DataReceiver receiver) {

                if (currentTabPosition == 0) {
                    ProFarmerTool.this.receiver = receiver;
                    presenter.getNationalCertificationGradeList();
                }
            }
        });

        selector.setSelectedListener(new SelectedListener() {
            @Override
            public void onAddressSelected(ArrayList<ISelectAble> selectItems) {
                callBack.onSelect(selectItems);
                dialog.dismiss();
            }
        });

        dialog.init(activity, selector);

        dialog.show();
    }


    /**
     * Single-tab picker filled by presenter.getNationalityList and delivered through
     * getNationalityListSuccess.
     */
    public void showNationalityList(Activity activity, ProFarmerToolCallBack callBack) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }

        dialog = new SelectorDialog(activity);
        Selector selector = new Selector(activity, 1, "民族");

        selector.setDataProvider(new DataProvider() {
            @Override
            public void provideData(int currentTabPosition, int previousId,
                                    DataProvider.DataReceiver receiver) {

                if (currentTabPosition == 0) {
                    ProFarmerTool.this.receiver = receiver;
                    presenter.getNationalityList();
                }
            }
        });

        selector.setSelectedListener(new SelectedListener() {
            @Override
            public void onAddressSelected(ArrayList<ISelectAble> selectItems) {
                callBack.onSelect(selectItems);
                dialog.dismiss();
            }
        });

        dialog.init(activity, selector);

        dialog.show();
    }

    /**
     * Single-tab picker filled by presenter.getPoliticalStatusList and delivered through
     * getPoliticalStatusSuccess.
     */
    public void showPoliticalStatusList(Activity activity, ProFarmerToolCallBack callBack) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }

        dialog = new SelectorDialog(activity);
        Selector selector = new Selector(activity, 1, "政治面貌");

        selector.setDataProvider(new DataProvider() {
            @Override
            public void provideData(int currentTabPosition, int previousId,
                                    DataProvider.DataReceiver receiver) {

                if (currentTabPosition == 0) {
                    ProFarmerTool.this.receiver = receiver;
                    presenter.getPoliticalStatusList();
                }
            }
        });

        selector.setSelectedListener(new SelectedListener() {
            @Override
            public void onAddressSelected(ArrayList<ISelectAble> selectItems) {
                callBack.onSelect(selectItems);
                dialog.dismiss();
            }
        });

        dialog.init(activity, selector);

        dialog.show();
    }

    /**
     * Three-level location picker: tab 0 requests provinces, tab 1 requests cities and tab 2
     * requests counties, each deeper tab keyed by the previousId from the tab before it. The
     * caller supplies the title.
     */
    public void showNGLocationList(Activity activity, String title, ProFarmerToolCallBack callBack) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }

        dialog = new SelectorDialog(activity);
        // The count 3 matches cases 0 to 2 in the switch below.
        Selector selector = new Selector(activity, 3, title);

        selector.setDataProvider(new DataProvider() {
            @Override
            public void provideData(int currentTabPosition, int previousId,
                                    DataProvider.DataReceiver receiver) {

                switch (currentTabPosition) {
                    case 0:
                        ProFarmerTool.this.receiver = receiver;
                        presenter.getNGProvinceList();
                        break;
                    case 1:
                        ProFarmerTool.this.receiver = receiver;
                        presenter.getNGCityList(previousId);
                        break;
                    // A position beyond 2 matches no case, so no request is made and receiver
                    // keeps its earlier value.
                    case 2:
                        ProFarmerTool.this.receiver = receiver;
                        presenter.getNGCountyList(previousId);
                        break;
                }
            }
        });

        selector.setSelectedListener(new SelectedListener() {
            @Override
            public void onAddressSelected(ArrayList<ISelectAble> selectItems) {
                callBack.onSelect(selectItems);
                dialog.dismiss();
            }
        });

        dialog.init(activity, selector);

        dialog.show();
    }

    /**
     * Single-tab education picker. The provider captures fromMemeberModule and forwards it to the
     * presenter each time tab 0 asks for data.
     */
    public void showEducationLevelList(Activity activity, boolean fromMemeberModule, ProFarmerToolCallBack callBack) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }

        dialog = new SelectorDialog(activity);
        Selector selector = new Selector(activity, 1, "文化程度");

        selector.setDataProvider(new DataProvider() {
            @Override
            public void provideData(int currentTabPosition, int previousId,
                                    DataProvider.DataReceiver receiver) {

                if (currentTabPosition == 0) {
                    ProFarmerTool.this.receiver = receiver;
                    presenter.getEducationLevelList(fromMemeberModule);
                }
            }
        });

        selector.setSelectedListener(new SelectedListener() {
            @Override
            public void onAddressSelected(ArrayList<ISelectAble> selectItems) {
                callBack.onSelect(selectItems);
                dialog.dismiss();
            }
        });

        dialog.init(activity, selector);

        dialog.show();
    }


    /**
     * Two-level job picker: tab 0 requests job types, and tab 1 requests job entries for the
     * previousId from tab 0.
     */
    public void showJobTypeList(Activity activity, ProFarmerToolCallBack callBack) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }

        dialog = new SelectorDialog(activity);
        Selector selector = new Selector(activity, 2, "从事工种");

        selector.setDataProvider(new DataProvider() {
            @Override
            public void provideData(int currentTabPosition, int previousId,
                                    DataProvider.DataReceiver receiver) {
                switch (currentTabPosition) {
                    case 0:
                        ProFarmerTool.this.receiver = receiver;
                        presenter.getJobTypeList();
                        break;
                    case 1:
                        ProFarmerTool.this.receiver = receiver;
                        presenter.getJobInfoList(previousId);
                        break;
                }
            }
        });

        selector.setSelectedListener(new SelectedListener() {
            @Override
            public void onAddressSelected(ArrayList<ISelectAble> selectItems) {
                callBack.onSelect(selectItems);
                dialog.dismiss();
            }
        });

        dialog.init(activity, selector);

        dialog.show();
    }

    /**
     * Two-level picker built like showJobTypeList but with the service requests. Its results
     * arrive as the same JobTypeRespModel and JobInfoRespModel types, so the same conversion
     * helpers serve both.
     */
    public void showServiceTypeList(Activity activity, ProFarmerToolCallBack callBack) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }

        dialog = new SelectorDialog(activity);
        Selector selector = new Selector(activity, 2, "从事工种");

        selector.setDataProvider(new DataProvider() {
            @Override
            public void provideData(int currentTabPosition, int previousId,
                                    DataProvider.DataReceiver receiver) {
                switch (currentTabPosition) {
                    case 0:
                        ProFarmerTool.this.receiver = receiver;
                        presenter.getServiceTypeList();
                        break;
                    case 1:
                        ProFarmerTool.this.receiver = receiver;
                        presenter.getServiceInfoList(previousId);
                        break;
                }
            }
        });

        selector.setSelectedListener(new SelectedListener() {
            @Override
            public void onAddressSelected(ArrayList<ISelectAble> selectItems) {
                callBack.onSelect(selectItems);
                dialog.dismiss();
            }
        });

        dialog.init(activity, selector);

        dialog.show();
    }

    /**
     * Single-tab picker filled by presenter.getCompanyList, whose answer arrives through the
     * getCompanyList(List) override.
     */
    public void  showCompanyList(Activity activity, ProFarmerToolCallBack callBack) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }

        dialog = new SelectorDialog(activity);
        Selector selector = new Selector(activity, 1, "单位类别");

        selector.setDataProvider(new DataProvider() {
            @Override
            public void provideData(int currentTabPosition, int previousId,
                                    DataProvider.DataReceiver receiver) {
                if (currentTabPosition ==0) {
                    ProFarmerTool.this.receiver = receiver;
                    presenter.getCompanyList();
                }
            }
        });

        selector.setSelectedListener(new SelectedListener() {
            @Override
            public void onAddressSelected(ArrayList<ISelectAble> selectItems) {
                callBack.onSelect(selectItems);
                dialog.dismiss();
            }
        });

        dialog.init(activity, selector);

        dialog.show();
    }

    /**
     * The provider captures companyType and forwards it to getPersonCategory, so the list loaded
     * depends on the value given when the picker opened.
     */
    public void showPersonCategoryList(Activity activity, int companyType, ProFarmerToolCallBack callBack) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }

        dialog = new SelectorDialog(activity);
        Selector selector = new Selector(activity, 1, "人员类别");

        selector.setDataProvider(new DataProvider() {
            @Override
            public void provideData(int currentTabPosition, int previousId,
                                    DataProvider.DataReceiver receiver) {
                if (currentTabPosition ==0) {
                    ProFarmerTool.this.receiver = receiver;
                    presenter.getPersonCategory(companyType);
                }
            }
        });

        selector.setSelectedListener(new SelectedListener() {
            @Override
            public void onAddressSelected(ArrayList<ISelectAble> selectItems) {
                callBack.onSelect(selectItems);
                dialog.dismiss();
            }
        });

        dialog.init(activity, selector);

        dialog.show();
    }


    /**
     * Single-tab picker filled by presenter.getServiceTargetList and delivered through
     * getServiceTargetListSuccess.
     */
    public void showServiceTargetList(Activity activity, ProFarmerToolCallBack callBack) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }

        dialog = new SelectorDialog(activity);
        Selector selector = new Selector(activity, 1, "服务对象");

        selector.setDataProvider(new DataProvider() {
            @Override
            public void provideData(int currentTabPosition, int previousId,
                                    DataProvider.DataReceiver receiver) {
                if (currentTabPosition ==0) {
                    ProFarmerTool.this.receiver = receiver;
                    presenter.getServiceTargetList();
                }
            }
        });

        selector.setSelectedListener(new SelectedListener() {
            @Override
            public void onAddressSelected(ArrayList<ISelectAble> selectItems) {
                callBack.onSelect(selectItems);
                dialog.dismiss();
            }
        });

        dialog.init(activity, selector);

        dialog.show();
    }

    /**
     * Picker for a list already in memory. Tab 0 receives the items directly, with no presenter
     * request and no change to the receiver field, so presenter callbacks do not reach this
     * dialog.
     */
    private void showLocalDataSelector(Activity activity, final List<ISelectAble> items, String title,
                                       ProFarmerToolCallBack callBack) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }

        dialog = new SelectorDialog(activity);
        Selector selector = new Selector(activity, 1, title);

        selector.setDataProvider(new DataProvider() {
            @Override
            public void provideData(int currentTabPosition, int previousId,
                                    DataProvider.DataReceiver receiver) {

                if (currentTabPosition == 0) {
                    // The same list instance is sent on every request for tab 0.
                    receiver.send(items);
                }
            }
        });

        selector.setSelectedListener(new SelectedListener() {
            @Override
            public void onAddressSelected(ArrayList<ISelectAble> selectItems) {
                callBack.onSelect(selectItems);
                dialog.dismiss();
            }
        });

        dialog.init(activity, selector);

        dialog.show();
    }

    /**
     * Builds a fresh two-entry list on each call and shows it through showLocalDataSelector.
     */
    public void showSexSelector(Activity activity, ProFarmerToolCallBack callBack) {
        List<ISelectAble> list = new ArrayList<>();
        // The int argument runs 0, 1 and the string argument runs "1", "2", so the two differ by
        // one in each entry.
        list.add(new SimpleValueViewModel(0, "1", "男"));
        list.add(new SimpleValueViewModel(1, "2", "女"));
        showLocalDataSelector(activity, list, "性别", callBack);
    }

    /**
     * Three fixed entries in the same shape as showSexSelector: int arguments 0 to 2 with string
     * values "1" to "3".
     */
    public void showIndustryUnitSelector(Activity activity, ProFarmerToolCallBack callBack) {
        List<ISelectAble> list = new ArrayList<>();
        list.add(new SimpleValueViewModel(0, "1", "亩"));
        list.add(new SimpleValueViewModel(1, "2", "只/羽/头"));
        list.add(new SimpleValueViewModel(2, "3", "公顷"));
        showLocalDataSelector(activity, list, "单位", callBack);
    }

    /**
     * Failures are not passed to the callback. The waiting tab receives an empty list.
     */
    @Override
    public void getDataFailure(String errorMessage) {
        // The null check covers a failure reported before any remote tab has stored a receiver.
        if (receiver != null) {
            receiver.send(new ArrayList<ISelectAble>());
        }
    }

    @Override
    public void getIndustryTypeSuccess(List<IndustryTypeRespModel.IndustryTypeModel> data) {
        // Success overrides follow one pattern: convert the typed result to ISelectAble items and
        // send it to the stored receiver. With no receiver stored, the result is dropped.
        if (receiver != null) {
            receiver.send(getSelectableIndustyType(data));
        }
    }

    @Override
    public void getIndustryInfoSuccess(List<IndustryInfoRespModel.IndustryInfoBo> data) {
        // Answers tab 1 of showIndustyInfoList and goes to whichever receiver was stored last.
        if (receiver != null) {
            receiver.send(getSelectableIndustryInfo(data));
        }
    }

    @Override
    public void getFarmerLevelSuceess(List<SimpleValueViewModel> data) {
        if (receiver != null) {
            receiver.send(getSelectableSimpleValueModel(data));
        }
    }


    @Override
    public void getNationalCertificationGradeSuceess(List<SimpleValueViewModel> data) {
        if (receiver != null) {
            receiver.send(getSelectableSimpleValueModel(data));
        }
    }

    @Override
    public void getNationalityListSuccess(List<SimpleValueViewModel> data) {
        if (receiver != null) {
            receiver.send(getSelectableSimpleValueModel(data));
        }
    }

    @Override
    public void getPoliticalStatusSuccess(List<SimpleValueViewModel> data) {
        if (receiver != null) {
            receiver.send(getSelectableSimpleValueModel(data));
        }
    }

    @Override
    public void getNGProvicenListSuccess(List<NGProvinceRespModel.NGProvinceModel> data) {
        // Answers tab 0 of showNGLocationList; the receiver is the one stored by case 0 unless a
        // later tab request has replaced it.
        if (receiver != null) {
            receiver.send(getSelectableNGProvinceModel(data));
        }
    }

    @Override
    public void getNGCityListSuccess(List<NGCityRespModel.NGCityModel> data) {
        if (receiver != null) {
            receiver.send(getSelectabelNGCityModel(data));
        }
    }

    @Override
    public void getNGCountyListSuccess(List<NGCountyRespModel.NGCountyModel> data) {
        if (receiver != null) {
            receiver.send(getSelectabelNGCountyModel(data));
        }
    }

    @Override
    public void getEducationLevelSueess(List<SimpleValueViewModel> data) {
        if (receiver != null) {
            receiver.send(getSelectableSimpleValueModel(data));
        }
    }


    @Override
    public void getJobTypeListSuccess(List<JobTypeRespModel.JobTypeViewModel> data) {
        // Job types and service types share getSelectableServiceType because both arrive as
        // JobTypeViewModel lists.
        if (receiver != null) {
            receiver.send(getSelectableServiceType(data));
        }
    }

    @Override
    public void getJobInfoListSuccess(List<JobInfoRespModel.JobInfoViewModel> data) {
        if (receiver != null) {
            receiver.send(getSelectableServiceInfo(data));
        }
    }

    @Override
    public void getServiceTypeListSuccess(List<JobTypeRespModel.JobTypeViewModel> data) {
        if (receiver != null) {
            receiver.send(getSelectableServiceType(data));
        }
    }

    @Override
    public void getServiceInfoListSuccess(List<JobInfoRespModel.JobInfoViewModel> data) {
        if (receiver != null) {
            receiver.send(getSelectableServiceInfo(data));
        }
    }

    /**
     * Returns nothing; like the success overrides, it sends the converted list to the stored
     * receiver.
     */
    @Override
    public void getCompanyList( List<SimpleValueViewModel> data) {
        if (receiver != null) {
            receiver.send(getSelectableSimpleValueModel(data));
        }
    }

    @Override
    public void getPersonCategoryList(List<SimpleValueViewModel> data) {
        if (receiver != null) {
            receiver.send(getSelectableSimpleValueModel(data));
        }
    }

    @Override
    public void getServiceTargetListSuccess(List<SimpleValueViewModel> data) {
        if (receiver != null) {
            receiver.send(getSelectableSimpleValueModel(data));
        }
    }

    /**
     * Copies each item into a new List<ISelectAble>. Java generics are invariant, so a List of
     * IndustryTypeModel cannot be passed where List<ISelectAble> is expected, even though each
     * element implements ISelectAble.
     */
    private List<ISelectAble> getSelectableIndustyType( List<IndustryTypeRespModel.IndustryTypeModel> data) {
        List<ISelectAble> list = new ArrayList<>();
        // A null data list throws NullPointerException in this loop; an empty one yields an empty
        // list.
        for (IndustryTypeRespModel.IndustryTypeModel item : data) {
            list.add(item);
        }
        return list;
    }

    private List<ISelectAble> getSelectableIndustryInfo( List<IndustryInfoRespModel.IndustryInfoBo> data) {
        List<ISelectAble> list = new ArrayList<>();
        for (IndustryInfoRespModel.IndustryInfoBo item : data) {
            list.add(item);
        }
        return list;
    }

    /**
     * Used by eight overrides: farmer level, certificate grade, nationality, political status,
     * education, company, person category and service target.
     */
    private List<ISelectAble> getSelectableSimpleValueModel(List<SimpleValueViewModel> data) {
        List<ISelectAble> list = new ArrayList<>();
        for (SimpleValueViewModel item : data) {
            list.add(item);
        }
        return list;
    }

    private List<ISelectAble> getSelectableNGProvinceModel(List<NGProvinceRespModel.NGProvinceModel> data) {
        List<ISelectAble> list = new ArrayList<>();
        // Element order is kept, so the selector shows provinces in the order the presenter
        // returned them.
        for (NGProvinceRespModel.NGProvinceModel item : data) {
            list.add(item);
        }
        return list;
    }

    private List<ISelectAble> getSelectabelNGCityModel(List<NGCityRespModel.NGCityModel> data) {
        List<ISelectAble> list = new ArrayList<>();
        for (NGCityRespModel.NGCityModel item : data) {
            list.add(item);
        }
        return list;
    }

    private List<ISelectAble> getSelectabelNGCountyModel(List<NGCountyRespModel.NGCountyModel> data) {
        List<ISelectAble> list = new ArrayList<>();
        for (NGCountyRespModel.NGCountyModel item : data) {
            list.add(item);
        }
        return list;
    }

    /**
     * Used for both job info and service info results.
     */
    private List<ISelectAble> getSelectableServiceInfo( List<JobInfoRespModel.JobInfoViewModel> data) {
        List<ISelectAble> list = new ArrayList<>();
        for (JobInfoRespModel.JobInfoViewModel item : data) {
            list.add(item);
        }
        return list;
    }

    private List<ISelectAble> getSelectableServiceType( List<JobTypeRespModel.JobTypeViewModel> data) {
        List<ISelectAble> list = new ArrayList<>();
        for (JobTypeRespModel.JobTypeViewModel item : data) {
            list.add(item);
        }
        return list;
    }
}
