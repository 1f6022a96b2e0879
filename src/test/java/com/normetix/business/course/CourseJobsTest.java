package com.normetix.business.course;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.galvetro.AppDriver;
import com.galvetro.R;
import com.normetix.base.application.NormetixApp;
import com.normetix.business.course.view.foronline.NgCourseMainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Personal › my class: the online courses, against the normetix gateway. */
@RunWith(RobolectricTestRunner.class)
public class CourseJobsTest {
    @BeforeClass
    public static void backend() {
        AppDriver.server();
    }

    private static List<String> texts(Activity a) {
        return AppDriver.texts(a.getWindow().getDecorView());
    }

    private static void await(Activity a, String text) {
        try {
            AppDriver.waitFor(() -> texts(a).contains(text), 15000);
        } catch (AssertionError e) {
            throw new AssertionError("no " + text + " in " + texts(a) + " after " + AppDriver.server().requests, e);
        }
    }

    /** Logs in, waits until the community knows the user, and opens Personal › my class. */
    private static Activity myClass() {
        AppDriver.login();
        AppDriver.waitFor(() -> !NormetixApp.getAppComponent().getUserInfo().isGuest(), 15000);
        Activity main = AppDriver.launch();
        main.findViewById(R.id.rb_personal).performClick();
        main.findViewById(R.id.rl_my_class).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertTrue(String.valueOf(next), next.getComponent().getClassName().equals(NgCourseMainActivity.class.getName()));
        return AppDriver.start(next);
    }

    @Test
    public void courseHomeShowsRecommendedCoursesAndTheNextLiveLesson() {
        Activity home = myClass();
        await(home, "苹果园冬季修剪");
        await(home, "生猪防疫直播课");
    }
}
