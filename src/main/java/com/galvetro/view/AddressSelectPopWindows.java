/*
 * Shows a bottom sheet listing city entries at half the screen height, and dims the host activity
 * while it is open. The constructor inflates the layout, sizes the window and binds the views.
 * setData then fills the list and attaches the caller's item-click listener, so setData must run
 * after construction before any items appear. showAtScreenBottom places the window at the bottom
 * edge and dims the activity. The dismiss listener it installs restores full opacity whether the
 * sheet closes from the delete icon, an outside touch or the back key.
 */
package com.galvetro.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galvetro.R;
import com.galvetro.adapter.AddressListAdapter;
import com.galvetro.bean.AreaCityEntity;

import java.util.List;

/**
 * 省市区
 */

public class AddressSelectPopWindows extends PopupWindow implements View.OnClickListener{
    private Context mContext;
    private TextView tv_address;
    private ImageView img_back;
    private RecyclerView addressSelector;
    private AddressListAdapter addressListAdapter;
    private BaseQuickAdapter.OnItemClickListener onItemClickListener;

    public AddressSelectPopWindows(Activity context, BaseQuickAdapter.OnItemClickListener onItemClickListener) {
        super(context);
        mContext = context;
        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View contentView = inflater.inflate(R.layout.dialog_addressselect, null);
        this.setContentView(contentView);
        // Width is the full display width and height is half the display height, so a 1080 by 1920
        // display gives a 1080 by 960 window.
        int weight = context.getWindowManager().getDefaultDisplay().getWidth();
        int height = context.getWindowManager().getDefaultDisplay().getHeight();
        this.setWidth(weight);
        this.setHeight(height / 2);
        // 这里设置显示PopuWindow之后在外面点击是否有效。
        // 如果为false的话，那么点击PopuWindow外面并不会关闭PopuWindow，点击后面的界面也没有任何的反应。
        this.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.setAnimationStyle(R.style.IosDialog);
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        // Kept for setData, which attaches it to each new adapter; a null listener leaves the
        // items with no click handling.
        this.onItemClickListener = onItemClickListener;
        initView(contentView);

    }

    private void initView(View contentView) {
        tv_address = contentView.findViewById(R.id.tv_address);
        img_back = contentView.findViewById(R.id.img_delete);
        img_back.setOnClickListener(this);
        addressSelector = contentView.findViewById(R.id.address);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        addressSelector.setLayoutManager(layoutManager);
        addressSelector.setNestedScrollingEnabled(false);
        addressSelector.setFocusable(false);
    }

    /**
     * Replaces the adapter on every call. The header shows auto's city only when auto is non-null
     * and its city is non-empty; otherwise the previous header text stays.
     */
    public void setData(AreaCityEntity.DataBean.CityListBean auto, List<AreaCityEntity.DataBean.CityListBean> areaData) {
        if (auto != null && !TextUtils.isEmpty(auto.getCity())) {
            tv_address.setText(auto.getCity());
        }
        addressListAdapter = new AddressListAdapter(R.layout.item_address_select, areaData);
        if (onItemClickListener != null) {
            addressListAdapter.setOnItemClickListener(onItemClickListener);
        }
        addressSelector.setAdapter(addressListAdapter);
    }


    @Override
    public void onClick(View view) {
        if(view.getId() ==R.id.img_delete){
            dismiss();
        }
    }
    public void showAtScreenBottom(View view) {
        showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        popOutShadow();
    }
    /**
     * Sets the activity window alpha to 0.5 and puts it back to 1.0 on dismiss. The cast holds
     * because the constructor only accepts an Activity. Calling setOnDismissListener here replaces
     * any dismiss listener set earlier.
     */
    private void popOutShadow() {
        final Window window = ((Activity) mContext).getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.alpha = 0.5f;
        window.setAttributes(lp);
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {

                WindowManager.LayoutParams lp = window.getAttributes();
                lp.alpha = 1.0f;
                window.setAttributes(lp);
            }
        });
    }
     //dp转px
     public static int dp2px(Context context, float dp) {
        // densityDpi divided by 160 gives the scale, and adding 0.5 before truncation rounds to
        // the nearest pixel: 480 dpi gives a scale of 3, so 10 dp becomes 30.5 and then 30 px.
        float scale = context.getResources().getDisplayMetrics().densityDpi / 160f;
        return (int) (dp * scale + 0.5f);
    }
}
