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
    @BeforeClass
    public static void backend() {
        AppDriver.server();
    }

    private static Activity communityTab() {
        Activity main = AppDriver.launch();
        main.findViewById(R.id.rb_communication).performClick();
        AppDriver.waitFor(() -> texts(main).contains("自家种的西红柿熟了，有需要的联系我。"), 15000);
        return main;
    }

    private static List<String> texts(Activity a) {
        return AppDriver.texts(a.getWindow().getDecorView());
    }

    /** Clicks the shown text with this text: the nearest of its parents with the given id, or with a click listener. */
    private static void click(Activity a, String text, int id) {
        View v = find(a.getWindow().getDecorView(), text);
        while (id != 0 ? v.getId() != id : !v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    private static View find(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText()) && v.isShown()) {
            return v;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                View found = find(((android.view.ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static Activity next(Activity from, Class<?> expected) {
        android.content.Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return AppDriver.start(intent);
    }

    @Test
    public void guestSeesTheFeedWithItsTopicHeader() {
        Activity main = communityTab();
        AppDriver.waitFor(() -> texts(main).contains("果树管理"), 5000);
        List<String> shown = texts(main);
        assertTrue(shown.toString(), shown.contains("小麦种植"));
        assertTrue(shown.toString(), shown.contains("赵小农"));
    }

    @Test
    public void gatewayTakesTheAppsSignAndRefusesAnother() throws Exception {
        String signed = ServerUrlUtil.getUri("sns.subject.query", "1.1");
        assertEquals(1, call(signed).get("code").getAsInt());
        assertEquals("小麦种植", call(signed).getAsJsonObject("content").get("subjectName").getAsString());
        String forged = signed.substring(0, signed.lastIndexOf(':') + 1) + "AAAA";
        assertEquals(401, call(forged).get("code").getAsInt());
    }

    private static JsonObject call(String path) throws Exception {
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
        Activity search = next(main, CommunitySearchActivity.class);
        NormetixSearchBar bar = search.findViewById(com.normetix.common.R.id.view_searchbar);
        bar.getEdtSearchInput().setText("小麦");
        search.findViewById(com.normetix.common.R.id.txt_search).performClick();
        AppDriver.waitFor(() -> texts(search).contains("今年小麦长势不错，大家的麦田怎么样？"), 15000);
        assertTrue(texts(search).toString(), !texts(search).contains("自家种的西红柿熟了，有需要的联系我。"));
    }

    @Test
    public void guestReadsAnArticleWithItsComments() {
        Activity main = communityTab();
        click(main, "自家种的西红柿熟了，有需要的联系我。", com.normetix.common.R.id.llayout_root);
        Activity detail = next(main, NgArticleDetailActivity.class);
        AppDriver.waitFor(() -> texts(detail).contains("多少钱一斤？"), 15000);
        assertTrue(texts(detail).toString(), texts(detail).contains("赵小农"));
    }

    @Test
    public void headerOpensAllTopicsAndATopicsPage() {
        Activity main = communityTab();
        AppDriver.waitFor(() -> texts(main).contains("发现话题"), 5000);
        click(main, "发现话题", 0);
        Activity all = next(main, FarmExampleAllTopicActivity.class);
        AppDriver.waitFor(() -> texts(all).contains("农产品销售"), 15000);
        click(main, "果树管理", 0);
        Activity topic = next(main, FarmExampleTopicDetailActivity.class);
        AppDriver.waitFor(() -> texts(topic).contains("苹果树冬季修剪要点"), 15000);
        assertTrue(texts(topic).toString(), !texts(topic).contains("自家种的西红柿熟了，有需要的联系我。"));
    }

    @Test
    public void loginSyncsTheUserWithTheCommunity() {
        AppDriver.login();
        AppDriver.waitFor(() -> syncedUser() != null, 15000);
        JsonObject user = syncedUser();
        assertEquals("张农", user.get("userNickName").getAsString());
        assertTrue(user.has("eduUser") && user.has("passportBound"));
        assertEquals(user.get("userId").getAsInt(), NormetixApp.getAppComponent().getUserInfo().getUserId());
    }

    private static JsonObject syncedUser() {
        for (com.google.gson.JsonElement e : AppDriver.server().data().getAsJsonObject("normetix").getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject();
            if ("13800000001".equals(u.get("userMobile").getAsString()) && u.has("snsUser")) {
                return u;
            }
        }
        return null;
    }
}
