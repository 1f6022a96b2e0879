/*
 * Backs the course detail screen, which can show either a single course or a class built from many
 * lessons. Most methods send one interactor request and pass the result or an error message to the
 * view. The class variant runs two requests in parallel and joins them with Observable.zip. It
 * then converts the class info plus its lesson list into the same CourseDetailInfoViewModel used
 * for a single course, so the view handles both with loadNgCourseDetailSuccess. Lesson ids taken
 * from that model can then be passed to getExaminationCount, which reports which lessons have
 * exams.
 */
package com.normetix.business.course.presenter;

import com.normetix.base.presenter.BasePresenter;
import com.normetix.business.course.interactor.CourseInteractor;
import com.normetix.business.course.model.viewmodel.CourseDetailInfoViewModel;
import com.normetix.business.course.model.viewmodel.NgCourseCategoryItemViewModel;
import com.normetix.business.course.view.foronline.NgCourseDetailView;
import com.normetix.business.trainclass.model.viewmodel.MyNGClassTrainingSimpleViewModel;
import com.normetix.common.utils.Utility;

import io.reactivex.Observable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.realm.internal.util.Pair;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

public class NgCourseDetailPresenter extends BasePresenter<CourseInteractor, NgCourseDetailView>{
    /**
     * The string t is passed straight to the interactor together with the current user's id.
     */
    public void loadCourseInfo(int lessonId, String t){
        interactor.loadNgCourseDetail(lessonId, userInfoModel.getUserId(), t).subscribe(new Consumer<CourseDetailInfoViewModel>() {
            @Override
            public void accept(CourseDetailInfoViewModel courseDetailInfo) throws Exception {
                view.loadNgCourseDetailSuccess(courseDetailInfo);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                Timber.e(throwable);
                view.loadFailed(throwable.getMessage());
            }
        });
    }

    /**
     * All lessons are asked for in one page of up to 999, filtered to approved courses. The
     * hasFavorite flag is included as well.
     */
    public void loadYunClassDetailInfo(int classroomId) {
        HashMap<String, Object> getCourseListParams = new HashMap<>();
        getCourseListParams.put("pageNum", 1);
        getCourseListParams.put("pageSize", 999);
        getCourseListParams.put("classroomId", classroomId);
        getCourseListParams.put("userId", userInfoModel.getUserId());
        getCourseListParams.put("hasFavorite", 1);

        getCourseListParams.put("courseStatus", "APPROVED");

        // zip emits only once both sources have produced a value, pairing the first value of each.
        // If either request fails, the combined stream fails and loadFailed is called.
        Observable.zip(interactor.getMyTrainingClassList(userInfoModel.getUserId(), 3), interactor.getClassroomAllLessons(getCourseListParams), new BiFunction<MyNGClassTrainingSimpleViewModel, List<NgCourseCategoryItemViewModel>, Pair<MyNGClassTrainingSimpleViewModel, List<NgCourseCategoryItemViewModel>>>() {
            @Override
            public Pair<MyNGClassTrainingSimpleViewModel, List<NgCourseCategoryItemViewModel>> apply(MyNGClassTrainingSimpleViewModel myNGClassTrainingSimpleViewModel, List<NgCourseCategoryItemViewModel> courseCategoryItemViewModels) throws Exception {
                return new Pair<>(myNGClassTrainingSimpleViewModel, courseCategoryItemViewModels);
            }
        }).subscribe(new Consumer<Pair<MyNGClassTrainingSimpleViewModel, List<NgCourseCategoryItemViewModel>>>() {
            @Override
            public void accept(Pair<MyNGClassTrainingSimpleViewModel, List<NgCourseCategoryItemViewModel>> model) throws Exception {
                MyNGClassTrainingSimpleViewModel classModel = model.first;
                List<NgCourseCategoryItemViewModel> yunClassCourseLessons = model.second;
                // Both halves are merged into one course-style model, so the view reuses its
                // single-course handler.
                view.loadNgCourseDetailSuccess(transformClassModelToCourseModel(classModel, yunClassCourseLessons));
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                Timber.e(throwable);
                view.loadFailed(throwable.getMessage());
            }
        });
    }

    public void loadUserTrainingClassInfo() {
        // The user id and the number 3 are passed through as they are; the response goes to its
        // own view callback.
        interactor.getMyTrainingClassInfo(userInfoModel.getUserId(), 3).subscribe(new Consumer<MyNGClassTrainingSimpleViewModel>() {
            @Override
            public void accept(MyNGClassTrainingSimpleViewModel myNGClassViewModel) throws Exception {
                view.loadUserTrainingClassInfoSuccess(myNGClassViewModel);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                Timber.e(throwable);
                view.loadFailed(throwable.getMessage());
            }
        });
    }

