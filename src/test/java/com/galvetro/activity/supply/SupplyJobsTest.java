/*
 * Robolectric tests of the supply-and-demand screens against AppDriver's backend. They cover list
 * filters and title search, a post's detail and dial action, publishing and its input checks,
 * region picking, and the user's own posts. Tests that change the backend's "supplies" or "areas"
 * arrays undo the change in a finally block, so later tests see the seeded data. Screen state is
 * observed through the visible texts of a window or view. openList and loaded wait until the
 * loading group is hidden and either a known seeded post or the empty group shows. pick works
 * popup filters and choose confirms dialog pickers.
 */
package com.galvetro.activity.supply;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.galvetro.AppDriver;
import com.galvetro.R;
import com.galvetro.activity.personal.MySupplyActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The supply and demand list and its filters, publishing a post, a post's detail, my posts. */
@RunWith(RobolectricTestRunner.class)
public class SupplyJobsTest {
    /**
     * Calls the backend accessor once before any test; only the call's side effects matter.
     */
    @BeforeClass
    public static void backend() {
        AppDriver.server();
    }

    @Test
    public void listFiltersByAreaKindTimeAndTypeAndSearchesTitles() {
        Activity list = openList();
        List<String> all = texts(list);
        // With no filter, the seeded demand post comes before the wheat-seed post.
        assertTrue(all.indexOf("求购有机肥") < all.indexOf("出售济麦22小麦种子"));

        // Filters narrow cumulatively. The city drops the Yantai apple post, the category then
        // drops the fertilizer demand, earliest-first puts the wheat seed before the corn, and
        // demand-only leaves nothing, so the empty group shows.
        pick(list, "地区", "济南市");
        assertFalse(texts(list).contains("烟台红富士苹果直销"));
        assertTrue(texts(list).containsAll(asList("出售济麦22小麦种子", "出售新玉米", "求购有机肥")));
        pick(list, "类别", "粮食作物");
        assertFalse(texts(list).contains("求购有机肥"));
        pick(list, "时间", "发布最早");
        List<String> oldestFirst = texts(list);
        assertTrue(oldestFirst.indexOf("出售济麦22小麦种子") < oldestFirst.indexOf("出售新玉米"));
        pick(list, "供求", "需求");
        assertEquals(View.VISIBLE, list.findViewById(R.id.group_empty).getVisibility());
        // The type filter is now labelled with the row chosen before, so it is opened by that
        // text; picking "all" resets it.
        pick(list, "需求", "全部");

        TextView search = list.findViewById(R.id.et_search_input);
        search.setText("玉米");
        // The search runs on the DONE editor action, not on text change, so the wait starts only
        // after this call.
        search.onEditorAction(EditorInfo.IME_ACTION_DONE);
        AppDriver.waitFor(() -> !texts(list).contains("出售济麦22小麦种子"), 10000);
        assertTrue(texts(list).contains("出售新玉米"));
    }

    @Test
    public void aPostShowsItsDetailAndDialsTheSeller() {
        Activity list = openList();
        AppDriver.click(root(list), "出售济麦22小麦种子");
        Activity detail = AppDriver.next(list);
        AppDriver.waitFor(() -> texts(detail).contains("李丰收"), 10000);
        List<String> shown = texts(detail);
        assertTrue(shown.containsAll(asList("名优产品", "济南市历城区港沟镇种子站", "粮食作物", "小麦　济麦22", "5000斤", "3.2元/斤")));
        assertFalse(shown.contains("三品一标"));

        AppDriver.click(root(detail), "电话咨询");
        // The dial button must hand the seller's number to the dialer as a tel: URI rather than
        // placing a call.
        Intent dial = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900000021", dial.getDataString());
    }

