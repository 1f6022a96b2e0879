/*
 * Plays one video from a URL or local path passed in the intent, using a full-size video view with
 * standard media controls. For one fixed flag value it also shows a share button. onCreate binds
 * views, reads the extras and wires clicks, then loadVideo registers prepare, completion and error
 * listeners before setting the source and starting playback. Any share outcome shows a points
 * dialog and posts the user id to the server. Playback follows the lifecycle: it pauses in
 * onPause, resumes in onResume and is suspended in onDestroy, where tagged requests are also
 * cancelled.
 */
package com.galvetro.activity.video;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.galvetro.R;
import com.galvetro.activity.base.BaseActivity;
import com.galvetro.constants.CommonMethod;
import com.galvetro.util.CustomDialogUtils;
import com.galvetro.util.LogUtil;
import com.galvetro.util.NetUtil;
import com.galvetro.util.ShareSdkUtils;
import com.galvetro.util.okhttp.MyCallback;
import com.galvetro.util.toast.ToastUtil;
import com.galvetro.view.DiyVideoView;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.File;
import java.util.HashMap;

import okhttp3.Call;

public class VideoNewActivity extends Activity implements View.OnClickListener {
    @BindView(R.id.img_title_back)
    ImageView imgTitleBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.public_videoView)
    DiyVideoView publicVideoView;
    private static final String TAG = "VideoNewActivity";
    private Context mContext;
    private KProgressHUD mKProgressHUD;
    private String video_url = "";
    private MediaController mediaController;
    private String image_url = "";
    private String video_tittle = "";
    private String flag = "";
    /**
     * Video size and aspect ratio read from the prepared player, used to size the view for flags
     * other than the fixed one.
     */
    private int mVideoWidth = 0;
    private int mVideoHeight = 0;
    private float scale = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_new);
        ButterKnife.bind(this);
        // Registers this activity through BaseActivity, which does not extend this class;
        // onDestroy removes it again.
        BaseActivity.pushActivity(this);
        mContext = this;
        // Must run after ButterKnife.bind, because it writes tvTitle and tvShare.
        getIntentValue();
        setClick();
        /*加载视频*/
        loadVideo();
    }

    private void dismissProgress()
    {
        if(mKProgressHUD!=null)
        {
            mKProgressHUD.dismiss();
        }
    }

    /**
     * Creates the HUD lazily and reuses the same instance; dismissProgress tolerates the case
     * where it was never created.
     */
    private void showProgress()
    {
        if(mKProgressHUD==null)
        {
            mKProgressHUD = new KProgressHUD(mContext);
        }
        mKProgressHUD.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setDetailsLabel("正在加载视频，请稍后...")//设置文字内容
                .setCancellable(true)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f)
                .show();
    }

    private void loadVideo()
    {
        // A null or empty URL skips all player setup and only shows a toast.
        if(!TextUtils.isEmpty(video_url)) {
            publicVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                   dismissProgress();
                    // For flags other than the fixed one, the view is resized to keep the video's
                    // aspect ratio. Height is the view height minus 20 px and width is height
                    // times the ratio. For example, a 1280x720 video gives a ratio of about 1.778;
                    // a 1000 px view then gives height 980 and width 1742.
                    if(!TextUtils.equals("科技宝典",flag)) {
                        mVideoWidth = mp.getVideoWidth();
                        mVideoHeight = mp.getVideoHeight();
                        scale = (mVideoWidth / (float) mVideoHeight);
                        int height = publicVideoView.getHeight() - 20;
                        int width = (int) (height * scale);
                        publicVideoView.setMeasure(width, height);
                        publicVideoView.requestLayout();
                    }
                }
            });
            publicVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    dismissProgress();
                    LogUtil.e(TAG, "播放结束");
                }
            });
            publicVideoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    dismissProgress();
                    LogUtil.e(TAG, "播放出错");
                    ToastUtil.showMessage(mContext, "视频加载出错");
                    // Returning false marks the error as unhandled, so VideoView's own error
                    // handling still runs after the toast.
                    return false;
                }
            });
            // Layout, source and controller are set before start, and the listeners above are
            // registered before the source is set.
            setVideoParams();
            setVideoPath();
            setMediaController();
            publicVideoView.start();
            publicVideoView.requestFocus();
        }else {
            ToastUtil.showMessage(mContext,"暂无此视频");
        }
    }

    private void setVideoPath()
    {
        // Three cases. A value containing "http" is played as a network URI. A value starting with
        // "uploadFiles" is prefixed with the upload base and stored back into video_url, so
        // sharing later uses the full URL. Anything else is treated as a local file path. With no
        // network, no source is set and only a toast appears.
        if(video_url.contains("http"))
        {
            if (NetUtil.isNetworkConnected(mContext)) {
                Uri uri = Uri.parse(video_url);
                publicVideoView.setVideoURI(uri);
            } else {
                ToastUtil.showMessage(mContext, "网络环境异常");
            }
        }
        else if(video_url.startsWith("uploadFiles"))
        {
            if (NetUtil.isNetworkConnected(mContext)) {
                video_url = "http://files.example/NJ_Upload/"+video_url;
                Uri uri = Uri.parse(video_url);
                publicVideoView.setVideoURI(uri);
            } else {
                ToastUtil.showMessage(mContext, "网络环境异常");
            }
        }
        else {
            File file = new File(video_url);
            publicVideoView.setVideoPath(file.getAbsolutePath());
        }
    }

    private void setMediaController()
    {
        mediaController = new MediaController(mContext);
        publicVideoView.setMediaController(mediaController);
    }

    private void setVideoParams()
    {
        // Fills the parent and pins the view to all four edges of its RelativeLayout parent,
        // replacing the layout params from XML.
        RelativeLayout.LayoutParams videoParams = new RelativeLayout.LayoutParams
                (ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        videoParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        videoParams.addRule(RelativeLayout.ALIGN_PARENT_TOP,RelativeLayout.TRUE);
        videoParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT,RelativeLayout.TRUE);
        videoParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT,RelativeLayout.TRUE);
        publicVideoView.setLayoutParams(videoParams);
    }

    private void getIntentValue()
    {
        Intent intent = getIntent();
        if(intent!=null)
        {
            Bundle bundle = intent.getExtras();
            if(bundle!=null)
            {
                // flag defaults to an empty string when the key is absent; the other extras can
                // come back null. The title is set only when an intent exists.
                flag = bundle.getString("flag","");
                video_url = bundle.getString("videoUrl");
                image_url = bundle.getString("imageUrl");
                video_tittle = bundle.getString("videoTittle");
            }
            tvTitle.setText(video_tittle);
        }
        // The share button is shown only for the fixed flag value; otherwise its visibility comes
        // from the layout.
        if(TextUtils.equals("科技宝典",flag))
        {
            tvShare.setVisibility(View.VISIBLE);
        }
    }

    private void setClick()
    {
        imgTitleBack.setOnClickListener(this);
        tvShare.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId())
        {
            case R.id.img_title_back:
                finish();
                break;
            case R.id.tv_share:
                // Shares the current video_url and title with a fixed description, reporting the
                // outcome to platformActionListener.
                ShareSdkUtils.showShare(mContext, video_url,video_tittle , "点击查看更多...",platformActionListener);
                break;
            default:break;
        }
    }

    /**
     * Completion, error and cancel all run the same steps: the points dialog, then noticeWeb.
     */
    private PlatformActionListener platformActionListener = new PlatformActionListener() {
        @Override
        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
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

    /*通知web平台*/
    private void noticeWeb() {
        // Posts the current user id; the response is not read, and the TAG tag lets onDestroy
        // cancel a pending call.
        OkHttpUtils
                .post()
                .url("http://api.example/NJ_Stnet/mobile/addJoyResource")
                .addParams("USER_ID", CommonMethod.getUserId())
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
        BaseActivity.removeActivity(this);
        OkHttpUtils.getInstance().cancelTag(TAG);
        super.onDestroy();
        if (publicVideoView != null) {
            // Releases the player held by the video view once the activity is destroyed.
            publicVideoView.suspend();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses only when the view reports that pausing is possible.
        if (publicVideoView != null && publicVideoView.canPause()) {
            publicVideoView.pause();
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
            if (publicVideoView != null) {
                // Reopens playback in the view after it was paused or suspended.
                publicVideoView.resume();
            }
    }
}
