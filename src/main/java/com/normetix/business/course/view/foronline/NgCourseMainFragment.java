/*
 * Builds a course home screen: a RecyclerView whose adapter holds a header with live-course and
 * training-class cards, a body of recommended courses followed by interest courses, and a footer
 * that opens category selection. onCreateViewInner wires the list and action bar, registers with
 * RxBus and starts a refresh. The refresh asks the presenter for the live course, recommendations,
 * class info, interest lessons and categories, and the results return through the NgCourseMainView
 * callbacks. RxBus events for category, location, login, user-info and save changes clear the
 * adapter and request data again.
 */
package com.normetix.business.course.view.foronline;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.normetix.annotation.aspect.CheckLogin;
import com.normetix.annotation.aspect.InjectComponent;
import com.normetix.apt.LPRouter;
import com.normetix.base.model.LocationModel;
import com.normetix.base.model.LoginEvent;
import com.normetix.base.model.UserInfoModel;
import com.normetix.base.view.BaseFragment;
import com.normetix.business.course.model.CourseCategoryChangeRxBusModel;
import com.normetix.business.course.model.viewmodel.CourseCategoryViewModel;
import com.normetix.business.course.model.viewmodel.CourseDetailInfoViewModel;
import com.normetix.business.course.model.viewmodel.IRecommendCourse;
import com.normetix.business.course.model.viewmodel.NgCourseMainViewModel;
import com.normetix.business.course.model.viewmodel.NgLiveCourseViewModel;
import com.normetix.business.course.presenter.NgCourseMainPresenter;
import com.normetix.business.course.view.adapter.NgCourseMainAdapter;
import com.normetix.business.trainclass.model.viewmodel.MyNGClassTrainingSimpleViewModel;
import com.normetix.common.R;
import com.normetix.common.RxBus;
import com.normetix.common.databinding.FragmentNgCourseMainBinding;
import com.normetix.common.utils.ImageUtil;
import com.normetix.common.utils.ListUtil;
import com.normetix.common.utils.TimeFormatUtil;
import com.normetix.common.utils.Utility;
import com.normetix.common.utils.ValueUtil;
import com.normetix.common.view.NormetixItemDecoration;
import com.normetix.common.view.RoundImageView;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Subscriber methods run only between RxBus registration in onCreateViewInner and unregistration
 * in onDestroyView.
 */
public class NgCourseMainFragment extends BaseFragment<FragmentNgCourseMainBinding> implements SwipeRefreshLayout.OnRefreshListener, NgCourseMainView {


    /**
     * 是否已弹出过分类选择页，弹出过就不再显示
     */
    private boolean hasShowCategoryPage = false;
    /**
     * 用户信息保存成功后，改为按用户Id查询分类
     */
    private boolean isUserSaveSuccess = false;
    /**
     * 课程推荐列表头部
     */
    private View headerView;
    /**
     * 课程推荐列表尾部
     */
    private View footerView;
    /**
     * 课程推荐列表适配器
     */
    private NgCourseMainAdapter adapter;
    /**
     * 整个主页面的ViewModel
     */
    private NgCourseMainViewModel mainViewModel;
    /**
     * 用户兴趣课程列表
     */
    private List<IRecommendCourse> userInterestCourseList = new ArrayList<>();
    /**
     * Recommended courses; changeCourseAdapterData always places these before the interest
     * courses.
     */
    private List<IRecommendCourse> recommendCourseList = new ArrayList<>();

    /**
     * 所有的分类列表
     */
    private List<CourseCategoryViewModel> allCategoryModels;
    /**
     * 已选择的分类Id
     */
    private List<String> selectedCategoryIds;
    /**
     * Read only in onCreateViewInner, so it must be set before the view is created; true shows the
     * choose-course entry and hides the back button.
     */
    public boolean showInMainTab;
    private boolean isShowingNotication = false;

    /**
     * Header widgets bound in initHeaderAndFooterView; they stay null until the view has been
     * created.
     */
    private RelativeLayout llayoutClass;
    private LinearLayout llayoutLiveCourse;
    private TextView txtLiveTitle;
    private TextView txtLiveTime;
    private TextView txtLiveGuest;
    private TextView txtClassTitle;
    private TextView txtUserProfarmerDuration;
    private TextView txtUserProfarmerType;
    private RoundImageView imageClass;
    private ImageView imageLiveStatus;

