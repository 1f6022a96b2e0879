package com.galvetro.alive.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvetro.activity.base.BaseActivity;
import com.galvetro.constants.CommonMethod;

/**
 * 发起直播页（腾讯直播推流 SDK 的替代）：没有推流能力，只说明这一点并可返回。
 */
public class TCLivePublisherActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int pad = (int) (getResources().getDisplayMetrics().density * 16);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);

        TextView back = new TextView(this);
        back.setText("返回");
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        root.addView(back);

        TextView title = new TextView(this);
        title.setText("发起直播");
        title.setTextSize(18);
        title.setGravity(Gravity.CENTER);
        title.setPadding(0, pad, 0, pad);
        root.addView(title);

        TextView message = new TextView(this);
        message.setText("主播：" + CommonMethod.getUserName() + "\n当前版本未接入直播推流，暂不能发起直播。");
        root.addView(message);

        setContentView(root);
    }
}
