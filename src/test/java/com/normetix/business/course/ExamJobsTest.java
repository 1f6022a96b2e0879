/*
 * Tests of the training class's after-class exam and stage evaluation, reusing CourseJobsTest's
 * navigation, await and hud helpers against the same server object. The exam tests check scoring,
 * the answer-required hint and closing when there are no questions, and the evaluation tests check
 * done, not-started and turned stages. Outcomes are read from the screens, from toasts and
 * dialogs, and from the examResults and classEvaluations lists kept under the server's "normetix"
 * data.
 */
package com.normetix.business.course;

import static com.normetix.business.course.CourseJobsTest.await;
import static com.normetix.business.course.CourseJobsTest.hud;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.galvetro.AppDriver;
import com.galvetro.R;
import com.google.gson.JsonObject;
import com.normetix.apt.LPRouter;
import com.normetix.business.course.view.CourseExamPageActivity;
import com.normetix.business.course.view.CourseExamResultActivity;
import com.normetix.business.course.view.foronline.NgCourseDetailActivity;
import com.normetix.business.trainclass.model.EvaluateViewParams;
import com.normetix.business.trainclass.view.NewMultiEvaluateActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.HashMap;

/** My training class: the after-class test and the stage-by-stage evaluation. */
@RunWith(RobolectricTestRunner.class)
public class ExamJobsTest {
    /**
     * Must equal the title shown on the course home exactly, as both await and the click match it.
     */
    private static final String CLASS_NAME = "2026年粮食作物生产经营培训班";

    /**
     * Calls AppDriver.server() once before the first test; the result is discarded.
     */
    @BeforeClass
    public static void backend() {
        AppDriver.server();
    }

    /** Personal › my class › my training class: the class detail. */
    private static Activity myTrainingClass() {
        Activity home = CourseJobsTest.myClass();
        await(home, CLASS_NAME);
        AppDriver.click(home.getWindow().getDecorView(), CLASS_NAME);
        return AppDriver.next(home, NgCourseDetailActivity.class);
    }

    /** Picks the option and taps the next (or submit) button, after the screen's 600 ms tap guard. */
    private static void answer(Activity exam, String option) throws InterruptedException {
        AppDriver.click(exam.getWindow().getDecorView(), option);
        // 650 ms clears the screen's 600 ms tap guard by 50 ms, so the next tap is not ignored.
        Thread.sleep(650);
        exam.findViewById(R.id.btn_next).performClick();
    }

    private static JsonObject normetix() {
        return AppDriver.server().data().getAsJsonObject("normetix");
    }

