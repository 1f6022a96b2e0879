/*
 * Robolectric tests for the personal centre, each driving real screens against one stub backend
 * that AppDriver shares across the whole run. Each test logs in through AppDriver, opens a screen,
 * acts through clicks, taps or dialog choices, and then checks both the views and what the backend
 * recorded through server.data(), server.file() or AppDriver.calls. Before each test the sign-in
 * and points records are reset to empty objects. Seeded data that a test adds or empties is
 * removed again in a finally block. Helpers drain queues of started activities so that each check
 * sees only the screens its own action opened, turn calendar days into touch points, and make a
 * fake camera picture.
 */
package com.galvetro.activity.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.TextView;

import com.galvetro.AppDriver;
import com.galvetro.R;
import com.galvetro.activity.login.LoginActivity;
import com.galvetro.fragment.main.PersonalFragment;
import com.galvetro.javascriptInterface.MyJavaScriptInterface;
import com.galvetro.view.mydatepicker.DatePicker;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.List;

import stubserver.BackendServer;

/** The personal centre: its tab, sign-in calendar, points, invites, the info report form. */
@RunWith(RobolectricTestRunner.class)
public class PersonalJobsTest {
    /**
     * Set before each test; it is the same object that AppDriver.server() returns.
     */
    private BackendServer server;

    @BeforeClass
    public static void startBackend() {
        AppDriver.server();
    }

    @Before
    public void freshState() {
        // Sign-ins and points are replaced with empty objects before every test, so counts such as
        // the single points entry later on only come from the current test.
        server = AppDriver.server();
        server.data().add("signIns", new JsonObject());
        server.data().add("points", new JsonObject());
    }

    @Test
    public void personalTabAsksForLoginThenOpensEachScreen() {
        Activity main = launchMain();
        View personal = personalTab(main);
        // Drains what the launch itself started, so the next check only sees the grid tap.
        started(main);
        gridItem(personal, "签到");
        assertTrue(started(main).contains(LoginActivity.class.getName()));
        assertTrue(AppDriver.texts(personal).contains("未登录"));

        AppDriver.login();
        main = launchMain();
        personal = personalTab(main);
        started(main);
        assertTrue(AppDriver.texts(personal).contains("张农"));
        // Each row pairs a grid item name (String) or a view id (Integer) with the activity that
        // the click must start; both forms are handled by the loop below.
        Object[][] opens = {
            {"签到", SignInActivity.class}, {"积分", IntegralActivity.class}, {"邀请码", InviteCodeActivity.class},
            {R.id.img_user_head, MyInformationActivity.class},
            {R.id.img_setting, SettingActivity.class},
            {R.id.rl_my_care, MyCarefulActivity.class},
            {R.id.rl_my_question, com.galvetro.activity.expert.QuestionListActivity.class},
            {R.id.rl_my_class, com.normetix.business.course.view.foronline.NgCourseMainActivity.class},
            {R.id.rl_my_collect, MyCollectActivity.class},
            {R.id.rl_my_supply, MySupplyActivity.class},
            {R.id.rl_my_suggest, FeedBackActivity.class},
        };
        for (Object[] open : opens) {
            if (open[0] instanceof String) {
                gridItem(personal, (String) open[0]);
            } else {
                personal.findViewById((Integer) open[0]).performClick();
            }
            // The message is the name or the numeric id, so a failure shows which entry did not
            // open its screen.
            assertTrue(open[0].toString(), started(main).contains(((Class<?>) open[1]).getName()));
        }
        gridItem(personal, "积分兑换");
        // This grid item opens a dialog rather than a screen.
        assertTrue(AppDriver.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("敬请期待"));

        // feedback: 提交 asks for a text, then the replacement keeps it
        Activity form = AppDriver.open(FeedBackActivity.class);
        assertTrue(AppDriver.texts(form.getWindow().getDecorView()).contains("意见反馈"));
        AppDriver.click(form.getWindow().getDecorView(), "提交");
        // An empty submit is refused with a toast before anything is sent.
        assertEquals("请填写内容", ShadowToast.getTextOfLatestToast());
        ((TextView) form.findViewById(R.id.et_feed_back)).setText("希望增加果树栽培的视频");
        AppDriver.click(form.getWindow().getDecorView(), "提交");
        AppDriver.waitFor(form::isFinishing, 10000);
        // Checks that the backend stored the logged-in user's id alongside the typed text.
        JsonObject kept = server.data().getAsJsonArray("feedbacks").get(0).getAsJsonObject();
        assertEquals("u1001", kept.get("USER_ID").getAsString());
        assertEquals("希望增加果树栽培的视频", kept.get("Content").getAsString());
    }

