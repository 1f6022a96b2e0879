package com.galvetro;

import android.app.Activity;
import android.content.Intent;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the program under Robolectric as a user would (README: `mvn -B test -Dtest=Start [-Dscreen=...]`):
 * the backend replacement, the launcher, the splash, then prints the activity shown and its texts and
 * saves target/screen-*.png. -Dscreen names an activity class to open next.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    @BeforeClass
    public static void backend() {
        AppDriver.server();
    }

    @Test
    public void start() throws Exception {
        Activity a = AppDriver.launch();
        show(a, "screen-main");
        String screen = System.getProperty("screen");
        if (screen != null && !screen.isEmpty()) {
            Intent intent = new Intent();
            intent.setClassName(RuntimeEnvironment.getApplication(), screen.contains(".") ? screen : "com.galvetro.activity." + screen);
            Activity next = AppDriver.start(intent);
            AppDriver.waitFor(() -> true, 0);
            show(next, "screen-next");
        }
        System.out.println("Requests that reached the backend replacement: " + AppDriver.server().requests);
    }

    private static void show(Activity a, String name) throws Exception {
        AppDriver.waitFor(() -> true, 0);
        Thread.sleep(1500);
        AppDriver.waitFor(() -> true, 0);
        System.out.println("Showing: " + a.getClass().getName());
        for (String t : AppDriver.texts(a.getWindow().getDecorView())) {
            System.out.println("  " + t);
        }
        System.out.println("Screenshot: " + AppDriver.screenshot(a, name).getAbsolutePath());
    }
}
