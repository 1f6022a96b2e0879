/*
 * Drives the module's farm-condition screens as account 2001 against the shared server data. The
 * tests cover listing and filtering reports, paging, reading a report and favouriting and
 * reporting it, submitting new reports, and listing and deleting the account's own reports.
 * openModule copies the fenlenix agri array and starts MainContentActivity before each test.
 * restoreReports puts that copy back afterwards, so reports a test adds to or removes from that
 * array do not reach the next test. Small helpers read the screen's texts, pick filter popup
 * entries and find server reports by title; submissions are checked by reading the server's JSON
 * directly.
 */
package com.fenlenix.agriculturaltechnologycloud.agriculturalCondition;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.galvetro.AppDriver.row;
import static com.galvetro.AppDriver.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import com.fenlenix.agriculturaltechnologycloud.R;
import com.fenlenix.agriculturaltechnologycloud.agriculturalCondition.activity.ContentActivity;
import com.fenlenix.agriculturaltechnologycloud.agriculturalCondition.activity.MyAgriculturalConditionActivity;
import com.fenlenix.agriculturaltechnologycloud.agriculturalCondition.activity.SendFarmMessage_Activity;
import com.fenlenix.agriculturaltechnologycloud.main.ATH;
import com.fenlenix.agriculturaltechnologycloud.main.MainContentActivity;
import com.fenlenix.agriculturaltechnologycloud.questionsAnswers.activity.ReportActivity;
import com.galvetro.AppDriver;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

