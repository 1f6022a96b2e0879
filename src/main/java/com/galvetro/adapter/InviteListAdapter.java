/*
 * Binds an invite record to a row showing the invited user's nickname, region and registration
 * date. The region is a fixed province prefix followed by city and district, each dropped when
 * empty or equal to the text "null".
 */
package com.galvetro.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galvetro.R;
import com.galvetro.bean.InviteRecordEntity;

import java.util.List;

public class InviteListAdapter extends BaseQuickAdapter<InviteRecordEntity.DataBean.DataListBean, BaseViewHolder> {
    public InviteListAdapter(int layoutResId, @Nullable List<InviteRecordEntity.DataBean.DataListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, InviteRecordEntity.DataBean.DataListBean item) {
        if (item!=null){
            String name=item.getNAME();//用户昵称
            if(!TextUtils.isEmpty(name))
                helper.setText(R.id.tv_name_user,name);//用户昵称

            //地区：山东省 + 地市 + 区
            String city="";
            String district="";
            // The literal "null" is checked because the field can arrive as that text rather than
            // as a Java null; both cases leave the part as "".
            if(!TextUtils.isEmpty(item.getCity())&&!TextUtils.equals("null",item.getCity())){
                city=item.getCity();
            }

            if(!TextUtils.isEmpty(item.getDistrict())&&!TextUtils.equals("null",item.getDistrict())){
                district=item.getDistrict();
            }

            // With a city and no district the label is the prefix plus the city; with both missing
            // it is only the prefix, and the area view is set on every bind.
            String area="山东省"+city+district;

            helper.setText(R.id.tv_area_user,area);

            String date=item.getCREATEDATE();//注册时间
            if(!TextUtils.isEmpty(date))
                helper.setText(R.id.tv_time_user,date);//注册时间
        }
    }
}
