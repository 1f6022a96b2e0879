/*
 * Collects the display settings and the confirm callback for an options picker. Setters return the
 * builder so calls can chain, and build() passes the builder itself to OptionsPickerView. The
 * picker reads these public fields directly while it builds its dialog, so a style change made
 * after build() does not reach a picker that already exists.
 */
package com.galvetro.view.pickerview.builder;

import android.content.Context;

import com.galvetro.view.pickerview.listener.OnOptionsSelectListener;
import com.galvetro.view.pickerview.view.OptionsPickerView;

/**
 * 选项选择器的参数，build() 生成选择器。颜色为色值，字号单位 sp。
 */
public class OptionsPickerBuilder {

    public final Context context;
    public final OnOptionsSelectListener optionsSelectListener;
    /**
     * The leading FF byte of each color is the alpha channel, so every default color is fully
     * opaque.
     */
    public int dividerColor = 0xFFD5D5D5;
    public int textColorCenter = 0xFF2A2A2A;
    /**
     * Each wheel passes this to its setTextSize, which converts it to pixels; titleSize goes to
     * the title TextView in sp.
     */
    public int contentTextSize = 18;
    public int submitColor = 0xFF057DFF;
    public int cancelColor = 0xFF057DFF;
    public String titleText = "";
    public int titleColor = 0xFF000000;
    public int titleSize = 18;
    /**
     * When true, a tap outside the dialog dismisses it without calling the listener.
     */
    public boolean outSideCancelable = true;

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        this.context = context;
        this.optionsSelectListener = listener;
    }

    public OptionsPickerBuilder setDividerColor(int dividerColor) {
        this.dividerColor = dividerColor;
        return this;
    }

    public OptionsPickerBuilder setTextColorCenter(int textColorCenter) {
        this.textColorCenter = textColorCenter;
        return this;
    }

    public OptionsPickerBuilder setContentTextSize(int contentTextSize) {
        this.contentTextSize = contentTextSize;
        return this;
    }

    public OptionsPickerBuilder setSubmitColor(int submitColor) {
        this.submitColor = submitColor;
        return this;
    }

    public OptionsPickerBuilder setCancelColor(int cancelColor) {
        this.cancelColor = cancelColor;
        return this;
    }

    public OptionsPickerBuilder setTitleText(String titleText) {
        this.titleText = titleText;
        return this;
    }

    public OptionsPickerBuilder setTitleColor(int titleColor) {
        this.titleColor = titleColor;
        return this;
    }

    public OptionsPickerBuilder setTitleSize(int titleSize) {
        this.titleSize = titleSize;
        return this;
    }

    public OptionsPickerBuilder setOutSideCancelable(boolean cancelable) {
        this.outSideCancelable = cancelable;
        return this;
    }

    /**
     * Each call creates a new dialog and new wheels, so one builder can produce several
     * independent pickers.
     */
    public OptionsPickerView build() {
        return new OptionsPickerView(this);
    }
}
