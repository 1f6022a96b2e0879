/*
 * Drives the main screen and the home page under Robolectric against the backend from
 * AppDriver.server(). It covers tabs, the back-to-exit rule, sharing, the agreement, updates, the
 * city picker, the module grid, the banner and news, pull-to-refresh, search and the web portals.
 * The logged-in part covers daily sign-in, the questionnaire, position reports, notices and the
 * live strip. Screens start through AppDriver.start or launch, idle() lays the window out and runs
 * the main looper so lists fill, and outcomes come from shown dialogs, toasts, started intents and
 * the backend's data. Network requests are counted by route with count(), so a test can wait for a
 * screen to ask again.
 */
package com.galvetro.activity.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.galvetro.AppDriver;
import com.galvetro.R;
import com.galvetro.activity.business.BusinessWebView;
import com.galvetro.activity.expert.ExpertDetailActivity;
import com.galvetro.activity.information.NewsWebView;
import com.galvetro.activity.information.TechInforActivity;
import com.galvetro.activity.other.MyWebViewActivity;
import com.galvetro.constants.CommonMethod;
import com.galvetro.litepal.MainModule;
import com.galvetro.view.MySignInView;
import com.galvetro.view.dialog.AgreementDialog;
import com.galvetro.view.mzbanner.MZBannerView;
import com.galvetro.view.pickerview.view.MyWheelView;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