    @Test
    public void aPublishedPostShowsInTheList() {
        // Publishing is done logged in, and the saved post's CREATEUSER is checked as u1001.
        AppDriver.login();
        Activity list = openList();
        AppDriver.click(root(list), "发布");
        AppDriver.click(latestPopup().getContentView(), "我要卖");
        Activity add = AppDriver.next(list);
        assertTrue(texts(add).contains("我要卖"));
        AppDriver.click(root(add), "《发布须知》");
        assertEquals(AgreementActivity.class.getName(), shadowOf(add).getNextStartedActivity().getComponent().getClassName());

        type(add, R.id.et_goods_tittle, "出售济麦23小麦");
        type(add, R.id.et_contacts, "张农");
        type(add, R.id.et_contact_information, "13800000001");
        // Each choose accepts a picker's first row. The codes asserted below (city 1479, district
        // 147901, t1, v11, FAMOUSPRODUCT 1) are those first rows.
        choose(add, R.id.tv_region);
        type(add, R.id.et_address, "港沟镇");
        choose(add, R.id.tv_famous_specialty);
        choose(add, R.id.tv_standard);
        choose(add, R.id.et_category);
        choose(add, R.id.et_varieties);
        type(add, R.id.et_product_name, "济麦23");
        type(add, R.id.et_number, "1吨");
        type(add, R.id.et_price, "2元/斤");
        choose(add, R.id.et_term);
        type(add, R.id.et_describe, "当年新麦");
        ((CheckBox) add.findViewById(R.id.cb_choose)).setChecked(true);
        AppDriver.click(root(add), "发布");
        AppDriver.waitFor(() -> showing() && ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure_dialog) != null, 10000);
        // Looked up as soon as the confirm dialog shows, so the finally can remove the new post
        // even if an assertion fails.
        JsonObject saved = supply("出售济麦23小麦");
        try {
            ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure_dialog).performClick();
            AppDriver.waitFor(() -> texts(list).contains("出售济麦23小麦"), 10000);
            assertEquals("u1001", saved.get("CREATEUSER").getAsString());
            assertEquals("S", saved.get("STYPE").getAsString());
            assertEquals("1479", saved.get("CITY").getAsString());
            assertEquals("147901", saved.get("DISTRICT").getAsString());
            assertEquals("t1", saved.get("BELONGTOTYPE").getAsString());
            assertEquals("v11", saved.get("PRODUCTNAME").getAsString());
            assertEquals("1", saved.get("FAMOUSPRODUCT").getAsString());
            assertFalse(saved.get("ENDDATE").getAsString().isEmpty());
        } finally {
            supplies().remove(saved);
        }
    }

    @Test
    public void publishingRefusesWithoutTheNoticeATitleOrAValidPhone() {
        // The checks fire in a fixed order: notice not agreed, then empty title, then a malformed
        // phone ("12345"). The supplies count must be unchanged afterwards.
        int before = supplies().size();
        Activity add = AppDriver.open(SupplyAddActivity.class, "tag", "我要买", "type", "D");
        AppDriver.click(root(add), "发布");
        assertEquals("请先同意发布须知", ShadowToast.getTextOfLatestToast());
        ((CheckBox) add.findViewById(R.id.cb_choose)).setChecked(true);
        AppDriver.click(root(add), "发布");
        assertEquals("请输入标题", ShadowToast.getTextOfLatestToast());
        type(add, R.id.et_goods_tittle, "求购玉米");
        type(add, R.id.et_contacts, "张农");
        type(add, R.id.et_contact_information, "12345");
        AppDriver.click(root(add), "发布");
        assertEquals("联系方式格式有误", ShadowToast.getTextOfLatestToast());
        assertEquals(before, supplies().size());
    }

    @Test
    public void aCityWithoutDistrictsCanBePickedAsTheRegion() {
        JsonArray areas = AppDriver.server().data().getAsJsonArray("areas");
        JsonObject city = new JsonObject();
        city.addProperty("id", "1480");
        city.addProperty("name", "莱芜市");
        // The backend's district key is "distric"; an empty array makes this a city with no
        // districts.
        city.add("distric", new JsonArray());
        areas.add(city);
        try {
            Activity add = AppDriver.open(SupplyAddActivity.class, "tag", "我要卖", "type", "S");
            // Qualified because this class's own pick method shadows the statically imported name.
            // Row 2 must be the appended city for the assertion to hold.
            com.galvetro.activity.login.AccountJobsTest.pick(add, R.id.tv_region, 2);
            assertEquals("莱芜市", ((TextView) add.findViewById(R.id.tv_region)).getText().toString());
        } finally {
            areas.remove(city);
        }
    }

    @Test
    public void myPostsAreMineOnlyAndADeletedOneLeavesTheLists() {
        // Copied before deletion so the post can be put back afterwards.
        JsonObject corn = supply("出售新玉米").deepCopy();
        AppDriver.login();
        Activity mine = AppDriver.open(MySupplyActivity.class);
        // Fragment 0 is the demand page and fragment 1 the supply page. Each shows only the
        // account's posts, so other users' posts are asserted absent.
        View demand = page(mine, 0);
        AppDriver.waitFor(() -> AppDriver.texts(demand).contains("求购有机肥"), 10000);
        assertTrue(AppDriver.texts(demand).contains("待审核"));
        assertFalse(AppDriver.texts(demand).contains("求购寿光黄瓜"));

        AppDriver.click(root(mine), "供应");
        View supply = page(mine, 1);
        AppDriver.waitFor(() -> AppDriver.texts(supply).contains("出售新玉米"), 10000);
        assertFalse(AppDriver.texts(supply).contains("出售济麦22小麦种子"));
        try {
            AppDriver.click(supply, "删除");
            AppDriver.waitFor(() -> !AppDriver.texts(supply).contains("出售新玉米"), 10000);
            assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
            assertFalse(texts(openList()).contains("出售新玉米"));
        } finally {
            // Re-added only when missing, so a failed delete does not leave a duplicate.
            if (supply("出售新玉米") == null) {
                supplies().add(corn);
            }
        }
    }

    /** The supply and demand list, once its first page has come. */
    private static Activity openList() {
        Activity list = AppDriver.open(SupplyListActivity.class);
        loaded(list);
        return list;
    }

    private static void loaded(Activity list) {
        // Finished means the loading group is hidden and either the seeded wheat post or the empty
        // group is visible; a filtered list showing neither keeps waiting until the 10000 ms
        // limit.
        AppDriver.waitFor(() -> list.findViewById(R.id.group_loading).getVisibility() != View.VISIBLE
                && (texts(list).contains("出售济麦22小麦种子") || list.findViewById(R.id.group_empty).getVisibility() == View.VISIBLE), 10000);
    }

    /** Opens a filter by its label, picks a row of its popup and waits for the list to come again. */
    private static void pick(Activity list, String filter, String row) {
        AppDriver.click(root(list), filter);
        // Waits until the latest popup is showing and lists the wanted row before clicking it.
        AppDriver.waitFor(() -> latestPopup().isShowing() && AppDriver.texts(latestPopup().getContentView()).contains(row), 10000);
        AppDriver.click(latestPopup().getContentView(), row);
        loaded(list);
    }

    /** Opens a picker or the date dialog from a field and confirms what it shows first. */
    private static void choose(Activity a, int field) {
        a.findViewById(field).performClick();
        AppDriver.waitFor(SupplyJobsTest::showing, 10000);
        AppDriver.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        // An empty field afterwards means the dialog's confirm did not fill it.
        assertFalse(((TextView) a.findViewById(field)).getText().toString().isEmpty());
    }

    private static boolean showing() {
        // Null before any dialog has been shown, which counts as not showing.
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing();
    }

    private static PopupWindow latestPopup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private static View page(Activity a, int i) {
        // Assumes the fragment manager lists the pages in tab order, demand at 0 and supply at 1.
        return ((FragmentActivity) a).getSupportFragmentManager().getFragments().get(i).getView();
    }

    private static void type(Activity a, int field, String text) {
        ((TextView) a.findViewById(field)).setText(text);
    }

    private static JsonArray supplies() {
        return AppDriver.server().data().getAsJsonArray("supplies");
    }

    private static JsonObject supply(String title) {
        // Linear scan by TITLE returning the first match, or null when none has that title.
        for (JsonElement e : supplies()) {
            if (title.equals(e.getAsJsonObject().get("TITLE").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    private static List<String> texts(Activity a) {
        return AppDriver.texts(root(a));
    }
}
