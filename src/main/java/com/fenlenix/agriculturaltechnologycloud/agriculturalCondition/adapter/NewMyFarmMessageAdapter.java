/*
 * Backs a list of NewNongQingBean.ResultBean entries. getView fills one recycled row per entry
 * with pictures, text, a video preview, the author photo, type, place, time and role, and attaches
 * new listeners to each row. Those listeners read the package-visible beans and context fields:
 * ContentClickListener and VideoClickListener open screens, and DeleteClickListener,
 * DeleteConfirmListener, deleteItem and DeleteCallback remove an entry from beans and call
 * notifyDataSetChanged.
 */
package com.fenlenix.agriculturaltechnologycloud.agriculturalCondition.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenlenix.agriculturaltechnologycloud.R;
import com.fenlenix.agriculturaltechnologycloud.agriculturalCondition.bean.NewNongQingBean;
import com.fenlenix.agriculturaltechnologycloud.log.adapter.UpdateLOgGridImageAdapter;
import com.fenlenix.agriculturaltechnologycloud.main.api.ApiService;
import com.fenlenix.agriculturaltechnologycloud.utils.DateFormatUtil;
import com.fenlenix.agriculturaltechnologycloud.utils.PreferenceUtils;
import com.fenlenix.agriculturaltechnologycloud.view.ATMyGridView;
import com.fenlenix.agriculturaltechnologycloud.view.ExpandTextView;
import com.fenlenix.agriculturaltechnologycloud.view.LogStarACommentView;
import com.squareup.picasso.Picasso;

import java.util.Arrays;
import java.util.List;

import de.hdodenhof.circleimageview.CircleImageView;

public class NewMyFarmMessageAdapter extends BaseAdapter {
    /**
     * Shared with the listener classes. It may be null, and getCount then reports zero rows.
     */
    List<NewNongQingBean.ResultBean> beans;
    Context context;
    private boolean canDelete;
    private boolean isManager;

    public NewMyFarmMessageAdapter(List<NewNongQingBean.ResultBean> beans, Context context, boolean canDelete) {
        this.beans = beans;
        this.context = context;
        this.canDelete = canDelete;
        // Read only here, so a later change to the stored manager flag affects only adapters
        // created afterwards.
        isManager = PreferenceUtils.getBoolean(context, "is_mananger");
    }

    static final String TAG = NewMyFarmMessageAdapter.class.getSimpleName();

    @Override
    public int getCount() {
        if (beans == null) {
            return 0;
        } else {
            return beans.size();
        }
    }

    @Override
    public Object getItem(int position) {
        return beans.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions serve as ids, so ids shift after deletions: once row 2 is removed, the entry
        // that was row 3 reports id 2.
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder = null;
        final NewNongQingBean.ResultBean resultBean = beans.get(position);


        // Rows are recycled. A row is inflated and its holder stored as the tag only when no old
        // view is passed in; otherwise the earlier holder is reused, so each field shown below
        // must be reset for every entry.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_nongqing, null, false);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        ;
        if ((!TextUtils.isEmpty(resultBean.getPics()))) {
            String photos = resultBean.getPics();


            if (!TextUtils.isEmpty(photos)) {
                viewHolder.pic.setVisibility(View.VISIBLE);

                // Paths are comma-separated. "a.jpg" gives one item and a two-column grid, and
                // "a.jpg,b.jpg" gives two items and three columns; split drops trailing empty
                // parts, so "a.jpg," still counts as one.
                List<String> urllist = Arrays.asList(photos.split(","));
                if (urllist.size() == 1) {
                    viewHolder.pic.setNumColumns(2);
                } else {
                    viewHolder.pic.setNumColumns(3);
                }
                // A new grid adapter is made on every bind, so a recycled row shows only this
                // entry's pictures.
                UpdateLOgGridImageAdapter imageAdapter = new UpdateLOgGridImageAdapter(context, urllist, null);
                viewHolder.pic.setAdapter(imageAdapter);
            } else {
                viewHolder.pic.setVisibility(View.GONE);
            }
            String[] urls = resultBean.getPics().split(",");
        } else {
            viewHolder.pic.setVisibility(View.GONE);
        }
        viewHolder.content.setText(resultBean.getContent());

        // Owners of the list and managers may delete entries
        if (canDelete) {
            viewHolder.delete.setVisibility(View.VISIBLE);
        } else {
            if (isManager) {
                viewHolder.delete.setVisibility(View.VISIBLE);
            } else {
                viewHolder.delete.setVisibility(View.GONE);
            }
        }
        viewHolder.name.setText(resultBean.getNickname());
        // The listener keeps this bind's position. On success, DeleteCallback removes whichever
        // entry sits at that position when the delete is confirmed.
        viewHolder.delete.setOnClickListener(new DeleteClickListener(this, resultBean, position));
        // Only a null video path hides the video block. An empty path still shows it, and
        // VideoClickListener then ignores taps.
        if (resultBean.getVideofile() != null) {
            viewHolder.relVideoPlay.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(resultBean.getVideoimgpath())) {
                Picasso.with(context).load("http://farm-service.example/mobile/" + resultBean.getVideoimgpath())
                        .placeholder(R.drawable.rz_mrx_bg).fit().centerCrop().into(viewHolder.imgVideoBg);
            } else {
                // Cancelling stops a load started for this recycled view's previous entry from
                // later replacing the placeholder.
                Picasso.with(context).cancelRequest(viewHolder.imgVideoBg);
                viewHolder.imgVideoBg.setImageResource(R.drawable.rz_mrx_bg);
            }

            viewHolder.txtVideoLength.setVisibility(View.GONE);
            viewHolder.imgVideoPlay.setOnClickListener(new VideoClickListener(this, resultBean));
        } else {
            viewHolder.relVideoPlay.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(resultBean.getPhoto())) {
            // Author photos are resized to 100 by 100 pixels; with no photo, the same
            // cancel-then-placeholder step as for the video preview applies.
            Picasso.with(context).load("http://farm-service.example//" + resultBean.getPhoto())
                    .resize(100, 100)
                    .placeholder(R.drawable.yibanyonghu_tx_icon).into(viewHolder.civCenterphoto);
        } else {
            Picasso.with(context).cancelRequest(viewHolder.civCenterphoto);
            viewHolder.civCenterphoto.setImageResource(R.drawable.yibanyonghu_tx_icon);
        }