    /**
     * Filled by NgCourseMainFragment_MembersInjector; onRefresh and most callbacks dereference
     * both fields.
     */
    @Inject
    UserInfoModel userInfoModel;
    @Inject
    NgCourseMainPresenter presenter;


    /**
     * Creating the view model here keeps mainViewModel non-null, so the live-card click listener
     * only has to check liveCourseModel.
     */
    public NgCourseMainFragment() {
        mainViewModel = new NgCourseMainViewModel();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_ng_course_main;
    }

    @Override
    @InjectComponent("CourseComponent")
    protected void onCreateViewInner(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registration precedes onRefresh, so bus events can arrive while the first requests are
        // still pending.
        RxBus.getDefault().register(this);
        // The adapter must exist before initHeaderAndFooterView, which attaches the header and
        // footer to it.
        adapter = new NgCourseMainAdapter(new ArrayList<>());
        viewBinding.recyclerViewCourseMain.setAdapter(adapter);
        viewBinding.recyclerViewCourseMain.setLayoutManager(new LinearLayoutManager(getActivity()));
        viewBinding.swipeLayout.setOnRefreshListener(this);
        viewBinding.swipeLayout.setColorSchemeColors(getResources().getColor(R.color.normetix_colorPrimary));
        viewBinding.recyclerViewCourseMain.addItemDecoration(new NormetixItemDecoration.Builder()
                .setContext(getContext())
                .setOrientation(LinearLayoutManager.VERTICAL)
                .setColor(getResources().getColor(R.color.normetix_bg_window))
                .setDeviderSpace(ValueUtil.dp2px(getContext(), 8))
                .build());

        initHeaderAndFooterView();
        viewBinding.actionBar.llayoutChooseCourse.setOnClickListener(v -> {
            toUpdateUserInterest();
        });
        viewBinding.actionBar.imgBack.setOnClickListener(v -> {
            viewFinish();
        });
        viewBinding.actionBar.llayoutSearch.setOnClickListener(v -> {
            LPRouter.go(getActivity(), "ng_course_search");
        });
        viewBinding.actionBar.llayoutChooseCourse.setVisibility(showInMainTab ? View.VISIBLE : View.GONE);
        viewBinding.actionBar.imgBack.setVisibility(showInMainTab ? View.GONE : View.VISIBLE);
        // The indicator is switched on by hand because onRefresh is called directly rather than by
        // a swipe; the view callbacks switch it off.
        viewBinding.swipeLayout.setRefreshing(true);
        onRefresh();
    }



    private void initHeaderAndFooterView() {
        headerView = LayoutInflater.from(getActivity()).inflate(R.layout.view_ng_course_header, null);
        llayoutClass = headerView.findViewById(R.id.llayout_class);
        llayoutLiveCourse = headerView.findViewById(R.id.llayout_live_course);
        txtLiveTitle = headerView.findViewById(R.id.txt_live_title);
        txtLiveTime = headerView.findViewById(R.id.txt_live_time);
        txtLiveGuest = headerView.findViewById(R.id.txt_live_guest);
        txtClassTitle = headerView.findViewById(R.id.txt_class_title);
        txtUserProfarmerDuration = headerView.findViewById(R.id.txt_user_profarmer_duration);
        txtUserProfarmerType = headerView.findViewById(R.id.txt_user_profarmer_type);
        imageClass = headerView.findViewById(R.id.image_class);
        imageLiveStatus = headerView.findViewById(R.id.image_live_status);




        // Clicks are ignored until a live course has loaded. The teacher name is copied from the
        // guest label, so it carries the label text exactly as displayed.
        llayoutLiveCourse.setOnClickListener(v -> {
            if (mainViewModel.liveCourseModel == null) {
                return;
            }
            NgLiveCourseViewModel viewModel = new NgLiveCourseViewModel();
            viewModel.courseId = String.valueOf(mainViewModel.liveCourseModel.courseId);
            viewModel.lessonName = mainViewModel.liveCourseModel.title;
            viewModel.teacherName = txtLiveGuest.getText().toString();
            viewModel.mediaUri = mainViewModel.liveCourseModel.mediaUri;
            viewModel.startTime = mainViewModel.liveCourseModel.startTime;
            viewModel.endTime = mainViewModel.liveCourseModel.endTime;
            viewModel.liveCourseTime = mainViewModel.liveCourseModel.liveCourseTime;
            viewModel.liveStatus = mainViewModel.liveCourseModel.liveCourseStatus;
            viewModel.mediaBackgroundImage = mainViewModel.liveCourseModel.largePicture;
            HashMap<String, Object> map = new HashMap<>();
            map.put("extra_data", viewModel);
            LPRouter.go(getActivity(), "ng_live_course", map);
        });
        adapter.addHeaderView(headerView);
        footerView = LayoutInflater.from(getActivity()).inflate(R.layout.view_ng_course_footer, null);
        adapter.addFooterView(footerView);
        // The footer link opens the same category selector as the action-bar entry.
        footerView.findViewById(R.id.txt_hobbit_select).setOnClickListener(v -> {
            toUpdateUserInterest();
        });
    }

