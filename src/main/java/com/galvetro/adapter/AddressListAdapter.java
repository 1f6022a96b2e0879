/*
 * Puts each city entry's name into the row's city text view, with BaseQuickAdapter inflating the
 * given layout and managing holders.
 */
package com.galvetro.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galvetro.R;
import com.galvetro.bean.AreaCityEntity;

import java.util.List;

public class AddressListAdapter extends BaseQuickAdapter<AreaCityEntity.DataBean.CityListBean, BaseViewHolder> {
    public AddressListAdapter(int layoutResId, @Nullable List<AreaCityEntity.DataBean.CityListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AreaCityEntity.DataBean.CityListBean bean) {
        String city = bean.getCity();
        // A null or empty city skips the write, so a recycled row keeps the city it showed in an
        // earlier bind.
        if (!TextUtils.isEmpty(city)) {
            helper.setText(R.id.tv_item_city, city);
        }
    }

}
