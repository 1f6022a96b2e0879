/*
 * Binds one question row in an expert's detail list: title, a state badge and creation date. The
 * badge's visibility comes from the item's SIGN value.
 */
package com.galvetro.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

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
public class ExpertDetailAdapter extends BaseQuickAdapter<QuestionListEntity.DataBean.DataListBean, BaseViewHolder> {

    public ExpertDetailAdapter(int layoutResId, @Nullable List<QuestionListEntity.DataBean.DataListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, QuestionListEntity.DataBean.DataListBean item) {
        //title
       String title = item.getTITLE();
       // The title is written only when non-empty, so a reused row whose item has no title keeps
       // the text it had before.
       if (!TextUtils.isEmpty(title)) {
           helper.setText(R.id.tv_title_answer, title);
       }
       String sign = item.getSIGN();
       // The badge is visible for any non-empty SIGN other than "0". For example, "1" shows it,
       // while null, "" or "0" hide it with GONE.
       if (!TextUtils.isEmpty(sign) && !TextUtils.equals("0", sign)) {
           helper.getView(R.id.tv_state_answer).setVisibility(View.VISIBLE);
       } else {
           helper.getView(R.id.tv_state_answer).setVisibility(View.GONE);
       }
        //date
        helper.setText(R.id.tv_date_answer, TextUtils.isEmpty(item.getCREATEDATE()) ? "" : item.getCREATEDATE());
    }
}
