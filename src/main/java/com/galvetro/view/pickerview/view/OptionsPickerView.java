/*
 * Builds a bottom-anchored dialog in code: a bar with cancel, title and confirm, then three
 * MyWheelViews sharing the width. setPicker stores the data, decides from the first non-null
 * element whether the second and third lists are nested per parent row, and fills the wheels. When
 * they are linked, each wheel's selection listener reloads the following wheels whenever an
 * earlier wheel settles, starting them at row 0. Confirm reads each visible wheel's live index,
 * passes the indexes to the builder's listener and dismisses. Until setPicker runs, the wheels
 * have no adapter and draw no rows.
 */
package com.galvetro.view.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvetro.R;
import com.galvetro.view.pickerview.adapter.ArrayWheelAdapter;
import com.galvetro.view.pickerview.builder.OptionsPickerBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部弹出的选项选择器：顶部“取消 / 标题 / 确定”，下面 1~3 个滚轮。
 * 第二（三）组数据的元素是列表时与前一个滚轮联动：第二个滚轮显示 options2.get(选中的第一项)，
 * 第三个滚轮显示 options3.get(第一项).get(第二项)；否则各滚轮独立。数据为 null 的滚轮不显示。
 * 点“确定”时回调各滚轮下标后关闭。
 */
public class OptionsPickerView implements View.OnClickListener {

    /**
     * Kept for the listener and for the context used by dp(); its style fields are read only while
     * the constructor runs.
     */
    private final OptionsPickerBuilder builder;
    private final Dialog dialog;
    private final MyWheelView wheel1;
    private final MyWheelView wheel2;
    private final MyWheelView wheel3;
    private final TextView btnSubmit;
    /**
     * The lists from setPicker; when linked, options2 holds one child list per first-wheel row,
     * and options3 holds one list of lists per first-wheel row.
     */
    private List<?> options1;
    private List<?> options2;
    private List<?> options3;
    /**
     * linked3 is only true when linked2 is.
     */
    private boolean linked2;
    private boolean linked3;

