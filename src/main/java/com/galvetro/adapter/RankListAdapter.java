/*
 * Draws rows of an integral ranking list, where the rank comes from the row's adapter position and
 * not from the data. The first three positions show a medal image group and hide the numeric rank.
 * Later positions hide the group and show a one-based number. Each row also shows the user's name,
 * with a fallback, and the total integral.
 */
package com.galvetro.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galvetro.R;
import com.galvetro.bean.IntegralListEntity;

import java.util.List;

public class RankListAdapter extends BaseQuickAdapter<IntegralListEntity.DataBean.DataListBean, BaseViewHolder> {
    public RankListAdapter(int layoutResId, @Nullable List<IntegralListEntity.DataBean.DataListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IntegralListEntity.DataBean.DataListBean item) {
        // The displayed rank follows list order alone, so the list's order decides who appears
        // first.
        int adapterPosition = helper.getAdapterPosition();
        TextView tv_rank = helper.getView(R.id.tv_rank_user);
        LinearLayout group_rank = helper.getView(R.id.group_rank);
        // Positions 0, 1 and 2 each load their own medal icon. Both views are toggled on every
        // bind because holders are recycled between top and lower rows.
        if (adapterPosition < 3) {
            tv_rank.setVisibility(View.GONE);
            group_rank.setVisibility(View.VISIBLE);
            switch (adapterPosition) {
                case 0:
                    Glide.with(mContext)
                            .load(R.mipmap.integral_first_icon)
                            .into((ImageView) helper.getView(R.id.img_rank));
                    break;
                case 1:
                    Glide.with(mContext)
                            .load(R.mipmap.integral_second_icon)
                            .into((ImageView) helper.getView(R.id.img_rank));
                    break;
                case 2:
                    Glide.with(mContext)
                            .load(R.mipmap.integral_third_icon)
                            .into((ImageView) helper.getView(R.id.img_rank));
                    break;
            }
        } else {
            group_rank.setVisibility(View.GONE);
            tv_rank.setVisibility(View.VISIBLE);
            // The zero-based position becomes a one-based rank, so position 3 shows "4".
            tv_rank.setText(String.valueOf(adapterPosition + 1));
        }

        String name = item.getNAME();
        if (!TextUtils.isEmpty(name)) {
            helper.setText(R.id.tv_name_user, name);
        } else {
            // A missing name is shown as "匿名用户".
            helper.setText(R.id.tv_name_user, "匿名用户");
        }
        String totalIntegral = item.getTOTAL_INTEGRAL();
        // An empty total leaves the integral view unchanged.
        if (!TextUtils.isEmpty(totalIntegral)) {
            helper.setText(R.id.tv_integral_user, totalIntegral);
        }
    }
}
