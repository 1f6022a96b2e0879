package com.normetix.base.view;

import com.normetix.base.injection.BaseModule;

/**
 * What a presenter may ask of its screen.
 */
public interface BaseView {
    BaseModule getBaseModule();

    void showProgressText(CharSequence text, boolean cancelable);

    void dismissProgressText();

    void viewFinish();

    void showToast(CharSequence msg);

    void showLongToast(CharSequence msg);
}