/** The farm-condition jobs on the module's 农情 and 我的 tabs, as the account 2001. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class FarmConditionJobsTest {
    /**
     * The activity started before each test. The 农情 tab lives inside it, so farmTab returns it.
     */
    Activity main;
    /**
     * Set as the account before every test; it is compared with a submission's account field and
     * forms part of the favourite key.
     */
    static final String ME = "2001";
    /** The reports as the replacement held them before a test (the tests of this class share it). */
    com.google.gson.JsonArray reports;

    /** The module's screens need the session MainContentActivity sets when it opens. */
    @BeforeClass
    public static void startBackend() {
        // Only touches the server here. Setting the account and starting MainContentActivity
        // happen per test, in openModule.
        AppDriver.server();
    }

    @Before
    public void openModule() {
        // deepCopy is needed because tests add to and remove from the live array in place; a plain
        // reference would change along with it and restore nothing.
        reports = AppDriver.server().data().getAsJsonObject("fenlenix").getAsJsonArray("agri").deepCopy();
        // Must come before MainContentActivity starts.
        ATH.setAccountId(RuntimeEnvironment.getApplication(), ME);
        main = AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), MainContentActivity.class));
    }

    @After
    public void restoreReports() {
        // JsonObject.add replaces the existing agri member with the saved copy. This drops reports
        // a test added and brings back ones it deleted.
        AppDriver.server().data().getAsJsonObject("fenlenix").add("agri", reports);
    }

    static String shown(Activity a) {
        // Joins all shown texts into one string, so contains and indexOf match substrings across
        // every view of the window.
        return AppDriver.texts(a.getWindow().getDecorView()).toString();
    }

    static void waitForText(Activity a, String text) {
        try {
            waitFor(() -> shown(a).contains(text));
        } catch (AssertionError e) {
            // Rethrows with the screen's texts and the server's request log, so a failed wait
            // shows what was on screen and what was asked.
            throw new AssertionError("no " + text + " in " + shown(a) + AppDriver.server().requests, e);
        }
    }

    /** The report list of the screen's farm-condition list. */
    static ListView list(Activity a) {
        // The inner ListView of the pull-to-refresh wrapper; its adapter holds the rows.
        return ((PullToRefreshListView) a.findViewById(R.id.my_message_lv)).getRefreshableView();
    }

    /** Picks an entry of the filter popup that is showing. */
    static void pick(String entry) {
        // Looks only at the latest popup window, so the filter must be opened just before. Entries
        // are matched with entry.equals, so only an exact item matches, and the position is also
        // passed as the row id.
        ListView choices = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.lv_pop_expert_library_major);
        for (int i = 0; i < choices.getAdapter().getCount(); i++) {
            if (entry.equals(choices.getAdapter().getItem(i))) {
                choices.performItemClick(null, i, i);
                return;
            }
        }
        // Fails loudly rather than leaving the filter unchanged.
        throw new AssertionError("no choice " + entry);
    }

    /**
     * Linear search of the live server array by exact title. It returns the first match, or null
     * when no report has that title; the delete test relies on the null.
     */
    static JsonObject report(String title) {
        for (JsonElement e : AppDriver.server().data().getAsJsonObject("fenlenix").getAsJsonArray("agri")) {
            if (e.getAsJsonObject().get("title").getAsString().equals(title)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    Activity farmTab() {
        // The 农情 tab lives inside MainContentActivity, so the same activity is returned.
        AppDriver.click(main.getWindow().getDecorView(), "农情");
        return main;
    }

    @Test
    public void reportsAreListedNewestFirstAndFilteredByAreaAndCategory() {
        farmTab();
        // Waits for the last of the three titles. Their positions in the joined text must then run
        // 棚膜被掀, 耕层土壤, 条锈病病叶, newest first.
        waitForText(main, "条锈病病叶");
        String texts = shown(main);
        assertTrue(texts, texts.indexOf("棚膜被掀") < texts.indexOf("耕层土壤")
                && texts.indexOf("耕层土壤") < texts.indexOf("条锈病病叶"));
        assertTrue(texts, texts.contains("自然灾害") && texts.contains("赵农技"));
        // a report not made public is only its author's
        assertFalse(texts.contains("分蘖少"));

        // the log tab beside it has a 全国 header too
        AppDriver.click((View) main.findViewById(R.id.search_type).getParent(), "全国");
        // Choosing 济南市 drops other cities' reports such as 棚膜被掀, and the header then shows the
        // chosen city.
        pick("济南市");
        waitFor(() -> !shown(main).contains("棚膜被掀"));
        assertTrue(shown(main).contains("条锈病病叶"));
        assertTrue(AppDriver.texts(main.getWindow().getDecorView()).contains("济南市"));

        // Category 墒情 together with 济南市 matches nothing, so the empty text shows. Setting the area
        // back to 全国 keeps the category, so only 耕层土壤 remains.
        AppDriver.click(main.getWindow().getDecorView(), "种类");
        pick("墒情");
        waitForText(main, "暂无农情");
        AppDriver.click(main.getWindow().getDecorView(), "济南市");
        pick("全国");
        waitForText(main, "耕层土壤");
        assertFalse(shown(main).contains("条锈病病叶"));
        assertFalse(shown(main).contains("暂无农情"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aFilterChosenAfterALaterPageListsItsFirstPage() throws Exception {
        // ten newer reports from another city fill the first page
        com.google.gson.JsonArray agri = AppDriver.server().data().getAsJsonObject("fenlenix").getAsJsonArray("agri");
        // Each copy needs its own id (9100 to 9109) and its own content so the rows stay distinct.
        // 临沂花生第9条 is the last one added, and the wait below looks for it.
        for (int i = 0; i < 10; i++) {
            JsonObject other = report("章丘小麦条锈病零星发生").deepCopy();
            other.addProperty("id", 9100 + i);
            other.addProperty("content", "临沂花生第" + i + "条");
            other.addProperty("city", "临沂市");
            agri.add(other);
        }
        farmTab();
        waitForText(main, "临沂花生第9条");
        // the user pulls up for the next page
        PullToRefreshListView ptr = main.findViewById(R.id.my_message_lv);
        // The listener is a private field of the pull-to-refresh library. Reflection reads it so
        // onPullUpToRefresh can be called as a pull-up gesture would call it.
        java.lang.reflect.Field pull = com.handmark.pulltorefresh.library.PullToRefreshBase.class.getDeclaredField("mOnRefreshListener2");
        pull.setAccessible(true);
        ((com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2<ListView>) pull.get(ptr)).onPullUpToRefresh(ptr);
        // More than twelve rows shows a later page was appended before the filter changes.
        waitFor(() -> list(main).getAdapter().getCount() > 12);
        // After this filter the list must show 济南市's first page, with no 临沂 rows left over from
        // the paged list.
        AppDriver.click((View) main.findViewById(R.id.search_type).getParent(), "全国");
        pick("济南市");
        waitForText(main, "条锈病病叶");
        assertFalse(shown(main).contains("临沂花生"));
    }

    @Test
    public void aReportIsReadFavouritedAndReported() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        farmTab();
        waitForText(main, "条锈病病叶");
        // Clicking the row must open ContentActivity for id 9001, whose WebView is pointed at the
        // detail URL.
        row(list(main), "条锈病病叶").performClick();
        Activity detail = AppDriver.next(main, ContentActivity.class);
        assertTrue(shown(detail).contains("章丘小麦条锈病零星发生"));
        String url = shadowOf((android.webkit.WebView) detail.findViewById(R.id.maincontent_wv)).getLastLoadedUrl();
        assertEquals("http://api.agri-cloud.example/apistore/sdnjh_agri/detail.shtml?id=9001", url);
        // Reads the page at that URL directly to check its advice text and category.
        try (InputStream in = new URL(url).openStream()) {
            String page = new String(readAll(in), StandardCharsets.UTF_8);
            assertTrue(page, page.contains("建议及时喷施三唑酮") && page.contains("病虫草害"));
        }

        // the title bar's "more": favourite it (once), then report it
        detail.findViewById(R.id.content_more).performClick();
        // menu is looked up once from the latest popup and clicked again after each time the more
        // button is pressed.
        View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        menu.findViewById(R.id.newgroup).performClick();
        waitFor(() -> ShadowToast.showedToast("收藏成功"));
        detail.findViewById(R.id.content_more).performClick();
        menu.findViewById(R.id.newgroup).performClick();
        // A second favourite answers 已收藏过. The server must hold one key made of base_agri_info,
        // the report id and ME.
        waitFor(() -> ShadowToast.showedToast("已收藏过"));
        assertTrue(AppDriver.server().data().getAsJsonObject("fenlenix").getAsJsonArray("collections")
                .contains(new com.google.gson.JsonPrimitive("base_agri_info:9001:" + ME)));

        detail.findViewById(R.id.content_more).performClick();
        menu.findViewById(R.id.jubao).performClick();
        Activity report = AppDriver.next(detail, ReportActivity.class);
        waitForText(report, "不实信息");
        ((EditText) report.findViewById(R.id.edit_content)).setText("图片与地点不符");
        AppDriver.click(report.getWindow().getDecorView(), "不实信息");
        AppDriver.click(report.getWindow().getDecorView(), "提交");
        // A one-element array carries the match out of the polling lambda; the loop keeps the last
        // report with this content.
        JsonObject[] sent = new JsonObject[1];
        waitFor(() -> {
            for (JsonElement e : AppDriver.server().data().getAsJsonObject("fenlenix").getAsJsonArray("reports")) {
                if (e.getAsJsonObject().get("content").getAsString().equals("图片与地点不符")) {
                    sent[0] = e.getAsJsonObject();
                }
            }
            return sent[0] != null;
        });
        // The abuse report must name source 9001 with sourcetype 3.
        assertEquals("9001", sent[0].get("sourceid").getAsString());
        assertEquals("3", sent[0].get("sourcetype").getAsString());
    }

    @Test
    public void aReportIsSubmittedWithCategoryPhotoAndPlaceThenListed() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        farmTab();
        waitForText(main, "条锈病病叶");
        AppDriver.click(main.getWindow().getDecorView(), "上报农情");
        // The request is kept so send's result can later be fed back to main, which refreshes its
        // list on it.
        org.robolectric.shadows.ShadowActivity.IntentForResult asked = shadowOf(main).getNextStartedActivityForResult();
        SendFarmMessage_Activity send = (SendFarmMessage_Activity) AppDriver.start(asked.intent);

        ((Spinner) send.findViewById(R.id.sicktype)).setSelection(1);
        // Position 1 is 病虫草害, which the server later stores as type 1.
        waitFor(() -> ShadowToast.showedToast("您选择了病虫草害"));
        ((EditText) send.findViewById(R.id.sendfarmmessage_title)).setText("历城玉米螟虫口密度高");
        ((EditText) send.findViewById(R.id.sendmessage_content)).setText("百株虫量超过防治指标，需统一防治。");
        // a photo from the picker
        send.findViewById(R.id.img_pick_photo).performClick();
        // A 40x30 PNG is written so the picked path points to a real image file.
        File photo = new File(send.getExternalFilesDir(null), "corn.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ArrayList<String> picked = new ArrayList<>();
        picked.add(photo.getPath());
        // The picker's answer is delivered by calling onActivityResult with request code 233 and
        // the path list under SELECTED_PHOTOS.
        send.onActivityResult(233, Activity.RESULT_OK, new Intent().putStringArrayListExtra("SELECTED_PHOTOS", picked));
        // the place from the region picker
        send.findViewById(R.id.sendmessage_location).performClick();
        // Each level of the region dialog loads its list before a name can be clicked, so each
        // level is awaited in turn.
        ListView levels = ShadowDialog.getLatestDialog().findViewById(R.id.listView);
        for (String name : new String[]{"山东省", "济南市", "历城区"}) {
            waitFor(() -> AppDriver.texts(levels).contains(name));
            View item = row(levels, name);
            levels.performItemClick(item, levels.getPositionForView(item), 0);
        }
        assertEquals("山东省济南市历城区", ((android.widget.TextView) send.findViewById(R.id.sendmessage_location)).getText().toString());

        // Submitting closes the screen. The server copy must carry ME, type 1, xzqhcode 370112,
        // city 济南市, ispublic 1 and exactly one comma-separated picture path.
        AppDriver.click(send.getWindow().getDecorView(), "提交");
        waitFor(send::isFinishing);
        assertTrue(ShadowToast.showedToast("提交成功"));
        assertTrue(ShadowToast.showedToast("积分+5"));
        JsonObject sent = report("历城玉米螟虫口密度高");
        assertEquals(ME, sent.get("account").getAsString());
        assertEquals("1", sent.get("type").getAsString());
        assertEquals("370112", sent.get("xzqhcode").getAsString());
        assertEquals("济南市", sent.get("city").getAsString());
        assertEquals("1", sent.get("ispublic").getAsString());
        assertEquals(1, sent.get("pics").getAsString().split(",").length);

        // Delivers send's result code and intent to main. The new report must then show both on
        // the tab and in MyAgriculturalConditionActivity.
        shadowOf(main).receiveResult(asked.intent, shadowOf(send).getResultCode(), shadowOf(send).getResultIntent());
        waitForText(main, "百株虫量超过防治指标");
        waitForText(AppDriver.open(MyAgriculturalConditionActivity.class), "百株虫量超过防治指标");
    }

    @Test
    public void photosPickedEarlierAreSentWhenTheLastPickAddsNone() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        SendFarmMessage_Activity send = (SendFarmMessage_Activity) AppDriver.open(SendFarmMessage_Activity.class);
        ((Spinner) send.findViewById(R.id.sicktype)).setSelection(2);
        ((EditText) send.findViewById(R.id.sendfarmmessage_title)).setText("章丘小麦返青");
        ((EditText) send.findViewById(R.id.sendmessage_content)).setText("返青整齐，长势良好。");
        File photo = new File(send.getExternalFilesDir(null), "wheat.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ArrayList<String> picked = new ArrayList<>();
        picked.add(photo.getPath());
        send.findViewById(R.id.img_pick_photo).performClick();
        send.onActivityResult(233, Activity.RESULT_OK, new Intent().putStringArrayListExtra("SELECTED_PHOTOS", picked));
        // the picker opened again and left with nothing chosen
        send.findViewById(R.id.img_pick_photo).performClick();
        // The second pick returns an empty list. The submitted pics must still start with
        // NJ_Upload/, showing the earlier photo was kept and uploaded.
        send.onActivityResult(233, Activity.RESULT_OK, new Intent().putStringArrayListExtra("SELECTED_PHOTOS", new ArrayList<>()));
        AppDriver.click(send.getWindow().getDecorView(), "提交");
        waitFor(send::isFinishing);
        assertTrue(report("章丘小麦返青").get("pics").getAsString().startsWith("NJ_Upload/"));
    }

    @Test
    public void aPlaceTheMapServiceCannotFindLeavesTheScreenOpen() {
        SendFarmMessage_Activity send = (SendFarmMessage_Activity) AppDriver.open(SendFarmMessage_Activity.class);
        // what the map service hands back when it cannot be reached
        send.onGeocodeSearched(null, 1802);
        // A failed geocode must not close the screen.
        assertFalse(send.isFinishing());
    }

    @Test
    public void submittingAsksForACategoryThenForTitleAndText() {
        Activity send = AppDriver.open(SendFarmMessage_Activity.class);
        // The first 提交 has no category. With category 4 (墒情) and content but no title, the second
        // message appears and the button stays enabled.
        AppDriver.click(send.getWindow().getDecorView(), "提交");
        assertEquals("请选择上报类别！", ShadowToast.getTextOfLatestToast());
        ((Spinner) send.findViewById(R.id.sicktype)).setSelection(4);
        waitFor(() -> ShadowToast.showedToast("您选择了墒情"));
        ((EditText) send.findViewById(R.id.sendmessage_content)).setText("土壤偏干");
        AppDriver.click(send.getWindow().getDecorView(), "提交");
        assertEquals("提交内容或标题不能为空！", ShadowToast.getTextOfLatestToast());
        assertTrue(send.findViewById(R.id.message_comit).isEnabled());
        assertFalse(send.isFinishing());
    }

    @Test
    public void aReportRefusedByTheServerShowsItsMessageAndCanBeSentAgain() {
        // With accountId emptied, the server's 请先登录 must show as a toast, and the button and
        // screen must stay usable for sending again.
        com.fenlenix.agriculturaltechnologycloud.utils.PreferenceUtils.putString(RuntimeEnvironment.getApplication(), "accountId", "");
        Activity send = AppDriver.open(SendFarmMessage_Activity.class);
        ((Spinner) send.findViewById(R.id.sicktype)).setSelection(2);
        ((EditText) send.findViewById(R.id.sendfarmmessage_title)).setText("苗情");
        ((EditText) send.findViewById(R.id.sendmessage_content)).setText("出苗整齐");
        AppDriver.click(send.getWindow().getDecorView(), "提交");
        waitFor(() -> ShadowToast.showedToast("请先登录"));
        assertTrue(send.findViewById(R.id.message_comit).isEnabled());
        assertFalse(send.isFinishing());
    }

    @Test
    public void myReportsAreListedWithTheUnpublishedOneAndOneIsDeleted() {
        // The own list is reached from the 我的 tab. It includes the unpublished 分蘖少 but not another
        // author's 条锈病病叶.
        AppDriver.click(main.getWindow().getDecorView(), "我的");
        AppDriver.click(main.getWindow().getDecorView(), "我的农情");
        Activity mine = AppDriver.next(main, MyAgriculturalConditionActivity.class);
        waitForText(mine, "分蘖少");
        assertTrue(shown(mine).contains("棚膜被掀"));
        assertFalse(shown(mine).contains("条锈病病叶"));
        // The row showing 棚膜被掀 belongs to the report titled 黄岛大风吹倒大棚, which the confirmed delete
        // must remove from the server data.
        row(list(mine), "棚膜被掀").findViewById(R.id.delete).performClick();
        android.support.v7.app.AlertDialog confirm = (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> ShadowToast.showedToast("删除成功"));
        waitFor(() -> !shown(mine).contains("棚膜被掀"));
        assertEquals(null, report("黄岛大风吹倒大棚"));
        assertTrue(shown(mine).contains("分蘖少"));
    }

    @Test
    public void aReportDeletedMeanwhileKeepsItsRowAndShowsTheServersMessage() {
        Activity mine = AppDriver.open(MyAgriculturalConditionActivity.class);
        waitForText(mine, "分蘖少");
        // The report is removed on the server before the delete is confirmed. The server therefore
        // answers 该农情不存在, and the row must stay.
        AppDriver.server().data().getAsJsonObject("fenlenix").getAsJsonArray("agri").remove(report("历城冬小麦苗情偏弱"));
        row(list(mine), "分蘖少").findViewById(R.id.delete).performClick();
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> ShadowToast.showedToast("该农情不存在"));
        assertTrue(shown(mine).contains("分蘖少"));
    }

    private static byte[] readAll(InputStream in) throws java.io.IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] b = new byte[4096];
        // read returns -1 at the end of the stream, which ends the loop; with a 4096-byte buffer
        // it does not return 0.
        for (int n; (n = in.read(b)) > 0; ) {
            out.write(b, 0, n);
        }
        return out.toByteArray();
    }
}
