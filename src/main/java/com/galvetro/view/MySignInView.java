/*
 * Shows a seven-day sign-in dialog built from the number of days already signed. The constructor
 * splits that count into completed weeks and a position inside the current week. onCreate sizes
 * the window, binds the views, fills labels and highlights, then wires clicks. Clicks on the
 * sign-in button or the current day's slot go to the caller's listener, which is expected to call
 * refreshView with that slot to mark it signed. The week fields set at construction are shared by
 * setData and setClick and are not recomputed afterwards.
 */
package com.galvetro.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.galvetro.R;

/**
 * The dialog is its own click listener, so every wired click is routed through onClick.
 */
public class MySignInView extends Dialog implements View.OnClickListener {
    private Context mContext;
    private ImageView iv_close;
    /**
     * Each row of seven fields covers the seven slots of the displayed week, and suffix 1 is the
     * first day shown; setSign and refreshView switch on this slot number.
     */
    private RelativeLayout group_sign_1,group_sign_2,group_sign_3,group_sign_4,group_sign_5,group_sign_6,group_sign_7;
    private ImageView iv_sign_1,iv_sign_2,iv_sign_3,iv_sign_4,iv_sign_5,iv_sign_6,iv_sign_7;
    private TextView tv_day_1,tv_day_2,tv_day_3,tv_day_4,tv_day_5,tv_day_6,tv_day_7;
    private TextView tv_point_1,tv_point_2,tv_point_3,tv_point_4,tv_point_5,tv_point_6,tv_point_7;
    private TextView tv_total_days;
    private View.OnClickListener onClickListener;
    private Button btn_sign_in;
    /**
     * multiple, start_day and current_position are derived from total_day in the constructor; for
     * a non-negative total_day, current_position is always between 1 and 7.
     */
    private int current_point = 1,multiple=0,start_day=1,total_day=0,current_position=1;

    /**
     * Worked example: total_day 9 gives multiple 1, start_day 8 and current_position 3, so the
     * week shows days 8 to 14, with days 8 and 9 signed and day 10 next. total_day 7 gives
     * start_day 8 and position 1, so a completed week rolls over to a fresh row.
     */
    public MySignInView(Context context,int total_day,View.OnClickListener onClickListener) {
        super(context, R.style.CustomDialog);
        this.onClickListener = onClickListener;
        this.mContext = context;
        this.total_day = total_day;
        multiple=total_day/7;//已完整签满了几个七天
        start_day=multiple*7+1;//第一个显示的是第几天
        current_position=total_day%7+1;//当前七天内的位置
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must come before setContentView, because the window rejects feature
        // requests once content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.view_dialog_advertisement);

        android.view.WindowManager windowManager = (WindowManager) mContext
                .getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        android.view.WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Width is 85% of the display width, truncated; for example, 1080 px gives 918. Height
        // keeps the existing layout value.
        lp.width = (int) (display.getWidth() * 0.85); // 设置宽度
        getWindow().setAttributes(lp);
        getWindow().setGravity(Gravity.CENTER);
        getWindow().setWindowAnimations(R.style.style_dialog_advert);
        // initView must run first, because setData and setClick dereference the fields it fills
        // and would throw NullPointerException without them.
        initView();
        setData();
        setClick();
        // Outside touches close the dialog, and the back key does as well, since cancelable is
        // left at its default.
        setCanceledOnTouchOutside(true);
    }

    /**
     * Only the slot at current_position gets a listener, so earlier and later slots stay
     * unclickable; the close icon and the sign-in button are always wired.
     */
    private void setClick() {
        iv_close.setOnClickListener(this);
        btn_sign_in.setOnClickListener(this);
        switch (current_position){
            case 1:
                group_sign_1.setOnClickListener(this);
                break;
            case 2:
                group_sign_2.setOnClickListener(this);
                break;
            case 3:
                group_sign_3.setOnClickListener(this);
                break;
            case 4:
                group_sign_4.setOnClickListener(this);
                break;
            case 5:
                group_sign_5.setOnClickListener(this);
                break;
            case 6:
                group_sign_6.setOnClickListener(this);
                break;
            case 7:
                group_sign_7.setOnClickListener(this);
                break;
        }
    }