    @Test
    public void afterClassTestIsScoredAndTheResultShown() throws InterruptedException {
        Activity detail = myTrainingClass();
        await(detail, "课后测试");
        AppDriver.click(detail.getWindow().getDecorView(), "课后测试");
        Activity exam = AppDriver.next(detail, CourseExamPageActivity.class);
        await(exam, "1. 小麦播种最适宜的土壤墒情是？");
        answer(exam, "田间持水量70%-80%");
        await(exam, "2. 春季小麦田间管理的首要措施是？");
        answer(exam, "大水漫灌");
        // Answering the last question opens a confirmation dialog before the paper is handed in.
        AppDriver.waitFor(() -> AppDriver.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("确认要交卷吗？"), 5000);
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_confirm).performClick();
        Activity result = AppDriver.next(exam, CourseExamResultActivity.class);
        await(result, "正确：1题");
        await(result, "错误：1题");
        // Reads the first kept exam result as this test's.
        JsonObject kept = normetix().getAsJsonArray("examResults").get(0).getAsJsonObject();
        assertEquals(kept.toString(), 50, kept.get("score").getAsInt());
    }

    @Test
    public void examNeedsAnAnswerBeforeTheNextQuestionAndClosesWithoutQuestions() {
        Activity home = CourseJobsTest.myClass();
        HashMap<String, Object> extras = new HashMap<>();
        extras.put("extra_id", 501);
        extras.put("extra_code", 701);
        LPRouter.go(home, "course_exam_page", extras);
        Activity exam = AppDriver.next(home, CourseExamPageActivity.class);
        await(exam, "1. 小麦播种最适宜的土壤墒情是？");
        exam.findViewById(R.id.btn_next).performClick();
        assertTrue(hud(), hud().contains("请选择答案"));
        await(exam, "1. 小麦播种最适宜的土壤墒情是？");

        extras.put("extra_id", 502);
        LPRouter.go(home, "course_exam_page", extras);
        Activity empty = AppDriver.next(home, CourseExamPageActivity.class);
        AppDriver.waitFor(() -> hud().contains("暂无试题"), 15000);
        // Advances the main looper's clock by one second, so a finish posted with a delay runs
        // before the check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertTrue(empty.isFinishing());
    }

    /**
     * Taps submit, then the positive button of the dialog that the tap is expected to have shown.
     */
    private static void submitStage(Activity evaluate) {
        evaluate.findViewById(R.id.btn_submit).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void aStageEvaluatedShowsAsDoneWhenOpenedAgain() {
        Activity detail = myTrainingClass();
        await(detail, "去评价");
        // the schedule lies under the class's header: the user scrolls down to it
        android.support.v7.widget.RecyclerView schedule = detail.findViewById(R.id.recycler_view_course_info);
        // Scrolls to the last item so the schedule row shows, then back to the top where the
        // evaluate entry is tapped.
        schedule.scrollToPosition(schedule.getAdapter().getItemCount() - 1);
        AppDriver.waitShown(detail.getWindow().getDecorView(), "小麦春季田间管理");
        schedule.scrollToPosition(0);
        AppDriver.waitShown(detail.getWindow().getDecorView(), "去评价");
        AppDriver.click(detail.getWindow().getDecorView(), "去评价");
        Activity evaluate = AppDriver.next(detail, NewMultiEvaluateActivity.class);
        await(evaluate, "第一阶段 理论学习\n小麦栽培理论");
        await(evaluate, "教学效果");
        submitStage(evaluate);
        TextView submit = evaluate.findViewById(R.id.btn_submit);
        AppDriver.waitFor(() -> "已提交".equals(submit.getText().toString()), 15000);
        // Asserts that the server holds two evaluations in total once this stage shows as
        // submitted.
        assertEquals(2, normetix().getAsJsonArray("classEvaluations").size());

        // Going back and reopening must show the stage as submitted from the server's data; a tap
        // on it then gives the already-submitted toast.
        evaluate.onBackPressed();
        AppDriver.click(detail.getWindow().getDecorView(), "去评价");
        Activity again = AppDriver.next(detail, NewMultiEvaluateActivity.class);
        await(again, "第一阶段 理论学习\n小麦栽培理论");
        TextView shown = again.findViewById(R.id.btn_submit);
        AppDriver.waitFor(() -> "已提交".equals(shown.getText().toString()), 15000);
        shown.performClick();
        assertEquals("你已提交过评价", ShadowToast.getTextOfLatestToast());
    }

    /** Asks, from my class, for the stage evaluation of class 801 (no verify code); returns the screen that asked. */
    private static Activity askForStageEvaluation() {
        Activity home = CourseJobsTest.myClass();
        HashMap<String, Object> extras = new HashMap<>();
        extras.put("extra_data", new EvaluateViewParams.Maker().setClassId(801).setSection(true).setShouldGetVerifyCode(false).make());
        LPRouter.go(home, "new_multi_evaluation", extras);
        // Returns the home so each test can pick up the screen it started, either by
        // AppDriver.next or by building it from the started intent.
        return home;
    }

    @Test
    public void aStageNotStartedCannotBeEvaluated() {
        Activity home = askForStageEvaluation();
        Activity evaluate = AppDriver.next(home, NewMultiEvaluateActivity.class);
        await(evaluate, "第一阶段 理论学习\n小麦栽培理论");
        ((ViewPager) evaluate.findViewById(R.id.view_pager)).setCurrentItem(2);
        evaluate.findViewById(R.id.btn_submit).performClick();
        assertEquals("未启动此分段评价", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aStagePageIsShownAgainAfterTurningTheDevice() {
        Activity home = askForStageEvaluation();
        // Builds its own instance from the intent that home started, so recreate can be called on
        // its controller.
        org.robolectric.android.controller.ActivityController<NewMultiEvaluateActivity> screen =
                org.robolectric.Robolectric.buildActivity(NewMultiEvaluateActivity.class, AppDriver.started(home, NewMultiEvaluateActivity.class)).setup();
        await(screen.get(), "第一阶段 理论学习\n小麦栽培理论");
        Activity turned = screen.recreate().get();
        await(turned, "第一阶段 理论学习\n小麦栽培理论");
        await(turned, "教学效果");
    }

    /**
     * For an exam without questions, a tap on next after the 暂无试题 hint closes the screen within a
     * second of looper time.
     */
    @Test
    public void anExamWithoutQuestionsTakesATapOnNextAndCloses() {
        Activity home = CourseJobsTest.myClass();
        HashMap<String, Object> extras = new HashMap<>();
        extras.put("extra_id", 502);
        extras.put("extra_code", 701);
        LPRouter.go(home, "course_exam_page", extras);
        Activity empty = AppDriver.next(home, CourseExamPageActivity.class);
        AppDriver.waitFor(() -> hud().contains("暂无试题"), 15000);
        empty.findViewById(R.id.btn_next).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertTrue(empty.isFinishing());
    }
}
