/*
 * Checks the video screens. The library reached from the home grid lists four seeded titles, plays
 * one from its served URL and shares it with a points call. The older library, the information
 * tab, the class tab and the VideoView player each open and show what they were given. Screens
 * come from AppDriver or from Robolectric directly, and fragments get a bare FragmentActivity from
 * host().
 */
package com.galvetro.activity.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ListView;
import android.widget.VideoView;

import cn.jzvd.JzvdStd;
import cn.sharesdk.framework.ShareSDK;

import com.galvetro.AppDriver;
import com.galvetro.R;
import com.galvetro.activity.agri_policy.AgriPolicyActivity;
import com.galvetro.activity.information.TechInforActivity;
import com.galvetro.fragment.main.CommunFragment;
import com.galvetro.fragment.main.InforFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class VideoJobsTest {
    /**
     * The four titles the new library must show together; the old library's kind filter must keep
     * three of them off its list.
     */
    private static final List<String> ALL = Arrays.asList("小麦宽幅精播技术", "玉米籽粒机收技术", "返乡青年种蘑菇致富", "设施蔬菜连作障碍治理讲座");

    @BeforeClass
    public static void backend() {
        AppDriver.server();
    }

    @Test
    public void theVideoLibraryFromTheHomeGridPlaysAVideoAndSharesItForPoints() {
        AppDriver.login();
        Activity main = AppDriver.launch();
        AppDriver.click(main.getWindow().getDecorView(), "科技宝典");
        Activity library = AppDriver.start(AppDriver.started(main, VideoListActivity.class));
        View root = library.getWindow().getDecorView();
        AppDriver.waitFor(() -> AppDriver.texts(root).containsAll(ALL), 10000);

        AppDriver.click(root, "玉米籽粒机收技术");
        Activity video = AppDriver.start(shadowOf(library).getNextStartedActivity());
        JzvdStd player = video.findViewById(R.id.video_player);
        // The player must be given the full file URL of the tapped video.
        String url = "http://upload.farmtech.example/NJ_Upload/uploadFiles/video/v2.mp4";
        assertEquals(url, player.jzDataSource.getCurrentUrl());

        // The count of addJoyResource calls is taken before sharing, so the wait asks for exactly
        // one more and calls from earlier tests don't count.
        int rewarded = AppDriver.calls("mobile/addJoyResource");
        AppDriver.click(video.getWindow().getDecorView(), "分享");
        ListView platforms = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Taps the second platform row: its view is built by the adapter and passed with position
        // 1 and id 1.
        platforms.performItemClick(platforms.getAdapter().getView(1, null, platforms), 1, 1);
        AppDriver.waitFor(() -> AppDriver.calls("mobile/addJoyResource") == rewarded + 1, 10000);
        // The last share ShareSDK recorded must carry the video's URL and title.
        List<ShareSDK.Share> shares = ShareSDK.getLastShares();
        assertEquals(url, shares.get(shares.size() - 1).params.getUrl());
        assertEquals("玉米籽粒机收技术", shares.get(shares.size() - 1).params.getTitle());
    }

    @Test
    public void theOldLibraryListsOnlyTheVideosOfTheKindPicked() {
        // The old library is built straight from Robolectric. Its kind entry opens a list showing
        // only that kind's video and the kind's name.
        Activity treasure = Robolectric.buildActivity(TechTreasureActivity.class).setup().get();
        AppDriver.click(treasure.getWindow().getDecorView(), "致富经");
        Activity list = AppDriver.start(shadowOf(treasure).getNextStartedActivity());
        View root = list.getWindow().getDecorView();
        AppDriver.waitFor(() -> AppDriver.texts(root).contains("返乡青年种蘑菇致富"), 10000);
        assertTrue(AppDriver.texts(root).contains("致富经"));
        for (String other : Arrays.asList("小麦宽幅精播技术", "玉米籽粒机收技术", "设施蔬菜连作障碍治理讲座")) {
            assertFalse(other, AppDriver.texts(root).contains(other));
        }

        // a kind with no videos says so
        AppDriver.click(treasure.getWindow().getDecorView(), "经营管理");
        Activity none = AppDriver.start(shadowOf(treasure).getNextStartedActivity());
        AppDriver.waitFor(() -> AppDriver.texts(none.getWindow().getDecorView()).contains("暂无数据"), 10000);
    }

    /**
     * Adds the fragment to the content area of a plain FragmentActivity with commitNow, so its
     * view exists before the test clicks.
     */
    private static FragmentActivity host(Fragment fragment) {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return host;
    }

    @Test
    public void theOldInfoAndClassTabsOpenTheirScreens() {
        FragmentActivity info = host(new InforFragment());
        AppDriver.click(info.getWindow().getDecorView(), "科技信息");
        assertEquals(TechInforActivity.class.getName(), shadowOf(info).getNextStartedActivity().getComponent().getClassName());
        AppDriver.click(info.getWindow().getDecorView(), "农业政策");
        assertEquals(AgriPolicyActivity.class.getName(), shadowOf(info).getNextStartedActivity().getComponent().getClassName());

        FragmentActivity classes = host(new CommunFragment());
        assertTrue(AppDriver.texts(classes.getWindow().getDecorView()).contains("课堂"));
    }

    @Test
    public void theOldPlayerIsGivenTheServedFile() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoNewActivity.class)
                .putExtra("videoUrl", "uploadFiles/video/v1.mp4").putExtra("videoTittle", "小麦宽幅精播技术");
        Activity player = AppDriver.start(intent);
        VideoView view = player.findViewById(R.id.public_videoView);
        // The player is given a relative path and must set the video URI with the file host
        // prefix. Opening that URL gets HTTP 200, so the file is actually served.
        assertEquals("http://files.example/NJ_Upload/uploadFiles/video/v1.mp4", shadowOf(view).getVideoURIString());
        assertEquals(200, ((java.net.HttpURLConnection) new java.net.URL(shadowOf(view).getVideoURIString()).openConnection()).getResponseCode());
        assertTrue(AppDriver.texts(player.getWindow().getDecorView()).contains("小麦宽幅精播技术"));
    }
}
