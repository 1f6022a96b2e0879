/*
 * Screen for editing a training experience text of at most 60 characters. Existing text comes in
 * the extra_data extra and prefills the field, and a live counter shows the length against 60,
 * with the text turning to the warning color past the limit. The confirm menu action either
 * rejects over-long text with a toast or posts the text on RxBus under train_experience and closes
 * the screen. The activity registers with RxBus on creation and unregisters in onDestroy.
 */
package com.normetix.business.profarmer.view;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;

import com.normetix.annotation.apt.Extra;
import com.normetix.apt.LPRouter;
import com.normetix.base.view.BaseActivity;
import com.normetix.common.R;
import com.normetix.common.RxBus;
import com.normetix.common.databinding.ActivityTrainExperienceBinding;

public class TrainExperienceActivity extends BaseActivity<ActivityTrainExperienceBinding> {

    @Override
    public void onCreateSubView(Bundle savedInstanceState) {
        LPRouter.bind(this);
        this.setTitle(R.string.title_train_experience);
        RxBus.getDefault().register(this);

        if (!TextUtils.isEmpty(data)) {
            viewBinding.editInfoContent.setText(data);
            // The counter is set here because the watcher is only attached afterwards and so does
            // not fire for this prefill. For example, a 12-character entry shows 12/60.
            viewBinding.txtInfoCount.setText(data.length() + "/60");
        }

        viewBinding.editInfoContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit. A 61-character text shows 61/60 in the warning color,
                // while 60 or fewer use the subtitle color.
                if (viewBinding.editInfoContent.getText().length() > 60) {
                    viewBinding.editInfoContent.setTextColor(getResources().getColor(R.color.normetix_text_color_warning));
                } else {
                    viewBinding.editInfoContent.setTextColor(getResources().getColor(R.color.normetix_text_color_subtitle));
                }
                viewBinding.txtInfoCount.setText(viewBinding.editInfoContent.getText().length() + "/60");
            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.getDefault().unregister(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_train_experience;
    }


    @Extra("extra_data")
    public String data;

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.menu_confirm_info, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_confirm) {
            submitTrainExp();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void submitTrainExp() {
        // This is the same 60-character limit as the counter. Over it, the screen stays open and
        // nothing is posted, so the user can shorten the text.
        if (viewBinding.editInfoContent.getText().length() > 60) {
            showToast("最大字数为60");
        } else {
            RxBus.getDefault().post("train_experience", viewBinding.editInfoContent.getText().toString());
            viewFinish();
        }
    }
}