    public void loadClassSchedule(int classId) {
        // Schedule data is looked up by class id alone, with no user id.
        interactor.getTrainingClassManageInfo(classId).subscribe(new Consumer<CourseDetailInfoViewModel>() {
            @Override
            public void accept(CourseDetailInfoViewModel courseDetailInfoViewModel) throws Exception {
                view.loadClassScheduleSuccess(courseDetailInfoViewModel);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                Timber.e(throwable);
                view.loadFailed(throwable.getMessage());
            }
        });
    }

    public void loadDeclareClassInfo() {
        // The user id and the number 3 are passed in the same way as for the training class info.
        interactor.getDeclareClassInfo(userInfoModel.getUserId(), 3).subscribe(new Consumer<CourseDetailInfoViewModel>() {
            @Override
            public void accept(CourseDetailInfoViewModel trainings) throws Exception {
                view.loadDeclareClassInfo(trainings);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                Timber.e(throwable);
                view.loadFailed(throwable.getMessage());
            }
        });
    }

    public void getCourseImageFile(int courseId, String typeList){
        // Guests send an empty user id string; a logged-in user sends their numeric id as text.
        interactor.getCourseLessonFile(
                userInfoModel.isGuest() ? "" : String.valueOf(userInfoModel.getUserId()),
                "image_ppt",
                typeList,
                String.valueOf(courseId)
        ).subscribe(new Consumer<List<String>>() {
            @Override
            public void accept(List<String> imageList) throws Exception {
                view.receiveImageFile(imageList);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                Timber.e(throwable);
                view.loadFailed(throwable.getMessage());
            }
        });
    }


    /**
     * declareId goes through Integer.valueOf, so if it is text that is not a whole number, this
     * throws inside the success consumer. Teachers are left as an empty list, because a class has
     * no teacher list here.
     */
    private CourseDetailInfoViewModel transformClassModelToCourseModel(MyNGClassTrainingSimpleViewModel classModel, List<NgCourseCategoryItemViewModel> yunClassCourseLessons) {
        CourseDetailInfoViewModel courseDetailInfo = new CourseDetailInfoViewModel();
        courseDetailInfo.courseId = Integer.valueOf(classModel.declareId);
        courseDetailInfo.about = classModel.classIntroduction;
        courseDetailInfo.teachers = new ArrayList<>();
        courseDetailInfo.title = classModel.className;
        courseDetailInfo.largePicture = classModel.classCover;
        courseDetailInfo.evaluateTitle = classModel.evaluateTitle;
        courseDetailInfo.classStatus = classModel.classStatus;
        courseDetailInfo.yunClassCourseLessons = yunClassCourseLessons;
        // The id list is built from the same lesson list, so position i in courseIdList matches
        // position i in yunClassCourseLessons.
        courseDetailInfo.courseIdList = buildCourseIdList(yunClassCourseLessons);
        return courseDetailInfo;
    }

    private List<Integer> buildCourseIdList(List<NgCourseCategoryItemViewModel> yunClassCourseLessons){
        List<Integer> courseIdList = new ArrayList<>();
        // A null or empty lesson list gives an empty id list instead of failing.
        if (!Utility.listHasElement(yunClassCourseLessons)) return courseIdList;
        for (NgCourseCategoryItemViewModel ngCourseItemModel: yunClassCourseLessons) {
            courseIdList.add(ngCourseItemModel.courseId);
        }
        return courseIdList;
    }

    /**
     * The counts are expected in the same order as courseIdList, so each flag lines up with its
     * lesson.
     */
    public void getExaminationCount(List<Integer> courseIdList){
        interactor.getExaminationCount(courseIdList)
                .subscribe(new Consumer<List<Integer>>() {
            @Override
            public void accept(List<Integer> countList) throws Exception {
                // A null or empty count list leaves the view untouched, so no exam entrance is
                // shown or changed.
                if (!Utility.listHasElement(countList)) return;
                List<Boolean> hasExam = new ArrayList<>();
                for (Integer count : countList) {
                    // Counts are turned into flags. For example, [0, 2, 1] becomes [false, true,
                    // true].
                    hasExam.add(count > 0);
                }
                view.showCourseExamEntrance(hasExam);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Errors are only logged; the view gets no callback, so the exam entrances keep
                // their current state.
                Timber.e(throwable);
            }
        });
    }
}
