/*
 * Opens VideoPlayLogActivity for a row of MyUpdateLogAdapter. The bean's video path, preview image
 * path and title are passed as the "path", "imgurl" and "title" extras.
 */
package com.fenlenix.agriculturaltechnologycloud.log.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.fenlenix.agriculturaltechnologycloud.log.activity.VideoPlayLogActivity;
import com.fenlenix.agriculturaltechnologycloud.log.bean.ATServiceContent.DataBean;

final class MyVideoClickListener implements View.OnClickListener {

    final DataBean bean;
    final MyUpdateLogAdapter adapter;

    MyVideoClickListener(MyUpdateLogAdapter myUpdateLogAdapter, DataBean bean) {
        this.adapter = myUpdateLogAdapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        Log.e("VideoUrl", "" + bean.getVideofile());
        // A row whose video file is null or empty does nothing on click.
        if (!TextUtils.isEmpty(bean.getVideofile())) {
            // The activity is started from the adapter's context, not the clicked view, and the
            // extras are read from the bean at click time.
            adapter.context.startActivity(new Intent(adapter.context, VideoPlayLogActivity.class)
                    .putExtra("path", bean.getVideofile())
                    .putExtra("imgurl", bean.getVideoimgpath())
                    .putExtra("title", bean.getTitle())
            );
        }
    }
}
