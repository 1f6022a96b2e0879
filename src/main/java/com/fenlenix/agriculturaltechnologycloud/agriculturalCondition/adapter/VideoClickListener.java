/*
 * Starts VideoPlayLogActivity for one entry's video when its play icon is tapped, passing the
 * video path, preview image path and title as extras. A null or empty video path leads only to the
 * log line.
 */
package com.fenlenix.agriculturaltechnologycloud.agriculturalCondition.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.fenlenix.agriculturaltechnologycloud.agriculturalCondition.bean.NewNongQingBean;
import com.fenlenix.agriculturaltechnologycloud.log.activity.VideoPlayLogActivity;

final class VideoClickListener implements View.OnClickListener {
    final NewMyFarmMessageAdapter                     adapter;
    final NewNongQingBean.ResultBean bean;

    VideoClickListener(NewMyFarmMessageAdapter adapter, NewNongQingBean.ResultBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        Log.e("VideoUrl", bean.getVideofile() + "");
        if (!TextUtils.isEmpty(bean.getVideofile())) {
            // Both paths go out exactly as stored on the entry; unlike the adapter's preview load,
            // no server prefix is added here.
            adapter.context.startActivity
                    (new Intent(adapter.context, VideoPlayLogActivity.class)
                            .putExtra("path", bean.getVideofile()).putExtra("imgurl", bean.getVideoimgpath()).putExtra("title", bean.getTitle()));
        }
    }
}
