/*
 * Presents a screen-wide popup with a scrolling list of strings and dims the host activity while
 * it is open. StateLinearAdapter builds the list from the strings and the click listener given to
 * the constructor, and row taps go to that listener through the adapter. showAtScreenBottom docks
 * the popup to the screen bottom and lowers the activity window's alpha; a dismiss listener
 * installed at that moment restores it. Tapping the view_empty area closes the popup, and
 * setPosition passes the selected position through to the adapter.
 */
package com.galvetro.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.galvetro.R;
import com.galvetro.adapter.StateLinearAdapter;
import com.galvetro.util.GridDividerItemDecoration;

import java.util.List;

public class StateSelectPopuWindow extends PopupWindow implements View.OnClickListener {

    private View viewEmpty;
    private Context mContext;
    private List<String> mList;
    private RecyclerView recyclerViewArea;
    private StateLinearAdapter stateLinearAdapter;

    private View.OnClickListener onClickListener;

    public StateSelectPopuWindow(Activity context, List<String> mlist, View.OnClickListener listener) {
        super(context);
        mContext = context;
        mList = mlist;
        // A null listener leaves the field null, and the adapter is then given null.
        if (listener != null) {
            onClickListener = listener;
        }
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View mMenuView = inflater.inflate(R.layout.area_select_pop, null);
        //设置area_select_pop这个布局为弹出窗体的contentView
        this.setContentView(mMenuView);
        // As wide as the default display, in pixels.
        this.setWidth(context.getWindowManager().getDefaultDisplay().getWidth());
        this.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        this.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));  //设置弹出窗体的背景
        this.setAnimationStyle(R.style.IosDialog);
        // 设置弹出窗体可点击
        this.setFocusable(true);
        // With focus and outside touch both on, a touch outside the popup closes it.
        this.setOutsideTouchable(true);
        initView(mMenuView);
    }

    private void initView(View mMenuView) {
        recyclerViewArea = mMenuView.findViewById(R.id.recycler_view_area);
        viewEmpty = mMenuView.findViewById(R.id.view_empty);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        recyclerViewArea.setLayoutManager(layoutManager);
        recyclerViewArea.addItemDecoration(new GridDividerItemDecoration(mContext));
        stateLinearAdapter = new StateLinearAdapter(mList, onClickListener);
        recyclerViewArea.setAdapter(stateLinearAdapter);
        // Only view_empty is routed to this class's onClick; list rows are not.
        viewEmpty.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.view_empty:
                this.dismiss();
                break;
            default:
                break;
        }

    }

    public void showAtScreenBottom(View parent) {
        this.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        popOutShadow();
    }

    private void popOutShadow() {
        final Window window = ((Activity) mContext).getWindow();
        final WindowManager.LayoutParams lp = window.getAttributes();
        // Half opacity on the whole activity window while the popup shows.
        lp.alpha = .5f;
        window.setAttributes(lp);

        // 弹窗关闭时恢复窗口透明度
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.alpha = 1.f;
                window.setAttributes(lp);
            }
        });

    }

    public static int dp2px(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().densityDpi;
        // densityDpi over 160 gives the scale; e.g. 10 dp at 480 dpi is 10 × 3 + 0.5 = 30.5, cast
        // down to 30 px.
        return (int) (dp * (density / 160)+.5f);
    }

    @Override
    public void showAsDropDown(View anchor) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect visibleFrame = new Rect();
            anchor.getGlobalVisibleRect(visibleFrame);
            // On API 24 and up the popup fills the screen below the anchor's visible bottom; e.g.
            // a 1920 px screen with the anchor ending at 400 gives 1520 px. Older versions keep
            // the wrap-content height.
            int height = anchor.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom;
            setHeight(height);
        }
        super.showAsDropDown(anchor);
    }

    public void setPosition(int postion){
        stateLinearAdapter.setPosition(postion);
    }
    public void getPosition(){
        stateLinearAdapter.getPosition();
    }
}
