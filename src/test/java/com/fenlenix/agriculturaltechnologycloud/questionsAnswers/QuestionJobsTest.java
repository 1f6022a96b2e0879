package com.fenlenix.agriculturaltechnologycloud.questionsAnswers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.fenlenix.agriculturaltechnologycloud.R;
import com.fenlenix.agriculturaltechnologycloud.main.ATH;
import com.fenlenix.agriculturaltechnologycloud.main.MainContentActivity;
import com.fenlenix.agriculturaltechnologycloud.questionsAnswers.activity.ReplyDetailsActivity;
import com.fenlenix.agriculturaltechnologycloud.questionsAnswers.activity.ReportActivity;
import com.fenlenix.agriculturaltechnologycloud.questionsAnswers.activity.TestActivity;
import com.galvetro.AppDriver;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The agri-cloud Q&A jobs (F01-F09), as the account 2001 (the asker of question 101). */
@RunWith(RobolectricTestRunner.class)
public class QuestionJobsTest {
    static final String ME = "2001";
    Activity main;

    @BeforeClass
    public static void backend() {
        AppDriver.server();
    }

    /** The module's screens need the session MainContentActivity sets when it opens. */
    @Before
    public void openModule() {
        ATH.setAccountId(RuntimeEnvironment.getApplication(), ME);
        main = AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), MainContentActivity.class));
    }

    static JsonObject state() {
        return AppDriver.server().data().getAsJsonObject("fenlenix");
    }

    static JsonObject find(String list, String key, String value) {
        for (JsonElement e : state().getAsJsonArray(list)) {
            if (e.getAsJsonObject().has(key) && e.getAsJsonObject().get(key).getAsString().equals(value)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    static void waitForText(Activity a, String text) {
        AppDriver.waitFor(() -> AppDriver.texts(a.getWindow().getDecorView()).toString().contains(text), 10000);
    }

    static Activity open(Class<? extends Activity> c, String... extras) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), c);
        for (int k = 0; k < extras.length; k += 2) {
            i.putExtra(extras[k], extras[k + 1]);
        }
        return AppDriver.start(i);
    }

    /** The list row that shows a text. */
    static View row(android.widget.AbsListView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (AppDriver.texts(list.getChildAt(i)).toString().contains(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    @Test
    public void questionListShowsTheQuestionsNewestFirstAndPagesOn() {
        waitForText(main, "小麦叶片发黄");
        String texts = AppDriver.texts(main.getWindow().getDecorView()).toString();
        assertTrue(texts, texts.indexOf("大棚番茄") < texts.indexOf("小麦叶片发黄"));
        ListView list = ((PullToRefreshListView) main.findViewById(R.id.lv_fragment_questions_answers)).getRefreshableView();
        int before = AppDriver.server().requests.size();
        list.smoothScrollToPosition(list.getCount() - 1);
        list.setSelection(list.getCount() - 1);
        AppDriver.waitFor(() -> "没有更多数据了".equals(ShadowToast.getTextOfLatestToast()), 10000);
        assertTrue(AppDriver.server().requests.subList(before, AppDriver.server().requests.size())
                .contains("apistore/sdnjh_question/questionList.shtml"));
    }

    @Test
    public void questionDetailShowsTheAnswersAndTheAdoptedOne() {
        Activity detail = open(TestActivity.class, "questionId", "101", "accountName", "王新民");
        waitForText(detail, "多为缺氮");
        String texts = AppDriver.texts(detail.getWindow().getDecorView()).toString();
        assertTrue(texts, texts.contains("已采纳") && texts.contains("也要查一下根部") && texts.contains("小麦叶片发黄"));
        // a completed question takes no more answers
        assertEquals(View.GONE, detail.findViewById(R.id.input_comment_container).getVisibility());
    }

    @Test
    public void anAnswerPostedIsListedAndEarnsPoints() {
        Activity detail = open(TestActivity.class, "questionId", "102");
        waitForText(detail, "大棚番茄");
        ((EditText) detail.findViewById(R.id.answer_editText)).setText("中午前后开顶风口通风一小时。");
        detail.findViewById(R.id.btn_publish_comment).performClick();
        waitForText(detail, "中午前后开顶风口通风一小时。");
        assertEquals("积分+3", ShadowToast.getTextOfLatestToast());
        JsonObject answer = find("replies", "content", "中午前后开顶风口通风一小时。");
        assertEquals(102, answer.get("questionid").getAsInt());
        assertEquals(ME, answer.get("accountid").getAsString());
    }

    @Test
    public void aQuestionIsCollectedOnceFromItsMenu() {
        Activity detail = open(TestActivity.class, "questionId", "102");
        waitForText(detail, "大棚番茄");
        detail.findViewById(R.id.more).performClick();
        View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        menu.findViewById(R.id.addgroup).performClick();
        AppDriver.waitFor(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()), 10000);
        detail.findViewById(R.id.more).performClick();
        menu.findViewById(R.id.addgroup).performClick();
        AppDriver.waitFor(() -> "已收藏过".equals(ShadowToast.getTextOfLatestToast()), 10000);
    }

    @Test
    public void aQuestionIsLikedAndUnliked() {
        waitForText(main, "大棚番茄");
        ListView list = ((PullToRefreshListView) main.findViewById(R.id.lv_fragment_questions_answers)).getRefreshableView();
        JsonObject q = find("questions", "id", "102");
        int likes = q.get("likeCount").getAsInt();
        row(list, "大棚番茄").findViewById(R.id.txt_item_mine_likenum).performClick();
        AppDriver.waitFor(() -> q.get("likeCount").getAsInt() == likes + 1, 10000);
        AppDriver.waitFor(() -> row(list, "大棚番茄").findViewById(R.id.txt_item_mine_likenum).isSelected(), 10000);
        row(list, "大棚番茄").findViewById(R.id.txt_item_mine_likenum).performClick();
        AppDriver.waitFor(() -> q.get("likeCount").getAsInt() == likes, 10000);
    }

    @Test
    public void aReportIsSentWithItsTypeAndText() {
        Activity report = open(ReportActivity.class, "questionid", "102");
        waitForText(report, "不实信息");
        report.findViewById(R.id.txt_commit).performClick();
        assertEquals("请输入描述", ShadowToast.getTextOfLatestToast());
        ((EditText) report.findViewById(R.id.edit_content)).setText("内容与图片不符");
        report.findViewById(R.id.txt_commit).performClick();
        assertEquals("请选择问题类型", ShadowToast.getTextOfLatestToast());
        View grid = report.findViewById(R.id.gridview);
        row((android.widget.AbsListView) grid, "不实信息").findViewById(R.id.lin).performClick();
        report.findViewById(R.id.txt_commit).performClick();
        AppDriver.waitFor(() -> find("reports", "content", "内容与图片不符") != null, 10000);
        JsonObject r = find("reports", "content", "内容与图片不符");
        assertEquals("2", r.get("type").getAsString());
        assertEquals("102", r.get("sourceid").getAsString());
        assertEquals("1", r.get("sourcetype").getAsString());
    }

    @Test
    public void aReplyThreadShowsItsCommentsAndTakesOne() {
        Activity thread = open(ReplyDetailsActivity.class, "replyId", "1201", "questionid", "101");
        waitForText(thread, "谢谢，追肥后浇水吗？");
        assertTrue(AppDriver.texts(thread.getWindow().getDecorView()).contains("多为缺氮，返青期每亩追施尿素8到10公斤。"));
        ((EditText) thread.findViewById(R.id.answer_editText)).setText("追肥后要浇一次透水。");
        thread.findViewById(R.id.btn_publish_comment).performClick();
        waitForText(thread, "追肥后要浇一次透水。");
        assertEquals("1201", find("replies", "content", "追肥后要浇一次透水。").get("parentid").getAsString());
    }
}