    /**
     * Fills the total counter, the seven day labels and the point labels, then paints each slot as
     * checked or unchecked.
     */
    private void setData() {

        // One-digit totals get a leading zero, so 7 shows as 07 and 12 stays 12.
        if (total_day<10){
            tv_total_days.setText("0"+total_day);
        }else {
            tv_total_days.setText(String.valueOf(total_day));
        }

        // Labels count on from start_day; with start_day 8 the slots read days 8 through 14.
        tv_day_1.setText("第"+start_day+"天");
        tv_day_2.setText("第"+(start_day+1)+"天");
        tv_day_3.setText("第"+(start_day+2)+"天");
        tv_day_4.setText("第"+(start_day+3)+"天");
        tv_day_5.setText("第"+(start_day+4)+"天");
        tv_day_6.setText("第"+(start_day+5)+"天");
        tv_day_7.setText("第"+(start_day+6)+"天");
        // In the first week the reward rises by slot from 1 to 7 points; once any week is
        // complete, every slot shows 8 points.
        if (multiple>0){
            tv_point_1.setText("获8积分");
            tv_point_2.setText("获8积分");
            tv_point_3.setText("获8积分");
            tv_point_4.setText("获8积分");
            tv_point_5.setText("获8积分");
            tv_point_6.setText("获8积分");
            tv_point_7.setText("获8积分");
        }else {
            tv_point_1.setText("获1积分");
            tv_point_2.setText("获2积分");
            tv_point_3.setText("获3积分");
            tv_point_4.setText("获4积分");
            tv_point_5.setText("获5积分");
            tv_point_6.setText("获6积分");
            tv_point_7.setText("获7积分");
        }
        // Slots before current_position are already signed, while the current slot and later ones
        // show unchecked. With current_position 1, no slot is checked.
        for (int i = 1; i <=7 ; i++) {
            if (i<current_position){
                setSign(i,true);
            }else {
                setSign(i,false);
            }
        }
    }

    /**
     * Binds each view by id from the layout set in onCreate, so it has to follow setContentView.
     */
    private void initView() {

        iv_close = findViewById(R.id.img_close);

        group_sign_1 = findViewById(R.id.rl_sign_1);
        group_sign_2 = findViewById(R.id.rl_sign_2);
        group_sign_3 = findViewById(R.id.rl_sign_3);
        group_sign_4 = findViewById(R.id.rl_sign_4);
        group_sign_5 = findViewById(R.id.rl_sign_5);
        group_sign_6 = findViewById(R.id.rl_sign_6);
        group_sign_7 = findViewById(R.id.rl_sign_7);

        iv_sign_1 = findViewById(R.id.img_day_sign_1);
        iv_sign_2 = findViewById(R.id.img_day_sign_2);
        iv_sign_3 = findViewById(R.id.img_day_sign_3);
        iv_sign_4 = findViewById(R.id.img_day_sign_4);
        iv_sign_5 = findViewById(R.id.img_day_sign_5);
        iv_sign_6 = findViewById(R.id.img_day_sign_6);
        iv_sign_7 = findViewById(R.id.img_day_sign_7);

        tv_day_1 = findViewById(R.id.tv_day_num_1);
        tv_day_2 = findViewById(R.id.tv_day_num_2);
        tv_day_3 = findViewById(R.id.tv_day_num_3);
        tv_day_4 = findViewById(R.id.tv_day_num_4);
        tv_day_5 = findViewById(R.id.tv_day_num_5);
        tv_day_6 = findViewById(R.id.tv_day_num_6);
        tv_day_7 = findViewById(R.id.tv_day_num_7);

        tv_point_1 = findViewById(R.id.tv_day_point_1);
        tv_point_2 = findViewById(R.id.tv_day_point_2);
        tv_point_3 = findViewById(R.id.tv_day_point_3);
        tv_point_4 = findViewById(R.id.tv_day_point_4);
        tv_point_5 = findViewById(R.id.tv_day_point_5);
        tv_point_6 = findViewById(R.id.tv_day_point_6);
        tv_point_7 = findViewById(R.id.tv_day_point_7);

        tv_total_days = findViewById(R.id.tv_total_days);

        btn_sign_in = findViewById(R.id.btn_sign_in);

        iv_close.setOnClickListener(this);
    }

