/*
 * Ties video playback in a RecyclerView's rows to its scrolling. Each row's player is found by the
 * video_player id. When the row holding the current Jzvd video is detached, the shared playback is
 * reset unless that player is fullscreen. When scrolling settles, the first fully visible row
 * player is started on Wi-Fi, and playback is reset if no row player is fully visible. One
 * instance is shared through getDefault, and releaseVideoPlayer pauses and resets playback on
 * request.
 */
package com.normetix.business.community.view.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.jzvd.Jzvd;

import com.normetix.common.R;
import com.normetix.common.utils.NetworkUtils;
import com.normetix.common.view.NormetixVideoPlayer;

public class CommunityArticleVideoItemTool {
    private static CommunityArticleVideoItemTool tool;
    /**
     * Creates the shared instance under the class lock only while the field is still null, so
     * concurrent first calls create it at most once.
     */
    public static CommunityArticleVideoItemTool getDefault(){
        if(tool == null){
            synchronized (CommunityArticleVideoItemTool.class){
                if(tool == null){
                    tool = new CommunityArticleVideoItemTool();
                }
            }
        }
        return tool;
    }

    /**
     * Same as the three-argument form with scroll-idle autoplay turned on.
     */
    public void configRecyclerViewPlayer(final Context context, RecyclerView recyclerView) {
        configRecyclerViewPlayer(context, recyclerView, true);

    }

    /**
     * Each call adds new listeners, so calling it twice on one RecyclerView registers both
     * handlers twice; configScroll false registers only the detach handling and skips autoplay.
     */
    public void configRecyclerViewPlayer(final Context context, RecyclerView recyclerView, boolean configScroll) {
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {

            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                NormetixVideoPlayer videoPlayer = getVideoPlayer(view);
                if (videoPlayer != null) {
                    // Reset only when the leaving row's player holds the current video's URL and
                    // is not fullscreen (screen 1), so a fullscreen video keeps playing when its
                    // row scrolls off.
                    if (Jzvd.CURRENT_JZVD != null && videoPlayer.jzDataSource != null && videoPlayer.jzDataSource.containsTheUrl(Jzvd.CURRENT_JZVD.jzDataSource.getCurrentUrl())) {
                        // 1: fullscreen
                        if (videoPlayer.screen != 1) {
                            // resetAllVideos is static and acts on all players, not only the
                            // detached row's one.
                            Jzvd.resetAllVideos();
                        }
                    }
                }
            }
        });

        if(configScroll){
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        // Only the idle state runs the visibility scan, so autoplay is checked
                        // once when a drag or fling stops rather than while the list moves.
                        configPlayItem(context, recyclerView);
                    }
                }
            });
        }
    }

    private NormetixVideoPlayer getVideoPlayer(View view) {
        // Returns null for rows whose layout has no player, which both callers use to skip
        // non-video rows.
        return view.findViewById(R.id.video_player);
    }

    private void configPlayItem(Context context, RecyclerView recyclerView) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        int count = layoutManager.getChildCount();
        for (int i = 0; i < count; i++) {
            View view = recyclerView.getChildAt(i);
            NormetixVideoPlayer videoPlayer = getVideoPlayer(view);
            if (videoPlayer != null) {
                Rect rect = new Rect();
                videoPlayer.getLocalVisibleRect(rect);
                int height = videoPlayer.getHeight();
                // A player counts only when its visible rect spans from 0 to its full height; a
                // 300px player with its top 40px clipped gives top 40 and is skipped.
                if (rect.top == 0 && rect.bottom == height) {
                    /**
                     * 4g网络不自动播放
                     */
                    // player states 0 and 7 are the ones from which playback gets started
                    if (videoPlayer.state == 0 || videoPlayer.state == 7) {
                        if (NetworkUtils.isWifiConnected(context)) {
                            videoPlayer.startButton.performClick();
                            return;
                        }
                    }
                    // The first fully visible player ends the scan even if it is already playing
                    // or the network is not Wi-Fi, so later rows are not checked and the current
                    // video is not reset.
                    return;
                }
            }
        }
        /**
         * 如果没有可播放的视频则释放视频
         */
        if (Jzvd.CURRENT_JZVD != null && Jzvd.CURRENT_JZVD.mediaInterface != null) {
            // Reached only when no child row has a fully visible player, and only while a current
            // player with a media interface exists.
            NormetixVideoPlayer.resetAllVideos();
        }
    }

    /**
     * 释放资源
     */
    public void releaseVideoPlayer() {
        // Does nothing when no current player or media interface exists; otherwise pauses before
        // resetting all players.
        if (Jzvd.CURRENT_JZVD != null && Jzvd.CURRENT_JZVD.mediaInterface != null) {
            NormetixVideoPlayer.pause();
            NormetixVideoPlayer.resetAllVideos();
        }
    }
}
