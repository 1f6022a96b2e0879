/*
 * Shows a course's lessons in one RecyclerView in one of two modes chosen by type: "course" shows
 * a flat lesson list through NgCourseLessonAdapter, and any other value shows category rows that
 * each hold lessons, through NgCourseCategoryAdapter. Creating the view registers the fragment on
 * RxBus, marks lessons read from the current user's stored history, then attaches the adapter for
 * the mode. Bus events, delivered on the main thread, move the selected lesson, show notices and
 * open the exam page. Favorite changes go to the presenter, and the result callback reads the
 * event saved by courseLessonCollectionCreate, so that call must come first.
 */
package com.normetix.business.course.view.foronline;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.normetix.annotation.aspect.InjectComponent;
import com.normetix.apt.LPRouter;
import com.normetix.base.model.UserInfoModel;
import com.normetix.base.view.BaseFragment;
import com.normetix.business.course.model.viewmodel.CourseLessonViewModel;
import com.normetix.business.course.model.viewmodel.NgCourseCategoryItemViewModel;
import com.normetix.business.course.model.viewmodel.NgLessonCollectEventModel;
import com.normetix.business.course.presenter.NgCourseCategoryPresenter;
import com.normetix.business.course.view.adapter.NgCourseCategoryAdapter;
import com.normetix.business.course.view.adapter.NgCourseLessonAdapter;
import com.normetix.common.R;
import com.normetix.common.RxBus;
import com.normetix.common.databinding.FragmentNgCourseCategoryBinding;
import com.normetix.common.utils.UIUtil;
import com.normetix.common.utils.Utility;
import com.normetix.common.utils.ValueUtil;
import com.normetix.common.view.NormetixItemDecoration;
import com.normetix.dbutil.CourseLessonDBFactory;
import com.normetix.dbutil.model.CourseLessonDBModel;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

public class NgCourseCategoryFragment extends BaseFragment<FragmentNgCourseCategoryBinding> implements NgCourseCategoryView {
    @Inject
    NgCourseCategoryPresenter presenter;
    /**
     * Mode key: "course" uses lessons and lessonAdapter, every other value uses courseLessons and
     * adapter, and refreshExamItem acts only for "class". It must be non-null, since equals is
     * called on it.
     */
    private String type = "";
    private String courseTitle = "";
    private String courseImage = "";
    /**
     * Course id, passed as a string to the lesson adapter and sent as "extra_code" when the exam
     * page is opened.
     */
    private int currentId = 0;
    private boolean courseRecommended = false;
    private String courseStatus = "";
    /**
     * Category rows for non-course mode; the history, selection and favorite updates change the
     * lessons nested in each row.
     */
    private List<NgCourseCategoryItemViewModel> courseLessons;
    private List<CourseLessonViewModel> lessons;
    private NgCourseCategoryAdapter adapter;
    private NgCourseLessonAdapter lessonAdapter;
    /**
     * Supplies the user id used to look up read history.
     */
    @Inject
    UserInfoModel userInfoModel;

    /**
     * Last favorite event, kept so the result callback can tell which lesson the new favorite id
     * belongs to; null until courseLessonCollectionCreate runs.
     */
    private NgLessonCollectEventModel mEventModel = null;

    public NgCourseCategoryFragment() {
        // Required empty public constructor
    }

    /**
     * Builds a course-mode fragment by setting fields directly; the lesson adapter later receives
     * the title, image, id, recommended flag and status.
     */
    public static NgCourseCategoryFragment newInstance(String type, int currentId, List<CourseLessonViewModel> lessons, String courseTitle, String courseImage, boolean courseRecommended, String courseStatus) {
        NgCourseCategoryFragment fragment = new NgCourseCategoryFragment();
        fragment.type = type;
        fragment.currentId = currentId;
        fragment.lessons = lessons;
        fragment.courseTitle = courseTitle;
        fragment.courseImage = courseImage;
        fragment.courseRecommended = courseRecommended;
        fragment.courseStatus = courseStatus;
        return fragment;
    }

    /**
     * Builds a category-mode fragment; only type, currentId and courseLessons are stored, so
     * title, image and status keep their empty defaults.
     */
    public static NgCourseCategoryFragment newInstance(String type, int currentId, List<NgCourseCategoryItemViewModel> courseLessons, List<CourseLessonViewModel> lesson) {
        NgCourseCategoryFragment fragment = new NgCourseCategoryFragment();
        fragment.type = type;
        fragment.currentId = currentId;
        fragment.courseLessons = courseLessons;
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_ng_course_category;
    }

