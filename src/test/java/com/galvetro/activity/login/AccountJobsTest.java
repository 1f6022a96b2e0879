package com.galvetro.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.fenlenix.agriculturaltechnologycloud.utils.PreferenceUtils;
import com.galvetro.AppDriver;
import com.galvetro.R;
import com.galvetro.util.AppUtil;
import com.galvetro.util.sharepreference.UserSharedUtil;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void backend() {
        AppDriver.server();
    }

    /** G11: phone and password log the seeded user in; the profile and national-platform id are kept. */
    @Test
    public void logInWithPhoneAndPassword() {
        Activity login = AppDriver.login();
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertEquals("u1001", UserSharedUtil.getString(app, "userId", ""));
        assertEquals("张农", UserSharedUtil.getString(app, "name", ""));
        AppDriver.waitFor(() -> "GJu1001".equals(UserSharedUtil.getString(app, "accountId", "")), 5000);
        assertEquals("GJu1001", PreferenceUtils.getString2(app, "accountId", ""));
        assertTrue(login.isFinishing());
    }

    /** The login's answers other than success: unknown phone, wrong password, empty fields. */
    @Test
    public void loginRefusesWhatTheCodeChecks() {
        assertEquals("该用户不存在", tryLogin("13900000000", "x"));
        assertEquals("登录失败，请稍后重试", tryLogin("13800000001", "wrong"));
        assertEquals(app.getString(R.string.hint_login_password), tryLogin("13800000001", ""));
        assertFalse(AppUtil.checkIsLogin(app, false));
    }

    private String tryLogin(String phone, String password) {
        ShadowToast.reset();
        Activity login = AppDriver.start(new Intent(app, LoginActivity.class));
        ((TextView) login.findViewById(R.id.et_username)).setText(phone);
        ((TextView) login.findViewById(R.id.et_password)).setText(password);
        login.findViewById(R.id.bt_login).performClick();
        AppDriver.waitFor(() -> ShadowToast.getTextOfLatestToast() != null, 10000);
        return ShadowToast.getTextOfLatestToast();
    }
}
