/*
 * Drives the team screens end to end under Robolectric: listing and searching posts and questions,
 * asking a team expert through two picker screens, adding a photo, an expert's reply moving a
 * question to the answered tab, a rating, and a recorded say that is posted, played and deleted.
 * Screens are started through AppDriver or open(), which also idles the looper. Results of
 * for-result screens are handed back by hand with receiveResult, as pickFrom() does. Tests read or
 * edit the JSON data behind AppDriver.server() to check what a submit stored or to set a team's
 * daily limit, so that data is shared across tests.
 */
package com.galvetro.activity.team;

import static com.galvetro.AppDriver.click;
import static com.galvetro.AppDriver.column;
import static com.galvetro.AppDriver.texts;
import static com.galvetro.AppDriver.waitFor;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.provider.MediaStore;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.EditText;

import com.galvetro.AppDriver;
import com.galvetro.R;
import com.galvetro.activity.personal.ProfileJobsTest;
import com.galvetro.fragment.team.ExpertAnswerFragment;
import com.galvetro.fragment.team.ExpertAnsweredFragment;
import com.galvetro.fragment.team.ExpertNoAnswerFragment;
import com.galvetro.util.record.RecordAudioDialogFragment;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.galvetro.fragment.team.ExpertTalkFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.List;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class TeamJobsTest {
    /**
     * Calls AppDriver.server() once, before any test opens a screen.
     */
    @BeforeClass
    public static void backend() {
        AppDriver.server();
    }

    /**
     * Starts the given screen with an explicit intent through AppDriver, then runs 100 ms of
     * main-looper time so views and pager pages exist before the caller looks them up. The cast
     * means the screen must be a FragmentActivity.
     */
    private static FragmentActivity open(Class<? extends FragmentActivity> screen) {
        FragmentActivity a = (FragmentActivity) AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), screen));
        frames();
        return a;
    }

    /** Lets the screen draw a few frames (a pager shows its page on layout). */
    private static void frames() {
        // idleFor moves the paused main looper's clock forward and runs every task that falls due
        // in that window, including posted layout passes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /**
     * Returns the first fragment held by the activity's support fragment manager that is an
     * instance of type, so a subclass also matches. With none, it fails the test with the list of
     * fragments present, which shows when a tab was looked up before frames() let it attach.
     */
    private static Fragment fragment(FragmentActivity a, Class<? extends Fragment> type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f;
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " in " + a.getSupportFragmentManager().getFragments());
    }

    @Test
    public void teamsPostsAndQuestionsAreListedAndSearched() {
        FragmentActivity a = open(TeamListActivity.class);
        // The talk fragment is the first tab; column is asked for two tvTitle texts, and the
        // assertion fixes both titles and their order.
        assertEquals("[连阴天大棚蔬菜管理, 冬小麦越冬期管理要点]", column(fragment(a, ExpertTalkFragment.class).getView(), 2, R.id.tvTitle).toString());

        // The answers tab's fragment attaches only after layout, hence frames() before fragment()
        // looks it up.
        a.findViewById(R.id.rb_answer).performClick();
        frames();
        Fragment answers = fragment(a, ExpertAnswerFragment.class);
        // titles is read with a predicate and states with the same count, so position i in both
        // lists belongs to the same row; indexOf then picks the state of each named question.
        List<String> titles = column(answers.getView(), R.id.tvTitle, t -> t.contains("大棚黄瓜夜间温度多少合适"));
        List<String> states = column(answers.getView(), titles.size(), R.id.tvName);
        assertEquals("未回答", states.get(titles.indexOf("大棚黄瓜夜间温度多少合适")));
        assertEquals("已回答", states.get(titles.indexOf("小麦叶片发黄是什么原因")));

        ((EditText) answers.getView().findViewById(R.id.et_search_input)).setText("黄瓜");
        answers.getView().findViewById(R.id.btn_search).performClick();
        assertEquals("[大棚黄瓜夜间温度多少合适]", column(answers.getView(), 1, R.id.tvTitle).toString());
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Starts the screen this one started for a result, lets it answer, and hands the answer back. */
    private static Activity pickFrom(Activity a, java.util.function.Consumer<Activity> choose) {
        // Must follow the click that starts the picker, since it takes the next activity the
        // caller started for a result. The picker's result code and intent are read once it is
        // finishing, and receiveResult delivers them to the caller as the reply to the original
        // request.
        Intent asked = shadowOf(a).getNextStartedActivityForResult().intent;
        Activity picker = AppDriver.start(asked);
        choose.accept(picker);
        waitFor(picker::isFinishing, 10000);
        shadowOf(a).receiveResult(asked, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        return picker;
    }

    private static JsonObject stored(String array, String key, String value) {
        // Linear search of the named array in the backend data for the first object whose key
        // holds value as a string. It returns null when none matches, and an element without key
        // throws a NullPointerException.
        for (JsonElement e : AppDriver.server().data().getAsJsonArray(array)) {
            if (value.equals(e.getAsJsonObject().get(key).getAsString())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    @Test
    public void askAnInnovationTeamAndSeeTheQuestionListed() {
        AppDriver.login();
        Activity teams = open(TeamListActivity.class);
        // The ask entry on the team list opens the user's question screen, which
        // AppDriver.next(teams) returns; its top-right action starts the ask screen for a result.
        click(teams.getWindow().getDecorView(), "提问");
        Activity mine = AppDriver.next(teams);
        mine.findViewById(R.id.tv_more_right).performClick();
        Activity ask = AppDriver.start(shadowOf(mine).getNextStartedActivityForResult().intent);

        // Submitting checks the title before the team: an empty form gets the title prompt, and a
        // form with only a title gets the team prompt.
        click(ask.getWindow().getDecorView(), "提交");
        assertEquals("请输入问题标题", toast());
        ((EditText) ask.findViewById(R.id.et_question_title)).setText("大葱干尖怎么回事");
        ask.findViewById(R.id.btn_submit_supply).performClick();
        assertEquals("请选择创新团队", toast());

        ask.findViewById(R.id.tv_team).performClick();
        // The team picker must list exactly two teams and show the team's name but not its id 114;
        // the first cell is then tapped.
        pickFrom(ask, picker -> {
            GridView grid = picker.findViewById(R.id.gv_team_select);
            waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 2, 10000);
            List<String> shown = texts(picker.getWindow().getDecorView());
            assertTrue(shown.toString(), shown.contains("小麦创新团队") && !shown.contains("114"));
            grid.performItemClick(null, 0, 0);
        });
        assertEquals("小麦创新团队", ((TextView) ask.findViewById(R.id.tv_team)).getText().toString());
        ask.findViewById(R.id.tv_expert).performClick();
        pickFrom(ask, picker -> {
            column(picker.getWindow().getDecorView(), 2, R.id.tvExpertName);
            click(picker.getWindow().getDecorView(), "王建农");
        });
        ((EditText) ask.findViewById(R.id.et_describe)).setText("大葱叶尖发黄干枯，是缺什么肥？");
        ask.findViewById(R.id.btn_submit_supply).performClick();
        AppDriver.successDialog().findViewById(R.id.btn_sure_dialog).performClick();
        assertEquals(96, shadowOf(ask).getResultCode());
        // The stored problem records team 114 and expert e1, so both pickers' choices reach the
        // request.
        JsonObject q = stored("problems", "TITLE", "大葱干尖怎么回事");
        assertEquals("114", q.get("InnovationTeamID").getAsString());
        assertEquals("e1", q.get("EXPERT_ID").getAsString());

        Activity again = open(MyQuestionActivity.class);
        column(again.getWindow().getDecorView(), R.id.tvTitle, t -> t.contains("大葱干尖怎么回事"));
    }

    @Test
    public void aQuestionWithOnePhotoStillOffersToAddAnother() throws Exception {
        AppDriver.login();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Robolectric.setupContentProvider(ProfileJobsTest.Album.class, MediaStore.AUTHORITY);
        Activity ask = open(TeamQuestionActivity.class);
        GridView grid = ask.findViewById(R.id.gv_taking);
        grid.performItemClick(null, 0, 0);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Intent camera = shadowOf(ask).getNextStartedActivityForResult().intent;
        // The screen keeps the path where it expects the picture in outputImagepath. Reflection
        // reads it, so a real 4x4 JPEG can be written there before the result arrives.
        java.lang.reflect.Field f = TeamQuestionActivity.class.getDeclaredField("outputImagepath");
        f.setAccessible(true);
        try (FileOutputStream out = new FileOutputStream((String) f.get(ask))) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The OK result carries no data intent; the grid must then hold two items, the one photo
        // plus a cell for another.
        shadowOf(ask).receiveResult(camera, Activity.RESULT_OK, null);
        assertEquals(2, grid.getAdapter().getCount());
    }

    @Test
    public void aTeamAtItsDailyLimitCannotBeChosen() {
        // Sets the first team of YYteamList to a daily limit of 0 in the shared data before login,
        // so the picker's check refuses that team.
        JsonObject team = AppDriver.server().data().getAsJsonObject("teams").getAsJsonArray("YYteamList").get(0).getAsJsonObject();
        team.addProperty("dailyLimit", 0);
        AppDriver.login();
        Activity picker = open(TeamSelectActivity.class);
        GridView grid = picker.findViewById(R.id.gv_yy_select);
        waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 1, 10000);
        grid.performItemClick(null, 0, 0);
        assertEquals("该创新团队今日提问量已达上限，请选择其他团队", toast());
        assertFalse(picker.isFinishing());
    }

    @Test
    public void anExpertRepliesSoTheQuestionMovesToAnswered() {
        AppDriver.login("13800000013");
        Activity teams = open(TeamListActivity.class);
        click(teams.getWindow().getDecorView(), "回答");
        FragmentActivity mine = (FragmentActivity) AppDriver.next(teams);
        frames();
        // open is the no-answer tab's view, kept so it can be checked again after the reply.
        View open = fragment(mine, ExpertNoAnswerFragment.class).getView();
        column(open, R.id.tvTitle, t -> t.contains("小麦赤霉病什么时候防治"));
        click(open, "小麦赤霉病什么时候防治");
        Activity detail = AppDriver.next(mine);
        waitFor(() -> texts(detail.getWindow().getDecorView()).contains("扬花期遇雨，赤霉病该在什么时候打药？"), 10000);
        click(detail.getWindow().getDecorView(), "回复");
        // The test starts the reply screen itself and later hands result code 128 back to the
        // detail screen, which must then show the reply in its answer list.
        Intent asked = shadowOf(detail).getNextStartedActivityForResult().intent;
        Activity reply = AppDriver.start(asked);
        ((EditText) reply.findViewById(R.id.etAnswer)).setText("扬花初期见花打药，间隔5到7天再打一次。");
        reply.findViewById(R.id.bt_submit).performClick();
        AppDriver.successDialog().findViewById(R.id.btn_sure_dialog).performClick();
        shadowOf(detail).receiveResult(asked, 128, null);
        ListView answersOfIt = detail.findViewById(R.id.answerList);
        // Waits until the answer list's adapter has exactly one row and that row, built through
        // getView, shows the reply text.
        waitFor(() -> answersOfIt.getAdapter() != null && answersOfIt.getAdapter().getCount() == 1
                && texts(answersOfIt.getAdapter().getView(0, null, answersOfIt)).contains("扬花初期见花打药，间隔5到7天再打一次。"), 10000);

        column(open, R.id.tvTitle, t -> !t.contains("小麦赤霉病什么时候防治"));
        mine.findViewById(R.id.rb_answered).performClick();
        frames();
        column(fragment(mine, ExpertAnsweredFragment.class).getView(), R.id.tvTitle, t -> t.contains("小麦赤霉病什么时候防治"));
    }

    @Test
    public void theAskerRatesAnAnswerAndIsToldItAwaitsReview() {
        AppDriver.login();
        Activity rate = AppDriver.open(ReplyActivity.class, "qaId", "q1", "createUserId", "u1001", "addAnswer", "评价");
        assertEquals(View.VISIBLE, rate.findViewById(R.id.group_rating).getVisibility());
        ((RatingBar) rate.findViewById(R.id.ratingBar)).setRating(4);
        ((EditText) rate.findViewById(R.id.etAnswer)).setText("讲得很清楚，谢谢专家");
        rate.findViewById(R.id.bt_submit).performClick();
        assertTrue(texts(AppDriver.successDialog().getWindow().getDecorView()).contains("提交成功,请耐心等待审核"));
        JsonArray answers = stored("problems", "ProblemID", "q1").getAsJsonArray("answers");
        // The rating of 4 set on the RatingBar is a float, so the last answer stored under problem
        // q1 holds its Score as 4.0.
        assertEquals("4.0", answers.get(answers.size() - 1).getAsJsonObject().get("Score").getAsString());
    }

    @Test
    public void postASayWithARecordingThenPlayAndDeleteIt() throws Exception {
        AppDriver.login("13800000013");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
        Activity says = open(MySayListActivity.class);
        assertEquals("[我的说说, 新增]", texts(says.getWindow().getDecorView()).subList(0, 2).toString());
        click(says.getWindow().getDecorView(), "新增");
        Intent asked = shadowOf(says).getNextStartedActivityForResult().intent;
        FragmentActivity add = (FragmentActivity) AppDriver.start(asked);
        click(add.getWindow().getDecorView(), "提交");
        assertEquals("请填写标题", toast());

        ((EditText) add.findViewById(R.id.et_title)).setText("春季麦田管理");
        ((EditText) add.findViewById(R.id.et_content)).setText("返青期以控为主，不要过早浇水施肥。");
        ((GridView) add.findViewById(R.id.gv_taking)).performItemClick(null, 0, 0);
        // The chooser's third item shows the recording dialog fragment, found after one frame by
        // the tag equal to its class's simple name.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        frames();
        RecordAudioDialogFragment recorder = (RecordAudioDialogFragment) add.getSupportFragmentManager()
                .findFragmentByTag(RecordAudioDialogFragment.class.getSimpleName());
        // filePath is where the recorder keeps its audio. The test fills it with known bytes
        // instead of recording, and confirming the dialog attaches that file to the say.
        java.lang.reflect.Field path = RecordAudioDialogFragment.class.getDeclaredField("filePath");
        path.setAccessible(true);
        byte[] voice = "voice of the expert".getBytes("UTF-8");
        Files.write(new File((String) path.get(recorder)).toPath(), voice);
        click(recorder.getDialog().getWindow().getDecorView(), "确定");
        add.findViewById(R.id.btn_consultation).performClick();
        AppDriver.successDialog().findViewById(R.id.btn_sure_dialog).performClick();
        JsonObject say = stored("says", "TITLE", "春季麦田管理");
        JsonObject file = say.getAsJsonArray("files").get(0).getAsJsonObject();
        assertEquals("2", file.get("FileType").getAsString());
        assertEquals(voice.length, AppDriver.server().file(file.get("FilePath").getAsString()).length);

        shadowOf(says).receiveResult(asked, 64, null);
        Activity list = open(MySayListActivity.class);
        column(list.getWindow().getDecorView(), R.id.tvTitle, t -> t.contains("春季麦田管理"));
        click(list.getWindow().getDecorView(), "春季麦田管理");
        Activity detail = AppDriver.next(list);
        View sound = detail.findViewById(R.id.rlSound);
        waitFor(() -> sound.getVisibility() == View.VISIBLE, 10000);
        // The detail screen plays the upload host plus the stored path. ShadowMediaPlayer is given
        // media info for exactly that data source, a 3000 ms duration with no preparation delay,
        // so the player can be prepared and started.
        String url = "http://upload.server.example/NJ_Upload/" + file.get("FilePath").getAsString();
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(3000, 0));
        detail.findViewById(R.id.iea_iv_voiceLine).performClick();
        waitFor(() -> {
            MediaPlayer player = playerOf(detail);
            return player != null && player.isPlaying();
        }, 10000);

        detail.findViewById(R.id.img_delete).performClick();
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        waitFor(() -> "删除成功".equals(toast()), 10000);
        assertEquals(null, stored("says", "TITLE", "春季麦田管理"));
    }

    /**
     * Reads DetailMySayActivity's private mediaPlayer by reflection. A missing field or denied
     * access becomes an IllegalStateException, and null is returned as is, which the polling
     * caller allows.
     */
    private static MediaPlayer playerOf(Activity detail) {
        try {
            java.lang.reflect.Field f = DetailMySayActivity.class.getDeclaredField("mediaPlayer");
            f.setAccessible(true);
            return (MediaPlayer) f.get(detail);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void aTeamAtItsDailyLimitIsStillRefusedAfterAFailedCheck() {
        // Removing dailyLimit from the first team makes the picker's count check fail; the removed
        // element is kept so it can be put back at the end.
        JsonObject team = AppDriver.server().data().getAsJsonObject("teams").getAsJsonArray("YYteamList").get(0).getAsJsonObject();
        JsonElement limit = team.remove("dailyLimit"); // the count check then answers 500
        AppDriver.login();
        // Two passes over a fresh picker. In the first, the failed check lets the team be chosen
        // and the picker finishes; the limit is then set to 0, so the second pass must show the
        // refusal toast and stay open.
        for (int i = 0; i < 2; i++) {
            Activity picker = open(TeamSelectActivity.class);
            GridView grid = picker.findViewById(R.id.gv_yy_select);
            waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 1, 10000);
            grid.performItemClick(null, 0, 0);
            if (i == 0) {
                assertTrue(picker.isFinishing());
                team.addProperty("dailyLimit", 0);
            } else {
                assertEquals("该创新团队今日提问量已达上限，请选择其他团队", toast());
                assertFalse(picker.isFinishing());
            }
        }
        // Puts back the element remove returned, leaving the team as seeded for later tests.
        team.add("dailyLimit", limit);
    }
}
