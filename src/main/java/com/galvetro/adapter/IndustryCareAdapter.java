/*
 * Binds one industry-care article row: title, date, an icon for its file type, the industry tag,
 * the publisher name and a short summary. Every text field is written only when its value is
 * non-empty, so a reused row can keep text from an earlier item when the new item lacks it.
 */
package com.galvetro.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galvetro.R;
import com.galvetro.bean.IndustryCareEntity;

import java.util.List;

/**
 *
 * 项目名:njtg
 * 包名: com.galvetro.adapter
 */
public class IndustryCareAdapter extends BaseQuickAdapter<IndustryCareEntity.DataBean.DataListBean, BaseViewHolder> {

    public IndustryCareAdapter(int layoutResId, @Nullable List<IndustryCareEntity.DataBean.DataListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IndustryCareEntity.DataBean.DataListBean item) {
        //标题
        String title = item.getTITLE();
        //发布时间
        String createdate = item.getCREATEDATE();
        //文件类型
        String fileType = item.getFileType();
        //专业领域标签
        String industry = item.getINDUSTRY();
        //发布者名称
        String name = item.getNAME();
        //简介
        String content = item.getContent();

        if (!TextUtils.isEmpty(title)) {
            helper.setText(R.id.tvTitle, title);
        }

        if (!TextUtils.isEmpty(createdate)) {
            helper.setText(R.id.tvDate, createdate);
        }

        // FileType "1", "2" and "3" each load a different list icon into ivPic and keep it
        // visible. Any other non-empty value loads list_tupian and then hides ivPic with GONE. A
        // null or empty fileType leaves ivPic's visibility and image as they were.
        if (!TextUtils.isEmpty(fileType)) {
            helper.getView(R.id.ivPic).setVisibility(View.VISIBLE);
            if (fileType.equals("1")) {
                Glide.with(mContext).load(R.mipmap.list_tupian).into((ImageView) helper.getView(R.id.ivPic));
            } else if (fileType.equals("2")) {
                Glide.with(mContext).load(R.mipmap.list_yuyin).into((ImageView) helper.getView(R.id.ivPic));
            } else if (fileType.equals("3")) {
                Glide.with(mContext).load(R.mipmap.list_shipin).into((ImageView) helper.getView(R.id.ivPic));
            } else {
                Glide.with(mContext).load(R.mipmap.list_tupian).into((ImageView) helper.getView(R.id.ivPic));
                helper.getView(R.id.ivPic).setVisibility(View.GONE);
            }
        }

        // The industry value is shown in the tvTeamName view.
        if (!TextUtils.isEmpty(industry)) {
            helper.setText(R.id.tvTeamName, industry);
        }

        if (!TextUtils.isEmpty(name)) {
            helper.setText(R.id.tvName, name);
        }

        // The summary is set only when non-empty, like the other text fields.
        if (!TextUtils.isEmpty(content)) {
            helper.setText(R.id.tvContent, content);
        }


    }


}
