/*
 * Binds one supply-list entry into a row of the given layout. BaseQuickAdapter calls convert once
 * per visible item with a recycled holder. convert picks the type icon from STYPE, copies title,
 * city and creation date into their text views, and builds the tag list shown by the FlowLayout.
 */
package com.galvetro.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galvetro.R;
import com.galvetro.bean.SupplyListEntity;
import com.galvetro.view.FlowLayout;

import java.util.ArrayList;
import java.util.List;

public class SupplyListAdapter extends BaseQuickAdapter<SupplyListEntity.DataBean.DatalistBean, BaseViewHolder> {
    public SupplyListAdapter(int layoutResId, @Nullable List<SupplyListEntity.DataBean.DatalistBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SupplyListEntity.DataBean.DatalistBean item) {
        String tittle = item.getTITLE();
        String address = item.getCITY();
        String time = item.getCREATEDATE();
        String belongToType = item.getBELONGTOTYPE();
        String variety = item.getVARIETY();

        // An STYPE of exactly "S" loads gong_icon. Any other value, null included, loads xu_icon,
        // because TextUtils.equals treats null as unequal to "S".
        if(TextUtils.equals("S",item.getSTYPE()))
        {
            Glide.with(mContext).load(R.mipmap.gong_icon).into((ImageView) helper.getView(R.id.img_type));
        }
        else {
            Glide.with(mContext).load(R.mipmap.xu_icon).into((ImageView) helper.getView(R.id.img_type));
        }

        // Title, city and date are each written only when non-empty.
        if (!TextUtils.isEmpty(tittle)) {
            helper.setText(R.id.tv_supply_tittle, tittle);
        }
        if (!TextUtils.isEmpty(address)) {
            helper.setText(R.id.tv_location_supply, address);
        }
        if (!TextUtils.isEmpty(time)) {
            helper.setText(R.id.tv_time_supply, time);
        }

        // Tags are added in a fixed order: BELONGTOTYPE, VARIETY, then the fixed labels for
        // FAMOUSPRODUCT and PROSTAN when each equals "1". For example, BELONGTOTYPE "A", an empty
        // VARIETY and FAMOUSPRODUCT "1" give ["A", famous-product label].
        if (!TextUtils.isEmpty(belongToType)||!TextUtils.isEmpty(variety)||TextUtils.equals("1", item.getFAMOUSPRODUCT())) {
            FlowLayout flow_layout = helper.getView(R.id.flow_layout_supply);

            List<String> list = new ArrayList<String>();
            if(!TextUtils.isEmpty(belongToType))
            list.add(belongToType);
            if(!TextUtils.isEmpty(variety))
            list.add(variety);
            if(TextUtils.equals("1", item.getFAMOUSPRODUCT()))
                list.add("名优产品");
            if(TextUtils.equals("1", item.getPROSTAN()))
                list.add("三品一标");
            flow_layout.setFlowLayout(mContext,list);

        } else {
            // The FlowLayout is still handed a list, empty here, so setFlowLayout runs for every
            // row whichever branch is taken.
            FlowLayout flow_layout = helper.getView(R.id.flow_layout_supply);
            flow_layout.setFlowLayout(mContext, new ArrayList<String>());
        }

    }
}