    /**
     * Clears the list, then fires five independent requests whose callbacks may arrive in any
     * order; the course body is rebuilt from both lists whenever either one arrives.
     */
    @Override
    public void onRefresh() {
        // The null check covers a call made before onCreateViewInner has created the adapter.
        if (adapter != null && Utility.listHasElement(adapter.getData())) {
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
        }
        presenter.loadRecentLiveCourse();
        presenter.loadNgRecommendCourses();
        presenter.loadUserNgClassInfo();
        presenter.loadInterestLesson(userInfoModel.getUserId());
        getCategoryList();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (isVisible) {
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        RxBus.getDefault().unregister(this);
    }

    @Override
    public void noMoreData() {
        viewBinding.swipeLayout.setRefreshing(false);
        viewBinding.swipeLayout.setEnabled(true);
    }

    /**
     * The passed view model is not stored; only the refresh indicator and swipe gesture are reset.
     */
    @Override
    public void receiveData(NgCourseMainViewModel viewModel) {
        viewBinding.swipeLayout.setRefreshing(false);
        viewBinding.swipeLayout.setEnabled(true);
    }

    @Override
    public void receiveDataError(String msg) {
        viewBinding.swipeLayout.setRefreshing(false);
        viewBinding.swipeLayout.setEnabled(true);
        showToast(msg);
    }


    /**
     * Opens the selector with the current categories and selection, either of which may still be
     * null if categories have not loaded. extra_type false marks a user-initiated open, unlike the
     * automatic prompt in loadCourseCategoryList.
     */
    @CheckLogin
    private void toUpdateUserInterest() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("extra_data", allCategoryModels);
        map.put("extra_select_course_category", selectedCategoryIds);
        map.put("extra_type", false);
        LPRouter.go(getContext(), "ng_course_category_select", map);
        // Applies the bottom-dialog animations immediately after the route call.
        getActivity().overridePendingTransition(R.anim.bottom_dialog_enter, R.anim.bottom_dialog_exit);
    }

    /**
     * Stores the categories and prompts the user at most once. Example: a logged-in user with an
     * empty selection and hasShowCategoryPage false gets the selector with extra_type true, and
     * the flag is then set. Later calls skip the prompt until logoutRefresh resets the flag on
     * state 1.
     */
    @Override
    public void loadCourseCategoryList(List<CourseCategoryViewModel> categoryList, List<String> selectedCagegoryIds) {
        dismissProgressText();
        if (Utility.listHasElement(allCategoryModels)) {
            allCategoryModels.clear();
        }
        // The field is replaced with the list ListUtil.deepCopyList builds, after the previous
        // list object has been emptied.
        allCategoryModels = ListUtil.deepCopyList(categoryList);

        if (!userInfoModel.isGuest() && !Utility.listHasElement(selectedCagegoryIds) && !hasShowCategoryPage) {
            /**
             * 已登录且未选择过分类时，只弹出一次分类选择页
             */

            HashMap<String, Object> map = new HashMap<>();
            map.put("extra_data", allCategoryModels);
            map.put("extra_select_course_category", new ArrayList<>());
            map.put("extra_type", true);
            LPRouter.go(getContext(), "ng_course_category_select", map);
            getActivity().overridePendingTransition(R.anim.bottom_dialog_enter, R.anim.bottom_dialog_exit);
            hasShowCategoryPage = true;
        }

        // The selection reference is stored only after the prompt check, so that check sees the
        // incoming ids.
        this.selectedCategoryIds = selectedCagegoryIds;
    }

    /**
     * Replaces the interest courses. Both course callbacks stop the indicator, so the first one to
     * arrive ends it even if the other is still loading.
     */
    @Override
    public void loadAllKindsOfCourses(List<IRecommendCourse> dataList) {
        userInterestCourseList.clear();
        userInterestCourseList.addAll(dataList);
        changeCourseAdapterData();

        viewBinding.swipeLayout.setRefreshing(false);
        viewBinding.swipeLayout.setEnabled(true);
    }

