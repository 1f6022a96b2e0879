/*
 * Binds answer entries to rows. Title, creation date, team name and creator are each written to
 * their text view only when non-empty, so a recycled row keeps older text for missing fields. A
 * file-type code picks which icon Glide loads, and a sign code picks between two status labels.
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
import com.galvetro.bean.AnswerEntity;

import java.util.List;

public class AnswerListAdapter extends BaseQuickAdapter<AnswerEntity.DataBean.DataListBean, BaseViewHolder> {

    public AnswerListAdapter(int layoutResId, @Nullable List<AnswerEntity.DataBean.DataListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AnswerEntity.DataBean.DataListBean bean) {
        String title = bean.getTITLE();
        String createdate = bean.getCREATEDATE();
        String fileType = bean.getFileType();
        String innovationTeamName = bean.getInnovationTeamName();
        String createuser = bean.getCREATEUSER();
        String sign = bean.getSIGN();
        if (!TextUtils.isEmpty(title)) {
            helper.setText(R.id.tvTitle, title);
        }
        if (!TextUtils.isEmpty(createdate)) {
            helper.setText(R.id.tvContent, createdate);
        }
        // A non-empty code first makes the icon visible. Codes "1", "2" and "3" each load their
        // own mipmap. Any other code, for example "4", loads list_tupian and then hides the view.
        // An empty code leaves the visibility from an earlier bind.
        if (!TextUtils.isEmpty(fileType)) {
            helper.getView(R.id.ivPic).setVisibility(View.VISIBLE);
            if (fileType.equals("1")) {
                Glide.with(mContext).load(R.mipmap.list_tupian).into((ImageView) helper.getView(R.id.ivPic));
            }else if (fileType.equals("2")){
                Glide.with(mContext).load(R.mipmap.list_yuyin).into((ImageView) helper.getView(R.id.ivPic));
            }else if (fileType.equals("3")){
                Glide.with(mContext).load(R.mipmap.list_shipin).into((ImageView) helper.getView(R.id.ivPic));
            }else{
                Glide.with(mContext).load(R.mipmap.list_tupian).into((ImageView) helper.getView(R.id.ivPic));
                helper.getView(R.id.ivPic).setVisibility(View.GONE);
            }
        }
        if (!TextUtils.isEmpty(innovationTeamName)) {
            helper.setText(R.id.tvTeamName, innovationTeamName);
        }
        if (!TextUtils.isEmpty(createuser)) {
            helper.setText(R.id.tvDate, createuser);
        }
        if (!TextUtils.isEmpty(sign)) {
            // Only "0" gives the 未回答 label, and any other non-empty value, for example "1", gives
            // 已回答. An empty sign leaves the label from an earlier bind.
            if (sign.equals("0")){
                helper.setText(R.id.tvName, "未回答");
            }else {
                helper.setText(R.id.tvName, "已回答");
            }
        }
    }

}
