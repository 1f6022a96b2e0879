/*
 * Robolectric tests that drive the profile, settings and expert-profile screens against the shared
 * backend that AppDriver exposes, checking both what the screens show and what the backend's
 * "users" records hold afterwards. Every test starts logged in. The "users" array is snapshotted
 * before each test and put back after it, so one test's edits cannot reach the next. The nested
 * Album provider is registered under the "media" authority for the avatar test. It answers every
 * query with one row holding the file path set in its static field.
 */
package com.galvetro.activity.personal;

import static com.galvetro.activity.login.AccountJobsTest.draw;
import static com.galvetro.activity.login.AccountJobsTest.pick;
import static com.galvetro.activity.login.AccountJobsTest.toastAfter;
import static com.galvetro.activity.login.AccountJobsTest.type;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.galvetro.AppDriver;
import com.galvetro.R;
import com.galvetro.util.AppUtil;
import com.galvetro.util.sharepreference.UserSharedUtil;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest {
    /**
     * Suffix of the gesture preference key: the gesture test seeds and reads the pattern under
     * "lock_string" plus this number.
     */
    private static final String PHONE = "13800000001";
    private final Application app = RuntimeEnvironment.getApplication();
    private JsonArray users;

    /**
     * Calls the backend accessor once before any test and discards the result, so only the call's
     * side effects matter here.
     */
    @BeforeClass
    public static void startBackend() {
        AppDriver.server();
    }

    @Before
    public void loggedIn() {
        // A deep copy is needed because the tests change the live array in place; a plain
        // reference would change along with it and restore nothing.
        users = AppDriver.server().data().getAsJsonArray("users").deepCopy();
        AppDriver.login();
    }

    @After
    public void restoreUsers() {
        // Gson's add replaces the existing "users" member, putting the snapshot back wholesale.
        AppDriver.server().data().add("users", users);
    }

    /** A new avatar from the album is uploaded, served back, and saved with the profile. */
    @Test
    public void editProfileWithAnAvatarFromTheAlbum() throws IOException {
        // Writes a real 8x8 PNG to the external cache dir; its bytes are compared at the end with
        // what the backend stored, so the upload must be byte-for-byte.
        File photo = new File(app.getExternalCacheDir(), "me.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Must be set before the screen queries the provider, since query returns this value in
        // the DATA column.
        Album.path = photo.getPath();
        Robolectric.setupContentProvider(Album.class, "media");
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);

        Activity info = AppDriver.start(new Intent(app, MyInformationActivity.class));
        info.findViewById(R.id.group_head_img).performClick();
        // Clicking the avatar must start a GET_CONTENT intent; that intent is then answered as if
        // the album returned image 7. Album.query ignores the URI, so the id only has to parse.
        Intent album = shadowOf(info).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, album.getAction());
        shadowOf(info).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        assertEquals("保存成功", toastAfter(() -> AppDriver.click(info.getWindow().getDecorView(), "保存")));

        // Index 0 is read as the record of the account the default login uses; the same index is
        // used by the other single-account tests.
        JsonObject user = AppDriver.server().data().getAsJsonArray("users").get(0).getAsJsonObject();
        String head = user.get("headImgUrl").getAsString();
        assertEquals(head, UserSharedUtil.getString(app, "head_img", ""));
        // The head URL saved on the server must resolve to the exact uploaded bytes, and the same
        // URL must be cached locally under "head_img".
        assertArrayEquals(Files.readAllBytes(photo.toPath()), AppDriver.server().file(head));
        // A plain save leaves the session in place, unlike the identity-review case below.
        assertTrue(AppUtil.checkIsLogin(app, false));
    }

    /** An identity that needs review sends the profile for review and logs the user out. */
    @Test
    public void aReviewedIdentityLogsOut() {
        Activity info = AppDriver.start(new Intent(app, MyInformationActivity.class));
        // Row 0 of the identity picker is the identity that needs review: the backend then records
        // "3801" with status "1".
        pick(info, R.id.tv_identification, 0);
        // The toast is captured at the click, before the wait, because the logout that follows
        // happens later; the wait gives it up to 5000 ms.
        String toast = toastAfter(() -> info.findViewById(R.id.btn_save).performClick());
        AppDriver.waitFor(() -> !AppUtil.checkIsLogin(app, false), 5000);
        assertEquals("个人信息保存成功，该账号已退出登录，请耐心等待审核...", toast);
        JsonObject user = AppDriver.server().data().getAsJsonArray("users").get(0).getAsJsonObject();
        assertEquals("3801", user.get("identification").getAsString());
        assertEquals("1", user.get("status").getAsString());
    }

    /** Leaving the identity of another role keeps the role the server now holds. */
    @Test
    public void anIdentityOfAnotherRoleStoresTheNewRole() {
        // Switches to the third account, whose record is users index 2. The screen is opened only
        // after the stored user id reads u1003, so it loads this account and not the previous one.
        AppDriver.login("13800000003");
        AppDriver.waitFor(() -> "u1003".equals(com.galvetro.constants.CommonMethod.getUserId()), 10000);
        Activity info = AppDriver.start(new Intent(app, MyInformationActivity.class));
        pick(info, R.id.tv_identification, 1);
        assertEquals("保存成功", toastAfter(() -> info.findViewById(R.id.btn_save).performClick()));
        JsonObject user = AppDriver.server().data().getAsJsonArray("users").get(2).getAsJsonObject();
        assertEquals("3802", user.get("identification").getAsString());
        // After saving, the locally stored roleId must equal the role the server now holds for
        // this user.
        assertEquals(user.get("roleId").getAsString(), UserSharedUtil.getString(app, "roleId", ""));
    }

    /** Clear the cache, see the version under "about". */
    @Test
    public void settingsClearTheCacheAndShowAbout() throws IOException {
        File cached = new File(app.getCacheDir(), "img.tmp");
        // 4096 zero bytes in the app cache dir; clearing the cache must delete this file.
        Files.write(cached.toPath(), new byte[4096]);
        Activity setting = AppDriver.start(new Intent(app, SettingActivity.class));
        assertEquals("缓存清理成功！", toastAfter(() -> item(setting, "清空缓存")));
        assertFalse(cached.exists());

        item(setting, "关于我们");
        Activity about = AppDriver.next(setting);
        // The about screen's text is built from the app's version name, so the expected string is
        // computed the same way, not hard-coded.
        assertTrue(AppDriver.texts(about.getWindow().getDecorView()).contains("当前版本：V" + AppUtil.getVerName(app)));
    }

    /** Change the gesture: the old pattern, then the new one twice. */
    @Test
    public void settingsChangeTheGesture() {
        // Seeds the old pattern "0125"; each digit is a cell index in the order drawn. Drawing
        // 0,3,6,7 first does not match, so the screen shows the error toast. Drawing 0,1,2,5
        // matches and moves to "set new". Two equal draws of 0,3,6,7 then store "0367" and finish
        // the screen.
        UserSharedUtil.putString(app, "lock_string" + PHONE, "0125");
        Activity setting = AppDriver.start(new Intent(app, SettingActivity.class));
        item(setting, "手势修改");
        Activity lock = AppDriver.next(setting);
        TextView tag = lock.findViewById(R.id.tv_tag_do);
        draw(lock, 0, 3, 6, 7);
        assertEquals("原手势错误，请重新绘制", ShadowToast.getTextOfLatestToast());
        draw(lock, 0, 1, 2, 5);
        assertEquals("请设置新手势", tag.getText().toString());
        draw(lock, 0, 3, 6, 7);
        assertEquals("请确认新手势", tag.getText().toString());
        draw(lock, 0, 3, 6, 7);
        assertEquals("0367", UserSharedUtil.getString(app, "lock_string" + PHONE, ""));
        assertTrue(lock.isFinishing());
    }

    /** Log out; the Personal tab then shows no user. */
    @Test
    public void settingsLogOut() {
        // Logs out from a launched main screen so the Personal tab can be watched. The user's name
        // must appear there first and disappear after logout, and the server record must lose its
        // clientId.
        Activity main = AppDriver.launch();
        main.findViewById(R.id.rb_personal).performClick();
        AppDriver.waitFor(() -> AppDriver.texts(main.getWindow().getDecorView()).contains("张农"), 5000);
        main.findViewById(R.id.img_setting).performClick();
        Activity setting = AppDriver.next(main);
        assertEquals("退出登录成功", toastAfter(() -> item(setting, "退出登录")));
        assertFalse(AppUtil.checkIsLogin(app, false));
        AppDriver.waitFor(() -> !AppDriver.texts(main.getWindow().getDecorView()).contains("张农"), 5000);
        assertFalse(AppDriver.server().data().getAsJsonArray("users").get(0).getAsJsonObject().has("clientId"));
    }

    /** Complete the expert profile; the screen reads it back when it opens again. */
    @Test
    public void completeTheExpertProfile() {
        Activity full = AppDriver.start(new Intent(app, FullExpertInfoActivity.class));
        // the screen's own loads of the pickers' rows answer first: one answering later empties
        // the rows of a picker opened before it
        AppDriver.waitFor(() -> loaded(full, "titleList") && loaded(full, "educationList") && loaded(full, "industryListBeans"), 10000);
        pick(full, R.id.tv_title, 1);
        pick(full, R.id.tv_education, 2);
        pick(full, R.id.tv_industry, 0);
        type(full, R.id.et_user_unit, "省农科院");
        type(full, R.id.et_major_field, "小麦栽培");
        type(full, R.id.et_user_email, "zhang@example.cn");
        type(full, R.id.et_business_expertise, "高产栽培");
        type(full, R.id.et_person_profile, "从事小麦研究二十年");
        assertEquals("信息提交成功", toastAfter(() -> AppDriver.click(full.getWindow().getDecorView(), "提交")));

        // Blanks the locally stored title before reopening, so the title asserted below is not
        // this key's earlier value.
        UserSharedUtil.putString(app, "title", "");
        Activity again = AppDriver.start(new Intent(app, FullExpertInfoActivity.class));
        // The unit field filling in is the signal that the profile load finished. Title row 1 and
        // education row 2, picked above, read back as the asserted labels.
        AppDriver.waitFor(() -> "省农科院".equals(((TextView) again.findViewById(R.id.et_user_unit)).getText().toString()), 5000);
        assertEquals("中级", ((TextView) again.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("大学本科", ((TextView) again.findViewById(R.id.tv_education)).getText().toString());
        assertEquals("小麦栽培", ((TextView) again.findViewById(R.id.et_major_field)).getText().toString());
    }

    /**
     * Reads the screen's private list field named by the argument through reflection and reports
     * whether it has rows. A misspelled or inaccessible field surfaces as IllegalStateException
     * rather than a silent false.
     */
    private static boolean loaded(Activity screen, String list) {
        try {
            java.lang.reflect.Field f = screen.getClass().getDeclaredField(list);
            f.setAccessible(true);
            return !((java.util.List<?>) f.get(screen)).isEmpty();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The expert profile is not sent while a field is missing. */
    @Test
    public void expertProfileChecksItsFields() {
        Activity full = AppDriver.start(new Intent(app, FullExpertInfoActivity.class));
        // With every field empty, the first check to fail is the title. Its hint string comes back
        // as the toast, and the server record gains no proInfo.
        assertEquals(app.getString(R.string.hint_title), toastAfter(() -> full.findViewById(R.id.bt_submit_info).performClick()));
        assertFalse(AppDriver.server().data().getAsJsonArray("users").get(0).getAsJsonObject().has("proInfo"));
    }

    /** Scrolls the settings list to the row with this title and clicks it. */
    public static void item(Activity setting, String title) {
        RecyclerView list = setting.findViewById(R.id.recycler_user_setting);
        for (int i = 0; !AppDriver.texts(list).contains(title) && i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
            list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        }
        AppDriver.click(list, title);
    }

    /** The system album: answers the file path of the picked image. */
    public static class Album extends ContentProvider {
        /**
         * Static so the test can set it without holding the provider instance; every query returns
         * it.
         */
        static String path;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Projection, selection and sort order are ignored: the cursor always has the single
            // DATA column and one row.
            MatrixCursor c = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            c.addRow(new Object[]{path});
            return c;
        }

        @Override
        public String getType(Uri uri) {
            return "image/png";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
