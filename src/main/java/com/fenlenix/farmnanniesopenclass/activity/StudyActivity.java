/*
 * Plays one course video with its title, introduction and body text. The data comes from a
 * parcelable message in the intent extras or, when that is absent, from separate string extras.
 * The video address is the stored video host prefix joined to the relative video path, and Glide
 * loads the thumbnail into the player's thumbnail view. Back presses go to the player first, and
 * every video is released when the activity pauses.
 */
package com.fenlenix.farmnanniesopenclass.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.fenlenix.farmnanniesopenclass.R;
import com.fenlenix.farmnanniesopenclass.utils.PrefsUtils;
import com.fenlenix.farmnanniesopenclass.bean.StudyMessageInfo;
import com.fenlenix.farmnanniesopenclass.common.ExtraKeys;
import com.fenlenix.farmnanniesopenclass.view.CustomTitleBar;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

public class StudyActivity extends AppCompatActivity {

    private JCVideoPlayerStandard videoPlayer;
    private TextView nameView, introView, contentView;
    private CustomTitleBar titleBar;
    private int courseFlag = 0;
    private String title, imageUrl, videoUrl;
    private StudyMessageInfo message;
    private String introduce, content, baseUrl;
    private String type, titleName, webUrl;

    @Override
    public void onBackPressed() {
        // backPress() returns true when the player handled the press itself, and then the activity
        // stays open.
        if (JCVideoPlayerStandard.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_study);
        videoPlayer = findViewById(R.id.video_study);
        titleBar = findViewById(R.id.title_study);
        nameView = findViewById(R.id.tv_study_name);
        introView = findViewById(R.id.tv_study_introduce);
        contentView = findViewById(R.id.tv_study_content);
        PrefsUtils.getString(this, ExtraKeys.roleKey, "");
        titleBar.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // When no host is stored this default is used. The relative video path is appended to it
        // directly, so a stored prefix needs a trailing slash, as the default has.
        baseUrl = PrefsUtils.getString(this, ExtraKeys.videoHostUrlKey, "http://203.0.113.10:8080/resources/uploads/");
        // getExtras() is dereferenced without a check, so the activity expects to be started with
        // extras.
        message = getIntent().getExtras().getParcelable(ExtraKeys.studyMessageInfoKey);
        type = getIntent().getStringExtra("type");
        Log.e("TYPE", type + "");
        // A missing CourseFlag extra reads as 0.
        courseFlag = getIntent().getExtras().getInt("CourseFlag");
        webUrl = getIntent().getExtras().getString("webUrl");

        // In the message branch the player uses the list layout, and the introduction and content
        // views both show the message's content.
        if (message != null) {
            videoUrl = message.getVideourl();
            title = message.getTitle();
            imageUrl = message.getImageurl();
            content = message.getContent();
            introduce = message.getContent();
            contentView.setText(content);
            introView.setText(introduce);
            nameView.setText(title);

            videoPlayer.setUp(baseUrl + videoUrl, JCVideoPlayerStandard.SCREEN_LAYOUT_LIST, title);
            Glide.with(this).load("http://www.app-host.example/resources/uploads/" + imageUrl).into(videoPlayer.thumbImageView);
            Log.e("Video", baseUrl + videoUrl + ":  " + imageUrl);
        } else {
            // Without a message, this branch runs only when a title extra exists. Otherwise the
            // views keep their layout text and no video is set up.
            if (getIntent().getExtras().getString("title") != null) {
                videoUrl = getIntent().getExtras().getString("url");
                title = getIntent().getExtras().getString("title");
                imageUrl = getIntent().getExtras().getString("imgurl");
                content = getIntent().getExtras().getString("detailsstr");
                introduce = getIntent().getExtras().getString("introduce");
                titleName = getIntent().getExtras().getString("titleName");
                getIntent().getBooleanExtra("showShare", true);
                // Only this branch sets the title bar text, using the titleName extra.
                titleBar.setTitle(titleName);
                contentView.setText(content);
                introView.setText(introduce);
                nameView.setText(title);
                videoPlayer.setUp(baseUrl + videoUrl, JCVideoPlayerStandard.SCREEN_LAYOUT_NORMAL, title);
                Glide.with(this).load("http://www.app-host.example/resources/uploads/" + imageUrl).into(videoPlayer.thumbImageView);
                Log.e("Video", baseUrl + videoUrl + ":  " + imageUrl);
            }
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releasing on pause stops playback when the activity leaves the front. Returning does not
        // restart it, since onResume only calls super.
        JCVideoPlayerStandard.releaseAllVideos();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

}