    @Override
    public void loadNgRecommendCourses(List<IRecommendCourse> dataList) {
        recommendCourseList.clear();
        recommendCourseList.addAll(dataList);
        changeCourseAdapterData();

        viewBinding.swipeLayout.setRefreshing(false);
        viewBinding.swipeLayout.setEnabled(true);
    }

    /**
     * Rebuilds the body from both lists. Example: 3 recommended and 5 interest courses give 8
     * items, recommended first. setNewData receives a fresh list, so the adapter's data is not
     * either field list.
     */
    private void changeCourseAdapterData() {
        adapter.getData().clear();
        adapter.notifyDataSetChanged();
        List<IRecommendCourse> dataList = new ArrayList<>();
        dataList.addAll(recommendCourseList);
        dataList.addAll(userInterestCourseList);
        adapter.setNewData(dataList);
    }


    /**
     * Stores the new selection and reloads; guests reload only the recommendations.
     */
    @Subscribe(
            thread = EventThread.MAIN_THREAD,
            tags = {
                    @Tag("course_course_category_change")
            }
    )
    public void onCategoryChange(CourseCategoryChangeRxBusModel viewModel) {
        if (viewModel == null) {
            return;
        }
        selectedCategoryIds = viewModel.selectedCagegoryIds;
        adapter.getData().clear();
        adapter.notifyDataSetChanged();
        presenter.loadNgRecommendCourses();
        if (!userInfoModel.isGuest()) {
            presenter.loadInterestLesson(userInfoModel.getUserId());
        }
    }

    @Subscribe(
            thread = EventThread.MAIN_THREAD,
            tags = {
                    @Tag("user_location_changed")
            }
    )
    public void onUserLocationChanged(LocationModel locationModel) {
        // A location change is ignored when the list is empty, for example while a refresh has
        // just cleared it.
        if (locationModel == null || !Utility.listHasElement(adapter.getData())) {
            return;
        }

        adapter.getData().clear();
        adapter.notifyDataSetChanged();
        presenter.loadNgRecommendCourses();
        if (!userInfoModel.isGuest()) {
            presenter.loadInterestLesson(userInfoModel.getUserId());
        }
    }

    /**
     * Acts only on state 1: it clears both lists, reloads only the recommendations, and resets the
     * prompt flag so the next logged-in user without categories is prompted again.
     */
    @Subscribe(
            thread = EventThread.MAIN_THREAD,
            tags = {
                    @Tag("rx_login_state_change")
            }
    )
    public void logoutRefresh(LoginEvent event) {
        if (event.getState() == 1) {
            userInterestCourseList.clear();
            recommendCourseList.clear();
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
            presenter.loadNgRecommendCourses();
            hasShowCategoryPage = false;
        }
    }

    /**
     * The user id comes from the injected userInfoModel; the event model is only checked for null.
     * Categories are emptied and re-requested along with both course lists.
     */
    @Subscribe(
            thread = EventThread.MAIN_THREAD,
            tags = {
                    @Tag("user_info_query_success")
            }
    )
    public void userInfoQuerySuccess(UserInfoModel model) {
        if (model == null) {
            return;
        }
        if (Utility.listHasElement(allCategoryModels)) {
            allCategoryModels.clear();
        }
        getCategoryList();
        adapter.getData().clear();
        adapter.notifyDataSetChanged();

        presenter.loadNgRecommendCourses();
        presenter.loadInterestLesson(userInfoModel.getUserId());
    }

    /**
     * Only the exact message "success" sets the flag, and after that getCategoryList queries by
     * user id even for a guest.
     */
    @Subscribe(
            thread = EventThread.MAIN_THREAD,
            tags = {
                    @Tag("edu_user_save_success")
            }
    )
    public void eduUserSaveSuccess(String message) {
        if (!TextUtils.isEmpty(message) && message.equals("success")) {
            isUserSaveSuccess = true;
            getCategoryList();
        }
    }

    /**
     * Any message triggers a category reload, which may open the first-time prompt in
     * loadCourseCategoryList.
     */
    @Subscribe(
            thread = EventThread.MAIN_THREAD,
            tags = {
                    @Tag("course_insterest_selector_dialog_show")
            }
    )
    public void startUpShowCourseInsterestSelector(String message) {
        getCategoryList();
    }

