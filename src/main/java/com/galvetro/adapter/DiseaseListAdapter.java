/*
 * Binds one disease per row: its image goes into a rounded view, and its name and description go
 * into two text views. Every field is written on each bind, so a reused row shows nothing from an
 * earlier item.
 */
package com.galvetro.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.galvetro.R;
import com.galvetro.bean.DiseaseBean;

import java.util.List;

/**
 * 项目名:njtg
 * 包名: com.galvetro.adapter
 */
public class DiseaseListAdapter extends BaseQuickAdapter<DiseaseBean, BaseViewHolder> {

    public DiseaseListAdapter(int layoutResId, @Nullable List<DiseaseBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DiseaseBean item) {
        // The same default_pic1 is used while loading and on failure. dontAnimate turns off
        // Glide's transition.
        RequestOptions options = new RequestOptions().placeholder(R.mipmap.default_pic1).dontAnimate().error(R.mipmap.default_pic1);
        Glide.with(mContext).load(item.getImageRes()).apply(options).into((RoundedImageView) helper.getView(R.id.img_disease));
        // Null or empty strings are replaced by "" so the text view is always overwritten.
        helper.setText(R.id.tv_disease_name, TextUtils.isEmpty(item.getName()) ? "" : item.getName());
        helper.setText(R.id.tv_disease_desc, TextUtils.isEmpty(item.getDescription()) ? "" : item.getDescription());
    }
}
