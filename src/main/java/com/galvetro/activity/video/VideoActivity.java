/*
 * Plays one video in a JzvdStd player, with a thumbnail, a back button and a share button. URL,
 * thumbnail, title and a mode flag come from intent extras. onCreate binds views, reads the extras
 * (which also decide whether sharing is shown), wires clicks and configures the player, then
 * starts playback for two flag values. Sharing needs a login, and every share outcome shows a
 * points dialog and posts the user id to a server. On the first configuration change, the button
 * group is moved out of the layout into its own window; onDestroy removes that window and cancels
 * pending requests tagged with TAG.
 */
package com.galvetro.activity.video;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.galvetro.R;
import com.galvetro.activity.base.BaseActivity;
import com.galvetro.constants.CommonMethod;
import com.galvetro.util.AppUtil;
import com.galvetro.util.CustomDialogUtils;
import com.galvetro.util.LogUtil;
import com.galvetro.util.ShareSdkUtils;
import com.galvetro.util.okhttp.MyCallback;
import com.galvetro.util.statusbar.StatusBarUtils;
import com.galvetro.util.toast.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;

import okhttp3.Call;

/**
 * 描述：视频播放页
 */
public class VideoActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Also used as the OkHttp request tag, which lets onDestroy cancel this screen's pending
     * requests in one call.
     */
    private static final String TAG = "VideoActivity";
    /**
     * 视频地址
     */
    private String video_url = "";
    /**
     * 图片地址
     */
    private String image_url = "";
    /**
     * 视频标题
     */
    private String video_tittle = "";
    @BindView(R.id.video_player)
    JzvdStd videoPlayer;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.group_button)
    LinearLayout groupButton;
    @BindView(R.id.frameLayout1)
    FrameLayout frameLayout1;
    private WindowManager windowManager;
    private WindowManager.LayoutParams windowManagerParams;

    private Context mContext;

    /**
     * Set from the "flag" extra. "科技宝典" and "本地视频" autoplay. "科技宝典" and "直播回放" show the share
     * button and choose which link is shared. Any other value, or null, gets neither.
     */
    private String flag = "";

    /**
     * Guards the overlay setup in onConfigurationChanged, so the button group is moved into a
     * window only once.
     */
    private boolean isFirst = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video);
        ButterKnife.bind(this);

        StatusBarUtils.with(this).setColor(getResources().getColor(R.color.black)).init();

        Jzvd.WIFI_TIP_DIALOG_SHOWED = true;
        mContext = this;

        // Must run after ButterKnife.bind, since it sets tvShare's visibility. It must also run
        // before loadVideo, which reads video_url and image_url.
        getIntentValue();

        setClick();

        loadVideo();

        // Other flags leave the player idle until the user presses play.
        if (TextUtils.equals("科技宝典", flag) || TextUtils.equals("本地视频", flag)) {
            videoPlayer.startVideo();
        }
    }

    private void setClick() {
        videoPlayer.dissmissControlView();
        tvBack.setOnClickListener(this);
        tvShare.setOnClickListener(this);
    }

    /**
     * 加载视频
     */
    private void loadVideo() {
        // With an empty URL the player is never set up; only a toast and the default thumbnail are
        // shown.
        if (!TextUtils.isEmpty(video_url)) {
            LogUtil.e(TAG, "image_url=" + image_url);
            RequestOptions options = new RequestOptions()
                    .placeholder(R.mipmap.zb_bg)
                    .dontAnimate()
                    .error(R.mipmap.zb_bg);

            // A non-empty image URL loads with the default image as placeholder and on error;
            // otherwise the default image is loaded directly.
            if (!TextUtils.isEmpty(image_url)) {
                Glide.with(mContext)
                        .load(image_url)
                        .apply(options)
                        .into(videoPlayer.thumbImageView);
            } else {//默认图片
                if (TextUtils.equals(".mp4", image_url)) {
                    LogUtil.e(TAG, "VIDEO_TAG=.mp4");
                    Glide.with(mContext)
                            .load(R.mipmap.zb_bg)
                            .apply(options)
                            .into(videoPlayer.thumbImageView);
                } else {
                    Glide.with(mContext)
                            .load(R.mipmap.zb_bg)
                            .into(videoPlayer.thumbImageView);
                }

            }
            // Relative paths are made absolute by prefixing a fixed upload server base. For
            // example, "uploadFiles/a.mp4" becomes that base followed by "uploadFiles/a.mp4". Any
            // other value is used as given.
            if (video_url.startsWith("uploadFiles")) {
                video_url = "http://upload.farmtech.example/NJ_Upload/" + video_url;
            }
            LogUtil.e(TAG, "video_url=" + video_url);
            // The player gets an empty title; video_tittle is only used when sharing.
            videoPlayer.setUp(video_url, "", 0);
        } else {
            ToastUtil.showMessage(mContext, "暂无此视频");
            Glide.with(mContext)
                    .load(R.mipmap.zb_bg)
                    .into(videoPlayer.thumbImageView);
        }

    }

    private void getIntentValue() {
        Intent intent = getIntent();
        // With no intent or no extras, every field keeps its empty-string default.
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                video_url = bundle.getString("videoUrl", "");
                image_url = bundle.getString("imageUrl", "");
                video_tittle = bundle.getString("videoTittle", "");
                // No default is given here, so an absent key leaves flag null; TextUtils.equals
                // then returns false for every comparison.
                flag = bundle.getString("flag");
            }
        }

        // These are the same two flags that doShare handles, so the button is visible only when a
        // share branch exists.
        if (TextUtils.equals("科技宝典", flag) || TextUtils.equals("直播回放", flag)) {
            tvShare.setVisibility(View.VISIBLE);
        } else {
            tvShare.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        // When the player handles the back press itself, the activity stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Resets every player whenever the activity leaves the foreground, so playback does not
        // continue in the background.
        Jzvd.resetAllVideos();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_share:
                doShare();
                break;
            default:
                break;
        }
    }

    /**
     * 当屏幕和支持的配置发生变化时回调
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // The black status bar is reapplied on every configuration change, not only the first.
        StatusBarUtils.with(this).setColor(getResources().getColor(R.color.black)).init();
        super.onConfigurationChanged(newConfig);
        if (isFirst) {
            if (windowManager == null) {
                windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
            }
            if (windowManagerParams == null) {
                windowManagerParams = new WindowManager.LayoutParams();
            }
            // The overlay is not focusable and not touch-modal, so touches outside it still reach
            // the activity. It is fullscreen-flagged and pinned to the top right corner.
            windowManagerParams.type = WindowManager.LayoutParams.LAST_APPLICATION_WINDOW;
            windowManagerParams.format = PixelFormat.RGBA_8888;
            windowManagerParams.flags |= WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
            windowManagerParams.flags |=WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
            windowManagerParams.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
            windowManagerParams.gravity = Gravity.TOP | Gravity.RIGHT;
            // Sizes come from groupButton's laid-out dimensions: half its width and its full
            // height. For example, a 400×120 group gives a 200×120 window.
            windowManagerParams.width = groupButton.getWidth() / 2;
            windowManagerParams.height = groupButton.getHeight();
            ViewGroup parent = (ViewGroup) groupButton.getParent();
            if (null != parent) {
                // A view that still has a parent cannot be added to a window, so it is detached
                // first. removeAllViews empties the whole parent, not just groupButton.
                parent.removeAllViews();
            }

            // These listeners repeat the onClick cases on the moved views, so back and share keep
            // working from the overlay.
            groupButton.findViewById(R.id.tv_back).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            groupButton.findViewById(R.id.tv_share).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    doShare();
                }
            });
            // From here on, groupButton lives in its own window; onDestroy must remove it before
            // the activity goes away.
            windowManager.addView(groupButton, windowManagerParams);
            isFirst = false;
        }
    }

    private void doShare() {
        // Nothing is shared unless AppUtil.checkIsLogin returns true. Flags other than the two
        // handled below also do nothing.
        if (AppUtil.checkIsLogin(mContext, true)) {
            if (TextUtils.equals("科技宝典", flag)) {
                // This flag shares the video URL itself; live replay shares a fixed download page
                // instead.
                ShareSdkUtils.showShare(mContext, video_url, video_tittle, "点击查看更多...", platformActionListener);
            } else if (TextUtils.equals("直播回放", flag)) {
                ShareSdkUtils.showShare(mContext, "http://kjw.farmtech.example/static/apk/downLoad.htm", video_tittle, "点击查看更多...", platformActionListener);
            }
        }
    }

    /**
     * Complete, error and cancel all run the same two steps: a points dialog, then noticeWeb.
     */
    private PlatformActionListener platformActionListener = new PlatformActionListener() {
        @Override
        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
            //弹出积分获取框
            CustomDialogUtils.alertPointGetDialog(mContext, "恭喜您获得5积分");
            noticeWeb();
        }

        @Override
        public void onError(Platform platform, int i, Throwable throwable) {
            CustomDialogUtils.alertPointGetDialog(mContext, "恭喜您获得5积分");
            noticeWeb();

        }

        @Override
        public void onCancel(Platform platform, int i) {
            CustomDialogUtils.alertPointGetDialog(mContext, "恭喜您获得5积分");
            //加积分也加，不加也加
            noticeWeb();
        }
    };

    /**
     * Posts the current user id to the server. The request is tagged with TAG so onDestroy can
     * cancel it, and both response bodies are ignored.
     */
    private void noticeWeb() {
        OkHttpUtils.post()
                .url("http://kj.farmtech.example/NJ_Stnet/mobile/addJoyResource")
                .addParams("USER_ID", CommonMethod.getUserId())
                .tag(TAG)
                .build()
                .execute(new MyCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Errors are passed to MyCallback's own handling and not shown here.
                        super.onError(call, e, id);
                    }

                    @Override
                    protected void onSeccussRespone(String response) {

                    }

                    @Override
                    protected void onFairRespone(String response) {

                    }
                });
    }

    @Override
    protected void onDestroy() {
        // windowManager is set only in the overlay branch, so this runs only if the button group
        // was moved into a window. The immediate removal completes before the activity is torn
        // down.
        if (windowManager != null) {
            windowManager.removeViewImmediate(groupButton);
            groupButton = null;
        }
        // Cancels in-flight posts from noticeWeb, so their callbacks do not run after the activity
        // is gone.
        OkHttpUtils.getInstance().cancelTag(TAG);
        super.onDestroy();
    }

    //消息处理
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Message 1 carries a new URL in obj and loads it into the player. Message 2 shows a
            // load-error toast. Other codes are ignored.
            switch (msg.what) {
                case 1:
                    video_url = (String) msg.obj;
                    videoPlayer.setUp(video_url, "", 0);
                    break;

                case 2:
                    ToastUtil.showMessage(mContext, "视频加载出错");
                    break;
                default:
                    break;
            }
        }
    };
}
