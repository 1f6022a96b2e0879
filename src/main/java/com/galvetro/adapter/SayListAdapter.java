/*
 * Binds rows listing a user's own posts for a BaseQuickAdapter, showing title, creation date,
 * content and a file-type icon. Each text field is written only when non-empty, so an empty value
 * leaves the recycled view's text as it was. "1", "2" and "3" choose picture, voice and video
 * icons, and other non-empty values hide the icon.
 */
package com.galvetro.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galvetro.R;
import com.galvetro.bean.MySayEntity;

import java.util.List;

public class SayListAdapter extends BaseQuickAdapter<MySayEntity.DataBean.DataListBean, BaseViewHolder> {

    public SayListAdapter(int layoutResId, @Nullable List<MySayEntity.DataBean.DataListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MySayEntity.DataBean.DataListBean item) {
        String question_tittle = item.getTITLE();
        String question_time = item.getCREATEDATE();
        String question_type = item.getFileType();
        item.getInnovationTeamName();
        item.getNAME();
        String question_content = item.getContent();
        if (!TextUtils.isEmpty(question_tittle)) {
            helper.setText(R.id.tvTitle, question_tittle);
        }
        if (!TextUtils.isEmpty(question_time)) {
            helper.setText(R.id.tvTime, question_time);
        }
        // When the type is empty, the icon view keeps whatever visibility and image the previous
        // bind gave it.
        if (!TextUtils.isEmpty(question_type)) {
            helper.getView(R.id.ivPic).setVisibility(View.VISIBLE);
            if (question_type.equals("1")) {
                Glide.with(mContext)
                        .load(R.mipmap.list_tupian)
                        .into((ImageView) helper.getView(R.id.ivPic));

            } else if (question_type.equals("2")) {
                Glide.with(mContext)
                        .load(R.mipmap.list_yuyin)
                        .into((ImageView) helper.getView(R.id.ivPic));
            } else if (question_type.equals("3")) {
                Glide.with(mContext)
                        .load(R.mipmap.list_shipin)
                        .into((ImageView) helper.getView(R.id.ivPic));
            } else {
                // An unrecognized type still loads the picture icon before hiding the view, so a
                // later bind that shows the view starts from that image.
                Glide.with(mContext)
                        .load(R.mipmap.list_tupian)
                        .into((ImageView) helper.getView(R.id.ivPic));
                helper.getView(R.id.ivPic).setVisibility(View.GONE);
            }
        }
        // Empty content leaves tv_content unchanged.
        if (!TextUtils.isEmpty(question_content))
            helper.setText(R.id.tv_content, question_content);
    }
}
