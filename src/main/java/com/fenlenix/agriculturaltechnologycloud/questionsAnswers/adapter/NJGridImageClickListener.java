/*
 * Opens the full-screen gallery for a tapped thumbnail. On each click the raw list is turned into
 * an array of path strings, with each element cast to PicsBean. The gallery then starts at the
 * tapped index, using the application context.
 */
package com.fenlenix.agriculturaltechnologycloud.questionsAnswers.adapter;

import android.view.View;

import com.fenlenix.agriculturaltechnologycloud.questionsAnswers.bean.NJHomeMineListBean;
import com.fenlenix.agriculturaltechnologycloud.utils.ImageGallery.ImageGalleryActivity;

import java.util.ArrayList;
import java.util.List;

final class NJGridImageClickListener implements View.OnClickListener {
    final NJGridImageAdapter adapter;
    final List paths;
    final int position;

    NJGridImageClickListener(NJGridImageAdapter adapter, List paths, int position) {
        this.adapter = adapter;
        this.paths = paths;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        List pathList = new ArrayList();
        // This zero-length array only fixes the element type for toArray.
        String[] strArr = new String[0];
        for (int i = 0; i < this.paths.size(); i++) {
            pathList.add(((NJHomeMineListBean.ResultBean.PicsBean) this.paths.get(i)).getPath());
        }
        ImageGalleryActivity.launch(this.adapter.context.getApplicationContext(), (String[]) pathList.toArray(strArr), this.position);
    }
}
