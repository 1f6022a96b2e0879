package com.fenlenix.agriculturaltechnologycloud.log.adapter;

import com.fenlenix.agriculturaltechnologycloud.log.bean.ATServiceContent.DataBean;
import com.fenlenix.agriculturaltechnologycloud.view.ExpandStateListener;

/**
 * Holds an UpdateLogAdapter, a row bean and the row position for an ExpandStateListener. It
 * declares nothing beyond these fields and its constructor.
 */
final class UpdateLogViewListener implements ExpandStateListener{
    final DataBean bean;
    final int position;
    final UpdateLogAdapter adapter;

    UpdateLogViewListener(UpdateLogAdapter updateLogAdapter, DataBean bean, int position) {
        this.adapter = updateLogAdapter;
        this.bean = bean;
        this.position = position;
    }
}
