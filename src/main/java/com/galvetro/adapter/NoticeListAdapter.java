/*
 * Builds each notification row's headline from the sender's name followed by a phrase chosen by
 * notice type, and colours it by the notice's state. The row also shows the creation date and a
 * state icon.
 */
package com.galvetro.adapter;

import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galvetro.R;
import com.galvetro.bean.NoticeListEntity;

import java.util.List;

//通知列表适配器
public class NoticeListAdapter extends BaseQuickAdapter<NoticeListEntity.DataBean.NoticeListBean,BaseViewHolder> {
    /**
     * Reset at the start of every convert call, so it only carries the phrase for the item being
     * bound.
     */
    private String title="";
    public NoticeListAdapter(int layoutResId, @Nullable List<NoticeListEntity.DataBean.NoticeListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NoticeListEntity.DataBean.NoticeListBean item) {

        title="";
        // Type "1" appends the expert-answered phrase and "2" the asked-you phrase; any other type
        // leaves the suffix empty and the headline is just the name.
        if(TextUtils.equals("1",item.getNTYPE())){
            title="专家回答了您的问题";
        }else if(TextUtils.equals("2",item.getNTYPE())){
            title="向您提出了一个问题";
        }
        String name=item.getNAME();
        if(!TextUtils.isEmpty(name)){
            SpannableString string=new SpannableString(name+title);
            // State "N" colours only the name, span 0 to name.length(), e.g. a 2-character name
            // colours characters 0 and 1; any other state greys the whole headline.
            if(TextUtils.equals("N",item.getSTATE())) {
                string.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.baseColor)), 0, name.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

            }
            else{
                string.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_999999)), 0, string.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            }
            helper.setText(R.id.tv_notice_tittle, string);
        }

        // A null or empty date is written as "", so the date view is cleared rather than left with
        // a recycled row's text.
        String date=TextUtils.isEmpty(item.getCREATEDATE())?"":item.getCREATEDATE();
        helper.setText(R.id.tv_notice_date,date);

        // Only state "Y" gets the normal icon; "N" and any other value get the notice icon.
        if(TextUtils.equals("Y",item.getSTATE())){
            Glide.with(mContext).load(R.mipmap.normal_notice_icon).into((ImageView)helper.getView(R.id.img_notice));
        }else{
            Glide.with(mContext).load(R.mipmap.notice_icon).into((ImageView)helper.getView(R.id.img_notice));
        }

    }
}
