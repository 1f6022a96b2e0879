/*
 * Opens app screens by route name and hands each screen its arguments through a static map instead
 * of Intent extras. go looks up the route string, starts the matching Activity with a bare Intent,
 * and keeps the caller's map in one static field. Later, bind is given the started Activity, picks
 * a case by the Activity's simple class name, and copies typed values from that map into the
 * Activity's fields. The two methods share that one field, so go must run before bind, and a newer
 * go replaces the map any pending bind would read.
 */
package com.normetix.apt;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.normetix.business.community.model.CommunityArticlePostViewModel;
import com.normetix.business.community.model.CommunitySearchModel;
import com.normetix.business.community.model.CommunityUserDetailViewModel;
import com.normetix.business.community.model.SNSTopicItemViewModel;
import com.normetix.business.community.model.ShortVideoSensorModel;
import com.normetix.business.community.view.AddLinkDialogActivity;
import com.normetix.business.community.view.CommunitySearchActivity;
import com.normetix.business.community.view.CommunityUserInfoActivity;
import com.normetix.business.community.view.CompanyVideoDetailActivity;
import com.normetix.business.community.view.NgArticleDetailActivity;
import com.normetix.business.community.view.PostArticleActivity;
import com.normetix.business.community.view.farmexample.FarmExampleAllTopicActivity;
import com.normetix.business.community.view.farmexample.FarmExampleFollowedUserSelectorActivity;
import com.normetix.business.community.view.farmexample.FarmExampleMyTopicActivity;
import com.normetix.business.community.view.farmexample.FarmExampleTopicDetailActivity;
import com.normetix.business.community.view.farmexample.FarmExampleTopicSelectorActivity;
import com.normetix.business.community.view.farmexample.FarmExampleUserSearchActivity;
import com.normetix.business.course.model.viewmodel.CourseExamResultViewModel;
import com.normetix.business.course.model.viewmodel.CourseLessonViewModel;
import com.normetix.business.course.model.viewmodel.NgLiveCourseViewModel;
import com.normetix.business.course.view.CourseExamPageActivity;
import com.normetix.business.course.view.CourseExamResultActivity;
import com.normetix.business.course.view.NgCourseCategorySelectActivity;
import com.normetix.business.course.view.foronline.NgCourseDetailActivity;
import com.normetix.business.course.view.foronline.NgCourseEvaluateActivity;
import com.normetix.business.course.view.foronline.NgCourseListActivity;
import com.normetix.business.course.view.foronline.NgCourseSearchActivity;
import com.normetix.business.course.view.foronline.NgCourseTeachersActivity;
import com.normetix.business.course.view.foronline.NgLiveCourseActivity;
import com.normetix.business.profarmer.model.ApplyBaseInfoViewModel;
import com.normetix.business.profarmer.model.ApplyDetailInfoViewModel;
import com.normetix.business.profarmer.view.ProApplyPhoneListActivity;
import com.normetix.business.profarmer.view.ProApplyStatementActivity;
import com.normetix.business.profarmer.view.ProApplyTypeListActivity;
import com.normetix.business.profarmer.view.ProfessionApplyNewActivity;
import com.normetix.business.profarmer.view.StartUpAndPovertyFarmerApplyActivity;
import com.normetix.business.profarmer.view.TrainExperienceActivity;
import com.normetix.business.profarmer.view.YoungFarmerApplyDetailNewActivity;
import com.normetix.business.profarmer.view.YoungFarmerApplyNewActivity;
import com.normetix.business.shortvideo.view.PersonalCertifyActivity;
import com.normetix.business.trainclass.model.EvaluateViewParams;
import com.normetix.business.trainclass.view.NewMultiEvaluateActivity;
import com.normetix.business.user.view.ContactUsActivity;

import java.util.Map;
import java.util.List;

/**
 * Stateless apart from one static map; every member is static, so all callers and all screens
 * share the same pending arguments.
 */
public final class LPRouter {
  /**
   * Holds the map from the most recent go call, including null from the shorter overloads. bind
   * reads it but never clears it, so it stays in place until the next go. It lives only in process
   * memory; nothing from it is written into any Intent.
   */
  private static Map extraData;

