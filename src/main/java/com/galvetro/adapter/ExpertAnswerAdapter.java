package com.galvetro.adapter;

import android.graphics.Typeface;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galvetro.R;
import com.galvetro.bean.QuestionListEntity;

import java.util.List;

/**
 *
 * 项目名:njtg
 * 包名: com.galvetro.adapter
 */
public class ExpertAnswerAdapter extends BaseQuickAdapter<QuestionListEntity.DataBean.DataListBean, BaseViewHolder> {

    /**
     * Lists questions. Unread ones are styled bold and dark.
     */
    public ExpertAnswerAdapter(int layoutResId, @Nullable List<QuestionListEntity.DataBean.DataListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, QuestionListEntity.DataBean.DataListBean item) {
        //title
       String title = item.getTITLE();
       // With an empty title, neither the style nor the text of the title is touched.
       if (!TextUtils.isEmpty(title)) {
           String sign = item.getSIGN();
           // Only SIGN exactly "0" gets bold color_333333. Null, empty or any other value gets
           // normal color_777777. Both branches set color and typeface so a recycled row never
           // keeps the other style.
           if (!TextUtils.isEmpty(sign) && TextUtils.equals("0", sign)){
               helper.setTextColor(R.id.tv_notice_tittle,mContext.getResources().getColor(R.color.color_333333));
               helper.setTypeface(R.id.tv_notice_tittle, Typeface.defaultFromStyle(Typeface.BOLD));
           } else {
               helper.setTextColor(R.id.tv_notice_tittle,mContext.getResources().getColor(R.color.color_777777));
               helper.setTypeface(R.id.tv_notice_tittle, Typeface.defaultFromStyle(Typeface.NORMAL));
           }
           helper.setText(R.id.tv_notice_tittle, title);
       }
        //date
        helper.setText(R.id.tv_notice_date, TextUtils.isEmpty(item.getCREATEDATE()) ? "" : item.getCREATEDATE());
    }


}
