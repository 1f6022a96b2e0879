/*
 * Drives the service-log screens end to end under Robolectric, against a replacement backend whose
 * live JSON state the tests read and change directly. Each test opens the main screen for an
 * account on the second tab (index 1). It acts on real views through the driver's click, row and
 * waitFor helpers, then checks both the shown text and the stored state. The helpers find stored
 * logs, read a list's texts, pick filter-menu items, and open and submit the writing screen.
 * writeScreen must run before submit, because it records the started intent whose result submit
 * hands back to the list.
 */
package com.fenlenix.agriculturaltechnologycloud.log;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.galvetro.AppDriver.click;
import static com.galvetro.AppDriver.row;
import static com.galvetro.AppDriver.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.fenlenix.agriculturaltechnologycloud.R;
import com.fenlenix.agriculturaltechnologycloud.log.activity.MyUpdateLogActivity;
import com.fenlenix.agriculturaltechnologycloud.log.activity.ServiceContentActivity;
import com.fenlenix.agriculturaltechnologycloud.log.activity.UpdateLogActivity;
import com.fenlenix.agriculturaltechnologycloud.log.activity.VideoPlayLogActivity;
import com.fenlenix.agriculturaltechnologycloud.log.fragment.RecordAudioDialogFragment;
import com.fenlenix.agriculturaltechnologycloud.main.ATH;
import com.fenlenix.agriculturaltechnologycloud.main.MainContentActivity;
import com.fenlenix.agriculturaltechnologycloud.questionsAnswers.activity.ReportActivity;
import com.fenlenix.agriculturaltechnologycloud.utils.AudioPlayer;
import com.fenlenix.agriculturaltechnologycloud.utils.AudioRecordChecker;
import com.fenlenix.agriculturaltechnologycloud.utils.PreferenceUtils;
import com.galvetro.AppDriver;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Scanner;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