/** The main screen and home page as a visitor uses them (no login needed). */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {
    @BeforeClass
    public static void startBackend() {
        // Reaches the backend once before any test of the class.
        AppDriver.server();
    }

    @Before
    public void backend() {
        // Called again before each test, so each test uses the same server.
        AppDriver.server();
        // a fresh install: the local tables outlive a test in this JVM
        org.litepal.crud.DataSupport.deleteAll(MainModule.class);
        // Survey rows are cleared along with modules, so each test starts with no local survey
        // records.
        org.litepal.crud.DataSupport.deleteAll(com.galvetro.litepal.Survey.class);
        // A static field, so a value set by an earlier test would survive into this one; zero
        // gives each test the same start.
        MainActivity.mLastClickTime = 0;
    }

    @Test
    public void shellHasFourTabsOverThreePagesAndExitsOnTheSecondBack() {
        MainActivity main = (MainActivity) AppDriver.launch();
        // Four tab labels are checked, while only three pages sit in the pager below.
        assertTrue(AppDriver.texts(main.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("首页", "农场", "文库", "我的")));
        ViewPager pager = main.findViewById(R.id.vp_main);
        assertEquals(3, pager.getAdapter().getCount());
        // The main screen asks for a permission as it starts.
        assertNotNull(shadowOf(main).getLastRequestedPermission());

        main.findViewById(R.id.rb_communication).performClick();
        assertEquals(1, pager.getCurrentItem());
        main.findViewById(R.id.rb_personal).performClick();
        assertEquals(2, pager.getCurrentItem());
        // the library tab wants a login: the user is sent to log in and the tab before stays
        main.findViewById(R.id.rb_library).performClick();
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertEquals("com.galvetro.activity.login.LoginActivity", shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // the shell shares what a normetix page hands it
        com.normetix.common.utils.share.ShareModel share = new com.normetix.common.utils.share.ShareModel();
        // The share arrives as a local broadcast with action "normetix_action_share" and the
        // ShareModel in the "data" extra.
        share.shareTitle = "冬小麦管理课程";
        share.sharePlatform = 2;
        android.support.v4.content.LocalBroadcastManager.getInstance(main)
                .sendBroadcast(new Intent("normetix_action_share").putExtra("data", share));
        // Lets the broadcast receiver run and the share reach ShareSDK.
        idle(main);
        List<cn.sharesdk.framework.ShareSDK.Share> shares = cn.sharesdk.framework.ShareSDK.getLastShares();
        // Only the newest recorded share is checked.
        assertEquals("冬小麦管理课程", shares.get(shares.size() - 1).params.getTitle());

        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first back press only warns; the second, made right after it, finishes the screen.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(main.isFinishing());
    }

    @Test
    public void agreementIsAskedUntilAcceptedAndThenKept() {
        // AppDriver.splashNext() gives the intent the splash screen would start; each start builds
        // a new main screen from it.
        Intent next = AppDriver.splashNext();
        AppDriver.start(next);
        // Refusing leaves the flag unset, so the next start asks again.
        AppDriver.click(shown(AgreementDialog.class).findViewById(android.R.id.content), "不同意");
        assertFalse(CommonMethod.getHasReadAgreement());

        // Clears the recorded dialogs so shown() sees only the next start's dialogs.
        ShadowDialog.reset();
        AppDriver.start(next);
        AgreementDialog first = shown(AgreementDialog.class);
        assertNotNull(first);
        AppDriver.click(first.findViewById(android.R.id.content), "同意");
        assertFalse(first.isShowing());
        assertTrue(CommonMethod.getHasReadAgreement());

        ShadowDialog.reset();
        AppDriver.start(next);
        // After acceptance a new start shows no agreement dialog.
        assertNull(shown(AgreementDialog.class));
    }

    @Test
    public void aNewerVersionIsOfferedAndItsFileDownloaded() throws Exception {
        // Writing the downloaded file needs storage permission.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE);
        // The backend now reports a version above the "1.0" that, as theSameVersionOffersNothing
        // shows, counts as current.
        AppDriver.server().data().getAsJsonObject("apk").addProperty("version", "1.1");
        try {
            Activity main = AppDriver.launch();
            AppDriver.waitFor(() -> dialogWith("新增冬季农事提醒") != null, 10000);
            // The update dialog is found by the release note it shows, and its confirm button
            // starts the download.
            dialogWith("新增冬季农事提醒").findViewById(R.id.dialog_sure).performClick();

            // One-element array so the lambda below can hand out the intent it saw.
            Intent[] install = new Intent[1];
            // The download ends in either an install intent or a toast naming the saved path;
            // either is accepted.
            AppDriver.waitFor(() -> (install[0] = shadowOf(main).getNextStartedActivity()) != null
                    || String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("安装包已下载到"), 10000);
            java.io.File apk = install[0] != null ? new java.io.File(install[0].getData().getPath())
                    : new java.io.File(ShadowToast.getTextOfLatestToast().substring("安装包已下载到：".length()));
            // The file holds exactly the bytes the backend served for version 1.1.
            assertEquals("APK 1.1", new String(java.nio.file.Files.readAllBytes(apk.toPath()), "UTF-8"));
        } finally {
            // Restored so later tests see no newer version.
            AppDriver.server().data().getAsJsonObject("apk").addProperty("version", "1.0");
        }
    }

    @Test
    public void theSameVersionOffersNothing() {
        Activity main = AppDriver.launch();
        // The second argument makes the check report its result even when nothing is newer.
        com.galvetro.util.AppUtil.checkVersion(main, true);
        AppDriver.waitFor(() -> "已是最新版本".equals(ShadowToast.getTextOfLatestToast()), 10000);
        assertNull(dialogWith("新增冬季农事提醒"));
    }

    @Test
    public void thePickedCityShowsOnTheHeaderAfterARestart() {
        Intent next = AppDriver.splashNext();
        Activity main = AppDriver.start(next);
        TextView location = main.findViewById(R.id.tv_location);
        location.performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        // The city picker's first wheel; index 1 is the city checked below.
        MyWheelView wheel = first(picker.findViewById(android.R.id.content), MyWheelView.class);
        wheel.setCurrentItem(1);
        AppDriver.click(picker.findViewById(android.R.id.content), "确定");
        assertEquals("青岛市", location.getText().toString());

        // A second main screen built from the same intent reads the saved city back.
        Activity again = AppDriver.start(next);
        assertEquals("青岛市", ((TextView) again.findViewById(R.id.tv_location)).getText().toString());
    }

    @Test
    public void aModuleMovedOffOrOntoTheHomeGridStaysSo() {
        Intent next = AppDriver.splashNext();
        Activity main = AppDriver.start(next);
        View home = home(main);
        // Lays out and runs the looper so the grid has child views whose texts can be read.
        idle(main);
        assertTrue(AppDriver.texts(home).containsAll(java.util.Arrays.asList("农业政策", "科技宝典", "供需发布", "更多")));

        AppDriver.click(home, "更多");
        Activity more = AppDriver.start(shadowOf(main).getNextStartedActivity());
        assertEquals(MoreSettingActivity.class, more.getClass());
        idle(more);
        assertTrue(AppDriver.texts(more.getWindow().getDecorView()).contains("天气预报"));
        AppDriver.click(more.getWindow().getDecorView(), "首页板块自定义");
        Intent setting = shadowOf(more).getNextStartedActivity();
        // Built with a controller so the test can later pause, stop and destroy it, as leaving the
        // screen would.
        ActivityController<ModuleSettingActivity> c = Robolectric.buildActivity(ModuleSettingActivity.class, setting).setup();
        // eight modules at most on the home grid
        itemClick(c.get().findViewById(R.id.gv_class_other), "天气预报");
        assertEquals("已显示的板块已达到最大值，请先移除再添加！", ShadowToast.getTextOfLatestToast());
        itemClick(c.get().findViewById(R.id.gv_class), "科技宝典");
        itemClick(c.get().findViewById(R.id.gv_class_other), "天气预报");
        // The main screen's grid is checked only after the settings screen is torn down.
        c.pause().stop().destroy();
        idle(main);
        assertTrue(AppDriver.texts(home).contains("天气预报"));
        assertFalse(AppDriver.texts(home).contains("科技宝典"));

        // A new main screen must rebuild the same grid from the stored rows.
        Activity again = AppDriver.start(next);
        View grid = home(again);
        idle(again);
        assertTrue(AppDriver.texts(grid).contains("天气预报"));
        assertFalse(AppDriver.texts(grid).contains("科技宝典"));
        // The removal is stored as one LitePal row whose isShow is the string "false".
        assertEquals(1, org.litepal.crud.DataSupport.where("name = ? and isShow = ?", "科技宝典", "false").count(MainModule.class));

        AppDriver.click(grid, "天气预报");
        Intent web = shadowOf(again).getNextStartedActivity();
        assertEquals(MyWebViewActivity.class.getName(), web.getComponent().getClassName());
        // The weather module opens the web screen with the weather page's URL as its extra.
        assertEquals("https://apip.weatherdt.com/h5.html?id=YOUR_WEATHER_ID", web.getStringExtra("url"));
    }

    @Test
    public void retiredModulesLeaveTheGridWhichHiddenOnesFillUpToEight() {
        String[] names = {"病虫害库", "农业政策", "掌上农资", "科技资讯", "科技宝典", "供需发布", "天气预报", "农情上报", "市场行情", "农业专家"};
        // Ten module rows as a fresh home page would find them, the first six shown and the last
        // four hidden.
        for (int i = 0; i < names.length; i++) {
            MainModule m = new MainModule();
            m.setName(names[i]);
            m.setIsShow(String.valueOf(i < 6));
            m.setUser_id("");
            // The last digit of create_time is the row index, so each of the ten rows gets a
            // distinct time.
            m.setCreate_time("2020-01-01 00:00:0" + i);
            m.setOther("");
            m.save();
        }
        Activity main = AppDriver.launch();
        idle(main);
        List<String> grid = AppDriver.texts(home(main));
        // The grid must hold four of the shown rows plus all four hidden ones, and "更多"; the
        // message of a failed assertion is the grid's own text list.
        assertTrue(grid.toString(), grid.containsAll(java.util.Arrays.asList("农业政策", "科技资讯", "科技宝典", "供需发布",
                "天气预报", "农情上报", "市场行情", "农业专家", "更多")));
        assertFalse(grid.contains("掌上农资"));
    }

    @Test
    public void withoutLiveLecturesTheStripIsHiddenAndTheGridOffersAnotherModule() {
        // With live lectures off in the backend data, the live strip must hide and its grid module
        // be replaced.
        AppDriver.server().data().addProperty("liveOpen", false);
        try {
            Activity main = AppDriver.launch();
            idle(main);
            assertEquals(View.GONE, main.findViewById(R.id.group_alive).getVisibility());
            assertFalse(AppDriver.texts(home(main)).contains("专家讲堂"));
            assertTrue(AppDriver.texts(home(main)).contains("我的关注"));
        } finally {
            // Restored so later tests see the live strip again.
            AppDriver.server().data().addProperty("liveOpen", true);
        }
    }

    @Test
    public void aComingSoonModuleShowsItsDialog() {
        Activity main = AppDriver.launch();
        AppDriver.click(home(main), "更多");
        Activity more = AppDriver.start(shadowOf(main).getNextStartedActivity());
        idle(more);
        // This module has no screen yet and answers with a dialog.
        AppDriver.click(more.getWindow().getDecorView(), "金融服务");
        Dialog soon = dialogWith("敬请期待");
        assertNotNull(soon);
        AppDriver.click(soon.getWindow().getDecorView(), "确定");
        assertFalse(soon.isShowing());
    }

    @Test
    public void bannerNewsRowsAndMoreOpenWhatTheyName() {
        Activity main = AppDriver.launch();
        idle(main);
        MZBannerView banner = main.findViewById(R.id.banner);
        // Banner pages are tapped through the pager's children: the first opens a news item, the
        // second an expert.
        banner.getViewPager().getChildAt(0).performClick();
        Intent news = shadowOf(main).getNextStartedActivity();
        assertEquals(NewsWebView.class.getName(), news.getComponent().getClassName());
        assertEquals("n1001", news.getStringExtra("CONTENT_ID"));
        banner.getViewPager().getChildAt(1).performClick();
        Intent expert = shadowOf(main).getNextStartedActivity();
        assertEquals(ExpertDetailActivity.class.getName(), expert.getComponent().getClassName());
        assertEquals("e1", expert.getStringExtra("id"));

        // The news list is reached from the home page's root view and a row is tapped by its
        // title.
        AppDriver.click(home(main).getRootView().findViewById(R.id.recycler_view_news), "玉米病虫害绿色防控措施");
        assertEquals("n1002", shadowOf(main).getNextStartedActivity().getStringExtra("CONTENT_ID"));
        main.findViewById(R.id.tv_more_news).performClick();
        assertEquals(TechInforActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void homeShowsAgainAfterMyTabAndAfterAPull() {
        MainActivity main = (MainActivity) AppDriver.launch();
        idle(main);
        ViewPager pages = ((MZBannerView) main.findViewById(R.id.banner)).getViewPager();
        // Counts banner requests so far; returning to the home tab must send one more.
        int asked = count("mobile/RotationChartList");
        main.findViewById(R.id.rb_personal).performClick();
        idle(main);
        main.findViewById(R.id.rb_info).performClick();
        idle(main);
        // The home data is reloaded when its tab is chosen again, so the test waits for a new
        // banner request.
        AppDriver.waitFor(() -> count("mobile/RotationChartList") > asked, 10000);
        idle(main);
        assertEquals(0, ((ViewPager) main.findViewById(R.id.vp_main)).getCurrentItem());
        // The banner must have both data in its adapter and page views, not just one of them.
        assertTrue(pages.getAdapter().getCount() > 0 && pages.getChildCount() > 0);

        // a finger pulls the page down from its top
        android.support.v4.widget.SwipeRefreshLayout srl = main.findViewById(R.id.swipe_refresh_layout);
        // Counted again so the pull below must add its own request.
        int pulled = count("mobile/RotationChartList");
        long t = android.os.SystemClock.uptimeMillis();
        // A downward drag from near the top, 20 pixels at a time, to 360 pixels, which leaves the
        // layout refreshing.
        srl.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 160, 20, 0));
        for (int y = 40; y <= 360; y += 20) {
            srl.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_MOVE, 160, y, 0));
        }
        srl.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_UP, 160, 360, 0));
        assertTrue(srl.isRefreshing());
        // the spinner calls the page's refresh at the end of its drawn animation, which Robolectric does not draw
        refreshListener(srl).onRefresh();
        // The listener fetched by reflection was called directly, and the looper is run so its
        // requests go out.
        idle(main);
        AppDriver.waitFor(() -> count("mobile/RotationChartList") > pulled, 10000);
        idle(main);
        assertTrue(pages.getAdapter().getCount() > 0 && pages.getChildCount() > 0);
        // After the refresh the module grid still shows its modules.
        assertTrue(AppDriver.texts(home(main)).contains("农业政策"));
    }

    @Test
    public void searchFindsNewsAndVideosByTheWordsSentAndOpensThem() {
        Activity main = AppDriver.launch();
        main.findViewById(R.id.rl_search).performClick();
        Activity search = AppDriver.start(shadowOf(main).getNextStartedActivity());
        assertEquals(SearchActivity.class, search.getClass());
        EditText input = search.findViewById(R.id.et_search_input);
        // Two words separated by a space; the results must hold both wheat items and leave out the
        // corn item.
        input.setText("小麦 技术");
        input.onEditorAction(EditorInfo.IME_ACTION_DONE);
        View list = search.findViewById(R.id.recycler_view);
        // The result list turns visible only once results arrive.
        AppDriver.waitFor(() -> list.getVisibility() == View.VISIBLE, 10000);
        idle(search);
        List<String> found = AppDriver.texts(list);
        assertTrue(found.toString(), found.containsAll(java.util.Arrays.asList("小麦春季田间管理技术要点", "小麦宽幅精播技术")));
        assertFalse(found.contains("玉米籽粒机收技术"));
        // Showing results hides the hot keywords.
        assertEquals(View.GONE, search.findViewById(R.id.group_hot_key).getVisibility());

        AppDriver.click(list, "小麦春季田间管理技术要点");
        Intent open = shadowOf(search).getNextStartedActivity();
        assertEquals(NewsWebView.class.getName(), open.getComponent().getClassName());
        assertEquals("n1001", open.getStringExtra("CONTENT_ID"));
        AppDriver.click(list, "小麦宽幅精播技术");
        Intent video = shadowOf(search).getNextStartedActivity();
        assertEquals(com.galvetro.activity.video.VideoActivity.class.getName(), video.getComponent().getClassName());
        // A video result opens the video screen with the file path from the backend as its
        // videoUrl extra.
        assertEquals("uploadFiles/video/v1.mp4", video.getStringExtra("videoUrl"));
    }

    @Test
    public void searchRulesEmptyWordsAndAHotWordWithoutResults() {
        Activity search = AppDriver.start(new Intent(org.robolectric.RuntimeEnvironment.getApplication(), SearchActivity.class));
        EditText input = search.findViewById(R.id.et_search_input);
        // Spaces only count as empty input.
        input.setText("   ");
        input.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());

        // Tapping a hot keyword fills the input and searches with it.
        AppDriver.click(search.findViewById(R.id.flow_hot_keyword), "龙虾");
        assertEquals("龙虾", input.getText().toString());
        AppDriver.waitFor(() -> search.findViewById(R.id.group_empty).getVisibility() == View.VISIBLE, 10000);
        // A search with no results shows the empty group and hides the list.
        assertEquals(View.GONE, search.findViewById(R.id.recycler_view).getVisibility());
    }

    @Test
    public void webPortalsGetTheUrlTheCodeNames() {
        Activity main = AppDriver.launch();
        main.findViewById(R.id.img_weather).performClick();
        Activity weather = AppDriver.start(shadowOf(main).getNextStartedActivity());
        ShadowWebView w = shadowOf((WebView) weather.findViewById(R.id.m_webview));
        // The weather URL checked here is the same one the grid's weather module passes.
        assertEquals("https://apip.weatherdt.com/h5.html?id=YOUR_WEATHER_ID", w.getLastLoadedUrl());
        assertTrue(AppDriver.texts(weather.getWindow().getDecorView()).contains("天气预报"));

        Activity shop = AppDriver.start(new Intent(main, BusinessWebView.class));
        ShadowWebView s = shadowOf((WebView) shop.findViewById(R.id.m_webview));
        assertEquals("http://farm-supply.example:8083/dist/index.html", s.getLastLoadedUrl());
        // the page's script closes the shop through the injected interface
        ((com.galvetro.javascriptInterface.MyJavaScriptInterface) s.getJavascriptInterface("webview")).closePage();
        // Runs the looper so the finish requested by the interface call takes effect.
        idle(shop);
        assertTrue(shop.isFinishing());
    }

    @Test
    public void webPortalsOpenAnotherSitesLinkOutsideThePageWithTheInterface() {
        Activity main = AppDriver.launch();
        Activity[] portals = {
                AppDriver.start(new Intent(main, MyWebViewActivity.class).putExtra("url", "http://portal.example/notice.html")),
                AppDriver.start(new Intent(main, BusinessWebView.class)),
                AppDriver.start(new Intent(main, NewsWebView.class).putExtra("CONTENT_ID", "n1001")),
                AppDriver.start(new Intent(main, com.galvetro.activity.personal.InfoSubWebViewActivity.class))};
        // Each of the four web screens must keep file access off, load links to its own host in
        // the page and hand other hosts to the system.
        for (Activity portal : portals) {
            WebView web = portal.findViewById(R.id.m_webview);
            String own = shadowOf(web).getLastLoadedUrl();
            assertFalse(own, web.getSettings().getAllowFileAccess());
            android.webkit.WebViewClient client = shadowOf(web).getWebViewClient();
            assertFalse(own, client.shouldOverrideUrlLoading(web, android.net.Uri.parse(own).buildUpon().path("next.html").toString()));
            // Returning true means the page did not load the link itself; the next lines check
            // that it started a view intent for it.
            assertTrue(own, client.shouldOverrideUrlLoading(web, "http://elsewhere.example/page.html"));
            Intent out = shadowOf(portal).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, out.getAction());
            assertEquals("http://elsewhere.example/page.html", out.getDataString());
        }
    }

    // ---- a logged-in user ----

    @Test
    public void theDailySignInIsCountedOnceAndItsPromptDoesNotComeBackThatDay() {
        // Starts with no sign-ins for u1001 so the prompt shows a zero count.
        signIns().remove("u1001");
        try {
            AppDriver.login();
            Intent next = AppDriver.splashNext();
            AppDriver.start(next);
            AppDriver.waitFor(() -> shown(MySignInView.class) != null, 10000);
            MySignInView prompt = shown(MySignInView.class);
            assertEquals("00", ((TextView) prompt.findViewById(R.id.tv_total_days)).getText().toString());
            prompt.findViewById(R.id.btn_sign_in).performClick();
            AppDriver.waitFor(() -> "签到成功".equals(ShadowToast.getTextOfLatestToast()), 10000);
            assertFalse(prompt.isShowing());
            // The backend stores today's date as the only sign-in for the user.
            assertEquals("[\"" + LocalDate.now() + "\"]", signIns().get("u1001").toString());

            ShadowDialog.reset();
            // Waits for the start's own sign-in check, so the missing prompt is not just a reply
            // that has not come yet.
            int asked = count("mobile/IsTodaySignIn");
            Activity again = AppDriver.start(next);
            AppDriver.waitFor(() -> count("mobile/IsTodaySignIn") > asked, 10000);
            idle(again);
            assertNull(shown(MySignInView.class));
        } finally {
            signIns().remove("u1001");
        }
    }

    @Test
    public void aRunOfDaysGoesOnInThePromptAndEarnsItsPoints() {
        // Sign-ins for the two days before today form a run the prompt continues.
        com.google.gson.JsonArray days = new com.google.gson.JsonArray();
        days.add(LocalDate.now().minusDays(2).toString());
        days.add(LocalDate.now().minusDays(1).toString());
        signIns().add("u1001", days);
        try {
            AppDriver.login();
            Activity main = AppDriver.start(AppDriver.splashNext());
            AppDriver.waitFor(() -> shown(MySignInView.class) != null, 10000);
            MySignInView prompt = shown(MySignInView.class);
            // The prompt shows the run of two prior days as a two-digit count.
            assertEquals("02", ((TextView) prompt.findViewById(R.id.tv_total_days)).getText().toString());
            // 1 + 2 points for the two days before
            assertEquals("3", com.galvetro.util.sharepreference.UserSharedUtil.getString(main, "integral", ""));
            // today's cell is the third one, and it signs in as the button does
            prompt.findViewById(R.id.rl_sign_3).performClick();
            // Tapping today's cell adds a third sign-in to the backend's list.
            AppDriver.waitFor(() -> "签到成功".equals(ShadowToast.getTextOfLatestToast()), 10000);
            assertEquals(3, signIns().getAsJsonArray("u1001").size());
        } finally {
            signIns().remove("u1001");
        }
    }

    @Test
    public void aRunningQuestionnaireIsOfferedOnceAndOpensWithTheUsersId() {
        // The backend flag "Y" makes a logged-in start offer the questionnaire.
        AppDriver.server().data().getAsJsonObject("questionnaire").addProperty("showQuestionnaire", "Y");
        try {
            offeredOnce();
        } finally {
            // Set back to "N" so other tests see no questionnaire dialog.
            AppDriver.server().data().getAsJsonObject("questionnaire").addProperty("showQuestionnaire", "N");
        }
    }

    private static void offeredOnce() {
        AppDriver.login();
        Intent next = AppDriver.splashNext();
        Activity main = AppDriver.start(next);
        AppDriver.waitFor(() -> dialogWith("是否同意进行问卷调查？") != null, 10000);
        // Agreeing starts the survey web screen.
        dialogWith("是否同意进行问卷调查？").findViewById(R.id.confirm).performClick();
        Intent survey = shadowOf(main).getNextStartedActivity();
        assertEquals(com.galvetro.activity.other.SurveyWebViewActivity.class.getName(), survey.getComponent().getClassName());
        String url = "http://agri-service.example/NJ_Stnet/questionnaire/winter-wheat.html?userID=u1001";
        // The survey page's URL ends with the logged-in user's id, u1001.
        assertEquals(url, shadowOf((WebView) AppDriver.start(survey).findViewById(R.id.m_webview)).getLastLoadedUrl());

        ShadowDialog.reset();
        int asked = count("mobile/questionnaire");
        Activity again = AppDriver.start(next);
        // The second start still asks the backend; the test waits for that request before checking
        // that no dialog came back.
        AppDriver.waitFor(() -> count("mobile/questionnaire") > asked, 10000);
        idle(again);
        assertNull(dialogWith("是否同意进行问卷调查？"));
    }

    @Test
    public void thePositionIsReportedAtMostOnceInTenMinutesAndOnTheAlarm() {
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        // Location permissions and a GPS fix are ready before the main screen starts, so its first
        // report can carry the fix.
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager lm = (LocationManager) app.getSystemService(android.content.Context.LOCATION_SERVICE);
        shadowOf(lm).simulateLocation(fix(36.65, 117.12));
        int sent = count("mobile/updateProXY");
        AppDriver.login();
        MainActivity main = (MainActivity) AppDriver.start(AppDriver.splashNext());
        // position() renders the backend's stored value as text, which holds the longitude once
        // the report has arrived.
        AppDriver.waitFor(() -> position().contains("117.12"), 10000);
        main.findViewById(R.id.rb_communication).performClick();
        idle(main);
        // Switching tabs within ten minutes must not add a second report; exactly one was sent.
        assertEquals(sent + 1, count("mobile/updateProXY"));

        // the GPS service keeps the newest fix, and the alarm, every ten minutes, reports it
        shadowOf(lm).simulateLocation(fix(36.07, 120.38));
        // The second fix is only stored locally; it reaches the backend through the alarm.
        idle(main);
        org.robolectric.shadows.ShadowAlarmManager alarms = shadowOf((android.app.AlarmManager) app.getSystemService(android.content.Context.ALARM_SERVICE));
        org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        // The repeating alarm's interval is ten minutes: 10 × 60 × 1000 = 600000 ms.
        assertEquals(10 * 60 * 1000, alarm.getIntervalMs());
        alarms.fireAlarm(alarm);
        idle(main);
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(com.galvetro.service.UpdateXYService.class.getName(), service.getComponent().getClassName());
        // Firing the alarm only records the service start, so the service is built and started by
        // hand to send the newest fix.
        Robolectric.buildService(com.galvetro.service.UpdateXYService.class, service).create().startCommand(0, 1);
        AppDriver.waitFor(() -> position().contains("120.38"), 10000);
    }

    @Test
    public void noticesShowTheUnreadCountAndOpenOne() {
        AppDriver.login();
        Activity main = AppDriver.start(AppDriver.splashNext());
        TextView badge = main.findViewById(R.id.tv_no);
        AppDriver.waitFor(() -> badge.getVisibility() == View.VISIBLE, 10000);
        // The badge shows the unread count the backend holds for the user.
        assertEquals("1", badge.getText().toString());

        main.findViewById(R.id.title_msg).performClick();
        Activity list = AppDriver.start(shadowOf(main).getNextStartedActivity());
        View rows = list.findViewById(R.id.recycler_view);
        AppDriver.waitFor(() -> rows.getVisibility() == View.VISIBLE, 10000);
        idle(list);
        // The list shows the notice addressed to this user and not the other user's one.
        assertTrue(AppDriver.texts(rows).contains("王建农专家回答了您的问题"));
        assertFalse(AppDriver.texts(rows).contains("张农向您提出了一个问题"));
        AppDriver.click(rows, "王建农专家回答了您的问题");
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals("nt1", detail.getStringExtra("NoticeID"));
        // the question and the expert's answer
        Activity question = AppDriver.start(detail);
        // The notice opens the question, whose text and answers load from the backend.
        TextView content = question.findViewById(R.id.tv_content);
        AppDriver.waitFor(() -> "返青后小麦叶片大面积发黄，应该怎么处理？".equals(content.getText().toString()), 10000);
        idle(question);
        assertTrue(AppDriver.texts(question.findViewById(R.id.recycler_view)).contains("多为缺氮或冻害，先追施尿素，每亩5到8公斤。"));
        // opened, the notice is read
        assertEquals("Y", AppDriver.server().data().getAsJsonArray("notices").get(0).getAsJsonObject().get("STATE").getAsString());
    }

    @Test
    public void theLiveStripShowsTheRoomOnAirAndOpensIt() {
        AppDriver.login();
        Activity main = AppDriver.start(AppDriver.splashNext());
        TextView title = main.findViewById(R.id.tv_tittle_alive);
        AppDriver.waitFor(() -> "小麦越冬管理直播答疑".equals(title.getText().toString()), 10000);
        assertEquals("主讲：王建农", ((TextView) main.findViewById(R.id.tv_person_alive)).getText().toString());
        assertEquals("直播中", ((TextView) main.findViewById(R.id.tv_state_alive)).getText().toString());
        main.findViewById(R.id.group_lecture).performClick();
        Intent[] player = new Intent[1];
        AppDriver.waitFor(() -> (player[0] = shadowOf(main).getNextStartedActivity()) != null && player[0].getComponent() != null, 10000);
        assertEquals(com.galvetro.alive.activity.TCLivePlayerActivity.class.getName(), player[0].getComponent().getClassName());
        assertEquals("http://play.live.example/live/live_e1.flv", player[0].getStringExtra("play_url"));
    }

    private static android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener refreshListener(android.support.v4.widget.SwipeRefreshLayout srl) {
        try {
            // SwipeRefreshLayout keeps its listener in the private field mListener and has no
            // getter, so it is read by reflection.
            java.lang.reflect.Field f = android.support.v4.widget.SwipeRefreshLayout.class.getDeclaredField("mListener");
            f.setAccessible(true);
            return (android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener) f.get(srl);
        } catch (ReflectiveOperationException e) {
            // A missing or unreadable field fails the test with the cause attached.
            throw new IllegalStateException(e);
        }
    }

    private static com.google.gson.JsonObject signIns() {
        // A live reference into the backend data, so changes here are what the backend serves.
        return AppDriver.server().data().getAsJsonObject("signIns");
    }

    private static String position() {
        // String.valueOf turns a missing entry into the text "null", so contains() just stays
        // false until a report arrives.
        return String.valueOf(AppDriver.server().data().getAsJsonObject("positions").get("u1001"));
    }

    private static int count(String route) {
        // Counts while holding the server's monitor, so the read does not overlap other code that
        // locks the same server.
        synchronized (AppDriver.server()) {
            return java.util.Collections.frequency(AppDriver.server().requests, route);
        }
    }

    /**
     * A GPS-provider fix with a 20-metre accuracy and the current time, as the location shadow
     * delivers it.
     */
    private static Location fix(double lat, double lng) {
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(lat);
        l.setLongitude(lng);
        l.setAccuracy(20);
        l.setTime(System.currentTimeMillis());
        return l;
    }

    // ---- helpers of this class ----

    /** The home page's module grid. */
    static View home(Activity main) {
        // The home page is the MainFragment among the main screen's fragments; its recycler_view
        // is the grid.
        for (android.support.v4.app.Fragment f : ((android.support.v4.app.FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (f instanceof com.galvetro.fragment.main.MainFragment) {
                return f.getView().findViewById(R.id.recycler_view);
            }
        }
        // Fails the test instead of returning null when the screen holds no home fragment.
        throw new AssertionError("no home page");
    }

    static void idle(Activity a) {
        // Measures and lays out the window at 1080 by 4000 pixels so lists and grids create child
        // views for their items.
        View d = a.getWindow().getDecorView();
        d.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        d.layout(0, 0, 1080, 4000);
        // Runs the main looper for 100 ms of queued work, so posted updates and replies take
        // effect.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /**
     * Depth-first, pre-order search that returns the first view of the given type, or null.
     */
    static <T> T first(View v, Class<T> type) {
        if (type.isInstance(v)) {
            return type.cast(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T f = first(((ViewGroup) v).getChildAt(i), type);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    /** Taps the grid cell of this module. */
    static void itemClick(AdapterView<?> grid, String name) {
        // Rows are matched by the name of the MainModule behind each position, not by the cell's
        // text.
        for (int i = 0; i < grid.getCount(); i++) {
            if (name.equals(((MainModule) grid.getItemAtPosition(i)).getName())) {
                // Clicks by position with no view; the grid's item listener gets position and id
                // both equal to i.
                grid.performItemClick(null, i, i);
                return;
            }
        }
        // Fails the test when no cell holds that module.
        throw new AssertionError("no module " + name);
    }

    static <T extends Dialog> T shown(Class<T> type) {
        // Returns the first recorded dialog of the type that is still showing, so dismissed ones
        // are passed over.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (type.isInstance(d) && d.isShowing()) {
                return type.cast(d);
            }
        }
        return null;
    }

    static Dialog dialogWith(String text) {
        // Iterates over a copy of the recorded dialogs.
        for (Dialog d : new ArrayList<>(ShadowDialog.getShownDialogs())) {
            // Matches the text anywhere in the list of the dialog's texts rendered as one string.
            if (d.isShowing() && AppDriver.texts(d.getWindow().getDecorView()).toString().contains(text)) {
                return d;
            }
        }
        return null;
    }
}