        viewHolder.type.setText(resultBean.getType() + "");

        viewHolder.updatelocation.setText(resultBean.getAddress());
        String createTime = DateFormatUtil.formatDateTime(resultBean.getCreatetime());
        viewHolder.time.setText(createTime);

        if (!TextUtils.isEmpty(resultBean.getRole())) {
            viewHolder.job.setText(resultBean.getRole());
        } else {
            viewHolder.job.setText("");
        }


        // Tapping anywhere on the row opens the detail screen for the entry bound now.
        view.setOnClickListener(new ContentClickListener(this, resultBean));
        return view;
    }

    /**
     * Holds one row's child views, so getView looks them up once per inflated row rather than on
     * every bind.
     */
    static class ViewHolder {
        @BindView(R.id.civ_centerphoto)
        CircleImageView civCenterphoto;
        @BindView(R.id.account_role_type)
        ImageView accountRoleType;
        @BindView(R.id.account_role_type2)
        ImageView accountRoleType2;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.type)
        TextView type;
        @BindView(R.id.delete)
        ImageView delete;
        @BindView(R.id.job)
        TextView job;
        @BindView(R.id.noticejob)
        TextView noticejob;
        @BindView(R.id.servicearea)
        TextView servicearea;
        @BindView(R.id.notice)
        TextView notice;
        @BindView(R.id.content)
        ExpandTextView content;
        @BindView(R.id.pic)
        ATMyGridView pic;
        @BindView(R.id.img_upload_log_voice_play)
        View imgUploadLogVoicePlay;
        @BindView(R.id.rl_upload_log_voice_play)
        RelativeLayout rlUploadLogVoicePlay;
        @BindView(R.id.txt_voice_length)
        TextView txtVoiceLength;
        @BindView(R.id.lin_voice)
        LinearLayout linVoice;
        @BindView(R.id.img_video_bg)
        ImageView imgVideoBg;
        @BindView(R.id.img_video_play)
        ImageView imgVideoPlay;
        @BindView(R.id.txt_video_length)
        TextView txtVideoLength;
        @BindView(R.id.rel_video_play)
        LinearLayout relVideoPlay;
        @BindView(R.id.updatelocation)
        TextView updatelocation;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.txt_item_mine_likenum)
        TextView txtItemMineLikenum;
        @BindView(R.id.txt_item_mine_zujinum)
        TextView txtItemMineZujinum;
        @BindView(R.id.txt_item_mine_comment)
        TextView txtItemMineComment;
        @BindView(R.id.comments)
        LogStarACommentView comments;

        ViewHolder(View v) {
            // The unbinder returned here is not kept, so these view references live as long as the
            // holder.
            ButterKnife.bind(this, v);
        }
    }

    /**
     * A null argument is ignored and leaves the list and display unchanged. Otherwise the given
     * list replaces the old one by reference and the rows redraw.
     */
    public void setBeans(List<NewNongQingBean.ResultBean> beans) {
        if (beans != null) {
            this.beans = beans;
            notifyDataSetChanged();
        }
    }

    /**
     * Only sends the request; the list changes later, when DeleteCallback receives a status of
     * 200.
     */
    public void deleteItem(int id, int position) {

        ApiService.deleteAgri(context, String.valueOf(id), new DeleteCallback(this, position));

    }
}
