/*
 * Robolectric tests that drive the course, live-lesson, review, search and training-evaluation
 * screens through the app against the server object returned by AppDriver.server(). They check
 * what the screens show and the records kept in that server's "normetix" data. Most tests start
 * from myClass, which logs in, waits out the guest state, opens Personal › my class and waits for
 * the interest categories before returning the course home. await, kept and timeRecords poll or
 * read the server data. Tests that edit that data or need it unanswered do so while holding the
 * server object's monitor, and tests that edit it restore it in a finally block.
 */
package com.normetix.business.course;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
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
    /**
     * Calls AppDriver.server() once before the first test; the result is discarded, so only the
     * call's side effect matters here.
     */
    @BeforeClass
    public static void backend() {
        AppDriver.server();
    }

    /**
     * Reads from the window's decor view rather than the content view, so text in views outside
     * the content frame is included too.
     */
    static List<String> texts(Activity a) {
        return AppDriver.texts(a.getWindow().getDecorView());
    }

    /**
     * Polls for up to 15000 ms until the text is an exact element of the list, so "苹果" would not
     * match "苹果园冬季修剪". On timeout it rethrows with the texts seen and the server's requests,
     * keeping the first error as the cause.
     */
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
        // Launching only once the user info is no longer a guest means the screens opened next
        // load as the logged-in user.
        AppDriver.waitFor(() -> !NormetixApp.getAppComponent().getUserInfo().isGuest(), 15000);
        Activity main = AppDriver.launch();
        main.findViewById(R.id.rb_personal).performClick();
        main.findViewById(R.id.rl_my_class).performClick();
        // The course home is the screen the main activity starts on the my-class tap;
        // AppDriver.next is handed the expected class.
        Activity home = AppDriver.next(main, NgCourseMainActivity.class);
        // the interest categories answer first: on a first visit that answer opens the interest
        // prompt, whose route extras would take the place of those of a course tapped before it
        AppDriver.waitFor(() -> categoriesLoaded(home), 15000);
        return home;
    }

    /**
     * Finds NgCourseMainFragment among the support fragments and reads its private
     * allCategoryModels by reflection; a non-null value means the categories have answered. It
     * returns false while the fragment is not yet attached, so the wait keeps polling, and a
     * missing field is thrown from the condition as IllegalStateException.
     */
    private static boolean categoriesLoaded(Activity home) {
        for (android.support.v4.app.Fragment f : ((android.support.v4.app.FragmentActivity) home).getSupportFragmentManager().getFragments()) {
            if (f instanceof com.normetix.business.course.view.foronline.NgCourseMainFragment) {
                try {
                    java.lang.reflect.Field categories = f.getClass().getDeclaredField("allCategoryModels");
                    categories.setAccessible(true);
                    return categories.get(f) != null;
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return false;
    }

    /**
     * The course home lists a recommended course and the next live lesson by their titles.
     */
    @Test
    public void courseHomeShowsRecommendedCoursesAndTheNextLiveLesson() {
        Activity home = myClass();
        await(home, "苹果园冬季修剪");
        await(home, "生猪防疫直播课");
    }

    /**
     * On a first visit, submitting with no interest picked shows a dialog asking for at least one.
     * After two picks the prompt finishes, the home shows a course of a chosen category, and the
     * server keeps the favorites.
     */
    @Test
    public void interestChosenOnFirstVisitShowsItsCourses() {
        Activity home = myClass();
        // The select screen is the one opened by the categories answer that myClass waited for.
        Activity select = AppDriver.next(home, NgCourseCategorySelectActivity.class);
        await(select, "粮食作物");
        select.findViewById(R.id.btn_choose).performClick();
        assertTrue(AppDriver.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "至少选择1个兴趣") != null);
        AppDriver.click(select.getWindow().getDecorView(), "粮食作物");
        // the second group is on the screen too
        AppDriver.click(select.getWindow().getDecorView(), "生猪养殖");
        select.findViewById(R.id.btn_choose).performClick();
        AppDriver.waitFor(() -> select.isFinishing(), 15000);
        await(home, "小麦高产栽培技术");
        // Only checks that the quoted token "21" appears somewhere in the serialized
        // categoryFavorites object, whatever its shape.
        assertTrue(AppDriver.server().data().getAsJsonObject("normetix").getAsJsonObject("categoryFavorites").toString().contains("\"21\""));
    }

    /**
     * Opens the course list through the router with category id 11 and checks it holds that
     * category's course and not a course from another category.
     */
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
        // The player's data source is set once the lesson loads. String.valueOf turns a null URL
        // into "null", so the contains check fails instead of throwing.
        cn.jzvd.Jzvd player = detail.findViewById(R.id.video_player);
        AppDriver.waitFor(() -> player.jzDataSource != null
                && String.valueOf(player.jzDataSource.getCurrentUrl()).contains("/education/m3u8_ld/apple1."), 10000);
    }

    /**
     * Returns the texts of the most recently shown dialog as one string, used both as an assertion
     * message and to look for a hint.
     */
    static String hud() {
        View decor = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        return AppDriver.texts(decor).toString();
    }

    /**
     * Covers an empty submit, the 50-character cap on the review field, and a kept review tied to
     * lesson 601.
     */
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
        // A new char[51] holds NUL characters, and replacing them gives 51 copies of 好.
        content.setText(new String(new char[51]).replace('\0', '好'));
        // Exactly 50 means the field dropped the 51st character rather than keeping all of them.
        assertTrue(content.getText().length() == 50);
        content.setText("讲得很清楚，播种深度说得很实用。");
        review.findViewById(R.id.txt_submit).performClick();
        AppDriver.waitFor(() -> review.isFinishing(), 15000);
        com.google.gson.JsonArray comments = AppDriver.server().data().getAsJsonObject("normetix").getAsJsonArray("lessonComments");
        // Takes the last entry of lessonComments as the record this submit added.
        com.google.gson.JsonObject kept = comments.get(comments.size() - 1).getAsJsonObject();
        assertTrue(kept.toString(), kept.get("comment").getAsString().equals("讲得很清楚，播种深度说得很实用。") && kept.get("lessonId").getAsInt() == 601);
    }

    /**
     * Writing a review from the detail's review tab finishes the review screen, then lists the
     * text and the 4-star score in that tab.
     */
    @Test
    public void aReviewWrittenFromTheReviewTabIsListedThere() {
        Activity detail = courseDetail();
        AppDriver.click(detail.getWindow().getDecorView(), "评价");
        View tab = null;
        // Keeps the view of the last NgCourseEvaluateFragment found, which is the tab the row tap
        // below needs.
        for (android.support.v4.app.Fragment f : ((android.support.v4.app.FragmentActivity) detail).getSupportFragmentManager().getFragments()) {
            if (f instanceof com.normetix.business.course.view.foronline.NgCourseEvaluateFragment) {
                tab = f.getView();
            }
        }
        tab.findViewById(R.id.llayout_evaluate).performClick();
        Activity review = AppDriver.next(detail, com.normetix.business.course.view.foronline.NgCourseEvaluateActivity.class);
        ((android.widget.RatingBar) review.findViewById(R.id.rating_bar)).setRating(4);
        ((TextView) review.findViewById(R.id.edt_commont_content)).setText("修剪时机讲得明白。");
        review.findViewById(R.id.txt_submit).performClick();
        AppDriver.waitFor(() -> review.isFinishing(), 15000);
        await(detail, "修剪时机讲得明白。");
        // The rating bar is read from the same tab view captured before the review was written, so
        // the assertion needs that tab to refresh in place.
        android.widget.RatingBar stars = tab.findViewById(R.id.ratingbar_score);
        assertTrue(String.valueOf(stars.getRating()), stars.getRating() == 4);
    }

    /**
     * A search for 苹果 shows the apple course and not the wheat one. A second search screen then
     * shows the word 苹果 as its own text.
     */
    @Test
    public void courseSearchFindsByNameAndKeepsTheWord() {
        Activity home = myClass();
        com.normetix.apt.LPRouter.go(home, "ng_course_search");
        Activity search = AppDriver.next(home, com.normetix.business.course.view.foronline.NgCourseSearchActivity.class);
        // The search bar sits in the action bar's custom view, not in the content layout.
        View bar = ((android.support.v7.app.AppCompatActivity) search).getSupportActionBar().getCustomView();
        com.normetix.common.view.NormetixSearchBar searchBar = bar.findViewById(R.id.view_searchbar);
        searchBar.getEdtSearchInput().setText("苹果");
        // Firing the IME search action stands in for the keyboard's search key.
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

    // ---- live lessons, course teachers, time-on-lesson records ----

    private static com.google.gson.JsonObject normetix() {
        return AppDriver.server().data().getAsJsonObject("normetix");
    }

    /** The records the replacement kept in this list that pass the filter (read while it answers nothing). */
    private static List<com.google.gson.JsonObject> kept(String list, java.util.function.Predicate<com.google.gson.JsonObject> filter) {
        List<com.google.gson.JsonObject> out = new java.util.ArrayList<>();
        // Iterates while holding the server object's monitor, the same lock the tests take to keep
        // it from answering.
        synchronized (AppDriver.server()) {
            // A list the server has not created yet is read as an empty array, so the result is
            // empty instead of an exception.
            for (com.google.gson.JsonElement e : normetix().has(list) ? normetix().getAsJsonArray(list) : new com.google.gson.JsonArray()) {
                if (filter.test(e.getAsJsonObject())) {
                    out.add(e.getAsJsonObject());
                }
            }
        }
        return out;
    }

    /** The time records of this course for sessions begun since the given second (earlier tests may leave one open). */
    private static List<com.google.gson.JsonObject> timeRecords(String courseId, long since) {
        // startTime is compared in seconds. A test started at 1700000000 s keeps only records
        // whose startTime is 1700000000 or later.
        return kept("timeRecords", r -> r.get("courseId").getAsString().equals(courseId) && r.get("startTime").getAsLong() >= since);
    }

    /** Opens the next live lesson from the course home. */
    private static Activity liveLesson() {
        Activity home = myClass();
        await(home, "生猪防疫直播课");
        AppDriver.click(home.getWindow().getDecorView(), "生猪防疫直播课");
        return AppDriver.next(home, com.normetix.business.course.view.foronline.NgLiveCourseActivity.class);
    }

    /**
     * Opens the apple course detail from the course home and returns once its intro text shows.
     */
    private static Activity courseDetail() {
        Activity home = myClass();
        await(home, "苹果园冬季修剪");
        AppDriver.click(home.getWindow().getDecorView(), "苹果园冬季修剪");
        Activity detail = AppDriver.next(home, com.normetix.business.course.view.foronline.NgCourseDetailActivity.class);
        await(detail, "苹果树冬剪的时机与方法。");
        return detail;
    }

    /** Leaves the screen after the given seconds on it, as a user turning away does. */
    private static void leaveAfter(Activity a, int seconds) throws InterruptedException {
        // Real wall-clock time passes, so the session's end time lies the given seconds after its
        // start.
        Thread.sleep(seconds * 1000L);
        // Pauses the activity without finishing it; the tests check the record sent on pause.
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnPause(a);
    }

    /**
     * The live lesson shows its teacher, a not-started notice, a start-time line and its stream
     * URL. Sharing it to WeChat keeps a share record for course 503 with platform id 1.
     */
    @Test
    public void liveLessonShowsItsStartAndIsShared() {
        Activity live = liveLesson();
        await(live, "教师:李红梅");
        await(live, "直播还没开始");
        assertTrue(texts(live).toString(), texts(live).stream().anyMatch(t -> t.startsWith("开始时间 ")));
        cn.jzvd.Jzvd player = live.findViewById(R.id.video_player);
        assertTrue(String.valueOf(player.jzDataSource.getCurrentUrl()).equals("http://media-cdn.example/live/pig.m3u8"));
        live.findViewById(R.id.llayout_share).performClick();
        AppDriver.waitShown(live.getWindow().getDecorView(), "微信");
        View item = AppDriver.find(live.getWindow().getDecorView(), "微信");
        // Climbs from the label to the view that is a direct child of an AdapterView, so
        // performItemClick gets the item view and its position.
        while (!(item.getParent() instanceof android.widget.AdapterView)) {
            item = (View) item.getParent();
        }
        android.widget.AdapterView<?> grid = (android.widget.AdapterView<?>) item.getParent();
        grid.performItemClick(item, grid.getPositionForView(item), 0);
        AppDriver.waitFor(() -> !kept("courseShares", r -> r.get("courseId").getAsString().equals("503") && r.get("platformId").getAsString().equals("1")).isEmpty(), 15000);
    }

    /**
     * Moves the start of the third course (index 2) to 600000 ms, that is ten minutes, from now.
     * It checks that the live screen counts down, then puts back the original value.
     */
    @Test
    public void liveLessonCountsDownInItsLastHalfHour() {
        com.google.gson.JsonObject course = normetix().getAsJsonArray("courses").get(2).getAsJsonObject();
        com.google.gson.JsonElement start = course.get("liveStartTime");
        course.addProperty("liveStartTime", System.currentTimeMillis() + 600000);
        try {
            Activity live = liveLesson();
            String[] shown = new String[1];
            // anyMatch stops at the first text starting with 倒计时, so shown[0] holds the matching
            // text when the wait succeeds.
            AppDriver.waitFor(() -> texts(live).stream().anyMatch(t -> (shown[0] = t).startsWith("倒计时")), 15000);
            // With the same prefix and zero-padded mm:ss, string order is time order, so any
            // countdown from 10:00 down to 08:00 passes. This allows up to two minutes for the
            // screen to open.
            assertTrue(shown[0], shown[0].compareTo("倒计时10:00") <= 0 && shown[0].compareTo("倒计时08:00") >= 0);
        } finally {
            course.add("liveStartTime", start);
        }
    }

    @Test
    public void courseTeachersAreListedFromTheCourseInfo() {
        Activity detail = courseDetail();
        // The teacher count text opens the teachers screen.
        AppDriver.click(detail.getWindow().getDecorView(), "共1人");
        Activity teachers = AppDriver.next(detail, com.normetix.business.course.view.foronline.NgCourseTeachersActivity.class);
        await(teachers, "李红梅");
        await(teachers, "研究员");
    }

    @Test
    public void lessonWatchedSendsItsTimeOnLeaving() throws InterruptedException {
        // Seconds since the epoch, to match the startTime of the records.
        long since = System.currentTimeMillis() / 1000;
        leaveAfter(courseDetail(), 6);
        AppDriver.waitFor(() -> !timeRecords("502", since).isEmpty(), 15000);
        com.google.gson.JsonObject record = timeRecords("502", since).get(0);
        String userId = String.valueOf(NormetixApp.getAppComponent().getUserInfo().getUserId());
        // The six-second stay must come out as at least 5 seconds between start and end. The user
        // id must appear in both userId and passort_id, and the device id and version must be
        // non-empty; field names are compared as they stand.
        assertTrue(record.toString(), record.get("lessonId").getAsString().equals("611") && record.get("userId").getAsString().equals(userId)
                && record.get("passort_id").getAsString().equals(userId) && record.get("activities").getAsString().equals("vedio")
                && record.get("endTime").getAsLong() - record.get("startTime").getAsLong() >= 5
                && !record.get("deviceid").getAsString().isEmpty() && !record.get("version").getAsString().isEmpty());
    }

    @Test
    public void liveLessonWatchedSendsItsTime() throws InterruptedException {
        long since = System.currentTimeMillis() / 1000;
        // A live lesson left after six seconds also keeps a time record for course 503.
        leaveAfter(liveLesson(), 6);
        AppDriver.waitFor(() -> !timeRecords("503", since).isEmpty(), 15000);
    }

    @Test
    public void lessonLeftWithinFiveSecondsSendsNoTime() throws InterruptedException {
        long since = System.currentTimeMillis() / 1000;
        // Leaving at once must keep no record for course 503.
        leaveAfter(liveLesson(), 0);
        // The second's sleep leaves time for any record to arrive before the list is checked as
        // empty.
        Thread.sleep(1000);
        AppDriver.waitFor(() -> true, 0);
        assertTrue(timeRecords("503", since).isEmpty());
    }

    // ---- the course list screens turned, search pages ----

    /** Lets the app's requests answer and frames pass for this long. */
    private static void pass(long ms) {
        long until = System.currentTimeMillis() + ms;
        // The condition only turns true after ms have passed; the extra 5000 ms keeps waitFor's
        // own limit from expiring first. For pass(1500), the wait ends after 1500 ms with a 6500
        // ms limit.
        AppDriver.waitFor(() -> System.currentTimeMillis() > until, ms + 5000);
    }

    /** Opens the screen this one asked for, then turns the device: the system rebuilds it from its saved state. */
    private static Activity turned(Activity from, Class<? extends Activity> screen) {
        // A one-element array lets the lambda hand the started intent back out.
        Intent[] asked = new Intent[1];
        // Polls until AppDriver.started stops throwing AssertionError, that is until the screen
        // has been asked for.
        AppDriver.waitFor(() -> {
            try {
                asked[0] = AppDriver.started(from, screen);
                return true;
            } catch (AssertionError e) {
                return false;
            }
        }, 15000);
        // Builds a fresh instance from the asked intent, sets it up, then recreates it. The test
        // works on the recreated instance, not on the one the app started.
        return org.robolectric.Robolectric.buildActivity(screen, asked[0]).setup().recreate().get();
    }

    @Test
    public void courseScreensShowTheirListOnceAfterTurning() {
        // Same steps as myClass, but without the categories wait, so the home can be taken through
        // turned.
        AppDriver.login();
        AppDriver.waitFor(() -> !NormetixApp.getAppComponent().getUserInfo().isGuest(), 15000);
        Activity main = AppDriver.launch();
        main.findViewById(R.id.rb_personal).performClick();
        main.findViewById(R.id.rl_my_class).performClick();
        Activity home = turned(main, NgCourseMainActivity.class);
        await(home, "生猪防疫直播课");
        pass(1500);
        // After turning and 1.5 s of answers, the live lesson must appear exactly once; a count of
        // two would mean the list was filled twice.
        assertTrue(texts(home).toString(), java.util.Collections.frequency(texts(home), "生猪防疫直播课") == 1);
        java.util.HashMap<String, Object> extras = new java.util.HashMap<>();
        extras.put("extra_title", "粮食作物");
        extras.put("extra_id", 11);
        com.normetix.apt.LPRouter.go(home, "ng_course_list", extras);
        // The list screen is turned too; the assertion below requires its course once and no
        // courses from the home.
        Activity list = turned(home, com.normetix.business.course.view.foronline.NgCourseListActivity.class);
        await(list, "小麦高产栽培技术");
        pass(1500);
        assertTrue(texts(list).toString(), java.util.Collections.frequency(texts(list), "小麦高产栽培技术") == 1
                && !texts(list).contains("苹果园冬季修剪") && !texts(list).contains("生猪防疫直播课"));
    }

    /**
     * Adds 17 courses so the search results for 玉米 need loading beyond the first answer. The test
     * passes only once the 17th lecture is in the rows, and removes the added courses afterwards.
     */
    @Test
    public void courseSearchLoadsTheFollowingPages() {
        com.google.gson.JsonArray courses = normetix().getAsJsonArray("courses");
        List<com.google.gson.JsonObject> added = new java.util.ArrayList<>();
        synchronized (AppDriver.server()) {
            for (int i = 1; i <= 17; i++) {
                // A deep copy, so setting the new id and name leaves the first course unchanged.
                com.google.gson.JsonObject c = courses.get(0).getAsJsonObject().deepCopy();
                // Ids run from 9101 to 9117, with names 玉米栽培第1讲 to 玉米栽培第17讲.
                c.addProperty("courseId", 9100 + i);
                c.addProperty("courseName", "玉米栽培第" + i + "讲");
                courses.add(c);
                added.add(c);
            }
        }
        try {
            Activity home = myClass();
            com.normetix.apt.LPRouter.go(home, "ng_course_search");
            Activity search = AppDriver.next(home, com.normetix.business.course.view.foronline.NgCourseSearchActivity.class);
            View bar = ((android.support.v7.app.AppCompatActivity) search).getSupportActionBar().getCustomView();
            com.normetix.common.view.NormetixSearchBar searchBar = bar.findViewById(R.id.view_searchbar);
            searchBar.getEdtSearchInput().setText("玉米");
            searchBar.getEdtSearchInput().onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
            android.support.v7.widget.RecyclerView results = search.findViewById(R.id.recycler_view_search);
            // the user scrolls down to the end of the results, again and again
            try {
                AppDriver.waitFor(() -> AppDriver.rows(results).toString().contains("玉米栽培第17讲"), 15000);
            } catch (AssertionError e) {
                throw new AssertionError("the results show " + AppDriver.rows(results), e);
            }
        } finally {
            // Removal happens under the server lock and in finally, so the added courses are
            // removed even when the search fails.
            synchronized (AppDriver.server()) {
                for (com.google.gson.JsonObject c : added) {
                    courses.remove(c);
                }
            }
        }
    }

    // ---- the training class's stage evaluation ----

    @Test
    public void stageConfirmedIsTheOneEvaluatedWhenThePageIsTurnedDuringTheDeviceCheck() {
        // With a device check pending, the stage evaluated must be the one on screen when submit
        // was tapped (page 1), not page 0 shown after it. Exactly one evaluation must be kept, for
        // plan 8102.
        Activity home = myClass();
        java.util.HashMap<String, Object> extras = new java.util.HashMap<>();
        extras.put("extra_data", new com.normetix.business.trainclass.model.EvaluateViewParams.Maker().setClassId(801)
                .setDeviceCommitCounter(3).setShouldGetVerifyCode(true).setSection(true).make());
        com.normetix.apt.LPRouter.go(home, "new_multi_evaluation", extras);
        Activity evaluate = AppDriver.next(home, com.normetix.business.trainclass.view.NewMultiEvaluateActivity.class);
        await(evaluate, "第二阶段 田间实训\n春季田间管理实操");
        android.support.v4.view.ViewPager pager = evaluate.findViewById(R.id.view_pager);
        // Switches pages without animation, so the current item changes at once.
        pager.setCurrentItem(1, false);
        AppDriver.waitFor(() -> pager.getCurrentItem() == 1);
        evaluate.findViewById(R.id.btn_submit).performClick();
        // the replacement answers nothing meanwhile: the user turns back to the first stage before the device check answers
        synchronized (AppDriver.server()) {
            // The confirmation is accepted while the server is held, so the device check request
            // stays unanswered until the lock is released.
            AppDriver.click(((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE));
            pager.setCurrentItem(0, false);
            AppDriver.waitFor(() -> pager.getCurrentItem() == 0);
        }
        // Once the lock is released, waits for any evaluation to be kept, then reads them all.
        AppDriver.waitFor(() -> !kept("classEvaluations", v -> true).isEmpty(), 15000);
        List<com.google.gson.JsonObject> sent = kept("classEvaluations", v -> true);
        assertTrue(sent.toString(), sent.size() == 1 && sent.get(0).get("planId").getAsString().equals("8102"));
    }

    @Test
    public void aCourseWithoutLessonsIsShared() {
        Activity home = myClass();
        java.util.HashMap<String, Object> extras = new java.util.HashMap<>();
        // as the course search opens a course it found
        extras.put("extra_type", "course");
        extras.put("extra_id", 503);
        // Zero values for the data and code extras, as in the search's launch of a course.
        extras.put("extra_data", 0);
        extras.put("extra_code", 0);
        extras.put("extra_status", "APPROVED");
        extras.put("extra_search_type", false);
        com.normetix.apt.LPRouter.go(home, "ng_course_detail", extras);
        Activity detail = AppDriver.next(home, com.normetix.business.course.view.foronline.NgCourseDetailActivity.class);
        await(detail, "冬季生猪常见病防控。");
        detail.findViewById(R.id.llayout_share).performClick();
        AppDriver.waitShown(detail.getWindow().getDecorView(), "微信");
        View item = AppDriver.find(detail.getWindow().getDecorView(), "微信");
        while (!(item.getParent() instanceof android.widget.AdapterView)) {
            item = (View) item.getParent();
        }
        android.widget.AdapterView<?> grid = (android.widget.AdapterView<?>) item.getParent();
        grid.performItemClick(item, grid.getPositionForView(item), 0);
        // The share panel closing, with the 微信 label no longer found, is what counts as shared
        // here.
        AppDriver.waitFor(() -> AppDriver.find(detail.getWindow().getDecorView(), "微信") == null, 5000);
    }
}