    /**
     * Styles one slot. When check is true it applies the checked background, the color_D6A76F text
     * color and the selected icon; when false it applies the unchecked set. Positions outside 1 to
     * 7 match no case and change nothing.
     */
    public void setSign(int position, boolean check){
        switch (position){
            case 1:
                if (check){
                    group_sign_1.setBackgroundResource(R.drawable.bg_sign_checked);
                    // The day label and the point label always share one color in either state.
                    tv_day_1.setTextColor(mContext.getResources().getColor(R.color.color_D6A76F));
                    tv_point_1.setTextColor(mContext.getResources().getColor(R.color.color_D6A76F));
                    Glide.with(mContext)
                            .load(R.mipmap.integral_icon_selected)
                            .into(iv_sign_1);
                }else {
                    group_sign_1.setBackgroundResource(R.drawable.bg_sign_unchecked);
                    tv_day_1.setTextColor(mContext.getResources().getColor(R.color.color_A0A3A8));
                    tv_point_1.setTextColor(mContext.getResources().getColor(R.color.color_A0A3A8));
                    Glide.with(mContext)
                            .load(R.mipmap.integral_icon_normal)
                            .into(iv_sign_1);
                }
                break;
            case 2:
                if (check){
                    group_sign_2.setBackgroundResource(R.drawable.bg_sign_checked);
                    tv_day_2.setTextColor(mContext.getResources().getColor(R.color.color_D6A76F));
                    tv_point_2.setTextColor(mContext.getResources().getColor(R.color.color_D6A76F));
                    Glide.with(mContext)
                            .load(R.mipmap.integral_icon_selected)
                            .into(iv_sign_2);
                }else {
                    group_sign_2.setBackgroundResource(R.drawable.bg_sign_unchecked);
                    tv_day_2.setTextColor(mContext.getResources().getColor(R.color.color_A0A3A8));
                    tv_point_2.setTextColor(mContext.getResources().getColor(R.color.color_A0A3A8));
                    Glide.with(mContext)
                            .load(R.mipmap.integral_icon_normal)
                            .into(iv_sign_2);
                }
                break;
            case 3:
                if (check){
                    group_sign_3.setBackgroundResource(R.drawable.bg_sign_checked);
                    tv_day_3.setTextColor(mContext.getResources().getColor(R.color.color_D6A76F));
                    tv_point_3.setTextColor(mContext.getResources().getColor(R.color.color_D6A76F));
                    Glide.with(mContext)
                            .load(R.mipmap.integral_icon_selected)
                            .into(iv_sign_3);
                }else {
                    group_sign_3.setBackgroundResource(R.drawable.bg_sign_unchecked);
                    tv_day_3.setTextColor(mContext.getResources().getColor(R.color.color_A0A3A8));
                    tv_point_3.setTextColor(mContext.getResources().getColor(R.color.color_A0A3A8));
                    Glide.with(mContext)
                            .load(R.mipmap.integral_icon_normal)
                            .into(iv_sign_3);
                }
                break;
            case 4:
                if (check){
                    group_sign_4.setBackgroundResource(R.drawable.bg_sign_checked);
                    tv_day_4.setTextColor(mContext.getResources().getColor(R.color.color_D6A76F));
                    tv_point_4.setTextColor(mContext.getResources().getColor(R.color.color_D6A76F));
                    Glide.with(mContext)
                            .load(R.mipmap.integral_icon_selected)
                            .into(iv_sign_4);
                }else {
                    group_sign_4.setBackgroundResource(R.drawable.bg_sign_unchecked);
                    tv_day_4.setTextColor(mContext.getResources().getColor(R.color.color_A0A3A8));
                    tv_point_4.setTextColor(mContext.getResources().getColor(R.color.color_A0A3A8));
                    Glide.with(mContext)
                            .load(R.mipmap.integral_icon_normal)
                            .into(iv_sign_4);
                }
                break;
            case 5:
                if (check){
                    group_sign_5.setBackgroundResource(R.drawable.bg_sign_checked);
                    tv_day_5.setTextColor(mContext.getResources().getColor(R.color.color_D6A76F));
                    tv_point_5.setTextColor(mContext.getResources().getColor(R.color.color_D6A76F));
                    Glide.with(mContext)
                            .load(R.mipmap.integral_icon_selected)
                            .into(iv_sign_5);
                }else {
                    group_sign_5.setBackgroundResource(R.drawable.bg_sign_unchecked);
                    tv_day_5.setTextColor(mContext.getResources().getColor(R.color.color_A0A3A8));
                    tv_point_5.setTextColor(mContext.getResources().getColor(R.color.color_A0A3A8));
                    Glide.with(mContext)
                            .load(R.mipmap.integral_icon_normal)
                            .into(iv_sign_5);
                }
                break;
            case 6:
                if (check){
                    group_sign_6.setBackgroundResource(R.drawable.bg_sign_checked);
                    tv_day_6.setTextColor(mContext.getResources().getColor(R.color.color_D6A76F));
                    tv_point_6.setTextColor(mContext.getResources().getColor(R.color.color_D6A76F));
                    Glide.with(mContext)
                            .load(R.mipmap.integral_icon_selected)
                            .into(iv_sign_6);
                }else {
                    group_sign_6.setBackgroundResource(R.drawable.bg_sign_unchecked);
                    tv_day_6.setTextColor(mContext.getResources().getColor(R.color.color_A0A3A8));
                    tv_point_6.setTextColor(mContext.getResources().getColor(R.color.color_A0A3A8));
                    Glide.with(mContext)
                            .load(R.mipmap.integral_icon_normal)
                            .into(iv_sign_6);
                }
                break;
            case 7:
                if (check){
                    group_sign_7.setBackgroundResource(R.drawable.bg_sign_checked);
                    tv_day_7.setTextColor(mContext.getResources().getColor(R.color.color_D6A76F));
                    tv_point_7.setTextColor(mContext.getResources().getColor(R.color.color_D6A76F));
                    Glide.with(mContext)
                            .load(R.mipmap.integral_icon_selected)
                            .into(iv_sign_7);
                }else {
                    group_sign_7.setBackgroundResource(R.drawable.bg_sign_unchecked);
                    tv_day_7.setTextColor(mContext.getResources().getColor(R.color.color_A0A3A8));
                    tv_point_7.setTextColor(mContext.getResources().getColor(R.color.color_A0A3A8));
                    Glide.with(mContext)
                            .load(R.mipmap.integral_icon_normal)
                            .into(iv_sign_7);
                }
                break;
        }
    }

