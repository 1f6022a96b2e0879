/*
 * Exercises the community tab of the main screen and the screens it opens, against the gateway
 * served by AppDriver.server(): search, topics, article and video detail, posting, commenting,
 * liking, following, sharing and logout. Views are found by the text they show and tapped through
 * an ancestor with click, clickIn or clickRow. Waits go through await and later, which advance the
 * paused main looper so delayed work and late layout run. The backend's normetix JSON is shared,
 * mutable state: tests seed threads, posts, subjects and favorites, read back what a screen
 * stored, and list services in down, undoing some edits in finally blocks.
 */
package com.normetix.business.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.galvetro.AppDriver;
import com.galvetro.R;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.normetix.api.ServerUrlUtil;
import com.normetix.base.application.NormetixApp;
import com.normetix.business.community.view.CommunitySearchActivity;
import com.normetix.business.community.view.NgArticleDetailActivity;
import com.normetix.business.community.view.farmexample.FarmExampleAllTopicActivity;
import com.normetix.business.community.view.farmexample.FarmExampleTopicDetailActivity;
import com.normetix.common.view.NormetixSearchBar;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

/** The community tab (MainActivity's second page) and the screens it opens, against the normetix gateway. */
@RunWith(RobolectricTestRunner.class)
public class CommunityJobsTest {
    /**
     * Calls AppDriver.server() once, before any test opens a screen.
     */
    @BeforeClass
    public static void backend() {
        AppDriver.server();
    }

    /**
     * Launches the main screen, taps its communication tab and waits for the seeded feed post's
     * text, so the feed has loaded before the caller acts; most tests start here.
     */
    private static Activity communityTab() {
        Activity main = AppDriver.launch();
        main.findViewById(R.id.rb_communication).performClick();
        await(main, "自家种的西红柿熟了，有需要的联系我。");
        return main;
    }

    private static List<String> texts(Activity a) {
        return AppDriver.texts(a.getWindow().getDecorView());
    }

