/*
 * Static helpers that build application screens in code. column() puts a padded vertical
 * LinearLayout inside a NestedScrollView and adds it to the screen's root. addText and addButton
 * append full-width rows to that column. list() puts a RecyclerView of form rows into a new
 * column. row() and find() create form rows and look them up by tag. The rows list given to list()
 * is shared with the adapter, and the adapter's text listener writes typed text back into it, so
 * callers read the results from that same list.
 */
package com.normetix.business.profarmer.view;

import android.app.Activity;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.normetix.business.profarmer.model.ProApplyInfoItemModel;
import com.normetix.business.profarmer.view.adapter.ProApplyAdapter;

import java.util.List;

/**
 * Builds the rows of the application screens in code: their layouts carry no form rows.
 */
final class ProApplyFormHelper {
    private ProApplyFormHelper() {
    }

    /**
     * Converts dp to pixels by screen density, dropping the fraction: 16 dp at density 2.75 gives
     * 44 px.
     */
    private static int dp(Activity activity, int value) {
        return (int) (value * activity.getResources().getDisplayMetrics().density);
    }

    /**
     * A scrolling column filling root.
     */
    static LinearLayout column(Activity activity, View root) {
        NestedScrollView scrollView = new NestedScrollView(activity);
        LinearLayout column = new LinearLayout(activity);
        column.setOrientation(LinearLayout.VERTICAL);
        int padding = dp(activity, 16);
        column.setPadding(padding, padding, padding, padding);
        // The column fills the scroll view's width, and its height wraps its content so it can
        // grow taller than the screen and scroll.
        scrollView.addView(column, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ((ViewGroup) root).addView(scrollView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return column;
    }

    static TextView addText(LinearLayout column, String text) {
        TextView textView = new TextView(column.getContext());
        textView.setText(text);
        // The cast to Activity holds for columns made by column(), which builds them from an
        // Activity context.
        textView.setPadding(0, dp((Activity) column.getContext(), 8), 0, dp((Activity) column.getContext(), 8));
        column.addView(textView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return textView;
    }

    static Button addButton(LinearLayout column, String text, View.OnClickListener listener) {
        Button button = new Button(column.getContext());
        button.setText(text);
        button.setOnClickListener(listener);
        column.addView(button, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return button;
    }

    /**
     * A form row of ProApplyAdapter's item type, with the hint it shows while empty.
     */
    static ProApplyInfoItemModel row(int itemType, String tag, String title, String hint) {
        ProApplyInfoItemModel row = new ProApplyInfoItemModel(itemType, tag, title);
        row.setHint(hint);
        return row;
    }

    /**
     * Linear search that returns the first row whose tag matches, so a later duplicate tag is
     * never found; an unknown tag throws rather than returning null.
     */
    static ProApplyInfoItemModel find(List<ProApplyInfoItemModel> rows, String tag) {
        for (ProApplyInfoItemModel row : rows) {
            if (row.getTag().equals(tag)) {
                return row;
            }
        }
        throw new IllegalArgumentException(tag);
    }

    /**
     * The rows in a list filling root; it scrolls with the screen, so every row is laid out. What
     * is typed in a row becomes its content.
     */
    static ProApplyAdapter list(Activity activity, View root, List<ProApplyInfoItemModel> rows) {
        RecyclerView recyclerView = new RecyclerView(activity);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // With nested scrolling off, the outer NestedScrollView does the scrolling and the
        // wrap_content list measures every row.
        recyclerView.setNestedScrollingEnabled(false);
        ProApplyAdapter adapter = new ProApplyAdapter(activity, rows);
        // position indexes rows directly, so rows must be the same list, in the same order, that
        // the adapter shows.
        adapter.setOnTextChangedListener((position, text) -> rows.get(position).setContent(text));
        recyclerView.setAdapter(adapter);
        // list() builds its own column, so calling column() and then list() on one root adds two
        // scroll views to it.
        column(activity, root).addView(recyclerView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return adapter;
    }
}