    public OptionsPickerView(OptionsPickerBuilder builder) {
        this.builder = builder;
        Context ctx = builder.context;
        dialog = new Dialog(ctx, R.style.CustomDialog);

        LinearLayout root = new LinearLayout(ctx);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        RelativeLayout bar = new RelativeLayout(ctx);
        bar.setBackgroundColor(Color.parseColor("#F5F5F5"));
        TextView btnCancel = text(ctx, "取消", builder.cancelColor, 16);
        btnCancel.setPadding(dp(16), 0, dp(16), 0);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel closes the dialog without calling the listener.
                dialog.dismiss();
            }
        });
        RelativeLayout.LayoutParams lpCancel = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        lpCancel.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        bar.addView(btnCancel, lpCancel);
        TextView tvTitle = text(ctx, builder.titleText, builder.titleColor, builder.titleSize);
        RelativeLayout.LayoutParams lpTitle = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        lpTitle.addRule(RelativeLayout.CENTER_IN_PARENT);
        bar.addView(tvTitle, lpTitle);
        btnSubmit = text(ctx, "确定", builder.submitColor, 16);
        btnSubmit.setPadding(dp(16), 0, dp(16), 0);
        btnSubmit.setOnClickListener(this);
        RelativeLayout.LayoutParams lpSubmit = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        lpSubmit.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        bar.addView(btnSubmit, lpSubmit);
        // The bar is 44 dp tall, converted to pixels by dp().
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(44)));

        LinearLayout wheels = new LinearLayout(ctx);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        wheels.setPadding(0, dp(8), 0, dp(8));
        wheel1 = wheel(ctx);
        wheel2 = wheel(ctx);
        wheel3 = wheel(ctx);
        // Zero width with weight 1 splits the row equally among the visible wheels; a GONE wheel
        // takes no share, so two wheels get half each.
        wheels.addView(wheel1, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        wheels.addView(wheel2, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        wheels.addView(wheel3, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        root.addView(wheels);

        wheel1.setOnItemSelectedListener(new MyWheelView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // Replacing wheel2's adapter resets it to row 0 without calling its listener, so
                // wheel3 is reloaded here with child 0.
                if (linked2) {
                    wheel2.setAdapter(adapter(childList(options2, index)));
                }
                if (linked3) {
                    // Example: the first wheel settles on 2, so wheel3 shows
                    // options3.get(2).get(0).
                    wheel3.setAdapter(adapter(childList(childList(options3, index), 0)));
                }
            }
        });
        wheel2.setOnItemSelectedListener(new MyWheelView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                if (linked3) {
                    // Uses wheel1's live index: wheel1 at 1 and wheel2 settling on 3 show
                    // options3.get(1).get(3).
                    wheel3.setAdapter(adapter(childList(childList(options3, wheel1.getCurrentItem()), index)));
                }
            }
        });

        dialog.setContentView(root);
        // When true, a tap outside closes the dialog without a callback.
        dialog.setCanceledOnTouchOutside(builder.outSideCancelable);
        Window window = dialog.getWindow();
        if (window != null) {
            // A transparent window background and zero decor padding let the white root reach the
            // screen edges; with MATCH_PARENT width and bottom gravity, the dialog becomes a
            // full-width bottom sheet.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
        }
    }

    /** 设置 1~3 组数据（后两组可为 null），滚轮都回到第一项 */
    public void setPicker(List<?> options1Items, List<?> options2Items, List<?> options3Items) {
        options1 = options1Items;
        options2 = options2Items;
        options3 = options3Items;
        // Only the first non-null element decides: options2 = [["a","b"],["c"]] is linked, while
        // ["x","y"] is not.
        linked2 = isNested(options2);
        linked3 = linked2 && isNested(options3);
        wheel1.setAdapter(adapter(options1));
        // A null list hides its wheel; an empty list keeps the wheel visible with no rows.
        wheel2.setVisibility(options2 == null ? View.GONE : View.VISIBLE);
        wheel3.setVisibility(options3 == null ? View.GONE : View.VISIBLE);
        if (options2 != null) {
            // The first content follows row 0 of the earlier wheels, which matches what setAdapter
            // just selected on wheel1.
            wheel2.setAdapter(adapter(linked2 ? childList(options2, 0) : options2));
        }
        if (options3 != null) {
            wheel3.setAdapter(adapter(linked3 ? childList(childList(options3, 0), 0) : options3));
        }
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    @Override
    public void onClick(View v) {
        if (builder.optionsSelectListener != null) {
            // getCurrentItem reads the live offset, so a wheel still moving reports the row
            // nearest the center at the moment of the tap.
            int o2 = wheel2.getVisibility() == View.VISIBLE ? wheel2.getCurrentItem() : 0;
            int o3 = wheel3.getVisibility() == View.VISIBLE ? wheel3.getCurrentItem() : 0;
            builder.optionsSelectListener.onOptionsSelect(wheel1.getCurrentItem(), o2, o3, v);
        }
        // The dialog closes whether or not a listener was set.
        dialog.dismiss();
    }

    private static ArrayWheelAdapter<?> adapter(List<?> list) {
        return new ArrayWheelAdapter<>(list);
    }

    /**
     * False for a null list, an empty list or a list of only nulls; otherwise the first non-null
     * element decides.
     */
    private static boolean isNested(List<?> list) {
        if (list == null || list.isEmpty()) {
            return false;
        }
        for (Object o : list) {
            if (o != null) {
                return o instanceof List;
            }
        }
        return false;
    }

    private static List<?> childList(List<?> list, int index) {
        // A missing parent, an out-of-range index or a non-list element yields a new empty list,
        // so the dependent wheel shows no rows instead of throwing; for example, index 5 on a
        // 3-entry list.
        if (list == null || index < 0 || index >= list.size() || !(list.get(index) instanceof List)) {
            return new ArrayList<>();
        }
        return (List<?>) list.get(index);
    }

    private MyWheelView wheel(Context ctx) {
        MyWheelView wheel = new MyWheelView(ctx);
        // Each wheel gets the builder's text size, center color and divider color, with seven
        // visible rows.
        wheel.setTextSize(builder.contentTextSize);
        wheel.setTextColorCenter(builder.textColorCenter);
        wheel.setDividerColor(builder.dividerColor);
        wheel.setItemsVisible(7);
        return wheel;
    }

    private TextView text(Context ctx, String text, int color, int sizeSp) {
        TextView tv = new TextView(ctx);
        tv.setText(text);
        tv.setTextColor(color);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        tv.setGravity(Gravity.CENTER);
        return tv;
    }

    /**
     * The cast truncates toward zero: 16 dp at density 2.75 gives 44 px.
     */
    private int dp(float v) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, builder.context.getResources().getDisplayMetrics());
    }
}