    /**
     * Before a save succeeds, a guest queries with 0 and a user with their id. Example: a guest
     * before saving calls getCategoryList(0); once isUserSaveSuccess is true, the call uses
     * getUserId().
     */
    private void getCategoryList() {
        if (!isUserSaveSuccess) {
            presenter.getCategoryList(userInfoModel.isGuest() ? 0 : userInfoModel.getUserId());
        } else {
            presenter.getCategoryList(userInfoModel.getUserId());
        }
    }

    /**
     * A null result is replaced by an empty model, so liveCourseModel is never null after this; an
     * empty title hides the live card.
     */
    @Override
    public void loadRecentLiveCourseSuccess(CourseDetailInfoViewModel model) {
        if (model == null) {
            model = new CourseDetailInfoViewModel();
        }
        mainViewModel.liveCourseModel = model;
        if (!TextUtils.isEmpty(model.title)) {
            llayoutLiveCourse.setVisibility(View.VISIBLE);
            txtLiveTitle.setText(model.title);
            txtLiveTime.setText(model.liveCourseTime);
            // Only statuses 4, 7 and 8 set an icon; any other value leaves the previous icon in
            // place.
            if (model.liveCourseStatus == 4) {
                imageLiveStatus.setImageDrawable(getResources().getDrawable(R.drawable.icon_pre_live));
            } else if (model.liveCourseStatus == 7) {
                imageLiveStatus.setImageDrawable(getResources().getDrawable(R.drawable.icon_live_on));
            } else if (model.liveCourseStatus == 8) {
                imageLiveStatus.setImageDrawable(getResources().getDrawable(R.drawable.icon_live_record));
            }

            if (Utility.listHasElement(model.teachers)) {
                // Names are joined with "、" and the trailing one is removed: ["A","B"] builds
                // "A、B、" and becomes "A、B". With no teachers, the label keeps its previous text.
                String teachersName = "";

                for (CourseDetailInfoViewModel.CourseTeacherViewModel t : model.teachers) {
                    teachersName = teachersName + t.nickname + "、";
                }
                teachersName = model.teachers.size() > 0 ? teachersName.substring(0, teachersName.length() - 1) : teachersName;
                txtLiveGuest.setText("教师:" + teachersName);
            }
        } else {
            llayoutLiveCourse.setVisibility(View.GONE);
        }
    }


    /**
     * Copies the class ids into the shared userInfoModel; an empty declareId stores 0, and a
     * non-numeric one makes Integer.valueOf throw NumberFormatException.
     */
    @Override
    public void receiveUserNgClassIdInfo(MyNGClassTrainingSimpleViewModel model) {

        if (TextUtils.isEmpty(model.declareId)) {
            userInfoModel.setClassId(0);
        } else {
            userInfoModel.setClassId(Integer.valueOf(model.declareId));
        }
        userInfoModel.setYunClassId(model.yunClassId);
        userInfoModel.setUserClassName(model.className);

        // The card is shown only when a class name exists; otherwise its visibility is left
        // unchanged. Each timestamp is wrapped in a Date, formatted by TimeFormatUtil, and the two
        // are joined with "到".
        if (!TextUtils.isEmpty(model.className)) {
            llayoutClass.setVisibility(View.VISIBLE);
            txtClassTitle.setText(model.className);
            txtUserProfarmerType.setText("-" + model.trainingType + "-");
            String beginDate = TimeFormatUtil.formatToMDText(new Date(model.trainingBeginTime));
            String endDate = TimeFormatUtil.formatToMDText(new Date(model.trainingEndTime));
            txtUserProfarmerDuration.setText(beginDate + "到" + endDate);
            ImageUtil.showClassExtranceImage(getActivity(), imageClass, model.classCover);
        }

        int yunClassId = model.yunClassId;

        // The listener reads ids from userInfoModel at click time, so later updates to that model
        // are reflected. It is attached even when the card stays hidden.
        llayoutClass.setOnClickListener(view -> {
            HashMap<String, Object> map = new HashMap<>();
            map.put("extra_type", "class");
            map.put("extra_id", userInfoModel.getYunClassId()); // 云班级Id
            map.put("extra_data", userInfoModel.getClassId());  // UClassId
            map.put("extra_code", 0);
            map.put("extra_status", "APPROVED");
            map.put("extra_search_type", false);
            LPRouter.go(getActivity(), "ng_course_detail", map);
        });
    }
}
