package com.normetix.business.course;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.galvetro.AppDriver;
import com.galvetro.R;
import com.normetix.base.application.NormetixApp;
import com.normetix.business.course.view.NgCourseCategorySelectActivity;
import com.normetix.business.course.view.foronline.NgCourseMainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** Personal › my class: the online courses, against the normetix gateway. */
@RunWith(RobolectricTestRunner.class)
public class CourseJobsTest {
    @BeforeClass
    public static void backend() {
        AppDriver.server();
    }

    static List<String> texts(Activity a) {
        return AppDriver.texts(a.getWindow().getDecorView());
    }

    static void await(Activity a, String text) {
        try {
            AppDriver.waitFor(() -> texts(a).contains(text), 15000);
        } catch (AssertionError e) {
            throw new AssertionError("no " + text + " in " + texts(a) + " after " + AppDriver.server().requests, e);
        }
    }

    /** Logs in, waits until the community knows the user, and opens Personal › my class. */
    static Activity myClass() {
        AppDriver.login();
        AppDriver.waitFor(() -> !NormetixApp.getAppComponent().getUserInfo().isGuest(), 15000);
        Activity main = AppDriver.launch();
        main.findViewById(R.id.rb_personal).performClick();
        main.findViewById(R.id.rl_my_class).performClick();
        return AppDriver.next(main, NgCourseMainActivity.class);
    }

    @Test
    public void courseHomeShowsRecommendedCoursesAndTheNextLiveLesson() {
        Activity home = myClass();
        await(home, "苹果园冬季修剪");
        await(home, "生猪防疫直播课");
    }

    @Test
    public void interestChosenOnFirstVisitShowsItsCourses() {
        Activity home = myClass();
        Activity select = AppDriver.next(home, NgCourseCategorySelectActivity.class);
        await(select, "粮食作物");
        select.findViewById(R.id.btn_choose).performClick();
        assertTrue(AppDriver.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "至少选择1个兴趣") != null);
        AppDriver.click(select.getWindow().getDecorView(), "粮食作物");
        select.findViewById(R.id.btn_choose).performClick();
        AppDriver.waitFor(() -> select.isFinishing(), 15000);
        await(home, "小麦高产栽培技术");
    }

    @Test
    public void categoryListsItsCourses() {
        Activity home = myClass();
        java.util.HashMap<String, Object> extras = new java.util.HashMap<>();
        extras.put("extra_title", "粮食作物");
        extras.put("extra_id", 11);
        com.normetix.apt.LPRouter.go(home, "ng_course_list", extras);
        Activity list = AppDriver.next(home, com.normetix.business.course.view.foronline.NgCourseListActivity.class);
        await(list, "小麦高产栽培技术");
        assertTrue(texts(list).toString(), !texts(list).contains("苹果园冬季修剪"));
    }

    @Test
    public void courseDetailShowsItsIntroAndLessons() {
        Activity home = myClass();
        await(home, "苹果园冬季修剪");
        AppDriver.click(home.getWindow().getDecorView(), "苹果园冬季修剪");
        Activity detail = AppDriver.next(home, com.normetix.business.course.view.foronline.NgCourseDetailActivity.class);
        await(detail, "苹果树冬剪的时机与方法。");
    }

    static String hud() {
        View decor = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        return AppDriver.texts(decor).toString();
    }

    @Test
    public void lessonReviewOfAtMost50CharactersIsKept() {
        Activity home = myClass();
        com.normetix.business.course.model.viewmodel.CourseLessonViewModel lesson = new com.normetix.business.course.model.viewmodel.CourseLessonViewModel();
        lesson.id = "601";
        lesson.title = "第一课 选种与播种";
        java.util.HashMap<String, Object> extras = new java.util.HashMap<>();
        extras.put("extra_data", lesson);
        extras.put("extra_id", 501);
        com.normetix.apt.LPRouter.go(home, "ng_course_evalute", extras);
        Activity review = AppDriver.next(home, com.normetix.business.course.view.foronline.NgCourseEvaluateActivity.class);
        TextView content = review.findViewById(R.id.edt_commont_content);
        review.findViewById(R.id.txt_submit).performClick();
        assertTrue(hud(), hud().contains("请输入评价内容"));
        content.setText(new String(new char[51]).replace('\0', '好'));
        assertTrue(content.getText().length() == 50);
        content.setText("讲得很清楚，播种深度说得很实用。");
        review.findViewById(R.id.txt_submit).performClick();
        AppDriver.waitFor(() -> review.isFinishing(), 15000);
        com.google.gson.JsonObject kept = AppDriver.server().data().getAsJsonObject("normetix").getAsJsonArray("lessonComments").get(0).getAsJsonObject();
        assertTrue(kept.toString(), kept.get("comment").getAsString().equals("讲得很清楚，播种深度说得很实用。") && kept.get("lessonId").getAsInt() == 601);
    }

    @Test
    public void courseSearchFindsByNameAndKeepsTheWord() {
        Activity home = myClass();
        com.normetix.apt.LPRouter.go(home, "ng_course_search");
        Activity search = AppDriver.next(home, com.normetix.business.course.view.foronline.NgCourseSearchActivity.class);
        View bar = ((android.support.v7.app.AppCompatActivity) search).getSupportActionBar().getCustomView();
        com.normetix.common.view.NormetixSearchBar searchBar = bar.findViewById(R.id.view_searchbar);
        searchBar.getEdtSearchInput().setText("苹果");
        searchBar.getEdtSearchInput().onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        await(search, "苹果园冬季修剪");
        assertTrue(texts(search).toString(), !texts(search).contains("小麦高产栽培技术"));
        com.normetix.apt.LPRouter.go(home, "ng_course_search");
        Activity again = AppDriver.next(home, com.normetix.business.course.view.foronline.NgCourseSearchActivity.class);
        await(again, "苹果");
    }

    @Test
    public void contactUsShowsTheServiceWechatAndQrCode() {
        Activity home = myClass();
        com.normetix.apt.LPRouter.go(home, "contact_us");
        Activity contact = AppDriver.next(home, com.normetix.business.user.view.ContactUsActivity.class);
        await(contact, "微信号：nongjihui2026");
    }
}