    @Test
    public void personalRowsFollowTheUsersRole() {
        AppDriver.login();
        android.content.Context app = RuntimeEnvironment.getApplication();
        View personal = personalTab(launchMain());
        // With the default login none of these five role-dependent rows is shown.
        int[] expertRows = {R.id.rl_my_say, R.id.rl_my_not_do, R.id.rl_my_answer, R.id.rl_info_submit, R.id.rl_full_info};
        for (int row : expertRows) {
            assertEquals(View.GONE, personal.findViewById(row).getVisibility());
        }

        // Writing the role into the user's shared preferences and relaunching is enough to change
        // which rows are shown.
        com.galvetro.util.sharepreference.UserSharedUtil.putString(app, "roleId", "13");
        personal = personalTab(launchMain());
        assertEquals(View.VISIBLE, personal.findViewById(R.id.rl_my_say).getVisibility());
        assertEquals(View.VISIBLE, personal.findViewById(R.id.rl_my_not_do).getVisibility());
        assertEquals(View.VISIBLE, personal.findViewById(R.id.rl_my_answer).getVisibility());
        assertEquals(View.GONE, personal.findViewById(R.id.rl_full_info).getVisibility());

        // the seeded user with the info-report role
        AppDriver.login("13800000003");
        // Waits until the app reports the newly logged-in user's id, so that the main screen below
        // is built for that user and not the earlier one.
        AppDriver.waitFor(() -> "u1003".equals(com.galvetro.constants.CommonMethod.getUserId()), 10000);
        Activity main = launchMain();
        personal = personalTab(main);
        assertEquals(View.GONE, personal.findViewById(R.id.rl_my_say).getVisibility());
        assertEquals(View.VISIBLE, personal.findViewById(R.id.rl_info_submit).getVisibility());
        AppDriver.click(personal, "信息上报");
        assertTrue(started(main).contains(InfoSubWebViewActivity.class.getName()));
    }

    @Test
    public void signInCalendarMarksTodayAndCountsTheMonth() {
        String me = "u1001";
        // Yesterday and the day before make a two-day streak, which is why both rank rows below
        // read two days.
        signIns(me, LocalDate.now().minusDays(1), LocalDate.now().minusDays(2));
        AppDriver.login();
        Activity a = AppDriver.open(SignInActivity.class);
        TextView total = a.findViewById(R.id.tv_total_sign);
        // Counted rather than fixed at 2, because near the start of a month the seeded days fall
        // in the previous month and are not counted on this month's total.
        int before = signedThisMonth(me);
        AppDriver.waitFor(() -> total.getText().toString().contains("已累签到" + before + "天"), 10000);
        AppDriver.waitFor(() -> ((TextView) a.findViewById(R.id.rank_first_day)).getText().toString().equals("连续签到2天"), 10000);
        assertEquals("累计签到2天", ((TextView) a.findViewById(R.id.rank_second_day)).getText().toString());
        assertEquals("张农", ((TextView) a.findViewById(R.id.rank_first_name)).getText().toString());

        // The call count is taken before the tap so the wait below detects exactly the sign-in
        // that this tap sends.
        int signs = AppDriver.calls("mobile/InsertSignIn");
        tapDay(a.findViewById(R.id.date_picker), LocalDate.now().getDayOfMonth());
        AppDriver.waitFor(() -> AppDriver.calls("mobile/InsertSignIn") > signs, 10000);
        AppDriver.waitFor(() -> "签到成功".equals(ShadowToast.getTextOfLatestToast()), 10000);
        assertTrue(total.getText().toString().contains("已累签到" + (before + 1) + "天"));
        // The stored list for the user must now contain today's ISO date.
        assertTrue(server.data().getAsJsonObject("signIns").get(me).toString().contains(LocalDate.now().toString()));

        // a day to come can't be signed
        if (LocalDate.now().getDayOfMonth() < LocalDate.now().lengthOfMonth()) {
            // Tomorrow is tapped only when it still lies in this month; the count must remain one
            // more than before, so no request was sent.
            tapDay(a.findViewById(R.id.date_picker), LocalDate.now().getDayOfMonth() + 1);
            AppDriver.waitFor(() -> true, 300);
            assertEquals(signs + 1, AppDriver.calls("mobile/InsertSignIn"));
        }
    }

