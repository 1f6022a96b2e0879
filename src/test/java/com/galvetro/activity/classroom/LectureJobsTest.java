package com.galvetro.activity.classroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.galvetro.AppDriver;
import com.galvetro.R;
import com.galvetro.alive.activity.LiveListActivity;
import com.galvetro.alive.activity.TCLivePlayerActivity;
import com.galvetro.alive.activity.TCVodPlayerActivity;
import com.galvetro.alive.activity.VodListActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;


/**
 * Drives the expert lecture screen against the backend replacement. It plays a recording, opens
 * the live room, searches, handles an empty studio and a room with no cover, and follows an
 * expert's broadcast from start to cut-off. The tests read and edit the replacement's JSON data
 * through item() and undo every edit in a finally block, because the replacement is shared by the
 * whole JVM. A test counts a route's calls before acting, so its waits need a new request and are
 * not satisfied by calls left over from earlier tests.
 */
@RunWith(RobolectricTestRunner.class)
public class LectureJobsTest {
    @BeforeClass
    public static void backend() {
        AppDriver.server();
    }

    /**
     * Scans the named array for the first element whose field key has this string value, and fails
     * with that value if none does. The tests edit the object this returns.
     */
    private static JsonObject item(String list, String key, String value) {
        for (JsonElement e : AppDriver.server().data().getAsJsonArray(list)) {
            // An element that lacks the field makes get return null, and getAsString then throws.
            if (value.equals(e.getAsJsonObject().get(key).getAsString())) {
                return e.getAsJsonObject();
            }
        }
        throw new AssertionError(value);
    }

    @Test
    public void expertLecturesPlayARecordingAndTheLiveRoom() throws Exception {
        AppDriver.login();
        Activity main = AppDriver.launch();
        AppDriver.click(main.getWindow().getDecorView(), "专家讲堂");
        // The count is taken before the lecture screen starts, so the wait at 503 needs a fresh
        // live/livingList request.
        int rooms = AppDriver.calls("live/livingList");
        // started skips any other intents main sent, such as the permission dialog, until it finds
        // ClassRoomActivity.
        Activity lectures = AppDriver.start(AppDriver.started(main, ClassRoomActivity.class));
        View root = lectures.getWindow().getDecorView();
        assertEquals("a farmer has no broadcast entry", View.GONE, lectures.findViewById(R.id.tv_more_right).getVisibility());
        AppDriver.waitFor(() -> AppDriver.texts(root).contains("玉米高产栽培技术讲座") && AppDriver.calls("live/livingList") > rooms, 10000);

        // The view count is kept as a string taken before the tap. The wait at 511 polls until it
        // changes, and 512 then requires exactly one more, for example "5" becomes 6.
        String seen = item("liveHistory", "id", "h1").get("ACOUNT").getAsString();
        AppDriver.click(root, "玉米高产栽培技术讲座");
        Intent recording = shadowOf(lectures).getNextStartedActivity();
        assertEquals(TCVodPlayerActivity.class.getName(), recording.getComponent().getClassName());
        assertEquals("http://play.live.example/NJ_Upload/record/h1.mp4", recording.getStringExtra("play_url"));
        // The test JVM fetches the play URL itself and expects HTTP 200, so the URL the screen
        // hands over must be one that is actually served.
        assertEquals(200, ((java.net.HttpURLConnection) new java.net.URL(recording.getStringExtra("play_url")).openConnection()).getResponseCode());
        AppDriver.waitFor(() -> !seen.equals(item("liveHistory", "id", "h1").get("ACOUNT").getAsString()), 10000);
        assertEquals(Integer.parseInt(seen) + 1, item("liveHistory", "id", "h1").get("ACOUNT").getAsInt());

        // the studio opens the one live room once the live list has come in
        Intent[] next = new Intent[1];
        // The tap is repeated on every poll because a tap made before the live list arrives starts
        // nothing. Each getNextStartedActivity call takes the queued intent off the queue.
        AppDriver.waitFor(() -> {
            lectures.findViewById(R.id.img_studio).performClick();
            return (next[0] = shadowOf(lectures).getNextStartedActivity()) != null && next[0].getComponent() != null;
        }, 10000);
        Intent live = next[0];
        assertEquals(TCLivePlayerActivity.class.getName(), live.getComponent().getClassName());
        assertEquals("http://play.live.example/live/live_e1.flv", live.getStringExtra("play_url"));
        // The viewer count is read before the player starts, and the wait at 526 needs it to rise
        // by exactly one.
        int viewers = item("liveRooms", "roomId", "room_e1").get("USERCOUNT").getAsInt();
        Activity player = AppDriver.start(live);
        assertTrue(AppDriver.texts(player.getWindow().getDecorView()).contains("小麦越冬管理直播答疑"));
        AppDriver.waitFor(() -> item("liveRooms", "roomId", "room_e1").get("USERCOUNT").getAsInt() == viewers + 1, 10000);
    }

