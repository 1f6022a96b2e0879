/*
 * Tests the open-class screens under Robolectric against the same backend: the course list, how a
 * tapped course opens StudyActivity, and lesson playback. A tapped course hands StudyActivity the
 * lesson as a parcelable and a web address that carries the courseware id and the account id, 0
 * for a guest. One case logs in and clears the cached preferences of the module first, then resets
 * the account to a guest afterwards. Another taps two courses back to back and matches each
 * started intent to its own course.
 */
package com.fenlenix.farmnanniesopenclass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.fenlenix.farmnanniesopenclass.activity.AgriculturalCollegeActivity;
import com.fenlenix.farmnanniesopenclass.activity.StudyActivity;
import com.fenlenix.farmnanniesopenclass.bean.StudyMessageInfo;
import com.fenlenix.farmnanniesopenclass.common.ExtraKeys;
import com.galvetro.AppDriver;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.Proxy;
import java.net.URL;
import java.util.Arrays;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

/** The farm-nanny open classes. */
@RunWith(RobolectricTestRunner.class)
public class OpenClassTest {
    /**
     * Called once before the tests, as in the question tests, so the backend exists before any
     * screen loads.
     */
    @BeforeClass
    public static void backend() {
        AppDriver.server();
    }

    @Test
    public void theOpenClassesOfTheParentAreListed() {
        Activity college = AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), AgriculturalCollegeActivity.class));
        AppDriver.waitShown(college.getWindow().getDecorView(), "设施蔬菜病害识别");
        // The parent's courses and its name appear, while a course the list must leave out does
        // not.
        java.util.List<String> texts = AppDriver.texts(college.getWindow().getDecorView());
        org.junit.Assert.assertTrue(texts.toString(), texts.contains("冬小麦田间管理") && texts.contains("农保姆"));
        assertFalse(texts.contains("生猪健康养殖"));
    }

    @Test
    public void aCourseTappedOpensItsFirstLesson() {
        Activity college = AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), AgriculturalCollegeActivity.class));
        AppDriver.waitShown(college.getWindow().getDecorView(), "冬小麦田间管理");
        AppDriver.click(college.getWindow().getDecorView(), "冬小麦田间管理");
        // The lesson of the first courseware arrives as a parcelable extra, together with a web
        // address built for a guest.
        Intent study = AppDriver.next(college, StudyActivity.class).getIntent();
        StudyMessageInfo lesson = study.getParcelableExtra(ExtraKeys.studyMessageInfoKey);
        assertEquals("static/video/wheat.mp4", lesson.getVideourl());
        assertEquals("返青期追肥、浇水与化学除草的时机。", lesson.getContent());
        assertEquals("http://www.opencourse.example/mobile/getCourseMessV2.shtml?coursewareId=801&accountId=0", study.getStringExtra("webUrl"));
    }

    @Test
    public void aLoggedInUsersCoursesAreAskedForUnderTheirAccount() throws Exception {
        AppDriver.login();
        android.content.Context app = RuntimeEnvironment.getApplication();
        // Login is asynchronous, so the test waits up to ten seconds for an accountId preference.
        AppDriver.waitFor(() -> !com.fenlenix.agriculturaltechnologycloud.utils.PreferenceUtils.getString(app, "accountId", "").isEmpty(), 10000);
        try {
            // the module's reader keeps the preferences of the first case that read them; one process has only one
            java.lang.reflect.Field cached = com.fenlenix.farmnanniesopenclass.utils.PrefsUtils.class.getDeclaredField("preferences");
            // Nulling the static cache makes the module's reader load the preferences again and
            // see the id the login stored.
            cached.setAccessible(true);
            cached.set(null, null);
            Activity college = AppDriver.start(new Intent(app, AgriculturalCollegeActivity.class));
            AppDriver.waitShown(college.getWindow().getDecorView(), "冬小麦田间管理");
            AppDriver.click(college.getWindow().getDecorView(), "冬小麦田间管理");
            Intent study = AppDriver.next(college, StudyActivity.class).getIntent();
            // The web address now carries the logged-in account's id instead of 0.
            assertEquals("http://www.opencourse.example/mobile/getCourseMessV2.shtml?coursewareId=801&accountId=1001", study.getStringExtra("webUrl"));
        } finally {
            // the other cases are a guest's
            com.fenlenix.agriculturaltechnologycloud.utils.PreferenceUtils.putString(app, "accountId", "");
        }
    }

    @Test
    public void twoCoursesTappedQuicklyEachOpenWithTheirOwnAddress() {
        // Both cards are tapped without waiting between them, before the first card's reply has
        // come back.
        Activity college = AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), AgriculturalCollegeActivity.class));
        android.view.View root = college.getWindow().getDecorView();
        AppDriver.waitShown(root, "设施蔬菜病害识别");
        // the second card is tapped before the first card's reply has come
        for (String title : Arrays.asList("冬小麦田间管理", "设施蔬菜病害识别")) {
            // The text view found is not itself the click target, so the walk goes up through its
            // parents to the clickable card.
            android.view.View card = AppDriver.find(root, title);
            while (!card.isClickable()) {
                card = (android.view.View) card.getParent();
            }
            card.performClick();
        }
        java.util.List<Intent> opened = new java.util.ArrayList<>();
        // Started intents are drained on each poll until two have arrived. Their order is not
        // assumed.
        AppDriver.waitFor(() -> {
            for (Intent i; (i = shadowOf(college).getNextStartedActivity()) != null; ) {
                opened.add(i);
            }
            return opened.size() == 2;
        });
        for (Intent study : opened) {
            StudyMessageInfo lesson = study.getParcelableExtra(ExtraKeys.studyMessageInfoKey);
            // Each intent is paired with its own courseware by the video path of its lesson, so
            // one reply cannot fill in the other card's address.
            String id = lesson.getVideourl().contains("wheat") ? "801" : "802";
            assertEquals("http://www.opencourse.example/mobile/getCourseMessV2.shtml?coursewareId=" + id + "&accountId=0", study.getStringExtra("webUrl"));
        }
    }

    @Test
    public void aLessonShowsItsTextAndPlaysTheStoredVideo() throws Exception {
        // The lesson is built by hand, so the screen can be tested without the list.
        StudyMessageInfo lesson = new StudyMessageInfo();
        lesson.setTitle("设施蔬菜病害识别");
        lesson.setContent("灰霉病、霜霉病和叶霉病的症状区别。");
        lesson.setVideourl("static/video/veg.mp4");
        Activity study = AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), StudyActivity.class)
                .putExtra(ExtraKeys.studyMessageInfoKey, lesson).putExtra("type", "public"));
        assertTrue(AppDriver.texts(study.getWindow().getDecorView()).containsAll(Arrays.asList("设施蔬菜病害识别", "灰霉病、霜霉病和叶霉病的症状区别。")));
        JCVideoPlayerStandard player = study.findViewById(R.id.video_study);
        // the video host is the replacement (the videoHostUrl setting), which serves the stored file
        assertEquals("http://127.0.0.1:" + AppDriver.server().port() + "/NJ_Upload/static/video/veg.mp4", player.url);
        // Proxy.NO_PROXY sends the request straight to the local server. One read into a 64-byte
        // buffer must return the 24 bytes of the stored file.
        try (InputStream in = new URL(player.url).openConnection(Proxy.NO_PROXY).getInputStream()) {
            assertEquals(24, in.read(new byte[64]));
        }
        player.startButton.performClick();
        // not on wifi: the player asks first, and the user goes on
        ((android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog())
                .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // After the dialog is confirmed the main looper is drained, so the player has moved to its
        // preparing state before it is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(JCVideoPlayer.CURRENT_STATE_PREPARING, player.currentState);
    }
}
