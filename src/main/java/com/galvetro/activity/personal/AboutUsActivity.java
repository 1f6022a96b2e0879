/*
 * Builds the about screen in code instead of from a layout: a vertical, horizontally centred
 * LinearLayout holding a back label, a title, the round launcher icon, the app name and the
 * version line.
 */
package com.galvetro.activity.personal;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvetro.R;
import com.galvetro.activity.base.BaseActivity;
import com.galvetro.util.AppUtil;

/**
 * 关于我们：应用图标、名称和当前版本
 */
public class AboutUsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Converts 16dp to pixels; at density 2.0 this gives 32px of padding, and the title gets
        // twice that below it.
        int pad = (int) (getResources().getDisplayMetrics().density * 16);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setPadding(pad, pad, pad, pad);

        // Plain text used as a back control; tapping it only finishes this activity.
        TextView back = new TextView(this);
        back.setText("返回");
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Matches the parent width, so the whole top row of the screen responds to the tap.
        root.addView(back, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));

        TextView title = new TextView(this);
        title.setText("关于我们");
        title.setTextSize(18);
        title.setPadding(0, pad, 0, pad * 2);
        root.addView(title);

        ImageView icon = new ImageView(this);
        icon.setImageResource(R.mipmap.ic_launcher_round);
        root.addView(icon);

        TextView name = new TextView(this);
        name.setText(getString(R.string.app_name));
        name.setTextSize(20);
        name.setPadding(0, pad, 0, 0);
        root.addView(name);

        TextView version = new TextView(this);
        // Puts "V" in front of whatever version name AppUtil.getVerName returns.
        version.setText("当前版本：V" + AppUtil.getVerName(this));
        root.addView(version);

        setContentView(root);
    }
}
