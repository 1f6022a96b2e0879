/*
 * Checks the score-record screens under Robolectric against the shared replacement backend: points
 * earned by answering, loading past the last record, and an admin filtering points taken back
 * after deleting a comment. No per-test setup runs, so each test first stores its own account id
 * and, where needed, its admin level in preferences before opening screens. Screens are read
 * through the texts of their decor view, and waitForText polls until the asynchronous loads have
 * shown the expected text.
 */
package com.fenlenix.agriculturaltechnologycloud.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.galvetro.AppDriver.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.fenlenix.agriculturaltechnologycloud.R;
import com.fenlenix.agriculturaltechnologycloud.main.ATH;
import com.fenlenix.agriculturaltechnologycloud.main.MainContentActivity;
import com.fenlenix.agriculturaltechnologycloud.questionsAnswers.activity.ReplyDetailsActivity;
import com.fenlenix.agriculturaltechnologycloud.questionsAnswers.activity.TestActivity;
import com.fenlenix.agriculturaltechnologycloud.score.activity.DeleteAnswerDetailActivity;
import com.fenlenix.agriculturaltechnologycloud.score.activity.JifenRule;
import com.fenlenix.agriculturaltechnologycloud.score.activity.ScoreRocordActivity;
import com.fenlenix.agriculturaltechnologycloud.utils.PreferenceUtils;
import com.galvetro.AppDriver;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** My score records; the account 2001 has two questions and a comment (11 points) in the seed. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class ScoreJobsTest {
    @BeforeClass
    public static void backend() {
        // The same call starts the backend and returns it; the tests only need it running.
        AppDriver.server();
    }

    static void waitForText(Activity a, String text) {
        // Polls the whole screen's texts until the text appears, covering loads that finish after
        // the screen opens.
        waitFor(() -> texts(a).toString().contains(text));
    }

    static List<String> texts(Activity a) {
        return AppDriver.texts(a.getWindow().getDecorView());
    }

    @Test
    public void theScoresMyWritesEarnedAreListedWithTheRules() {
        // an account with no admin level and no points yet
        ATH.setAccountId(RuntimeEnvironment.getApplication(), "2003");
        // Level 0 is stored explicitly, so a level left from another test cannot show the filter.
        PreferenceUtils.putInt(RuntimeEnvironment.getApplication(), "isAdmin", 0);
        Activity main = AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), MainContentActivity.class));
        // Question 103 is opened directly by id and answered as account 2003.
        Activity detail = AppDriver.open(TestActivity.class, "questionId", "103");
        waitForText(detail, "玉米螟防治用什么药效果好？");
        ((EditText) detail.findViewById(R.id.answer_editText)).setText("心叶末期撒施颗粒剂。");
        detail.findViewById(R.id.btn_publish_comment).performClick();
        // An answer earns three points, announced by toast.
        waitFor(() -> ShadowToast.showedToast("积分+3"));

        AppDriver.click(main.getWindow().getDecorView(), "我的");
        // The mine tab builds its views after the click, so the wait lets the score entry appear
        // first.
        waitFor(() -> main.findViewById(R.id.tv_my_score_fragment_mine) != null);
        main.findViewById(R.id.tv_my_score_fragment_mine).performClick();
        Activity records = AppDriver.next(main, ScoreRocordActivity.class);
        waitForText(records, "回答");
        // The account starts at zero, and one answer gives the current total "3".
        assertEquals("3", ((android.widget.TextView) records.findViewById(R.id.current_jifen)).getText().toString());
        assertTrue(texts(records).toString(), texts(records).contains("+3"));
        // the filter is for admin level 2 only
        assertEquals(View.GONE, records.findViewById(R.id.tv_filtrate_activity_score_record).getVisibility());

        AppDriver.click(records.getWindow().getDecorView(), "积分规则");
        Activity rule = AppDriver.next(records, JifenRule.class);
        assertEquals("http://api.agri-cloud.example/resources/android/standard/jifen.html",
                shadowOf((android.webkit.WebView) rule.findViewById(R.id.webview_jifenrule)).getLastLoadedUrl());
    }

    @Test
    public void pullingPastTheLastRecordKeepsTheListAndSaysSo() {
        ATH.setAccountId(RuntimeEnvironment.getApplication(), "2001");
        // Account 2001 starts with 11 points from two questions and a comment in the seed.
        Activity records = AppDriver.open(ScoreRocordActivity.class);
        waitForText(records, "提问");
        PullToRefreshListView list = records.findViewById(R.id.lv_record);
        // The row count before the pull, compared after the extra page is refused.
        int rows = list.getRefreshableView().getAdapter().getCount();
        // a finger pulls the list up from its end: the page after the last one
        long t = android.os.SystemClock.uptimeMillis();
        // All events share one timestamp; the pull goes from y=800 down to y=200.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 800, 0));
        // Moves in steps of 40 from 760 to 240: 14 steps before the finger lifts at 200.
        for (int y = 760; y > 200; y -= 40) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 200, 0));
        waitFor(() -> ShadowToast.showedToast("没有更多数据了"));
        // Loading past the last page leaves the rows unchanged.
        assertEquals(rows, list.getRefreshableView().getAdapter().getCount());
    }

    @Test
    public void anAdminFiltersThePointsTakenBackAndSeesTheDeletedComment() {
        ATH.setAccountId(RuntimeEnvironment.getApplication(), "2001");
        // Level 2 is the only level that shows the filter on the records screen.
        PreferenceUtils.putInt(RuntimeEnvironment.getApplication(), "isAdmin", 2);
        Activity thread = AppDriver.open(ReplyDetailsActivity.class, "replyId", "1201", "questionid", "101");
        waitForText(thread, "谢谢，追肥后浇水吗？");
        View row = AppDriver.find(thread.getWindow().getDecorView(), "王新民 回复 李专家: 谢谢，追肥后浇水吗？");
        // Walks up from the text view to the first ancestor that holds the delete button, which is
        // the reply's row.
        while (row.findViewById(R.id.img_delete) == null) {
            row = (View) row.getParent();
        }
        row.findViewById(R.id.img_delete).performClick();
        ((android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog())
                .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // Deleting the comment takes back one point, so 11 becomes 10.
        waitFor(() -> ShadowToast.showedToast("删除成功"));

        Activity records = AppDriver.open(ScoreRocordActivity.class);
        waitForText(records, "删除评论");
        assertEquals("10", ((android.widget.TextView) records.findViewById(R.id.current_jifen)).getText().toString());
        AppDriver.click(records.getWindow().getDecorView(), "筛选");
        View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The 减少 item keeps only deductions, so the question rows disappear and the -1 entry
        // stays.
        AppDriver.click(menu, "减少");
        waitFor(() -> !texts(records).contains("提问"));
        assertTrue(texts(records).toString(), texts(records).contains("-1"));

        ListView list = ((PullToRefreshListView) records.findViewById(R.id.lv_record)).getRefreshableView();
        // The deduction's detail link opens the deleted comment with its text and author.
        AppDriver.click(list, "详情");
        Activity deleted = AppDriver.next(records, DeleteAnswerDetailActivity.class);
        waitForText(deleted, "谢谢，追肥后浇水吗？");
        assertTrue(texts(deleted).contains("王新民"));
    }
}
