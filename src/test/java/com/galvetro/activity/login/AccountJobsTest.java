/*
 * Drives the app's account screens under Robolectric against the backend from AppDriver.server().
 * It covers password login and its refusals, the Personal tab, an expert's industry choice, the
 * quick-login chooser, gesture and fingerprint login, SMS-code checks, registration, password
 * reset and gesture reset. Each test opens screens through open(), which clears the toast record
 * first, and fills fields with type(). Outcomes are read from toasts, started intents, shared
 * preferences, LitePal rows and the backend's JSON data. Tests that change a backend user restore
 * it in a finally block, because later tests read the same data.
 */
package com.galvetro.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.fenlenix.agriculturaltechnologycloud.utils.PreferenceUtils;
import com.galvetro.AppDriver;
import com.galvetro.R;
import com.galvetro.activity.personal.ForgetLockActivity;
import com.galvetro.activity.personal.MyInformationActivity;
import com.galvetro.litepal.LockCount;
import com.galvetro.util.AppUtil;
import com.galvetro.util.sharepreference.UserSharedUtil;
import com.galvetro.view.SelectIndustryView;
import com.galvetro.view.pickerview.view.MyWheelView;
import com.google.gson.JsonObject;
import com.itsxtt.patternlock.PatternLockView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.crud.DataSupport;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    /**
     * Phone of the first entry in the backend's "users" array: the password-login user with id
     * u1001. It is also the suffix of the per-account "lock_string" preference key that holds a
     * gesture.
     */
    private static final String PHONE = "13800000001";
    /**
     * Robolectric's application, used as the Context for every preference read and write and for
     * checking which activity was started outside a screen.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void backend() {
        // Reaches the backend once before any test of the class. Tests then read and edit the same
        // server's data() object.
        AppDriver.server();
    }

    /** Phone and password log the seeded user in; the profile and national-platform id are kept. */
    @Test
    public void logInWithPhoneAndPassword() {
        Activity login = AppDriver.login();
        // AppDriver.login() drives the login screen itself, so the latest toast is that screen's
        // result.
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertEquals("u1001", UserSharedUtil.getString(app, "userId", ""));
        assertEquals("张农", UserSharedUtil.getString(app, "name", ""));
        // The accountId preference is filled after the login toast, so this polls for up to five
        // seconds. Only then does it check that PreferenceUtils sees the same value.
        AppDriver.waitFor(() -> "1001".equals(UserSharedUtil.getString(app, "accountId", "")), 5000);
        assertEquals("1001", PreferenceUtils.getString(app, "accountId", ""));
        assertTrue(login.isFinishing());
    }

    /** The Personal tab shows the user once the login broadcasts its refresh. */
    @Test
    public void personalTabShowsTheLoggedInUser() {
        Activity main = AppDriver.launch();
        main.findViewById(R.id.rb_personal).performClick();
        // Waits until the Personal page shows its logged-out text; only in that state should a tap
        // on the head image lead to the login screen.
        AppDriver.waitFor(() -> AppDriver.texts(main.getWindow().getDecorView()).contains("未登录"), 5000);
        main.findViewById(R.id.img_user_head).performClick();
        // The activity is started from the main screen, so its shadow records the intent.
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        AppDriver.login();
        // The main screen stays alive under the login. Its Personal page must repaint with the
        // user's name without being reopened.
        AppDriver.waitFor(() -> AppDriver.texts(main.getWindow().getDecorView()).contains("张农"), 5000);
    }

    /** The login's answers other than success: unknown phone, wrong password, empty fields, a rejected user. */
    @Test
    public void loginRefusesWhatTheCodeChecks() {
        assertEquals("该用户不存在", tryLogin("13900000000", "x"));
        assertEquals("登录失败，请稍后重试", tryLogin(PHONE, "wrong"));
        // An empty password is answered with the password hint string as the toast rather than a
        // server error.
        assertEquals(app.getString(R.string.hint_login_password), tryLogin(PHONE, ""));
        // None of the three refused attempts may leave the app marked as logged in.
        assertFalse(AppUtil.checkIsLogin(app, false));

        // getAsJsonObject returns the element held in the data, so setting status here changes
        // what the backend serves for PHONE.
        JsonObject user = AppDriver.server().data().getAsJsonArray("users").get(0).getAsJsonObject();
        user.addProperty("status", "2");
        try {
            assertEquals(app.getString(R.string.user_rejection), tryLogin(PHONE, "nj123456"));
        } finally {
            // Puts the user back to status "0" even if the assertion fails, so other tests can
            // still log in with PHONE.
            user.addProperty("status", "0");
        }
        // The rejected user is sent to the profile screen. The intent is recorded on the
        // application, not on the login activity.
        assertEquals(MyInformationActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertFalse(AppUtil.checkIsLogin(app, false));
    }

    /** An expert with no industry picks one after logging in; the login screen then closes. */
    @Test
    public void expertWithoutIndustryPicksOneAfterLogin() {
        Activity login = open(LoginActivity.class);
        type(login, R.id.et_username, "13800000002");
        type(login, R.id.et_password, "zj123456");
        login.findViewById(R.id.bt_login).performClick();
        // The industry dialog appears only after the login round trip, hence the longer ten-second
        // wait.
        AppDriver.waitFor(() -> ShadowDialog.getLatestDialog() instanceof SelectIndustryView, 10000);
        // Confirms the dialog with its initial wheel choice. The following lines check that the
        // backend's second user and the local "industry" preference both took it.
        assertEquals("产业修改成功！", toastAfter(() -> ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure).performClick()));
        assertEquals("粮食", AppDriver.server().data().getAsJsonArray("users").get(1).getAsJsonObject().get("industryName").getAsString());
        assertEquals("47", UserSharedUtil.getString(app, "industry", ""));
        AppDriver.waitFor(login::isFinishing, 5000);
    }

    /** After a password login, "other login" offers fingerprint and gesture; gesture with no pattern yet verifies the account first. */
    @Test
    public void quickLoginChooserOffersFingerprintAndGesture() {
        // A completed password login is what makes the chooser offer quick login at all.
        AppDriver.login();
        Activity login = open(LoginActivity.class);
        login.findViewById(R.id.tv_other_login).performClick();
        // With no stored gesture for PHONE, choosing gesture login first goes to account
        // verification.
        assertEquals(AccountVerifyActivity.class.getName(), choose(login, "手势登录"));
        login.findViewById(R.id.tv_other_login).performClick();
        assertEquals(FingerprintLoginActivity.class.getName(), choose(login, "指纹登录"));

        // "0125" is the form in which a pattern through dots 0, 1, 2 and 5 is stored (see
        // gestureLoginSetConfirmAndLogIn). Storing one switches the gesture choice to the pattern
        // screen.
        UserSharedUtil.putString(app, "lock_string" + PHONE, "0125");
        login.findViewById(R.id.tv_other_login).performClick();
        assertEquals(PatternLockLoginActivity.class.getName(), choose(login, "手势登录"));
    }

    /** The chooser's rules: only after a password login, only for that account, and not while the gesture is locked. */
    @Test
    public void quickLoginChooserRules() {
        Activity fresh = open(LoginActivity.class);
        fresh.findViewById(R.id.tv_other_login).performClick();
        // No password login has happened in this test, so the chooser refuses.
        assertEquals("请先使用账号和密码登录！", ShadowToast.getTextOfLatestToast());

        AppDriver.login();
        Activity login = open(LoginActivity.class);
        ((TextView) login.findViewById(R.id.et_username)).setText("13900000000");
        // A phone different from the last logged-in account, typed into the field, must block the
        // chooser.
        login.findViewById(R.id.tv_other_login).performClick();
        assertEquals("输入账号与上次登录的账号不一致，请先输入口令密码登录！", ShadowToast.getTextOfLatestToast());

        UserSharedUtil.putString(app, "lock_string" + PHONE, "0125");
        // A LockCount row for today with count 3 and an unlock time half an hour ahead puts the
        // gesture login into its locked state.
        LockCount locked = new LockCount();
        locked.setUsername(PHONE);
        locked.setDate(com.galvetro.util.DateUtils.getTodayDate());
        locked.setCount(3);
        locked.setUnlockTime(com.galvetro.util.DateUtils.getTimeAfterHalfHour());
        locked.save();
        ((TextView) login.findViewById(R.id.et_username)).setText(PHONE);
        // The field is set back to PHONE so that only the lock, not a mismatched account, can
        // block the choice.
        login.findViewById(R.id.tv_other_login).performClick();
        // choose() may return null here; only the toast matters, since a locked gesture starts no
        // screen.
        choose(login, "手势登录");
        assertEquals("手势连续错误3次，请半小时后再试", ShadowToast.getTextOfLatestToast());
    }

    /** Set a pattern, confirm it, then log in with it. */
    @Test
    public void gestureLoginSetConfirmAndLogIn() {
        AppDriver.login();
        // Keeps the remembered account but marks it logged out, so the pattern screen acts as a
        // login rather than only a setting.
        UserSharedUtil.putBoolean(app, "isLogin", false);
        // A login screen is left underneath so the test can see the login broadcast close it.
        Activity login = open(LoginActivity.class);
        Activity lock = open(PatternLockLoginActivity.class);
        TextView tag = lock.findViewById(R.id.tv_tag_do);
        assertEquals("请设置手势", tag.getText().toString());
        // First draw sets the pattern, the second confirms and stores it, the third logs in with
        // it.
        draw(lock, 0, 1, 2, 5);
        assertEquals("请确认手势", tag.getText().toString());
        draw(lock, 0, 1, 2, 5);
        assertEquals("0125", UserSharedUtil.getString(app, "lock_string" + PHONE, ""));
        draw(lock, 0, 1, 2, 5);
        // Login finishes after a network round trip, so it polls for up to ten seconds.
        AppDriver.waitFor(() -> AppUtil.checkIsLogin(app, false), 10000);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        // the login broadcast closes the password login screen beneath
        AppDriver.waitFor(login::isFinishing, 5000);
    }

    /** The pattern rules: at least four dots, the confirmation must match, three wrong patterns lock for half an hour. */
    @Test
    public void gestureRules() {
        AppDriver.login();
        Activity lock = open(PatternLockLoginActivity.class);
        // Three dots are fewer than the minimum of four.
        draw(lock, 0, 1, 2);
        assertEquals("手势简单，至少连接四个点...", ShadowToast.getTextOfLatestToast());
        draw(lock, 0, 1, 2, 5);
        // A confirmation that differs from the first pattern is refused.
        draw(lock, 0, 3, 6, 7);
        assertEquals("两次手势不一致，请再次确认...", ShadowToast.getTextOfLatestToast());

        UserSharedUtil.putString(app, "lock_string" + PHONE, "0125");
        // Reopened after storing a pattern, the screen checks against that pattern instead of
        // setting one.
        lock = open(PatternLockLoginActivity.class);
        // Three wrong draws in a row: after the second the toast warns, after the third the
        // gesture is locked and the LitePal counter for PHONE reaches 3.
        draw(lock, 0, 3, 6, 7);
        draw(lock, 0, 3, 6, 7);
        assertEquals("手势连续错误2次，如果连续3次手势错误，将冻结手势登录半小时", ShadowToast.getTextOfLatestToast());
        draw(lock, 0, 3, 6, 7);
        assertEquals("手势连续错误3次，请半小时后再试", ShadowToast.getTextOfLatestToast());
        assertEquals(3, DataSupport.where("username = ?", PHONE).find(LockCount.class).get(0).getCount());
    }

    /** The fingerprint sensor accepts the finger and the remembered account logs in. */
    @Test
    public void fingerprintLogin() {
        AppDriver.login();
        UserSharedUtil.putBoolean(app, "isLogin", false);
        // The fingerprint manager's shadow stands in for the hardware: detected, one enrolled
        // finger, permission granted.
        ShadowFingerprintManager fm = Shadow.extract(app.getSystemService(Context.FINGERPRINT_SERVICE));
        fm.setIsHardwareDetected(true);
        fm.setDefaultFingerprints(1);
        shadowOf(app).grantPermissions(Manifest.permission.USE_FINGERPRINT);
        open(FingerprintLoginActivity.class);
        assertEquals("请您将指纹放入指纹识别处", ShadowToast.getTextOfLatestToast());
        // Fires the success callback on the authentication the screen started when it opened.
        fm.authenticationSucceeds();
        AppDriver.waitFor(() -> AppUtil.checkIsLogin(app, false), 10000);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
    }

    /** A device with no enrolled finger is told so. */
    @Test
    public void fingerprintNeedsAnEnrolledFinger() {
        AppDriver.login();
        // Hardware and permission as in fingerprintLogin, but with no enrolled finger set, so the
        // screen's enrolment check fails.
        ShadowFingerprintManager fm = Shadow.extract(app.getSystemService(Context.FINGERPRINT_SERVICE));
        fm.setIsHardwareDetected(true);
        shadowOf(app).grantPermissions(Manifest.permission.USE_FINGERPRINT);
        open(FingerprintLoginActivity.class);
        assertEquals("您的手机没有录入指纹，请到手机设置中录入指纹", ShadowToast.getTextOfLatestToast());
    }

    /** The SMS code the replacement sent verifies the account, which then sets a gesture. */
    @Test
    public void verifyAccountBySmsCode() {
        AppDriver.login();
        Activity verify = open(AccountVerifyActivity.class);
        // The code returned by sendCode is the one the backend recorded, so typing it must pass.
        type(verify, R.id.et_verification_code, sendCode(verify, PHONE));
        AppDriver.click(root(verify), "下一步");
        AppDriver.waitFor(verify::isFinishing, 5000);
        // A successful check finishes the screen and starts the pattern screen for setting a
        // gesture.
        assertEquals("验证成功，请设置手势...", ShadowToast.getTextOfLatestToast());
        assertEquals(PatternLockLoginActivity.class.getName(), shadowOf(verify).getNextStartedActivity().getComponent().getClassName());
    }

    /** SMS codes: a wrong code is refused; an unregistered phone gets none. */
    @Test
    public void smsCodeRules() {
        AppDriver.login();
        Activity verify = open(AccountVerifyActivity.class);
        sendCode(verify, PHONE);
        type(verify, R.id.et_verification_code, "x");
        // Any value other than the recorded code is refused. Here "x" is used after a real code
        // was sent.
        assertEquals("验证码错误", toastAfter(() -> verify.findViewById(R.id.btn_register_next).performClick()));

        Activity reset = open(AlertPassWordActivity.class);
        type(reset, R.id.et_phone_num, "13900000009");
        // The reset screen checks registration before sending a code, so no code is produced for
        // an unknown phone.
        assertEquals("该手机号未注册", toastAfter(() -> reset.findViewById(R.id.tv_get_code).performClick()));
    }

    /** Register with phone, SMS code, password, name, identity, area and industry; the new user then logs in. */
    @Test
    public void registerThenLogIn() {
        Activity reg = open(RegisterNewActivity.class);
        type(reg, R.id.et_phone_num, "13700000007");
        type(reg, R.id.et_verification_code, sendCode(reg, "13700000007"));
        type(reg, R.id.et_login_password, "abc12345");
        type(reg, R.id.et_check_password, "abc12345");
        type(reg, R.id.et_user_name, "李园");
        // Each pick turns the first wheel of that field's picker to the given index. Index 2 of
        // the industry wheel and index 0 of the area wheel show up later as industryName and
        // districtName.
        pick(reg, R.id.tv_identification, 7);
        pick(reg, R.id.et_user_area, 0);
        pick(reg, R.id.tv_industry, 2);
        // The terms link starts the agreement screen, while the agreement text toggles the
        // checkbox that submission needs.
        AppDriver.click(root(reg), "《服务条款》");
        assertEquals(RegisterAgreementActivity.class.getName(), shadowOf(reg).getNextStartedActivity().getComponent().getClassName());
        AppDriver.click(root(reg), "我已阅读并同意");
        assertTrue(((CheckBox) reg.findViewById(R.id.cb_choose)).isChecked());
        assertEquals("注册成功", toastAfter(() -> reg.findViewById(R.id.bt_submit_user).performClick()));

        // The new account is logged in through the normal login screen, which then stores its
        // profile fields.
        assertEquals("登录成功", tryLogin("13700000007", "abc12345"));
        assertEquals("李园", UserSharedUtil.getString(app, "name", ""));
        assertEquals("蔬菜", UserSharedUtil.getString(app, "industryName", ""));
        assertEquals("历城区", UserSharedUtil.getString(app, "districtName", ""));
    }

    /** A phone already registered gets no code. */
    @Test
    public void registerRefusesAKnownPhone() {
        Activity reg = open(RegisterNewActivity.class);
        type(reg, R.id.et_phone_num, PHONE);
        // A registered phone is refused when asking for a code, before any field is checked.
        assertEquals("该手机号已注册", toastAfter(() -> reg.findViewById(R.id.tv_get_code).performClick()));
    }

    /** A new password by SMS code; it then logs in and the old one no longer does. */
    @Test
    public void resetPasswordBySms() {
        // Held so the finally block can restore the old password, which other tests log in with.
        JsonObject user = AppDriver.server().data().getAsJsonArray("users").get(0).getAsJsonObject();
        try {
            Activity reset = open(AlertPassWordActivity.class);
            type(reset, R.id.et_phone_num, PHONE);
            type(reset, R.id.et_verification_code, sendCode(reset, PHONE));
            type(reset, R.id.et_pass_new, "new12345");
            type(reset, R.id.et_ensure_pass, "new12345");
            assertEquals("密码修改成功", toastAfter(() -> AppDriver.click(root(reset), "提交")));

            // After the reset the old password gets the same generic failure toast as any wrong
            // password.
            assertEquals("登录失败，请稍后重试", tryLogin(PHONE, "nj123456"));
            assertEquals("登录成功", tryLogin(PHONE, "new12345"));
        } finally {
            user.addProperty("password", "nj123456");
        }
    }

    /** The older register flow verifies the phone and hands it to the profile screen. */
    @Test
    public void oldRegisterFlowVerifiesThePhone() {
        Activity reg = open(RegisterActivity.class);
        type(reg, R.id.et_phone_num, "13700000008");
        type(reg, R.id.et_verification_code, sendCode(reg, "13700000008"));
        AppDriver.click(root(reg), "下一步");
        // The old flow finishes its screen after verifying and hands the phone number on in the
        // started intent.
        AppDriver.waitFor(reg::isFinishing, 5000);
        // AppDriver.next(reg) builds the screen from the intent reg started, so its fields can be
        // read.
        Activity next = AppDriver.next(reg);
        assertTrue(next instanceof UserRegisterActivity);
        assertEquals("13700000008", ((TextView) next.findViewById(R.id.tv_phone_num)).getText().toString());
    }

    /** Forgetting the gesture: the SMS code clears it so a new one can be set. */
    @Test
    public void forgetGestureBySmsCode() {
        AppDriver.login();
        UserSharedUtil.putString(app, "lock_string" + PHONE, "0125");
        Activity forget = open(ForgetLockActivity.class);
        type(forget, R.id.et_verification_code, sendCode(forget, PHONE));
        // The code check clears the stored pattern for PHONE so that a new one can be set.
        assertEquals("验证成功，请重新设置手势...", toastAfter(() -> forget.findViewById(R.id.btn_register_next).performClick()));
        assertEquals("", UserSharedUtil.getString(app, "lock_string" + PHONE, "x"));
        // The screen ends by setting result code 22 for its caller.
        assertEquals(22, shadowOf(forget).getResultCode());
    }

    private Activity open(Class<? extends Activity> c) {
        // Clears the toast record so a later toast check can only see toasts raised after this
        // screen opened.
        ShadowToast.reset();
        return AppDriver.start(new Intent(app, c));
    }

    public static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    public static String toastAfter(Runnable action) {
        // Reset first, so a toast left from an earlier step cannot satisfy the wait.
        ShadowToast.reset();
        action.run();
        // Polls for up to ten seconds for any toast, since replies to network calls arrive after
        // the click returns.
        AppDriver.waitFor(() -> ShadowToast.getTextOfLatestToast() != null, 10000);
        return ShadowToast.getTextOfLatestToast();
    }

    private String tryLogin(String phone, String password) {
        Activity login = open(LoginActivity.class);
        type(login, R.id.et_username, phone);
        type(login, R.id.et_password, password);
        // Clicks the view whose text is the login button's, found from the window's root view.
        return toastAfter(() -> AppDriver.click(root(login), "登录"));
    }

    private static View root(Activity a) {
        // The window's decor view is the root that AppDriver.click and AppDriver.texts search for
        // a text.
        return a.getWindow().getDecorView();
    }

    /** Asks the screen for an SMS code and returns the one the replacement "sent" to the phone. */
    public static String sendCode(Activity a, String phone) {
        // A live reference into the backend data, so keys the backend adds after the click show up
        // in it.
        JsonObject codes = AppDriver.server().data().getAsJsonObject("smsCodes");
        // Removes any older code for this phone so the wait below succeeds only on a newly sent
        // one.
        codes.remove(phone);
        a.findViewById(R.id.tv_get_code).performClick();
        AppDriver.waitFor(() -> codes.has(phone), 5000);
        return codes.get(phone).getAsString();
    }

    /** Picks the quick-login item with this text and returns the screen it starts. */
    private String choose(Activity login, String item) {
        // The chooser is a popup window on the application; its item is clicked by text.
        AppDriver.click(shadowOf(app).getLatestPopupWindow().getContentView(), item);
        Intent next = shadowOf(login).getNextStartedActivity();
        // Returns null when the choice started no activity, as with a locked gesture.
        return next == null ? null : next.getComponent().getClassName();
    }

    /** Opens the picker behind the view, turns its first wheel to the index and confirms. */
    public static void pick(Activity a, int viewId, int index) {
        a.findViewById(viewId).performClick();
        // The picker opens as a dialog; the wait needs it both recorded and still showing.
        AppDriver.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 5000);
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Only the first wheel found, depth-first, is turned; pickers with more wheels keep their
        // other columns.
        wheel(root).setCurrentItem(index);
        AppDriver.click(root, "确定");
    }

    /**
     * Depth-first, pre-order search that returns the first MyWheelView in the tree, or null when
     * there is none.
     */
    private static MyWheelView wheel(View v) {
        if (v instanceof MyWheelView) {
            return (MyWheelView) v;
        }
        // The instanceof test in the loop condition makes the loop skip non-group views without a
        // separate branch.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            MyWheelView w = wheel(((ViewGroup) v).getChildAt(i));
            if (w != null) {
                return w;
            }
        }
        return null;
    }

    /** Draws a pattern through the dots (0..8, row by row) with one finger. */
    public static void draw(Activity a, int... dots) {
        // Cleared so the toast checked after a draw comes from this pattern alone.
        ShadowToast.reset();
        PatternLockView view = a.findViewById(R.id.pattern_lock_view);
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < dots.length; i++) {
            // Dot centres on a 3 by 3 grid: column is dot % 3, row is dot / 3. For dot 5, column 2
            // and row 1 give x = width × 2.5 / 3 and y = height × 1.5 / 3.
            float x = view.getWidth() * (dots[i] % 3 + 0.5f) / 3f;
            float y = view.getHeight() * (dots[i] / 3 + 0.5f) / 3f;
            // The first dot is the finger going down and each later dot is a move; all events
            // share one timestamp.
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, x, y, 0));
            if (i == dots.length - 1) {
                // The finger lifts at the last dot, so a one-dot pattern is a down followed by an
                // up.
                view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0));
            }
        }
        // Runs the work the pattern view posted to the main looper, so toasts and stored values
        // exist when the draw returns.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}
