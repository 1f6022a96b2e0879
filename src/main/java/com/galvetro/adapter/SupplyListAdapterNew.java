/*
 * Binds one of the user's own supply entries into a row: the plain supply row plus a review-state
 * badge and an optional delete button. convert first styles the badge from STATE, then fills
 * title, city and date, builds the FlowLayout tags, and last wires the delete view. The click
 * listener comes from the caller and is shared by all rows. Each row only attaches its entry's ID
 * as the view tag, so the listener reads getTag() to learn which entry was clicked.
 */
package com.galvetro.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galvetro.R;
import com.galvetro.bean.MySupplyEntity;
import com.galvetro.view.FlowLayout;

import java.util.ArrayList;
import java.util.List;

public class SupplyListAdapterNew extends BaseQuickAdapter<MySupplyEntity.DataBean.DatalistBean, BaseViewHolder> {
    /**
     * One handler shared by every row's delete view. It may be null, in which case no listener or
     * tag is set on the delete views.
     */
    private View.OnClickListener deleteClick;
    public SupplyListAdapterNew(int layoutResId, @Nullable List<MySupplyEntity.DataBean.DatalistBean> data,View.OnClickListener deleteClick) {
        super(layoutResId, data);
        this.deleteClick=deleteClick;
    }

    @Override
    protected void convert(BaseViewHolder helper, MySupplyEntity.DataBean.DatalistBean item) {
        String tittle = item.getTITLE();
        String address = item.getCITY();
        String time = item.getCREATEDATE();
        String belongToType = item.getBELONGTOTYPE();
        String variety = item.getVARIETY();
        //state状态
        String type = item.getSTATE();
        // STATE codes "0" to "4" each pick a background drawable, a text color resource and a
        // fixed label for the badge. An empty STATE, or any other code, leaves the badge
        // unchanged.
        if (!TextUtils.isEmpty(type)) {
            if (TextUtils.equals("0", type)) {
                helper.setBackgroundRes(R.id.tv_state_public, R.drawable.public_text_bg);
                helper.setTextColor(R.id.tv_state_public, mContext.getResources().getColor(R.color.color_388FF1));
                helper.setText(R.id.tv_state_public, "待发布");
            } else if (TextUtils.equals("1", type)) {
                helper.setBackgroundRes(R.id.tv_state_public, R.drawable.care_text_bg);
                helper.setTextColor(R.id.tv_state_public, mContext.getResources().getColor(R.color.baseColor));
                helper.setText(R.id.tv_state_public, "已通过");
            } else if (TextUtils.equals("2", type)) {
                helper.setBackgroundRes(R.id.tv_state_public, R.drawable.return_text_bg);
                helper.setTextColor(R.id.tv_state_public, mContext.getResources().getColor(R.color.color_F4363B));
                helper.setText(R.id.tv_state_public, "已驳回");
            } else if (TextUtils.equals("3", type)) {
                helper.setBackgroundRes(R.id.tv_state_public, R.drawable.check_text_bg);
                helper.setTextColor(R.id.tv_state_public, mContext.getResources().getColor(R.color.color_FA771E));
                helper.setText(R.id.tv_state_public, "待审核");
            } else if (TextUtils.equals("4", type)) {
                helper.setBackgroundRes(R.id.tv_state_public, R.drawable.ok_text_bg);
                helper.setTextColor(R.id.tv_state_public, mContext.getResources().getColor(R.color.white));
                helper.setText(R.id.tv_state_public, "已成交");
            }

        }

        if (!TextUtils.isEmpty(tittle)) {
            helper.setText(R.id.tv_supply_tittle, tittle);
        }
        if (!TextUtils.isEmpty(address)) {
            helper.setText(R.id.tv_location_supply, address);
        }
        if (!TextUtils.isEmpty(time)) {
            helper.setText(R.id.tv_time_supply, time);
        }

        // Tags follow the same order as the plain supply list: BELONGTOTYPE, VARIETY, then the
        // FAMOUSPRODUCT and PROSTAN labels when each equals "1". For example, VARIETY "B" and
        // PROSTAN "1", with the other two empty, enter this branch through VARIETY and yield ["B",
        // PROSTAN label].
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
            // The empty list still goes through setFlowLayout, so the tag view is set on every
            // bind.
            FlowLayout flow_layout = helper.getView(R.id.flow_layout_supply);
            flow_layout.setFlowLayout(mContext, new ArrayList<String>());
        }
        if(deleteClick!=null) {
            // The tag is set on each bind, which keeps it in step with the row's current item when
            // the view is recycled. The listener can then map a click back to an ID.
            helper.getView(R.id.tv_news_delete).setTag(item.getID());
            helper.getView(R.id.tv_news_delete).setOnClickListener(deleteClick);
        }
    }
}
