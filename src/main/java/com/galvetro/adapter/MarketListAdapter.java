/*
 * Binds a market-news entry to a row: the title and add date are copied when non-empty, and the
 * source view always receives the same constant text.
 */
package com.galvetro.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galvetro.R;
import com.galvetro.bean.MarketEntity;

import java.util.List;

public class MarketListAdapter extends BaseQuickAdapter<MarketEntity.DataBean.DataListBean,BaseViewHolder> {
    public MarketListAdapter(int layoutResId, @Nullable List<MarketEntity.DataBean.DataListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MarketEntity.DataBean.DataListBean item) {
        String name=item.getName();//商情标题
        String date=item.getAdddate();//商情日期
        if(!TextUtils.isEmpty(name))
            helper.setText(R.id.tv_market_tittle,name);//标题

        if(!TextUtils.isEmpty(date))
            helper.setText(R.id.tv_time_market,date);//时间

        // The source label is fixed for every row and is not read from the entry.
        helper.setText(R.id.tv_market_address,"商务网");//出处
    }
}
