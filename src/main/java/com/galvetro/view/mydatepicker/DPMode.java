package com.galvetro.view.mydatepicker;

/**
 * 日历的选择模式：SINGLE 点击的日期保持选中状态；NONE 不显示选中状态（点击仍回调）。
 */
public enum DPMode {
    SINGLE, NONE
}