    /**
     * Slot and button clicks are forwarded unchanged, so the caller tells them apart by view id.
     * The close icon dismisses without notifying the caller. A click does not restyle anything by
     * itself; marking is left to refreshView.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.rl_sign_1:
            case R.id.rl_sign_2:
            case R.id.rl_sign_3:
            case R.id.rl_sign_4:
            case R.id.rl_sign_5:
            case R.id.rl_sign_6:
            case R.id.rl_sign_7:
            case R.id.btn_sign_in:
                // With a null listener, sign-in clicks do nothing.
                if (onClickListener != null){
                    onClickListener.onClick(view);
                }
                break;
            case R.id.img_close:
                dismiss();
                break;
        }
    }


    /**
     * Marks the sign-in as done. It disables the button and swaps its text and background, adds
     * one to total_day for the counter, and checks the given slot and makes it unclickable. day is
     * a slot number from 1 to 7, normally current_position; any other value updates only the
     * button and the counter. multiple, start_day and current_position keep their constructor
     * values, so the point labels and click wiring stay as first built.
     */
    public void refreshView(int day) {
        btn_sign_in.setClickable(false);
        btn_sign_in.setText(R.string.sign_in_clicked);
        btn_sign_in.setBackgroundResource(R.drawable.bg_sign_checked_btn);
        // Example: total_day 9 becomes 10, and the counter moves from 09 to 10.
        total_day = total_day + 1;
        if (total_day<10){
            tv_total_days.setText("0"+total_day);
        }else {
            tv_total_days.setText(String.valueOf(total_day));
        }
        switch (day){
            case 1:
                group_sign_1.setClickable(false);
                setSign(1,true);
                break;
            case 2:
                group_sign_2.setClickable(false);
                setSign(2,true);
                break;
            case 3:
                group_sign_3.setClickable(false);
                setSign(3,true);
                break;
            case 4:
                group_sign_4.setClickable(false);
                setSign(4,true);
                break;
            case 5:
                group_sign_5.setClickable(false);
                setSign(5,true);
                break;
            case 6:
                group_sign_6.setClickable(false);
                setSign(6,true);
                break;
            case 7:
                group_sign_7.setClickable(false);
                setSign(7,true);
                break;
        }
    }

    /**
     * Caps a point value at 8 and returns smaller values unchanged, so 3 gives 3 and 10 gives 8;
     * it reads no dialog state.
     */
    public int getCurrent_point(int point){
        if (point>7){
            return 8;
        }else {
            return point;
        }
    }
}
