/*
 * A form that posts a typed answer for the question id passed in through intent extras. The
 * "addAnswer" extra is used both as the title and as the mode. One literal value routes to
 * sendFeedBack, and every other value goes to sendAnswer, which also sends the rating as Score.
 * Both requests go to the same endpoint and share the progress HUD and the requestCall field. A
 * success dialog's OK button sets the result, may broadcast a refresh, and finishes the screen.
 */
package com.galvetro.activity.team;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.galvetro.R;
import com.galvetro.activity.base.BaseActivity;
import com.galvetro.constants.CommonMethod;
import com.galvetro.constants.IntentValue;
import com.galvetro.constants.ReceiverAction;
import com.galvetro.util.CustomDialogUtils;
import com.galvetro.util.SoftKeyboardUtils;
import com.galvetro.util.okhttp.MyCallback;
import com.galvetro.util.toast.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.request.RequestCall;

import okhttp3.Call;

public class ReplyActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = "ReplyActivity";
    @BindView(R.id.img_title_back)
    ImageView imgTitleBack;
    @BindView(R.id.tv_title_content)
    TextView tvTitleContent;
    @BindView(R.id.etAnswer)
    EditText etAnswer;
    @BindView(R.id.ratingBar)
    RatingBar ratingBar;
    @BindView(R.id.bt_submit)
    Button btSubmit;
    @BindView(R.id.group_rating)
    LinearLayout groupRating;
    @BindView(R.id.tvAnswerTitle)
    TextView tvAnswerTitle;
    @BindView(R.id.tvAnswerId)
    TextView tvAnswerId;

    private Context mContext;
    private KProgressHUD mKProgressHUD;
    /**
     * Taken from the "qaId" extra and sent as ProblemID.
     */
    private String content_id = "";
    private String create_user = "";
    /**
     * Taken from the "addAnswer" extra. It is shown as the title and decides both whether the
     * rating group is visible and which submit method runs.
     */
    private String tag = "";
    private RequestCall requestCall;
    private Gson gson;
    private String flag="";
    private String content="";
    /**
     * Makes sure the refresh broadcast is sent at most once per screen.
     */
    private boolean isFirst = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reply);
        ButterKnife.bind(this);
        mContext = this;
        gson = new Gson();
        getIntentValue();
        initView();
        setClick();
    }

    /**
     * 获取传入值
     */
    private void getIntentValue() {
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                // Missing keys default to "", so these fields are never null.
                content_id = bundle.getString("qaId", "");
                create_user = bundle.getString("createUserId", "");
                tag = bundle.getString("addAnswer", "");
                flag = bundle.getString("flag", "");
            }
        }
    }

    private void initView() {
        tvTitleContent.setText(tag);
        // Either of these two tags hides the rating group. The rating bar keeps its value, and
        // sendAnswer still sends it when the tag is the first of the two.
        if(TextUtils.equals("回复",tag)||TextUtils.equals("回答",tag)){
            groupRating.setVisibility(View.GONE);
        }else {
            groupRating.setVisibility(View.VISIBLE);

        }
    }

    /**
     * 控件点击事件
     */
    private void setClick() {
        imgTitleBack.setOnClickListener(this);
        btSubmit.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        //在你想要隐藏键盘的事件或点击某控件的事件中，根据当前软键盘是否显示调用代码
        if (SoftKeyboardUtils.isSoftShowing(this)) {
            SoftKeyboardUtils.hideSystemSoftKeyboard(this, view);
        }
        switch (view.getId()) {
            case R.id.img_title_back:
                finish();
                break;
            case R.id.bt_submit:
                submit();
                break;
        }
    }

    private void dismissProgress() {
        if (mKProgressHUD != null) {
            mKProgressHUD.dismiss();
        }
    }

    private void showProgress() {
        // The HUD is created on first use and reused by later submits.
        if (mKProgressHUD == null) {
            mKProgressHUD = new KProgressHUD(mContext);
        }
        mKProgressHUD.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setDetailsLabel("正在提交，请稍后...")
                .setCancellable(true)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f)
                .show();
    }

    private void submit() {
        content = etAnswer.getText().toString();
        // isEmpty checks only the length, so whitespace-only text passes this check.
        if (TextUtils.isEmpty(content)) {
            ToastUtil.showMessage(mContext, "请填写回答内容");
            return;
        }
        // Only this exact tag uses sendFeedBack, which sends no Score. Every other tag uses
        // sendAnswer.
        if(TextUtils.equals("回答",tag)){
            sendFeedBack();
        }else {
            sendAnswer();
        }

    }

    /**
     * 提交回答 回复
     */
    private void sendAnswer() {
        showProgress();
        requestCall = OkHttpUtils.post()
                .url("http://portal.example/NJ_Stnet/mobile/addExpertAnswer")
                .addParams("ProblemID", content_id)
                .addParams("USER_ID", CommonMethod.getUserId())
                .addParams("Content", content)
                .addParams("ROLE_ID", CommonMethod.getRoleId())
                .addParams("CREATEUSERID",create_user)
                .addParams("Score",String.valueOf(ratingBar.getRating()))
                .tag(TAG)
                .build();
        requestCall.execute(new MyCallback() {
            @Override
            protected void onFairRespone(String response) {
                dismissProgress();
                ToastUtil.showMessage(mContext, "提交失败，请稍后重试...");
            }

            @Override
            protected void onSeccussRespone(String response) {
                dismissProgress();
                // Users whose role ID is "10" see a different success message.
                String messageInfo = TextUtils.equals("10",CommonMethod.getRoleId())?"提交成功,请耐心等待审核":"可进入“问题详情”中查看自己提交的信息";
                CustomDialogUtils.alertSuccessDialog(mContext, "提交成功", messageInfo, okClick);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                dismissProgress();
                ToastUtil.showMessage(mContext, "网络环境异常，请稍后重试...");
            }
        });
    }

    /**
     * 刷新待解决列表
     */
    private void refreshNoAnswer(){
        Intent intent = new Intent();
        // Receivers registered for ANSWER_TAG get sign set to "refresh".
        intent.putExtra("sign", "refresh");
        intent.setAction(ReceiverAction.ANSWER_TAG);
        sendBroadcast(intent);
    }

    /**
     * 提交回复
     */
    private void sendFeedBack() {
        if (mKProgressHUD == null) {
            mKProgressHUD = new KProgressHUD(mContext);
        }
        mKProgressHUD.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setDetailsLabel("请稍后...")
                .setCancellable(true)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f)
                .show();

        requestCall = OkHttpUtils
                .post()
                .url("http://portal.example/NJ_Stnet/mobile/addExpertAnswer")
                .addParams("ROLE_ID", CommonMethod.getRoleId())
                .addParams("USER_ID", CommonMethod.getUserId())
                .addParams("CREATEUSERID",create_user)
                .addParams("ProblemID", content_id)
                .addParams("Content", content)
                .tag(TAG)
                .build();

        requestCall.execute(new MyCallback() {
            @Override
            protected void onFairRespone(String response) {
                if (mKProgressHUD != null) {
                    mKProgressHUD.dismiss();
                }
                ToastUtil.showMessage(mContext, "提交失败，请稍后重试...");
            }

            @Override
            protected void onSeccussRespone(String response) {
                if (mKProgressHUD != null) {
                    mKProgressHUD.dismiss();
                }
                CustomDialogUtils.alertSuccessDialog(mContext, "提交成功", "可进入“我的回答”中查看自己回答的信息", okClick);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                if (mKProgressHUD != null) {
                    mKProgressHUD.dismiss();
                }
                ToastUtil.showMessage(mContext, "网络环境异常，请稍后重试...");
            }
        });
    }

    private View.OnClickListener okClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // ANSWER_RESULT lets the screen that started this one reload after a successful
            // submit.
            setResult(IntentValue.ANSWER_RESULT);
            // The broadcast is sent only when the screen was opened with the flag "noAnswer", and
            // only the first time OK is clicked.
            if(TextUtils.equals("noAnswer",flag)&&isFirst){
                //刷新待解决列表
                refreshNoAnswer();
                //防止多次执行
                isFirst = false;
            }
            finish();
        }
    };

    @Override
    protected void onDestroy() {
        // Cancels any submit still in flight under TAG when the screen is destroyed.
        OkHttpUtils.getInstance().cancelTag(TAG);
        super.onDestroy();
    }
}
