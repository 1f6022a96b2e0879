/*
 * Shows the signed-in user's invite code under a QR image, and lets the user share it or open
 * their invite records. onCreate binds the views and then runs initView, setClick and getData in
 * that order. initView fills user_id and phone from CommonMethod, and getData posts both to the
 * invite-code endpoint. A non-empty INVITECODE in the reply is stored in invite_code and
 * displayed. The share text is built from invite_code, and the share callbacks show a points
 * dialog and notify the points endpoint. Every request carries TAG, so onDestroy can cancel any
 * that are still running.
 */
package com.galvetro.activity.personal;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.galvetro.R;
import com.galvetro.activity.base.BaseActivity;
import com.galvetro.bean.InviteEntity;
import com.galvetro.constants.CommonMethod;
import com.galvetro.util.CustomDialogUtils;
import com.galvetro.util.LogUtil;
import com.galvetro.util.ShareSdkUtils;
import com.galvetro.util.UIUtil;
import com.galvetro.util.okhttp.MyCallback;
import com.galvetro.util.statusbar.StatusBarUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.request.RequestCall;

import java.util.HashMap;

import okhttp3.Call;

/**
 *  邀请好友
 */

public class InviteCodeActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Serves both as the log tag and as the request tag that onDestroy cancels by.
     */
    private static final String TAG = "InviteCodeActivity";
    @BindView(R.id.img_title_back)
    ImageView imgTitleBack;
    @BindView(R.id.tv_title_content)
    TextView tvTitleContent;
    @BindView(R.id.tv_more_right)
    TextView tvMoreRight;
    @BindView(R.id.img_invite_code)
    ImageView imgInviteCode;
    @BindView(R.id.btn_share)
    Button btnShare;
    @BindView(R.id.tv_my_invite)
    TextView tvMyInvite;

    private KProgressHUD mKProgressHUD;
    private Context mContext;

    private RequestCall codeRequestCall;
    private Gson gson;

    /**
     * phone and user_id start empty and are filled by initView before getData reads them.
     */
    private String phone = "";
    private String user_id = "";
    /**
     * Stays empty until a successful reply carries a non-empty code; the share text reads it at
     * click time.
     */
    private String invite_code = "";//邀请码

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_code);
        // Must follow setContentView so the @BindView fields exist before initView and setClick
        // touch them.
        ButterKnife.bind(this);
        StatusBarUtils.with(this)
                .setColor(getResources().getColor(R.color.color_199D55))
                .init();

        mContext = this;
        gson = new Gson();

        // Order matters: initView sets user_id and phone, which getData posts, so calling getData
        // first would send empty values.
        initView();
        setClick();
        getData();
    }

    private void getData() {
        codeRequestCall = OkHttpUtils.post()
                .url("http://service.example/NJ_Stnet/mobile/inviteCode")
                .addParams("USER_ID",user_id)
                .addParams("PHONE",phone)
                .tag(TAG)
                .build();

        // Each of the three outcomes dismisses the progress HUD only if one was created, hence the
        // null checks.
        codeRequestCall.execute(new MyCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                if (mKProgressHUD != null){
                    mKProgressHUD.dismiss();
                }
            }

            @Override
            protected void onFairRespone(String response) {
                if (mKProgressHUD != null){
                    mKProgressHUD.dismiss();
                }
            }

            @Override
            protected void onSeccussRespone(String response) {
                LogUtil.w(TAG,"code_response = "+response);
                if (mKProgressHUD != null){
                    mKProgressHUD.dismiss();
                }
                try {
                    // Bad JSON throws here and is caught below, leaving invite_code and the text
                    // view as they were.
                    InviteEntity inviteEntity = gson.fromJson(response, InviteEntity.class);
                    if (inviteEntity != null){

                        // A missing or empty code leaves the previous value and text untouched
                        // rather than blanking them.
                        if (!TextUtils.isEmpty(inviteEntity.getINVITECODE())){
                            invite_code = inviteEntity.getINVITECODE();
                            tvMyInvite.setText(invite_code);
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });


    }


    private void setClick() {
        imgTitleBack.setOnClickListener(this);
        tvMoreRight.setOnClickListener(this);
        btnShare.setOnClickListener(this);//分享
    }

    private void initView() {
        user_id = CommonMethod.getUserId();
        phone = CommonMethod.getPhoneNum();

        tvTitleContent.setText(R.string.my_invite_code);
        tvMoreRight.setVisibility(View.VISIBLE);
        tvMoreRight.setText("邀请记录");

        // Placeholder and error use the same image, so the same picture shows while loading and if
        // the load fails; dontAnimate skips the crossfade.
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.scanning)
                .dontAnimate()
                .error(R.mipmap.scanning);
        Glide.with(mContext)
                .load("http://service.example/static/img/img-qr.png")
                .apply(options)
                .into(imgInviteCode);
    }

    @Override
    public void onClick(View v) {
        Bundle bundle;
        switch (v.getId()) {
            case R.id.img_title_back://返回
                finish();
                break;
            case R.id.tv_more_right://邀请记录
                bundle = new Bundle();
                // The key "user_id" must match the one InviteRecordActivity reads in
                // getIntentValue.
                bundle.putString("user_id",user_id);
                UIUtil.toNextActivity(mContext, InviteRecordActivity.class,bundle);
                break;
            case R.id.btn_share://分享
                doShare();
                break;
        }
    }

    private void doShare() {

        // For example, with invite_code "AB12" the text is "邀请码：AB12"; before any successful reply
        // it is only the label.
        String content = "邀请码："+invite_code;

        ShareSdkUtils.showShare(mContext,"http://download.example/static/apk/downLoad.htm","欢迎使用农技汇APP",content,platformActionListener);
    }



    /**
     * Passed to showShare; each of its three callbacks shows the same 5-points dialog and then
     * calls noticeWeb.
     */
    private PlatformActionListener platformActionListener = new PlatformActionListener() {
        @Override
        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
            //分享成功回调 ---> 加积分
            CustomDialogUtils.alertPointGetDialog(mContext,"恭喜您获得5积分");
            noticeWeb();
        }

        @Override
        public void onError(Platform platform, int i, Throwable throwable) {
            CustomDialogUtils.alertPointGetDialog(mContext,"恭喜您获得5积分");
            noticeWeb();
        }

        @Override
        public void onCancel(Platform platform, int i) {
            CustomDialogUtils.alertPointGetDialog(mContext,"恭喜您获得5积分");
            noticeWeb();
        }
    };

    /**
     * 通知服务器分享已完成
     */
    private void noticeWeb() {
        // Posts only user_id; every reply is ignored beyond MyCallback's own error handling
        // reached through super.
        OkHttpUtils.post()
                .url("http://service.example/NJ_Stnet/mobile/addJoyResource")
                .addParams("USER_ID", user_id)
                .tag(TAG)
                .build()
                .execute(new MyCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                    }

                    @Override
                    protected void onFairRespone(String response) {
                    }

                    @Override
                    protected void onSeccussRespone(String response) {
                    }
                });
    }



    @Override
    protected void onDestroy() {
        // Cancels both the invite-code and the points requests, since both carry TAG, so no
        // callback reaches views after the activity is gone.
        OkHttpUtils.getInstance().cancelTag(TAG);
        super.onDestroy();
    }


}
