/*
 * Turns course, lesson, exam, favorite, comment and training-class requests into calls on the
 * injected CourseService, and turns each raw response into view models for the screens. Each
 * public method builds its parameters, gets an endpoint URI from ServerUrlUtil by method name,
 * HTTP verb and version, and converts the response in an RxJava mapping step. Every chain
 * subscribes on the io scheduler and observes on the Android main thread, so network work and
 * mapping run in the background and subscribers receive results on the main thread. Most mappers
 * turn a null or empty response into an empty list or a blank view model rather than an error. The
 * only state is the service reference; loadNgCourseDetail zips three requests into one result, and
 * the live-time formatter is shared by two list mappers.
 */
package com.normetix.business.course.interactor;

import android.text.TextUtils;

import com.normetix.api.ServerUrlUtil;
import com.normetix.api.service.CourseService;
import com.normetix.base.model.BaseRespModel;
import com.normetix.base.model.SimpleViewModel;
import com.normetix.business.cloudservice.tool.ServiceMessageTool;
import com.normetix.business.course.model.CourseExamCountRespModel;
import com.normetix.business.course.model.CourseExamDataRespModel;
import com.normetix.business.course.model.CourseExamResultRespModel;
import com.normetix.business.course.model.CourseLessonFileRespModel;
import com.normetix.business.course.model.CourseLessonRespModel;
import com.normetix.business.course.model.LessonCommentRespModel;
import com.normetix.business.course.model.LessonFavoriteRespModel;
import com.normetix.business.course.model.LessonModel;
import com.normetix.business.course.model.NGClassDetailRespModel;
import com.normetix.business.course.model.NewCourseCategoryRespModel;
import com.normetix.business.course.model.NewCourseListRespModel;
import com.normetix.business.course.model.NewRecommendCourseInfoRespModel;
import com.normetix.business.course.model.requestmodel.CategoryCourseRequestModel;
import com.normetix.business.course.model.requestmodel.RecomendInfoListRequestModel;
import com.normetix.business.course.model.viewmodel.CourseCategoryViewModel;
import com.normetix.business.course.model.viewmodel.CourseDetailInfoViewModel;
import com.normetix.business.course.model.viewmodel.CourseEvalutionViewModel;
import com.normetix.business.course.model.viewmodel.CourseExamOptionViewModel;
import com.normetix.business.course.model.viewmodel.CourseExamResultViewModel;
import com.normetix.business.course.model.viewmodel.CourseLessonViewModel;
import com.normetix.business.course.model.viewmodel.CourseListViewModel;
import com.normetix.business.course.model.viewmodel.IRecommendCourse;
import com.normetix.business.course.model.viewmodel.NgClassScheduleItemViewModel;
import com.normetix.business.course.model.viewmodel.NgCourseCategoryItemViewModel;
import com.normetix.business.course.model.viewmodel.NgCourseSectionItemViewModel;
import com.normetix.business.trainclass.model.respmodel.MyTrainClassListRespModel;
import com.normetix.business.trainclass.model.viewmodel.MyNGClassTrainingSimpleViewModel;
import com.normetix.common.utils.DateUtil;
import com.normetix.common.utils.TimeFormatUtil;
import com.normetix.common.utils.Utility;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no data between calls apart from the service, so results depend only on the arguments and
 * the server's replies.
 */
public class CourseInteractorImpl implements CourseInteractor {
    /**
     * Assigned only in the constructor, and every method builds its request through it.
     */
    private CourseService courseService;

    public CourseInteractorImpl(CourseService courseService) {
        this.courseService = courseService;
    }

	/**
	 * Posts the caller's map unchanged to the recommended-course endpoint and turns each returned
	 * category into one section of course cards, with a header section placed in front.
	 */
	@Override
	public Observable<List<IRecommendCourse>> getRecommendCourseByUserId(HashMap<String, Object> queryMap) {
		return this.courseService.getRecommendCourseByUserId(ServerUrlUtil.getUri("edu.course.recommended.list", "POST", "1.1"), queryMap)
				.map(new Function<NewCourseCategoryRespModel, List<IRecommendCourse>>() {
					@Override
					public List<IRecommendCourse> apply(NewCourseCategoryRespModel resp) throws Exception {
						List<IRecommendCourse> recommendCourseList = new ArrayList<>();
						// A null response, null content or empty content yields an empty list, and
						// because the header is added only inside this branch, no header appears
						// either.
						if (resp != null && resp.getContent() != null && Utility.listHasElement(resp.getContent())) {
							for (NewCourseCategoryRespModel.CourseCategory category: resp.getContent()) {
								NgCourseSectionItemViewModel categoryViewModel = new NgCourseSectionItemViewModel();
								categoryViewModel.sectionId = category.getCategoryId();
								categoryViewModel.sectionTitle = category.getCategoryName();
								// Each category section gets type 1, the same value
								// getRecommendCourse gives its single section; the header added
								// below gets type 4 and no id or title.
								categoryViewModel.sectionType = 1;
								List<CourseDetailInfoViewModel> courseDetailViewModelList = new ArrayList<>();
								for (NewCourseCategoryRespModel.CourseInfo info: category.getCourseInfoList()) {
									CourseDetailInfoViewModel courseDetailInfoViewModel = new CourseDetailInfoViewModel();
									courseDetailInfoViewModel.courseId = info.getCourseId();
									courseDetailInfoViewModel.title = info.getCourseName();
									courseDetailInfoViewModel.smallPicture = info.getCourseCover();
									// The heat label is the fixed play-count prefix followed by
									// the raw count, so a count of 120 gives the prefix then
									// "120".
									courseDetailInfoViewModel.video_heat = "播放量" + info.getPlayCount();
									courseDetailViewModelList.add(courseDetailInfoViewModel);
								}
								// The check-more button appears only for three or more courses: a
								// category with 2 courses gets false, one with 3 gets true.
								categoryViewModel.showCheckMoreButton = courseDetailViewModelList.size() >= 3;
								categoryViewModel.courseList = courseDetailViewModelList;
								recommendCourseList.add(categoryViewModel);
							}
							// The header is inserted at index 0 so that consumers see it before
							// every category section, and only when at least one section was
							// built.
							if (Utility.listHasElement(recommendCourseList)) {
								// leading "all courses" section
								NgCourseSectionItemViewModel sectionModel = new NgCourseSectionItemViewModel();
								sectionModel.sectionType = 4;
								recommendCourseList.add(0, sectionModel);
							}
						}
						return recommendCourseList;
					}
				})
				.observeOn(AndroidSchedulers.mainThread())
				.subscribeOn(Schedulers.io());
	}

