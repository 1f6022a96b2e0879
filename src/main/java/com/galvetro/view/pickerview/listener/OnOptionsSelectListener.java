/*
 * Delivers the chosen wheel indexes when the picker's confirm button is tapped.
 */
package com.galvetro.view.pickerview.listener;

import android.view.View;

/**
 * 选项选择器点击“确定”时回调各滚轮选中的下标（未显示的滚轮为 0），v 为“确定”按钮。
 */
public interface OnOptionsSelectListener {

    void onOptionsSelect(int options1, int options2, int options3, View v);
}
