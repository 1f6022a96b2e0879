/*
 * Turns a layout resource id plus an inflated root view into the matching binding object, and
 * answers the reverse and name lookups the data binding library asks of a mapper. getDataBinder
 * first converts the R.layout id into a dense local code from 1 to 55 through
 * INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root view's tag against the one string each layout
 * accepts before constructing that layout's BindingImpl. getLayoutId goes the opposite way, from
 * that same tag string back to the R.layout id, through the lazily built InnerLayoutIdLookup
 * table, while convertBrIdToString reads names from InnerBrLookup. All tables are static, filled
 * once by static initializers and only read afterwards, so every instance shares them.
 */
package com.normetix.common;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.normetix.common.databinding.ActivityAddLinkDialogBindingImpl;
import com.normetix.common.databinding.ActivityCommunitySearchBindingImpl;
import com.normetix.common.databinding.ActivityCommunityUserInfoBindingImpl;
import com.normetix.common.databinding.ActivityCompanyVideoDetailBindingImpl;
import com.normetix.common.databinding.ActivityContactUsBindingImpl;
import com.normetix.common.databinding.ActivityCourseExamPageBindingImpl;
import com.normetix.common.databinding.ActivityCourseExamResultBindingImpl;
import com.normetix.common.databinding.ActivityFarmExampleAllTopicBindingImpl;
import com.normetix.common.databinding.ActivityFarmExampleBindingImpl;
import com.normetix.common.databinding.ActivityFarmExampleMyTopicBindingImpl;
import com.normetix.common.databinding.ActivityFarmExampleTopicDetailBindingImpl;
import com.normetix.common.databinding.ActivityFarmExampleUserSearchBindingImpl;
import com.normetix.common.databinding.ActivityNewMultiEvaluateBindingImpl;
import com.normetix.common.databinding.ActivityNgArticleDetailBindingImpl;
import com.normetix.common.databinding.ActivityNgCourseCategorySelectBindingImpl;
import com.normetix.common.databinding.ActivityNgCourseDetailBindingImpl;
import com.normetix.common.databinding.ActivityNgCourseEvaluateBindingImpl;
import com.normetix.common.databinding.ActivityNgCourseListBindingImpl;
import com.normetix.common.databinding.ActivityNgCourseMainBindingImpl;
import com.normetix.common.databinding.ActivityNgCourseSearchBindingImpl;
import com.normetix.common.databinding.ActivityNgCourseTeachersBindingImpl;
import com.normetix.common.databinding.ActivityNgLiveCourseBindingImpl;
import com.normetix.common.databinding.ActivityPersonalCertifyBindingImpl;
import com.normetix.common.databinding.ActivityPostArticleBindingImpl;
import com.normetix.common.databinding.ActivityProApplyEntryBindingImpl;
import com.normetix.common.databinding.ActivityProApplyPhoneListBindingImpl;
import com.normetix.common.databinding.ActivityProApplyStatementBindingImpl;
import com.normetix.common.databinding.ActivityProApplyTypeListBindingImpl;
import com.normetix.common.databinding.ActivityProfessionApplyNewBindingImpl;
import com.normetix.common.databinding.ActivityStartUpAndPovertyFarmerApplyBindingImpl;
import com.normetix.common.databinding.ActivityTrainExperienceBindingImpl;
import com.normetix.common.databinding.ActivityYoungFarmerApplyDetailNewBindingImpl;
import com.normetix.common.databinding.ActivityYoungFarmerApplyNewBindingImpl;
import com.normetix.common.databinding.FragmentCommunityAnswerListBindingImpl;
import com.normetix.common.databinding.FragmentCommunityArticleListBindingImpl;
import com.normetix.common.databinding.FragmentFarmExampleBindingImpl;
import com.normetix.common.databinding.FragmentNewMultiEvaluateBindingImpl;
import com.normetix.common.databinding.FragmentNgCourseCategoryBindingImpl;
import com.normetix.common.databinding.FragmentNgCourseEvaluateBindingImpl;
import com.normetix.common.databinding.FragmentNgCourseInfoBindingImpl;
import com.normetix.common.databinding.FragmentNgCourseListBindingImpl;
import com.normetix.common.databinding.FragmentNgCourseMainBindingImpl;
import com.normetix.common.databinding.FragmentSnstopicArticleListBindingImpl;
import com.normetix.common.databinding.ItemCommunityArticleBindingImpl;
import com.normetix.common.databinding.ItemCommunityUserBindingImpl;
import com.normetix.common.databinding.ItemMultiEvaluateHeaderBindingImpl;
import com.normetix.common.databinding.ItemSimpleIndustrySectionBindingImpl;
import com.normetix.common.databinding.NgHeaderArticleDetailBindingImpl;
import com.normetix.common.databinding.ViewCompanyVideoDetailBottomBindingImpl;
import com.normetix.common.databinding.ViewCompanyVideoDetailHeaderBindingImpl;
import com.normetix.common.databinding.ViewCourseMultimediaBindingImpl;
import com.normetix.common.databinding.ViewListVideoPlayerBindingImpl;
import com.normetix.common.databinding.ViewNgCourseHeaderBindingImpl;
import com.normetix.common.databinding.ViewNgCourseInfoHeaderBindingImpl;
import com.normetix.common.databinding.ViewNgCourseMainActionBarBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Acts as the DataBinderMapper for this package's layouts, with the base adapters mapper as the
 * single dependency reported by collectDependencies. It holds no instance fields, so separate
 * instances behave identically.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1, not 0, because SparseIntArray.get returns 0 for a missing key.
   * getDataBinder relies on that, treating any code above zero as a known layout and 0 as not
   * registered here, so giving a layout the code 0 would make it unreachable.
   */
  private static final int LAYOUT_ACTIVITYADDLINKDIALOG = 1;

  /**
   * Codes follow the alphabetical order of the layout names and are contiguous. Nothing depends on
   * that order, but every code must be distinct: two equal codes would become duplicate case
   * labels in getDataBinder, which does not compile.
   */
  private static final int LAYOUT_ACTIVITYCOMMUNITYSEARCH = 2;

  private static final int LAYOUT_ACTIVITYCOMMUNITYUSERINFO = 3;

  private static final int LAYOUT_ACTIVITYCOMPANYVIDEODETAIL = 4;

  private static final int LAYOUT_ACTIVITYCONTACTUS = 5;

  private static final int LAYOUT_ACTIVITYCOURSEEXAMPAGE = 6;

  private static final int LAYOUT_ACTIVITYCOURSEEXAMRESULT = 7;

  private static final int LAYOUT_ACTIVITYFARMEXAMPLE = 8;

  private static final int LAYOUT_ACTIVITYFARMEXAMPLEALLTOPIC = 9;

  private static final int LAYOUT_ACTIVITYFARMEXAMPLEMYTOPIC = 10;

  private static final int LAYOUT_ACTIVITYFARMEXAMPLETOPICDETAIL = 11;

  private static final int LAYOUT_ACTIVITYFARMEXAMPLEUSERSEARCH = 12;

  private static final int LAYOUT_ACTIVITYNEWMULTIEVALUATE = 13;

  private static final int LAYOUT_ACTIVITYNGARTICLEDETAIL = 14;

  private static final int LAYOUT_ACTIVITYNGCOURSECATEGORYSELECT = 15;

  private static final int LAYOUT_ACTIVITYNGCOURSEDETAIL = 16;

  private static final int LAYOUT_ACTIVITYNGCOURSEEVALUATE = 17;

  private static final int LAYOUT_ACTIVITYNGCOURSELIST = 18;

  private static final int LAYOUT_ACTIVITYNGCOURSEMAIN = 19;

  private static final int LAYOUT_ACTIVITYNGCOURSESEARCH = 20;

  private static final int LAYOUT_ACTIVITYNGCOURSETEACHERS = 21;

  private static final int LAYOUT_ACTIVITYNGLIVECOURSE = 22;

  private static final int LAYOUT_ACTIVITYPERSONALCERTIFY = 23;

  private static final int LAYOUT_ACTIVITYPOSTARTICLE = 24;

  private static final int LAYOUT_ACTIVITYPROAPPLYENTRY = 25;

  private static final int LAYOUT_ACTIVITYPROAPPLYPHONELIST = 26;

  private static final int LAYOUT_ACTIVITYPROAPPLYSTATEMENT = 27;

  private static final int LAYOUT_ACTIVITYPROAPPLYTYPELIST = 28;

  private static final int LAYOUT_ACTIVITYPROFESSIONAPPLYNEW = 29;

  private static final int LAYOUT_ACTIVITYSTARTUPANDPOVERTYFARMERAPPLY = 30;

  private static final int LAYOUT_ACTIVITYTRAINEXPERIENCE = 31;

  private static final int LAYOUT_ACTIVITYYOUNGFARMERAPPLYDETAILNEW = 32;

  private static final int LAYOUT_ACTIVITYYOUNGFARMERAPPLYNEW = 33;

  /**
   * Codes 34 to 43 belong to fragment_ layouts, 44 to 47 to item_ layouts, and 48 to 55 to the
   * header and view_ layouts; the grouping only follows the names and carries no meaning in the
   * lookups.
   */
  private static final int LAYOUT_FRAGMENTCOMMUNITYANSWERLIST = 34;

  private static final int LAYOUT_FRAGMENTCOMMUNITYARTICLELIST = 35;

  private static final int LAYOUT_FRAGMENTFARMEXAMPLE = 36;

  private static final int LAYOUT_FRAGMENTNEWMULTIEVALUATE = 37;

  private static final int LAYOUT_FRAGMENTNGCOURSECATEGORY = 38;

  private static final int LAYOUT_FRAGMENTNGCOURSEEVALUATE = 39;

  private static final int LAYOUT_FRAGMENTNGCOURSEINFO = 40;

  private static final int LAYOUT_FRAGMENTNGCOURSELIST = 41;

  private static final int LAYOUT_FRAGMENTNGCOURSEMAIN = 42;

  private static final int LAYOUT_FRAGMENTSNSTOPICARTICLELIST = 43;

  private static final int LAYOUT_ITEMCOMMUNITYARTICLE = 44;

  private static final int LAYOUT_ITEMCOMMUNITYUSER = 45;

  private static final int LAYOUT_ITEMMULTIEVALUATEHEADER = 46;

  private static final int LAYOUT_ITEMSIMPLEINDUSTRYSECTION = 47;

  private static final int LAYOUT_NGHEADERARTICLEDETAIL = 48;

  private static final int LAYOUT_VIEWCOMPANYVIDEODETAILBOTTOM = 49;

  private static final int LAYOUT_VIEWCOMPANYVIDEODETAILHEADER = 50;

  private static final int LAYOUT_VIEWCOURSEMULTIMEDIA = 51;

  private static final int LAYOUT_VIEWLISTVIDEOPLAYER = 52;

  private static final int LAYOUT_VIEWNGCOURSEHEADER = 53;

  private static final int LAYOUT_VIEWNGCOURSEINFOHEADER = 54;

  /**
   * The highest code, 55, equals the number of layouts handled. Adding a layout needs four edits:
   * a new constant here, a put in the static block below, a case in getDataBinder and a tag entry
   * in InnerLayoutIdLookup. Missing any of the last three makes some lookup for that layout come
   * back as null or 0.
   */
  private static final int LAYOUT_VIEWNGCOURSEMAINACTIONBAR = 55;

  /**
   * Keyed by the app's R.layout id, with the local codes above as values. The 55 is only a
   * starting capacity, since the array grows if more entries are put. Being static and final, one
   * table serves all instances and is filled exactly once when the class is initialised.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(55);

  static {
    // Runs once during class initialisation, so the table is complete before any getDataBinder
    // call can read it. Each R.layout id is put exactly once; putting the same key twice would
    // keep only the later code.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_link_dialog, LAYOUT_ACTIVITYADDLINKDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_community_search, LAYOUT_ACTIVITYCOMMUNITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_community_user_info, LAYOUT_ACTIVITYCOMMUNITYUSERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_company_video_detail, LAYOUT_ACTIVITYCOMPANYVIDEODETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_contact_us, LAYOUT_ACTIVITYCONTACTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_course_exam_page, LAYOUT_ACTIVITYCOURSEEXAMPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_course_exam_result, LAYOUT_ACTIVITYCOURSEEXAMRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_farm_example, LAYOUT_ACTIVITYFARMEXAMPLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_farm_example_all_topic, LAYOUT_ACTIVITYFARMEXAMPLEALLTOPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_farm_example_my_topic, LAYOUT_ACTIVITYFARMEXAMPLEMYTOPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_farm_example_topic_detail, LAYOUT_ACTIVITYFARMEXAMPLETOPICDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_farm_example_user_search, LAYOUT_ACTIVITYFARMEXAMPLEUSERSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_multi_evaluate, LAYOUT_ACTIVITYNEWMULTIEVALUATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ng_article_detail, LAYOUT_ACTIVITYNGARTICLEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ng_course_category_select, LAYOUT_ACTIVITYNGCOURSECATEGORYSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ng_course_detail, LAYOUT_ACTIVITYNGCOURSEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ng_course_evaluate, LAYOUT_ACTIVITYNGCOURSEEVALUATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ng_course_list, LAYOUT_ACTIVITYNGCOURSELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ng_course_main, LAYOUT_ACTIVITYNGCOURSEMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ng_course_search, LAYOUT_ACTIVITYNGCOURSESEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ng_course_teachers, LAYOUT_ACTIVITYNGCOURSETEACHERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ng_live_course, LAYOUT_ACTIVITYNGLIVECOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_personal_certify, LAYOUT_ACTIVITYPERSONALCERTIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_post_article, LAYOUT_ACTIVITYPOSTARTICLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pro_apply_entry, LAYOUT_ACTIVITYPROAPPLYENTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pro_apply_phone_list, LAYOUT_ACTIVITYPROAPPLYPHONELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pro_apply_statement, LAYOUT_ACTIVITYPROAPPLYSTATEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pro_apply_type_list, LAYOUT_ACTIVITYPROAPPLYTYPELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_profession_apply_new, LAYOUT_ACTIVITYPROFESSIONAPPLYNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_start_up_and_poverty_farmer_apply, LAYOUT_ACTIVITYSTARTUPANDPOVERTYFARMERAPPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_train_experience, LAYOUT_ACTIVITYTRAINEXPERIENCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_young_farmer_apply_detail_new, LAYOUT_ACTIVITYYOUNGFARMERAPPLYDETAILNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_young_farmer_apply_new, LAYOUT_ACTIVITYYOUNGFARMERAPPLYNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_community_answer_list, LAYOUT_FRAGMENTCOMMUNITYANSWERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_community_article_list, LAYOUT_FRAGMENTCOMMUNITYARTICLELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_farm_example, LAYOUT_FRAGMENTFARMEXAMPLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_new_multi_evaluate, LAYOUT_FRAGMENTNEWMULTIEVALUATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ng_course_category, LAYOUT_FRAGMENTNGCOURSECATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ng_course_evaluate, LAYOUT_FRAGMENTNGCOURSEEVALUATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ng_course_info, LAYOUT_FRAGMENTNGCOURSEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ng_course_list, LAYOUT_FRAGMENTNGCOURSELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ng_course_main, LAYOUT_FRAGMENTNGCOURSEMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_snstopic_article_list, LAYOUT_FRAGMENTSNSTOPICARTICLELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_community_article, LAYOUT_ITEMCOMMUNITYARTICLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_community_user, LAYOUT_ITEMCOMMUNITYUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_multi_evaluate_header, LAYOUT_ITEMMULTIEVALUATEHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_simple_industry_section, LAYOUT_ITEMSIMPLEINDUSTRYSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ng_header_article_detail, LAYOUT_NGHEADERARTICLEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_company_video_detail_bottom, LAYOUT_VIEWCOMPANYVIDEODETAILBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_company_video_detail_header, LAYOUT_VIEWCOMPANYVIDEODETAILHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_course_multimedia, LAYOUT_VIEWCOURSEMULTIMEDIA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_list_video_player, LAYOUT_VIEWLISTVIDEOPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_ng_course_header, LAYOUT_VIEWNGCOURSEHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_ng_course_info_header, LAYOUT_VIEWNGCOURSEINFOHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_ng_course_main_action_bar, LAYOUT_VIEWNGCOURSEMAINACTIONBAR);
  }

  /**
   * Builds the binding for a single root view. An unregistered layout id gives null. A registered
   * one requires a non-null tag on the view, or a RuntimeException is thrown, and that tag must
   * equal the layout's single accepted string, or an IllegalArgumentException is thrown. Only when
   * both hold is a new binding constructed from the component and the view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id that was never put yields 0 rather than an exception. That sends control
    // straight to the final return null without touching the view at all.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only a positive code means the layout belongs to this mapper. The tag is read and checked
    // inside this branch only, so an untagged view paired with an unknown layout id returns null
    // instead of throwing.
    if(localizedLayoutId > 0) {
      // The tag is read once here and shared by whichever case runs below.
      final Object tag = view.getTag();
      // A known layout whose root view carries no tag cannot be matched to a binding. Failing here
      // with a RuntimeException keeps this case distinct from the null returned for an unknown
      // layout.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every positive code the table can produce is one of the 55 constants, and each has a case.
      // So for a known layout the switch always either returns a binding or throws, and no default
      // branch could ever be reached.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYADDLINKDIALOG: {
          // Worked path: R.layout.activity_add_link_dialog maps to code 1, the root tag must be
          // exactly "layout/activity_add_link_dialog_0", and the binding is then built. The
          // constant sits on the left of equals, so a tag of another type, such as an Integer,
          // simply compares false and reaches the throw.
          if ("layout/activity_add_link_dialog_0".equals(tag)) {
            return new ActivityAddLinkDialogBindingImpl(component, view);
          }
          // Reached when the view carries a tag but not the expected one, for instance a view
          // inflated from a different layout passed with this layout's id. The message names the
          // expected layout and appends the received tag through string concatenation.
          throw new IllegalArgumentException("The tag for activity_add_link_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMMUNITYSEARCH: {
          if ("layout/activity_community_search_0".equals(tag)) {
            return new ActivityCommunitySearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_community_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMMUNITYUSERINFO: {
          if ("layout/activity_community_user_info_0".equals(tag)) {
            return new ActivityCommunityUserInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_community_user_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMPANYVIDEODETAIL: {
          if ("layout/activity_company_video_detail_0".equals(tag)) {
            return new ActivityCompanyVideoDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_company_video_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONTACTUS: {
          if ("layout/activity_contact_us_0".equals(tag)) {
            return new ActivityContactUsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_contact_us is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOURSEEXAMPAGE: {
          if ("layout/activity_course_exam_page_0".equals(tag)) {
            return new ActivityCourseExamPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_course_exam_page is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOURSEEXAMRESULT: {
          if ("layout/activity_course_exam_result_0".equals(tag)) {
            return new ActivityCourseExamResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_course_exam_result is invalid. Received: " + tag);
        }
        // activity_farm_example (code 8) and fragment_farm_example (code 36) are distinct layouts
        // whose tags differ only in prefix. A fragment root passed with the activity id therefore
        // fails this equals and throws.
        case  LAYOUT_ACTIVITYFARMEXAMPLE: {
          if ("layout/activity_farm_example_0".equals(tag)) {
            return new ActivityFarmExampleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_farm_example is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFARMEXAMPLEALLTOPIC: {
          if ("layout/activity_farm_example_all_topic_0".equals(tag)) {
            return new ActivityFarmExampleAllTopicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_farm_example_all_topic is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFARMEXAMPLEMYTOPIC: {
          if ("layout/activity_farm_example_my_topic_0".equals(tag)) {
            return new ActivityFarmExampleMyTopicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_farm_example_my_topic is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFARMEXAMPLETOPICDETAIL: {
          if ("layout/activity_farm_example_topic_detail_0".equals(tag)) {
            return new ActivityFarmExampleTopicDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_farm_example_topic_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFARMEXAMPLEUSERSEARCH: {
          if ("layout/activity_farm_example_user_search_0".equals(tag)) {
            return new ActivityFarmExampleUserSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_farm_example_user_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWMULTIEVALUATE: {
          if ("layout/activity_new_multi_evaluate_0".equals(tag)) {
            return new ActivityNewMultiEvaluateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_multi_evaluate is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNGARTICLEDETAIL: {
          if ("layout/activity_ng_article_detail_0".equals(tag)) {
            return new ActivityNgArticleDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ng_article_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNGCOURSECATEGORYSELECT: {
          if ("layout/activity_ng_course_category_select_0".equals(tag)) {
            return new ActivityNgCourseCategorySelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ng_course_category_select is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNGCOURSEDETAIL: {
          if ("layout/activity_ng_course_detail_0".equals(tag)) {
            return new ActivityNgCourseDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ng_course_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNGCOURSEEVALUATE: {
          if ("layout/activity_ng_course_evaluate_0".equals(tag)) {
            return new ActivityNgCourseEvaluateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ng_course_evaluate is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNGCOURSELIST: {
          if ("layout/activity_ng_course_list_0".equals(tag)) {
            return new ActivityNgCourseListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ng_course_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNGCOURSEMAIN: {
          if ("layout/activity_ng_course_main_0".equals(tag)) {
            return new ActivityNgCourseMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ng_course_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNGCOURSESEARCH: {
          if ("layout/activity_ng_course_search_0".equals(tag)) {
            return new ActivityNgCourseSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ng_course_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNGCOURSETEACHERS: {
          if ("layout/activity_ng_course_teachers_0".equals(tag)) {
            return new ActivityNgCourseTeachersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ng_course_teachers is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNGLIVECOURSE: {
          if ("layout/activity_ng_live_course_0".equals(tag)) {
            return new ActivityNgLiveCourseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ng_live_course is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPERSONALCERTIFY: {
          if ("layout/activity_personal_certify_0".equals(tag)) {
            return new ActivityPersonalCertifyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_personal_certify is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPOSTARTICLE: {
          if ("layout/activity_post_article_0".equals(tag)) {
            return new ActivityPostArticleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_post_article is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROAPPLYENTRY: {
          if ("layout/activity_pro_apply_entry_0".equals(tag)) {
            return new ActivityProApplyEntryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pro_apply_entry is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROAPPLYPHONELIST: {
          if ("layout/activity_pro_apply_phone_list_0".equals(tag)) {
            return new ActivityProApplyPhoneListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pro_apply_phone_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROAPPLYSTATEMENT: {
          if ("layout/activity_pro_apply_statement_0".equals(tag)) {
            return new ActivityProApplyStatementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pro_apply_statement is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROAPPLYTYPELIST: {
          if ("layout/activity_pro_apply_type_list_0".equals(tag)) {
            return new ActivityProApplyTypeListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pro_apply_type_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROFESSIONAPPLYNEW: {
          if ("layout/activity_profession_apply_new_0".equals(tag)) {
            return new ActivityProfessionApplyNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_profession_apply_new is invalid. Received: " + tag);
        }
        // Tags are compared in full with equals, so a tag that only starts with the expected text,
        // or differs in its trailing number, still reaches the throw.
        case  LAYOUT_ACTIVITYSTARTUPANDPOVERTYFARMERAPPLY: {
          if ("layout/activity_start_up_and_poverty_farmer_apply_0".equals(tag)) {
            return new ActivityStartUpAndPovertyFarmerApplyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_start_up_and_poverty_farmer_apply is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTRAINEXPERIENCE: {
          if ("layout/activity_train_experience_0".equals(tag)) {
            return new ActivityTrainExperienceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_train_experience is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYYOUNGFARMERAPPLYDETAILNEW: {
          if ("layout/activity_young_farmer_apply_detail_new_0".equals(tag)) {
            return new ActivityYoungFarmerApplyDetailNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_young_farmer_apply_detail_new is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYYOUNGFARMERAPPLYNEW: {
          if ("layout/activity_young_farmer_apply_new_0".equals(tag)) {
            return new ActivityYoungFarmerApplyNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_young_farmer_apply_new is invalid. Received: " + tag);
        }
        // The fragment layouts follow the same shape as the activities: one accepted tag, one
        // binding class, otherwise an IllegalArgumentException naming the layout.
        case  LAYOUT_FRAGMENTCOMMUNITYANSWERLIST: {
          if ("layout/fragment_community_answer_list_0".equals(tag)) {
            return new FragmentCommunityAnswerListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_community_answer_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOMMUNITYARTICLELIST: {
          if ("layout/fragment_community_article_list_0".equals(tag)) {
            return new FragmentCommunityArticleListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_community_article_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFARMEXAMPLE: {
          if ("layout/fragment_farm_example_0".equals(tag)) {
            return new FragmentFarmExampleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_farm_example is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEWMULTIEVALUATE: {
          if ("layout/fragment_new_multi_evaluate_0".equals(tag)) {
            return new FragmentNewMultiEvaluateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_new_multi_evaluate is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNGCOURSECATEGORY: {
          if ("layout/fragment_ng_course_category_0".equals(tag)) {
            return new FragmentNgCourseCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ng_course_category is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNGCOURSEEVALUATE: {
          if ("layout/fragment_ng_course_evaluate_0".equals(tag)) {
            return new FragmentNgCourseEvaluateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ng_course_evaluate is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNGCOURSEINFO: {
          if ("layout/fragment_ng_course_info_0".equals(tag)) {
            return new FragmentNgCourseInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ng_course_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNGCOURSELIST: {
          if ("layout/fragment_ng_course_list_0".equals(tag)) {
            return new FragmentNgCourseListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ng_course_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNGCOURSEMAIN: {
          if ("layout/fragment_ng_course_main_0".equals(tag)) {
            return new FragmentNgCourseMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ng_course_main is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSNSTOPICARTICLELIST: {
          if ("layout/fragment_snstopic_article_list_0".equals(tag)) {
            return new FragmentSnstopicArticleListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_snstopic_article_list is invalid. Received: " + tag);
        }
        // Item layouts go through the same single-view check. Each call constructs a new binding
        // with new, so nothing is cached between calls, even for the same view.
        case  LAYOUT_ITEMCOMMUNITYARTICLE: {
          if ("layout/item_community_article_0".equals(tag)) {
            return new ItemCommunityArticleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_community_article is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOMMUNITYUSER: {
          if ("layout/item_community_user_0".equals(tag)) {
            return new ItemCommunityUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_community_user is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMULTIEVALUATEHEADER: {
          if ("layout/item_multi_evaluate_header_0".equals(tag)) {
            return new ItemMultiEvaluateHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_multi_evaluate_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSIMPLEINDUSTRYSECTION: {
          if ("layout/item_simple_industry_section_0".equals(tag)) {
            return new ItemSimpleIndustrySectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_simple_industry_section is invalid. Received: " + tag);
        }
        // This layout's name has none of the activity_, fragment_, item_ or view_ prefixes, but it
        // is matched exactly like the others, by its full tag.
        case  LAYOUT_NGHEADERARTICLEDETAIL: {
          if ("layout/ng_header_article_detail_0".equals(tag)) {
            return new NgHeaderArticleDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ng_header_article_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWCOMPANYVIDEODETAILBOTTOM: {
          if ("layout/view_company_video_detail_bottom_0".equals(tag)) {
            return new ViewCompanyVideoDetailBottomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_company_video_detail_bottom is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWCOMPANYVIDEODETAILHEADER: {
          if ("layout/view_company_video_detail_header_0".equals(tag)) {
            return new ViewCompanyVideoDetailHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_company_video_detail_header is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWCOURSEMULTIMEDIA: {
          if ("layout/view_course_multimedia_0".equals(tag)) {
            return new ViewCourseMultimediaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_course_multimedia is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWLISTVIDEOPLAYER: {
          if ("layout/view_list_video_player_0".equals(tag)) {
            return new ViewListVideoPlayerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_list_video_player is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWNGCOURSEHEADER: {
          if ("layout/view_ng_course_header_0".equals(tag)) {
            return new ViewNgCourseHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_ng_course_header is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWNGCOURSEINFOHEADER: {
          if ("layout/view_ng_course_info_header_0".equals(tag)) {
            return new ViewNgCourseInfoHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_ng_course_info_header is invalid. Received: " + tag);
        }
        // Last case, code 55. A case for a new layout would follow here with the same
        // tag-check-then-throw shape.
        case  LAYOUT_VIEWNGCOURSEMAINACTIONBAR: {
          if ("layout/view_ng_course_main_action_bar_0".equals(tag)) {
            return new ViewNgCourseMainActionBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_ng_course_main_action_bar is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the code was 0, that is, when the layout id was never registered. Every
    // known layout has already returned or thrown inside the switch.
    return null;
  }

  /**
   * Variant for a binding spread over several root views. It guards the array, resolves the code
   * as the single-view version does and insists on a tag on the first view. Its switch has no
   * cases, though, so for any input it ends in null unless that tag check throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked before views[0] is indexed, so a null or empty array returns null instead of
    // throwing NullPointerException or ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as in the single-view method: 0 for unregistered ids, 1 to 55 otherwise.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; the other views in the array are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // With no case labels, control always falls through to the return below once the tag check
      // passes. For example, a registered layout with a tagged first view still yields null.
      switch(localizedLayoutId) {
      }
    }
    // Reached both for unregistered ids and, because the switch above is empty, for every
    // registered id whose first view has a tag.
    return null;
  }

  /**
   * Maps a root-view tag back to its R.layout id, the inverse of the tag test in getDataBinder,
   * and returns 0 for a null or unknown tag. For example, "layout/activity_contact_us_0" gives
   * R.layout.activity_contact_us, while "layout/activity_contact_us_1" gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning before InnerLayoutIdLookup is touched also means a null tag never triggers that
    // holder's class initialisation.
    if (tag == null) {
      return 0;
    }
    // HashMap.get yields null for an absent key, so the null check must come before the value is
    // unboxed to int. Otherwise an unknown tag would throw NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The conditional's type is int, so a non-null Integer is unboxed on return. Android resource
    // ids are never 0, which keeps 0 free as the not-found answer.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a numeric id into its variable name through InnerBrLookup. Ids 0 to 5 are known, so 2
   * gives "sectionItem". Any other id, negative or 6 and up, comes back as null because
   * SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // No default is substituted, so callers must be ready for null on any id outside 0 to 5.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A fresh list with capacity 1 is built on each call, so a caller may modify it without
    // affecting later calls.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Written fully qualified because that mapper shares the simple name DataBinderMapperImpl with
    // this class, so importing it would clash.
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    // The base adapters mapper is the only dependency reported; this mapper adds nothing else.
    return result;
  }

  /**
   * Holder class whose static table is built only when convertBrIdToString first reads sKeys,
   * since a nested class is initialised on first use. The JVM runs that fill once, even if several
   * threads reach it together.
   */
  private static class InnerBrLookup {
    /**
     * 7 is a starting capacity for the six entries, keyed 0 through 5.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(7);

    static {
      // Id 0 maps to "_all". Ids 1 and 3 hold "user_item" and "userItem", and ids 4 and 5 hold
      // "article_item" and "articleItem"; these are separate entries with separate ids, not
      // aliases of each other.
      sKeys.put(0, "_all");
      sKeys.put(1, "user_item");
      sKeys.put(2, "sectionItem");
      sKeys.put(3, "userItem");
      sKeys.put(4, "article_item");
      sKeys.put(5, "articleItem");
    }
  }

  /**
   * Holder for the tag-to-layout table, initialised on the first getLayoutId call with a non-null
   * tag, so its 55 puts cost nothing until then.
   */
  private static class InnerLayoutIdLookup {
    /**
     * 55 is an initial capacity hint. HashMap rounds it up to 64 buckets and, with the default
     * 0.75 load factor, resizes once when the 49th entry arrives, which changes no lookup result.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(55);

    static {
      // Each key is exactly the string the matching case in getDataBinder compares with equals,
      // and each value is the R.layout id that INTERNAL_LAYOUT_ID_LOOKUP maps to a code. The
      // tables must list the same layouts, or the round trip from tag to id to binding breaks for
      // the missing one.
      sKeys.put("layout/activity_add_link_dialog_0", R.layout.activity_add_link_dialog);
      sKeys.put("layout/activity_community_search_0", R.layout.activity_community_search);
      sKeys.put("layout/activity_community_user_info_0", R.layout.activity_community_user_info);
      sKeys.put("layout/activity_company_video_detail_0", R.layout.activity_company_video_detail);
      sKeys.put("layout/activity_contact_us_0", R.layout.activity_contact_us);
      sKeys.put("layout/activity_course_exam_page_0", R.layout.activity_course_exam_page);
      sKeys.put("layout/activity_course_exam_result_0", R.layout.activity_course_exam_result);
      sKeys.put("layout/activity_farm_example_0", R.layout.activity_farm_example);
      sKeys.put("layout/activity_farm_example_all_topic_0", R.layout.activity_farm_example_all_topic);
      sKeys.put("layout/activity_farm_example_my_topic_0", R.layout.activity_farm_example_my_topic);
      sKeys.put("layout/activity_farm_example_topic_detail_0", R.layout.activity_farm_example_topic_detail);
      sKeys.put("layout/activity_farm_example_user_search_0", R.layout.activity_farm_example_user_search);
      sKeys.put("layout/activity_new_multi_evaluate_0", R.layout.activity_new_multi_evaluate);
      sKeys.put("layout/activity_ng_article_detail_0", R.layout.activity_ng_article_detail);
      sKeys.put("layout/activity_ng_course_category_select_0", R.layout.activity_ng_course_category_select);
      sKeys.put("layout/activity_ng_course_detail_0", R.layout.activity_ng_course_detail);
      sKeys.put("layout/activity_ng_course_evaluate_0", R.layout.activity_ng_course_evaluate);
      sKeys.put("layout/activity_ng_course_list_0", R.layout.activity_ng_course_list);
      sKeys.put("layout/activity_ng_course_main_0", R.layout.activity_ng_course_main);
      sKeys.put("layout/activity_ng_course_search_0", R.layout.activity_ng_course_search);
      sKeys.put("layout/activity_ng_course_teachers_0", R.layout.activity_ng_course_teachers);
      sKeys.put("layout/activity_ng_live_course_0", R.layout.activity_ng_live_course);
      sKeys.put("layout/activity_personal_certify_0", R.layout.activity_personal_certify);
      sKeys.put("layout/activity_post_article_0", R.layout.activity_post_article);
      sKeys.put("layout/activity_pro_apply_entry_0", R.layout.activity_pro_apply_entry);
      sKeys.put("layout/activity_pro_apply_phone_list_0", R.layout.activity_pro_apply_phone_list);
      sKeys.put("layout/activity_pro_apply_statement_0", R.layout.activity_pro_apply_statement);
      sKeys.put("layout/activity_pro_apply_type_list_0", R.layout.activity_pro_apply_type_list);
      sKeys.put("layout/activity_profession_apply_new_0", R.layout.activity_profession_apply_new);
      sKeys.put("layout/activity_start_up_and_poverty_farmer_apply_0", R.layout.activity_start_up_and_poverty_farmer_apply);
      sKeys.put("layout/activity_train_experience_0", R.layout.activity_train_experience);
      sKeys.put("layout/activity_young_farmer_apply_detail_new_0", R.layout.activity_young_farmer_apply_detail_new);
      sKeys.put("layout/activity_young_farmer_apply_new_0", R.layout.activity_young_farmer_apply_new);
      sKeys.put("layout/fragment_community_answer_list_0", R.layout.fragment_community_answer_list);
      sKeys.put("layout/fragment_community_article_list_0", R.layout.fragment_community_article_list);
      sKeys.put("layout/fragment_farm_example_0", R.layout.fragment_farm_example);
      sKeys.put("layout/fragment_new_multi_evaluate_0", R.layout.fragment_new_multi_evaluate);
      sKeys.put("layout/fragment_ng_course_category_0", R.layout.fragment_ng_course_category);
      sKeys.put("layout/fragment_ng_course_evaluate_0", R.layout.fragment_ng_course_evaluate);
      sKeys.put("layout/fragment_ng_course_info_0", R.layout.fragment_ng_course_info);
      sKeys.put("layout/fragment_ng_course_list_0", R.layout.fragment_ng_course_list);
      sKeys.put("layout/fragment_ng_course_main_0", R.layout.fragment_ng_course_main);
      sKeys.put("layout/fragment_snstopic_article_list_0", R.layout.fragment_snstopic_article_list);
      sKeys.put("layout/item_community_article_0", R.layout.item_community_article);
      sKeys.put("layout/item_community_user_0", R.layout.item_community_user);
      sKeys.put("layout/item_multi_evaluate_header_0", R.layout.item_multi_evaluate_header);
      sKeys.put("layout/item_simple_industry_section_0", R.layout.item_simple_industry_section);
      sKeys.put("layout/ng_header_article_detail_0", R.layout.ng_header_article_detail);
      sKeys.put("layout/view_company_video_detail_bottom_0", R.layout.view_company_video_detail_bottom);
      sKeys.put("layout/view_company_video_detail_header_0", R.layout.view_company_video_detail_header);
      sKeys.put("layout/view_course_multimedia_0", R.layout.view_course_multimedia);
      sKeys.put("layout/view_list_video_player_0", R.layout.view_list_video_player);
      sKeys.put("layout/view_ng_course_header_0", R.layout.view_ng_course_header);
      sKeys.put("layout/view_ng_course_info_header_0", R.layout.view_ng_course_info_header);
      // Last of the 55 entries, one per local code constant. A new layout needs its tag added here
      // alongside its case in getDataBinder.
      sKeys.put("layout/view_ng_course_main_action_bar_0", R.layout.view_ng_course_main_action_bar);
    }
  }
}
