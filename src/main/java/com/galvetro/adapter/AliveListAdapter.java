/*
 * Fills each live-room row with the room title, shortened by TCUtils.getLimitString with a limit
 * of 10, and the speaker name after a fixed label.
 */
package com.galvetro.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galvetro.R;
import com.galvetro.alive.bean.LiveBean;
import com.galvetro.alive.util.TCUtils;

import java.util.List;

public class AliveListAdapter extends BaseQuickAdapter<LiveBean.DataBean.DataListBean, BaseViewHolder> {
    public AliveListAdapter(int layoutResId, @Nullable List<LiveBean.DataBean.DataListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveBean.DataBean.DataListBean bean) {
        String room_title = bean.getRoom_title();
        // Empty fields skip their write, so a reused row can keep text from an earlier entry.
        if (!TextUtils.isEmpty(room_title)) {
            helper.setText(R.id.tv_tittle_alive,TCUtils.getLimitString(room_title,10));
        }
        String user_name = bean.getUser_name();
        if (!TextUtils.isEmpty(user_name)) {
            // The label is joined in front of the name, for example "主讲：" followed by the user
            // name.
            helper.setText(R.id.tv_person_alive, "主讲：" + user_name);
        }

    }

}