    /** Clicks the shown text with this text: the nearest of its parents with the given id, or with a click listener. */
    private static void click(Activity a, String text, int id) {
        // Starting from the view AppDriver.find returns for the text, climbs parents until one has
        // the given id, or, with id 0, until one has a click listener, then clicks it. With an id,
        // the tap therefore lands on a row root rather than an inner view.
        View v = AppDriver.find(a.getWindow().getDecorView(), text);
        while (id != 0 ? v.getId() != id : !v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    /** Lets the app's delayed work of this many milliseconds run. */
    private static void later(long ms) {
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(ms));
    }

    /** Waits until the screen shows this text; looper time passes with the wait, so the frames that lay out rows arriving late run. */
    private static void await(Activity a, String text) {
        // Each poll first runs 50 ms of looper time, then reads the screen's texts. On a timeout
        // the error is rethrown with what the screen did show and the server's request log,
        // keeping the original as cause, so a failure shows whether the request was ever made.
        try {
            AppDriver.waitFor(() -> {
                later(50);
                return texts(a).contains(text);
            }, 15000);
        } catch (AssertionError e) {
            throw new AssertionError("no " + text + " in " + texts(a) + " after " + AppDriver.server().requests, e);
        }
    }

    @Test
    public void guestSeesTheFeedWithItsTopicHeader() {
        Activity main = communityTab();
        // Besides the seeded post, the topic names and the post's author must be shown too.
        await(main, "果树管理");
        List<String> shown = texts(main);
        assertTrue(shown.toString(), shown.contains("小麦种植"));
        assertTrue(shown.toString(), shown.contains("赵小农"));
    }

    @Test
    public void gatewayTakesTheAppsSignAndRefusesAnother() throws Exception {
        // getUri gives the path for sns.subject.query version 1.1; the gateway accepts it with
        // code 1 and returns subject 101's name. The forged path keeps everything up to the last
        // colon and replaces the rest with AAAA, so only that tail differs, and the gateway
        // answers code 401.
        String signed = ServerUrlUtil.getUri("sns.subject.query", "1.1");
        assertEquals(1, call(signed).get("code").getAsInt());
        assertEquals("小麦种植", call(signed).getAsJsonObject("content").get("subjectName").getAsString());
        String forged = signed.substring(0, signed.lastIndexOf(':') + 1) + "AAAA";
        assertEquals(401, call(forged).get("code").getAsInt());
    }

    private static JsonObject call(String path) throws Exception {
        // POSTs the JSON body subjectId 101 to the server's base URL plus the path and parses the
        // reply as a JSON object; the reply's own code field carries the outcome the test checks.
        HttpURLConnection c = (HttpURLConnection) new URL(AppDriver.server().url() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) {
            out.write("{\"subjectId\":101}".getBytes(StandardCharsets.UTF_8));
        }
        return new JsonParser().parse(new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    @Test
    public void searchFindsThreadsByWord() {
        Activity main = communityTab();
        main.findViewById(com.normetix.common.R.id.search_bar).performClick();
        Activity search = AppDriver.next(main, CommunitySearchActivity.class);
        // The word must bring up the thread that contains it and leave out the seeded feed post.
        searchFor(search, "麦田");
        await(search, "今年小麦长势不错，大家的麦田怎么样？");
        assertTrue(texts(search).toString(), !texts(search).contains("自家种的西红柿熟了，有需要的联系我。"));
    }

    @Test
    public void aTopicSearchStaysOpenWhenATopicIsSubscribedElsewhere() {
        // Search type 3 with the word 果树 lists topics; the event below is posted while this screen
        // is open.
        Activity search = openSearch(communityTab(), 3, "果树");
        await(search, "果树管理");
        // what a topic's page tells the other screens when it is subscribed (this search lists topics, not threads)
        java.util.Map<String, Object> change = new java.util.HashMap<>();
        change.put("extra_id", 102);
        change.put("extra_data", true);
        // an error in a handler goes where the app would crash
        List<Throwable> crashes = new java.util.ArrayList<>();
        // Errors that reach RxJava's global handler are collected instead of going to the default
        // handler. reset in finally restores the default even if the post throws, so other tests
        // are unaffected.
        io.reactivex.plugins.RxJavaPlugins.setErrorHandler(crashes::add);
        try {
            com.normetix.common.RxBus.getDefault().post("sns_subscribe_status_change", change);
            later(50);
        } finally {
            io.reactivex.plugins.RxJavaPlugins.reset();
        }
        assertTrue(crashes.toString(), crashes.isEmpty());
        assertTrue(texts(search).contains("果树管理"));
    }

    @Test
    public void aUserSearchByWordLoadsItsNextPageFromTheSameSearch() {
        Activity main = communityTab();
        // Request counts are taken before the search opens, so requests from earlier tests or from
        // the feed don't count; sns.user.list/ does not occur inside sns.user.subscriber.list/, so
        // the two counts stay apart.
        int followed = calls("sns.user.subscriber.list/");
        int searched = calls("sns.user.list/");
        Activity search = openSearch(main, 4, "");
        // the followed users come first
        AppDriver.waitFor(() -> calls("sns.user.subscriber.list/") == followed + 1, 15000);
        searchFor(search, "李");
        AppDriver.waitFor(() -> calls("sns.user.list/") > searched, 15000);
        int searches = calls("sns.user.list/");
        // the list scrolled to its end
        ((CommunitySearchActivity) search).onLoadMoreRequested();
        AppDriver.waitFor(() -> calls("sns.user.list/") > searches, 15000);
        assertEquals(followed + 1, calls("sns.user.subscriber.list/"));
    }

    /** Opens the search screen as a screen of the given search type does. */
    private static Activity openSearch(Activity from, int type, String word) {
        java.util.HashMap<String, Object> extras = new java.util.HashMap<>();
        // The model goes in extra_data and the route name community_search picks the screen;
        // AppDriver.next then expects a CommunitySearchActivity.
        extras.put("extra_data", new com.normetix.business.community.model.CommunitySearchModel.Builder().setSearchType(type).setSearchWord(word).build());
        com.normetix.apt.LPRouter.go(from, "community_search", extras);
        return AppDriver.next(from, CommunitySearchActivity.class);
    }

    /** Types the word into the screen's search bar and taps its search button. */
    private static void searchFor(Activity screen, String word) {
        // The search bar sits in the support action bar's custom view, so it is looked up from
        // there. Setting its text and clicking txt_search is what a user's search does.
        View actionBar = ((android.support.v7.app.AppCompatActivity) screen).getSupportActionBar().getCustomView();
        ((NormetixSearchBar) actionBar.findViewById(com.normetix.common.R.id.view_searchbar)).getEdtSearchInput().setText(word);
        actionBar.findViewById(com.normetix.common.R.id.txt_search).performClick();
    }

    private static int calls(String service) {
        // Counts request-log entries that contain the service text as a substring, reading the log
        // while holding the server object's monitor.
        synchronized (AppDriver.server()) {
            return (int) AppDriver.server().requests.stream().filter(r -> r.contains(service)).count();
        }
    }

    @Test
    public void guestReadsAnArticleWithItsComments() {
        Activity main = communityTab();
        Activity detail = article(main);
        // The article's comments have loaded once this comment text shows. Its picture opens
        // PinchImageActivity, which gets the full file URL and requests the image path from the
        // server.
        await(detail, "多少钱一斤？");
        detail.findViewById(com.normetix.common.R.id.image_comment_picture).performClick();
        Activity picture = AppDriver.next(detail, com.normetix.common.view.PinchImageActivity.class);
        AppDriver.waitFor(() -> AppDriver.server().requests.contains("NJ_Upload/static/img/n1002.png"), 15000);
        assertEquals("http://files.example/NJ_Upload/static/img/n1002.png", picture.getIntent().getStringExtra("extra_url"));
    }

    @Test
    public void headerOpensAllTopicsAndATopicsPage() {
        // Seeds a thread of type 12 in subject 102 by author 2001, with one image and a cover, so
        // the topic's article tab has one cell with a picture.
        JsonObject pictured = new JsonObject();
        pictured.addProperty("threadId", "3998");
        pictured.addProperty("threadType", 12);
        pictured.addProperty("subjectId", 102);
        pictured.addProperty("userId", 2001);
        pictured.addProperty("threadTitle", "桃树春季疏花疏果");
        pictured.addProperty("threadContent", "疏花要早，留果要匀。");
        pictured.add("threadImgList", new JsonParser().parse("[\"http://files.example/NJ_Upload/static/img/n1003.png\"]"));
        pictured.addProperty("threadCoverImg", "http://files.example/NJ_Upload/static/img/n1003.png");
        pictured.addProperty("publishTime", 1760000000000L);
        pictured.addProperty("sourceFrom", "SNS");
        pictured.addProperty("status", 1);
        AppDriver.server().data().getAsJsonObject("normetix").getAsJsonArray("threads").add(pictured);
        Activity main = communityTab();
        await(main, "发现话题");
        // The header's discover entry opens the all-topics screen; the topic name on the main
        // screen, still present behind it, opens that topic's page.
        click(main, "发现话题", 0);
        Activity all = AppDriver.next(main, FarmExampleAllTopicActivity.class);
        await(all, "农产品销售");
        click(main, "果树管理", 0);
        Activity topic = AppDriver.next(main, FarmExampleTopicDetailActivity.class);
        await(topic, "苹果树冬季修剪要点");
        // The topic page must show its own thread and not the seeded feed post.
        assertTrue(texts(topic).toString(), !texts(topic).contains("自家种的西红柿熟了，有需要的联系我。"));
        // the 文章 tab lists the topic's articles in the thread cells: one with its picture, one without
        ((android.support.v4.view.ViewPager) topic.findViewById(com.normetix.common.R.id.pager_info)).setCurrentItem(1);
        View articles = ((android.support.v4.app.FragmentActivity) topic).getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof com.normetix.business.community.view.SNSTopicArticleListFragment).findFirst().get().getView();
        AppDriver.waitFor(() -> {
            later(50);
            return AppDriver.texts(articles).containsAll(java.util.Arrays.asList("桃树春季疏花疏果", "苹果树冬季修剪要点", "李红梅"));
        }, 15000);
        View cell = AppDriver.find(articles, "桃树春季疏花疏果");
        // Climbs from the title to the first ancestor that holds an image view, which is the cell.
        // That image must be visible and its file requested from the server.
        while (cell.findViewById(com.normetix.common.R.id.image) == null) {
            cell = (View) cell.getParent();
        }
        assertEquals(View.VISIBLE, cell.findViewById(com.normetix.common.R.id.image).getVisibility());
        AppDriver.waitFor(() -> AppDriver.server().requests.contains("NJ_Upload/static/img/n1003.png"), 15000);
    }

    @Test
    public void loginSyncsTheUserWithTheCommunity() {
        AppDriver.login();
        // Waits until the backend holds the synced user and the community component's user id
        // equals that record's userId. The record must carry the nickname and both the eduUser and
        // passportBound fields.
        AppDriver.waitFor(() -> syncedUser() != null
                && NormetixApp.getAppComponent().getUserInfo().getUserId() == syncedUser().get("userId").getAsInt(), 15000);
        JsonObject user = syncedUser();
        assertEquals("张农", user.get("userNickName").getAsString());
        assertTrue(user.has("eduUser") && user.has("passportBound"));
    }

    private static JsonObject syncedUser() {
        // Returns the first normetix user with mobile 13800000001 that has an snsUser field, or
        // null while no sync has written one.
        for (com.google.gson.JsonElement e : AppDriver.server().data().getAsJsonObject("normetix").getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject();
            if ("13800000001".equals(u.get("userMobile").getAsString()) && u.has("snsUser")) {
                return u;
            }
        }
        return null;
    }

    /** Opens the seeded article from the feed and waits until its author shows (the thread has loaded). */
    private static Activity article(Activity main) {
        // Taps the row root llayout_root of the seeded feed post, which opens
        // NgArticleDetailActivity.
        click(main, "自家种的西红柿熟了，有需要的联系我。", com.normetix.common.R.id.llayout_root);
        Activity detail = AppDriver.next(main, NgArticleDetailActivity.class);
        await(detail, "赵小农");
        return detail;
    }

    /** Logs in and waits until the community knows the user. */
    private static void loggedIn() {
        AppDriver.login();
        // Both must hold: the backend has the synced record and the app's user info is no longer a
        // guest. Liking, following and posting below rely on both.
        AppDriver.waitFor(() -> syncedUser() != null && !NormetixApp.getAppComponent().getUserInfo().isGuest(), 15000);
    }

    /** Clicks the view with this id in the row that shows this text. */
    private static void clickIn(Activity a, String text, int id) {
        View v = AppDriver.find(a.getWindow().getDecorView(), text);
        // The first ancestor that contains a view with this id is the row, and the click goes to
        // that view, not to the ancestor.
        while (v.findViewById(id) == null) {
            v = (View) v.getParent();
        }
        v.findViewById(id).performClick();
    }

    private static com.google.gson.JsonArray marks(String name) {
        // Per-user arrays live under the named object, keyed by user id. A missing object or key
        // gives an empty array, so a size check reads 0 rather than throwing.
        JsonObject all = AppDriver.server().data().getAsJsonObject("normetix").getAsJsonObject(name);
        String userId = syncedUser().get("userId").getAsString();
        return all == null || !all.has(userId) ? new com.google.gson.JsonArray() : all.getAsJsonArray(userId);
    }

    @Test
    public void commentPostedIsListedAndALikeCountsOnce() {
        loggedIn();
        Activity main = communityTab();
        Activity detail = article(main);
        await(detail, "多少钱一斤？");
        detail.findViewById(com.normetix.common.R.id.llayout_write_comment).performClick();
        ((TextView) detail.findViewById(com.normetix.common.R.id.edt_commont_content)).setText("我要五斤，怎么联系？");
        detail.findViewById(com.normetix.common.R.id.txt_post).performClick();
        await(detail, "评论发布成功");
        // Runs 3 s of looper time, covering the delayed work after the success toast, before the
        // new comment is awaited.
        later(3000);
        await(detail, "我要五斤，怎么联系？");
        // The thumb button is taken from bottom_tool_bar; exactly one like must be stored, for
        // thread 3003.
        View like = detail.findViewById(com.normetix.common.R.id.bottom_tool_bar).findViewById(com.normetix.common.R.id.thumb_button);
        like.performClick();
        AppDriver.waitFor(() -> marks("threadLikes").size() == 1, 15000);
        assertEquals("3003", marks("threadLikes").get(0).getAsString());
    }

    @Test
    public void topicSubscribedShowsInMyTopics() {
        loggedIn();
        Activity main = communityTab();
        await(main, "发现话题");
        click(main, "发现话题", 0);
        Activity all = AppDriver.next(main, FarmExampleAllTopicActivity.class);
        await(all, "农产品销售");
        // The subscribe control in the topic's row stores one subject favorite; my-topics must
        // then list that topic and not 小麦种植.
        clickIn(all, "农产品销售", com.normetix.common.R.id.rlayout_subscribe);
        AppDriver.waitFor(() -> marks("subjectFavorites").size() == 1, 15000);
        com.normetix.apt.LPRouter.go(all, "farm_example_my_topic");
        Activity mine = AppDriver.next(all, com.normetix.business.community.view.farmexample.FarmExampleMyTopicActivity.class);
        await(mine, "农产品销售");
        assertTrue(texts(mine).toString(), !texts(mine).contains("小麦种植"));
    }

    @Test
    public void authorsProfileShowsTheirPosts() {
        Activity main = communityTab();
        // Tapping the author's name opens the user page, which must list that author's post.
        click(main, "赵小农", 0);
        Activity profile = AppDriver.next(main, com.normetix.business.community.view.CommunityUserInfoActivity.class);
        await(profile, "自家种的西红柿熟了，有需要的联系我。");
        assertTrue(texts(profile).toString(), texts(profile).contains("赵小农"));
    }

    @Test
    public void expertFollowedFromUserSearch() {
        loggedIn();
        Activity main = communityTab();
        // image_add opens the user search, which must show 李红梅 but not 王建国. Following her stores
        // user 2001 and changes the row to 已关注.
        main.findViewById(com.normetix.common.R.id.image_add).performClick();
        Activity users = AppDriver.next(main, com.normetix.business.community.view.farmexample.FarmExampleUserSearchActivity.class);
        await(users, "李红梅");
        assertTrue(texts(users).toString(), !texts(users).contains("王建国"));
        clickIn(users, "李红梅", com.normetix.common.R.id.llayout_follow);
        AppDriver.waitFor(() -> marks("subscribes").size() == 1, 15000);
        assertEquals("2001", marks("subscribes").get(0).getAsString());
        await(users, "已关注");
    }

    /** Clicks the row of an adapter view (a list, a grid) that shows this text. */
    private static void clickRow(View root, String text) {
        // Climbs to the view whose parent is the AdapterView, asks the list for that child's
        // position and item id, and fires performItemClick with them, so the listener gets the
        // same arguments a tap would.
        View v = AppDriver.find(root, text);
        while (!(v.getParent() instanceof android.widget.AdapterView)) {
            v = (View) v.getParent();
        }
        android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) v.getParent();
        int position = list.getPositionForView(v);
        list.performItemClick(v, position, list.getItemIdAtPosition(position));
    }

    @Test
    public void articleSharedGoesToTheHostsShare() {
        loggedIn();
        Activity main = communityTab();
        Activity detail = article(main);
        // Runs half a second of posted work before the llayout_qq entry is tapped.
        later(500);
        click(detail, "QQ", com.normetix.common.R.id.llayout_qq);
        AppDriver.waitFor(() -> !cn.sharesdk.framework.ShareSDK.getLastShares().isEmpty(), 15000);
        cn.sharesdk.framework.ShareSDK.Share share = cn.sharesdk.framework.ShareSDK.getLastShares().get(0);
        assertEquals(cn.sharesdk.tencent.qq.QQ.NAME, share.platform);
        // Either the title URL or the URL must carry thread id 3003; the backend then records a
        // forward count on that thread.
        String link = share.params.getTitleUrl() + " " + share.params.getUrl();
        assertTrue(link, link.contains("3003"));
        AppDriver.waitFor(() -> stored("threads", "3003").has("forwardQuantity"), 15000);
    }

    private static JsonObject stored(String list, String id) {
        for (com.google.gson.JsonElement e : AppDriver.server().data().getAsJsonObject("normetix").getAsJsonArray(list)) {
            // Matches the first object whose JSON text contains id as a quoted string, in any
            // field. So stored("threads", "3003") finds a threadId of "3003", and callers also
            // find a thread or post by its exact content text. A number field such as 3003 written
            // without quotes does not match.
            if (e.getAsJsonObject().toString().contains("\"" + id + "\"")) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** Opens the post screen from the community tab's post menu. */
    private static Activity postScreen(Activity main) {
        main.findViewById(com.normetix.common.R.id.fab).performClick();
        await(main, "发图文");
        click(main, "发图文", 0);
        return AppDriver.next(main, com.normetix.business.community.view.PostArticleActivity.class);
    }

    @Test
    public void postWithTopicIndustryAndPictureShowsInTheFeed() throws Exception {
        loggedIn();
        Activity main = communityTab();
        Activity post = postScreen(main);
        // Posting with nothing chosen is refused first, for the missing topic.
        post.findViewById(com.normetix.common.R.id.btn_post).performClick();
        assertEquals("请选择话题", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        post.findViewById(com.normetix.common.R.id.llayout_topic).performClick();
        Activity topics = AppDriver.next(post, com.normetix.business.community.view.farmexample.FarmExampleTopicSelectorActivity.class);
        // The topic selector is searched for 小麦 and 小麦种植 is tapped; the post screen must then show
        // it.
        searchFor(topics, "小麦");
        await(topics, "小麦种植");
        click(topics, "小麦种植", 0);
        await(post, "小麦种植");
        post.findViewById(com.normetix.common.R.id.txt_choose_column).performClick();
        // The column selector is a dialog with two levels: tapping 种植业 brings 粮食作物 into the same
        // dialog.
        android.app.Dialog selector = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        AppDriver.waitFor(() -> AppDriver.find(selector.getWindow().getDecorView(), "种植业") != null, 15000);
        clickRow(selector.getWindow().getDecorView(), "种植业");
        AppDriver.waitFor(() -> AppDriver.find(selector.getWindow().getDecorView(), "粮食作物") != null, 15000);
        clickRow(selector.getWindow().getDecorView(), "粮食作物");
        android.view.ViewGroup editor = post.findViewById(com.normetix.common.R.id.edt_post_content);
        ((TextView) ((android.view.ViewGroup) editor.getChildAt(0)).getChildAt(0)).setText("今天给小麦浇了返青水，长势很好。");
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        post.findViewById(com.normetix.common.R.id.btn_add_picture).performClick();
        // later(0) runs the tasks already posted, so the picker request has been started before it
        // is read.
        later(0);
        android.content.Intent picker = shadowOf(post).getNextStartedActivityForResult().intent;
        java.io.File picture = new java.io.File(post.getCacheDir(), "wheat.jpg");
        java.nio.file.Files.write(picture.toPath(), "a wheat picture".getBytes(StandardCharsets.UTF_8));
        // The picker's OK result carries the URI of a small file in the cache dir.
        shadowOf(post).receiveResult(picker, Activity.RESULT_OK, new android.content.Intent().setData(android.net.Uri.fromFile(picture)));
        await(post, "添加图片");
        post.findViewById(com.normetix.common.R.id.btn_post).performClick();
        AppDriver.waitFor(() -> "发布成功".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()), 15000);
        // The stored thread is found by its content. It must carry subject 101, the id that
        // sns.subject.query returned for 小麦种植, and an image URL under oss/image.
        JsonObject added = stored("threads", "今天给小麦浇了返青水，长势很好。");
        assertEquals(101, added.get("subjectId").getAsInt());
        String url = added.getAsJsonArray("threadImgList").get(0).getAsString();
        assertTrue(url, url.startsWith("http://files.example/NJ_Upload/oss/image/"));
        // Two seconds of looper time let the feed refresh before its row is searched for. The row
        // is the ancestor holding the nine-grid view, which must show the one picture.
        later(2000);
        await(main, "今天给小麦浇了返青水，长势很好。");
        View row = AppDriver.find(main.getWindow().getDecorView(), "今天给小麦浇了返青水，长势很好。");
        while (row.findViewById(com.normetix.common.R.id.nine_grid_view) == null) {
            row = (View) row.getParent();
        }
        android.view.ViewGroup pictures = row.findViewById(com.normetix.common.R.id.nine_grid_view);
        assertEquals(View.VISIBLE, pictures.getVisibility());
        assertEquals(1, pictures.getChildCount());
        // the grid's registered image loader fetches the stored picture
        AppDriver.waitFor(() -> AppDriver.calls(url.substring(url.indexOf("NJ_Upload/"))) > 0);
        // the tall row would push the seeded rows the other tests open below the screen
        added.addProperty("status", 0);
    }

    @Test
    public void longArticleScreenOpensWithItsTitleField() {
        loggedIn();
        Activity main = communityTab();
        main.findViewById(com.normetix.common.R.id.fab).performClick();
        await(main, "发图文");
        // the menu is a row the user swipes along
        View menu = AppDriver.find(main.getWindow().getDecorView(), "发图文");
        // Climbs from the menu text to its RecyclerView, so the second item can be scrolled into
        // layout.
        while (!(menu instanceof android.support.v7.widget.RecyclerView)) {
            menu = (View) menu.getParent();
        }
        ((android.support.v7.widget.RecyclerView) menu).scrollToPosition(1);
        await(main, "长文");
        click(main, "长文", 0);
        Activity post = AppDriver.next(main, com.normetix.business.community.view.PostArticleActivity.class);
        await(post, "发布长文");
        assertEquals(View.VISIBLE, post.findViewById(com.normetix.common.R.id.edt_post_title).getVisibility());
    }

    @Test
    public void postLocationPickedFromTheRegionLists() {
        loggedIn();
        Activity main = communityTab();
        Activity post = postScreen(main);
        post.findViewById(com.normetix.common.R.id.rlayout_location).performClick();
        // The location selector is a dialog: its city list has 济南市 but not 郑州市, and once a city is
        // tapped, its district list has 历城区 but not 黄岛区.
        android.app.Dialog selector = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        AppDriver.waitFor(() -> AppDriver.find(selector.getWindow().getDecorView(), "济南市") != null, 15000);
        assertTrue(AppDriver.find(selector.getWindow().getDecorView(), "郑州市") == null);
        clickRow(selector.getWindow().getDecorView(), "济南市");
        AppDriver.waitFor(() -> AppDriver.find(selector.getWindow().getDecorView(), "历城区") != null, 15000);
        assertTrue(AppDriver.find(selector.getWindow().getDecorView(), "黄岛区") == null);
        clickRow(selector.getWindow().getDecorView(), "历城区");
        // The post screen shows the city and the district joined by a middle dot.
        await(post, "济南市·历城区");
    }

    @Test
    public void personalCertifyOpensByItsRoute() {
        Activity main = communityTab();
        // The route name alone opens PersonalCertifyActivity, whose title must be 设置.
        com.normetix.apt.LPRouter.go(main, "personal_certify");
        Activity certify = AppDriver.next(main, com.normetix.business.shortvideo.view.PersonalCertifyActivity.class);
        assertEquals("设置", certify.getTitle().toString());
    }

    @Test
    public void myPostDeletedFromTheFeed() {
        loggedIn();
        // Seeds thread 3999 by the synced user, published now, so the feed shows it with a delete
        // action.
        JsonObject mine = new JsonObject();
        mine.addProperty("threadId", "3999");
        mine.addProperty("threadType", 21);
        mine.add("userId", syncedUser().get("userId"));
        mine.addProperty("threadContent", "我家的玉米已经收完了。");
        mine.addProperty("publishTime", System.currentTimeMillis());
        mine.addProperty("sourceFrom", "SNS");
        mine.addProperty("status", 1);
        AppDriver.server().data().getAsJsonObject("normetix").getAsJsonArray("threads").add(mine);
        Activity main = AppDriver.launch();
        main.findViewById(R.id.rb_communication).performClick();
        await(main, "我家的玉米已经收完了。");
        clickIn(main, "我家的玉米已经收完了。", com.normetix.common.R.id.txt_operation_delete);
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(com.normetix.common.R.id.txt_confirm).performClick();
        // mine is the very object in the threads array, so the backend setting its status to 0 is
        // seen here, together with the row leaving the feed.
        AppDriver.waitFor(() -> mine.get("status").getAsInt() == 0 && !texts(main).contains("我家的玉米已经收完了。"), 15000);
    }

    @Test
    public void videoThreadWatchedAndCommented() {
        loggedIn();
        Activity main = communityTab();
        // Opens video thread 3004 by its route with three extras: the id, an empty
        // ShortVideoSensorModel and extra_code false.
        java.util.Map<String, Object> extras = new java.util.HashMap<>();
        extras.put("extra_id", "3004");
        extras.put("extra_data", new com.normetix.business.community.model.ShortVideoSensorModel());
        extras.put("extra_code", false);
        com.normetix.apt.LPRouter.go(main, "company_video_detail", extras);
        Activity video = AppDriver.next(main, com.normetix.business.community.view.CompanyVideoDetailActivity.class);
        await(video, "暂无评论，快来抢沙发吧");
        assertTrue(texts(video).contains("果园喷药"));
        video.findViewById(com.normetix.common.R.id.llayout_write_comment).performClick();
        ((TextView) video.findViewById(com.normetix.common.R.id.edt_commont_content)).setText("喷药要注意风向。");
        video.findViewById(com.normetix.common.R.id.txt_post).performClick();
        // the list reloads 1.5 s (looper time) after the app has the answer, which may come later than the stored post
        AppDriver.waitFor(() -> "评论发布成功".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()), 15000);
        assertTrue(stored("posts", "喷药要注意风向。") != null);
        await(video, "1条评论");
        // the header is about as tall as the list under the player: the new comment's row lies below it until scrolled to
        android.support.v7.widget.RecyclerView comments = video.findViewById(com.normetix.common.R.id.recycler_view);
        comments.scrollToPosition(comments.getAdapter().getItemCount() - 1);
        await(video, "喷药要注意风向。");
        // Watching and commenting must have logged CLICK and REVIEW credit events for this thread
        // and user.
        AppDriver.waitFor(() -> credits("3004").contains("CLICK") && credits("3004").contains("REVIEW"), 15000);
    }

    /** The credit events the replacement logged for this thread: their event codes (info type 180, as the tool sends a video's 182). */
    private static List<String> credits(String threadId) {
        // Keeps the logs whose infoId is the thread, whose infoType is 180 and whose userId is the
        // synced user's, in log order. syncedUser() is read for each log, so it must not be null.
        List<String> codes = new java.util.ArrayList<>();
        for (com.google.gson.JsonElement e : AppDriver.server().data().getAsJsonObject("normetix").getAsJsonArray("creditLogs")) {
            JsonObject log = e.getAsJsonObject();
            if (threadId.equals(log.get("infoId").getAsString()) && log.get("infoType").getAsInt() == 180
                    && log.get("userId").getAsInt() == syncedUser().get("userId").getAsInt()) {
                codes.add(log.get("eventCode").getAsString());
            }
        }
        return codes;
    }

    @Test
    public void emptyCommentShowsTheServersText() {
        loggedIn();
        Activity main = communityTab();
        Activity detail = article(main);
        detail.findViewById(com.normetix.common.R.id.llayout_write_comment).performClick();
        // Posting with an empty editor must show the text the server sends back.
        detail.findViewById(com.normetix.common.R.id.txt_post).performClick();
        AppDriver.waitFor(() -> "评论内容不能为空，写点什么吧".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()), 15000);
    }

    @Test
    public void afterLogoutTheCommunityActsAsAGuest() {
        loggedIn();
        // Logs out through the settings item; afterwards the community's user info must be a
        // guest.
        Activity setting = AppDriver.start(new android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(), com.galvetro.activity.personal.SettingActivity.class));
        com.galvetro.activity.personal.ProfileJobsTest.item(setting, "退出登录");
        AppDriver.waitFor(() -> "退出登录成功".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()), 15000);
        assertTrue(NormetixApp.getAppComponent().getUserInfo().isGuest());
        List<String> sent = new java.util.ArrayList<>();
        // The receiver is registered only after logout, so the one action it records comes from
        // tapping the comment box as a guest; later(0) lets that local broadcast be delivered.
        android.support.v4.content.LocalBroadcastManager.getInstance(setting).registerReceiver(new android.content.BroadcastReceiver() {
            @Override
            public void onReceive(android.content.Context context, android.content.Intent intent) {
                sent.add(intent.getAction());
            }
        }, new android.content.IntentFilter("normetix_action_login"));
        Activity main = communityTab();
        Activity detail = article(main);
        detail.findViewById(com.normetix.common.R.id.llayout_write_comment).performClick();
        later(0);
        assertEquals(java.util.Collections.singletonList("normetix_action_login"), sent);
    }

    @Test
    public void commentPictureUploadedAndPostedWithItsStoredUrl() throws Exception {
        loggedIn();
        Activity main = communityTab();
        Activity detail = article(main);
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        detail.findViewById(com.normetix.common.R.id.llayout_write_comment).performClick();
        detail.findViewById(com.normetix.common.R.id.llayout_add_image).performClick();
        later(0);
        android.content.Intent picker = shadowOf(detail).getNextStartedActivityForResult().intent;
        java.io.File picture = new java.io.File(detail.getCacheDir(), "tomato.jpg");
        byte[] bytes = "a tomato picture".getBytes(StandardCharsets.UTF_8);
        java.nio.file.Files.write(picture.toPath(), bytes);
        shadowOf(detail).receiveResult(picker, Activity.RESULT_OK, new android.content.Intent().setData(android.net.Uri.fromFile(picture)));
        // The add-image label turns to 更改图片 once the chosen picture is attached.
        AppDriver.waitFor(() -> "更改图片".equals(((TextView) detail.findViewById(com.normetix.common.R.id.txt_post_image)).getText().toString()), 15000);
        ((TextView) detail.findViewById(com.normetix.common.R.id.edt_commont_content)).setText("这是我家的西红柿。");
        detail.findViewById(com.normetix.common.R.id.txt_post).performClick();
        await(detail, "评论发布成功");
        // The post stores an oss/image URL. The file stored at that path, which is the URL without
        // its host prefix, must hold exactly the bytes the picker gave.
        String url = stored("posts", "这是我家的西红柿。").getAsJsonArray("postImgList").get(0).getAsString();
        assertTrue(url, url.startsWith("http://files.example/NJ_Upload/oss/image/"));
        org.junit.Assert.assertArrayEquals(bytes, AppDriver.server().file(url.substring("http://files.example/NJ_Upload/".length())));
    }

    @Test
    public void commentPictureNamedGifButStillShowsWithoutACrash() throws Exception {
        byte[] still;
        // Reads a PNG from the backend's resources and stores it under a .gif name, so the
        // comment's picture has a GIF name but still-image bytes.
        try (java.io.InputStream in = stubserver.BackendServer.class.getResourceAsStream("files/static/img/b1.png")) {
            still = okio.Okio.buffer(okio.Okio.source(in)).readByteArray();
        }
        String path = AppDriver.server().store("tomato.gif", still);
        // Copies post 4001 as 4009, with the picture only inside its content as an img tag and an
        // empty image list; the copy stays in the data.
        JsonObject post = stored("posts", "4001").deepCopy();
        post.addProperty("postId", "4009");
        post.addProperty("postContent", "看这张图<img src=\"http://files.example/NJ_Upload/" + path + "\">");
        post.add("postImgList", new com.google.gson.JsonArray());
        AppDriver.server().data().getAsJsonObject("normetix").getAsJsonArray("posts").add(post);
        Activity main = communityTab();
        Activity detail = article(main);
        await(detail, "2条评论");
        android.support.v7.widget.RecyclerView comments = detail.findViewById(com.normetix.common.R.id.recycler_test);
        comments.scrollToPosition(comments.getAdapter().getItemCount() - 1);
        // U+FFFC is the character an image span takes in the text, so the text followed by it
        // means the img tag became an inline image.
        await(detail, "看这张图\uFFFC");
        AppDriver.waitFor(() -> AppDriver.server().requests.contains("NJ_Upload/" + path), 15000);
        // Three seconds of wall time pass after the file is requested, and the text must still
        // show, so loading the picture did not end the screen.
        long shown = System.currentTimeMillis() + 3000;
        AppDriver.waitFor(() -> System.currentTimeMillis() > shown, 15000);
        assertTrue(texts(detail).contains("看这张图\uFFFC"));
    }

    @Test
    public void topicsPastOnePageListedOnceEach() {
        loggedIn();
        JsonObject db = AppDriver.server().data().getAsJsonObject("normetix");
        com.google.gson.JsonArray subjects = db.getAsJsonArray("subjects");
        if (!db.has("subjectFavorites")) {
            db.add("subjectFavorites", new JsonObject());
        }
        JsonObject favorites = db.getAsJsonObject("subjectFavorites");
        String userId = syncedUser().get("userId").getAsString();
        // The user's favorites are copied and the subjects array's size is recorded before the
        // change, so finally can restore both.
        com.google.gson.JsonArray before = favorites.has(userId) ? favorites.getAsJsonArray(userId).deepCopy() : new com.google.gson.JsonArray();
        int seeded = subjects.size();
        // 21 subscribed topics: a page of 20, then one more
        com.google.gson.JsonArray mine = before.deepCopy();
        // Each copy of the first subject gets id 900+i and a two-digit name: i from 1 to 21 gives
        // ids 901 to 921 and names 蔬菜话题01 to 蔬菜话题21.
        for (int i = 1; i <= 21; i++) {
            JsonObject topic = subjects.get(0).getAsJsonObject().deepCopy();
            topic.addProperty("subjectId", 900 + i);
            topic.addProperty("subjectName", String.format("蔬菜话题%02d", i));
            subjects.add(topic);
            mine.add(String.valueOf(900 + i));
        }
        favorites.add(userId, mine);
        try {
            Activity topics = AppDriver.open(com.normetix.business.community.view.farmexample.FarmExampleMyTopicActivity.class);
            await(topics, "蔬菜话题01");
            android.support.v7.widget.RecyclerView list = topics.findViewById(com.normetix.common.R.id.recycler_topic);
            // laid out whole, the list shows its last row and asks for the next page
            AppDriver.waitFor(() -> AppDriver.rows(list).stream().anyMatch(row -> row.contains("蔬菜话题21")));
            // After another half second, the last topic must appear in exactly one row, so the
            // second page was not added twice.
            later(500);
            assertEquals(1, AppDriver.rows(list).stream().filter(row -> row.contains("蔬菜话题21")).count());
            // all topics: both pages, a search, the keyword cleared, then the list scrolled to its end again
            Activity all = AppDriver.open(FarmExampleAllTopicActivity.class);
            android.support.v7.widget.RecyclerView hot = all.findViewById(com.normetix.common.R.id.recycler_topic);
            AppDriver.waitFor(() -> AppDriver.rows(hot).stream().anyMatch(row -> row.contains("蔬菜话题21")));
            View actionBar = ((android.support.v7.app.AppCompatActivity) all).getSupportActionBar().getCustomView();
            NormetixSearchBar searchBar = actionBar.findViewById(com.normetix.common.R.id.view_searchbar);
            // Searching 农产品 shrinks the list below five rows. Clearing the word and searching
            // again must bring back the whole list, end with the no-more footer, and still list
            // the 21st topic once.
            searchBar.getEdtSearchInput().setText("农产品");
            actionBar.findViewById(com.normetix.common.R.id.txt_search).performClick();
            AppDriver.waitFor(() -> AppDriver.rows(hot).size() < 5);
            searchBar.getEdtSearchInput().setText("");
            actionBar.findViewById(com.normetix.common.R.id.txt_search).performClick();
            AppDriver.waitFor(() -> AppDriver.rows(hot).stream().anyMatch(row -> row.contains("没有更多数据")));
            assertEquals(1, AppDriver.rows(hot).stream().filter(row -> row.contains("蔬菜话题21")).count());
        } finally {
            // Removes the appended subjects from the end and puts the saved favorites back, even
            // when an assertion failed.
            while (subjects.size() > seeded) {
                subjects.remove(subjects.size() - 1);
            }
            favorites.add(userId, before);
        }
    }

    /** Turns a topic page to its 文章 tab and gives that tab's view. */
    private static View articlesTab(Activity topic) {
        ((android.support.v4.view.ViewPager) topic.findViewById(com.normetix.common.R.id.pager_info)).setCurrentItem(1);
        // Takes the first SNSTopicArticleListFragment among the manager's fragments; get() throws
        // if the tab's fragment has not been added yet.
        return ((android.support.v4.app.FragmentActivity) topic).getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof com.normetix.business.community.view.SNSTopicArticleListFragment).findFirst().get().getView();
    }

    /** Takes these gateway services down (their calls get a 500) until the returned list is cleared. */
    private static JsonObject down(String... services) {
        JsonObject db = AppDriver.server().data().getAsJsonObject("normetix");
        // Replaces any earlier down list with these names and returns the normetix object, so
        // callers can remove down in finally.
        com.google.gson.JsonArray names = new com.google.gson.JsonArray();
        for (String s : services) {
            names.add(s);
        }
        db.add("down", names);
        return db;
    }

    @Test
    public void articleWhoseCommentLikesFailToLoadShowsTheError() {
        JsonObject db = down("sns.user.click.like.post.status");
        try {
            Activity main = communityTab();
            click(main, "自家种的西红柿熟了，有需要的联系我。", com.normetix.common.R.id.llayout_root);
            Activity detail = AppDriver.next(main, NgArticleDetailActivity.class);
            // With the comment-like status service down, the detail screen must show a toast
            // containing 500 and stay open.
            AppDriver.waitFor(() -> {
                later(50);
                String toast = org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
                return toast != null && toast.contains("500");
            }, 15000);
            assertTrue(!detail.isFinishing());
        } finally {
            db.remove("down");
        }
    }

    @Test
    public void commentDraftKeptWhenTheEditorClosesAndARefusedFollowStaysUnfollowed() {
        loggedIn();
        Activity main = communityTab();
        Activity detail = article(main);
        detail.findViewById(com.normetix.common.R.id.llayout_write_comment).performClick();
        TextView editor = detail.findViewById(com.normetix.common.R.id.edt_commont_content);
        editor.setText("我要五斤，怎么联系？");
        // Tapping the blur cover closes the editor; reopening it must show the draft unchanged.
        detail.findViewById(com.normetix.common.R.id.view_blur_cover_parent).performClick();
        later(500);
        detail.findViewById(com.normetix.common.R.id.llayout_write_comment).performClick();
        assertEquals("我要五斤，怎么联系？", editor.getText().toString());
        detail.findViewById(com.normetix.common.R.id.view_blur_cover_parent).performClick();
        later(500);
        TextView follow = detail.findViewById(com.normetix.common.R.id.txt_subscribe);
        assertEquals("关注", follow.getText().toString());
        // Taking sns.user.subscribe down makes the follow fail: the failure toast shows and the
        // label stays 关注.
        JsonObject db = down("sns.user.subscribe");
        try {
            detail.findViewById(com.normetix.common.R.id.llayout_subcribe).performClick();
            AppDriver.waitFor(() -> {
                later(50);
                return "关注用户失败".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
            }, 15000);
            assertEquals("关注", follow.getText().toString());
        } finally {
            db.remove("down");
        }
    }

    @Test
    public void topicArticlesPageThatFailedLoadsOnRetry() {
        com.google.gson.JsonArray threads = AppDriver.server().data().getAsJsonObject("normetix").getAsJsonArray("threads");
        List<JsonObject> added = new java.util.ArrayList<>();
        // Seeds twelve threads in subject 102 with publish times one second apart that fall as i
        // rises, so 第1讲 is the newest of them and 第12讲 the oldest.
        for (int i = 1; i <= 12; i++) {
            JsonObject t = new JsonObject();
            t.addProperty("threadId", String.valueOf(3900 + i));
            t.addProperty("threadType", 12);
            t.addProperty("subjectId", 102);
            t.addProperty("userId", 2001);
            t.addProperty("threadTitle", "果树管理第" + i + "讲");
            t.addProperty("threadContent", "修剪、施肥与病虫害防治。");
            t.addProperty("publishTime", 1500000000000L - i * 1000L);
            t.addProperty("sourceFrom", "SNS");
            t.addProperty("status", 1);
            threads.add(t);
            added.add(t);
        }
        try {
            Activity main = communityTab();
            await(main, "果树管理");
            click(main, "果树管理", 0);
            Activity topic = AppDriver.next(main, FarmExampleTopicDetailActivity.class);
            await(topic, "苹果树冬季修剪要点");
            View articles = articlesTab(topic);
            AppDriver.waitFor(() -> {
                later(50);
                return AppDriver.texts(articles).contains("果树管理第1讲");
            }, 15000);
            android.support.v7.widget.RecyclerView list = articles.findViewById(com.normetix.common.R.id.recycler_list);
            // The list service is down only while scrolling to the end, so the next page request
            // fails and the footer offers a retry. It is back up before the retry is tapped.
            JsonObject db = down("sns.thread.list");
            try {
                list.scrollToPosition(list.getAdapter().getItemCount() - 1);
                AppDriver.waitFor(() -> {
                    later(50);
                    return AppDriver.find(articles, "加载失败，请点我重试") != null;
                }, 15000);
            } finally {
                db.remove("down");
            }
            View retry = AppDriver.find(articles, "加载失败，请点我重试");
            while (!retry.hasOnClickListeners()) {
                retry = (View) retry.getParent();
            }
            retry.performClick();
            // Each poll scrolls to the current end again, until 第12讲 shows.
            AppDriver.waitFor(() -> {
                later(50);
                list.scrollToPosition(list.getAdapter().getItemCount() - 1);
                return AppDriver.texts(articles).contains("果树管理第12讲");
            }, 15000);
        } finally {
            for (JsonObject t : added) {
                // Setting status 0 on each seeded thread takes it out of the lists later tests
                // see.
                t.addProperty("status", 0);
            }
        }
    }

    @Test
    public void topicPageRestoredAfterTheSystemClosedItShowsTheTopicsThreads() {
        Activity main = communityTab();
        await(main, "果树管理");
        click(main, "果树管理", 0);
        Activity topic = AppDriver.next(main, FarmExampleTopicDetailActivity.class);
        await(topic, "苹果树冬季修剪要点");
        // the system closes the screen in the background and later brings it back from its saved state
        android.os.Bundle state = new android.os.Bundle();
        // Saves the topic page's state as the system would and builds a new instance from the same
        // intent with that bundle. The restored page, and its articles tab, must show the topic's
        // thread without the seeded feed post.
        new android.app.Instrumentation().callActivityOnSaveInstanceState(topic, state);
        Activity restored = org.robolectric.Robolectric.buildActivity(FarmExampleTopicDetailActivity.class, topic.getIntent()).setup(state).get();
        await(restored, "苹果树冬季修剪要点");
        View articles = articlesTab(restored);
        AppDriver.waitFor(() -> {
            later(50);
            return AppDriver.texts(articles).contains("苹果树冬季修剪要点");
        }, 15000);
        assertTrue(AppDriver.texts(articles).toString(), !AppDriver.texts(articles).contains("自家种的西红柿熟了，有需要的联系我。"));
    }
}