  /**
   * Stores data first and then starts the Activity for route, so the map is already in place when
   * the new screen calls bind. An unknown route matches no case, and nothing starts, but data is
   * still stored and replaces the earlier map.
   */
  public static void go(Context context, String route, Map data, View shareView) {
    // Runs before the switch, so even a route that matches nothing, or one whose screen has no
    // bind case, overwrites the map left by an earlier call.
    extraData = data;
    // A String switch calls route.hashCode(), so a null route throws NullPointerException, but
    // only after extraData has already been set.
    switch (route) {
    // For example, go(ctx, "course_exam_result", m) stores m and starts CourseExamResultActivity.
    // That screen's bind case then reads "extra_data", "extra_id" and "extra_code" from m.
    case "course_exam_result": {
      context.startActivity(new Intent(context, CourseExamResultActivity.class));
      break;
    }
    case "ng_course_teachers": {
      context.startActivity(new Intent(context, NgCourseTeachersActivity.class));
      break;
    }
    case "ng_course_search": {
      context.startActivity(new Intent(context, NgCourseSearchActivity.class));
      break;
    }
    case "ng_course_list": {
      context.startActivity(new Intent(context, NgCourseListActivity.class));
      break;
    }
    case "ng_course_evalute": {
      context.startActivity(new Intent(context, NgCourseEvaluateActivity.class));
      break;
    }
    case "ng_live_course": {
      context.startActivity(new Intent(context, NgLiveCourseActivity.class));
      break;
    }
    case "ng_course_detail": {
      context.startActivity(new Intent(context, NgCourseDetailActivity.class));
      break;
    }
    case "ng_course_category_select": {
      context.startActivity(new Intent(context, NgCourseCategorySelectActivity.class));
      break;
    }
    case "course_exam_page": {
      context.startActivity(new Intent(context, CourseExamPageActivity.class));
      break;
    }
    case "pro_apply_type_list": {
      context.startActivity(new Intent(context, ProApplyTypeListActivity.class));
      break;
    }
    case "young_farmer_apply_detail_new": {
      context.startActivity(new Intent(context, YoungFarmerApplyDetailNewActivity.class));
      break;
    }
    case "young_farmer_apply_new": {
      context.startActivity(new Intent(context, YoungFarmerApplyNewActivity.class));
      break;
    }
    case "train_experience": {
      context.startActivity(new Intent(context, TrainExperienceActivity.class));
      break;
    }
    case "profession_apply_new": {
      context.startActivity(new Intent(context, ProfessionApplyNewActivity.class));
      break;
    }
    case "pro_apply_phone_list": {
      context.startActivity(new Intent(context, ProApplyPhoneListActivity.class));
      break;
    }
    case "pro_apply_statement": {
      context.startActivity(new Intent(context, ProApplyStatementActivity.class));
      break;
    }
    case "start_up_and_poverty_apply": {
      context.startActivity(new Intent(context, StartUpAndPovertyFarmerApplyActivity.class));
      break;
    }
    case "personal_certify": {
      context.startActivity(new Intent(context, PersonalCertifyActivity.class));
      break;
    }
    case "contact_us": {
      context.startActivity(new Intent(context, ContactUsActivity.class));
      break;
    }
    case "community_post_article": {
      context.startActivity(new Intent(context, PostArticleActivity.class));
      break;
    }
    case "community_search": {
      context.startActivity(new Intent(context, CommunitySearchActivity.class));
      break;
    }
    // The route name and the Activity class differ in wording here, but bind matches on the class
    // name, so the route string does not have to match it.
    case "community_article_add_link": {
      context.startActivity(new Intent(context, AddLinkDialogActivity.class));
      break;
    }
    case "community_user_info": {
      context.startActivity(new Intent(context, CommunityUserInfoActivity.class));
      break;
    }
    case "ng_article_detail": {
      context.startActivity(new Intent(context, NgArticleDetailActivity.class));
      break;
    }
    case "company_video_detail": {
      context.startActivity(new Intent(context, CompanyVideoDetailActivity.class));
      break;
    }
    case "farm_example_user_search": {
      context.startActivity(new Intent(context, FarmExampleUserSearchActivity.class));
      break;
    }
    case "farm_example_followed_user_selector": {
      context.startActivity(new Intent(context, FarmExampleFollowedUserSelectorActivity.class));
      break;
    }
    case "farm_example_all_topic": {
      context.startActivity(new Intent(context, FarmExampleAllTopicActivity.class));
      break;
    }
    case "farm_example_my_topic": {
      context.startActivity(new Intent(context, FarmExampleMyTopicActivity.class));
      break;
    }
    case "farm_example_topic_selector": {
      context.startActivity(new Intent(context, FarmExampleTopicSelectorActivity.class));
      break;
    }
    case "farm_example_topic_detail": {
      context.startActivity(new Intent(context, FarmExampleTopicDetailActivity.class));
      break;
    }
    // Routes are matched by exact, case-sensitive string, so every caller must use these spellings
    // as written, such as "ng_course_evalute" above.
    case "new_multi_evaluation": {
      context.startActivity(new Intent(context, NewMultiEvaluateActivity.class));
      break;
    }
    }
  }

