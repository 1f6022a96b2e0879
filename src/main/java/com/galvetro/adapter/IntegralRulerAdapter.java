/*
 * Fills a points-rule row with the rule's title and content text. Each view is set only when its
 * string is non-empty, so an empty field leaves whatever text that view already held from an
 * earlier bind.
 */
package com.galvetro.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galvetro.R;
import com.galvetro.bean.RulerEntity;

import java.util.List;

public class IntegralRulerAdapter extends BaseQuickAdapter<RulerEntity, BaseViewHolder> {

    public IntegralRulerAdapter(int layoutResId, @Nullable List<RulerEntity> data) {
        super(layoutResId, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, RulerEntity item) {
        String tittle=item.getTittle();
        String content=item.getContent();

        if(!TextUtils.isEmpty(tittle))
            helper.setText(R.id.tv_ruler_name,tittle);

        if(!TextUtils.isEmpty(content))
            helper.setText(R.id.tv_ruler_content,content);
    }
}