    @Test
    public void giftBoxIsGivenOnceWhenItsDaysAreSigned() {
        LocalDate first = LocalDate.now().withDayOfMonth(1);
        // Seven days from the first of the month fill the seven-day box but not the fourteen-day
        // one.
        signIns("u1001", first, first.plusDays(1), first.plusDays(2), first.plusDays(3), first.plusDays(4), first.plusDays(5), first.plusDays(6));
        AppDriver.login();
        Activity a = AppDriver.open(SignInActivity.class);
        AppDriver.waitFor(() -> ((TextView) a.findViewById(R.id.tv_total_sign)).getText().toString().contains("已累签到7天"), 10000);
        int awards = AppDriver.calls("mobile/getAward");
        a.findViewById(R.id.img_fourteen_sign).performClick();
        // Tapping a box whose days are not yet signed must make no award request.
        assertEquals(awards, AppDriver.calls("mobile/getAward"));

        a.findViewById(R.id.img_seven_sign).performClick();
        TextView state = a.findViewById(R.id.tv_seven_state);
        AppDriver.waitFor(() -> "已获得".equals(state.getText().toString()), 10000);
        assertTrue(AppDriver.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("恭喜您获得10积分"));
        // Exactly one points entry for the user after the award.
        assertEquals(1, server.data().getAsJsonObject("points").getAsJsonArray("u1001").size());
        a.findViewById(R.id.tv_sign_rule).performClick();
        // The sign-rule screen opens with a list that shows the reward text.
        AppDriver.waitShown(AppDriver.next(a).findViewById(R.id.recycler_view), "奖励");

        // opened again, the box shows as given and is not given twice
        Activity again = AppDriver.open(SignInActivity.class);
        TextView state2 = again.findViewById(R.id.tv_seven_state);
        AppDriver.waitFor(() -> "已获得".equals(state2.getText().toString()), 10000);
        again.findViewById(R.id.img_seven_sign).performClick();
        // Only the first award request was made, so tapping a given box again sends nothing.
        assertEquals(awards + 1, AppDriver.calls("mobile/getAward"));
        assertEquals(1, server.data().getAsJsonObject("points").getAsJsonArray("u1001").size());
    }

    @Test
    public void pointsFromSignInsAndSharesShowInRankingAndRecords() {
        signIns("u1001", LocalDate.now().minusDays(1), LocalDate.now());
        AppDriver.login();
        Activity invite = AppDriver.open(InviteCodeActivity.class);
        invite.findViewById(R.id.btn_share).performClick();
        // Sharing from the invite screen gives the user points, and the wait ends once the backend
        // holds a points entry for the user.
        choose("微信");
        AppDriver.waitFor(() -> server.data().getAsJsonObject("points").has("u1001"), 10000);

        Activity a = AppDriver.open(IntegralActivity.class);
        TextView mine = a.findViewById(R.id.tv_my_integral);
        // 1 + 2 for two days of a streak, 5 for the share
        AppDriver.waitFor(() -> "8".equals(mine.getText().toString()), 10000);
        // With this test's points the user ranks first in the province.
        assertEquals("1", ((TextView) a.findViewById(R.id.tv_province_rank)).getText().toString());
        AppDriver.waitShown(a.findViewById(R.id.recycler_view), "张农");

        a.findViewById(R.id.btn_record).performClick();
        Activity records = AppDriver.next(a);
        AppDriver.waitShown(records.findViewById(R.id.recycler_view), "分享资源");
        List<String> rows = AppDriver.texts(records.findViewById(R.id.recycler_view));
        // One record for each of the two seeded sign-in days.
        assertEquals(2, rows.stream().filter("签到"::equals).count());
        assertTrue(rows.contains(LocalDate.now().toString()));

        // This link opens the same points records, and they must show the share entry too.
        a.findViewById(R.id.tv_more_right).performClick();
        AppDriver.waitShown(AppDriver.next(a).findViewById(R.id.recycler_view), "分享资源");
    }

