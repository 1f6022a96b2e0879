package com.galvetro.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galvetro.R;
import com.galvetro.bean.IntegralRecordEntity;
import com.galvetro.util.DateUtils;

import java.util.List;

/**
 * Points history rows reuse the ranking row layout. The rank column holds the record's date
 * instead.
 */
public class RecordListAdapter extends BaseQuickAdapter<IntegralRecordEntity.DataBean.DataListBean, BaseViewHolder> {
    public RecordListAdapter(int layoutResId, @Nullable List<IntegralRecordEntity.DataBean.DataListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IntegralRecordEntity.DataBean.DataListBean item) {
        // Forces the text column on and the medal group off, since the shared layout can show
        // either.
        helper.getView(R.id.tv_rank_user).setVisibility(View.VISIBLE);
        helper.getView(R.id.group_rank).setVisibility(View.GONE);
        String tv_name = item.getINTEGRAL_TYPE_NAME();
        if (!TextUtils.isEmpty(tv_name)) {
            helper.setText(R.id.tv_name_user, tv_name);
        }
        String tv_integral = item.getINTEGRAL();
        if (!TextUtils.isEmpty(tv_integral)) {
            helper.setText(R.id.tv_integral_user, tv_integral);
        }
        String tv_rank = item.getCREATEDATE();
        if (!TextUtils.isEmpty(tv_rank)) {
            // Drops the time-of-day part, keeping only year, month and day. If parsing fails, the
            // raw string is shown.
            try {
                tv_rank = DateUtils.revisedDate2(tv_rank, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd");
            } catch (Exception e) {
                e.printStackTrace();
                helper.setText(R.id.tv_rank_user, tv_rank);
            }
            helper.setText(R.id.tv_rank_user, tv_rank);
        }
    }
}
