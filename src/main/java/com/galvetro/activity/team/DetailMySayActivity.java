/*
 * Shows the detail of one post whose id arrives in the launching intent, and lets its owner delete
 * it. onCreate reads the extras, wires the click handlers and then posts the id to the detail
 * endpoint; the response callback fills the text views and records the first attached file's path
 * and type in filePath and fileType. Later clicks read these shared fields: lookPhoto opens an
 * image or video screen, and startVoice checks the audio source on a background task before
 * building a MediaPlayer and animating the sound indicator. Deleting asks for confirmation, posts
 * the id and returns IntentValue.SAY_RESULT on success.
 */
package com.galvetro.activity.team;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.galvetro.bean.DetailSayEntity;
import com.galvetro.constants.IntentValue;
import com.galvetro.util.CustomDialogUtils;
import com.galvetro.util.LogUtil;
import com.galvetro.util.UIUtil;
import com.galvetro.util.okhttp.MyCallback;
import com.galvetro.util.toast.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.request.RequestCall;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * 我的说说详情
 * */

public class DetailMySayActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Also used as the OkHttp request tag, so onDestroy can cancel both the detail and the delete
     * request with one call.
     */
    private static final String TAG = "DetailMySayActivity";
    @BindView(R.id.img_title_back)
    ImageView imgTitleBack;
    @BindView(R.id.tv_title_content)
    TextView tvTitleContent;
    @BindView(R.id.tvId)
    TextView tvId;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvDelete)
    TextView tvDelete;
    @BindView(R.id.tvContent)
    TextView tvContent;
    @BindView(R.id.ivPic)
    ImageView ivPic;
    @BindView(R.id.iea_iv_voiceLine)
    ImageView ieaIvVoiceLine;
    @BindView(R.id.iea_ll_singer)
    LinearLayout ieaLlSinger;
    @BindView(R.id.rlSound)
    RelativeLayout rlSound;
    @BindView(R.id.tvDate)
    TextView tvDate;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.img_delete)
    ImageView imgDelete;
    private Context mContext;
    private String content_id = "";//说说的id
    private String filePath = "";//文件的路径
    /**
     * Stays empty until the detail response arrives, so lookPhoto matches no branch before then.
     */
    private String fileType = ""; // 1图文 2音频 3视频
    /**
     * Post title kept for passing to the video screen.
     */
    private String tittle="";
    private KProgressHUD mKProgressHUD;
    private RequestCall newsRequestCall;
    private Gson gson;
    private MediaPlayer mediaPlayer;
    private AnimationDrawable animationDrawable;
    /**
     * Every animation ever handed to resetAnim; each is rewound and stopped before a new one
     * plays.
     */
    private List<AnimationDrawable> mAnimationDrawables = new ArrayList<>();
    /**
     * True while a MyTask path check is running, so repeated taps on the voice line cannot start a
     * second check; onPostExecute clears it in both outcomes.
     */
    private boolean isClick = false;
    /**
     * Only the exact value "1" reveals the delete icon; any other value or a missing extra leaves
     * the icon at its layout default.
     */
    private String isMySay="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_say);
        // Binding has to come before getIntentValue, which touches imgDelete.
        ButterKnife.bind(this);
        mContext = this;
        gson = new Gson();

        // content_id must be read here before getDetail posts it.
        getIntentValue();
        initView();
        setClick();
        getDetail();
    }

    private void getIntentValue() {
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                content_id = bundle.getString("currentId", "");
                isMySay = bundle.getString("isMySay", "");
                if(TextUtils.equals("1",isMySay)){
                    imgDelete.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    private void initView() {
        tvTitleContent.setText("详情");
    }

    private void setClick() {
        imgTitleBack.setOnClickListener(this);
        ivPic.setOnClickListener(this);
        ieaIvVoiceLine.setOnClickListener(this);
        imgDelete.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_title_back:
                finish();
                break;
            case R.id.ivPic:
                lookPhoto();
                break;
            case R.id.iea_iv_voiceLine:
                if (!isClick) {
                    startVoice();
                }
                break;
            case R.id.img_delete:
                showDeleteDailog();
                break;
        }
    }

    private void showDeleteDailog() {
        // deleteClick is handed to the dialog, so deleteByWeb runs only when that listener is
        // invoked.
        CustomDialogUtils.alertIOSDialog(mContext, "确定删除吗？", deleteClick);
    }
    private View.OnClickListener deleteClick=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            deleteByWeb();
        }
    };

    /**
     * The HUD is created once and reused; each call re-applies the style and shows it again, and
     * setCancellable(true) lets the user dismiss it without stopping the request.
     */
    private void showProgress(){
        if(mKProgressHUD==null){
            mKProgressHUD=new KProgressHUD(mContext);
        }
        mKProgressHUD.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setDetailsLabel("正在删除，请稍后...")
                .setCancellable(true)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f)
                .show();

    }

    private void dissProgress(){
        if(mKProgressHUD!=null){
            mKProgressHUD.dismiss();
        }
    }

    /**
     * Posts content_id as ExpertSayID; on success it sets the result and closes the screen, while
     * both failure paths only hide the HUD and show a toast.
     */
    private void deleteByWeb() {
        showProgress();
        newsRequestCall = OkHttpUtils.post().url("http://server.example/NJ_Stnet/mobile/deleteExpertSay").addParams("ExpertSayID", content_id)
                .tag(TAG).build();
        newsRequestCall.execute(new MyCallback() {
            @Override
            protected void onFairRespone(String json) {
                dissProgress();
                ToastUtil.showMessage(mContext,"删除失败");
            }
            @Override
            protected void onSeccussRespone(String json) {
                dissProgress();
                ToastUtil.showMessage(mContext,"删除成功");
                setResult(IntentValue.SAY_RESULT);
                finish();
            }
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                dissProgress();
                ToastUtil.showMessage(mContext,"删除失败");
            }
        });
    }

    /**
     * Type "1" passes the full path to PhotoScanActivity, and type "3" passes the URL and title to
     * VideoActivity; audio and empty types do nothing here because audio plays from the voice
     * line.
     */
    private void lookPhoto() {
        if (fileType.equals("1")) {//图文
            Bundle bundle = new Bundle();
            bundle.putString("image_path", filePath);
            UIUtil.toNextActivity(mContext, PhotoScanActivity.class, bundle);
        } else if (fileType.equals("3")) {//视频
            Bundle bundle = new Bundle();
            bundle.putString("videoUrl",filePath);
            bundle.putString("imageUrl", ".mp4");
            bundle.putString("videoTittle",tittle);
            UIUtil.toNextActivity(mContext, VideoActivity.class, bundle);
        }
    }

    /**
     * A player that exists but is not playing (finished or paused) is released, so the next play
     * starts on a fresh MediaPlayer from the beginning; if it is still playing, both checks fail
     * and the tap is ignored.
     */
    private void startVoice() {
        if (mediaPlayer != null && !mediaPlayer.isPlaying()) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (mediaPlayer == null) {
            isClick = true;
            new MyTask().execute();
        }

    }

    /**
     * Called from MyTask's background thread; it tests whether filePath can be opened as media,
     * and any exception gives false. The retriever is released in finally whether or not it
     * opened.
     */
    private boolean checkPath() {
        boolean isPass = true;
        MediaMetadataRetriever retriever = null;
        try {
            retriever = new MediaMetadataRetriever();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {//安卓4.0（14）以上的版本
                // This overload takes request headers for network sources; an empty map sends
                // none.
                retriever.setDataSource(filePath, new HashMap<String, String>());
            } else {
                retriever.setDataSource(filePath);
            }
        } catch (Exception e) {
            isPass = false;
            e.printStackTrace();
        } finally {
            if (retriever != null) {
                try {
                    retriever.release();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return isPass;
    }

    /**
     * Adds the current animation to the tracked list once, then rewinds every tracked animation to
     * frame 0 and stops it, so only the one started afterwards runs.
     */
    private void resetAnim(AnimationDrawable currAnimation) {
        if (!mAnimationDrawables.contains(currAnimation)) {
            mAnimationDrawables.add(currAnimation);
        }
        for (AnimationDrawable animation : mAnimationDrawables) {
            animation.selectDrawable(0);
            animation.stop();
        }
    }

    /**
     * The HUD dismiss calls here do nothing unless a delete HUD was created earlier.
     */
    private void getDetail() {
        newsRequestCall = OkHttpUtils.post().url("http://server.example/NJ_Stnet/mobile/expertSayDetail").addParams("ExpertSayID", content_id)
                .tag(TAG).build();
        newsRequestCall.execute(new MyCallback() {
            @Override
            protected void onFairRespone(String json) {
                if (mKProgressHUD != null)
                    mKProgressHUD.dismiss();
            }

            @Override
            protected void onSeccussRespone(final String json) {
                if (mKProgressHUD != null)
                    mKProgressHUD.dismiss();
                try {
                    // Any parse or missing-field exception in this block is caught and printed,
                    // which leaves the views at their layout defaults.
                    DetailSayEntity sayEntity = gson.fromJson(json, DetailSayEntity.class);
                    DetailSayEntity.DataBean dataBean = sayEntity.getData();
                    if (dataBean != null) {
                        DetailSayEntity.DataBean.ExpertSayBean currSay = dataBean.getExpertSay();
                        String content = currSay.getContent();
                        tittle=currSay.getTITLE();
                        String date = currSay.getCREATEDATE();
                        String name = currSay.getNAME();
                        if (!TextUtils.isEmpty(content)) {
                            tvContent.setText(content);
                        }
                        if (!TextUtils.isEmpty(tittle)) {
                            tvTitle.setText(tittle);
                        }
                        if (!TextUtils.isEmpty(date)) {
                            tvDate.setText(date);
                        }
                        if (!TextUtils.isEmpty(name)) {
                            tvName.setText(name);
                        }


                        List<DetailSayEntity.DataBean.FileListBean> fileList = dataBean.getFileList();
                        // Only the first file is shown; a missing or empty list hides the picture.
                        if (fileList != null && fileList.size() > 0) {
                            DetailSayEntity.DataBean.FileListBean fileListBean = fileList.get(0);
                            filePath = fileListBean.getFilePath();
                            // Backslashes become forward slashes, so "a\b.jpg" becomes "a/b.jpg";
                            // a path not starting with "http" then gets the upload host prefix.
                            filePath = filePath.replaceAll("\\\\", "/");
                            if (!filePath.startsWith("http")) {
                                filePath = "http://upload.server.example/NJ_Upload/" + filePath;
                            }
                            LogUtil.e(TAG, "filePath=" + filePath);
                            fileType = fileListBean.getFileType();
                            // Audio hides the picture and shows the sound row; video shows a fixed
                            // default icon rather than a frame; an image loads through Glide with
                            // the same default picture as placeholder and error image; other types
                            // leave the views unchanged.
                            switch (fileType) {
                                case "2"://音频
                                    ivPic.setVisibility(View.GONE);
                                    rlSound.setVisibility(View.VISIBLE);
                                    break;
                                case "3"://视频
                                    ivPic.setVisibility(View.VISIBLE);
                                    ivPic.setBackgroundResource(R.mipmap.question_default_icon);
                                    break;
                                case "1": // 图片
                                    RequestOptions options = new RequestOptions()
                                            .placeholder(R.mipmap.default_pic1)
                                            .dontAnimate()
                                            .error(R.mipmap.default_pic1);
                                    ivPic.setVisibility(View.VISIBLE);
                                    Glide.with(mContext)
                                            .load(filePath)
                                            .apply(options)
                                            .into(ivPic);
                                    break;
                            }

                        }else{
                            ivPic.setVisibility(View.GONE);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                if (mKProgressHUD != null) {
                    mKProgressHUD.dismiss();
                }
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Only active playback is paused and its indicator rewound; because startVoice releases a
        // non-playing player, the next tap restarts the audio from the start.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            animationDrawable.selectDrawable(0);
            animationDrawable.stop();
        }
    }

    @Override
    protected void onDestroy() {
        // Pending requests tagged with TAG are cancelled before teardown.
        OkHttpUtils.getInstance().cancelTag(TAG);
        super.onDestroy();
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * Starts playback once prepareAsync has finished preparing.
     */
    class MyPrepareListener implements MediaPlayer.OnPreparedListener {
        @Override
        public void onPrepared(MediaPlayer mp) {
            mp.start();
        }
    }

    /**
     * Runs checkPath off the main thread, then builds and starts the player in onPostExecute on
     * the main thread.
     */
    class MyTask extends AsyncTask<String, Integer, Boolean> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Boolean doInBackground(String... params) {
            return checkPath();
        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            // A new player is created for both outcomes; on failure it is released again at once.
            mediaPlayer = new MediaPlayer();
            // The background of ieaLlSinger must be an AnimationDrawable for this cast to work.
            animationDrawable = (AnimationDrawable) ieaLlSinger.getBackground();
            if (result) {
                try {
                    resetAnim(animationDrawable);
                    mediaPlayer.reset();
                    mediaPlayer.setDataSource(filePath);
                    mediaPlayer.prepareAsync();
                    mediaPlayer.setOnPreparedListener(new MyPrepareListener());
                    animationDrawable.start();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // On completion only the indicator is rewound; the player stays non-null, so the
                // next tap goes through startVoice's release path.
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        animationDrawable.selectDrawable(0);
                        animationDrawable.stop();
                    }
                });
            } else {
                ToastUtil.showMessage(mContext, "未找到音频");
                resetAnim(animationDrawable);
                mediaPlayer.release();
                mediaPlayer = null;
            }
            isClick = false;
        }
    }
}