	/**
	 * Copies the request model into a flat parameter map and maps the recommendation page into at
	 * most one section titled with the fixed latest-courses label.
	 */
	@Override
	public Observable<List<IRecommendCourse>> getRecommendCourse(RecomendInfoListRequestModel model) {
		HashMap<String, Object> queryMap = new HashMap<>();
		queryMap.put("appCode", model.appCode);
		queryMap.put("province", model.province);
		queryMap.put("city", model.city);
		queryMap.put("region", model.region);
		queryMap.put("regionTraceable", model.regionTraceable);
		// The level is always sent as 4, whatever the request model holds; getRecommendLiveCourse
		// sends the same fixed value to the same endpoint.
		queryMap.put("level", 4);
		queryMap.put("recommendType", model.recommendType);
		// The model's pageNumber field is sent under the key pageNum.
		queryMap.put("pageNum", model.pageNumber);
		queryMap.put("pageSize", model.pageSize);
		return this.courseService.getRecommendCourse(ServerUrlUtil.getUri("bison.recommendInfo.list", "POST", "1.1"), queryMap).map(new Function<NewRecommendCourseInfoRespModel, List<IRecommendCourse>>() {
			@Override
			public List<IRecommendCourse> apply(NewRecommendCourseInfoRespModel resp) throws Exception {
				List<IRecommendCourse> recommendCourseList = new ArrayList<>();
				// All recommended items go into a single section with id 0, so the result holds
				// either nothing or exactly one section.
				if (resp != null && Utility.listHasElement(resp.getContent())) {
					NgCourseSectionItemViewModel sectionModel = new NgCourseSectionItemViewModel();
					sectionModel.sectionId = 0;
					sectionModel.sectionTitle = "最新课程";
					sectionModel.sectionType = 1;
					List<CourseDetailInfoViewModel> courseDetailViewModelList = new ArrayList<>();
					for (NewRecommendCourseInfoRespModel.RecommendCourse course : resp.getContent()) {
						CourseDetailInfoViewModel courseDetailViewModel = new CourseDetailInfoViewModel();
						// An item whose payload is null is still added below as a card with only
						// default fields, so the card count always equals the number of items
						// returned.
						if(course.getPayload()!=null){
							courseDetailViewModel.courseId = course.getPayload().getCourseId();
							courseDetailViewModel.title = course.getPayload().getCourseName();
							courseDetailViewModel.smallPicture = course.getPayload().getCourseCover();
							courseDetailViewModel.video_heat = "播放量" + course.getPayload().getPlayCount();
							// isNew is true when DateUtil.isWithinOneMonth accepts the item's
							// publish time.
							courseDetailViewModel.isNew = DateUtil.isWithinOneMonth(course.getPublishTime());
						}
						courseDetailViewModelList.add(courseDetailViewModel);
					}
					// The same threshold as the category sections: three or more cards show the
					// check-more button.
					sectionModel.showCheckMoreButton = courseDetailViewModelList.size() >= 3;
					sectionModel.courseList = courseDetailViewModelList;
					recommendCourseList.add(sectionModel);
				}
				return recommendCourseList;
			}
		}).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
	}

	/**
	 * Posts the user id and wraps each returned category in a CourseCategoryViewModel built from
	 * the category and that same user id.
	 */
	@Override
	public Observable<List<CourseCategoryViewModel>> getCategoryList(final int userId) {
		HashMap<String, Object> queryString = new HashMap<>();
		queryString.put("userId", userId);
		return this.courseService.getCategoryList(ServerUrlUtil.getUri("edu.category.list", "POST", "1.1"), queryString)
				.map(new Function<NewCourseCategoryRespModel, List<CourseCategoryViewModel>>() {
					@Override
					public List<CourseCategoryViewModel> apply(NewCourseCategoryRespModel categoryList) throws Exception {
						List<CourseCategoryViewModel> courseCategoryList = new ArrayList<>();
						if (categoryList!=null && Utility.listHasElement(categoryList.getContent())) {
							for (NewCourseCategoryRespModel.CourseCategory category : categoryList.getContent()) {
								// userId is read from the method parameter inside the anonymous
								// Function, which is why the parameter is declared final.
								courseCategoryList.add(new CourseCategoryViewModel(category,userId));
							}
						}
						return courseCategoryList;
					}
				}).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
	}

	/**
	 * Success means response code 1; the server message is copied whatever the outcome, so callers
	 * can show it on failure too.
	 */
	@Override
	public Observable<SimpleViewModel> saveFavoriteCategory(HashMap<String, Object> queryMap) {
		return this.courseService.saveFavoriteCategory(ServerUrlUtil.getUri("edu.category.favorite.save", "POST", "1.1"), queryMap).map(new Function<BaseRespModel, SimpleViewModel>() {
			@Override
			public SimpleViewModel apply(BaseRespModel model) throws Exception {
				SimpleViewModel viewModel = new SimpleViewModel();
				viewModel.isSuccess = model.getCode() == 1;
				viewModel.message = model.getMessage();
				return viewModel;
			}
		}).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
	}

