/*
 * Plays one video full screen from the intent extras path, imgurl, title and flag, and the
 * player's back button finishes the activity. onCreate builds the video and thumbnail URLs from
 * those extras. onBackPressed lets the player handle back first, and onPause releases playback.
 */
package com.fenlenix.agriculturaltechnologycloud.log.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.WindowManager;

import com.fenlenix.agriculturaltechnologycloud.R;
import com.fenlenix.agriculturaltechnologycloud.utils.SessionTokenUtil;
import com.squareup.picasso.Picasso;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

public class VideoPlayLogActivity extends AppCompatActivity {

    JCVideoPlayerStandard videoPlayer;

    private String path;
    private String imgUrl;
    private String title;
    private int flag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        SessionTokenUtil.finishIfNoSession(this);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_video_play);

        videoPlayer = findViewById(R.id.videoview);
        //修改后退按钮显示
        videoPlayer.backButton.setImageResource(R.drawable.back_icon);
        // Posted rather than applied directly, so the padding is set later on the UI thread, after
        // this setup has run.
        videoPlayer.backButton.post(new BackButtonPaddingRunnable(this));
        videoPlayer.backButton.setOnClickListener(new VideoPlayFinishListener(this));

        path = getIntent().getStringExtra("path");
        imgUrl = getIntent().getStringExtra("imgurl");
        title = getIntent().getStringExtra("title");
        // -999 marks a missing flag extra, and it takes the same prefixing branch as any flag
        // other than 11.
        flag = getIntent().getIntExtra("flag", -999);
        String publicPath = "";
        String publicImgUrl = "";
        if (TextUtils.isEmpty(title)){
            title = "视频";
        }
        // With an empty or missing path, both URLs stay empty, so the player gets an empty URL and
        // no thumbnail is loaded.
        if (!TextUtils.isEmpty(path)){
            switch (flag) {
                case 11://路径已是完整地址
                    publicPath = path;
                    publicImgUrl = imgUrl;
                    break;
                case -999:
                    // Example: a path of v/a.mp4 becomes the fixed base prefix followed by
                    // v/a.mp4, and imgUrl is prefixed the same way.
                    publicPath = "http://app.example//mobile/" + path;
                    publicImgUrl = "http://app.example//mobile/" + imgUrl;
                    break;
                default:
                    publicPath = "http://app.example//mobile/" + path;
                    publicImgUrl = "http://app.example//mobile/" + imgUrl;
                    break;
            }
        }
        videoPlayer.setUp(
                publicPath,JCVideoPlayer.SCREEN_WINDOW_FULLSCREEN,
                title);
        if (!TextUtils.isEmpty(publicImgUrl)) {
            Picasso.with(this).load(publicImgUrl).into(videoPlayer.thumbImageView);
        }
    }

    @Override
    public void onBackPressed() {
        // When the player library reports that it handled back itself, the activity stays open.
        if (JCVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releases every player, so playback stops whenever the activity leaves the foreground.
        JCVideoPlayer.releaseAllVideos();
    }
}
