/*
 * Draws a custom month grid entirely in onDraw: a title, a weekday header starting on Sunday, and
 * day cells placed by the weekday of the 1st. The only navigation state is year and month. setDate
 * normalizes them, and onMeasure, onDraw and hit testing all derive the grid from them through
 * firstWeekday, daysInMonth and cellHeight. A GestureDetector turns taps into a picked day and
 * horizontal flings into month changes. Decoration dates come from DPCManager and are painted by a
 * DPDecor, while the selection, festival, holiday and make-up marks are computed here on every
 * draw.
 */
package com.galvetro.view.mydatepicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.galvetro.R;

import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * 月历：顶部“yyyy年M月”，一行星期（日~六），下面按周排列当月日期。
 * 点击某天回调 OnDatePickedListener，日期格式 yyyy-M-d（不补零）。
 * DPCManager 标记的日期先由 DPDecor 画背景；可选显示今天、节日、假期（休）和补休（补）。
 * setIsScroll(true) 时左右滑动切换月份。
 */
public class DatePicker extends View {

    public interface OnDatePickedListener {
        void onDatePicked(String date);
    }

    /**
     * Index 0 is Sunday, matching firstWeekday's 0 for Sunday.
     */
    private static final String[] WEEKS = {"日", "一", "二", "三", "四", "五", "六"};
    /** 公历节日 */
    private static final Map<String, String> FESTIVALS = new HashMap<>();
    /** 公历法定假日 */
    private static final String[] HOLIDAYS = {"1-1", "5-1", "10-1", "10-2", "10-3"};

    static {
        // Keys use the same unpadded month-day form as onDraw's monthDay.
        FESTIVALS.put("1-1", "元旦");
        FESTIVALS.put("2-14", "情人节");
        FESTIVALS.put("3-8", "妇女节");
        FESTIVALS.put("3-12", "植树节");
        FESTIVALS.put("5-1", "劳动节");
        FESTIVALS.put("5-4", "青年节");
        FESTIVALS.put("6-1", "儿童节");
        FESTIVALS.put("7-1", "建党节");
        FESTIVALS.put("8-1", "建军节");
        FESTIVALS.put("9-10", "教师节");
        FESTIVALS.put("10-1", "国庆节");
        FESTIVALS.put("12-25", "圣诞节");
    }

    private final Paint titlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint weekPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dayPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Shared by the DPDecor callback and the selection circle; the circle overwrites its color.
     */
    private final Paint decorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect cell = new Rect();
    private final GestureDetector gestureDetector;
    private final int titleHeight;
    private final int weekHeight;
    private final int todayColor;

    private int year;
    /**
     * Kept in 1..12 by setDate; Calendar months are 0-based, hence the -1 and +1 around each
     * Calendar call.
     */
    private int month; // 1~12
    private DPMode mode = DPMode.SINGLE;
    /**
     * Same unpadded year-month-day string that pickDay builds; null when nothing is selected or
     * mode is NONE.
     */
    private String selectedDate;
    private OnDatePickedListener onDatePickedListener;
    private DPDecor dpDecor;
    private boolean isScroll = true;
    private boolean festivalDisplay = true;
    private boolean todayDisplay = true;
    private boolean holidayDisplay = true;
    private boolean deferredDisplay = true;
    private boolean isSelChangeColor;
    private int selChangeColor = Color.WHITE;

    public DatePicker(Context context) {
        this(context, null);
    }

