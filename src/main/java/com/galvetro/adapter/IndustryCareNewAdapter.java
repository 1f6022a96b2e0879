/*
 * Binds one industry-care record to a row: the date, industry, name and content are copied into
 * their text views when non-empty, and an icon is chosen from the record's file type. The icon
 * view is hidden first and shown again only when a file type is present, so a reused row does not
 * keep the previous record's icon.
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

public class IndustryCareNewAdapter extends BaseQuickAdapter<IndustryCareEntity.DataBean.DataListBean, BaseViewHolder> {

    public IndustryCareNewAdapter(int layoutResId, @Nullable List<IndustryCareEntity.DataBean.DataListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IndustryCareEntity.DataBean.DataListBean item) {
        String created = item.getCREATEDATE();
        String filetype = item.getFileType();
        String industry = item.getINDUSTRY();
        String name = item.getNAME();
        String content = item.getContent();

        if (!TextUtils.isEmpty(created))
            helper.setText(R.id.tvDate, created);

        // Reset the icon on every bind, because rows are recycled and an item with no file type
        // would otherwise show the last icon drawn in this view.
        helper.setVisible(R.id.ivPic,false);

        if (!TextUtils.isEmpty(filetype)) {
            helper.setVisible(R.id.ivPic,true);
            // Types "1", "2" and "3" each load their own mipmap icon; any other non-empty value
            // reaches the else branch, which ends with the icon hidden.
            if (filetype.equals("1"))
                Glide.with(mContext).load(R.mipmap.list_tupian).into((ImageView) helper.getView(R.id.ivPic));
            else if (filetype.equals("2"))
                Glide.with(mContext).load(R.mipmap.list_yuyin).into((ImageView) helper.getView(R.id.ivPic));
            else if (filetype.equals("3"))
                Glide.with(mContext).load(R.mipmap.list_shipin).into((ImageView) helper.getView(R.id.ivPic));
            else {
                Glide.with(mContext).load(R.mipmap.list_tupian).into((ImageView) helper.getView(R.id.ivPic));
                helper.getView(R.id.ivPic).setVisibility(View.GONE);
            }
        }


        if (!TextUtils.isEmpty(industry))
            helper.setText(R.id.tvTeamName, industry);

        if (!TextUtils.isEmpty(name))
            helper.setText(R.id.tvName, name);

        if (!TextUtils.isEmpty(content))
            helper.setText(R.id.tvContent, content);


    }

}