	/**
	 * Sends the same request as getRecommendCourse to the same endpoint, but builds a live-course
	 * list item from the first recommendation only.
	 */
	@Override
	public Observable<List<CourseListViewModel>> getRecommendLiveCourse(RecomendInfoListRequestModel model){
		HashMap<String, Object> queryMap = new HashMap<>();
		queryMap.put("appCode", model.appCode);
		queryMap.put("province", model.province);
		queryMap.put("city", model.city);
		queryMap.put("region", model.region);
		queryMap.put("regionTraceable", model.regionTraceable);
		queryMap.put("level", 4);
		queryMap.put("recommendType", model.recommendType);
		queryMap.put("pageNum", model.pageNumber);
		queryMap.put("pageSize", model.pageSize);
		return this.courseService.getRecommendCourse(ServerUrlUtil.getUri("bison.recommendInfo.list", "POST", "1.1"), queryMap)
				.map(new Function<NewRecommendCourseInfoRespModel, List<CourseListViewModel>>() {
					@Override
					public List<CourseListViewModel> apply(NewRecommendCourseInfoRespModel resp) throws Exception {
                        List<CourseListViewModel> courseList = new ArrayList<>();
						if (resp != null && Utility.listHasElement(resp.getContent())) {
							// Only the first item of the page is used and the rest are dropped, so
							// the result holds zero or one course.
							if(resp.getContent().get(0).getPayload()!=null){
								NewCourseCategoryRespModel.CourseInfo info = resp.getContent().get(0).getPayload();
								if (info != null) {
									CourseListViewModel clvm = new CourseListViewModel();
									clvm.courseId = info.getCourseId();
									clvm.courseName = info.getCourseName();
									clvm.courseImgUrl = info.getCourseCover();
									clvm.courseSubtitle = info.getCourseIntroduction();
									// Here video_hit carries the ranking as plain digits, not the
									// play-count label used by getCategoryCourseList.
									clvm.video_hit = String.valueOf(info.getRanking());
									clvm.startTime = info.getLiveStartTime();
									clvm.endTime = info.getLiveEndTime();
									//格式化直播时间
									clvm.liveCourseTime = getLiveCourseTime(clvm.startTime,clvm.endTime);
									clvm.mediaUri = info.getLivePullUrl();
									// Live states map as WAIT_START to 4, ON_LIVE and PAUSE_LIVE
									// both to 7, and END to 8; any other string leaves
									// liveCourseStatus as it was.
									if (info.getLiveStatus().equals("WAIT_START")) {
										clvm.liveCourseStatus = 4;
									} else if (info.getLiveStatus().equals("ON_LIVE")) {
										clvm.liveCourseStatus = 7;
									} else if (info.getLiveStatus().equals("PAUSE_LIVE")) {
										clvm.liveCourseStatus = 7;
									} else if (info.getLiveStatus().equals("END")) {
										clvm.liveCourseStatus = 8;
									}
									// Only each teacher's user name is carried over, appended to
									// the list item's teacher list in response order.
									if (Utility.listHasElement(info.getTeacherList())) {
										for (NewCourseCategoryRespModel.TeacherInfo tomodel : info.getTeacherList()) {
											CourseListViewModel.CourseTeacherViewModel teacharInfo = new CourseListViewModel.CourseTeacherViewModel();
											teacharInfo.nickname = tomodel.getUserName();
											clvm.teachers.add(teacharInfo);
										}
									}
									courseList.add(clvm);
								}
							}
						}
						return courseList;
					}
				}).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
	}

	/**
	 * 获取直播时间
	 */
	private String getLiveCourseTime(long liveStartTime, long liveEndTime) {
		// 获取直播开始时间
		Calendar start = Calendar.getInstance();
		// Formats a start and end time, both epoch milliseconds, in the device's default time zone
		// as month/day then start-end clock times. The end's date is not shown, so a range that
		// crosses midnight shows only its two times.
		start.setTime(new Date(liveStartTime));
		int startMonth = start.get(Calendar.MONTH) + 1;//月（从零开始计算）
		int startDay = start.get(Calendar.DATE);//日期
		int startHour = start.get(Calendar.HOUR_OF_DAY);//小时
		int startMinute = start.get(Calendar.MINUTE);//分钟
		// Hours and minutes are zero-padded to two digits: 9 becomes "09" and 10 stays "10"; the
		// month and day are not padded.
		String startHourStr = startHour < 10 ? "0" + startHour : startHour + "";
		String startMinuteStr = startMinute < 10 ? "0" + startMinute : startMinute + "";

		// 获取直播结束时间
		Calendar end = Calendar.getInstance();
		end.setTime(new Date(liveEndTime));
		int endHour = end.get(Calendar.HOUR_OF_DAY);//小时
		int endMinute = end.get(Calendar.MINUTE);//分钟
		String endHourStr = endHour < 10 ? "0" + endHour : endHour + "";
		String endMinuteStr = endMinute < 10 ? "0" + endMinute : endMinute + "";

		// For a start of 5 March 09:05 and an end of 10:30 the same day, this returns "3/5
		// 09:05-10:30".
		return startMonth+"/"+startDay+" "+startHourStr+":"+startMinuteStr+"-"+endHourStr+":"+endMinuteStr;
	}

