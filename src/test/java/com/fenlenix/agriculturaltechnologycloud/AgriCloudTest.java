/*
 * Runs the agri-cloud module under Robolectric with AppDriver. Two tests check the region database
 * file xzqh1.db: it must stay the same when the config names the shipped copy, and it must be
 * replaced once the server names newer bytes. The other tests cover the image gallery's save, the
 * voice recorder dialog on the log screen, and reaching MainContentActivity from the more-settings
 * screen after a login. All the tests read one server's requests and data(). The test that swaps
 * regionDb puts the old value back in a finally block, so the tests after it still see the shipped
 * database.
 */
package com.fenlenix.agriculturaltechnologycloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.galvetro.AppDriver.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.os.Looper;

import com.fenlenix.agriculturaltechnologycloud.address.CityDataManager;
import com.fenlenix.agriculturaltechnologycloud.address.CityInfoBean;
import com.fenlenix.agriculturaltechnologycloud.main.ATH;
import com.fenlenix.agriculturaltechnologycloud.log.activity.UpdateLogActivity;
import com.fenlenix.agriculturaltechnologycloud.log.fragment.RecordAudioDialogFragment;
import com.fenlenix.agriculturaltechnologycloud.main.MainContentActivity;
import com.fenlenix.agriculturaltechnologycloud.utils.PreferenceUtils;
import com.fenlenix.agriculturaltechnologycloud.utils.ImageGallery.ImageGalleryActivity;
import com.galvetro.AppDriver;
import com.google.gson.JsonObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.time.Duration;

/** The agri-cloud module's start (certificate, region DB, config check) and its image gallery. */
@RunWith(RobolectricTestRunner.class)
public class AgriCloudTest {
    /**
     * Calls AppDriver.server() before the first test; each test then calls it again to read its
     * requests list or its data().
     */
    @BeforeClass
    public static void backend() {
        AppDriver.server();
    }

    /**
     * Hex MD5 of the whole file, which is read into memory at once; it is used only to compare
     * contents. Each digest byte becomes two lowercase hex digits, and a negative byte such as -1
     * prints as "ff" because %x on a Byte adds 256, so a 16-byte digest gives 32 characters.
     */
    static String md5(File f) throws Exception {
        StringBuilder sb = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(Files.readAllBytes(f.toPath()))) {
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }

    /**
     * The app's database path for xzqh1.db. Both region tests hash this file, so it must exist
     * when md5 reads it, or Files.readAllBytes throws.
     */
    static File localDb() {
        return RuntimeEnvironment.getApplication().getDatabasePath("xzqh1.db");
    }

    @Test
    public void theModuleStartsWithTheShippedRegionsAndOpensItsFourTabs() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Waiting for the getConfig request means the start-up config check has been sent before
        // the file is hashed.
        waitFor(() -> AppDriver.server().requests.contains("apistore/index/getConfig.shtml"));
        String shipped = md5(localDb());
        // the same DB as the config names: nothing is downloaded
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Equal hashes after a second of main-looper time show the file was not rewritten.
        assertEquals(shipped, md5(localDb()));
        boolean shandong = false;
        // Querying with "0" must list 山东省 from the shipped rows. "0" is the same value the next
        // test writes into the third column of the province row it adds.
        for (CityInfoBean c : new CityDataManager(app).queryCities("0")) {
            shandong |= c.getName().equals("山东省");
        }
        assertTrue(shandong);

