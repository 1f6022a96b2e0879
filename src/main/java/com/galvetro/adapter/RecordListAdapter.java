/*
 * Binds integral record rows into the same row views the ranking list uses. The numeric-rank text
 * view is forced visible and reused for the record date, and the medal group is hidden. Each row
 * shows the integral type name, the integral amount and the date cut to its day part.
 */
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

public class RecordListAdapter extends BaseQuickAdapter<IntegralRecordEntity.DataBean.DataListBean, BaseViewHolder> {
    public RecordListAdapter(int layoutResId, @Nullable List<IntegralRecordEntity.DataBean.DataListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IntegralRecordEntity.DataBean.DataListBean item) {
        helper.getView(R.id.tv_rank_user).setVisibility(View.VISIBLE);
        helper.getView(R.id.group_rank).setVisibility(View.GONE);
        String typeName = item.getINTEGRAL_TYPE_NAME();
        if (!TextUtils.isEmpty(typeName)) {
            helper.setText(R.id.tv_name_user, typeName);
        }
        String integral = item.getINTEGRAL();
        if (!TextUtils.isEmpty(integral)) {
            helper.setText(R.id.tv_integral_user, integral);
        }
        String createDate = item.getCREATEDATE();
        if (!TextUtils.isEmpty(createDate)) {
            try {
                // Converts a "yyyy-MM-dd HH:mm:ss" string to "yyyy-MM-dd", dropping the time of
                // day. If parsing throws, createDate keeps its raw value, so the raw string is
                // shown instead.
                createDate = DateUtils.revisedDate(createDate, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd");
            } catch (Exception e) {
                e.printStackTrace();
                helper.setText(R.id.tv_rank_user, createDate);
            }
            helper.setText(R.id.tv_rank_user, createDate);
        }
    }
}
