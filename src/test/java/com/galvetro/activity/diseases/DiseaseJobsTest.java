/*
 * Drives the pest library screens under Robolectric: browsing from a crop group to a crop to a
 * disease's detail, the empty views for crops and diseases that have no text, and the search with
 * its stored history. Each test opens screens through AppDriver, taps views by their shown text
 * and reads the texts back from each window's decor view. The backend is started once for the
 * class. Every stored search word is deleted before each test, so the history checks see only the
 * words their own test searched.
 */
package com.galvetro.activity.diseases;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.galvetro.AppDriver;
import com.galvetro.R;
import com.galvetro.activity.other.PhotoScanActivity;
import com.galvetro.litepal.SearchKeyWord;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.crud.DataSupport;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.HashSet;
import java.util.List;

/** The pest library by crop group, crop and disease; the pest search with its history. */
@RunWith(RobolectricTestRunner.class)
public class DiseaseJobsTest {
    @BeforeClass
    public static void backend() {
        AppDriver.server();
    }

    @Before
    public void noSearchHistory() {
        // Without this, words saved by an earlier test would show under history and break the
        // checks that the unsearched hot word is gone and that exactly two words are kept.
        DataSupport.deleteAll(SearchKeyWord.class);
    }

    @Test
    public void libraryLeadsFromCropGroupToCropToDiseaseDetail() {
        Activity library = AppDriver.open(DiseaseMainActivity.class);
        AppDriver.click(root(library), "大田作物");
        Activity group = AppDriver.next(library);
        // The group screen repeats the group's name above its four crops.
        assertTrue(texts(group).containsAll(asList("大田作物", "小麦", "花生", "玉米", "马铃薯")));

        AppDriver.click(root(group), "小麦");
        Activity crop = AppDriver.next(group);
        assertTrue(texts(crop).containsAll(asList("小麦", "小麦赤霉病", "小麦条锈病")));

        AppDriver.click(root(crop), "小麦赤霉病");
        Activity detail = AppDriver.next(crop);
        TextView desc = detail.findViewById(R.id.tv_disease_desc);
        assertTrue(texts(detail).containsAll(asList("小麦赤霉病", "1", "4")));
        // The same description view is checked again after the control-measures tab is tapped, so
        // that tab changes this view's text on the detail screen itself.
        assertTrue(desc.getText().toString().startsWith("从苗期到穗期均可发生"));
        AppDriver.click(root(detail), "防治措施");
        assertTrue(desc.getText().toString().startsWith("（1）栽培防治是赤霉病防治的基础"));
        // a tap on the banner shows its picture
        AppDriver.click(detail.findViewById(R.id.banner), "1");
        // getNextStartedActivity takes the intent that the banner tap asked for, since Robolectric
        // records started activities instead of running them.
        Intent picture = shadowOf(detail).getNextStartedActivity();
        assertEquals(PhotoScanActivity.class.getName(), picture.getComponent().getClassName());
        // The picture is passed as the mipmap resource id written as a decimal string, not as a
        // file path.
        assertEquals(String.valueOf(R.mipmap.icon_crop_1), picture.getStringExtra("image_path"));
    }

    @Test
    public void cropsAndDiseasesWithoutTextShowTheEmptyView() {
        // Opened straight with the group's id and name extras, without the library; this group is
        // expected to show the empty view.
        Activity group = AppDriver.open(CropGroupActivity.class, "id", "4", "name", "其他");
        assertEquals(View.VISIBLE, group.findViewById(R.id.group_empty).getVisibility());

        Activity crop = AppDriver.open(CropActivity.class, "id", "1", "name", "小麦");
        AppDriver.click(root(crop), "虫害");
        // the pest tab loads its own list when it is shown, and its diseases have no text yet
        View pests = ((FragmentActivity) crop).getSupportFragmentManager().getFragments().get(1).getView();
        assertEquals("小麦根腐病", AppDriver.texts(pests).get(0));
        AppDriver.click(pests, "小麦根腐病");
        Activity detail = AppDriver.next(crop);
        // This disease has no text, so its detail shows the empty view and hides the description
        // view entirely.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.group_empty).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.tv_disease_desc).getVisibility());

        Activity corn = AppDriver.open(CropActivity.class, "id", "3", "name", "玉米");
        // Lists are per crop id: the corn crop must not show the wheat disease seen above.
        assertFalse(texts(corn).contains("小麦赤霉病"));
    }

    @Test
    public void searchShowsWheatDiseasesAndKeepsTheWordInHistory() {
        Activity library = AppDriver.open(DiseaseMainActivity.class);
        // Before any search, the library shows the hot-search heading with its words.
        assertTrue(texts(library).containsAll(asList("热门搜索", "小麦", "玉米")));
        AppDriver.click(root(library), "搜索作物、病虫害");
        Activity search = AppDriver.next(library);
        assertTrue(texts(search).containsAll(asList("热门搜索", "玉米")));

        search(search, "小麦");
        assertTrue(texts(search).containsAll(asList("小麦赤霉病", "小麦根腐病")));
        AppDriver.click(root(search), "小麦赤霉病");
        // The search screen is not replaced here; the started intent is checked instead, and its
        // id extra matches the disease reached by browsing in the first test.
        Intent detail = shadowOf(search).getNextStartedActivity();
        assertEquals(DiseaseDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1", detail.getStringExtra("id"));

        // A fresh library screen now lists the searched word under the history heading instead of
        // the hot words, so the unsearched corn word is gone.
        Activity again = AppDriver.open(DiseaseMainActivity.class);
        List<String> shown = texts(again);
        assertTrue(shown.containsAll(asList("历史记录", "小麦")));
        assertFalse(shown.contains("玉米"));
        AppDriver.click(root(again), "小麦");
        // Tapping a history word opens the search screen with that word's results already shown.
        assertTrue(texts(AppDriver.next(again)).contains("小麦赤霉病"));
    }

    @Test
    public void blankAndUnknownWordsFindNothingAndHistoryKeepsEachWordOnce() {
        // Opened directly with a title and a JSON list of keys, in the form the library passes its
        // hot words.
        Activity search = AppDriver.open(DiseaseSearchActivity.class, "title", "热门搜索", "key_list", "[\"小麦\"]");
        // Blank input is refused with a toast and the recommended words stay shown; it is not
        // stored either, since only two words remain at the end.
        search(search, "  ");
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, search.findViewById(R.id.group_recommend_search).getVisibility());

        // A word with no match shows the empty view, yet it is still saved to history.
        search(search, "玉米");
        assertEquals(View.VISIBLE, search.findViewById(R.id.group_empty).getVisibility());
        search(search, "小麦");
        search(search, "玉米");
        // The corn word was searched twice, yet only two rows remain; comparing as sets ignores
        // which row sorts first by time.
        List<SearchKeyWord> history = DataSupport.order("time").find(SearchKeyWord.class);
        assertEquals(2, history.size());
        assertEquals(new HashSet<>(asList("小麦", "玉米")), new HashSet<>(asList(history.get(0).getKeyWord(), history.get(1).getKeyWord())));
    }

    /**
     * Types the word and sends the Done action that the keyboard would send. It then runs the main
     * looper's queued work, so results and toasts are in place before the caller checks them.
     */
    private static void search(Activity a, String word) {
        TextView input = a.findViewById(R.id.et_search_input);
        input.setText(word);
        input.onEditorAction(EditorInfo.IME_ACTION_DONE);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The decor view holds the whole window, title bar included, so searches by text cover every
     * view on the screen.
     */
    private static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    private static List<String> texts(Activity a) {
        return AppDriver.texts(root(a));
    }
}
