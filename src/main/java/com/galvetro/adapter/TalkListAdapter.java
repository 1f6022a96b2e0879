/*
 * Binds one discussion entry into a row. Title, creation date, team name, author name and content
 * text are each written only when non-empty, and an icon shows the attachment file type.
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
import com.galvetro.bean.TalkEntity;

import java.util.List;

public class TalkListAdapter extends BaseQuickAdapter<TalkEntity.DataBean.DataListBean,BaseViewHolder> {
    public TalkListAdapter(int layoutResId, @Nullable List<TalkEntity.DataBean.DataListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TalkEntity.DataBean.DataListBean item) {
       String title=item.getTITLE();
       String time=item.getCREATEDATE();
        String type=item.getFileType();
        String tecaName=item.getInnovationTeamName();
        String talkName=item.getNAME();
        String content=item.getContent();
        if(!TextUtils.isEmpty(title))
        {
            helper.setText(R.id.tvTitle,title);
        }
        if(!TextUtils.isEmpty(time))
        {
            helper.setText(R.id.tvDate,time);
        }
        // fileType "1", "2" and "3" each load a different list icon, and the view is made visible
        // first. Any other non-empty value loads the first icon but then hides the view with GONE,
        // so it takes no space. An empty fileType skips the block and leaves visibility as it was.
        if(!TextUtils.isEmpty(type))
        {
            helper.getView(R.id.ivPic).setVisibility(View.VISIBLE);
            // type is known to be non-empty here, so calling equals on it cannot throw.
            if(type.equals("1"))
                Glide.with(mContext).load(R.mipmap.list_tupian).into((ImageView) helper.getView(R.id.ivPic));
            else if(type.equals("2"))
                Glide.with(mContext).load(R.mipmap.list_yuyin).into((ImageView) helper.getView(R.id.ivPic));
            else if(type.equals("3"))
                Glide.with(mContext).load(R.mipmap.list_shipin).into((ImageView) helper.getView(R.id.ivPic));
            else
            {
                Glide.with(mContext).load(R.mipmap.list_tupian).into((ImageView) helper.getView(R.id.ivPic));
                helper.getView(R.id.ivPic).setVisibility(View.GONE);
            }
        }
        if(!TextUtils.isEmpty(tecaName))
        {
            helper.setText(R.id.tvTeamName,tecaName);
        }
        if(!TextUtils.isEmpty(talkName))
        {
            helper.setText(R.id.tvName,talkName);
        }
        if(!TextUtils.isEmpty(content))
        {
            helper.setText(R.id.tvContent,content);
        }

    }
}
