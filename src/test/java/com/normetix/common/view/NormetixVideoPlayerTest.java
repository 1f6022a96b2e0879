package com.normetix.common.view;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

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
}
