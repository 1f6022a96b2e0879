/*
 * Shows area names in a four-column grid inside a popup, with a separate empty view that closes it
 * when tapped. The caller's list and click listener are stored before initView builds the
 * AreaGridAdapter, so item clicks go straight to the caller. The adapter also keeps the selected
 * position, which is set through setPosition. The window opens either at the screen bottom, with
 * the host activity dimmed until it closes, or as a drop-down whose height on newer platforms
 * stretches to the bottom of the screen.
 */
package com.galvetro.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.galvetro.R;
import com.galvetro.adapter.AreaGridAdapter;
import com.galvetro.util.GridDividerItemDecoration;

import java.util.List;

public class AreaSelectPopuWindow extends PopupWindow implements View.OnClickListener {

    private Context mContext;
    private RecyclerView recyclerViewArea;
    private List<String> mList;
    private AreaGridAdapter areaGridAdapter;
    private View viewEmpty;
    private View.OnClickListener onClickListener;

    public AreaSelectPopuWindow(Activity context, List<String> list, View.OnClickListener onClickListener) {
        super(context);
        mContext = context;

        // The list and the listener must be assigned before initView, which hands both to the
        // adapter; a null listener leaves the field null.
        mList = list;

        if (onClickListener != null) {
            this.onClickListener = onClickListener;
        }

        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View contentView = inflater.inflate(R.layout.area_select_pop, null);
        this.setContentView(contentView);
        int weight = context.getWindowManager().getDefaultDisplay().getWidth();
        this.setWidth(weight);
        // Full display width; the height wraps the grid unless showAsDropDown later overrides it.
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 这里设置显示PopuWindow之后在外面点击是否有效。
        // 如果为false的话，那么点击PopuWindow外面并不会关闭PopuWindow，点击后面的界面也没有任何的反应。
        this.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.setAnimationStyle(R.style.IosDialog);
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        initView(contentView);
    }

    private void initView(View contentView) {
        recyclerViewArea = contentView.findViewById(R.id.recycler_view_area);
        viewEmpty = contentView.findViewById(R.id.view_empty);
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 4);
        recyclerViewArea.setLayoutManager(layoutManager);
        recyclerViewArea.addItemDecoration(new GridDividerItemDecoration(mContext));
        areaGridAdapter = new AreaGridAdapter(mList, onClickListener);
        recyclerViewArea.setAdapter(areaGridAdapter);

        // Only the empty view dismisses the popup here; clicks on grid items reach the caller's
        // listener through the adapter.
        viewEmpty.setOnClickListener(this);
    }


    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.view_empty) {
            dismiss();
        }
    }

    public void showAtScreenBottom(View view) {
        showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        popOutShadow();
    }

    /**
     * Dims the activity to alpha 0.5, and the dismiss listener sets it back to 1.0; this replaces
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
        float scale = context.getResources().getDisplayMetrics().densityDpi / 160f;
        return (int) (dp * scale + 0.5f);
    }

    @Override
    public void showAsDropDown(View anchor) {
        // From API 24 on, the height becomes the space between the anchor's visible bottom and the
        // screen bottom: a 1920 px screen with the anchor bottom at 400 gives 1520 px. This height
        // stays set for later shows.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);
            int h = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom;
            setHeight(h);
        }
        super.showAsDropDown(anchor);
    }

    /**
     * 设置、获取选中的位置
     */

    public void setPosition(int position){
        // Forwards the selected grid position to the adapter, which holds it.
        areaGridAdapter.setPosition(position);
    }
    public void getPosition(){
        areaGridAdapter.getPosition();
    }
}
