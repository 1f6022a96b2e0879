/*
 * Binds an unanswered question to a row with its title, content, creation time and asking user.
 * Each field is set only when non-empty, so an empty value leaves whatever text that view already
 * held.
 */
package com.galvetro.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galvetro.R;
import com.galvetro.bean.NotAnswerListEntity;

import java.util.List;

//未回答问题列表适配器
public class NoAnswerAdapter extends BaseQuickAdapter<NotAnswerListEntity.DataBean.DataListBean, BaseViewHolder> {

    public NoAnswerAdapter(int layoutResId, @Nullable List<NotAnswerListEntity.DataBean.DataListBean> data) {
        super(layoutResId, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, NotAnswerListEntity.DataBean.DataListBean item) {

        String tittle=item.getTITLE();//问题标题
        String content=item.getContent();//问题内容
        String time=item.getCREATEDATE();//时间
        String location=item.getCREATEUSER();//提问用户

        if(!TextUtils.isEmpty(tittle)){
            helper.setText(R.id.tvTitle,tittle);
        }

        if(!TextUtils.isEmpty(content)){
            helper.setText(R.id.tvContent,content);
        }

        if(!TextUtils.isEmpty(time)){
            helper.setText(R.id.tvTime,time);
        }

        if(!TextUtils.isEmpty(location)){
            helper.setText(R.id.tvName,location);
        }
    }
}