    @Test
    public void inviteCodeIsSharedAndUsersRegisteredWithItAreListed() {
        AppDriver.login();
        Activity a = AppDriver.open(InviteCodeActivity.class);
        TextView code = a.findViewById(R.id.tv_my_invite);
        // The code arrives from the backend, and the wait ends once it shows as six digits.
        AppDriver.waitFor(() -> code.getText().toString().matches("\\d{6}"), 10000);
        AppDriver.click(a.getWindow().getDecorView(), "分享");
        choose("朋友圈");
        // The last share that ShareSDK recorded is the one the moments choice made.
        cn.sharesdk.framework.ShareSDK.Share share = last(cn.sharesdk.framework.ShareSDK.getLastShares());
        assertEquals("WechatMoments", share.platform);
        assertEquals("邀请码：" + code.getText(), share.params.getText());
        AppDriver.waitFor(() -> server.data().getAsJsonObject("points").has("u1001"), 10000);

        // a friend registers with the code
        JsonObject friend = new JsonObject();
        friend.addProperty("userId", "u-invited");
        friend.addProperty("name", "李邀");
        friend.addProperty("cityname", "济南市");
        friend.addProperty("districtname", "历城区");
        friend.addProperty("INVITECODE", code.getText().toString());
        friend.addProperty("CREATEDATE", LocalDate.now() + " 10:00:00");
        server.data().getAsJsonArray("users").add(friend);
        try {
            a.findViewById(R.id.tv_more_right).performClick();
            Activity records = AppDriver.next(a);
            AppDriver.waitShown(records.findViewById(R.id.recycler_view), "李邀");
            assertTrue(AppDriver.texts(records.findViewById(R.id.recycler_view)).contains("山东省济南市历城区"));
        } finally {
            // The friend is removed again so that later tests see the seeded users unchanged.
            server.data().getAsJsonArray("users").remove(friend);
        }
    }

    @Test
    public void collectInfoChecksItsFieldsAndKeepsAnOfflineDraft() {
        AppDriver.login();
        // Kept so that the same intent can restart the screen later and show the restored draft.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), CollectInfoActivity.class);
        Activity a = AppDriver.start(open);
        // The checks run in a fixed order: title, then description, then category, each refused
        // with its own toast.
        a.findViewById(R.id.btn_submit_info).performClick();
        assertEquals("请输入问题标题", ShadowToast.getTextOfLatestToast());
        ((TextView) a.findViewById(R.id.et_question_tittle)).setText("麦田黄叶");
        a.findViewById(R.id.btn_submit_info).performClick();
        assertEquals("请输入问题描述", ShadowToast.getTextOfLatestToast());
        ((TextView) a.findViewById(R.id.et_describe)).setText("返青期叶尖发黄");
        a.findViewById(R.id.btn_submit_info).performClick();
        assertEquals("请选择类别", ShadowToast.getTextOfLatestToast());
        a.findViewById(R.id.tv_category).performClick();
        // Confirming the picker without choosing anything keeps its preselected entry.
        AppDriver.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        assertEquals("粮食", ((TextView) a.findViewById(R.id.tv_category)).getText().toString());

        android.net.ConnectivityManager cm = (android.net.ConnectivityManager) a.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        // With no active network a submit offers to keep the form as an offline draft, and
        // confirming the dialog saves it.
        shadowOf(cm).setActiveNetworkInfo(null);
        a.findViewById(R.id.btn_submit_info).performClick();
        AppDriver.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");

        // A new instance started from the same intent must refill all three fields from the draft.
        Activity again = AppDriver.start(open);
        assertEquals("麦田黄叶", ((TextView) again.findViewById(R.id.et_question_tittle)).getText().toString());
        assertEquals("返青期叶尖发黄", ((TextView) again.findViewById(R.id.et_describe)).getText().toString());
        assertEquals("粮食", ((TextView) again.findViewById(R.id.tv_category)).getText().toString());
    }

