/*
 * Checks what the splash screen hands to the main screen. The backend replacement is running, and
 * splashNext starts the launcher and captures the intent the splash starts next. The tests then
 * read that intent's extras (the net flag and the ad, news and banner strings), the news rows
 * LitePal keeps locally, a shared-preference flag, and how long the splash runs without a network.
 * The replacement is started once per JVM and shared by all tests, so a test that edits its data
 * puts the old value back in a finally block.
 */
package com.galvetro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.galvetro.activity.main.MainActivity;
import com.galvetro.litepal.NewsData;
import com.galvetro.util.sharepreference.UserSharedUtil;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.crud.DataSupport;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @BeforeClass
    public static void backend() {
        AppDriver.server();
    }

    @Test
    public void splashOpensMainWithTheServedCitiesNewsAndBanners() {
        // splashNext waits up to 15 seconds for the splash to start something, and fails if it
        // does not.
        Intent next = AppDriver.splashNext();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("net", false));
        assertTrue(next.getStringExtra("ad"), next.getStringExtra("ad").contains("济南市"));
        String news = next.getStringExtra("news");
        // The extra carries n1001 and n1002 but not n1003, while all three items are stored
        // locally below.
        assertTrue(news, news.contains("n1001") && news.contains("n1002") && !news.contains("n1003"));
        assertTrue(next.getStringExtra("banner").contains("冬小麦越冬管理专题"));
        // every item of the page is kept locally
        assertEquals(3, DataSupport.where("CONTENT_ID like ?", "n100%").find(NewsData.class).size());

        // This starts the captured intent the way the system would, so MainActivity receives
        // exactly these extras.
        Activity main = AppDriver.start(next);
        assertTrue(main instanceof MainActivity);
        assertTrue(AppDriver.texts(main.getWindow().getDecorView()).contains("首页"));
    }

    @Test
    public void newsAreStoredOnceAcrossStarts() {
        AppDriver.splashNext();
        AppDriver.splashNext();
        // Two full splash runs still leave three rows, so a second save of the same CONTENT_ID
        // adds no duplicate. The "n100%" pattern matches every id that begins with n100.
        assertEquals(3, DataSupport.where("CONTENT_ID like ?", "n100%").find(NewsData.class).size());
    }

    @Test
    public void liveEntranceFollowsTheServerSwitch() {
        Context app = RuntimeEnvironment.getApplication();
        // The default passed at 425 is true, so reading false proves the flag was written. At 430
        // the default is false, so reading true proves it too.
        AppDriver.server().data().addProperty("liveOpen", false);
        try {
            AppDriver.splashNext();
            assertFalse(UserSharedUtil.getBoolean(app, "isAlive", true));
        } finally {
            AppDriver.server().data().addProperty("liveOpen", true);
        }
        AppDriver.splashNext();
        assertTrue(UserSharedUtil.getBoolean(app, "isAlive", false));
    }

    @Test
    public void offlineSplashOpensMainAfterTheTimerAlone() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the device look offline, so the splash asks the replacement
        // for nothing.
        shadowOf(cm).setActiveNetworkInfo(null);
        long t0 = System.currentTimeMillis();

        Intent next = AppDriver.splashNext();

        // At least 2.5 seconds must pass, which shows the splash waited on its timer rather than
        // on a response.
        assertTrue(System.currentTimeMillis() - t0 >= 2500);
        assertFalse(next.getBooleanExtra("net", true));
        // nothing was asked for, though the replacement has cities, news and banners
        assertEquals("[]", next.getStringExtra("ad"));
        assertEquals("[]", next.getStringExtra("news"));
        assertEquals("[]", next.getStringExtra("banner"));
    }
}
