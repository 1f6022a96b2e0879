/*
 * Binds one crop group per row. It loads the group's image into a rounded view and sets the name
 * and three counts: disease, insect pest and grass damage. Each field is set on every bind, so
 * reused rows never show a previous crop's data.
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
import com.galvetro.bean.CropGroupBean;

import java.util.List;

/**
 * 项目名:njtg
 * 包名: com.galvetro.adapter
 */
public class CropListAdapter extends BaseQuickAdapter<CropGroupBean, BaseViewHolder> {

    public CropListAdapter(int layoutResId, @Nullable List<CropGroupBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CropGroupBean item) {
        // default_pic1 serves as both placeholder and error image, so a missing or failing image
        // still fills the slot. dontAnimate disables the transition.
        RequestOptions options = new RequestOptions().placeholder(R.mipmap.default_pic1).dontAnimate().error(R.mipmap.default_pic1);
        Glide.with(mContext).load(item.getImageRes()).apply(options).into((RoundedImageView) helper.getView(R.id.img_disease));
        helper.setText(R.id.tv_disease_name, TextUtils.isEmpty(item.getName()) ? "" : item.getName());
        // Each count is turned into a String first; passing the int straight to setText would pick
        // the overload that treats it as a string-resource id.
        helper.setText(R.id.tv_disease_count,  item.getDisease() == 0 ? "0" : String.valueOf(item.getDisease()));
        helper.setText(R.id.tv_insect_pest_count, item.getInsect_pest() == 0 ? "0" : String.valueOf(item.getInsect_pest()));
        helper.setText(R.id.tv_grass_damage_count, item.getGrass_damage() == 0 ? "0" : String.valueOf(item.getGrass_damage()));
    }
}