    @Test
    public void lecturesAreSearchedByWordAndAnEmptyStudioSaysSo() {
        JsonObject room = item("liveRooms", "roomId", "room_e1");
        // A state of "0" leaves the studio with no live room, so the tap at 545 shows a toast and
        // starts nothing.
        room.addProperty("state", "0");
        try {
            int rooms = AppDriver.calls("live/livingList");
            Activity lectures = AppDriver.open(ClassRoomActivity.class);
            View root = lectures.getWindow().getDecorView();
            AppDriver.waitFor(() -> AppDriver.texts(root).contains("玉米高产栽培技术讲座") && AppDriver.calls("live/livingList") > rooms, 10000);
            // The main looper keeps running for a further half second of real time before the word
            // is typed.
            long settled = System.currentTimeMillis() + 500;
            AppDriver.waitFor(() -> System.currentTimeMillis() > settled, 1000);
            ((EditText) lectures.findViewById(R.id.et_search_input)).setText("蔬菜");
            AppDriver.click(root, "搜索");
            AppDriver.waitFor(() -> !AppDriver.texts(root).contains("玉米高产栽培技术讲座"), 10000);
            // The long title appears cut short with "...", so the test matches the shortened text.
            assertTrue(AppDriver.texts(root).contains("设施蔬菜病虫害绿色防..."));

            lectures.findViewById(R.id.img_studio).performClick();
            assertEquals("暂无直播", ShadowToast.getTextOfLatestToast());
            assertEquals(null, shadowOf(lectures).getNextStartedActivity());
        } finally {
            room.addProperty("state", "1");
        }
    }

    @Test
    public void theStudioOpensALiveRoomWithoutACover() {
        JsonObject room = item("liveRooms", "roomId", "room_e1");
        // remove returns the old cover so that the finally block can put it back. The intent then
        // carries an empty cover_pic rather than a null one.
        JsonElement cover = room.remove("live_cover_url");
        try {
            Activity lectures = AppDriver.open(ClassRoomActivity.class);
            Intent[] next = new Intent[1];
            AppDriver.waitFor(() -> {
                lectures.findViewById(R.id.img_studio).performClick();
                return (next[0] = shadowOf(lectures).getNextStartedActivity()) != null && next[0].getComponent() != null;
            }, 10000);
            assertEquals(TCLivePlayerActivity.class.getName(), next[0].getComponent().getClassName());
            assertEquals("", next[0].getStringExtra("cover_pic"));
        } finally {
            room.add("live_cover_url", cover);
        }
    }

    @Test
    public void anExpertsBroadcastIsListedLiveUntilItIsCutOff() {
        JsonObject user = item("users", "userId", "u1001");
        String role = user.get("roleId").getAsString();
        // Role 12 gives the seeded user the broadcast entry that the farmer role hides at 502. The
        // old role is restored in the finally block.
        user.addProperty("roleId", "12");
        try {
            AppDriver.login();
            Activity lectures = AppDriver.open(ClassRoomActivity.class);
            AppDriver.click(lectures.getWindow().getDecorView(), "直播");
            Activity publisher = AppDriver.start(shadowOf(lectures).getNextStartedActivity());
            View root = publisher.getWindow().getDecorView();
            // The push address ends in live_u1001. The play URL at 590 (.flv) and the replay at
            // 603 (.mp4) reuse the same stream name.
            AppDriver.waitFor(() -> AppDriver.texts(root).contains("推流地址：rtmp://push.live.example/live/live_u1001"), 10000);
            AppDriver.click(root, "开始直播");
            AppDriver.waitFor(() -> AppDriver.texts(root).contains("直播中：张农的直播"), 10000);

            Activity live = AppDriver.open(LiveListActivity.class);
            AppDriver.waitFor(() -> AppDriver.texts(live.getWindow().getDecorView()).containsAll(
                    java.util.Arrays.asList("张农的直播", "小麦越冬管理直播答疑")), 10000);
            AppDriver.click(live.getWindow().getDecorView(), "张农的直播");
            assertEquals("http://play.live.example/live/live_u1001.flv", shadowOf(live).getNextStartedActivity().getStringExtra("play_url"));

            AppDriver.click(root, "结束直播");
            AppDriver.waitFor(() -> AppDriver.texts(root).contains("直播已结束"), 10000);
            // A new list screen shows that the ended broadcast is gone while the seeded room stays
            // listed.
            Activity after = AppDriver.open(LiveListActivity.class);
            AppDriver.waitFor(() -> AppDriver.texts(after.getWindow().getDecorView()).contains("小麦越冬管理直播答疑"), 10000);
            assertFalse(AppDriver.texts(after.getWindow().getDecorView()).contains("张农的直播"));

            // what was broadcast is kept as a recording
            Activity recordings = AppDriver.open(VodListActivity.class);
            AppDriver.waitFor(() -> AppDriver.texts(recordings.getWindow().getDecorView()).contains("张农的直播"), 10000);
            AppDriver.click(recordings.getWindow().getDecorView(), "张农的直播");
            // started passes over any other intents the recordings screen sent until it finds the
            // player.
            Intent replay = AppDriver.started(recordings, TCVodPlayerActivity.class);
            assertEquals("http://play.live.example/live/live_u1001.mp4", replay.getStringExtra("play_url"));
        } finally {
            user.addProperty("roleId", role);
        }
    }
}