	/**
	 * Fetches the user's training classes with the given app code and page size, and builds a
	 * summary with an evaluate label from the first class only.
	 */
	@Override
	public Observable<MyNGClassTrainingSimpleViewModel> getMyTrainingClassList(int appCode,int pageSize) {
		return this.courseService.getMyTrainingClassList(ServerUrlUtil.getUri("declare.myTrainingClass.list", "GET", "1.1"), appCode, pageSize).map(new Function<MyTrainClassListRespModel, MyNGClassTrainingSimpleViewModel>() {
			@Override
			public MyNGClassTrainingSimpleViewModel apply(MyTrainClassListRespModel resp) throws Exception {
				MyNGClassTrainingSimpleViewModel viewModel = new MyNGClassTrainingSimpleViewModel();
				// The summary is filled only when the response code is 1 and the content list is
				// non-empty; otherwise the view model keeps its defaults.
				if (resp != null && resp.getCode() == 1 && Utility.listHasElement(resp.content)) {
					MyTrainClassListRespModel.MyTrainClassRespModel trainClassRespModel = resp.content.get(0);
					viewModel.yunClassId = trainClassRespModel.yunClassId;
					viewModel.className = trainClassRespModel.className;
					// Copied only when non-empty, so a null or empty training type leaves the view
					// model's default in place.
					if(!TextUtils.isEmpty(trainClassRespModel.trainingType)){
						viewModel.trainingType = String.valueOf(trainClassRespModel.trainingType);
					}
                    viewModel.trainingBeginTime = trainClassRespModel.trainingBeginTime;
                    viewModel.trainingEndTime = trainClassRespModel.trainingEndTime;
					// The class id is sent on as a string under the name declareId.
					viewModel.declareId = String.valueOf(trainClassRespModel.classId);
					viewModel.organizationName = trainClassRespModel.organizationName;
					viewModel.classIntroduction = trainClassRespModel.classIntroduction;
					viewModel.classCover = trainClassRespModel.classCover;
					viewModel.classStatus = trainClassRespModel.classStatus;
					String evaluateTitle = "";
					// The label depends on three inputs. For a class not FINISHED and learned in
					// sections, 0 of 5 plans evaluated gives the go-evaluate label, 2 of 5 gives
					// go-evaluate, and 5 of 5 gives the view-evaluation label. A class not learned
					// in sections uses hasEvaluate alone. getDeclareClassInfo repeats the same
					// rules.
					if (!trainClassRespModel.classStatus.equals("FINISHED")) {
						// 开班状态下的评价，如果是分节学习的获取进度，未完成显示去评价，完成显示查看评价
						if (trainClassRespModel.section) {
							// The zero check runs first, so a class with no plans at all (0 of 0)
							// still gets the go-evaluate label rather than the view label.
							if (trainClassRespModel.evaluatePlanCount == 0) {
								evaluateTitle = "去评价";
							} else if (trainClassRespModel.evaluatePlanCount == trainClassRespModel.totalPlanCount) {
								evaluateTitle = "查看评价";
							} else {
								evaluateTitle = "去评价";
							}
						} else {
							// 如果classStatus不为FINISHED,而且"未分节学习,而且hasEvaluate=false,则"去评价"
							if (trainClassRespModel.hasEvaluate) {
								evaluateTitle = "查看评价";
							} else {
								evaluateTitle = "去评价";
							}
						}
					} else {
						// classStatus=FINISHED的时候，如果评价过就是查看评价，没有就是不显示
						if (trainClassRespModel.hasEvaluate) {
							evaluateTitle = "查看评价";
						} else {
							evaluateTitle = "";
						}
					}
					// Set only inside the success branch, so a failed or empty response leaves
					// evaluateTitle at its default.
					viewModel.evaluateTitle = evaluateTitle;
				}
				return viewModel;
			}
		}).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
	}

	/**
	 * Builds the course-list query from the request model, leaving out optional filters that are
	 * zero or empty, and maps each returned course into a list item with live and review fields.
	 */
	@Override
	public Observable<List<CourseListViewModel>> getCategoryCourseList(CategoryCourseRequestModel model) {
		HashMap<String, Object> queryString = new HashMap<>();
		queryString.put("pageNum", model.pageNum);
		queryString.put("pageSize", model.pageSize);
		queryString.put("appCode", model.appCode);
		// A categoryId of 0 is not sent at all, so the server receives no category filter in that
		// case.
		if (model.categoryId != 0) {
			queryString.put("categoryId", model.categoryId);
		}
		// These keys are always put, even when the model's value is null; HashMap accepts null
		// values, and how they are sent depends on CourseService.
		queryString.put("courseType", model.courseType);
		queryString.put("searchWord", model.searchWord);
		queryString.put("province", model.province);
		queryString.put("city", model.city);
		queryString.put("region", model.region);
		// The three status lists are sent only when they have elements.
		if (Utility.listHasElement(model.openStatus)) {
			queryString.put("openStatus", model.openStatus);
		} if (Utility.listHasElement(model.publicStatus)) {
			queryString.put("publicStatus", model.publicStatus);
		}
		if (Utility.listHasElement(model.courseStatus)) {
			queryString.put("courseStatus", model.courseStatus);
		}
		if (model.userId != 0) {
			queryString.put("userId", model.userId);
		}
		return this.courseService.getCourseListByCategoryId(ServerUrlUtil.getUri("edu.course.list", "POST", "1.1"), queryString)
				.map(new Function<NewCourseListRespModel, List<CourseListViewModel>>() {
					@Override
					public List<CourseListViewModel> apply(NewCourseListRespModel resp) throws Exception {
						List<CourseListViewModel> courseList = new ArrayList<>();
						// A null response or null content gives an empty list; an empty content
						// list also gives an empty list, since the loop does nothing.
						if (resp != null && resp.getContent() != null) {
							for (NewCourseCategoryRespModel.CourseInfo info: resp.getContent()) {
								CourseListViewModel clvm = new CourseListViewModel();
								clvm.courseId = info.getCourseId();
								clvm.courseName = info.getCourseName();
								clvm.courseImgUrl = info.getCourseCover();
								clvm.courseSubtitle = info.getCourseIntroduction();
								// Unlike getRecommendLiveCourse, video_hit here is the play-count
								// prefix plus the count.
								clvm.video_hit = "播放量" + info.getPlayCount();
								//格式化直播时间
                                clvm.startTime = info.getLiveStartTime();
                                clvm.endTime = info.getLiveEndTime();
								// The live time string is built for every course, whatever its
								// type.
								clvm.liveCourseTime = getLiveCourseTime(clvm.startTime,clvm.endTime);
								clvm.mediaUri = info.getLivePullUrl();
								// The server's create time is read as epoch milliseconds and
								// formatted by TimeFormatUtil.
								clvm.createTime = TimeFormatUtil.formatToYMDHSS(new Date(info.getCreateTime()));
								clvm.courseStatus = info.getCourseStatus();
								// Builds an HTML snippet for display, with the server's process
								// message wrapped in a colored font tag; it is built for every
								// course whatever its status.
								clvm.rejectReason = "审核未通过原因:<font color='#E54830'>"+info.getProcessMessage()+"</font>";
								// Live status is mapped only when courseType is 2, using the same
								// string-to-number rules as getRecommendLiveCourse; other types
								// leave liveCourseStatus as it was.
								if(info.getCourseType() == 2){
									if (info.getLiveStatus().equals("WAIT_START")) {
										clvm.liveCourseStatus = 4;
									} else if (info.getLiveStatus().equals("ON_LIVE")) {
										clvm.liveCourseStatus = 7;
									} else if (info.getLiveStatus().equals("PAUSE_LIVE")) {
										clvm.liveCourseStatus = 7;
									} else if (info.getLiveStatus().equals("END")) {
										clvm.liveCourseStatus = 8;
									}
								}
								if (Utility.listHasElement(info.getTeacherList())) {
									for (NewCourseCategoryRespModel.TeacherInfo tomodel: info.getTeacherList()) {
										CourseListViewModel.CourseTeacherViewModel teacharInfo = new CourseListViewModel.CourseTeacherViewModel();
										teacharInfo.nickname = tomodel.getUserName();
										clvm.teachers.add(teacharInfo);
									}
								}
								courseList.add(clvm);
							}
						}
						return courseList;
					}
				}).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
	}

