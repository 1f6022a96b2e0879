/*
 * Binds crop-disease search results where two kinds of row share one layout. Type 1 rows show a
 * crop name with disease, insect-pest and grass-damage counts. Type 2 rows show one disease with
 * its image, name and description. Each bind shows one view group and hides the other, because
 * BaseQuickAdapter reuses holders across rows of both kinds.
 */
package com.galvetro.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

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
public class CropDiseaseSearchAdapter extends BaseQuickAdapter<DiseaseBean, BaseViewHolder> {

    public CropDiseaseSearchAdapter(int layoutResId, @Nullable List<DiseaseBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DiseaseBean item) {
        // The type decides which group is visible. For any type other than 1 or 2, neither group's
        // visibility or text is changed by this method.
        switch (item.getType()) {
            case 1:
                helper.setVisible(R.id.group_disease_count, true);
                helper.getView(R.id.group_disease_detail).setVisibility(View.GONE);
                helper.setText(R.id.tv_crop_name, TextUtils.isEmpty(item.getName()) ? "" : item.getName());
                // Counts become strings before setText, since BaseViewHolder also has a setText
                // overload taking an int string-resource id.
                helper.setText(R.id.tv_disease_count, item.getDisease() == 0 ? "0" : String.valueOf(item.getDisease()));
                helper.setText(R.id.tv_insect_pest_count, item.getInsect_pest() == 0 ? "0" : String.valueOf(item.getInsect_pest()));
                helper.setText(R.id.tv_grass_damage_count, item.getGrass_damage() == 0 ? "0" : String.valueOf(item.getGrass_damage()));
                break;
            case 2:
                helper.setVisible(R.id.group_disease_detail, true);
                helper.getView(R.id.group_disease_count).setVisibility(View.GONE);
                // Placeholder and error share default_pic1, so the slot shows the same picture
                // while loading and after a failed load. dontAnimate skips Glide's transition when
                // the image arrives.
                RequestOptions options = new RequestOptions().placeholder(R.mipmap.default_pic1).dontAnimate().error(R.mipmap.default_pic1);
                Glide.with(mContext).load(item.getImageRes()).apply(options).into((RoundedImageView) helper.getView(R.id.img_disease));
                helper.setText(R.id.tv_disease_name, TextUtils.isEmpty(item.getName()) ? "" : item.getName());
                // Null or empty texts become "", so a reused row never keeps a previous disease's
                // name or description.
                helper.setText(R.id.tv_disease_desc, TextUtils.isEmpty(item.getDescription()) ? "" : item.getDescription());
                break;
            default:
                break;
        }
    }
}
