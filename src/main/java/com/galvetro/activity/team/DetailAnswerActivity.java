/*
 * Shows one question with its title, body, date, first attached image or video, and its answers,
 * all loaded by one POST that uses the id from the launching Intent. onCreate reads the extras,
 * sets up the reply button from the source tag and the user role, wires the clicks, and then
 * fetches. The response callback fills the views and stores the first attachment's path and type
 * in fields that lookPhoto later reads to open a photo or video viewer. The reply button starts a
 * reply screen for a result, and a matching result reloads the whole detail.
 */
package com.galvetro.activity.team;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.galvetro.R;
import com.galvetro.activity.base.BaseActivity;
import com.galvetro.activity.other.PhotoScanActivity;
import com.galvetro.activity.video.VideoActivity;
import com.galvetro.adapter.QADetailAdapter;
import com.galvetro.bean.AnswerDetailEntity;
import com.galvetro.constants.CommonMethod;
import com.galvetro.constants.IntentValue;
import com.galvetro.util.AppUtil;
import com.galvetro.util.LogUtil;
import com.galvetro.util.UIUtil;
import com.galvetro.util.okhttp.MyCallback;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.request.RequestCall;

import java.util.List;

import okhttp3.Call;

public class DetailAnswerActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Used for logging and as the tag cancelled in onDestroy; it is the same text that getDetail
     * gives the request as its tag.
     */
    private static final String TAG = "DetailAnswerActivity";

    @BindView(R.id.img_title_back)
    ImageView imgTitleBack;
    @BindView(R.id.tv_title_content)
    TextView tvTitleContent;
    @BindView(R.id.tvAddAnswer)
    TextView tvAddAnswer;
    @BindView(R.id.iv_pic)
    ImageView ivPic;
    @BindView(R.id.tvdate)
    TextView tvdate;
    @BindView(R.id.vi1)
    View vi1;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.tvDetail)
    TextView tvDetail;
    @BindView(R.id.answerList)
    ListView answerList;
    @BindView(R.id.tvClassify)
    TextView tvClassify;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    private Context mContext;
    private Gson gson;
    private RequestCall newsRequestCall;
    private KProgressHUD mKProgressHUD;
    /**
     * Question id from the launching extras; it is sent as ProblemID and passed on to the reply
     * screen as qaId.
     */
    private String content_id="";
    /**
     * First attachment's path, set from the detail response and rewritten to a full address; it
     * stays empty until then.
     */
    private String filePath = "";
    /**
     * "1" means image and "3" means video in both getDetail and lookPhoto; any other value leaves
     * the picture's visibility unchanged and makes a tap do nothing.
     */
    private String fileType = "";
    /**
     * Question title from the response, reused as the video title.
     */
    private String tittle = "";
    private String  user_id="";  //提问者id
    /**
     * Launch source from the source extra; "teamFragment" hides the reply button, and the value is
     * passed on to the reply screen as flag.
     */
    private String tag="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_answer);
        // Must run before initView and setClick, which use the bound views.
        ButterKnife.bind(this);
        mContext = this;
        gson = new Gson();
        // Runs before initView because initView reads tag.
        getIntentValue();
        initView();
        setClick();
        getDetail();
    }

    private void setClick() {
        imgTitleBack.setOnClickListener(this);
        ivPic.setOnClickListener(this);
        tvAddAnswer.setOnClickListener(this);
    }

    private void initView() {
        tvTitleContent.setText("问题详情");
        // TextUtils.equals is null-tolerant, so a missing source extra simply takes the else
        // branch.
        if(TextUtils.equals("teamFragment",tag)){
            tvAddAnswer.setVisibility(View.GONE);//从 teamFragment 进入时隐藏
        }else {
            tvAddAnswer.setVisibility(View.VISIBLE);
            //回复 或者 评价
            if(TextUtils.equals("13",CommonMethod.getRoleId())){
                tvAddAnswer.setText("回复");
            }else{
                tvAddAnswer.setVisibility(View.GONE);
                tvAddAnswer.setText("评价");
            }
        }
    }

    private void getIntentValue(){
        Intent intent = getIntent();
        if (intent!=null){
            Bundle bundle = intent.getExtras();
            if(bundle!=null){
                // If an extra is absent, getString returns null, which replaces the empty default.
                content_id = bundle.getString("currentId");
                tag=bundle.getString("source");
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_title_back:
                finish();
                break;
            case R.id.tvAddAnswer:
                // Continues only when the login check returns true.
                if (AppUtil.checkIsLogin(mContext, true)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("qaId", content_id);
                    bundle.putString("createUserId", user_id);
                    bundle.putString("addAnswer", tvAddAnswer.getText().toString());
                    bundle.putString("flag",tag);
                    // Started for a result, so onActivityResult can reload the detail after a
                    // reply.
                    UIUtil.toNextActivity(this, ReplyActivity.class,bundle,IntentValue.ANSWER_REQUEST);
                }
                break;
            case R.id.iv_pic:
                lookPhoto();
                break;
        }
    }
    //查看图片或视频
    private void lookPhoto() {
        LogUtil.e(TAG,"fileType="+fileType);
        // fileType stays empty until a response with a file arrives, so a tap before that opens
        // nothing.
        if (fileType.equals("1")) {
            Bundle bundle = new Bundle();
            bundle.putString("image_path", filePath);
            UIUtil.toNextActivity(mContext, PhotoScanActivity.class, bundle);
        } else if (fileType.equals("3")) {
            Bundle bundle = new Bundle();
            bundle.putString("videoUrl", filePath);
            // The imageUrl extra carries only the ".mp4" text, not an image address.
            bundle.putString("imageUrl", ".mp4");
            bundle.putString("videoTittle", tittle);
            UIUtil.toNextActivity(mContext, VideoActivity.class, bundle);
        }
    }

    private void getDetail() {
        // A new request is built on each call, so a reload after a reply refills the screen and
        // sets a new adapter.
        newsRequestCall = OkHttpUtils.post().url("http://api.example/NJ_Stnet/mobile/problemDetail")
                .addParams("ProblemID", content_id).tag("DetailAnswerActivity").build();
        newsRequestCall.execute(new MyCallback() {
            @Override
            protected void onFairRespone(String response) {
                // Every callback dismisses the progress dialog only when one exists.
                if (mKProgressHUD != null) {
                    mKProgressHUD.dismiss();
                }
            }

            @Override
            protected void onSeccussRespone(String response) {
                if (mKProgressHUD != null) {
                    mKProgressHUD.dismiss();
                }
                try {
                    // Any exception from parsing or from reading the beans is caught below and
                    // stops filling the views at that point.
                    AnswerDetailEntity entity = gson.fromJson(response, AnswerDetailEntity.class);
                    AnswerDetailEntity.DataBean data = entity.getData();
                    if (data != null) {
                        AnswerDetailEntity.DataBean.ProblemBean problem = data.getProblem();
                        // The value from getContent is shown in tvDetail.
                        String classifyName = problem.getContent();
                        tittle = problem.getTITLE();
                        String createTime = problem.getCREATEDATE();

                        user_id=problem.getCREATEUSER();
                        // Empty or null values leave the existing text in place instead of
                        // blanking it.
                        if (!TextUtils.isEmpty(classifyName))
                            tvDetail.setText(classifyName);
                        if (!TextUtils.isEmpty(tittle))
                            tvTitle.setText(tittle);
                        if (!TextUtils.isEmpty(createTime))
                            tvdate.setText(createTime);

                        List<AnswerDetailEntity.DataBean.AnswerlistBean> answers = data.getAnswerlist();
                        // A new adapter is set on each load, with the answer list passed as
                        // parsed.
                        QADetailAdapter qaDetailAdapter = new QADetailAdapter(mContext, answers);
                        answerList.setAdapter(qaDetailAdapter);


                        List<AnswerDetailEntity.DataBean.FileListBean> fileList = data.getFileList();
                        // Only the first attachment is used. Without one, the picture is hidden,
                        // and filePath and fileType keep their earlier values.
                        if (fileList != null && fileList.size() > 0) {
                            AnswerDetailEntity.DataBean.FileListBean fileListBean= fileList.get(0);
                            filePath = fileListBean.getFilePath();
                            fileType = fileListBean.getFileType();
                            if (fileType.equals("1")) {
                                ivPic.setVisibility(View.VISIBLE);
                                // The regex matches one backslash, so a path such as files\q\a.jpg
                                // becomes files/q/a.jpg.
                                filePath = filePath.replaceAll("\\\\", "/");
                                // The same default picture is shown while the image loads and if
                                // loading fails.
                                RequestOptions options = new RequestOptions()
                                        .placeholder(R.mipmap.default_pic1)
                                        .dontAnimate()
                                        .error(R.mipmap.default_pic1);
                                // Relative paths get the upload server prefix; a path that already
                                // starts with http is kept as is.
                                if (!filePath.startsWith("http")) {
                                    filePath = "http://upload.example/NJ_Upload/" +filePath;
                                }
                                Glide.with(mContext)
                                        .load(filePath)
                                        .apply(options)
                                        .into(ivPic);
                            } else if (fileType.equals("3")) {
                                ivPic.setVisibility(View.VISIBLE);
                                filePath = filePath.replaceAll("\\\\", "/");
                                if (!filePath.startsWith("http")) {
                                    filePath = "http://upload.example/NJ_Upload/" +filePath;
                                }
                                // For a video, the thumbnail is a fixed local icon; the normalised
                                // path is kept for lookPhoto to play.
                                Glide.with(mContext).load(R.mipmap.question_default_icon).into(ivPic);
                            }
                        }else {
                            ivPic.setVisibility(View.GONE);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // The superclass handling runs first, and then the progress dialog, if any, is
                // dismissed.
                super.onError(call, e, id);
                if (mKProgressHUD != null) {
                    mKProgressHUD.dismiss();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only when the reply screen returns the answer result for this request code.
        if (requestCode == IntentValue.ANSWER_REQUEST && resultCode ==IntentValue.ANSWER_RESULT) {
            getDetail();
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels any detail request still in flight under this screen's tag before the activity
        // is torn down.
        OkHttpUtils.getInstance().cancelTag(TAG);
        super.onDestroy();
    }
}
