package com.normetix.common.view;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import cn.jzvd.Jzvd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The community and course video player. */
@RunWith(RobolectricTestRunner.class)
public class NormetixVideoPlayerTest {
    /** A page with two players, as a list of video threads has: a share goes to the player it was asked from. */
    @Test
    public void aShareGoesToThePlayerThatShowedTheDialog() {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        NormetixVideoPlayer first = new NormetixVideoPlayer(page);
        NormetixVideoPlayer second = new NormetixVideoPlayer(page);
        List<String> shares = new ArrayList<>();
        first.setOnShareListener(type -> shares.add("first " + type));
        second.setOnShareListener(type -> shares.add("second " + type));
        first.showShareDialog("冬小麦田间管理");
        ShadowDialog.getLatestDialog().findViewById(com.normetix.common.R.id.llayout_wechat).performClick();
        assertEquals(Collections.singletonList("first 0"), shares);
    }

    /** A list row's player set up for one video after another keeps one logo, and none for a Pear Video source. */
    @Test
    public void aReusedPlayerShowsOneLogoForItsVideo() {
        NormetixVideoPlayer player = new NormetixVideoPlayer(Robolectric.buildActivity(Activity.class).setup().get());
        int bare = player.getChildCount();
        player.setUp("http://v.example/wheat.mp4", "冬小麦田间管理", Jzvd.SCREEN_NORMAL);
        player.setUp("http://v.example/corn.mp4", "玉米追肥", Jzvd.SCREEN_NORMAL);
        assertEquals(bare + 1, player.getChildCount());
        player.setUp("http://video.pearvideo.com/mp4/rice.mp4", "水稻插秧", Jzvd.SCREEN_NORMAL);
        assertEquals(bare, player.getChildCount());
    }
}