    @InjectComponent("CourseComponent")
    @Override
    protected void onCreateViewInner(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Paired with unregister in onDestroyView, so bus events arrive only while this view
        // exists.
        RxBus.getDefault().register(this);
        getUserCourseLessonReadHistory();
        viewBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        if (type.equals("course")) {
            initLessonAdapter();
            viewBinding.recyclerView.setAdapter(lessonAdapter);
        } else {
            initAdapter();
            viewBinding.recyclerView.setAdapter(adapter);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        RxBus.getDefault().unregister(this);
    }

    /**
     * Shows the empty layout inside llayoutRoot when there are no rows, and separates rows with a
     * 0.5dp divider with 12dp padding.
     */
    private void initAdapter() {
        adapter = new NgCourseCategoryAdapter(type);
        adapter.setNewData(courseLessons);
        adapter.setEmptyView(R.layout.view_empty, viewBinding.llayoutRoot);
        viewBinding.recyclerView.addItemDecoration(new NormetixItemDecoration.Builder()
                .setContext(getContext())
                .setColor(getResources().getColor(R.color.normetix_div_item))
                .setOrientation(LinearLayoutManager.VERTICAL)
                .setPadding(UIUtil.dip2pixel(getContext(), 12))
                .setDeviderSpace(ValueUtil.dp2px(getContext(), 0.5f))
                .build());
    }

    /**
     * Uses the same empty view and divider as initAdapter, and hands the course fields to the
     * lesson adapter with currentId turned into a string.
     */
    private void initLessonAdapter() {
        lessonAdapter = new NgCourseLessonAdapter(courseTitle, courseImage, String.valueOf(currentId), type, courseRecommended, courseStatus);
        lessonAdapter.setNewData(lessons);
        lessonAdapter.setEmptyView(R.layout.view_empty, viewBinding.llayoutRoot);
        viewBinding.recyclerView.addItemDecoration(new NormetixItemDecoration.Builder()
                .setContext(getContext())
                .setColor(getResources().getColor(R.color.normetix_div_item))
                .setOrientation(LinearLayoutManager.VERTICAL)
                .setPadding(UIUtil.dip2pixel(getContext(), 12))
                .setDeviderSpace(ValueUtil.dp2px(getContext(), 0.5f))
                .build());
    }

    /**
     * Sets isRead on every lesson whose id equals a stored lessonId; flags are only raised here,
     * never cleared. Example: history for "3" and "9" against lessons "3", "5" and "9" marks "3"
     * and "9" and leaves "5" unread. The list for the current mode must be non-null whenever the
     * history is non-empty.
     */
    private void getUserCourseLessonReadHistory() {
        List<CourseLessonDBModel> lessonDBModels = CourseLessonDBFactory.getUserAllReadHistory(userInfoModel.getUserId(), type);

        if (Utility.listHasElement(lessonDBModels)) {
            if (type.equals("course")) {
                for (CourseLessonDBModel lessonDBModel : lessonDBModels) {
                    for (CourseLessonViewModel lessonViewModel : lessons) {
                        if (lessonViewModel.id.equals(lessonDBModel.realmGet$lessonId())) {
                            lessonViewModel.isRead = true;
                        }

                    }

                }
            } else {
                for (CourseLessonDBModel lessonDBModel : lessonDBModels) {
                    for (NgCourseCategoryItemViewModel courseLesson : courseLessons) {
                        // Categories with a null or empty lesson list are skipped.
                        if (Utility.listHasElement(courseLesson.lessons)) {
                            for (CourseLessonViewModel lesson : courseLesson.lessons) {
                                if (lesson.id.equals(lessonDBModel.realmGet$lessonId()))
                                    lesson.isRead = true;
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Saves the event first; "create" then adds a favorite by lessonId, and any other type removes
     * one by favoriteId.
     */
    public void courseLessonCollectionCreate(NgLessonCollectEventModel eventModel) {
        mEventModel = eventModel;
        if (eventModel.type.equals("create")) {
            presenter.lessonFavoriteAdd(eventModel.lessonId);
        } else {
            presenter.lessonFavoriteRemove(eventModel.favoriteId);
        }
    }

    /**
     * 刷新考试图标
     * @param list
     */
    public void refreshExamItem(List<Boolean> list){
        // The flags are matched by position to the adapter rows, so the list must be at least as
        // long as the data. Example: [true, false] sets hasExam on rows 0 and 1, and then the
        // whole list is redrawn.
        if(TextUtils.equals(type,"class")){
            for(int i=0;i<adapter.getData().size();i++){
                adapter.getData().get(i).hasExam  = list.get(i);
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void receiveData(List<CourseLessonViewModel> lessons) {
        // Replaces the course-mode rows; lessonAdapter exists only when type is "course".
        lessonAdapter.setNewData(lessons);
    }

    @Override
    public void noMoreData() {

    }

    @Override
    public void courseLessonCollectionOperation(int type, String favoriteId) {
        if (type == 1) {
            showHUD("收藏成功", 1);
            if (this.type.equals("course")) {
                // Course mode stops at the first match.
                for (CourseLessonViewModel lesson : lessons) {
                    if (lesson.id.equals(String.valueOf(mEventModel.lessonId))) {
                        lesson.favoriteId = favoriteId;
                        return;
                    }
                }
            } else {
                for (NgCourseCategoryItemViewModel courseLesson : courseLessons) {
                    if (Utility.listHasElement(courseLesson.lessons)) {
                        for (CourseLessonViewModel lesson : courseLesson.lessons) {
                            if (lesson.id.equals(String.valueOf(mEventModel.lessonId))) {
                                lesson.favoriteId = favoriteId;
                                // break leaves only the inner loop, so later categories are still
                                // searched and every lesson with that id gets the favoriteId.
                                break;
                            }
                        }
                    }
                }
            }

        }
    }

    @Override
    public void operationFailed(String errorMessage) {
        showHUD(errorMessage, -1);
    }

    @Override
    public void receiveDataError(String errorMessage) {
        showHUD(errorMessage, -1);
    }

    @Subscribe(tags = {@Tag("ng_lesson_unlock_operation")}, thread = EventThread.MAIN_THREAD)
    public void courseLessonUnlock(String eventModel) {
        if (!TextUtils.isEmpty(eventModel)) {
            if (type.equals("class")) {
            } else {
            }
        }
    }

    /**
     * Reacts only to the exact tag "locked".
     */
    @Subscribe(tags = {@Tag("ng_lesson_islocked")}, thread = EventThread.MAIN_THREAD)
    public void lessonIsLocked(String tag) {
        if (tag.equals("locked")) {
            showHUD("课时暂未解锁，不能播放", 0);
        }
    }

    @Subscribe(tags = {@Tag("ng_lesson_change")}, thread = EventThread.MAIN_THREAD)
    public void ngLessonChange(HashMap<String, Object> map) {
        // Both indices start at 0, so when nothing was selected before, row 0 is refreshed as
        // well.
        int currentLastIndex = 0;
        int thisIndex = 0;
        CourseLessonViewModel tempCurrentLesson = (CourseLessonViewModel) map.get("lesson");
        if (type.equals("course")) {
            for (CourseLessonViewModel lesson : lessons) {
                // Clearing runs before the match check, so re-selecting the current lesson leaves
                // it selected.
                if (lesson.isSelected) {
                    lesson.isSelected = false;
                    lesson.isRead = true;
                    currentLastIndex = lessons.indexOf(lesson);
                }
                if (lesson.id.equals(tempCurrentLesson.id)) {
                    lesson.isSelected = true;
                    thisIndex = lessons.indexOf(lesson);
                }
            }
            // Example: old lesson at 2 and new at 5 refresh rows 5 and 2; re-selecting the lesson
            // at 4 refreshes row 4 once.
            if (thisIndex != currentLastIndex) {
                lessonAdapter.notifyItemChanged(thisIndex);
                lessonAdapter.notifyItemChanged(currentLastIndex);
            } else {
                lessonAdapter.notifyItemChanged(thisIndex);
            }
        } else {
            for (NgCourseCategoryItemViewModel courseLesson : courseLessons) {
                if (Utility.listHasElement(courseLesson.lessons)) {
                    for (CourseLessonViewModel lesson : courseLesson.lessons) {
                        if (lesson.isSelected) {
                            lesson.isSelected = false;
                            lesson.isRead = true;
                            // Indices here are category row positions, because the category
                            // adapter's rows are the category items.
                            currentLastIndex = courseLessons.indexOf(courseLesson);
                        }
                        if (lesson.id.equals(tempCurrentLesson.id)) {
                            lesson.isSelected = true;
                            thisIndex = courseLessons.indexOf(courseLesson);
                        }
                    }
                }
            }

            if (thisIndex == currentLastIndex) {
                adapter.notifyItemChanged(thisIndex);
            } else {
                adapter.notifyItemChanged(thisIndex);
                adapter.notifyItemChanged(currentLastIndex);
            }
        }

    }

    @Subscribe(tags = {@Tag("to_exam_page")}, thread = EventThread.MAIN_THREAD)
    public void toExamPage(Integer examId) {
        // An id of 0 opens nothing; a null Integer would fail when it is unboxed for this
        // comparison.
        if (examId != 0) {
            HashMap<String, Object> data = new HashMap<>();
            data.put("extra_id", examId);
            data.put("extra_code",currentId);
            // The route gets the exam id as extra_id and the course id as extra_code.
            LPRouter.go(getActivity(), "course_exam_page", data);
        }
    }

    @Override
    protected void lazyLoad() {

    }
}
