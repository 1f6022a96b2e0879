package com.fenlenix.farmnanniesopenclass;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.fenlenix.farmnanniesopenclass.activity.AgriculturalCollegeActivity;
import com.galvetro.AppDriver;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** The farm-nanny open classes (O01). */
@RunWith(RobolectricTestRunner.class)
public class OpenClassTest {
    @BeforeClass
    public static void backend() {
        AppDriver.server();
    }

    @Test
    public void theOpenClassesOfTheParentAreListed() {
        Activity college = AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), AgriculturalCollegeActivity.class));
        AppDriver.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return AppDriver.texts(college.getWindow().getDecorView()).contains("设施蔬菜病害识别");
        }, 10000);
        java.util.List<String> texts = AppDriver.texts(college.getWindow().getDecorView());
        org.junit.Assert.assertTrue(texts.toString(), texts.contains("冬小麦田间管理"));
        assertFalse(texts.contains("生猪健康养殖"));
    }
}
