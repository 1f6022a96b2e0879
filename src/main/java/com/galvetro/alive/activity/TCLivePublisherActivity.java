/*
 * Shows a form that starts and stops the user's own live room through three server calls, all sent
 * by post, without capturing or sending any video. onCreate builds the views in code and requests
 * the push address at once. That reply stores streamName and enables the only button. Each tap
 * then runs either startLive or cutOff, chosen by the shared living flag. onDestroy ends a room
 * that is still live, then clears tvStatus so replies that arrive later leave the screen alone.
 */
package com.galvetro.alive.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.galvetro.R;
import com.galvetro.activity.base.BaseActivity;
import com.galvetro.application.MyApp;
import com.galvetro.constants.CommonMethod;
import com.galvetro.constants.HttpUrl;
import com.galvetro.util.toast.ToastUtil;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * 发起直播页（腾讯直播推流 SDK 的替代：不采集、不推流）：getPushUrl 取得本人直播间的推流地址，
 * 开始直播时 changeLiveState 把直播间置为直播中（state=1），结束直播或离开本页时 liveCutOff 断流。
 */
public class TCLivePublisherActivity extends BaseActivity {

    /**
     * Tag set on every Volley request this page queues.
     */
    private static final String TAG = "TCLivePublisherActivity";

    private EditText etTitle;
    private TextView tvStatus;
    private Button btnLive;
    /**
     * Filled from the getPushUrl reply and sent by both startLive and cutOff; the button stays
     * disabled until then, so neither can run while it is still null.
     */
    private String streamName;
    /**
     * Becomes true only when startLive's request succeeds, and is cleared at the very start of
     * cutOff.
     */
    private boolean living;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 16 dp converted to pixels and truncated; at density 2.75 this gives 44.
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

        etTitle = new EditText(this);
        etTitle.setHint("直播标题");
        // The default title is the user name plus a suffix; a title left blank or only spaces is
        // refused by the click handler below.
        etTitle.setText(CommonMethod.getUserName() + "的直播");
        root.addView(etTitle);

        tvStatus = new TextView(this);
        tvStatus.setText("正在获取推流地址...");
        root.addView(tvStatus);

        btnLive = new Button(this);
        btnLive.setText("开始直播");
        // Enabled only by the push address reply, so a failed fetch leaves the page unable to go
        // live.
        btnLive.setEnabled(false);
        btnLive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same button starts and ends the room, and living decides which.
                if (living) {
                    cutOff();
                } else if (TextUtils.isEmpty(etTitle.getText().toString().trim())) {
                    ToastUtil.showMessage(TCLivePublisherActivity.this, "请输入直播标题");
                } else {
                    startLive();
                }
            }
        });
        root.addView(btnLive);
        setContentView(root);
        getPushUrl();
    }

    private void getPushUrl() {
        Map<String, String> params = new HashMap<>();
        params.put("USER_ID", CommonMethod.getUserId());
        params.put("user_name", CommonMethod.getUserName());
        post(HttpUrl.getPushUrl, params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject data) {
                // optString returns an empty string, not null, when the reply has no stream_name.
                streamName = data.optString("stream_name");
                tvStatus.setText("推流地址：" + data.optString("push_url"));
                btnLive.setEnabled(true);
            }
        });
    }

    private void startLive() {
        Map<String, String> params = new HashMap<>();
        params.put("stream_name", streamName);
        params.put("room_title", etTitle.getText().toString().trim());
        // State 1 marks the room as live.
        params.put("state", "1");
        post(HttpUrl.changeLiveState, params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject data) {
                // Only a successful reply flips the page to live, so after a failed start the
                // button still starts.
                living = true;
                tvStatus.setText("直播中：" + data.optString("room_title"));
                btnLive.setText("结束直播");
            }
        });
    }

    private void cutOff() {
        // Cleared before the request is sent, so the next tap goes to startLive and onDestroy
        // sends no second cut-off, whatever the reply is.
        living = false;
        Map<String, String> params = new HashMap<>();
        params.put("stream_name", streamName);
        post(HttpUrl.liveCutOff, params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject data) {
                // tvStatus is null once onDestroy has run, so a reply that arrives after the page
                // closed changes nothing.
                if (tvStatus != null) {
                    tvStatus.setText("直播已结束");
                    btnLive.setText("开始直播");
                }
            }
        });
    }

    /** Posts to the live handler; sub_code "10" hands on the data, anything else shows the server error. */
    private void post(String url, final Map<String, String> params, final Response.Listener<JSONObject> onData) {
        // params is sent as the form body through getParams, and Volley delivers both listeners on
        // the main thread, so the callbacks may update views.
        StringRequest request = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                JSONObject json;
                try {
                    // A body that is not JSON becomes an empty object, and its missing sub_code
                    // then leads to the error toast.
                    json = new JSONObject(response);
                } catch (Exception e) {
                    json = new JSONObject();
                }
                if (TextUtils.equals("10", json.optString("sub_code"))) {
                    JSONObject data = json.optJSONObject("data");
                    // A success without a data object still calls onData, with an empty object, so
                    // callers read empty strings through optString.
                    onData.onResponse(data == null ? new JSONObject() : data);
                } else {
                    // Uses the application context, so the toast can still be shown after this
                    // page has finished.
                    ToastUtil.showMessage(MyApp.getContext(), "服务器异常,请稍后重试...");
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                ToastUtil.showMessage(MyApp.getContext(), R.string.error_net);
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                return params;
            }
        };
        request.setTag(TAG);
        // Uses the queue that MyApp creates on first use and shares across the app.
        MyApp.getInstance().getQueue().add(request);
    }

    @Override
    protected void onDestroy() {
        // Ends a room that is still marked live when the page closes.
        if (living) {
            cutOff();
        }
        tvStatus = null;
        super.onDestroy();
    }
}
