package com.normetix.business.profarmer.view;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * Builds the rows of the application screens in code: their layouts carry no form rows.
 */
final class ProApplyFormHelper {
    private ProApplyFormHelper() {
    }

    private static int dp(Activity activity, int value) {
        return (int) (value * activity.getResources().getDisplayMetrics().density);
    }

    /**
     * A scrolling column filling root.
     */
    static LinearLayout column(Activity activity, View root) {
        ScrollView scrollView = new ScrollView(activity);
        LinearLayout column = new LinearLayout(activity);
        column.setOrientation(LinearLayout.VERTICAL);
        int padding = dp(activity, 16);
        column.setPadding(padding, padding, padding, padding);
        scrollView.addView(column, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ((ViewGroup) root).addView(scrollView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return column;
    }

    static TextView addText(LinearLayout column, String text) {
        TextView textView = new TextView(column.getContext());
        textView.setText(text);
        textView.setPadding(0, dp((Activity) column.getContext(), 8), 0, dp((Activity) column.getContext(), 8));
        column.addView(textView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return textView;
    }

    static EditText addField(LinearLayout column, String label, String value) {
        addText(column, label);
        EditText editText = new EditText(column.getContext());
        editText.setSingleLine(true);
        if (value != null) {
            editText.setText(value);
        }
        column.addView(editText, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return editText;
    }

    static Button addButton(LinearLayout column, String text, View.OnClickListener listener) {
        Button button = new Button(column.getContext());
        button.setText(text);
        button.setOnClickListener(listener);
        column.addView(button, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return button;
    }

    static String text(EditText editText) {
        return editText.getText().toString().trim();
    }
}
