/*
 * PatternLockView callbacks drive a staged flow. The field step holds the current stage, setStep
 * changes it and updates the prompt, and checkPattern judges each finished pattern against the
 * stage, then moves forward, stays or falls back. The stored pattern is read once in onCreate and
 * is written only after a matching confirmation.
 */
package com.galvetro.activity.personal;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvetro.R;
import com.galvetro.activity.base.BaseActivity;
import com.galvetro.constants.CommonMethod;
import com.galvetro.util.sharepreference.UserSharedUtil;
import com.galvetro.util.toast.ToastUtil;
import com.itsxtt.patternlock.PatternLockView;

import java.util.ArrayList;

/**
 * 手势修改：先验证原手势（未设置过则跳过），再绘制两次新手势，一致后保存到 "lock_string" + 账号
 */
public class AlertPatternLockActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Stage values held in step; STEP_OLD is skipped when no pattern is stored yet for the
     * account.
     */
    private static final int STEP_OLD = 0;
    private static final int STEP_NEW = 1;
    private static final int STEP_CONFIRM = 2;

    private TextView tvTagDo;
    private String user_name = "";
    private String local_lockStr = "";
    /**
     * Pattern drawn at STEP_NEW, kept so the confirmation draw can be compared with it.
     */
    private String new_lockStr = "";
    private int step;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pattern_lock);
        ImageView imgTitleBack = findViewById(R.id.img_title_back);
        TextView tvTitleContent = findViewById(R.id.tv_title_content);
        tvTagDo = findViewById(R.id.tv_tag_do);
        // The skip control of the shared layout is hidden on this screen.
        findViewById(R.id.tv_tag_skip).setVisibility(View.GONE);
        PatternLockView patternLockView = findViewById(R.id.pattern_lock_view);

        tvTitleContent.setText("手势修改");
        imgTitleBack.setOnClickListener(this);
        user_name = CommonMethod.getAccount();
        local_lockStr = UserSharedUtil.getString(this, "lock_string" + user_name, "");
        setStep(TextUtils.isEmpty(local_lockStr) ? STEP_NEW : STEP_OLD);

        patternLockView.setOnPatternListener(new PatternLockView.OnPatternListener() {
            @Override
            public void onStarted() {
            }

            @Override
            public void onProgress(ArrayList<Integer> arrayList) {
            }

            @Override
            public boolean onComplete(ArrayList<Integer> arrayList) {
                // The boolean from checkPattern becomes onComplete's result for PatternLockView.
                return checkPattern(getPatternString(arrayList), arrayList.size());
            }
        });
    }

    private void setStep(int step) {
        this.step = step;
        tvTagDo.setVisibility(View.VISIBLE);
        tvTagDo.setText(step == STEP_OLD ? "请绘制原手势" : step == STEP_NEW ? "请设置新手势" : "请确认新手势");
    }

    private boolean checkPattern(String pattern, int points) {
        if (step == STEP_OLD) {
            // A wrong draw leaves the stage at STEP_OLD, so the user can try again.
            if (!TextUtils.equals(local_lockStr, pattern)) {
                ToastUtil.showMessage(this, "原手势错误，请重新绘制");
                return false;
            }
            setStep(STEP_NEW);
            return true;
        }
        if (step == STEP_NEW) {
            // Patterns with fewer than four dots are rejected, and the stage stays at STEP_NEW.
            if (points < 4) {
                ToastUtil.showMessage(this, "手势简单，至少连接四个点...");
                return false;
            }
            new_lockStr = pattern;
            setStep(STEP_CONFIRM);
            return true;
        }
        // A mismatch goes back to STEP_NEW, so both new draws must be repeated.
        if (!TextUtils.equals(new_lockStr, pattern)) {
            ToastUtil.showMessage(this, "两次手势不一致，请重新设置");
            setStep(STEP_NEW);
            return false;
        }
        // The pattern is saved under the per-account key only after two equal draws, and the
        // screen then closes.
        UserSharedUtil.putString(this, "lock_string" + user_name, new_lockStr);
        ToastUtil.showMessage(this, "手势修改成功");
        finish();
        return true;
    }

    private String getPatternString(ArrayList<Integer> arrayList) {
        StringBuilder sb = new StringBuilder();
        // Joins the dot indices with no separator; for example [2, 5, 8] becomes "258".
        for (Integer i : arrayList) {
            sb.append(i);
        }
        return sb.toString();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.img_title_back) {
            finish();
        }
    }
}