    public DatePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        Calendar c = Calendar.getInstance();
        year = c.get(Calendar.YEAR);
        month = c.get(Calendar.MONTH) + 1;
        titleHeight = dp(44);
        weekHeight = dp(32);
        todayColor = context.getResources().getColor(R.color.baseColor);
        titlePaint.setTextAlign(Paint.Align.CENTER);
        titlePaint.setTextSize(sp(17));
        titlePaint.setColor(Color.parseColor("#333333"));
        weekPaint.setTextAlign(Paint.Align.CENTER);
        weekPaint.setTextSize(sp(13));
        weekPaint.setColor(Color.parseColor("#999999"));
        dayPaint.setTextAlign(Paint.Align.CENTER);
        dayPaint.setTextSize(sp(15));
        labelPaint.setTextAlign(Paint.Align.CENTER);
        labelPaint.setTextSize(sp(9));
        decorPaint.setStyle(Paint.Style.FILL);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            // Returning true on down lets the detector receive the rest of the gesture, so taps
            // and flings are reported.
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                int day = dayAt(e.getX(), e.getY());
                if (day > 0) {
                    pickDay(day);
                    return true;
                }
                return false;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // Mostly vertical flings are ignored; a leftward fling (negative x velocity) shows
                // the next month, a rightward one the previous.
                if (!isScroll || Math.abs(velocityX) < Math.abs(velocityY)) {
                    return false;
                }
                // month may become 0 or 13 here; setDate rolls it into the adjacent year, e.g.
                // December plus one becomes January of the next year.
                setDate(year, month + (velocityX < 0 ? 1 : -1));
                return true;
            }
        });
    }

    /** 显示某年某月，month 为 1~12（超出时顺延到相邻年份） */
    public void setDate(int year, int month) {
        Calendar c = Calendar.getInstance();
        // clear() drops the current time of day; the lenient Calendar then carries out-of-range
        // months into the year.
        c.clear();
        c.set(year, month - 1, 1);
        this.year = c.get(Calendar.YEAR);
        this.month = c.get(Calendar.MONTH) + 1;
        // Layout is requested because the row count, and so the height, can change between months.
        requestLayout();
        invalidate();
    }

    public void setMode(DPMode mode) {
        // null falls back to SINGLE; switching to NONE also drops any current selection.
        this.mode = mode == null ? DPMode.SINGLE : mode;
        if (this.mode == DPMode.NONE) {
            selectedDate = null;
        }
        invalidate();
    }

    public void setOnDatePickedListener(OnDatePickedListener listener) {
        onDatePickedListener = listener;
    }

    /** 是否允许左右滑动切换月份 */
    public void setIsScroll(boolean isScroll) {
        this.isScroll = isScroll;
    }

    /** 是否在日期下显示节日名称 */
    public void setFestivalDisplay(boolean display) {
        festivalDisplay = display;
        invalidate();
    }

    /** 是否用不同颜色显示今天 */
    public void setTodayDisplay(boolean display) {
        todayDisplay = display;
        invalidate();
    }

    /** 是否给法定假日标“休” */
    public void setHolidayDisplay(boolean display) {
        holidayDisplay = display;
        invalidate();
    }

    /** 是否给补休日（假日逢周末顺延的工作日）标“补” */
    public void setDeferredDisplay(boolean display) {
        deferredDisplay = display;
        invalidate();
    }

    /** 被装饰或选中的日期是否改用 color 显示数字 */
    public void setIsSelChangeColor(boolean change, int color) {
        isSelChangeColor = change;
        selChangeColor = color;
        invalidate();
    }

    public void setDPDecor(DPDecor decor) {
        dpDecor = decor;
        invalidate();
    }

    /**
     * Only SINGLE keeps the date as the selection, but the listener is told in both modes.
     */
    private void pickDay(int day) {
        String date = year + "-" + month + "-" + day;
        if (mode == DPMode.SINGLE) {
            selectedDate = date;
            invalidate();
        }
        if (onDatePickedListener != null) {
            onDatePickedListener.onDatePicked(date);
        }
    }

    private int firstWeekday() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1 gives the column
        // of the 1st.
        return c.get(Calendar.DAY_OF_WEEK) - 1; // 0 = 星期日
    }

    private int daysInMonth() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        return c.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    private int rows() {
        // Ceiling of leading blanks plus days over seven, e.g. a 31-day month starting on Saturday
        // (6) needs (6 + 31 + 6) / 7 = 6 rows, and a 28-day month starting on Sunday needs 4.
        return (firstWeekday() + daysInMonth() + 6) / 7;
    }

    private int cellHeight(int width) {
        // Cells are 85% as tall as they are wide, truncated, e.g. width 1080 gives 154.3 * 0.85,
        // so 131.
        return (int) (width / 7f * 0.85f);
    }

    private int dayAt(float x, float y) {
        int top = titleHeight + weekHeight;
        if (y < top || getWidth() == 0) {
            return 0;
        }
        // E.g. with the 1st on Tuesday (2), row 0 column 1 gives 0*7 + 1 - 2 + 1 = 0, so nothing
        // is picked, and column 2 gives day 1; col < 7 covers a touch at the right edge, and cells
        // past the last day also give 0.
        int col = (int) (x / (getWidth() / 7f));
        int row = (int) ((y - top) / cellHeight(getWidth()));
        int day = row * 7 + col - firstWeekday() + 1;
        return col < 7 && day >= 1 && day <= daysInMonth() ? day : 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector consumes every gesture once onDown returns true, so super runs only when it
        // reports false.
        return gestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width defaults to 320dp when the parent leaves it unspecified; height comes from the
        // rows, and resolveSize lets an exact or smaller parent limit win.
        int width = getDefaultSize(dp(320), widthMeasureSpec);
        int height = titleHeight + weekHeight + rows() * cellHeight(width);
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        float colWidth = width / 7f;
        canvas.drawText(year + "年" + month + "月", width / 2f, centerBaseline(titlePaint, 0, titleHeight), titlePaint);
        for (int i = 0; i < 7; i++) {
            canvas.drawText(WEEKS[i], colWidth * i + colWidth / 2, centerBaseline(weekPaint, titleHeight, weekHeight), weekPaint);
        }

        Calendar now = Calendar.getInstance();
        // Rebuilt on every draw, in the same unpadded form as the cell dates, so the highlight
        // follows the current day.
        String today = now.get(Calendar.YEAR) + "-" + (now.get(Calendar.MONTH) + 1) + "-" + now.get(Calendar.DAY_OF_MONTH);
        // Empty sets when a mark type is off, so the lookups below need no extra check; make-up
        // days depend on the displayed year.
        Set<String> holidays = holidayDisplay ? holidaySet() : new HashSet<String>();
        Set<String> deferred = deferredDisplay ? deferredSet() : new HashSet<String>();
        DPCManager manager = DPCManager.getInstance();
        int cellHeight = cellHeight(width);
        int top = titleHeight + weekHeight;
        int first = firstWeekday();
        int days = daysInMonth();
        for (int day = 1; day <= days; day++) {
            int index = first + day - 1;
            int col = index % 7;
            int row = index / 7;
            cell.set((int) (colWidth * col), top + row * cellHeight, (int) (colWidth * (col + 1)), top + (row + 1) * cellHeight);
            String date = year + "-" + month + "-" + day;
            String monthDay = month + "-" + day;
            boolean decorated = manager.isDecorBG(date);
            boolean selected = date.equals(selectedDate);
            // Drawing order is decor background, selection circle, number, festival label, then
            // corner mark, so later ones paint over earlier ones.
            if (decorated && dpDecor != null) {
                dpDecor.drawDecorBG(canvas, cell, decorPaint);
            }
            if (selected) {
                decorPaint.setColor(0x332E9D4F);
                canvas.drawCircle(cell.centerX(), cell.centerY(), cell.width() / 3f, decorPaint);
            }
            // Color precedence is the default, then today, then selChangeColor, which overrides
            // today for a selected cell or for a decorated one when a decor is set.
            int color = Color.parseColor("#333333");
            if (todayDisplay && date.equals(today)) {
                color = todayColor;
            }
            if (isSelChangeColor && ((decorated && dpDecor != null) || selected)) {
                color = selChangeColor;
            }
            dayPaint.setColor(color);
            String festival = festivalDisplay ? FESTIVALS.get(monthDay) : null;
            // With a festival the number is centered in the top 75% of the cell, and the name goes
            // one label height plus 2dp below its baseline.
            float numberY = festival == null ? centerBaseline(dayPaint, cell.top, cell.height())
                    : centerBaseline(dayPaint, cell.top, cell.height() * 0.75f);
            canvas.drawText(String.valueOf(day), cell.centerX(), numberY, dayPaint);
            if (festival != null) {
                labelPaint.setColor(Color.parseColor("#999999"));
                canvas.drawText(festival, cell.centerX(), numberY + labelPaint.getTextSize() + dp(2), labelPaint);
            }
            // A holiday mark wins over a make-up mark, though deferredSet never picks a holiday as
            // a make-up day; both sit in the top-right corner.
            String mark = holidays.contains(monthDay) ? "休" : deferred.contains(monthDay) ? "补" : null;
            if (mark != null) {
                labelPaint.setColor("休".equals(mark) ? Color.parseColor("#E53935") : todayColor);
                canvas.drawText(mark, cell.right - labelPaint.getTextSize(), cell.top + labelPaint.getTextSize() + dp(2), labelPaint);
            }
        }
    }

    private Set<String> holidaySet() {
        Set<String> set = new HashSet<>();
        for (String h : HOLIDAYS) {
            set.add(h);
        }
        return set;
    }

    /** 当年落在周末的法定假日，顺延到其后第一个不是假日的工作日补休（按“月-日”） */
    private Set<String> deferredSet() {
        Set<String> holidays = holidaySet();
        Set<String> result = new HashSet<>();
        for (String h : HOLIDAYS) {
            String[] md = h.split("-");
            Calendar c = Calendar.getInstance();
            c.clear();
            // Uses the displayed year, so make-up days follow setDate; the search below can roll
            // past a month end.
            c.set(year, Integer.parseInt(md[0]) - 1, Integer.parseInt(md[1]));
            if (!isWeekend(c)) {
                continue;
            }
            // E.g. if 10-1 is a Saturday, 10-2 is a Sunday and 10-3 a holiday, so 10-1 maps to
            // 10-4; 10-2 then skips 10-3 and the taken 10-4 and maps to 10-5.
            do {
                c.add(Calendar.DAY_OF_MONTH, 1);
            } while (isWeekend(c) || holidays.contains(key(c)) || result.contains(key(c)));
            result.add(key(c));
        }
        return result;
    }

    private static boolean isWeekend(Calendar c) {
        int w = c.get(Calendar.DAY_OF_WEEK);
        return w == Calendar.SATURDAY || w == Calendar.SUNDAY;
    }

    private static String key(Calendar c) {
        // Same month-day form as HOLIDAYS and onDraw's monthDay, so the sets compare directly.
        return (c.get(Calendar.MONTH) + 1) + "-" + c.get(Calendar.DAY_OF_MONTH);
    }

    private static float centerBaseline(Paint paint, float top, float height) {
        Paint.FontMetrics fm = paint.getFontMetrics();
        // ascent is negative and descent positive, so the baseline sits below the center by half
        // their sum's magnitude, e.g. ascent -30 and descent 8 put it 11 px below the middle.
        return top + height / 2f - (fm.ascent + fm.descent) / 2f;
    }

    private int dp(float v) {
        // Truncates to whole pixels, unlike sp(), which keeps the fraction for text sizes.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }

    private float sp(float v) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, v, getResources().getDisplayMetrics());
    }
}
