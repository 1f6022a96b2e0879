package com.galvetro.alive.activity;

import android.app.Activity;
import android.widget.MediaController;

/**
 * 回放播放页：与直播观看页相同的界面，增加进度控制；播放完毕时返回 RESULT_OK 并停在结尾。
 * 另有 play_type、file_id、timestamp 三个 extra，未使用。
 */
public class TCVodPlayerActivity extends TCLivePlayerActivity {

    @Override
    protected String getTypeLabel() {
        return "回放";
    }

    @Override
    protected void startPlay() {
        videoView.setMediaController(new MediaController(this));
        super.startPlay();
    }

    /** The list that opened the recording has counted the viewer already. */
    @Override
    protected void countViewer() {
    }

    @Override
    protected void onPlayEnd() {
        setResult(Activity.RESULT_OK);
    }
}