/** The service-log jobs as the account 2001 (王新民, the writer of logs 303 and 304), from the 日志 tab. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class ServiceLogJobsTest {
    /**
     * Used both as the account id set when the module starts and as the value the stored logs'
     * account field is compared with.
     */
    static final String ME = "2001";
    /**
     * Opened fresh by openLogTab; filter, writeScreen and submit all act on this instance, so
     * tests that open another module instance read that instance's views instead.
     */
    Activity main;

    /** Before the app starts, so its first calls reach the replacement. */
    @BeforeClass
    public static void backend() {
        // The same call in state() returns the running server, whose data() is the state the tests
        // check.
        AppDriver.server();
    }

    /** Each test starts from the seeded logs, on the 日志 tab. */
    @Before
    public void openLogTab() {
        // Puts the seed file's entries into the live state object before the module opens, so the
        // first list load already sees them.
        stubserver.BackendServer.addSeeds(state(), stubserver.BackendServer.seed("fenlenix-log.json"));
        main = module(ME);
    }

    /** The module as the host opens it for an account, on its 日志 tab. */
    static Activity module(String account) {
        // Stored before the activity starts, so the screen is created with this account already
        // set.
        ATH.setAccountId(RuntimeEnvironment.getApplication(), account);
        Activity a = AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), MainContentActivity.class));
        ((ViewPager) a.findViewById(R.id.vp_activity_main_content)).setCurrentItem(1);
        return a;
    }

    static JsonObject state() {
        // The live backend data, not a copy: writes made through the app show up here, and edits
        // made here (as in the replies test) are served to the app.
        return AppDriver.server().data().getAsJsonObject("fenlenix");
    }

    /** The stored log whose field has this value. */
    static JsonObject log(String key, String value) {
        // Linear scan that returns the first match; a log lacking the key makes Gson's get return
        // null and getAsString then throws NullPointerException.
        for (JsonElement e : state().getAsJsonArray("serviceLogs")) {
            if (e.getAsJsonObject().get(key).getAsString().equals(value)) {
                return e.getAsJsonObject();
            }
        }
        // Null when nothing matches, which the delete tests use as proof that the log is gone.
        return null;
    }

    static String shown(View v) {
        // Joins the view's texts into one string, so tests can use contains, and indexOf for order
        // checks.
        return AppDriver.texts(v).toString();
    }

    static ListView list(Activity a, int id) {
        // The pull-to-refresh widget wraps a plain ListView; rows and the adapter live on that
        // inner view.
        return ((PullToRefreshListView) a.findViewById(id)).getRefreshableView();
    }

    /** Picks an item of the filter menu that a header opens. */
    void filter(int header, int item) {
        click(main.findViewById(header));
        // The latest popup is the one the header click just opened, so nothing else may open a
        // popup between these two steps.
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView items = menu.getContentView().findViewById(R.id.lv_pop_expert_library_major);
        // The item view is built fresh from the adapter, and the index serves as both position and
        // id.
        items.performItemClick(items.getAdapter().getView(item, null, items), item, item);
        // Runs the main looper's posted work so the header text and the reload request exist
        // before the caller checks them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The writing screen, opened by the list's write button (for a result). */
    Activity writeScreen() {
        click(main.findViewById(R.id.update));
        // Drains every activity started for a result, skipping intents without a component or for
        // another class, until the writing screen turns up.
        for (org.robolectric.shadows.ShadowActivity.IntentForResult i; (i = shadowOf(main).getNextStartedActivityForResult()) != null; ) {
            if (i.intent.getComponent() != null && i.intent.getComponent().getClassName().equals(UpdateLogActivity.class.getName())) {
                // Kept so submit can return the result to the request that started this screen.
                writing = i;
                return AppDriver.start(i.intent);
            }
        }
        // Reached when the queue empties without a writing-screen intent.
        throw new AssertionError("the write button opened nothing");
    }

    /**
     * Null until writeScreen runs, so submit only works on a screen opened through writeScreen;
     * the shared-video tests click submit themselves for that reason.
     */
    org.robolectric.shadows.ShadowActivity.IntentForResult writing;

    /** Submits the writing screen; the list gets its result as the system hands it back. */
    void submit(Activity write) {
        // The click alone does not close the screen; the wait lets the upload finish and the
        // screen set its result before that result is read.
        click(write.findViewById(R.id.message_comit));
        waitFor(write::isFinishing);
        // Robolectric does not pass results between activities on its own, so the written screen's
        // code and data are delivered to the list here.
        shadowOf(main).receiveResult(writing.intent, shadowOf(write).getResultCode(), shadowOf(write).getResultIntent());
    }

    @Test
    public void logsAreListedNewestFirstAndFilteredByServiceType() {
        ListView logs = list(main, R.id.list_log);
        // Finding this row first makes sure the list has loaded; indexOf returns -1 for missing
        // text, so the order check needs all three texts present.
        row(logs, "抽穗扬花期遇雨要及时喷药");
        String texts = shown(logs);
        assertTrue(texts, texts.indexOf("合作社二十户参加") < texts.indexOf("玉米追肥进村讲解")
                && texts.indexOf("玉米追肥进村讲解") < texts.indexOf("抽穗扬花期遇雨要及时喷药"));
        // not public: only its writer sees it, in his own logs
        assertFalse(texts.contains("核对本村化肥农药进货台账"));
        assertTrue(shown(row(logs, "抽穗扬花期遇雨要及时喷药")).contains("王新民: 按时喷了药，穗子没发红。"));
        // Item 5 of the service-type menu selects 技术咨询, as the header text then shows.
        filter(R.id.service_type, 5);
        assertEquals("技术咨询", ((TextView) main.findViewById(R.id.txt_service_type)).getText().toString());
        // Waits for the reload to drop the non-matching log before checking what stayed.
        waitFor(() -> !shown(logs).contains("合作社二十户参加"));
        assertTrue(shown(logs).contains("抽穗扬花期遇雨要及时喷药"));
    }

    @Test
    public void logsAreFilteredByKindAndByTheLocalArea() {
        ListView logs = list(main, R.id.list_log);
        row(logs, "抽穗扬花期遇雨要及时喷药");
        // Item 3 selects 语音 (voice logs) only.
        filter(R.id.log_type, 3);
        assertEquals("语音", ((TextView) main.findViewById(R.id.txt_log_type)).getText().toString());
        waitFor(() -> !shown(logs).contains("抽穗扬花期遇雨要及时喷药"));
        assertTrue(shown(logs).contains("玉米追肥进村讲解") && !shown(logs).contains("合作社二十户参加"));
        // Item 0 lifts the kind filter, so the next filter starts from the full list.
        filter(R.id.log_type, 0);
        row(logs, "合作社二十户参加");
        // 本地: the county the host stored for the user
        PreferenceUtils.putString(main, "citycode", "370181");
        // Item 1 of the place menu is 本地; the county code above must already be stored when it is
        // picked.
        filter(R.id.searchlocation, 1);
        assertEquals("本地", ((TextView) main.findViewById(R.id.location)).getText().toString());
        waitFor(() -> !shown(logs).contains("合作社二十户参加"));
        assertTrue(shown(logs).contains("抽穗扬花期遇雨要及时喷药") && !shown(logs).contains("玉米追肥进村讲解"));
    }

    @Test
    public void aLogIsLikedAndUnliked() {
        // as the host's logged-in user, with the account id the host was issued
        AppDriver.login();
        // The host fills accountId asynchronously after login, so the id is read only once it is
        // non-empty.
        waitFor(() -> !PreferenceUtils.getString(main, "accountId", "").isEmpty());
        String me = PreferenceUtils.getString(main, "accountId", "");
        // A new module instance opened with that id; main was started under ME and is not used
        // here.
        ListView logs = list(module(me), R.id.list_log);
        // Clicking the like count toggles the like: the first click stores the pair "302:" plus
        // the account id in logPraises and the count reads "1".
        click(row(logs, "玉米追肥进村讲解").findViewById(R.id.txt_item_mine_likenum));
        waitFor(() -> shown(row(logs, "玉米追肥进村讲解")).contains("张农"));
        assertEquals("1", ((TextView) row(logs, "玉米追肥进村讲解").findViewById(R.id.txt_item_mine_likenum)).getText().toString());
        assertTrue(state().getAsJsonArray("logPraises").toString().contains("302:" + me));
        // The second click removes the pair again and the count falls back to "0".
        click(row(logs, "玉米追肥进村讲解").findViewById(R.id.txt_item_mine_likenum));
        waitFor(() -> ((TextView) row(logs, "玉米追肥进村讲解").findViewById(R.id.txt_item_mine_likenum)).getText().toString().equals("0"));
        assertFalse(shown(row(logs, "玉米追肥进村讲解")).contains("张农"));
        assertFalse(state().getAsJsonArray("logPraises").toString().contains("302:" + me));
    }

    @Test
    public void aReplyTypedInThePopupShowsUnderTheLog() {
        ListView logs = list(main, R.id.list_log);
        click(row(logs, "合作社二十户参加").findViewById(R.id.txt_item_mine_comment));
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View popup = window.getContentView();
        assertEquals("回复王新民", ((EditText) popup.findViewById(R.id.answer_editText)).getHint().toString());
        // blank text sends nothing and closes the popup
        ((EditText) popup.findViewById(R.id.answer_editText)).setText("  ");
        // Text of only spaces counts as blank: the popup closes and the reply endpoint is never
        // called.
        click(popup.findViewById(R.id.btn_publish_comment));
        assertFalse(window.isShowing());
        assertEquals(0, AppDriver.calls("apistore/sdnjh_serviceReply/addReply.shtml"));
        // The popup closed, so it is opened again for the real reply.
        click(row(logs, "合作社二十户参加").findViewById(R.id.txt_item_mine_comment));
        popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((EditText) popup.findViewById(R.id.answer_editText)).setText("下次培训讲讲疏花疏果。");
        click(popup.findViewById(R.id.btn_publish_comment));
        waitFor(() -> shown(row(logs, "合作社二十户参加")).contains("王新民: 下次培训讲讲疏花疏果。"));
        assertTrue(state().getAsJsonArray("logReplies").toString().contains("下次培训讲讲疏花疏果。"));
    }

    @Test
    public void aLogShowsFiveOfItsRepliesUntilAllAreAskedFor() {
        // Adds six replies, numbered 2 to 7, to log 301 before the module loads, so the list
        // fetches them.
        for (int i = 2; i <= 7; i++) {
            JsonObject reply = new JsonObject();
            reply.addProperty("serviceid", 301);
            reply.addProperty("accountname", "赵农技");
            reply.addProperty("content", "第" + i + "条回复");
            state().getAsJsonArray("logReplies").add(reply);
        }
        // A new module instance, because main loaded its list before these replies existed.
        ListView logs = list(module(ME), R.id.list_log);
        View row = row(logs, "抽穗扬花期遇雨要及时喷药");
        // Reply 3 shown and reply 2 hidden means the five shown are replies 3 to 7.
        assertTrue(shown(row).contains("赵农技: 第3条回复") && !shown(row).contains("赵农技: 第2条回复"));
        click(row.findViewById(R.id.morecomment));
        // After the more button, reply 2 and the reply already in the seed both appear, and the
        // button switches to 收起.
        assertTrue(shown(row).contains("赵农技: 第2条回复") && shown(row).contains("王新民: 按时喷了药，穗子没发红。"));
        assertTrue(shown(row).contains("收起"));
    }

    @Test
    public void aLogWrittenWithTypeTitlePhotoAndPlaceShowsFirstInTheList() throws Exception {
        // Granted up front so no permission request interrupts the picture and location steps.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.ACCESS_COARSE_LOCATION,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity write = writeScreen();
        click(write.findViewById(R.id.choicetype));
        AlertDialog types = (AlertDialog) ShadowDialog.getLatestDialog();
        NumberPicker picker = (NumberPicker) shadowOf(types).getView();
        // Picker index 3 shows 技术培训 and is stored as service type "4", as checked below.
        picker.setValue(3);
        click(types.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("技术培训", ((TextView) write.findViewById(R.id.servicetype)).getText().toString());
        ((EditText) write.findViewById(R.id.title)).setText("春季果树修剪现场会");
        ((EditText) write.findViewById(R.id.content)).setText("在唐王街道示范园讲解苹果树春季修剪要点。");
        // a photo from the picker
        click(write.findViewById(R.id.img_update_log_picture));
        File photo = new File(write.getExternalFilesDir(null), "orchard.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A 40x30 PNG written to the app's files directory stands in for the picked image.
            android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        ArrayList<String> picked = new ArrayList<>();
        picked.add(photo.getPath());
        ((UpdateLogActivity) write).onActivityResult(233, Activity.RESULT_OK, new Intent().putStringArrayListExtra("SELECTED_PHOTOS", picked));
        // the place: the fix the phone's location service hands the screen (no positioning under Robolectric)
        com.amap.api.location.AMapLocation fix = new com.amap.api.location.AMapLocation("gps");
        fix.setProvince("山东省");
        fix.setCity("济南市");
        fix.setDistrict("历城区");
        fix.setAddress("山东省济南市历城区唐王街道");
        // The area code is what ends up stored as the log's xzqhcode.
        fix.setAdCode("370112");
        fix.setLongitude(117.065);
        fix.setLatitude(36.68);
        com.fenlenix.agriculturaltechnologycloud.utils.LocationHelper.getInstance(write).listener.onLocationReceived(fix);
        assertEquals("山东省济南市历城区唐王街道", ((TextView) write.findViewById(R.id.location)).getText().toString());
        submit(write);
        // Writing a log earns five points, announced by toast.
        assertTrue(ShadowToast.showedToast("积分+5"));
        ListView logs = list(main, R.id.list_log);
        row(logs, "在唐王街道示范园讲解苹果树春季修剪要点。");
        // The new log sits above 303, the newest seeded one.
        assertTrue(shown(logs).indexOf("在唐王街道示范园讲解苹果树春季修剪要点。") < shown(logs).indexOf("合作社二十户参加"));
        JsonObject written = log("title", "春季果树修剪现场会");
        assertEquals("4", written.get("servicetype").getAsString());
        assertEquals("370112", written.get("xzqhcode").getAsString());
        assertEquals("117.065", written.get("longitude").getAsString());
        assertEquals("山东省济南市历城区唐王街道", written.get("serviceplace").getAsString());
        // The picture was uploaded and the stored path points into the upload folder.
        assertTrue(written.get("pics").getAsString().startsWith("NJ_Upload/upload/"));
        assertEquals(ME, written.get("account").getAsString());
    }

    /** The log editor with a voice just recorded in it. */
    private Activity recordedVoice() throws Exception {
        // Recording needs the microphone and storage permissions, granted before the editor opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // the test device's microphone records in mono
        AudioRecordChecker.channelConfig = android.media.AudioFormat.CHANNEL_IN_MONO;
        Activity write = writeScreen();
        click(write.findViewById(R.id.img_update_log_voice));
        RecordAudioDialogFragment recorder = (RecordAudioDialogFragment) ((android.support.v4.app.FragmentActivity) write)
                .getSupportFragmentManager().findFragmentByTag("RecordAudioDialogFragment");
        click(recorder.getDialog().findViewById(R.id.record_audio_fab_record));
        // The play strip appears only after a recording has been made.
        waitFor(() -> write.findViewById(R.id.lin_upload_log_voice_play).getVisibility() == View.VISIBLE);
        // what the device's recorder writes to the file it was given
        try (FileOutputStream out = new FileOutputStream(PreferenceUtils.getString(write, "audio_path", ""))) {
            out.write(new byte[]{'I', 'D', '3', 4, 0, 0});
        }
        return write;
    }

    @Test
    public void aVoiceLogIsRecordedPlayedBackAndSent() throws Exception {
        Activity write = recordedVoice();
        // Tapping play opens the playback dialog fragment, which must be attached.
        click(write.findViewById(R.id.img_upload_log_voice_play));
        assertTrue(((android.support.v4.app.FragmentActivity) write).getSupportFragmentManager().findFragmentByTag("PlaybackDialogFragment").isAdded());
        ((EditText) write.findViewById(R.id.title)).setText("冬前小麦镇压讲解");
        submit(write);
        JsonObject written = log("title", "冬前小麦镇压讲解");
        assertTrue(written.get("isAudio").getAsBoolean());
        // The stored audio file name ends in voice.mp3 whatever the local path was.
        assertTrue(written.get("audiofile").getAsString().endsWith("voice.mp3"));
        row(list(main, R.id.list_log), "冬前小麦镇压讲解");
    }

    @Test
    public void aRecordingThatCannotBeReadSaysSoAndIsTriedAgainOnTheNextTap() throws Exception {
        Activity write = recordedVoice();
        // Registers an IOException for this path, so every MediaPlayer prepare of the recording
        // fails.
        ShadowMediaPlayer.addException(DataSource.toDataSource(PreferenceUtils.getString(write, "audio_path", "")), new java.io.IOException("unreadable"));
        click(write.findViewById(R.id.img_upload_log_voice_play));
        Object playback = ((android.support.v4.app.FragmentActivity) write).getSupportFragmentManager().findFragmentByTag("PlaybackDialogFragment");
        // The play button is a private field of the playback fragment, so it is reached by
        // reflection.
        java.lang.reflect.Field button = playback.getClass().getDeclaredField("playButton");
        button.setAccessible(true);
        click((View) button.get(playback));
        assertEquals("录音无法播放", ShadowToast.getTextOfLatestToast());
        // Cleared so the second assertion proves that a second toast was shown, not the first one
        // read again.
        ShadowToast.reset();
        click((View) button.get(playback));
        assertEquals("录音无法播放", ShadowToast.getTextOfLatestToast());
    }

    /** The log editor opened with a 12.3 s video shared from another app. */
    private Activity sharedVideo() throws Exception {
        File video = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "prune.mp4");
        try (FileOutputStream out = new FileOutputStream(video)) {
            // A few header bytes give the shared file content; its playing length comes from the
            // media info below.
            out.write(new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        }
        // Duration 12345 ms, which the editor shows as "12.3s" and stores as 12 whole seconds.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(video.getPath()), new ShadowMediaPlayer.MediaInfo(12345, 0));
        // These two extras make the editor start in shared-video mode with the file already
        // attached.
        Activity write = AppDriver.start(new Intent(main, UpdateLogActivity.class)
                .putExtra("shareEditVideo", true).putExtra("editVideoUri", video.getPath()));
        return write;
    }

    @Test
    public void aSharedVideoIsSentAsAVideoLog() throws Exception {
        Activity write = sharedVideo();
        assertEquals(View.VISIBLE, write.findViewById(R.id.rel_video_play).getVisibility());
        // 12345 ms becomes 12.3 s with one decimal shown.
        assertEquals("12.3s", ((TextView) write.findViewById(R.id.txt_video_length)).getText().toString());
        ((EditText) write.findViewById(R.id.title)).setText("桃树修剪视频");
        // Clicked directly, since this screen was not opened through writeScreen and submit has no
        // intent to return to.
        click(write.findViewById(R.id.message_comit));
        waitFor(write::isFinishing);
        JsonObject written = log("title", "桃树修剪视频");
        assertTrue(written.get("isVideo").getAsBoolean());
        // The stored length drops the fraction: 12.3 s becomes 12.
        assertEquals(12, written.get("videolen").getAsInt());
        assertTrue(written.get("videofile").getAsString().endsWith("prune.mp4"));
    }

    @Test
    public void aSharedVideoDeletedBeforeSendingIsNotSent() throws Exception {
        Activity write = sharedVideo();
        // Removing the video before sending clears it from the log.
        click(write.findViewById(R.id.img_video_delete));
        ((EditText) write.findViewById(R.id.title)).setText("桃树修剪要点");
        click(write.findViewById(R.id.message_comit));
        waitFor(write::isFinishing);
        JsonObject written = log("title", "桃树修剪要点");
        assertFalse(written.get("isVideo").getAsBoolean());
        // With the video removed, the stored file name is empty and isVideo is false.
        assertEquals("", written.get("videofile").getAsString());
    }

    @Test
    public void aPlaceTheMapServiceCannotFindLeavesTheScreenOpen() {
        Activity write = writeScreen();
        // what the map service hands back when it cannot be reached
        ((UpdateLogActivity) write).onGeocodeSearched(null, 1802);
        assertFalse(write.isFinishing());
    }

    @Test
    public void theWritingScreenChecksTitleAndTextFirst() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity write = writeScreen();
        // The title is checked first, before any other field.
        click(write.findViewById(R.id.message_comit));
        assertEquals("填报题目不能为空！", ShadowToast.getTextOfLatestToast());
        // with photos, the text is needed and has at least ten characters
        click(write.findViewById(R.id.img_update_log_picture));
        ((EditText) write.findViewById(R.id.title)).setText("修剪");
        click(write.findViewById(R.id.message_comit));
        assertEquals("填报信息不能为空！", ShadowToast.getTextOfLatestToast());
        ((EditText) write.findViewById(R.id.content)).setText("修剪果树");
        // "修剪果树" has four characters, below the ten required.
        click(write.findViewById(R.id.message_comit));
        assertEquals("填报信息不能少于10个字！", ShadowToast.getTextOfLatestToast());
        // After each refusal the send button stays enabled and the screen open.
        assertTrue(write.findViewById(R.id.message_comit).isEnabled());
        assertFalse(write.isFinishing());
        // The next log id is unchanged, so nothing was stored by the three refused sends.
        assertEquals(400, state().get("nextLogId").getAsInt());
    }

    @Test
    public void aCountyWithItsLibraryShownGetsTheHintAndNoVoiceOrVideo() {
        // With the user's county set to 370112, the editor shows the hint and hides voice and
        // video.
        PreferenceUtils.putString(main, "citycode", "370112");
        Activity write = writeScreen();
        // The hint appears only after the county check returns, so the wait precedes the
        // visibility checks.
        waitFor(() -> write.findViewById(R.id.txt_1).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, write.findViewById(R.id.img_update_log_voice).getVisibility());
        assertEquals(View.GONE, write.findViewById(R.id.img_update_log_video).getVisibility());
    }

    @Test
    public void aLogDetailIsShownCollectedAndReported() throws Exception {
        ListView logs = list(main, R.id.list_log);
        // Tapping a row opens the log's detail screen.
        click(row(logs, "抽穗扬花期遇雨要及时喷药"));
        Activity detail = AppDriver.next(main, ServiceContentActivity.class);
        assertTrue(shown(detail.getWindow().getDecorView()).contains("小麦赤霉病防治指导"));
        String url = shadowOf((android.webkit.WebView) detail.findViewById(R.id.webview_service_content)).getLastLoadedUrl();
        // The double slash is part of the address the screen builds and is checked as it stands.
        assertEquals("http://agri-service.example//apistore/sdnjh_service/detail.shtml?id=301", url);
        // the page the web view shows, as the replacement serves it
        try (InputStream in = new URL(url).openStream()) {
            String page = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
            assertTrue(page, page.contains("抽穗扬花期遇雨要及时喷药") && page.contains("李专家"));
        }
        // The menu popup's content view is read once and reused for the second opening.
        click(detail.findViewById(R.id.more));
        View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        click(menu.findViewById(R.id.newgroup));
        // Choosing the collect item saves the log, which is confirmed by toast.
        waitFor(() -> ShadowToast.showedToast("收藏成功"));
        click(detail.findViewById(R.id.more));
        click(menu.findViewById(R.id.jubao));
        Intent report = AppDriver.started(detail, ReportActivity.class);
        // The report screen receives the log id as a string extra.
        assertEquals("301", report.getStringExtra("logId"));
    }

    @Test
    public void myLogsAreListedPlayedAndDeleted() {
        ((ViewPager) main.findViewById(R.id.vp_activity_main_content)).setCurrentItem(3);
        click(main.findViewById(R.id.tv_my_log_fragment_mine));
        Activity mine = AppDriver.next(main, MyUpdateLogActivity.class);
        ListView logs = list(mine, R.id.mylog_lv);
        // Own logs include the non-public 304 and also 303, but not 301, which was written by
        // someone else.
        row(logs, "核对本村化肥农药进货台账");
        assertTrue(shown(logs).contains("合作社二十户参加"));
        assertFalse(shown(logs).contains("抽穗扬花期遇雨要及时喷药"));
        // the video plays full screen from the server's address
        click(row(logs, "合作社二十户参加").findViewById(R.id.img_video_play));
        Activity player = AppDriver.next(mine, VideoPlayLogActivity.class);
        // The player's URL is the server address joined with the stored video path.
        assertEquals("http://app.example//mobile/upload/video303.mp4", ((JCVideoPlayerStandard) player.findViewById(R.id.videoview)).url);
        click(row(logs, "核对本村化肥农药进货台账").findViewById(R.id.delete));
        // Deleting needs the confirmation dialog's positive button.
        click(((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        waitFor(() -> ShadowToast.showedToast("删除成功"));
        waitFor(() -> !shown(logs).contains("核对本村化肥农药进货台账"));
        // The log is removed from the backend state too, not only from the list.
        assertNull(log("id", "304"));
    }

    @Test
    public void aUserWithoutLogsSeesTheEmptyView() {
        // Account 2009 has no logs in the seed data.
        ATH.setAccountId(main, "2009");
        Activity mine = AppDriver.start(new Intent(main, MyUpdateLogActivity.class));
        // The empty view shows only after the load returns nothing, hence the wait.
        waitFor(() -> mine.findViewById(R.id.ll_empty_fragment_course_primary).getVisibility() == View.VISIBLE);
        assertTrue(shown(mine.getWindow().getDecorView()).contains("暂无日志"));
    }

    @Test
    public void othersLogsPlayTheirVoice() throws Exception {
        String voice = "http://media.example//mobile/upload/voice302.mp3";
        // Duration 8000 ms is registered for the voice URL so the player can prepare it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(voice), new ShadowMediaPlayer.MediaInfo(8000, 0));
        // isMy false switches the screen to another user's logs, titled 他的日志.
        Activity others = AppDriver.start(new Intent(main, MyUpdateLogActivity.class).putExtra("isMy", false));
        assertTrue(shown(others.getWindow().getDecorView()).contains("他的日志"));
        ListView logs = list(others, R.id.mylog_lv);
        row(logs, "抽穗扬花期遇雨要及时喷药");
        // The screen lists only the other user's logs, so 303 is absent.
        assertFalse(shown(logs).contains("合作社二十户参加"));
        click(row(logs, "玉米追肥进村讲解").findViewById(R.id.lin_voice));
        waitFor(AudioPlayer::isPlaying);
        // While the voice plays, the row's play icon runs an animation.
        assertTrue(row(logs, "玉米追肥进村讲解").findViewById(R.id.img_upload_log_voice_play).getBackground() instanceof android.graphics.drawable.AnimationDrawable);
        // the address the player was given serves the stored voice
        assertEquals(200, ((java.net.HttpURLConnection) new URL(voice).openConnection()).getResponseCode());
    }

    @Test
    public void aManagerDeletesALogFromTheListAndItLeavesIt() {
        // The manager flag is stored before the module for account 2003 opens.
        PreferenceUtils.putTrue(main, "is_mananger");
        Activity manager = module("2003");
        ListView logs = list(manager, R.id.list_log);
        // The manager deletes 303, a log written by another user.
        click(row(logs, "合作社二十户参加").findViewById(R.id.img_delete));
        click(((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        waitFor(() -> ShadowToast.showedToast("删除成功"));
        waitFor(() -> !shown(logs).contains("合作社二十户参加"));
        assertNull(log("id", "303"));
        // a user who is no manager is refused, and the log stays
        Activity user = module(ME);
        ListView mine = list(user, R.id.list_log);
        click(row(mine, "抽穗扬花期遇雨要及时喷药").findViewById(R.id.img_delete));
        click(((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        // The server's refusal shows as a toast, and the row stays in the list.
        waitFor(() -> ShadowToast.showedToast("只能删除自己的日志"));
        assertTrue(shown(mine).contains("抽穗扬花期遇雨要及时喷药"));
    }
}
