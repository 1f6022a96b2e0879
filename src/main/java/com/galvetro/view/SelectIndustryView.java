/*
 * Shows a centred, title-less dialog holding a wheel picker over the given items and passes the
 * choice to a caller's click listener. The constructor stores the list and listener. onCreate
 * sizes the window and calls initView before setClick, since setClick needs the button that
 * initView looks up. When the sure button is pressed, onClick puts the wheel's current index on
 * that button as its tag and hands the button to the caller, who reads the tag; the dialog does
 * not close itself.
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

import com.google.gson.Gson;
import com.galvetro.R;
import com.galvetro.view.pickerview.adapter.ArrayWheelAdapter;
import com.galvetro.view.pickerview.view.MyWheelView;

import java.util.ArrayList;
import java.util.List;

public class SelectIndustryView<T> extends Dialog implements View.OnClickListener {
    private static final String TAG = "SelectIndustryView";
    private Context mContext;
    private List<T> options1Items = new ArrayList<>();
    private MyWheelView wheelView;
    private Button btnSure;
    private Gson gson = new Gson();
    private View.OnClickListener onClickListener;
    public SelectIndustryView(Context context ,List<T> items, View.OnClickListener onClickListener) {
        super(context, R.style.CustomDialog);
        this.onClickListener = onClickListener;
        mContext = context;
        // Replaces the empty default list; the wheel adapter is built from this list when onCreate
        // runs.
        options1Items = items;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_select_industry);
        Display display = ((WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Seventy percent of the display width, e.g. 1080 px gives 756 px; the height keeps the
        // window's own value.
        lp.width = (int) (display.getWidth() * 0.7); // 设置宽度
        getWindow().setAttributes(lp);
        getWindow().setGravity(Gravity.CENTER);
        getWindow().setWindowAnimations(R.style.style_dialog_advert);
        initView();
        setClick();
        // The back key can close the dialog, but a touch outside it cannot.
        setCanceledOnTouchOutside(false);
        setCancelable(true);
    }
    private void setClick(){
        btnSure.setOnClickListener(this);
    }
    private void initView(){
        wheelView = findViewById(R.id.wheel_view);
        btnSure = findViewById(R.id.btn_sure);
        wheelView.setTextSize(16);
        wheelView.setItemsVisible(7);
        wheelView.setDividerColor(mContext.getResources().getColor(R.color.color_2DC672_10));//设置分割线的颜色
        wheelView.setTextColorCenter(mContext.getResources().getColor(R.color.color_333333));
        wheelView.setLineSpacingMultiplier(2);//设置两横线之间的间隔
        wheelView.setAdapter(new ArrayWheelAdapter(options1Items));
        // Starts on the first item, so pressing sure without scrolling yields index 0.
        wheelView.setCurrentItem(0);
    }
    @Override
    public void onClick(View view) {
        if(view.getId() == R.id.btn_sure){
            // The tag is an index into the constructor's list, not the item itself.
            view.setTag(wheelView.getCurrentItem());
            if(onClickListener!=null){
                onClickListener.onClick(view);
            }
        }
    }
}
