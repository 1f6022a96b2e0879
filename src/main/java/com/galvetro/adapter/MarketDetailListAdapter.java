/*
 * Binds a market price entry (name, market and price) to a row and gives the rows alternating
 * background colours by position.
 */
package com.galvetro.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galvetro.R;
import com.galvetro.bean.MarketDetailEntity;

import java.util.List;

public class MarketDetailListAdapter extends BaseQuickAdapter<MarketDetailEntity.DataBean.DataListBean, BaseViewHolder> {

    public MarketDetailListAdapter(int layoutResId, @Nullable List<MarketDetailEntity.DataBean.DataListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MarketDetailEntity.DataBean.DataListBean item) {

        String name=item.getName();
        String price=item.getPrice()+"";
        String market=item.getMarket();

        if(!TextUtils.isEmpty(name))
            helper.setText(R.id.tv_name_goods,name);

        if(!TextUtils.isEmpty(market))
            helper.setText(R.id.tv_market_address,market);

        if(!TextUtils.isEmpty(price))
            helper.setText(R.id.tv_goods_price,price);

        // The position is shifted by one so the first row counts as odd: layout position 0 gives
        // key 1 and white, position 1 gives key 2 and baseColor_10, and so on. Every bind sets a
        // colour, so a recycled row always gets the stripe for its new position.
        int key=helper.getLayoutPosition()+1;

        switch (key%2){
            case 0:
                helper.setBackgroundColor(R.id.group_market_foods,mContext.getResources().getColor(R.color.baseColor_10));
                break;
            case 1:
                helper.setBackgroundColor(R.id.group_market_foods,mContext.getResources().getColor(R.color.white));
                break;
            default:
                break;
        }
    }
}