  /**
   * Fills the given Activity's fields from the map stored by the last go call. If no map is
   * stored, it returns and leaves the fields at whatever values they already held. An Activity
   * whose simple class name has no case here, such as ContactUsActivity, gets nothing. Because the
   * map is not cleared, binding twice, or binding a screen started some other way, reads whatever
   * map the last go left.
   */
  public static void bind(Activity activity) {
    // Also covers go(context, route) and go(context, route, null), which both store null, so
    // screens opened that way get no fields set.
    if (extraData == null) {
      return;
    }
    // Matching uses getSimpleName, so a subclass of one of these Activities has a different name
    // and falls through with no binding. Renaming an Activity class also silently breaks its case.
    switch (activity.getClass().getSimpleName()) {
    // With m = {extra_data: vm, extra_id: 12, extra_code: 7}, this sets resultViewModel = vm,
    // courseId = 12 and yunClassId = 7. A missing key gives the field null from get, and a value
    // of the wrong type throws ClassCastException.
    case "CourseExamResultActivity": {
      CourseExamResultActivity theActivity = (CourseExamResultActivity) activity;
      theActivity.resultViewModel = (CourseExamResultViewModel) extraData.get("extra_data");
      theActivity.courseId = (Integer) extraData.get("extra_id");
      theActivity.yunClassId = (Integer) extraData.get("extra_code");
      break;
    }
    // Uses a raw List cast, so the element type is not checked here. A wrong element type only
    // fails later, when an element is read as something else.
    case "NgCourseTeachersActivity": {
      NgCourseTeachersActivity theActivity = (NgCourseTeachersActivity) activity;
      theActivity.teachers = (List) extraData.get("extra_data");
      break;
    }
    // Example: go(ctx, "ng_course_list", {extra_id: 5, extra_title: "Fruit"}) followed by bind on
    // that screen sets categoryId = 5 and title = "Fruit".
    case "NgCourseListActivity": {
      NgCourseListActivity theActivity = (NgCourseListActivity) activity;
      theActivity.categoryId = (Integer) extraData.get("extra_id");
      theActivity.title = (String) extraData.get("extra_title");
      break;
    }
    case "NgCourseEvaluateActivity": {
      NgCourseEvaluateActivity theActivity = (NgCourseEvaluateActivity) activity;
      theActivity.courseId = (Integer) extraData.get("extra_id");
      theActivity.lesson = (CourseLessonViewModel) extraData.get("extra_data");
      break;
    }
    case "NgLiveCourseActivity": {
      NgLiveCourseActivity theActivity = (NgLiveCourseActivity) activity;
      theActivity.viewModel = (NgLiveCourseViewModel) extraData.get("extra_data");
      break;
    }
    // Needs up to six keys at once. "extra_data" carries an Integer here, while other cases put
    // view models, Strings or Lists under the same key, so each caller must follow this case's
    // types.
    case "NgCourseDetailActivity": {
      NgCourseDetailActivity theActivity = (NgCourseDetailActivity) activity;
      theActivity.type = (String) extraData.get("extra_type");
      theActivity.currentId = (Integer) extraData.get("extra_id");
      theActivity.declareId = (Integer) extraData.get("extra_data");
      theActivity.firstShowLessonId = (Integer) extraData.get("extra_code");
      theActivity.status = (String) extraData.get("extra_status");
      // Reads a Boolean from "extra_search_type" under the field name shown. Only the key and the
      // cast tie the caller to this field.
      theActivity.isShortVideoCourse = (Boolean) extraData.get("extra_search_type");
      break;
    }
    case "NgCourseCategorySelectActivity": {
      NgCourseCategorySelectActivity theActivity = (NgCourseCategorySelectActivity) activity;
      theActivity.categoryViewModelList = (List) extraData.get("extra_data");
      theActivity.selectedCategoryIds = (List) extraData.get("extra_select_course_category");
      // "extra_type" is cast to Boolean here, to String in some cases and to Integer in others, so
      // one map cannot serve two of these screens.
      theActivity.isFirstSet = (Boolean) extraData.get("extra_type");
      break;
    }
    case "CourseExamPageActivity": {
      CourseExamPageActivity theActivity = (CourseExamPageActivity) activity;
      theActivity.courseId = (Integer) extraData.get("extra_id");
      theActivity.yunClassId = (Integer) extraData.get("extra_code");
      break;
    }
    case "ProApplyTypeListActivity": {
      ProApplyTypeListActivity theActivity = (ProApplyTypeListActivity) activity;
      // This assigns the Activity's own field that happens to be named extraData. The static map
      // of the same name is only read.
      theActivity.extraData = (String) extraData.get("extra_data");
      theActivity.fromPage = (String) extraData.get("extra_type");
      break;
    }
    // The base and detail view models come from two separate keys, unlike the sibling apply
    // screens that read the base view model from "extra_data".
    case "YoungFarmerApplyDetailNewActivity": {
      YoungFarmerApplyDetailNewActivity theActivity = (YoungFarmerApplyDetailNewActivity) activity;
      theActivity.declareType = (Integer) extraData.get("extra_type");
      theActivity.applyBaseInfoViewModel = (ApplyBaseInfoViewModel) extraData.get("extra_apply_base_info");
      theActivity.applyDetailInfoViewModel = (ApplyDetailInfoViewModel) extraData.get("extra_apply_detail_info");
      theActivity.canSave = (Boolean) extraData.get("extra_apply_save");
      break;
    }
    // YoungFarmerApplyNewActivity, ProfessionApplyNewActivity and
    // StartUpAndPovertyFarmerApplyActivity all read the same four keys with the same casts. One
    // map built for any of them binds to the others.
    case "YoungFarmerApplyNewActivity": {
      YoungFarmerApplyNewActivity theActivity = (YoungFarmerApplyNewActivity) activity;
      theActivity.type = (Integer) extraData.get("extra_type");
      theActivity.applyBaseInfoViewModel = (ApplyBaseInfoViewModel) extraData.get("extra_data");
      theActivity.canSave = (Boolean) extraData.get("extra_apply_save");
      theActivity.extraCode = (String) extraData.get("extra_code");
      break;
    }
    case "TrainExperienceActivity": {
      TrainExperienceActivity theActivity = (TrainExperienceActivity) activity;
      theActivity.data = (String) extraData.get("extra_data");
      break;
    }
    case "ProfessionApplyNewActivity": {
      ProfessionApplyNewActivity theActivity = (ProfessionApplyNewActivity) activity;
      theActivity.type = (Integer) extraData.get("extra_type");
      theActivity.applyBaseInfoViewModel = (ApplyBaseInfoViewModel) extraData.get("extra_data");
      theActivity.canSave = (Boolean) extraData.get("extra_apply_save");
      theActivity.extraCode = (String) extraData.get("extra_code");
      break;
    }
    // Takes its three location strings from keys no other case uses, so a map meant for another
    // screen leaves these fields null.
    case "ProApplyPhoneListActivity": {
      ProApplyPhoneListActivity theActivity = (ProApplyPhoneListActivity) activity;
      theActivity.province = (String) extraData.get("extra_province");
      theActivity.city = (String) extraData.get("extra_city");
      theActivity.region = (String) extraData.get("extra_region");
      break;
    }
    case "ProApplyStatementActivity": {
      ProApplyStatementActivity theActivity = (ProApplyStatementActivity) activity;
      theActivity.fromPage = (String) extraData.get("extra_type");
      break;
    }
    case "StartUpAndPovertyFarmerApplyActivity": {
      StartUpAndPovertyFarmerApplyActivity theActivity = (StartUpAndPovertyFarmerApplyActivity) activity;
      theActivity.type = (Integer) extraData.get("extra_type");
      theActivity.applyBaseInfoViewModel = (ApplyBaseInfoViewModel) extraData.get("extra_data");
      theActivity.canSave = (Boolean) extraData.get("extra_apply_save");
      theActivity.extraCode = (String) extraData.get("extra_code");
      break;
    }
    // The key "extra_is_special_cloumn" must be spelled exactly as written here, or get returns
    // null for isSpecialColumn.
    case "PostArticleActivity": {
      PostArticleActivity theActivity = (PostArticleActivity) activity;
      theActivity.postViewModel = (CommunityArticlePostViewModel) extraData.get("extra_data");
      theActivity.isSpecialColumn = (Boolean) extraData.get("extra_is_special_cloumn");
      theActivity.columnId = (Integer) extraData.get("extra_id");
      break;
    }
    case "CommunitySearchActivity": {
      CommunitySearchActivity theActivity = (CommunitySearchActivity) activity;
      theActivity.searchModel = (CommunitySearchModel) extraData.get("extra_data");
      break;
    }
    case "CommunityUserInfoActivity": {
      CommunityUserInfoActivity theActivity = (CommunityUserInfoActivity) activity;
      theActivity.snsUserInfo = (CommunityUserDetailViewModel) extraData.get("extra_data");
      break;
    }
    // articleId comes from "extra_data" as a String, and "extra_intent" supplies recommendPlace, a
    // key no other case reads.
    case "NgArticleDetailActivity": {
      NgArticleDetailActivity theActivity = (NgArticleDetailActivity) activity;
      theActivity.articleId = (String) extraData.get("extra_data");
      theActivity.needShowKeyboard = (Boolean) extraData.get("extra_type");
      theActivity.recommendPlace = (String) extraData.get("extra_intent");
      break;
    }
    // "extra_id" is a String here but an Integer in the course cases, and "extra_code" is a
    // Boolean here but an Integer or String elsewhere.
    case "CompanyVideoDetailActivity": {
      CompanyVideoDetailActivity theActivity = (CompanyVideoDetailActivity) activity;
      theActivity.threadId = (String) extraData.get("extra_id");
      theActivity.sensorModel = (ShortVideoSensorModel) extraData.get("extra_data");
      theActivity.needShowKeyboard = (Boolean) extraData.get("extra_code");
      break;
    }
    case "FarmExampleTopicDetailActivity": {
      FarmExampleTopicDetailActivity theActivity = (FarmExampleTopicDetailActivity) activity;
      theActivity.topicItem = (SNSTopicItemViewModel) extraData.get("extra_data");
      break;
    }
    // The final case. It takes a single EvaluateViewParams object from "extra_data" and reads
    // nothing else from the map.
    case "NewMultiEvaluateActivity": {
      NewMultiEvaluateActivity theActivity = (NewMultiEvaluateActivity) activity;
      theActivity.params = (EvaluateViewParams) extraData.get("extra_data");
      break;
    }
    }
  }

  /**
   * Passes null as shareView; the route is started and data is stored exactly as in the
   * four-argument form.
   */
  public static void go(Context context, String route, Map data) {
    go(context, route, data, null);
  }

  /**
   * Stores null as the map. A later bind then returns at once, even for a screen that has a case,
   * so use this form only for routes that need no arguments.
   */
  public static void go(Context context, String route) {
    go(context, route, null, null);
  }
}