        // The account must be set before MainContentActivity starts. The four texts checked are
        // its tab labels, and isFinishing being false shows the screen did not close itself.
        ATH.setAccountId(app, "2001");
        Activity main = AppDriver.start(new Intent(app, MainContentActivity.class));
        assertTrue(AppDriver.texts(main.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("问答", "日志", "农情", "我的")));
        assertFalse(main.isFinishing());
    }

    @Test
    public void aNewerRegionDbIsDownloadedAndReplacesTheShippedOne() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        waitFor(() -> AppDriver.server().requests.contains("apistore/index/getConfig.shtml"));
        // The newer database starts as a copy of the shipped file and gains one row, so its hash
        // differs and the wait below can tell a replacement from the original.
        File newer = new File(app.getCacheDir(), "newer.db");
        Files.copy(localDb().toPath(), newer.toPath());
        SQLiteDatabase db = SQLiteDatabase.openDatabase(newer.getPath(), null, SQLiteDatabase.OPEN_READWRITE);
        db.execSQL("INSERT INTO xzqh VALUES ('420000', '湖北省', '0')");
        // Closing the database first makes sure the inserted row is in the bytes read for storing.
        db.close();
        JsonObject state = AppDriver.server().data().getAsJsonObject("fenlenix");
        // shipped keeps the server's regionDb value so the finally block can restore it for later
        // tests.
        String shipped = state.get("regionDb").getAsString();
        // The server's regionDb now holds whatever store returns for the newer bytes, stored under
        // the name xzqh1.db.
        state.addProperty("regionDb", AppDriver.server().store("xzqh1.db", Files.readAllBytes(newer.toPath())));
        try {
            String want = md5(newer);
            // ATH.init runs the start-up again so it sees the changed config.
            ATH.init(app);
            waitFor(() -> {
                // md5 can throw while the local file is being replaced; returning false keeps the
                // wait polling instead of failing the test.
                try {
                    return md5(localDb()).equals(want);
                } catch (Exception e) {
                    return false;
                }
            });
        } finally {
            state.addProperty("regionDb", shipped);
        }
    }

    @Test
    public void anImageIsShownFullScreenAndSaved() {
        Context app = RuntimeEnvironment.getApplication();
        // Reports external storage as mounted, so the gallery can write to the public Pictures
        // directory checked below.
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Index 1 of the two URLs is expected to show as 2/2. launch only asks to start an
        // activity, so the test takes that intent from the shadow application and starts it with
        // AppDriver.
        ImageGalleryActivity.launch(app, new String[]{"http://api.agri-cloud.example/NJ_Upload/static/img/b1.png",
                "http://api.agri-cloud.example/NJ_Upload/static/img/b2.png"}, 1);
        Activity gallery = AppDriver.start(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertTrue(AppDriver.texts(gallery.getWindow().getDecorView()).contains("2/2"));
        gallery.findViewById(R.id.iv_save).performClick();
        // Waiting for any toast that starts with 保存 ends on either outcome. The assert below then
        // reports the real text if the save did not succeed.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().startsWith("保存"));
        String toast = ShadowToast.getTextOfLatestToast();
        assertTrue(toast, toast.startsWith("保存成功"));
        // The saved file's path is the toast text after the 保存成功 prefix.
        File saved = new File(toast.substring("保存成功".length()));
        assertTrue(saved.length() > 0);
        assertEquals(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), saved.getParentFile());
        // The first broadcast sent must be a media-scanner request.
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0).getAction());
    }

    @Test
    public void aVoiceIsRecordedForALog() {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ATH.setAccountId(app, "2001");
        AppDriver.start(new Intent(app, MainContentActivity.class));
        Activity log = AppDriver.start(new Intent(app, UpdateLogActivity.class));
        // the recorder as the log screen shows it (the screen's microphone check needs a device)
        RecordAudioDialogFragment recorder = RecordAudioDialogFragment.newInstance();
        recorder.show(((android.support.v4.app.FragmentActivity) log).getSupportFragmentManager(), "RecordAudioDialogFragment");
        // A one-element array lets the lambda record the listener's flag, because locals captured
        // by a lambda must be effectively final.
        boolean[] saved = new boolean[1];
        // The listener dismisses the dialog itself; the final isAdded check proves that happened.
        recorder.setRecordListener(isSaved -> {
            saved[0] = isSaved;
            recorder.dismiss();
        });
        // Idling lets the dialog show and post its 开始录音... toast. The click then ends the
        // recording, and the second idle delivers the listener call and the 录音结束... toast.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowToast.showedToast("开始录音..."));
        recorder.getDialog().findViewById(R.id.record_audio_fab_record).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(saved[0]);
        assertTrue(ShadowToast.showedToast("录音结束..."));
        // The recording path is kept under the audio_path preference, as voice.mp3 in the screen's
        // app-specific external files directory.
        assertEquals(new File(log.getExternalFilesDir(null), "voice.mp3").getPath(),
                PreferenceUtils.getString(log, "audio_path", ""));
        assertFalse(recorder.isAdded());
    }

    @Test
    public void theServiceLogEntryOpensTheModuleForTheLoggedInAccount() {
        AppDriver.login();
        Context app = RuntimeEnvironment.getApplication();
        // the national-platform id comes from its own call after the login
        AppDriver.waitFor(() -> !PreferenceUtils.getString(app, "accountId", "").isEmpty(), 10000);
        // Expects 1001, not the 2001 that the other tests set by hand.
        assertEquals("1001", PreferenceUtils.getString(app, "accountId", ""));
        Activity more = AppDriver.start(new Intent(app, com.galvetro.activity.main.MoreSettingActivity.class));
        AppDriver.click(more.getWindow().getDecorView(), "服务日志");
        // The 服务日志 click must start MainContentActivity, and its list must come to show the 大棚番茄
        // entry.
        Activity main = AppDriver.next(more);
        assertTrue(main instanceof MainContentActivity);
        waitFor(() -> AppDriver.texts(main.getWindow().getDecorView()).toString().contains("大棚番茄"));
    }
}
