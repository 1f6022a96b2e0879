/*
 * Shows a terms-of-service screen whose only control is a back image that finishes the activity.
 * It also contains getAgreementText, which picks the configured locale by API level and asks
 * MobSDK asynchronously for privacy-policy text.
 */
package com.galvetro.activity.login;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.LocaleList;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mob.MobSDK;
import com.mob.PrivacyPolicy;
import com.galvetro.R;
import com.galvetro.activity.base.BaseActivity;

import java.util.Locale;

public class RegisterAgreementActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.img_title_back)
    ImageView imgTitleBack;
    @BindView(R.id.tv_title_content)
    TextView tvTitleContent;

    private Context mContext;

    private static final String TAG = "RegisterAgreement";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_agreement);
        // Fills the two @BindView fields. It must follow setContentView so that the views exist.
        ButterKnife.bind(this);
        mContext = this;

        initView();
        setClick();
    }

    private void initView() {
        tvTitleContent.setText("服务条款");
    }

    private void setClick() {
        imgTitleBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.img_title_back) {
            finish();
        }
    }

    private void getAgreementText() {
        Locale locale;
        // From API 24 the configuration holds a LocaleList, and its first entry is taken when the
        // list is non-empty. Older versions expose only the single locale field.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            LocaleList localeList = mContext.getResources().getConfiguration().getLocales();
            if (localeList != null && !localeList.isEmpty()) {
                locale = localeList.get(0);
            }
        } else {
            locale = mContext.getResources().getConfiguration().locale;
        }

        // The call returns immediately; the result arrives later in onComplete or onFailure, and
        // onComplete skips a null policy.
        MobSDK.getPrivacyPolicyAsync(2, new PrivacyPolicy.OnPolicyListener() {
            @Override
            public void onComplete(PrivacyPolicy privacyPolicy) {
                if (privacyPolicy != null) {
                    String content = privacyPolicy.getContent();
                }
            }

            @Override
            public void onFailure(Throwable throwable) {

            }
        });
    }


}
