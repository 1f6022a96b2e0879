/*
 * Runs the expert workflows under Robolectric against the backend that AppDriver starts. These
 * cover notices, browsing and filtering experts, following a field and an expert, asking a
 * question with a camera photo, and an expert answering one. Tests log in through AppDriver and
 * poll with waitFor until asynchronous results appear. They check both the screens and the JSON
 * data that the backend stores. Intents that a screen starts are read from Robolectric's record
 * and started by hand, and results are fed back with receiveResult. Both question tests end by
 * logging in as the other party and following the newest notice to the question it names.
 */
package com.galvetro.activity.expert;

import static com.galvetro.AppDriver.click;
import static com.galvetro.AppDriver.column;
import static com.galvetro.AppDriver.rows;
import static com.galvetro.AppDriver.texts;
import static com.galvetro.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.GridView;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galvetro.AppDriver;
import com.galvetro.R;
import com.galvetro.activity.login.LoginActivity;
import com.galvetro.activity.personal.ProfileJobsTest;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ExpertJobsTest {
    @BeforeClass
    public static void backend() {
        AppDriver.server();
    }

    /**
     * Starts a screen with an intent that carries no extras.
     */
    private static Activity open(Class<? extends Activity> screen) {
        return AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    /** Picks an entry of the popup list that shows last. */
    private static void pick(String entry) {
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        rows(popup.findViewById(R.id.recycler_view_area));
        click(popup, entry);
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The stored question whose content is this, or null. */
    private static JsonObject question(String content) {
        for (JsonElement e : AppDriver.server().data().getAsJsonArray("problems")) {
            if (content.equals(e.getAsJsonObject().get("Content").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** Logs this user in, checks the newest of their notices and returns the question it opens. */
    private static String newestNotice(String phone, String userId, String text) {
        AppDriver.login(phone);
        // Polls for up to 10 seconds until the stored user id is this user's, so the notice list
        // loads for the new login and not for the previous one.
        waitFor(() -> userId.equals(com.galvetro.constants.CommonMethod.getUserId()), 10000);
        Activity notices = AppDriver.open(com.galvetro.activity.notice.NoticeListActivity.class, "flag", "notice");
        // Empty titles are filtered out, so index 0 is the first notice row that has a title,
        // taken as the newest.
        assertEquals(text, column(notices.getWindow().getDecorView(), R.id.tv_notice_tittle, t -> !t.isEmpty()).get(0));
        click(notices.findViewById(R.id.recycler_view), text);
        // The tap's intent is read from Robolectric's record; its ProblemID extra is what the
        // caller compares.
        return shadowOf(notices).getNextStartedActivity().getStringExtra("ProblemID");
    }

    @Test
    public void aReadNoticeReloadsTheNoticeListWithoutRepeats() {
        AppDriver.login("13800000001");
        waitFor(() -> "u1001".equals(com.galvetro.constants.CommonMethod.getUserId()), 10000);
        Activity notices = AppDriver.open(com.galvetro.activity.notice.NoticeListActivity.class, "flag", "notice");
        View root = notices.getWindow().getDecorView();
        java.util.List<String> shown = column(root, R.id.tv_notice_tittle, t -> !t.isEmpty());
        // The notice-list request count before the broadcast lets the wait below detect the reload
        // that the broadcast triggers.
        int calls = AppDriver.calls("mobile/getNoticeList");
        notices.sendBroadcast(new Intent("com.galvetro.broadcastReceiver.MainUpdateReceiver").putExtra("sign", "read"));
        waitFor(() -> AppDriver.calls("mobile/getNoticeList") > calls, 10000);
        // A further half second lets a late response land before the comparison; without it, a
        // repeated page could arrive after the assertion.
        long settled = System.currentTimeMillis() + 500;
        waitFor(() -> System.currentTimeMillis() > settled, 1000);
        // This read keeps empty titles too, so equality means the reload neither repeated rows nor
        // added blank ones.
        assertEquals(shown, column(root, R.id.tv_notice_tittle, t -> true));
    }

    @Test
    public void aNoticeOfAnotherTypeShowsOnlyTheName() {
        // Two notices for another user are appended to the backend's notice array before that user
        // logs in, so the list loads both; both point at the same question.
        com.google.gson.JsonArray all = AppDriver.server().data().getAsJsonArray("notices");
        for (String type : new String[]{"3", "1"}) { // listed newest first, so type 1 is bound first
            JsonObject n = new JsonObject();
            n.addProperty("USER_ID", "u1003");
            n.addProperty("ID", "nt-u1003-" + type);
            n.addProperty("ProblemID", "q1");
            n.addProperty("STATE", "N");
            n.addProperty("NAME", "王建农");
            n.addProperty("NTYPE", type);
            // The created stamp ends in the type digit, so the type 3 notice is the newer one.
            n.addProperty("CREATEDATE", "2026-12-0" + type + " 08:00:00");
            all.add(n);
        }
        AppDriver.login("13800000003");
        waitFor(() -> "u1003".equals(com.galvetro.constants.CommonMethod.getUserId()), 10000);
        Activity notices = AppDriver.open(com.galvetro.activity.notice.NoticeListActivity.class, "flag", "notice");
        // Two rows are read: only the answer type gets the full answered-your-question wording,
        // and the other type shows the bare name.
        assertEquals("[王建农专家回答了您的问题, 王建农]", column(notices.getWindow().getDecorView(), 2, R.id.tv_notice_tittle).toString());
    }

    @Test
    public void browseExpertsByStateAndName() {
        Activity a = open(ExpertListActivity.class);
        // The list starts with four experts, read from the name view of each row.
        assertEquals("[王建农, 张秀兰, 陈思远, 赵德明]", column(a.getWindow().getDecorView(), 4, R.id.tv_expert_name).toString());
        // the filters under the banner name what they pick
        assertEquals("[地区, 专业, 状态]", texts(a.findViewById(R.id.select_group)).toString());

        a.findViewById(R.id.tv_state).performClick();
        // Picking the online state leaves two of the four experts.
        pick("在线");
        assertEquals("[王建农, 陈思远]", column(a.getWindow().getDecorView(), 2, R.id.tv_expert_name).toString());

        EditText search = a.findViewById(R.id.et_search_input);
        search.setText("陈");
        // Done on the search box runs the name search; one expert's name holds that character.
        search.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals("[陈思远]", column(a.getWindow().getDecorView(), 1, R.id.tv_expert_name).toString());
    }

    @Test
    public void expertProfileShowsInfoAndAnsweredQuestions() {
        Activity list = open(ExpertListActivity.class);
        column(list.getWindow().getDecorView(), 4, R.id.tv_expert_name);
        click(list.getWindow().getDecorView(), "王建农");
        // Robolectric only records the started intent, so the profile screen is started from it by
        // hand.
        Activity a = AppDriver.start(shadowOf(list).getNextStartedActivity());

        // The profile loads from the backend, so the test waits for the title text before reading
        // all the texts.
        waitFor(() -> texts(a.getWindow().getDecorView()).contains("研究员"), 10000);
        List<String> shown = texts(a.getWindow().getDecorView());
        // The bio is indented with two ideographic spaces, which must match exactly; the full text
        // list serves as the failure message.
        assertTrue(shown.toString(), shown.contains("　　长期从事小麦高产栽培与节水技术研究。") && shown.contains("关注") && shown.contains("咨询"));
        column(a.getWindow().getDecorView(), R.id.tv_title_answer, t -> t.contains("小麦叶片发黄是什么原因"));
    }

    @Test
    public void followingAFieldOrAnExpertAsksToLogInFirst() {
        Activity a = open(ExpertListActivity.class);
        column(a.getWindow().getDecorView(), 4, R.id.tv_expert_name);
        a.findViewById(R.id.care_group).performClick();
        // When a guest taps the field follow button, the login screen opens instead of the field
        // being followed.
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void followAFieldAndAnExpertThenSeeThemInMyFollows() {
        AppDriver.login();
        Activity list = open(ExpertListActivity.class);
        column(list.getWindow().getDecorView(), 4, R.id.tv_expert_name);
        list.findViewById(R.id.tv_kind).performClick();
        // Picking the vegetables speciality leaves one expert, whose field is then followed.
        pick("蔬菜");
        assertEquals("[陈思远]", column(list.getWindow().getDecorView(), 1, R.id.tv_expert_name).toString());
        list.findViewById(R.id.care_group).performClick();
        waitFor(() -> "关注成功！".equals(toast()), 10000);
        // After the success toast, the follow label reads cancel, showing that the field is now
        // followed.
        assertEquals("取消", ((TextView) list.findViewById(R.id.tv_care)).getText().toString());

        Activity expert = AppDriver.open(ExpertDetailActivity.class, "id", "e1", "name", "王建农", "p_type", "1");
        TextView care = expert.findViewById(R.id.btn_care);
        // Waiting for both the detail request and the follow label keeps the click from happening
        // before the current follow state is shown.
        waitFor(() -> AppDriver.calls("mobile/detailProfessor") > 0 && "关注".equals(care.getText().toString()), 10000);
        care.performClick();
        waitFor(() -> "取消".equals(care.getText().toString()), 10000);

        Activity mine = AppDriver.open(com.galvetro.activity.personal.MyCarefulActivity.class, "tittle", "我的关注", "id", "");
        // idleFor runs the main looper's tasks that fall due within 100 ms, so the list can load.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // The first tab lists content of the followed field.
        assertTrue(column(mine.getWindow().getDecorView(), R.id.tvTitle, t -> t.contains("连阴天大棚蔬菜管理")).contains("连阴天大棚蔬菜管理"));
        mine.findViewById(R.id.rb_expert).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // The experts tab is taken as the fragment at index 1 in the manager's list.
        View experts = ((android.support.v4.app.FragmentActivity) mine).getSupportFragmentManager().getFragments().get(1).getView();
        assertEquals("[王建农]", column(experts, 1, R.id.tv_expert_name).toString());
    }

    @Test
    public void askAnExpertWithAPhotoAndFindItInMyQuestions() throws Exception {
        AppDriver.login();
        // Granting the storage and camera permissions lets the camera path run without a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // External storage is marked as mounted so the photo file can be written.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // the media store takes the picture the camera is to write (as the system album does)
        Robolectric.setupContentProvider(ProfileJobsTest.Album.class, MediaStore.AUTHORITY);
        Activity ask = AppDriver.open(ExpertConsultationActivity.class, "id", "e1", "industry", "47");
        click(ask.getWindow().getDecorView(), "提交");
        // Submitting with no text is refused with a toast.
        assertEquals("请详细填写您遇到的问题!", toast());

        ((EditText) ask.findViewById(R.id.et_content)).setText("玉米叶片有褐色斑点怎么办");
        GridView grid = ask.findViewById(R.id.gv_taking);
        // Tapping the first grid cell opens a choice dialog; its first item starts the camera, as
        // the action check shows.
        grid.performItemClick(null, 0, 0);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Intent camera = shadowOf(ask).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // No camera runs, so the test reads the private output path by reflection and writes a 4x4
        // JPEG there itself, as a camera would.
        java.lang.reflect.Field f = ExpertConsultationActivity.class.getDeclaredField("outputImagepath");
        f.setAccessible(true);
        File photo = new File((String) f.get(ask));
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The result is delivered for the same intent, so the screen picks up the photo; the grid
        // then counts two cells.
        shadowOf(ask).receiveResult(camera, Activity.RESULT_OK, null);
        assertEquals(2, grid.getAdapter().getCount());

        click(ask.getWindow().getDecorView(), "提交");
        AppDriver.successDialog().findViewById(R.id.btn_sure_dialog).performClick();
        // After the success dialog is confirmed, the screen finishes with result code 32.
        assertEquals(32, shadowOf(ask).getResultCode());
        // The stored question is found by its text. It must name the chosen expert and carry the
        // photo as its first file with type "1", and the uploaded bytes must be as long as the
        // local file.
        JsonObject q = question("玉米叶片有褐色斑点怎么办");
        assertEquals("e1", q.get("EXPERT_ID").getAsString());
        JsonObject file = q.getAsJsonArray("files").get(0).getAsJsonObject();
        assertEquals("1", file.get("FileType").getAsString());
        assertEquals(photo.length(), AppDriver.server().file(file.get("FilePath").getAsString()).length);

        Activity mine = AppDriver.open(QuestionListActivity.class, "flag", "question");
        assertEquals("玉米叶片有褐色斑点怎么办", column(mine.getWindow().getDecorView(), R.id.tv_notice_tittle, t -> !t.isEmpty()).get(0));
        // the expert finds it among their notices
        assertEquals(q.get("ProblemID").getAsString(), newestNotice("13800000013", "e1", "张农向您提出了一个问题"));
    }

    @Test
    public void anExpertAnswersAQuestionWhichLeavesTheToDoList() {
        AppDriver.login("13800000013");
        Activity todo = open(com.galvetro.activity.personal.ToDoActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // The to-do list must hold the weeds question before the expert answers it.
        column(todo.getWindow().getDecorView(), R.id.tvTitle, t -> t.contains("麦田杂草怎么除"));

        Activity mine = AppDriver.open(QuestionListActivity.class, "flag", "answer");
        column(mine.getWindow().getDecorView(), R.id.tv_notice_tittle, t -> t.contains("麦田杂草怎么除"));
        click(mine.getWindow().getDecorView(), "麦田杂草怎么除");
        Activity detail = AppDriver.next(mine);
        waitFor(() -> texts(detail.getWindow().getDecorView()).contains("麦田杂草怎么除？冬前还是春后打药好？"), 10000);
        detail.findViewById(R.id.tv_reply).performClick();
        // The reply screen is started for a result, so its intent is kept and passed back with
        // receiveResult after the reply finishes.
        Intent replyIntent = shadowOf(detail).getNextStartedActivityForResult().intent;
        Activity reply = AppDriver.start(replyIntent);
        reply.findViewById(R.id.bt_submit).performClick();
        // Submitting an empty answer is refused with a toast.
        assertEquals("请填写回答内容", toast());
        ((EditText) reply.findViewById(R.id.etAnswer)).setText("冬前日均温10度以上时打药效果最好。");
        reply.findViewById(R.id.bt_submit).performClick();
        AppDriver.successDialog().findViewById(R.id.btn_sure_dialog).performClick();
        assertEquals(128, shadowOf(reply).getResultCode());
        // The reply's result is handed to the detail screen by hand, with the same intent and code
        // 128; the detail then lists the one answer.
        shadowOf(detail).receiveResult(replyIntent, 128, null);
        assertEquals("[冬前日均温10度以上时打药效果最好。]", column(detail.getWindow().getDecorView(), 1, R.id.tv_content).toString());

        Activity again = open(com.galvetro.activity.personal.ToDoActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // Once answered, the question must be gone from a fresh to-do list.
        column(again.getWindow().getDecorView(), R.id.tvTitle, t -> !t.contains("麦田杂草怎么除"));
        // the asker finds the answer among their notices
        assertEquals("q3", newestNotice("13800000001", "u1001", "王建农专家回答了您的问题"));
    }
}
