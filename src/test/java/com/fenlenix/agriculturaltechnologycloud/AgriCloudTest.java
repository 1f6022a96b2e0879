package com.fenlenix.agriculturaltechnologycloud;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.fenlenix.agriculturaltechnologycloud.main.ATH;
import com.fenlenix.agriculturaltechnologycloud.main.MainContentActivity;
import com.galvetro.AppDriver;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AgriCloudTest {
    @BeforeClass
    public static void backend() {
        AppDriver.server();
    }

    @Test
    public void mainContentOpensWithTheQuestionList() {
        ATH.setAccountId(RuntimeEnvironment.getApplication(), "2001");
        Activity main = AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), MainContentActivity.class));
        try {
        AppDriver.waitFor(() -> { org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50)); return AppDriver.texts(main.getWindow().getDecorView()).toString().contains("小麦叶片发黄");}, 10000);
        } finally {
        System.out.println("TEXTS " + AppDriver.texts(main.getWindow().getDecorView()) + main.isFinishing());
        android.widget.ListView lv = ((com.handmark.pulltorefresh.library.PullToRefreshListView) main.findViewById(R.id.lv_fragment_questions_answers)).getRefreshableView();
        System.out.println("LV " + lv.getAdapter().getCount() + " " + lv.getChildCount() + " " + lv.getWidth() + "x" + lv.getHeight()+ " " + ((android.view.View) main.findViewById(R.id.lv_fragment_questions_answers)).getHeight());
        for (android.view.ViewParent v = lv; v instanceof android.view.View; v = v.getParent()) System.out.println("UP " + v.getClass().getSimpleName() + " " + ((android.view.View) v).getHeight() + " vis=" + ((android.view.View) v).getVisibility());
        System.out.println("REQS " + AppDriver.server().requests);
        }
    }
}
