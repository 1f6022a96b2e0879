/*
 * Robolectric tests that drive the market price screens against the shared stub backend that
 * AppDriver starts once for the class. The list screen must load its first page, then load more
 * rows only after it is scrolled to its bottom, and a tapped product must open a detail screen
 * with that product's price at each market. With no prices, both screens must come up empty. The
 * one test that empties the backend's price array puts the array back in a finally block, so later
 * tests still see the seeded prices.
 */
package com.galvetro.activity.market;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galvetro.AppDriver;
import com.galvetro.R;
import com.google.gson.JsonArray;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Market prices, paged, and a product's prices by name. */
@RunWith(RobolectricTestRunner.class)
public class MarketJobsTest {
    @BeforeClass
    public static void backend() {
        // The backend is started once here and shared by every test in the class.
        AppDriver.server();
    }

    @Test
    public void pricesComePageByPageAndAProductShowsItsPriceAtEachMarket() {
        Activity list = AppDriver.open(MarketListActivity.class);
        AppDriver.waitFor(() -> texts(list).contains("大白菜"), 10000);
        List<String> first = texts(list);
        assertTrue(first.containsAll(asList("市场行情", "大白菜", "2026-12-16", "小麦", "苹果")));
        // This product is seeded beyond the first page, so it must be absent until more rows are
        // loaded.
        assertFalse(first.contains("生姜"));
        NestedScrollView scroll = list.findViewById(R.id.nested_scrollview);
        // The child's height minus the viewport's height is the largest scroll offset, so this
        // scrolls to the very bottom, where the next page is requested.
        scroll.scrollTo(0, scroll.getChildAt(0).getMeasuredHeight() - scroll.getMeasuredHeight());
        AppDriver.waitFor(() -> texts(list).contains("生姜"), 10000);

        AppDriver.click(list.getWindow().getDecorView(), "小麦");
        Activity detail = AppDriver.next(list);
        AppDriver.waitFor(() -> texts(detail).contains("2.46"), 10000);
        List<String> prices = texts(detail);
        assertTrue(prices.containsAll(asList("济南七里堡批发市场", "2.46", "青岛城阳批发市场", "2.52", "潍坊寿光农产品物流园", "2.49")));
        // A price that belongs to some other product must not show on this product's screen.
        assertFalse(prices.contains("2.21"));
    }

    @Test
    public void withoutPricesBothScreensShowNoRows() {
        // The name passed as an extra is seeded with no prices, so the adapter's data list must be
        // empty once the adapter has been set.
        Activity detail = AppDriver.open(MarketDetailActivity.class, "name", "芝麻");
        RecyclerView rows = detail.findViewById(R.id.recycler_view);
        AppDriver.waitFor(() -> rows.getAdapter() != null, 10000);
        assertEquals(0, ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().size());

        // The seeded array is kept so that the finally block can restore it, because the backend
        // is shared with the other tests.
        JsonArray prices = AppDriver.server().data().getAsJsonArray("prices");
        AppDriver.server().data().add("prices", new JsonArray());
        try {
            Activity list = AppDriver.open(MarketListActivity.class);
            // Hiding the loading group marks the end of the request, and only then is the empty
            // group checked.
            AppDriver.waitFor(() -> list.findViewById(R.id.group_loading).getVisibility() == View.GONE, 10000);
            assertEquals(View.VISIBLE, list.findViewById(R.id.group_empty).getVisibility());
        } finally {
            AppDriver.server().data().add("prices", prices);
        }
    }

    /**
     * Collects the texts shown anywhere in the activity's window, starting from its decor view.
     */
    private static List<String> texts(Activity a) {
        return AppDriver.texts(a.getWindow().getDecorView());
    }
}
