/*
 * Offers a bottom popup with supply, demand and employ add buttons plus a cancel button, and dims
 * the host activity while open. The constructor stores the three caller listeners, then initView
 * wires each one to its button. The cancel button is wired to this class, which dismisses the
 * popup. showAtScreenBottom places the popup and lowers the activity window's alpha; the dismiss
 * listener installed then restores full opacity.
 */
package com.galvetro.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.galvetro.R;

public class SupplyKindSelectPopWindows extends PopupWindow implements View.OnClickListener {

	private Context mContext; // 上下文
	private View.OnClickListener supplyAddListener, demandAddListener, employAddListener;

	public SupplyKindSelectPopWindows(Activity context, View.OnClickListener supplyListener,
			View.OnClickListener demandListener, View.OnClickListener employListener) {

		super(context);
		mContext = context;
		// 根据上下文，把布局转变成View对象

		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View mMenuView = inflater.inflate(R.layout.dialog_supplyselect, null);
		// 设置dialog_supplyselect这个布局为弹出窗体的contentView
		this.setContentView(mMenuView);
		// Full display width in pixels; the height wraps the layout.
		this.setWidth(context.getWindowManager().getDefaultDisplay().getWidth());
		this.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
		this.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT)); // 设置弹出窗体的背景
		this.setAnimationStyle(R.style.IosDialog);

		// 设置弹出窗体可点击
		this.setFocusable(true);
		this.setOutsideTouchable(true);

		// The three listeners go to the supply, demand and employ add buttons.
		supplyAddListener = supplyListener;
		demandAddListener = demandListener;
		employAddListener = employListener;
		initView(mMenuView);
	}

	private void initView(View view) {
		view.findViewById(R.id.btn_cancel).setOnClickListener(this);
		// A null listener leaves that button with no handler, so taps on it do nothing.
		if (supplyAddListener != null) {
			view.findViewById(R.id.btn_supply_add).setOnClickListener(supplyAddListener);
		}
		if (demandAddListener != null) {
			view.findViewById(R.id.btn_demand_add).setOnClickListener(demandAddListener);
		}
		if (employAddListener != null) {
			view.findViewById(R.id.btn_employ_add).setOnClickListener(employAddListener);
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.btn_cancel:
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
		// The cast holds because the constructor only accepts an Activity.
		final Window window = ((Activity) mContext).getWindow();
		final WindowManager.LayoutParams lp = window.getAttributes();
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

	/**
	 * Scales by densityDpi over 160; e.g. 24 dp at 320 dpi is 24 × 2 + 0.5 = 48.5, giving 48 px.
	 */
	public static int dp2px(Context context, float dp) {
		float density = context.getResources().getDisplayMetrics().densityDpi;
		return (int) (dp * (density / 160) + .5f);
	}
}
