/*
 * Lets the user pick one team from three grids. Each grid is fed from one list in the response to
 * a single POST made when the screen opens. Tapping a cell reads the id and name at that position
 * from the list behind that grid and asks the server for that team's question count. Unless the
 * reply rejects the team, the id and name go back to the caller as the activity result and the
 * screen closes. The network callback replaces the three list fields and the click handlers index
 * into them by position. Requests are tagged with TAG so onDestroy can cancel any that are still
 * pending.
 */
package com.galvetro.activity.team;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.galvetro.R;
import com.galvetro.activity.base.BaseActivity;
import com.galvetro.adapter.TeamGridAdapter;
import com.galvetro.adapter.XMYTeamGridAdapter;
import com.galvetro.adapter.YYTeamGridAdapter;
import com.galvetro.bean.TeamListEntity;
import com.galvetro.constants.IntentValue;
import com.galvetro.util.HttpUtil;
import com.galvetro.util.LogUtil;
import com.galvetro.util.okhttp.MyCallback;
import com.galvetro.util.toast.ToastUtil;
import com.galvetro.view.MyGridView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.request.RequestCall;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONObject;

public class TeamSelectActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = "TeamSelectActivity";
    @BindView(R.id.img_title_back)
    ImageView imgTitleBack;
    @BindView(R.id.tv_title_content)
    TextView tvTitleContent;
    @BindView(R.id.gv_team_select)
    MyGridView gvTeamSelect;
    @BindView(R.id.gv_xmy_select)
    MyGridView gvXmySelect;
    @BindView(R.id.gv_yy_select)
    MyGridView gvYySelect;
    private Context mContext;
    private String id = "";
    private String name = "";
    private RequestCall requestCall;
    /**
     * Created lazily by showProgress and reused for every later show.
     */
    private KProgressHUD mKProgressHUD;
    private Gson gson;

    /**
     * These start as empty lists, so a response without usable data still leaves a non-null list
     * for each grid and its click handler.
     */
    private List<TeamListEntity.DataBean.ZZYteamListBean> ZZYteamList = new ArrayList<>();
    private TeamGridAdapter teamGridAdapter;
    private List<TeamListEntity.DataBean.XMYteamListBean> XMYteamList = new ArrayList<>();
    private XMYTeamGridAdapter xmyTeamGridAdapter;
    private List<TeamListEntity.DataBean.YYteamListBean> YYteamList = new ArrayList<>();
    private YYTeamGridAdapter yyTeamGridAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_team_select);
        ButterKnife.bind(this);
        mContext = this;
        gson = new Gson();
        initView();
        setClick();
        getData();
    }

    private void dismissProgress() {
        // The null check is needed because the HUD exists only once showProgress has run, and
        // getData never calls it.
        if (mKProgressHUD != null) {
            mKProgressHUD.dismiss();
        }
    }

    private void showProgress() {
        if (mKProgressHUD == null) {
            mKProgressHUD = new KProgressHUD(mContext);
        }
        mKProgressHUD.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setDetailsLabel("加载中...")
                .setCancellable(true)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f)
                .show();
    }

    private void getData() {
        // onDestroy passes this tag to cancelTag to drop the request when the screen closes.
        requestCall =  OkHttpUtils.post().url("http://teamservice.example/NJ_Stnet/mobile/getInnovationTeam").tag(TAG).build();
        requestCall.execute(new MyCallback() {
            @Override
            protected void onFairRespone(String result) {
                dismissProgress();
            }

            @Override
            protected void onSeccussRespone(String result) {
                dismissProgress();

                try {
                    TeamListEntity teamListEntity = gson.fromJson(result, TeamListEntity.class);
                    // If the body parses but has no data, the lists keep their previous contents,
                    // which are the empty initial lists on first load.
                    if (teamListEntity != null && teamListEntity.getData() != null) {
                        ZZYteamList = teamListEntity.getData().getZZYteamList();
                        XMYteamList = teamListEntity.getData().getXMYteamList();
                        YYteamList = teamListEntity.getData().getYYteamList();
                    }

                    // The adapters are built after the lists are replaced, so each grid shows the
                    // same list object its click handler later indexes.
                    teamGridAdapter = new TeamGridAdapter(mContext, ZZYteamList);
                    gvTeamSelect.setAdapter(teamGridAdapter);

                    xmyTeamGridAdapter = new XMYTeamGridAdapter(mContext, XMYteamList);
                    gvXmySelect.setAdapter(xmyTeamGridAdapter);

                    yyTeamGridAdapter = new YYTeamGridAdapter(mContext, YYteamList);
                    gvYySelect.setAdapter(yyTeamGridAdapter);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                dismissProgress();
            }
        });
    }

    private void initView() {
        tvTitleContent.setText("选择团队");
    }

    private void setClick() {
        imgTitleBack.setOnClickListener(this);

        gvTeamSelect.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // The list field is read at click time, so it refers to whatever the last
                // successful response stored.
                String id = ZZYteamList.get(position).getId();
                String name = ZZYteamList.get(position).getName();
                goBack(id, name);
            }
        });

        gvXmySelect.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                String id = XMYteamList.get(position).getId();
                String name = XMYteamList.get(position).getName();
                goBack(id, name);
            }
        });

        gvYySelect.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                String id = YYteamList.get(position).getId();
                String name = YYteamList.get(position).getName();
                goBack(id, name);
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_title_back:
                finish();
                break;
        }
    }

    /**
     * The count check runs synchronously inside the click handler, so the reply is known before
     * the result is set.
     */
    private void goBack(String id, String name) {
        showProgress();
        try {
            String resultStr = getProblemCount(id);
            LogUtil.e(TAG, "resultStr=" + resultStr);
            JSONObject jsonObject = new JSONObject(resultStr);
            // The selection is blocked only when success is true, code equals "10" and data is
            // false. Any other reply, or an exception while requesting or parsing, falls through
            // and the team is returned.
            if (jsonObject.getBoolean("success")) {
                if (jsonObject.getString("code").equals("10")) {
                    // the team has reached today's question limit
                    if (!jsonObject.getBoolean("data")) {
                        ToastUtil.showMessage(mContext, "该创新团队今日提问量已达上限，请选择其他团队");
                        dismissProgress();
                        return;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            dismissProgress();
        }

        // The caller receives the choice under the extra keys "id" and "name", with result code
        // IntentValue.TEAM_RESULT.
        Intent intent = new Intent();
        intent.putExtra("id", id);
        intent.putExtra("name", name);
        dismissProgress();
        TeamSelectActivity.this.setResult(IntentValue.TEAM_RESULT, intent);
        TeamSelectActivity.this.finish();
    }

    /**
     * @param InnovationTeamID 团队id
     */
    private String getProblemCount(String InnovationTeamID) throws Exception {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("InnovationTeamID", InnovationTeamID);
        // Sends the team id as the single form field InnovationTeamID and returns the raw response
        // body. Any exception thrown here propagates to the catch in goBack.
        return HttpUtil.postRequest("http://teamservice.example/NJ_Stnet/mobile/getProblemCount", paramsMap);
    }

    @Override
    protected void onDestroy() {
        // Cancels every request still tagged with TAG, which includes the team list POST from
        // getData, before the activity is torn down.
        OkHttpUtils.getInstance().cancelTag(TAG);
        super.onDestroy();
    }

}
