/*
 * Binds question list rows for a BaseQuickAdapter. Each row shows the title, creation date,
 * creator name and a small icon for the attached file type. Non-empty fields overwrite their
 * views, while empty ones leave the views as they were. The file type string selects a picture,
 * voice or video icon, loaded through Glide.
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
import com.galvetro.bean.QuestionEntity;

import java.util.List;

public class QuestionListAdapter extends BaseQuickAdapter<QuestionEntity.DataBean.DataListBean, BaseViewHolder> {
    private boolean isExpert = false;

    public QuestionListAdapter(int layoutResId, @Nullable List<QuestionEntity.DataBean.DataListBean> data) {
        super(layoutResId, data);
    }

    public QuestionListAdapter(int layoutResId, @Nullable List<QuestionEntity.DataBean.DataListBean> data, boolean isExpert) {
        super(layoutResId, data);
        this.isExpert = isExpert;
    }

    @Override
    protected void convert(BaseViewHolder helper, QuestionEntity.DataBean.DataListBean item) {
        String question_tittle = item.getTITLE();
        String question_time = item.getCREATEDATE();
        String question_type = item.getFileType();
        String question_user = item.getCREATEUSER();
        item.getStatus();
        if (!TextUtils.isEmpty(question_tittle)) {
            helper.setText(R.id.tvTitle, question_tittle);
        }
        if (!TextUtils.isEmpty(question_time)) {
            helper.setText(R.id.tvTime, question_time);
        }
        // An empty file type skips this block, so the icon keeps the visibility and image from the
        // row's previous bind.
        if (!TextUtils.isEmpty(question_type)) {
            helper.getView(R.id.ivPic).setVisibility(View.VISIBLE);
            // Type "1" maps to the picture icon, "2" to voice and "3" to video.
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
                // Any other non-empty type, such as "4", loads the picture icon and then hides the
                // view, so nothing is shown.
                Glide.with(mContext)
                        .load(R.mipmap.list_tupian)
                        .into((ImageView) helper.getView(R.id.ivPic));
                helper.getView(R.id.ivPic).setVisibility(View.GONE);
            }
        }
        // An empty creator name leaves the name view unchanged.
        if (!TextUtils.isEmpty(question_user))
            helper.setText(R.id.tvUserName, question_user);
    }
}
