/*
 * Exercises the news and policy screens under Robolectric. It covers channel pages with paging and
 * empty states, locally stored articles shown while the backend is held, and favouriting, sharing
 * and deleting favourites for a logged-in reader. Helpers reach a channel page through the view
 * pager's adapter, count the items in its list adapter and scroll its nested scroll view. They
 * also tap views with real touch events, so hit testing takes part. Tests count backend requests
 * by path before and after an action to prove what was or was not asked for. They also read the
 * favourites and points that the backend stores per user.
 */
package com.galvetro.activity.information;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galvetro.AppDriver;
import com.galvetro.R;
import com.galvetro.activity.agri_policy.AgriPolicyActivity;
import com.galvetro.activity.login.LoginActivity;
import com.galvetro.activity.personal.MyCollectActivity;
import com.galvetro.litepal.NewsData;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NewsJobsTest {
    /**
     * Channel id given to the stored tech-news article and to every article opened by openArticle.
     */
    private static final String TECH = "46761671072541d186f0baf19063cf04";

    @BeforeClass
    public static void backend() {
        AppDriver.server();
    }

    /**
     * Returns the view of the fragment that the pager's adapter gives for that index; a fragment
     * that has not created its view yet gives null.
     */
    private static View page(Activity a, int index) {
        ViewPager pager = a.findViewById(R.id.tech_viewpager);
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(index).getView();
    }

    private static int rows(View page) {
        // Counts the items held by the list adapter, not the rows laid out, so articles scrolled
        // off screen still count.
        return ((BaseQuickAdapter<?, ?>) ((RecyclerView) page.findViewById(R.id.recycler_view)).getAdapter()).getData().size();
    }

    /** The view with this id that something listens to (the home's "more news", not a list row's). */
    private static View listening(View v, int id) {
        // Searches depth-first in child order. It returns the first view that has this id and a
        // click listener, or null when no view has both.
        if (v.getId() == id && v.hasOnClickListeners()) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = listening(((ViewGroup) v).getChildAt(i), id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Scrolls the channel's list to its bottom, as a finger does. */
    private static void scrollToBottom(View page) {
        NestedScrollView scroll = page.findViewById(R.id.nested_scrollview);
        // Scrolling to the top first makes the next move a real change even when the view already
        // sits at the bottom, since scrollTo does nothing when the position is unchanged.
        scroll.scrollTo(0, 0);
        // The bottom offset is the content height minus the viewport height: content 3000 px tall
        // in a 1200 px view scrolls to 1800.
        scroll.scrollTo(0, scroll.getChildAt(0).getMeasuredHeight() - scroll.getMeasuredHeight());
    }

    @Test
    public void scienceNewsFromTheHomeGridPagesToTheLastArticleAndOpensIt() {
        Activity main = AppDriver.launch();
        // The home's own more-news button, found by its listener, must lead to the tech news
        // screen.
        listening(main.getWindow().getDecorView(), R.id.tv_more_news).performClick();
        AppDriver.started(main, TechInforActivity.class);
        AppDriver.click(main.getWindow().getDecorView(), "科技资讯");
        // The grid entry starts the same screen, which is then started for real.
        Activity tech = AppDriver.start(AppDriver.started(main, TechInforActivity.class));
        View channel = page(tech, 0);
        // Waits until a known first-page title is shown and at least 10 items are held.
        AppDriver.waitFor(() -> AppDriver.texts(channel).contains("冬季果树修剪技术要点") && rows(channel) >= 10, 10000);

        // the first page holds 10 of the channel's 11 articles; the last one comes with the scroll
        AppDriver.waitFor(() -> {
            scrollToBottom(channel);
            return AppDriver.texts(channel).contains("生猪养殖冬季防疫要点");
        }, 10000);
        // This is the request count once the last page has arrived; another scroll must not raise
        // it.
        int asked = AppDriver.calls("mobile/contentList");
        scrollToBottom(channel);
        // A half-second pause gives any extra page request time to be made before the counts are
        // compared.
        long until = System.currentTimeMillis() + 500;
        AppDriver.waitFor(() -> System.currentTimeMillis() > until, 1000);
        assertEquals(11, rows(channel));
        assertEquals("nothing past the last page is asked for", asked, AppDriver.calls("mobile/contentList"));

        AppDriver.click(channel, "生猪养殖冬季防疫要点");
        Intent read = shadowOf(tech).getNextStartedActivity();
        Activity article = AppDriver.start(read);
        WebView web = article.findViewById(R.id.m_webview);
        // The article page loads the detail address for the tapped article's content id.
        assertEquals("http://news.example/NJ_Stnet/mobile/detail.do?CONTENT_ID=n1108", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void agriculturalPolicyShowsEachChannelsOwnArticles() {
        Activity main = AppDriver.launch();
        AppDriver.click(main.getWindow().getDecorView(), "农业政策");
        Activity policy = AppDriver.start(AppDriver.started(main, AgriPolicyActivity.class));

        String[] tabs = {"通知公告", "信息公开", "制度办法"};
        String[] titles = {"关于开展冬季农业生产技术指导的通知", "2026年农业补贴资金发放情况公开", "农业技术推广人员考核办法"};
        // Each tab must switch the pager to its own index and show exactly one row with that
        // channel's title.
        for (int i = 0; i < 3; i++) {
            AppDriver.click(policy.getWindow().getDecorView(), tabs[i]);
            assertEquals(i, ((ViewPager) policy.findViewById(R.id.tech_viewpager)).getCurrentItem());
            View channel = page(policy, i);
            // The title is copied to a local because the lambda needs an effectively final value,
            // and the loop index is not one.
            String own = titles[i];
            AppDriver.waitFor(() -> rows(channel) == 1 && AppDriver.texts(channel).contains(own), 10000);
        }
    }

    @Test
    public void aChannelWithoutArticlesSaysSo() {
        Activity tech = AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), TechInforActivity.class));
        AppDriver.click(tech.getWindow().getDecorView(), "教育培训");
        // The fourth page belongs to the tab just tapped.
        View channel = page(tech, 3);
        // The empty text must appear while the adapter holds no items, and no comment text may be
        // shown.
        AppDriver.waitShown(channel, "暂无数据");
        assertEquals(0, rows(channel));
        assertFalse(AppDriver.texts(channel).contains("comment"));
    }

    @Test
    public void aChannelShowsItsOwnStoredArticlesUntilTheServerAnswers() {
        // Two articles are saved locally under different channel ids, one for tech news and one
        // for notices.
        NewsData tech = new NewsData();
        tech.setCID(TECH);
        tech.setCONTENT_ID("c1");
        tech.setTITLE("缓存的科技资讯");
        tech.setPUBDATE("2026-12-10");
        tech.save();
        NewsData notice = new NewsData();
        notice.setCID("3565c4cc49f04676b5ce6e6aa5ddf02a");
        notice.setCONTENT_ID("c2");
        notice.setTITLE("缓存的通知公告");
        notice.setPUBDATE("2026-12-01");
        notice.save();

        List<String> shown;
        synchronized (AppDriver.server()) {
            // the replacement answers nothing while this lock is held
            Activity policy = Robolectric.buildActivity(AgriPolicyActivity.class).setup().get();
            shown = AppDriver.texts(page(policy, 0));
        }
        // The notices page shows its own stored article and not the tech one, so stored articles
        // are picked by channel id.
        assertTrue(shown.toString(), shown.contains("缓存的通知公告"));
        assertFalse(shown.toString(), shown.contains("缓存的科技资讯"));
    }

    @Test
    public void favouritingAnArticleAsksAGuestToLogIn() {
        // Started with only a content id and no login, so the favourite tap must open login and
        // send no add request.
        Intent intent = new Intent().setClassName("com.galvetro", NewsWebView.class.getName()).putExtra("CONTENT_ID", "n1001");
        int asked = AppDriver.calls("mobile/addCollection");
        Activity article = AppDriver.start(intent);
        article.findViewById(R.id.img_collect).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(article).getNextStartedActivity().getComponent().getClassName());
        assertEquals(asked, AppDriver.calls("mobile/addCollection"));
    }

    /**
     * Opens an article with its content id, its title, an empty image url and the tech channel id
     * as extras.
     */
    private static Activity openArticle(String id, String title) {
        Bundle b = new Bundle();
        b.putString("CONTENT_ID", id);
        b.putString("tittle", title);
        b.putString("img_url", "");
        b.putString("cid", TECH);
        return AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), NewsWebView.class).putExtras(b));
    }

    private static JsonArray points() {
        // Returns an empty array when the data has no points object or no entry for the logged-in
        // reader.
        JsonObject all = AppDriver.server().data().has("points") ? AppDriver.server().data().getAsJsonObject("points") : new JsonObject();
        return all.has("u1001") ? all.getAsJsonArray("u1001") : new JsonArray();
    }

    private static JsonArray favourites() {
        // The logged-in reader's favourites, or an empty array when the reader has none.
        JsonObject all = AppDriver.server().data().getAsJsonObject("collections");
        return all.has("u1001") ? all.getAsJsonArray("u1001") : new JsonArray();
    }

    /** A finger's tap at the middle of the view as the screen lays it out: nothing happens where it has no size. */
    private static void tap(View v) {
        // Idling first settles layout and posted work, so the position and size read below are
        // current.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        int[] at = new int[2];
        v.getLocationInWindow(at);
        // Centre of the view in window coordinates: a view at (0, 100) that is 40 px wide and 40
        // px tall gives (20, 120).
        float x = at[0] + v.getWidth() / 2f;
        float y = at[1] + v.getHeight() / 2f;
        long t = android.os.SystemClock.uptimeMillis();
        // Down and up are sent to the root view, so normal hit testing picks the view under that
        // point; a view with no size, or one covered by another view, never gets the tap.
        v.getRootView().dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        v.getRootView().dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_UP, x, y, 0));
        // A view runs its click through a task posted after the up event, so the looper is idled
        // again for it.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void aReaderFavouritesAnArticleAndTakesTheFavouriteBack() {
        AppDriver.login();
        int asked = AppDriver.calls("mobile/getCollectionStatus");
        Activity article = openArticle("n1002", "玉米病虫害绿色防控措施");
        View collect = article.findViewById(R.id.img_collect);
        View collected = article.findViewById(R.id.img_collect_done);
        // Waiting for one status request means the favourite state is loaded before the icon is
        // checked.
        AppDriver.waitFor(() -> AppDriver.calls("mobile/getCollectionStatus") == asked + 1, 10000);
        assertEquals(View.VISIBLE, collect.getVisibility());
        // the title row above the page shows the title, back, favourite and share
        assertTrue(AppDriver.texts(article.getWindow().getDecorView()).contains("资讯详情"));
        assertTrue(article.findViewById(R.id.img_share).isShown() && article.findViewById(R.id.img_title_back).isShown());

        // A real tap proves the favourite icon is on screen and can be hit, not merely that it is
        // clickable.
        tap(collect);
        AppDriver.waitFor(() -> collected.getVisibility() == View.VISIBLE, 10000);
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        // The backend now holds the article among the reader's favourites.
        assertTrue(favourites().toString().contains("玉米病虫害绿色防控措施"));

        // read again later, the article shows as a favourite
        Activity again = openArticle("n1002", "玉米病虫害绿色防控措施");
        View againCollected = again.findViewById(R.id.img_collect_done);
        // A new article screen asks for the status again and shows the done icon.
        AppDriver.waitFor(() -> againCollected.getVisibility() == View.VISIBLE, 10000);
        tap(againCollected);
        AppDriver.waitFor(() -> again.findViewById(R.id.img_collect).getVisibility() == View.VISIBLE, 10000);
        assertEquals("取消收藏成功", ShadowToast.getTextOfLatestToast());
        assertFalse(favourites().toString().contains("n1002"));
    }

    @Test
    public void takingBackAFavouriteTheServerNoLongerHoldsShowsTheFailure() {
        AppDriver.login();
        Activity article = openArticle("n2001", "基层农技推广体系改革进展");
        View collected = article.findViewById(R.id.img_collect_done);
        article.findViewById(R.id.img_collect).performClick();
        AppDriver.waitFor(() -> collected.getVisibility() == View.VISIBLE, 10000);
        // removed meanwhile, e.g. from my favourites on another phone
        AppDriver.server().data().getAsJsonObject("collections").add("u1001", new JsonArray());

        // With the backend's list emptied, the removal fails: the failure toast shows and the done
        // icon stays visible.
        collected.performClick();
        AppDriver.waitFor(() -> "取消收藏失败，请稍后重试...".equals(ShadowToast.getTextOfLatestToast()), 10000);
        assertEquals(View.VISIBLE, collected.getVisibility());
    }

    @Test
    public void sharingAnArticleSendsItsLinkAndEarnsPoints() {
        AppDriver.login();
        Activity article = openArticle("n1003", "设施蔬菜冬季保温技术");
        // The reward request count and the reader's points count are recorded so the test can
        // detect exactly one new entry of each.
        int rewarded = AppDriver.calls("mobile/addJoyResource");
        int points = points().size();
        article.findViewById(R.id.img_share).performClick();
        ListView platforms = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Taps the first entry in the share dialog's platform list, which is the platform checked
        // below.
        platforms.performItemClick(platforms.getAdapter().getView(0, null, platforms), 0, 0);
        AppDriver.waitFor(() -> AppDriver.calls("mobile/addJoyResource") == rewarded + 1, 10000);
        // The last recorded share holds the platform, the article's title and its link, which adds
        // a type parameter after the content id.
        List<ShareSDK.Share> shares = ShareSDK.getLastShares();
        ShareSDK.Share last = shares.get(shares.size() - 1);
        assertEquals(Wechat.NAME, last.platform);
        assertEquals("设施蔬菜冬季保温技术", last.params.getTitle());
        assertEquals("http://news.example/NJ_Stnet/mobile/detail.do?CONTENT_ID=n1003&type=Y", last.params.getUrl());
        // the points for sharing are the user's
        AppDriver.waitFor(() -> points().size() == points + 1, 10000);
        // The new points entry is worth 5.
        assertEquals("5", points().get(points).getAsJsonObject().get("INTEGRAL").getAsString());
    }

    @Test
    public void myFavouritesListWhatWasFavouritedAndDeleteIt() {
        AppDriver.login();
        int asked = AppDriver.calls("mobile/getCollectionStatus");
        Activity article = openArticle("n1101", "冬季果树修剪技术要点");
        // Waits for the status request so the favourite tap does not come before the state is
        // known.
        AppDriver.waitFor(() -> AppDriver.calls("mobile/getCollectionStatus") == asked + 1, 10000);
        article.findViewById(R.id.img_collect).performClick();
        AppDriver.waitFor(() -> favourites().toString().contains("n1101"), 10000);

        Activity main = AppDriver.launch();
        // The home's my-favourites entry starts the favourites screen, which is then started for
        // real.
        main.findViewById(R.id.rl_my_collect).performClick();
        Activity mine = AppDriver.start(AppDriver.started(main, MyCollectActivity.class));
        View root = mine.getWindow().getDecorView();
        AppDriver.waitFor(() -> AppDriver.texts(root).contains("冬季果树修剪技术要点"), 10000);

        // Deleting also removes the favourite from the backend, which leaves the empty view and no
        // matching favourite.
        AppDriver.click(root, "删除");
        AppDriver.waitFor(() -> "删除信息成功".equals(ShadowToast.getTextOfLatestToast()), 10000);
        AppDriver.waitFor(() -> mine.findViewById(R.id.group_empty).getVisibility() == View.VISIBLE, 10000);
        assertFalse(AppDriver.texts(root).contains("冬季果树修剪技术要点"));
        assertFalse(favourites().toString().contains("n1101"));
    }
}
