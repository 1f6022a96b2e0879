/*
 * Binds one expert row: name, unit, answer count, avatar, online or away group, and a row of tags.
 * The avatar path may be relative, in which case it is joined to a fixed upload base URL. Tags are
 * passed to the custom FlowLayout on every bind.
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
import com.galvetro.bean.ExpertsEntity;
import com.galvetro.view.FlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * 项目名:njtg
 * 包名: com.galvetro.adapter
 */
public class ExpertListAdapter extends BaseQuickAdapter<ExpertsEntity.DataBean.DataListBean, BaseViewHolder> {

    public ExpertListAdapter(int layoutResId, @Nullable List<ExpertsEntity.DataBean.DataListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExpertsEntity.DataBean.DataListBean item) {
        //icon
        String imgurl = item.getIMGURL();
        //name
        String name = item.getNAME();
        //group_online or group_leave
        String isonline = item.getISONLINE();
        // education, ptype and graduate are read here but not shown by this method.
        String education = item.getEDUCATION();
        //count
        int answercount = item.getANSWERCOUNT();
        String industry = item.getINDUSTRY();
        String ptype = item.getPTYPE();
        String graduate = item.getGRADUATE();
        String specialty = item.getSPECIALTY();
        String unit_name = item.getUNIT_NAME();

        // Name and unit are set only when non-empty, so a reused row with empty values keeps the
        // previous expert's text.
        if (!TextUtils.isEmpty(name)) {
            helper.setText(R.id.tv_expert_name, name);
        }

        if (!TextUtils.isEmpty(unit_name)) {
            helper.setText(R.id.tv_expert_professor, unit_name);
        }

        // The int answer count is turned into a String so setText does not treat it as a resource
        // id.
        helper.setText(R.id.tv_answer_num,String.valueOf(answercount));

        if (!TextUtils.isEmpty(imgurl)) {
            RequestOptions options = new RequestOptions().placeholder(R.mipmap.avatar_icon).dontAnimate().error(R.mipmap.avatar_icon);
            String url = "";
            // Any path without "http" in it is treated as relative. For example, "a/b.jpg" becomes
            // the base URL plus "a/b.jpg", while a path that already holds a full http or https
            // URL is loaded as is.
            if (!imgurl.contains("http")) {
                url = "http://upload.agri-service.example/NJ_Upload/" + imgurl;
            } else {
                url = imgurl;
            }
            Glide.with(mContext).load(url).apply(options).into((RoundedImageView) helper.getView(R.id.img_expert_head));
        } else {
            // With no image path the default avatar is loaded as a resource, without the
            // placeholder and error options used above.
            Glide.with(mContext).load(R.mipmap.avatar_icon).into((RoundedImageView) helper.getView(R.id.img_expert_head));
        }


        // Only the exact value "Y" counts as online. "N", lowercase "y", "" or null all show the
        // away group.
        if (!TextUtils.isEmpty(isonline) && TextUtils.equals("Y", isonline)) {
            helper.setVisible(R.id.group_expert_online, true);
            helper.setVisible(R.id.group_expert_leave, false);
        } else {
            helper.setVisible(R.id.group_expert_online, false);
            helper.setVisible(R.id.group_expert_leave, true);
        }

        // Tags go in the order industry, then specialty, skipping empty ones. When both are empty,
        // the flow layout is set to an empty list.
        if (!TextUtils.isEmpty(industry) || !TextUtils.isEmpty(specialty)) {
            FlowLayout flowLayout = helper.getView(R.id.flow_layout_expert);
            List<String> datas = new ArrayList<>();
            if (!TextUtils.isEmpty(industry)) {
                datas.add(industry);
            }
            if (!TextUtils.isEmpty(specialty)) {
                datas.add(specialty);
            }
            flowLayout.setFlowLayout(mContext, datas);;
        } else {
            FlowLayout flowLayout = helper.getView(R.id.flow_layout_expert);
            flowLayout.setFlowLayout(mContext, new ArrayList<String>());
        }


    }
}
