/*
 * Shows a static screen with a fixed title text and a back arrow that closes it. onCreate inflates
 * the layout, binds the views, sets the title, then wires the back arrow's click listener.
 */
package com.galvetro.activity.supply;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galvetro.R;
import com.galvetro.activity.base.BaseActivity;

public class AgreementActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.img_title_back)
    ImageView imgTitleBack;
    @BindView(R.id.tv_title_content)
    TextView tvTitleContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agreement);
        // Binding has to follow setContentView, because the views are looked up in the inflated
        // layout; initView and setClick need these fields to be non-null.
        ButterKnife.bind(this);
        initView();
        setClick();
    }

    private void initView() {
        tvTitleContent.setText("发布须知");
    }

    private void setClick() {
        imgTitleBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int vId = v.getId();
        // Only the back arrow is registered, so any other view id does nothing here.
        if (vId == R.id.img_title_back) {
            finish();
        }
    }
}
