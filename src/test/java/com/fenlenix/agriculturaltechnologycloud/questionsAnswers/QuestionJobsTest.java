/*
 * Drives the question-and-answer screens under Robolectric as account 2001, against a backend
 * whose JSON records this class reads and edits through state() and find(). A test opens a screen
 * with AppDriver, acts on its views, and uses waitFor until a toast or a text appears. It then
 * checks either the texts on screen or the records the backend now holds. openModule reopens the
 * ButterKnife click guard and sets the account before MainContentActivity starts. Several tests
 * that change seed records put them back in a finally block, so later cases still find the records
 * they expect.
 */
package com.fenlenix.agriculturaltechnologycloud.questionsAnswers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.galvetro.AppDriver.click;
import static com.galvetro.AppDriver.row;
import static com.galvetro.AppDriver.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ListView;

import com.fenlenix.agriculturaltechnologycloud.R;
import com.fenlenix.agriculturaltechnologycloud.main.ATH;
import com.fenlenix.agriculturaltechnologycloud.main.MainContentActivity;
import com.fenlenix.agriculturaltechnologycloud.questionsAnswers.activity.AskActivity;
import com.fenlenix.agriculturaltechnologycloud.questionsAnswers.activity.MyQuestionOrAnswerActivity;
import com.fenlenix.agriculturaltechnologycloud.questionsAnswers.activity.NewExpertListActivity;
import com.fenlenix.agriculturaltechnologycloud.questionsAnswers.activity.ReplyDetailsActivity;
import com.fenlenix.agriculturaltechnologycloud.questionsAnswers.activity.StarPeopleActivity;
import com.fenlenix.agriculturaltechnologycloud.questionsAnswers.bean.StarPeopleBean;
import com.fenlenix.agriculturaltechnologycloud.questionsAnswers.activity.ReportActivity;
import com.fenlenix.agriculturaltechnologycloud.questionsAnswers.activity.TestActivity;
import com.fenlenix.agriculturaltechnologycloud.utils.PreferenceUtils;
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
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The agri-cloud Q&A jobs, as the account 2001 (the asker of question 101). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class QuestionJobsTest {
    /**
     * The account every test acts as. It is written into the session, parsed to an int for the
     * numeric accountid fields of added records, and used in the "questionId:accountId" like keys.
     */
    static final String ME = "2001";
    /**
     * A fresh MainContentActivity from openModule for each test. Tests that change records before
     * the list loads start a second one instead, because this one has already fetched its rows.
     */
    Activity main;

    /**
     * Runs once before any test. It calls AppDriver.server() only for its effect; the object it
     * returns is the one whose data() and port() the tests use later.
     */
    @BeforeClass
    public static void backend() {
        AppDriver.server();
    }

    /** The module's screens need the session MainContentActivity sets when it opens. */
    @Before
    public void openModule() throws Exception {
        // a tap that failed in an earlier test leaves the bound views' one-tap guard closed
        java.lang.reflect.Field guard = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        // The guard is a private static field, so it is opened by reflection and written with a
        // null target.
        guard.setAccessible(true);
        guard.set(null, true);
        // Set before the activity starts, so the session MainContentActivity builds when it opens
        // carries 2001.
        ATH.setAccountId(RuntimeEnvironment.getApplication(), ME);
        main = AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), MainContentActivity.class));
    }

    /**
     * Tests change the returned JsonObject directly, and reads made after a waitFor see what the
     * server wrote into it. aQuestionIsLikedAndUnliked depends on this: it polls likeCount on the
     * same object it fetched before the tap.
     */
    static JsonObject state() {
        return AppDriver.server().data().getAsJsonObject("fenlenix");
    }

    /**
     * Returns the first element of the named array whose key, read as a string, equals value. This
     * lets a numeric id 101 match "101". Elements without the key are skipped, and the method
     * returns null when nothing matches, so callers that chain .get fail on a missing record.
     */
    static JsonObject find(String list, String key, String value) {
        for (JsonElement e : state().getAsJsonArray(list)) {
            if (e.getAsJsonObject().has(key) && e.getAsJsonObject().get(key).getAsString().equals(value)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * Matches against the joined texts of the whole window, so a fragment of a longer text, such
     * as the start of a question, is enough.
     */
    static void waitForText(Activity a, String text) {
        waitFor(() -> AppDriver.texts(a.getWindow().getDecorView()).toString().contains(text));
    }

    /**
     * Newest first means the three seed questions appear in the joined texts in the order 玉米螟防治,
     * 大棚番茄, 小麦叶片发黄. The test then scrolls to the end and expects the no-more-data toast and
     * message.
     */
    @Test
    public void questionListShowsTheQuestionsNewestFirstAndPagesOn() {
        waitForText(main, "小麦叶片发黄");
        String texts = AppDriver.texts(main.getWindow().getDecorView()).toString();
        assertTrue(texts, texts.indexOf("玉米螟防治") < texts.indexOf("大棚番茄") && texts.indexOf("大棚番茄") < texts.indexOf("小麦叶片发黄"));
        PullToRefreshListView ptr = main.findViewById(R.id.lv_fragment_questions_answers);
        ListView list = ptr.getRefreshableView();
        // the user flings to the end of the list
        list.setSelection(list.getCount() - 1);
        // Selecting the last row does not fire the scroll listener by itself. Reporting an idle
        // scroll state by hand is what triggers the load of the next page.
        ptr.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        waitFor(() -> ShadowToast.showedToast("没有更多数据了"));
        AppDriver.waitShown(list, "没有更多数据了");
    }

    @Test
    public void aQuestionWithMorePicturesThanThumbnailsShowsEachPicture() {
        // Question 101 gets a second copy of its first picture, so the grid of its row must hold
        // two children.
        JsonObject q = find("questions", "id", "101");
        JsonArray pics = q.getAsJsonArray("pics");
        pics.add(pics.get(0).deepCopy());
        try {
            // A new list is started because main loaded its rows before the extra picture was
            // added.
            Activity list = AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), MainContentActivity.class));
            waitForText(list, "小麦叶片发黄");
            View row = row(((PullToRefreshListView) list.findViewById(R.id.lv_fragment_questions_answers)).getRefreshableView(), "小麦叶片发黄");
            assertEquals(2, ((android.widget.GridView) row.findViewById(R.id.question_list_gridView)).getChildCount());
        } finally {
            // Removing index 1 takes out only the copy added above and leaves the seed picture.
            pics.remove(1);
        }
    }

    @Test
    public void questionDetailShowsTheAnswersAndTheAdoptedOne() {
        // Question 101 is completed and has an adopted answer, so the detail screen must show the
        // 已采纳 mark, both answers and the question text.
        Activity detail = AppDriver.open(TestActivity.class, "questionId", "101", "accountName", "王新民");
        waitForText(detail, "多为缺氮");
        String texts = AppDriver.texts(detail.getWindow().getDecorView()).toString();
        assertTrue(texts, texts.contains("已采纳") && texts.contains("也要查一下根部") && texts.contains("小麦叶片发黄"));
        // a completed question takes no more answers
        assertEquals(View.GONE, detail.findViewById(R.id.input_comment_container).getVisibility());
    }

    @Test
    public void theAskersOwnAnswerDeletedTakesItsLabelAlong() {
        // my open question: my own answer first (the 补充 label), then another's
        JsonObject q = find("questions", "id", "102").deepCopy();
        // A copy of question 102 under the unused id 190, owned by ME, with a replyCount that
        // matches the two replies added below.
        q.addProperty("id", 190);
        q.addProperty("accountid", Integer.parseInt(ME));
        q.addProperty("accountName", "王新民");
        q.addProperty("replyCount", 2);
        // Reply 1202 is copied and moved to question 190 under ME. An answer by the asker should
        // carry the single 补充 label.
        JsonObject mine = find("replies", "id", "1202").deepCopy();
        mine.addProperty("id", 1290);
        mine.addProperty("questionid", 190);
        mine.addProperty("accountid", Integer.parseInt(ME));
        mine.addProperty("content", "补充一下：棚内湿度九成以上。");
        // Reply 1201 is copied and moved to question 190. It keeps 1201's accountid, so it stays
        // another user's answer.
        JsonObject other = find("replies", "id", "1201").deepCopy();
        other.addProperty("id", 1291);
        other.addProperty("questionid", 190);
        other.addProperty("content", "上午十点放风，傍晚前关棚。");
        state().getAsJsonArray("questions").add(q);
        state().getAsJsonArray("replies").add(mine);
        state().getAsJsonArray("replies").add(other);
        try {
            Activity detail = AppDriver.open(TestActivity.class, "questionId", "190");
            waitForText(detail, "上午十点放风");
            // Before the deletion exactly one text equal to 补充 is on screen, the label of the
            // asker's own answer.
            assertEquals(1, java.util.Collections.frequency(AppDriver.texts(detail.getWindow().getDecorView()), "补充"));
            ListView list = ((PullToRefreshListView) detail.findViewById(R.id.list_moment)).getRefreshableView();
            // Deleting takes a tap on the row's delete view and then the positive button of the
            // confirmation dialog.
            click(row(list, "补充一下：棚内湿度九成以上。").findViewById(R.id.lin_delete));
            ((android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
            waitFor(() -> ShadowToast.showedToast("删除成功"));
            // The toast can appear before the list redraws, so the main looper is drained before
            // the texts are read.
            shadowOf(android.os.Looper.getMainLooper()).idle();
            java.util.List<String> texts = AppDriver.texts(detail.getWindow().getDecorView());
            assertTrue(texts.toString(), texts.contains("上午十点放风，傍晚前关棚。") && !texts.contains("补充"));
        } finally {
            // Only the records still present are removed; the asker's reply was deleted through
            // the screen above.
            state().getAsJsonArray("questions").remove(q);
            state().getAsJsonArray("replies").remove(other);
        }
    }

    @Test
    public void anAnswerPostedIsListedAndEarnsPoints() {
        // as the host's logged-in user, with the account id the host was issued
        AppDriver.login();
        // Login completes asynchronously. The test waits until an accountId preference exists, and
        // the stored reply is later checked against that value, not ME.
        waitFor(() -> !PreferenceUtils.getString(main, "accountId", "").isEmpty());
        Activity detail = AppDriver.open(TestActivity.class, "questionId", "102");
        waitForText(detail, "大棚番茄");
        ((EditText) detail.findViewById(R.id.answer_editText)).setText("中午前后开顶风口通风一小时。");
        click(detail.findViewById(R.id.btn_publish_comment));
        waitFor(() -> ShadowToast.showedToast("积分+3"));
        // A successful publish also clears the editor, which the empty string checks.
        assertEquals("", ((EditText) detail.findViewById(R.id.answer_editText)).getText().toString());
        waitForText(detail, "中午前后开顶风口通风一小时。");
        // The new reply is found by its content. It must point at question 102 and at the
        // logged-in account.
        JsonObject answer = find("replies", "content", "中午前后开顶风口通风一小时。");
        assertEquals(102, answer.get("questionid").getAsInt());
        assertEquals(PreferenceUtils.getString(main, "accountId", ""), answer.get("accountid").getAsString());
        // not the asker's answer: no 补充 label
        assertFalse(AppDriver.texts(detail.getWindow().getDecorView()).contains("补充"));
    }

    @Test
    public void aQuestionIsCollectedOnceFromItsMenu() {
        Activity detail = AppDriver.open(TestActivity.class, "questionId", "102");
        waitForText(detail, "大棚番茄");
        // The same popup content view is used for the second tap as well. The second collect of
        // question 102 must report that it is already collected instead of succeeding again.
        click(detail.findViewById(R.id.more));
        View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        click(menu.findViewById(R.id.addgroup));
        waitFor(() -> ShadowToast.showedToast("收藏成功"));
        click(detail.findViewById(R.id.more));
        click(menu.findViewById(R.id.addgroup));
        waitFor(() -> ShadowToast.showedToast("已收藏过"));
    }

    @Test
    public void aQuestionIsLikedAndUnliked() {
        waitForText(main, "大棚番茄");
        ListView list = ((PullToRefreshListView) main.findViewById(R.id.lv_fragment_questions_answers)).getRefreshableView();
        JsonObject q = find("questions", "id", "102");
        // The count is read before the first tap. The first tap must raise it by one and select
        // the like view, and the second tap must bring it back.
        int likes = q.get("likeCount").getAsInt();
        click(row(list, "大棚番茄").findViewById(R.id.txt_item_mine_likenum));
        waitFor(() -> q.get("likeCount").getAsInt() == likes + 1);
        waitFor(() -> row(list, "大棚番茄").findViewById(R.id.txt_item_mine_likenum).isSelected());
        click(row(list, "大棚番茄").findViewById(R.id.txt_item_mine_likenum));
        waitFor(() -> q.get("likeCount").getAsInt() == likes);
    }

    @Test
    public void aQuestionLikedEarlierShowsLikedAndIsUnliked() {
        // Likes are stored as "questionId:accountId" strings. Adding one before any list opens
        // makes 102 look liked by ME.
        JsonArray likes = state().getAsJsonArray("questionLikes");
        likes.add("102:" + ME);
        // a list opened after the like shows it, and a tap takes it back
        Activity again = AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), MainContentActivity.class));
        waitForText(again, "大棚番茄");
        ListView list = ((PullToRefreshListView) again.findViewById(R.id.lv_fragment_questions_answers)).getRefreshableView();
        assertTrue(row(list, "大棚番茄").findViewById(R.id.txt_item_mine_likenum).isSelected());
        click(row(list, "大棚番茄").findViewById(R.id.txt_item_mine_likenum));
        // JsonArray.contains compares elements with equals, so a new JsonPrimitive with the same
        // string finds the entry until the unlike removes it.
        waitFor(() -> !likes.contains(new com.google.gson.JsonPrimitive("102:" + ME)));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aRefreshThatFindsNoQuestionsEmptiesTheList() throws Exception {
        // Waiting for a row first makes sure the initial load has finished before the records are
        // emptied.
        waitForText(main, "大棚番茄");
        PullToRefreshListView ptr = main.findViewById(R.id.lv_fragment_questions_answers);
        JsonArray questions = state().getAsJsonArray("questions");
        // A deep copy keeps the seed questions for the finally block. The array itself is emptied
        // in place, so the object the server reads stays the same.
        JsonArray kept = questions.deepCopy();
        while (questions.size() > 0) {
            questions.remove(0);
        }
        try {
            // the user pulls the list down
            java.lang.reflect.Field pull = com.handmark.pulltorefresh.library.PullToRefreshBase.class.getDeclaredField("mOnRefreshListener2");
            // The listener is a private field of PullToRefreshBase. Calling onPullDownToRefresh on
            // it stands in for a pull gesture, which the test cannot perform.
            pull.setAccessible(true);
            ((com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2<ListView>) pull.get(ptr)).onPullDownToRefresh(ptr);
            waitFor(() -> ShadowToast.showedToast("没有更多数据了"));
            shadowOf(android.os.Looper.getMainLooper()).idle();
            // After an empty refresh this layout must be visible, and no earlier question text may
            // remain.
            assertEquals(View.VISIBLE, main.findViewById(R.id.ll_fragment_questions_answers).getVisibility());
            assertFalse(AppDriver.texts(main.getWindow().getDecorView()).toString().contains("大棚番茄"));
        } finally {
            // Restores the questions into the same array object after the refresh.
            questions.addAll(kept);
        }
    }

    @Test
    public void aReportIsSentWithItsTypeAndText() {
        Activity report = AppDriver.open(ReportActivity.class, "questionid", "102");
        waitForText(report, "不实信息");
        // The checks come in a fixed order: with nothing filled the description is asked for
        // first, and the problem type only once the text exists.
        click(report.findViewById(R.id.txt_commit));
        assertEquals("请输入描述", ShadowToast.getTextOfLatestToast());
        ((EditText) report.findViewById(R.id.edit_content)).setText("内容与图片不符");
        click(report.findViewById(R.id.txt_commit));
        assertEquals("请选择问题类型", ShadowToast.getTextOfLatestToast());
        View grid = report.findViewById(R.id.gridview);
        click(row((android.widget.AbsListView) grid, "不实信息").findViewById(R.id.lin));
        click(report.findViewById(R.id.txt_commit));
        // The report is sent in the background, so the test waits until the backend holds a record
        // with this content.
        waitFor(() -> find("reports", "content", "内容与图片不符") != null);
        JsonObject r = find("reports", "content", "内容与图片不符");
        // Each value is read with getAsString, so the checks pass whether the backend stored
        // numbers or strings. Source type and id tie the report to question 102.
        assertEquals("2", r.get("type").getAsString());
        assertEquals("102", r.get("sourceid").getAsString());
        assertEquals("1", r.get("sourcetype").getAsString());
    }

    @Test
    public void aReplyThreadShowsItsCommentsAndTakesOne() {
        // The thread of reply 1201 under question 101 shows the reply text and its existing
        // comment.
        Activity thread = AppDriver.open(ReplyDetailsActivity.class, "replyId", "1201", "questionid", "101");
        waitForText(thread, "谢谢，追肥后浇水吗？");
        assertTrue(AppDriver.texts(thread.getWindow().getDecorView()).contains("多为缺氮，返青期每亩追施尿素8到10公斤。"));
        ((EditText) thread.findViewById(R.id.answer_editText)).setText("追肥后要浇一次透水。");
        AppDriver.click(thread.getWindow().getDecorView(), "发表");
        waitForText(thread, "追肥后要浇一次透水。");
        // A comment posted in the thread is stored as a reply whose parentid is the reply it
        // answers.
        assertEquals("1201", find("replies", "content", "追肥后要浇一次透水。").get("parentid").getAsString());
    }

    @Test
    public void aQuestionIsAskedWithPhotoCategoryTownAndThenListed() throws Exception {
        // Storage permission is granted before anything is tapped, so no permission request
        // interrupts the photo and upload steps.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AppDriver.click(main.getWindow().getDecorView(), "提问");
        Activity ask = AppDriver.next(main, AskActivity.class);
        assertTrue(AppDriver.texts(ask.getWindow().getDecorView()).contains("提问"));
        // a photo from the picker
        click(ask.findViewById(R.id.iv_ask_big));
        // The picker is only checked to start as a chooser. Its result is then delivered by hand
        // with request code 233 and the SELECTED_PHOTOS list.
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(ask).getNextStartedActivity().getAction());
        // A real 40 by 30 PNG is written so the picked path decodes to a bitmap.
        java.io.File photo = new java.io.File(ask.getExternalFilesDir(null), "leaf.png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(photo)) {
            android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        java.util.ArrayList<String> picked = new java.util.ArrayList<>();
        picked.add(photo.getPath());
        ((AskActivity) ask).onActivityResult(233, Activity.RESULT_OK, new Intent().putStringArrayListExtra("SELECTED_PHOTOS", picked));
        // the crop from the category picker
        click(ask.findViewById(R.id.ll_select_plant));
        // The category screen is started from the intent the ask screen sent.
        Activity types = AppDriver.start(shadowOf(ask).getNextStartedActivity());
        waitForText(types, "粮食作物");
        ListView crops = types.findViewById(R.id.type);
        // Picking 蔬菜 fills the second level with 番茄. Switching to 粮食作物 must replace that level, so
        // the wait needs 小麦 present and 番茄 gone.
        click(row(crops, "蔬菜").findViewById(R.id.type1));
        waitForText(types, "番茄");
        click(row(crops, "粮食作物").findViewById(R.id.type1));
        android.widget.GridView level2 = types.findViewById(R.id.type2);
        waitFor(() -> AppDriver.texts(level2).contains("小麦") && !AppDriver.texts(level2).contains("番茄"));
        click(row(level2, "小麦").findViewById(R.id.type1));
        // Choosing a second-level crop finishes the picker. Its result code and intent are handed
        // back to the ask screen with request code 1.
        assertTrue(types.isFinishing());
        ((AskActivity) ask).onActivityResult(1, shadowOf(types).getResultCode(), shadowOf(types).getResultIntent());
        assertEquals("小麦", ((android.widget.TextView) ask.findViewById(R.id.tv_select_plant)).getText().toString());
        // a town from the region picker
        click(ask.findViewById(R.id.tv_select_address));
        // The region picker is a dialog whose one list shows each level in turn: province, city,
        // district, then street.
        android.app.Dialog regions = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ListView levels = regions.findViewById(R.id.listView);
        // Each level loads after the previous click, so the test waits for the name before
        // clicking its row at the row's own position.
        for (String name : new String[]{"山东省", "济南市", "历城区", "唐王街道"}) {
            waitFor(() -> AppDriver.texts(levels).contains(name));
            levels.performItemClick(row(levels, name), levels.getPositionForView(row(levels, name)), 0);
        }
        // The field shows the four chosen names joined with no separator.
        assertEquals("山东省济南市历城区唐王街道", ((android.widget.TextView) ask.findViewById(R.id.tv_select_address)).getText().toString());

        ((EditText) ask.findViewById(R.id.et_question)).setText("短问题");
        // Five characters is below the ten-character minimum, so the submit is refused with a
        // toast and the screen stays open.
        click(ask.findViewById(R.id.tv_commit));
        assertEquals("提问内容不能少于10个字！", ShadowToast.getTextOfLatestToast());
        ((EditText) ask.findViewById(R.id.et_question)).setText("玉米苗期叶片出现白色条纹，是不是缺锌？");
        click(ask.findViewById(R.id.tv_commit));
        // The screen finishing is the sign the submit succeeded.
        waitFor(ask::isFinishing);
        assertTrue(ShadowToast.showedToast("提问成功"));
        // The stored question carries the region and crop codes of the choices made and the single
        // picked photo.
        JsonObject q = find("questions", "content", "玉米苗期叶片出现白色条纹，是不是缺锌？");
        assertEquals("370112", q.get("xzqhcode").getAsString());
        assertEquals("2101", q.get("tags").getAsString());
        assertEquals(1, q.getAsJsonArray("pics").size());

        // My questions lists the new question, owned by the logged-in account, but not question
        // 102.
        Activity mine = AppDriver.open(MyQuestionOrAnswerActivity.class, "title", "我的问题");
        waitForText(mine, "玉米苗期叶片出现白色条纹");
        assertFalse(AppDriver.texts(mine.getWindow().getDecorView()).toString().contains("大棚番茄"));
        // the list shows the place picked
        Activity list = AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), MainContentActivity.class));
        waitForText(list, "玉米苗期叶片出现白色条纹");
        ListView questions = ((PullToRefreshListView) list.findViewById(R.id.lv_fragment_questions_answers)).getRefreshableView();
        assertTrue(AppDriver.texts(row(questions, "玉米苗期叶片出现白色条纹")).contains("山东省济南市历城区"));
    }

    @Test
    public void aQuestionIsAskedWhenItsPickedPhotoWasDeletedMeanwhile() {
        // as on a device, a file that holds no image decodes to no bitmap
        org.robolectric.shadows.ShadowBitmapFactory.setAllowInvalidImageData(false);
        Activity ask = AppDriver.open(AskActivity.class);
        // the photo picked is gone from the gallery by the time the question is sent
        java.io.File photo = new java.io.File(ask.getExternalFilesDir(null), "gone.png");
        java.util.ArrayList<String> picked = new java.util.ArrayList<>();
        picked.add(photo.getPath());
        ((AskActivity) ask).onActivityResult(233, Activity.RESULT_OK, new Intent().putStringArrayListExtra("SELECTED_PHOTOS", picked));
        ((EditText) ask.findViewById(R.id.et_question)).setText("花生叶片上有褐色斑点，用什么药防治？");
        click(ask.findViewById(R.id.tv_commit));
        waitFor(ask::isFinishing);
        assertTrue(ShadowToast.showedToast("提问成功"));
        // The question is saved with an empty pics array.
        assertEquals(0, find("questions", "content", "花生叶片上有褐色斑点，用什么药防治？").getAsJsonArray("pics").size());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aQuestionRefusedWithANumberInItsMessageStaysOnTheAskScreen() throws Exception {
        // The handler map of the backend is private. It is read by reflection so that one route
        // can be swapped for the length of this test.
        java.lang.reflect.Field field = stubserver.BackendServer.class.getDeclaredField("routes");
        field.setAccessible(true);
        java.util.Map<String, java.util.function.Function<stubserver.BackendServer.Request, Object>> routes =
                (java.util.Map<String, java.util.function.Function<stubserver.BackendServer.Request, Object>>) field.get(AppDriver.server());
        String route = "apistore/sdnjh_question/addQuestion.shtml";
        java.util.function.Function<stubserver.BackendServer.Request, Object> asks = routes.get(route);
        JsonObject refused = new JsonObject();
        refused.addProperty("status", 500);
        refused.addProperty("message", "今天已提问200次，明天再来");
        // The add-question route now always answers status 500 with a message that contains a
        // number.
        routes.put(route, r -> refused);
        try {
            Activity ask = AppDriver.open(AskActivity.class);
            ((EditText) ask.findViewById(R.id.et_question)).setText("花生叶片上有褐色斑点，用什么药防治？");
            click(ask.findViewById(R.id.tv_commit));
            waitFor(() -> ShadowToast.showedToast("今天已提问200次，明天再来"));
            // The refusal shows the server's message unchanged as a toast and leaves the ask
            // screen open.
            assertFalse(ask.isFinishing());
        } finally {
            // The original handler is put back even when an assertion fails.
            routes.put(route, asks);
        }
    }

    @Test
    public void myQuestionIsDeletedAfterConfirming() {
        Activity mine = AppDriver.open(MyQuestionOrAnswerActivity.class, "title", "我的问题");
        waitForText(mine, "玉米螟防治");
        // In My questions the seed question 玉米螟防治 belongs to ME and has a delete view on its row.
        ListView list = ((PullToRefreshListView) mine.findViewById(R.id.nlv_fragment_course_primary)).getRefreshableView();
        click(row(list, "玉米螟防治").findViewById(R.id.lin_delete));
        android.app.AlertDialog confirm = (android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        confirm.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> ShadowToast.showedToast("删除成功"));
        // After the confirmation the backend no longer holds record 103, the record behind 玉米螟防治.
        assertEquals(null, find("questions", "id", "103"));
    }

    @Test
    public void anExpertPickedIsAskedDirectly() {
        // With the detail extra set, tapping an expert opens the ask screen rather than returning
        // a result.
        Activity experts = AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), NewExpertListActivity.class).putExtra("detail", true));
        waitForText(experts, "孙研究员");
        ListView list = ((PullToRefreshListView) experts.findViewById(R.id.list_expert)).getRefreshableView();
        View li = row(list, "李专家");
        list.performItemClick(li, list.getPositionForView(li), 0);
        Activity ask = AppDriver.start(shadowOf(experts).getNextStartedActivity());
        // The expert comes filled in and the crop picker is hidden.
        assertEquals("李专家", ((android.widget.TextView) ask.findViewById(R.id.tv_select_expert)).getText().toString());
        assertEquals(View.GONE, ask.findViewById(R.id.ll_select_plant).getVisibility());
        // the help page of asking
        click(ask.findViewById(R.id.unanswer));
        // The help link opens a web screen, which must load the fixed help page and carry the
        // title 帮助.
        Activity help = AppDriver.start(shadowOf(ask).getNextStartedActivity());
        assertEquals("http://qa-help.example/resources/android/standard/wenda.html",
                shadowOf((android.webkit.WebView) help.findViewById(R.id.wv_activity_webview)).getLastLoadedUrl());
        assertTrue(AppDriver.texts(help.getWindow().getDecorView()).contains("帮助"));
    }

    @Test
    public void theExpertPickedFromTheAskScreenIsAsked() {
        Activity ask = AppDriver.open(AskActivity.class);
        click(ask.findViewById(R.id.ll_select_expert));
        // Opened with startActivityForResult from the ask screen, the expert list finishes on a
        // tap. receiveResult passes its result back under the same intent.
        org.robolectric.shadows.ShadowActivity.IntentForResult pick = shadowOf(ask).getNextStartedActivityForResult();
        Activity experts = AppDriver.start(pick.intent);
        waitForText(experts, "李专家");
        ListView list = ((PullToRefreshListView) experts.findViewById(R.id.list_expert)).getRefreshableView();
        View li = row(list, "李专家");
        list.performItemClick(li, list.getPositionForView(li), 0);
        assertTrue(experts.isFinishing());
        shadowOf(ask).receiveResult(pick.intent, shadowOf(experts).getResultCode(), shadowOf(experts).getResultIntent());
        assertEquals("李专家", ((android.widget.TextView) ask.findViewById(R.id.tv_select_expert)).getText().toString());
    }

    @Test
    public void thePeopleWhoLikedAreListed() {
        // Beans holding only a name are enough for the list. They travel in the intent as a
        // serializable ArrayList.
        java.util.ArrayList<StarPeopleBean> people = new java.util.ArrayList<>();
        for (String name : new String[]{"王新民", "赵农技"}) {
            StarPeopleBean p = new StarPeopleBean();
            p.setAccountName(name);
            people.add(p);
        }
        Activity stars = AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), StarPeopleActivity.class).putExtra("people", people));
        waitForText(stars, "赵农技");
        // The heading counts the people passed, here two.
        assertTrue(AppDriver.texts(stars.getWindow().getDecorView()).contains("点赞的人(2)"));
    }
}
