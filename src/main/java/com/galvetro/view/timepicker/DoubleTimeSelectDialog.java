/*
 * Lets the user pick a start date and an end date in one dialog whose whole view tree is built in
 * code. The constructor turns the three yyyy-MM-dd strings into midnight Calendars and raises both
 * chosen dates to the minimum if they fall before it; onCreate then builds the views and wires
 * every listener. The flag editingBegin decides which of the two Calendars the three wheels edit.
 * Each wheel change goes through onPickerChanged, which rebuilds that Calendar, and then
 * refreshState, which redraws both boxes and resets the wheel ranges from it. recoverButtonState
 * can be called before or after the dialog is created.
 */
package com.galvetro.view.timepicker;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.galvetro.R;
import com.galvetro.util.toast.ToastUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 起止日期选择框：上方“开始时间”“结束时间”两个框，点中哪个，下面的年/月/日滚轮就修改哪个。
 * 日期不早于构造时给的最早日期，格式 yyyy-MM-dd。点“确定”时结束日期不早于开始日期才回调并关闭。
 */
public class DoubleTimeSelectDialog extends Dialog implements View.OnClickListener {

    /**
     * Called once per successful confirm, with both dates formatted as yyyy-MM-dd; at that point
     * begin is never after end.
     */
    public interface OnDateSelectFinished {
        void onSelectFinished(String begin, String end);
    }

    private static final String PATTERN = "yyyy-MM-dd";

    private final Context mContext;
    /**
     * Lower bound for both dates and for the wheel ranges; it is set in the constructor and not
     * changed afterwards.
     */
    private final Calendar minDate = Calendar.getInstance();
    private final Calendar beginDate = Calendar.getInstance();
    private final Calendar endDate = Calendar.getInstance();
    private OnDateSelectFinished onDateSelectFinished;
    /**
     * True means the wheels read and write beginDate, false means endDate; it also decides which
     * box gets the highlighted border.
     */
    private boolean editingBegin = true;

    private TextView tvBegin;
    private TextView tvEnd;
    private TextView btnCancel;
    private TextView btnConfirm;
    private NumberPicker npYear;
    private NumberPicker npMonth;
    private NumberPicker npDay;

    /**
     * @param allowedSmallestTime 可选的最早日期
     * @param defaultBegin        默认开始日期
     * @param defaultEnd          默认结束日期
     */
    public DoubleTimeSelectDialog(Context context, String allowedSmallestTime, String defaultBegin, String defaultEnd) {
        // minDate has to be parsed first because clampToMin compares against it. Example: with a
        // minimum of 10 March and a default begin of 1 January in the same year, begin becomes 10
        // March. End is not compared with begin here; that check happens only on confirm.
        super(context, R.style.CustomDialog);
        mContext = context;
        parseInto(allowedSmallestTime, minDate);
        parseInto(defaultBegin, beginDate);
        parseInto(defaultEnd, endDate);
        clampToMin(beginDate);
        clampToMin(endDate);
    }

    public void setOnDateSelectFinished(OnDateSelectFinished listener) {
        onDateSelectFinished = listener;
    }