    /** Takes a photo with the screen's camera button; the camera writes its picture where the screen asked. */
    private static void takePhoto(Activity a) throws Exception {
        // Storage is marked mounted and a media provider is registered so the screen can create
        // the place where the camera saves its picture.
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        org.robolectric.shadows.ShadowContentResolver.registerProviderInternal("media", new LegacyMediaStore());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ((GridView) a.findViewById(R.id.gv_taking)).performItemClick(null, 0, 0);
        Intent camera = shadowOf(a).getNextStartedActivity();
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The target path is read from the screen's private field, because the picture has to be
        // written where the screen expects it.
        java.lang.reflect.Field out = CollectInfoActivity.class.getDeclaredField("outputImagepath");
        out.setAccessible(true);
        android.graphics.Bitmap picture = android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888);
        // A small 40 by 30 JPEG is written before the result arrives, since the screen reads the
        // file when it handles the result.
        try (java.io.FileOutputStream f = new java.io.FileOutputStream((String) out.get(a))) {
            picture.compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, f);
        }
        shadowOf(a).receiveResult(camera, Activity.RESULT_OK, null);
    }

    @Test
    public void collectInfoDraftKeepsItsPhoto() throws Exception {
        AppDriver.login();
        Activity a = AppDriver.open(CollectInfoActivity.class);
        takePhoto(a);
        ((TextView) a.findViewById(R.id.et_question_tittle)).setText("麦田黄叶");
        ((TextView) a.findViewById(R.id.et_describe)).setText("返青期叶尖发黄");
        a.findViewById(R.id.tv_category).performClick();
        AppDriver.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        android.net.ConnectivityManager cm = (android.net.ConnectivityManager) a.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        // The current network is kept so it can be restored later, once the draft has been saved.
        android.net.NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        a.findViewById(R.id.btn_submit_info).performClick();
        AppDriver.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");

        Activity again = AppDriver.open(CollectInfoActivity.class);
        // the photo and the cell that adds one
        assertEquals(2, ((GridView) again.findViewById(R.id.gv_taking)).getAdapter().getCount());
        // back online, the draft is sent with its photo
        shadowOf(cm).setActiveNetworkInfo(online);
        int uploads = AppDriver.calls("NJ_Upload/upload/uploadIMG");
        again.findViewById(R.id.btn_submit_info).performClick();
        AppDriver.waitFor(() -> AppDriver.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("信息已提交！"), 10000);
        // Exactly one image upload happens, so the draft's photo is sent once.
        assertEquals(uploads + 1, AppDriver.calls("NJ_Upload/upload/uploadIMG"));
    }

    @Test
    public void collectInfoPhotoIsShownUploadedAndTheFormSent() throws Exception {
        AppDriver.login();
        Activity a = AppDriver.open(CollectInfoActivity.class);
        GridView photos = a.findViewById(R.id.gv_taking);
        takePhoto(a);
        // Two cells, the photo and the cell that adds one.
        assertEquals(2, photos.getAdapter().getCount());

        // Cell 0 is now the photo, and tapping it opens the picture viewer.
        photos.performItemClick(null, 0, 0);
        Activity watching = AppDriver.next(a);
        assertTrue(AppDriver.texts(watching.getWindow().getDecorView()).contains("查看图片"));

        ((TextView) a.findViewById(R.id.et_question_tittle)).setText("玉米锈病");
        ((TextView) a.findViewById(R.id.et_describe)).setText("叶片有橙色孢子堆");
        a.findViewById(R.id.tv_category).performClick();
        AppDriver.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        int uploads = AppDriver.calls("NJ_Upload/upload/uploadIMG");
        a.findViewById(R.id.btn_submit_info).performClick();
        AppDriver.waitFor(() -> AppDriver.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("信息已提交！"), 10000);
        assertEquals(uploads + 1, AppDriver.calls("NJ_Upload/upload/uploadIMG"));
        JsonObject problem = server.data().getAsJsonArray("problems").get(0).getAsJsonObject();
        assertEquals("玉米锈病", problem.get("TITLE").getAsString());
        // The category picked by confirming the dialog's default is stored as this code.
        assertEquals("47", problem.get("INDUSTRY").getAsString());
        String photo = problem.getAsJsonArray("files").get(0).getAsJsonObject().get("FilePath").getAsString();
        // The uploaded file's path must lead to non-empty content on the backend.
        assertTrue(server.file(photo).length > 0);
        // A local LitePal record for the title must now be marked as submitted.
        assertEquals(1, org.litepal.crud.DataSupport.where("tittle = ? and issubmit = ?", "玉米锈病", "1").find(com.galvetro.litepal.CollectionInfo.class).size());
    }

    @Test
    public void normetixShareGoesToThePlatformItNames() {
        launchMain();
        com.normetix.common.utils.share.ShareModel model = new com.normetix.common.utils.share.ShareModel();
        model.shareTitle = "冬小麦田间管理";
        model.shareUrl = "http://sns.community.example/thread/t1";
        // Platform 3 must go to QZone with the title and link but an empty text.
        model.sharePlatform = 3;
        com.normetix.common.utils.share.ShareUtil.share(model);
        AppDriver.waitFor(() -> true, 100);
        cn.sharesdk.framework.ShareSDK.Share share = last(cn.sharesdk.framework.ShareSDK.getLastShares());
        assertEquals("QZone", share.platform);
        assertEquals("冬小麦田间管理", share.params.getTitle());
        assertEquals("", share.params.getText());
        assertEquals("http://sns.community.example/thread/t1", share.params.getTitleUrl());

        // a platform the receiver doesn't know shares nothing
        int shares = cn.sharesdk.framework.ShareSDK.getLastShares().size();
        // Any platform the share helper does not map must add nothing to ShareSDK's list of
        // shares.
        model.sharePlatform = 4;
        com.normetix.common.utils.share.ShareUtil.share(model);
        AppDriver.waitFor(() -> true, 100);
        assertEquals(shares, cn.sharesdk.framework.ShareSDK.getLastShares().size());
    }

    @Test
    public void infoReportFormLoadsWithTheUserForItsScript() {
        AppDriver.login();
        Activity a = AppDriver.open(InfoSubWebViewActivity.class);
        assertTrue(AppDriver.texts(a.getWindow().getDecorView()).contains("信息上报"));
        WebView web = a.findViewById(R.id.m_webview);
        assertEquals("http://portal.example/stcloud/tablelistH", shadowOf(web).getLastLoadedUrl());
        // The page's script reads the logged-in user's id through the interface registered under
        // this name.
        assertEquals("u1001", ((MyJavaScriptInterface) shadowOf(web).getJavascriptInterface("UserID")).getUserId());
        // the title row above the form: its back button closes the form
        tap(a.findViewById(R.id.img_title_back));
        assertTrue(a.isFinishing());
    }

    @Test
    public void theCityRankingListsTheUsersCityOnly() {
        AppDriver.login();
        Activity a = AppDriver.open(IntegralActivity.class);
        View list = a.findViewById(R.id.recycler_view);
        AppDriver.waitShown(list, "王专家");
        AppDriver.click(a.getWindow().getDecorView(), "市");
        // Switching to the city tab must drop users outside the logged-in user's city while
        // keeping the user.
        AppDriver.waitFor(() -> !AppDriver.texts(list).contains("王专家"));
        assertTrue(AppDriver.texts(list).contains("张农"));
    }

    /** The media store of a device of the app's time, which takes the file path a picture is to be saved under. */
    public static class LegacyMediaStore extends android.content.ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public android.net.Uri insert(android.net.Uri uri, android.content.ContentValues values) {
            // Returns the given URI with "1" appended, so callers get a non-null row URI.
            return android.net.Uri.withAppendedPath(uri, "1");
        }

        @Override
        public android.database.Cursor query(android.net.Uri u, String[] p, String s, String[] a, String o) {
            // No query is answered; returning null means no cursor.
            return null;
        }

        @Override
        public String getType(android.net.Uri uri) {
            return null;
        }

        @Override
        public int delete(android.net.Uri uri, String s, String[] a) {
            return 0;
        }

        @Override
        public int update(android.net.Uri uri, android.content.ContentValues v, String s, String[] a) {
            return 0;
        }
    }

    /**
     * Replaces the user's sign-ins with the given days, stored as ISO strings in the order passed.
     */
    private void signIns(String userId, LocalDate... days) {
        JsonArray list = new JsonArray();
        for (LocalDate d : days) {
            list.add(d.toString());
        }
        server.data().getAsJsonObject("signIns").add(userId, list);
    }

    /**
     * Counts the user's stored sign-ins that fall in the current month.
     */
    private int signedThisMonth(String userId) {
        int n = 0;
        for (com.google.gson.JsonElement e : server.data().getAsJsonObject("signIns").getAsJsonArray(userId)) {
            // An ISO date begins with its year and month in seven characters, so a stored day
            // counts only when its first seven characters match today's.
            n += e.getAsString().startsWith(LocalDate.now().toString().substring(0, 7)) ? 1 : 0;
        }
        return n;
    }


    /** The screens started since last asked. */
    private static List<String> started(Activity a) {
        List<String> names = new java.util.ArrayList<>();
        // The shadow returns started intents one by one until none is left, so this also clears
        // the queue and the next call reports only newer starts.
        for (Intent i = shadowOf(a).getNextStartedActivity(); i != null; i = shadowOf(a).getNextStartedActivity()) {
            // Intents without a component are listed by their action instead.
            names.add(i.getComponent() == null ? i.getAction() : i.getComponent().getClassName());
        }
        return names;
    }

    /**
     * Throws IndexOutOfBoundsException on an empty list.
     */
    private static <T> T last(List<T> list) {
        return list.get(list.size() - 1);
    }

    /** Starts the app to its main screen, once what earlier screens started is out of the way. */
    private static Activity launchMain() {
        // Empties the application-wide queue of started activities, so starts made by earlier
        // screens are not confused with those the new main screen makes.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // started before
        }
        return AppDriver.launch();
    }

    /** Opens the personal tab of the main screen and returns its view. */
    private static View personalTab(Activity main) {
        main.findViewById(R.id.rb_personal).performClick();
        AppDriver.waitFor(() -> true, 200);
        // The personal tab's view is found through its fragment, and the test fails when no such
        // fragment is attached.
        for (android.support.v4.app.Fragment f : ((android.support.v4.app.FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (f instanceof PersonalFragment) {
                return f.getView();
            }
        }
        throw new AssertionError("no personal tab");
    }

    private static void gridItem(View personal, String name) {
        GridView grid = personal.findViewById(R.id.gv_module);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            // Items are matched by the name of their module entity, and the first match wins.
            if (name.equals(((com.galvetro.bean.ModuleEntity) grid.getAdapter().getItem(i)).getName())) {
                // A real cell view is built through the adapter so the click listener gets a view
                // and not null.
                grid.performItemClick(grid.getAdapter().getView(i, null, grid), i, i);
                return;
            }
        }
        throw new AssertionError("no grid item " + name);
    }

    /** Picks an entry of the list dialog that shows last. */
    private static void choose(String entry) {
        // Assumes the latest dialog is a support AlertDialog with a list; entries are compared by
        // their string form.
        android.widget.ListView list = ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (entry.equals(String.valueOf(list.getAdapter().getItem(i)))) {
                list.performItemClick(null, i, i);
                AppDriver.waitFor(() -> true, 100);
                return;
            }
        }
        throw new AssertionError("no entry " + entry);
    }

    /** A finger's tap at the middle of the view as the screen lays it out: nothing happens where it has no size. */
    private static void tap(View v) {
        AppDriver.waitFor(() -> true, 0);
        int[] at = new int[2];
        v.getLocationInWindow(at);
        // The centre is the window location plus half the width and height; a view with zero size
        // puts the point at its corner, where it takes no tap.
        float x = at[0] + v.getWidth() / 2f;
        float y = at[1] + v.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // Both events are sent to the root view, so the normal touch dispatch has to find the view
        // at that point.
        v.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        v.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0));
        AppDriver.waitFor(() -> true, 0);
    }

    /** Taps a day of the calendar's month as a finger would. */
    private static void tapDay(DatePicker picker, int day) {
        LocalDate d = LocalDate.now().withDayOfMonth(day);
        // Turns Monday to Sunday (1 to 7) into 1 to 6 and 0, so a Sunday-first grid puts the first
        // day of the month in that column.
        int first = LocalDate.now().withDayOfMonth(1).getDayOfWeek().getValue() % 7;
        float density = picker.getResources().getDisplayMetrics().density;
        float col = picker.getWidth() / 7f;
        // Rows are 0.85 of a column width, cut down to whole pixels.
        float cell = (int) (picker.getWidth() / 7f * 0.85f);
        // For example, when the month starts on a Wednesday (first = 3), day 10 gets index 12,
        // which is column 5 of row 1.
        int index = first + d.getDayOfMonth() - 1;
        float x = col * (index % 7) + col / 2;
        // The row's centre sits below two fixed offsets in dp, each cut down to whole pixels, plus
        // whole rows and half a row.
        float y = (int) (44 * density) + (int) (32 * density) + cell * (index / 7) + cell / 2;
        long t = SystemClock.uptimeMillis();
        picker.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // The up event comes 50 ms after the down event, at the same point.
        picker.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        AppDriver.waitFor(() -> true, 100);
    }
}