	/**
	 * Fetches course details, the full lesson list and the classroom status in parallel, then
	 * merges the three replies into one detail view model.
	 */
	@Override
	public Observable<CourseDetailInfoViewModel> loadNgCourseDetail(int courseId, int userId, String status) {
		HashMap<String, Integer> detailQueryMap = new HashMap<>();
        detailQueryMap.put("courseId", courseId);

        HashMap<String, Object> lessonQueryMap = new HashMap<>();
        lessonQueryMap.put("pageNum", 1);
        // Requests page 1 with a page size of 999, so the lesson list comes from a single request;
        // the user id and status narrow the lessons to this user and course state.
        lessonQueryMap.put("pageSize", 999);
        lessonQueryMap.put("courseId", courseId);
        lessonQueryMap.put("userId", userId);
        lessonQueryMap.put("hasFavorite", 1);
        lessonQueryMap.put("courseStatus", status);

        HashMap<String, Object> classRoomStatus = new HashMap<>();
        classRoomStatus.put("courseId", courseId);
		classRoomStatus.put("userId", userId);

        // zip emits only after all three requests have each produced a reply, combining them in
        // this order; an error from any one of them ends the merged stream with that error.
        return Observable.zip(
                this.courseService.getCourseDetailInfo(ServerUrlUtil.getUri("edu.course.query", "POST", "1.1"), detailQueryMap),
                this.courseService.getAllLessons(ServerUrlUtil.getUri("edu.lesson.list", "POST", "1.1"), lessonQueryMap),
                this.courseService.checkClassroomStatus(ServerUrlUtil.getUri("edu.classroom.status.check","POST","1.1"),classRoomStatus),
                (detailResp, lessonResp, classResp) -> {
                        CourseDetailInfoViewModel courseViewModel = new CourseDetailInfoViewModel();
                        // Without detail content, the model keeps its defaults for every course
                        // field, but lessons and classId below are still filled from the other two
                        // replies.
                        if (detailResp != null && detailResp.getContent() != null) {
                            courseViewModel.courseId = detailResp.getContent().getCourseId();
                            courseViewModel.title = detailResp.getContent().getCourseName();
                            courseViewModel.about = detailResp.getContent().getCourseIntroduction();
                            courseViewModel.categoryName = detailResp.getContent().getCategorySecondName();
                            courseViewModel.hitNum = String.valueOf(detailResp.getContent().getPlayCount());
                            courseViewModel.smallPicture = detailResp.getContent().getCourseCover();
                            // The single course cover is used for all three picture sizes.
                            courseViewModel.largePicture = detailResp.getContent().getCourseCover();
                            courseViewModel.mediumPicture = detailResp.getContent().getCourseCover();
                            // Price and original price are always "0" in this view model.
                            courseViewModel.price = "0";
                            courseViewModel.originPrice = "0";

                            courseViewModel.categoryFirstName = detailResp.getContent().getCategoryFirstName();
                            courseViewModel.institutionId = detailResp.getContent().getInstitutionId();
                            courseViewModel.institutionName = detailResp.getContent().getInstitutionName();
                            courseViewModel.courseType = detailResp.getContent().getCourseType();
                            // courseAttribute takes the open status from the detail reply.
                            courseViewModel.courseAttribute = detailResp.getContent().getOpenStatus();
                            courseViewModel.status = detailResp.getContent().getStatus();
                            courseViewModel.courseStatus = detailResp.getContent().getCourseStatus();
                            if (Utility.listHasElement(detailResp.getContent().getTeacherList())) {
                                // The teacher list is replaced only when the reply has teachers;
                                // otherwise the model's default list is kept.
                                courseViewModel.teachers = new ArrayList<>();
                                for (NewCourseCategoryRespModel.TeacherInfo teacher : detailResp.getContent().getTeacherList()) {
                                    CourseDetailInfoViewModel.CourseTeacherViewModel teacherInfo = new CourseDetailInfoViewModel.CourseTeacherViewModel();
                                    teacherInfo.title = teacher.getTeacherTitle();
                                    teacherInfo.nickname = teacher.getUserName();
                                    teacherInfo.fromId = String.valueOf(teacher.getUserId());
                                    teacherInfo.smallAvatar = teacher.getTeacherImage();
                                    courseViewModel.teachers.add(teacherInfo);
                                }
                            }
                        }
                        // Lessons from every course group in the reply are flattened into one
                        // list, in response order.
                        if (lessonResp != null && Utility.listHasElement(lessonResp.getContent())) {
                            for (CourseLessonRespModel.CourseModel model: lessonResp.getContent()) {
                                if (Utility.listHasElement(model.getLessonList())) {
                                    for (LessonModel lesson: model.getLessonList()) {
                                        CourseLessonViewModel clvm = new CourseLessonViewModel();
                                        clvm.id = String.valueOf(lesson.getLessonId());
                                        clvm.title = lesson.getLessonName();
                                        // A lesson counts as collected when it has a non-empty
                                        // favorite id; the id itself is kept so the favorite can
                                        // later be removed.
                                        clvm.isCollected = !TextUtils.isEmpty(lesson.getFavoriteId());
                                        clvm.mediaUri = lesson.getLessonVideoUrl();
                                        clvm.type = lesson.getLessonType();
                                        clvm.favoriteId = lesson.getFavoriteId();
                                        courseViewModel.lessons.add(clvm);
                                    }
                                }
                            }
                        }
                        // classId is set only when the classroom check returns content; otherwise
                        // it keeps its default.
                        if (classResp != null && classResp.getContent()!=null){
							courseViewModel.classId = String.valueOf(classResp.getContent().getClassroomId());
                        }
                        return courseViewModel;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
	}

	/**
	 * Posts the caller's lesson query unchanged and, unlike loadNgCourseDetail, keeps lessons
	 * grouped under their course, one item per course group.
	 */
	@Override
	public Observable<List<NgCourseCategoryItemViewModel>> getClassroomAllLessons(HashMap<String, Object> queryMap) {
		return this.courseService.getAllLessons(ServerUrlUtil.getUri("edu.lesson.list", "POST", "1.1"), queryMap)
				.map(new Function<CourseLessonRespModel, List<NgCourseCategoryItemViewModel>>() {
					@Override
					public List<NgCourseCategoryItemViewModel> apply(CourseLessonRespModel resp) throws Exception {
						List<NgCourseCategoryItemViewModel> courseCategoryList = new ArrayList<>();
						if (resp!=null && Utility.listHasElement(resp.getContent())) {
							for (CourseLessonRespModel.CourseModel category : resp.getContent()) {
								NgCourseCategoryItemViewModel model = new NgCourseCategoryItemViewModel();
								model.courseId = category.getCourseId();
								model.courseDescription = category.getCourseName();
								model.categoryFirstName = category.getCategoryFirstName();
                                model.categorySecondName = category.getCategorySecondName();
                                model.openStatus = category.getOpenStatus();
								model.institutionId = category.getInstitutionId();
								model.institutionName = category.getInstitutionName();

								// The numeric course type is carried as a string here.
								model.courseType = String.valueOf(category.getCourseType());
								// isRecommended is true only when the server value is exactly 1.
								model.isRecommended = category.getIsRecommended()==1;
								if (Utility.listHasElement(category.getLessonList())) {
									for (LessonModel lesson: category.getLessonList()) {
										CourseLessonViewModel clvm = new CourseLessonViewModel();
										clvm.id = String.valueOf(lesson.getLessonId());
										clvm.title = lesson.getLessonName();
										// A lesson is marked collected when it has a non-empty
										// favorite id, the same rule as in loadNgCourseDetail.
										clvm.isCollected = !TextUtils.isEmpty(lesson.getFavoriteId());
										clvm.mediaUri = lesson.getLessonVideoUrl();
										clvm.type = lesson.getLessonType();
										clvm.favoriteId = lesson.getFavoriteId();
										model.lessons.add(clvm);
									}
								}
								courseCategoryList.add(model);
							}
						}
						return courseCategoryList;
					}
				}).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
	}

	/**
	 * Fetches lesson files with version 2.1 of the endpoint, sending the four string arguments as
	 * they are, and returns the resource URLs of the first data entry.
	 */
	@Override
	public Observable<List<String>> getCourseLessonFile(String classId,String planId,String type,String serviceId) {
		return this.courseService.getCourseLessonFile(ServerUrlUtil.getUri("course.lesson.file", "GET", "2.1"), classId, planId, type, serviceId)
				.map(new Function<CourseLessonFileRespModel, List<String>>() {
					@Override
					public List<String> apply(CourseLessonFileRespModel resp) throws Exception {
						List<String> fileList = new ArrayList<>();
						// Success here is code 0, unlike the code-1 checks elsewhere in this
						// class; any other code gives an empty list.
						if (resp != null && resp.getCode() == 0 && Utility.listHasElement(resp.getData())) {
							CourseLessonFileRespModel.LessionFileDataBo tmpLessonFileDataBo = resp.getData().get(0);//选取第一个文件
							// URLs are returned in the resource order of that entry; the other
							// data entries are dropped.
							for(CourseLessonFileRespModel.UrlDataBo tmpUrlDataBo:tmpLessonFileDataBo.getResource()){
								fileList.add(tmpUrlDataBo.getUrl());
							}
						}
						return fileList;
					}
				}).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
	}

	/**
	 * Joins the course ids into one comma-separated string and returns the per-course counts the
	 * server sends back.
	 */
	@Override
	public Observable<List<Integer>> getExaminationCount(List<Integer> courseIdList) {
		String courseIds = "";
		int size = courseIdList.size();
		// The comma is added after every id except the last, so [3, 7, 12] becomes "3,7,12".
		for (int i = 0; i < size; i++) {
			courseIds += String.valueOf(courseIdList.get(i));
			if (i < size-1) {
				courseIds += ",";
			}
		}
		HashMap<String, String> queryMap = new HashMap<>();
		queryMap.put("courseIds", courseIds);
		return this.courseService.getExaminationCount(ServerUrlUtil.getUri("edu.examination.count", "POST", "1.1"), queryMap)
				.map(new Function<CourseExamCountRespModel, List<Integer>>() {
					@Override
					public List<Integer> apply(CourseExamCountRespModel respModel) throws Exception {
						List<Integer> resultList = new ArrayList<>();
						// Counts are copied in the server's order only when the code is 1; this
						// method does not pair them with courseIdList by position.
						if (respModel.getCode() == 1 && Utility.listHasElement(respModel.getContent())) {
							resultList.addAll(respModel.getContent());
						}
						return resultList;
					}
				}).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
	}

	/**
	 * Posts the caller's query and builds one evaluation entry per returned comment.
	 */
	@Override
	public Observable<CourseEvalutionViewModel> getLessonCommentList(HashMap<String, Object> queryMap) {
		return this.courseService.getLessonCommentList(ServerUrlUtil.getUri("edu.lesson.comment.list", "POST", "1.1"), queryMap)
				.map(new Function<LessonCommentRespModel, CourseEvalutionViewModel>() {
					@Override
					public CourseEvalutionViewModel apply(LessonCommentRespModel respModel) throws Exception {
						CourseEvalutionViewModel courseEvalutionViewModel = new CourseEvalutionViewModel();
						if (respModel != null && Utility.listHasElement(respModel.getContent())) {
							// The entry list is created only when comments exist; otherwise it
							// keeps the view model's default.
							courseEvalutionViewModel.evalutionInfoList = new ArrayList<>();
							for (LessonCommentRespModel.LessonComment comment :respModel.getContent()) {
								CourseEvalutionViewModel.CourseEvalutionInfo evalutionInfo = new CourseEvalutionViewModel.CourseEvalutionInfo();
								evalutionInfo.id = comment.getCommentId();
								evalutionInfo.content = comment.getComment();
								// The create time is passed on as the raw number turned into text,
								// not formatted as a date.
								evalutionInfo.createTime = String.valueOf(comment.getCreateTime());
								evalutionInfo.lessonName = comment.getLessonName();
								evalutionInfo.nickname = comment.getUserNickName();
								// The avatar URL is built from the commenter's user id by
								// ServerUrlUtil, not taken from the reply.
								evalutionInfo.avatar = ServerUrlUtil.getUserAvatarUrl(comment.getUserId());
								evalutionInfo.rating = comment.getScore();
								courseEvalutionViewModel.evalutionInfoList.add(evalutionInfo);
							}
						}
							return courseEvalutionViewModel;

						}
				}).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
	}

	/**
	 * Adds a lesson favorite; on code 1 the message is the reply's content, and on any other code
	 * it is the text ServiceMessageTool holds for that code.
	 */
	@Override
	public Observable<SimpleViewModel> lessonFavoriteAdd(HashMap<String, Object> queryMap) {
		return this.courseService.addLessonFavorite(ServerUrlUtil.getUri("edu.lesson.favorite.add", "POST", "1.1"), queryMap)
				.map(new Function<LessonFavoriteRespModel, SimpleViewModel>() {
					@Override
					public SimpleViewModel apply(LessonFavoriteRespModel respModel) throws Exception {
						SimpleViewModel simpleViewModel = new SimpleViewModel();
						simpleViewModel.isSuccess = respModel.getCode() == 1;
						simpleViewModel.message = respModel.getCode() == 1 ? respModel.getContent() : ServiceMessageTool.getDefault().getServiceMsg(respModel.getCode());
						return simpleViewModel;
					}
				}).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
	}

	/**
	 * Removes a lesson favorite; success means code 1 and the server message is passed on as it
	 * is.
	 */
	@Override
	public Observable<SimpleViewModel> lessonFavoriteRemove(HashMap<String, Object> queryMap) {
		return this.courseService.removeLessonFavorite(ServerUrlUtil.getUri("edu.lesson.favorite.remove", "POST", "1.1"), queryMap)
				.map(new Function<BaseRespModel, SimpleViewModel>() {
					@Override
					public SimpleViewModel apply(BaseRespModel respModel) throws Exception {
						SimpleViewModel simpleViewModel = new SimpleViewModel();
						simpleViewModel.isSuccess = respModel.getCode() == 1;
						simpleViewModel.message = respModel.getMessage();
						return simpleViewModel;
					}
				}).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
	}

	/**
	 * Fetches the exam questions for one course and builds each option view model with its
	 * position in the list.
	 */
	@Override
	public Observable<List<CourseExamOptionViewModel>> queryExaminationData(int courseId) {
		HashMap<String, Integer> queryMap = new HashMap<>();
		queryMap.put("courseId", courseId);
		return this.courseService.queryExaminationData(ServerUrlUtil.getUri("edu.examination.list", "POST", "1.1"), queryMap)
				.map(new Function<CourseExamDataRespModel, List<CourseExamOptionViewModel>>() {
					@Override
					public List<CourseExamOptionViewModel> apply(CourseExamDataRespModel respModel) throws Exception {
						List<CourseExamOptionViewModel> resultList = new ArrayList<>();
						if (respModel.getCode() == 1 && Utility.listHasElement(respModel.getContent())) {
							// The index starts at 0, so the third question in the reply is built
							// with index 2.
							int index = 0;
							for (CourseExamDataRespModel.CourseExamContentModel examModel:respModel.getContent()) {
								resultList.add(CourseExamOptionViewModel.fromResponseModel(examModel, index));
								index++;
							}
						}
						return resultList;
					}
				}).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
	}

	/**
	 * Submits the caller's answers and hands the reply content straight to
	 * CourseExamResultViewModel.fromResponseModel, without checking the code.
	 */
	@Override
	public Observable<CourseExamResultViewModel> submitExamination(HashMap<String, Object> queryMap) {
		return this.courseService.submitExam(ServerUrlUtil.getUri("edu.examination.submit", "POST", "1.1"), queryMap)
				.map(new Function<CourseExamResultRespModel, CourseExamResultViewModel>() {
					@Override
					public CourseExamResultViewModel apply(CourseExamResultRespModel respModel) throws Exception {
						return CourseExamResultViewModel.fromResponseModel(respModel.getContent());
					}
				}).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
    }

	/**
	 * Adds a lesson comment; success means code 1 and the server message is passed on.
	 */
	@Override
	public Observable<SimpleViewModel> addLessonComment(HashMap<String, Object> queryMap) {
		return this.courseService.addLessonComment(ServerUrlUtil.getUri("edu.lesson.comment.add", "POST", "1.1"), queryMap)
				.map(new Function<BaseRespModel, SimpleViewModel>() {
					@Override
					public SimpleViewModel apply(BaseRespModel respModel) throws Exception {
						SimpleViewModel simpleViewModel = new SimpleViewModel();
						simpleViewModel.isSuccess = respModel.getCode() == 1;
						simpleViewModel.message = respModel.getMessage();
						return simpleViewModel;
					}
				}).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
	}

	/**
	 * Reports a share with the class id, course id and channel; success here means code 0, not 1.
	 */
	@Override
	public Observable<SimpleViewModel> courseShare(String classId,String courseId,String shareChannel) {
		return this.courseService.courseShare(ServerUrlUtil.getUri("edu.course.share", "POST", "1.1"),classId,courseId,shareChannel)
				.map(new Function<BaseRespModel, SimpleViewModel>() {
					@Override
					public SimpleViewModel apply(BaseRespModel respModel) throws Exception {
						SimpleViewModel simpleViewModel = new SimpleViewModel();
						simpleViewModel.isSuccess = respModel.getCode() == 0;
						simpleViewModel.message = respModel.getMessage();
						return simpleViewModel;
					}
				}).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
	}

	/**
	 * Uses the same training-class endpoint as getMyTrainingClassList, but copies a different set
	 * of fields from the first class and sets no evaluate label.
	 */
	@Override
	public Observable<MyNGClassTrainingSimpleViewModel> getMyTrainingClassInfo(int appCode,int pageSize) {
		return this.courseService.getMyTrainingClassList(ServerUrlUtil.getUri("declare.myTrainingClass.list", "GET", "1.1"), appCode, pageSize).map(new Function<MyTrainClassListRespModel, MyNGClassTrainingSimpleViewModel>() {
			@Override
			public MyNGClassTrainingSimpleViewModel apply(MyTrainClassListRespModel resp) throws Exception {
				MyNGClassTrainingSimpleViewModel viewModel = new MyNGClassTrainingSimpleViewModel();
				// Fields are filled only when the code is 1 and there is at least one class;
				// trainingType is copied directly, with no empty check.
				if (resp != null && resp.getCode() == 1 && Utility.listHasElement(resp.content)) {
					viewModel.classId = resp.content.get(0).classId;
					viewModel.yunClassId = resp.content.get(0).yunClassId;
					viewModel.className = resp.content.get(0).className;
					viewModel.majorName = resp.content.get(0).majorName;
					viewModel.organizationName = resp.content.get(0).organizationName;
					viewModel.trainingYear = resp.content.get(0).trainingYear;
					viewModel.trainingType = resp.content.get(0).trainingType;
					viewModel.trainingBeginTime = resp.content.get(0).trainingBeginTime;
					viewModel.trainingEndTime = resp.content.get(0).trainingEndTime;
					viewModel.classStatus = resp.content.get(0).classStatus;
				}
				return viewModel;
			}
		}).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
	}

	/**
	 * Fetches the training-class admin view and maps its teachers and schedule items into a detail
	 * view model.
	 */
	@Override
	public Observable<CourseDetailInfoViewModel> getTrainingClassManageInfo(int appCode) {
		return this.courseService.getNGClassDetail(ServerUrlUtil.getUri("declare.admin.trainingClassInfoManage.view", "GET", "1.1"), appCode).map(new Function<NGClassDetailRespModel, CourseDetailInfoViewModel>() {
			@Override
			public CourseDetailInfoViewModel apply(NGClassDetailRespModel resp) throws Exception {
				CourseDetailInfoViewModel viewModel = new CourseDetailInfoViewModel();
				if (resp != null && resp.content != null) {
					// Teachers and schedule items are each set only when their list has elements,
					// so either can stay at its default on its own.
					if (Utility.listHasElement(resp.content.TrainingClassTeacher)) {
						List<CourseDetailInfoViewModel.CourseTeacherViewModel> teacherList = new ArrayList<>();
						for (NGClassDetailRespModel.TrainingClassTeacherRespModel teacherRespModel:resp.content.TrainingClassTeacher) {
							CourseDetailInfoViewModel.CourseTeacherViewModel teacherModel = new CourseDetailInfoViewModel.CourseTeacherViewModel();
							teacherModel.fromId = String.valueOf(teacherRespModel.teacherId);
							teacherModel.smallAvatar = teacherRespModel.teacherImage;
							teacherModel.nickname = teacherRespModel.teacherName;
							teacherModel.title = teacherRespModel.majorTypeName;//专家类型
							teacherList.add(teacherModel);
						}
						viewModel.teachers = teacherList;
					}

					if (Utility.listHasElement(resp.content.TrainingClassItem)) {
						List<NgClassScheduleItemViewModel> itemList = new ArrayList<>();
						for (NGClassDetailRespModel.TrainingClassItemRespModel itemRespModel:resp.content.TrainingClassItem) {
							NgClassScheduleItemViewModel itemModel = new NgClassScheduleItemViewModel();
							itemModel.content = itemRespModel.itemName;
							itemModel.teacherName = itemRespModel.trainingTeacher;
							// The begin time arrives as a string of epoch milliseconds; an empty
							// value leaves the time unset, and a non-numeric value makes
							// Long.valueOf throw, which RxJava delivers to the subscriber as an
							// error.
							if (!TextUtils.isEmpty(itemRespModel.trainingBeginTime)) {
								long milliseconds = Long.valueOf(itemRespModel.trainingBeginTime);
								itemModel.time = TimeFormatUtil.formatToYYYYHMDDDot(new Date(milliseconds));
							}
							itemList.add(itemModel);
						}
						viewModel.trainingClassItem = itemList;
					}
				}
				return viewModel;
			}
		}).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
	}

	/**
	 * Uses the training-class list only to work out the evaluate label of the first class; the
	 * label is the only field set on the detail view model.
	 */
	@Override
	public Observable<CourseDetailInfoViewModel> getDeclareClassInfo(int appCode,int pageSize) {
		return this.courseService.getMyTrainingClassList(ServerUrlUtil.getUri("declare.myTrainingClass.list", "GET", "1.1"), appCode, 3).map(new Function<MyTrainClassListRespModel, CourseDetailInfoViewModel>() {
			@Override
			public CourseDetailInfoViewModel apply(MyTrainClassListRespModel resp) throws Exception {
				CourseDetailInfoViewModel viewModel = new CourseDetailInfoViewModel();
				// Unlike getMyTrainingClassList, the response code is not checked here; any
				// non-empty content list is used.
				if (resp != null && Utility.listHasElement(resp.content)) {
					MyTrainClassListRespModel.MyTrainClassRespModel trainClassRespModel = resp.content.get(0);
					String evaluateTitle = "";
					// Applies the same label rules as getMyTrainingClassList: a class not FINISHED
					// and learned in sections uses plan counts, where 0 of 0 still gives
					// go-evaluate; a class not learned in sections uses hasEvaluate; a FINISHED
					// class gets the view label or an empty title.
					if (!trainClassRespModel.classStatus.equals("FINISHED")) {
						// 开班状态下的评价，如果是分节学习的获取进度，未完成显示去评价，完成显示查看评价
						if (trainClassRespModel.section) {
							if (trainClassRespModel.evaluatePlanCount == 0) {
								evaluateTitle = "去评价";
							} else if (trainClassRespModel.evaluatePlanCount == trainClassRespModel.totalPlanCount) {
								evaluateTitle = "查看评价";
							} else {
								evaluateTitle = "去评价";
							}
						} else {
							// 如果classStatus不为FINISHED,而且"未分节学习,而且hasEvaluate=false,则"去评价"
							if (trainClassRespModel.hasEvaluate) {
								evaluateTitle = "查看评价";
							} else {
								evaluateTitle = "去评价";
							}
						}
					} else {
						// classStatus=FINISHED的时候，如果评价过就是查看评价，没有就是不显示
						if (trainClassRespModel.hasEvaluate) {
							evaluateTitle = "查看评价";
						} else {
							evaluateTitle = "";
						}
					}
					// Set only when content exists; otherwise evaluateTitle keeps its default.
					viewModel.evaluateTitle = evaluateTitle;
				}
				return viewModel;
			}
		}).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
	}
}