    /** 恢复为编辑开始日期的状态（每次显示前调用） */
    public void recoverButtonState() {
        // Before onCreate the wheels do not exist yet, so only the flag is reset; the refreshState
        // call at the end of onCreate then shows the begin date.
        editingBegin = true;
        if (npYear != null) {
            refreshState();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Comes before setContentView, which a window feature request requires.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(mContext);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(dp(16), dp(12), dp(16), dp(8));

        TextView title = new TextView(mContext);
        title.setText("选择起止日期");
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        title.setTextColor(Color.parseColor("#333333"));
        title.setGravity(Gravity.CENTER);
        root.addView(title);

        LinearLayout boxes = new LinearLayout(mContext);
        boxes.setOrientation(LinearLayout.HORIZONTAL);
        boxes.setGravity(Gravity.CENTER_VERTICAL);
        boxes.setPadding(0, dp(12), 0, dp(8));
        tvBegin = box();
        tvEnd = box();
        TextView to = new TextView(mContext);
        to.setText("至");
        to.setPadding(dp(8), 0, dp(8), 0);
        // Width 0 with weight 1 splits the row evenly between the two boxes, while the "至" label
        // keeps its natural width between them.
        boxes.addView(tvBegin, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        boxes.addView(to);
        boxes.addView(tvEnd, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        root.addView(boxes);

        LinearLayout pickers = new LinearLayout(mContext);
        pickers.setOrientation(LinearLayout.HORIZONTAL);
        pickers.setGravity(Gravity.CENTER);
        npYear = picker();
        npMonth = picker();
        npDay = picker();
        pickers.addView(npYear, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        pickers.addView(npMonth, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        pickers.addView(npDay, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        root.addView(pickers);

        LinearLayout buttons = new LinearLayout(mContext);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        btnCancel = button("取消", Color.parseColor("#999999"));
        btnConfirm = button("确定", mContext.getResources().getColor(R.color.baseColor));
        buttons.addView(btnCancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        buttons.addView(btnConfirm, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        root.addView(buttons);
        setContentView(root);

        // A transparent window background, bottom gravity and full width make the white root sit
        // at the bottom edge across the whole screen width.
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
        }
        setCanceledOnTouchOutside(true);

        // One listener serves all three wheels, because any single change rebuilds the whole date
        // from all three current values.
        NumberPicker.OnValueChangeListener changeListener = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                onPickerChanged();
            }
        };
        npYear.setOnValueChangedListener(changeListener);
        npMonth.setOnValueChangedListener(changeListener);
        npDay.setOnValueChangedListener(changeListener);
        tvBegin.setOnClickListener(this);
        tvEnd.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
        btnConfirm.setOnClickListener(this);
        // Must run last: it needs every view and picker created above and fills them from the
        // current flag and dates.
        refreshState();
    }

    @Override
    public void onClick(View v) {
        if (v == tvBegin || v == tvEnd) {
            // Switching boxes points the wheels at the other date without changing either date.
            editingBegin = v == tvBegin;
            refreshState();
        } else if (v == btnCancel) {
            dismiss();
        } else if (v == btnConfirm) {
            // Both Calendars are kept at midnight by parseInto, onPickerChanged and clampToMin, so
            // two equal days do not count as before and the check passes.
            if (endDate.before(beginDate)) {
                ToastUtil.showMessage(mContext, "结束日期不能早于开始日期");
                return;
            }
            // The listener is optional; without one the dialog still closes.
            if (onDateSelectFinished != null) {
                onDateSelectFinished.onSelectFinished(format(beginDate), format(endDate));
            }
            dismiss();
        }
    }

    /** 滚轮变化后写回正在编辑的日期（日数按当月天数修正，不早于最早日期） */
    private void onPickerChanged() {
        Calendar target = editingBegin ? beginDate : endDate;
        // clear() drops the time of day so the result stays a midnight date. The day is first set
        // to 1 so that getActualMaximum measures the chosen month, not a later month that an
        // out-of-range old day could roll into.
        target.clear();
        target.set(npYear.getValue(), npMonth.getValue() - 1, 1);
        int maxDay = target.getActualMaximum(Calendar.DAY_OF_MONTH);
        // Example: the day wheel shows 31 and the month is turned to a non-leap February, so
        // maxDay is 28 and the date becomes 28 February.
        target.set(Calendar.DAY_OF_MONTH, Math.min(npDay.getValue(), maxDay));
        // The wheels can briefly describe a date before the minimum, for example when the year is
        // rolled back to the minimum year while the month wheel still shows an earlier month.
        // clampToMin then lifts the date to minDate, and refreshState narrows the ranges.
        clampToMin(target);
        refreshState();
    }

    /**
     * Redraws both labels and borders, then rebuilds the wheel ranges from the date being edited.
     * The month and day floors are raised only when that date is in the minimum year or the
     * minimum month.
     */
    private void refreshState() {
        Calendar target = editingBegin ? beginDate : endDate;
        tvBegin.setText("开始\n" + format(beginDate));
        tvEnd.setText("结束\n" + format(endDate));
        tvBegin.setBackground(boxBg(editingBegin));
        tvEnd.setBackground(boxBg(!editingBegin));
        int year = target.get(Calendar.YEAR);
        int month = target.get(Calendar.MONTH) + 1;
        int minYear = minDate.get(Calendar.YEAR);
        npYear.setMinValue(minYear);
        // The top year is ten past the later of the current year and the edited date's year, so a
        // date far ahead still fits. Example: a current year Y and an edited year Y+3 give a range
        // up to Y+13.
        npYear.setMaxValue(Math.max(Calendar.getInstance().get(Calendar.YEAR), year) + 10);
        npYear.setValue(year);
        // Months before the minimum month are offered only outside the minimum year.
        npMonth.setMinValue(year == minYear ? minDate.get(Calendar.MONTH) + 1 : 1);
        npMonth.setMaxValue(12);
        npMonth.setValue(month);
        // The day floor rises above 1 only when both the year and the month equal the minimum's.
        boolean minMonth = year == minYear && month == minDate.get(Calendar.MONTH) + 1;
        npDay.setMinValue(minMonth ? minDate.get(Calendar.DAY_OF_MONTH) : 1);
        // The upper day limit is the real length of the edited month, from 28 to 31.
        npDay.setMaxValue(target.getActualMaximum(Calendar.DAY_OF_MONTH));
        npDay.setValue(target.get(Calendar.DAY_OF_MONTH));
    }

    /**
     * Copies the minimum's exact instant, so a clamped date equals minDate exactly rather than
     * only sharing its day.
     */
    private void clampToMin(Calendar c) {
        if (c.before(minDate)) {
            c.setTimeInMillis(minDate.getTimeInMillis());
        }
    }

    /**
     * Null or unparsable text falls back to the current moment. In both cases the year, month and
     * day are read back and set again after clear(), so the Calendar ends at midnight with no
     * leftover time of day; this keeps before() comparisons working by whole days.
     */
    private static void parseInto(String text, Calendar c) {
        try {
            Date d = new SimpleDateFormat(PATTERN, Locale.CHINA).parse(text);
            c.setTime(d);
        } catch (ParseException | NullPointerException e) {
            // 无法解析时用今天
            c.setTimeInMillis(System.currentTimeMillis());
        }
        int y = c.get(Calendar.YEAR);
        int m = c.get(Calendar.MONTH);
        int d = c.get(Calendar.DAY_OF_MONTH);
        c.clear();
        c.set(y, m, d);
    }

    private static String format(Calendar c) {
        return new SimpleDateFormat(PATTERN, Locale.CHINA).format(c.getTime());
    }

    private TextView box() {
        TextView tv = new TextView(mContext);
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tv.setTextColor(Color.parseColor("#333333"));
        tv.setPadding(0, dp(6), 0, dp(6));
        return tv;
    }

    /**
     * Creates a new drawable on each call, since refreshState swaps both backgrounds every time.
     * The selected box gets a baseColor stroke and the other box a light grey one.
     */
    private GradientDrawable boxBg(boolean selected) {
        GradientDrawable bg = new GradientDrawable();
        bg.setCornerRadius(dp(4));
        bg.setStroke(dp(1), selected ? mContext.getResources().getColor(R.color.baseColor) : Color.parseColor("#DDDDDD"));
        return bg;
    }

    /**
     * Blocking descendant focus keeps the wheel's inner text field from taking focus, so values
     * change only by scrolling. Without wrapping, the wheel stops at its ends instead of jumping
     * from the maximum to the minimum.
     */
    private NumberPicker picker() {
        NumberPicker np = new NumberPicker(mContext);
        np.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        np.setWrapSelectorWheel(false);
        return np;
    }

    private TextView button(String text, int color) {
        TextView tv = new TextView(mContext);
        tv.setText(text);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tv.setTextColor(color);
        tv.setGravity(Gravity.CENTER);
        tv.setPadding(0, dp(12), 0, dp(12));
        return tv;
    }

    /**
     * Converts density-independent pixels to pixels for this screen and truncates the result.
     * Example: at density 2.0, dp(16) gives 32.
     */
    private int dp(float v) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, mContext.getResources().getDisplayMetrics());
    }
}
