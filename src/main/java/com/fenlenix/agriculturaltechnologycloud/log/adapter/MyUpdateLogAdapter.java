/*
 * Turns a list of DataBean log records into rows showing day and month, text or title, type and
 * place, plus an optional picture grid, voice clip and video thumbnail. getView reuses a row
 * through its Butter Knife holder, refills every view and attaches fresh click listeners built
 * from this adapter and the bean. Voice icons depend on state shared by all rows (playingId,
 * voicePlayView and AudioPlayer's playing flag), so a row's look depends on which clip was last
 * played. deleteLog sends a delete request with the accountId read in the constructor.
 */
package com.fenlenix.agriculturaltechnologycloud.log.adapter;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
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
import com.fenlenix.agriculturaltechnologycloud.log.bean.ATServiceContent.DataBean;
import com.fenlenix.agriculturaltechnologycloud.main.net.NetApi;
import com.fenlenix.agriculturaltechnologycloud.utils.AudioPlayer;
import com.fenlenix.agriculturaltechnologycloud.utils.PreferenceUtils;
import com.fenlenix.agriculturaltechnologycloud.view.ATMyGridView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MyUpdateLogAdapter extends BaseAdapter {
    Context context;
    /**
     * Starts at -1; getView only reads it, comparing it with bean.getId() to decide how a row's
     * voice icon looks.
     */
    int playingId = -1;//上一次播放voice_play的编号id
    View voicePlayView; //当前播放voice_play
    List<DataBean> dataList = new ArrayList<>();
    boolean playEnabled = true;
    static final String TAG = MyUpdateLogAdapter.class.getSimpleName();
    /**
     * smallPics and smallPicList are shared by every row, so getView rewrites both for each row
     * that has pictures before handing them to that row's grid adapter.
     */
    private String[] smallPics;
    private List smallPicList;

    public MyUpdateLogAdapter(Context context) {
        this.context = context;
        // Read once at construction from preferences, defaulting to an empty string; deleteLog
        // sends this value.
        accountId = PreferenceUtils.getString(context, "accountId", "");
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DataBean bean = dataList.get(position);
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_myupdate, null, false);
            holder = new ViewHolder(convertView);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        String content = bean.getContent();
        holder.content.setText(content);
        // Expects fmtDate to have at least 10 characters, otherwise substring throws
        // StringIndexOutOfBoundsException. Characters 8-9 give the day and 5-6 the month, as in a
        // year-month-day layout with separators at indices 4 and 7.
        String day = bean.getFmtDate().substring(8, 10);
        String month = bean.getFmtDate().substring(5, 7);
        holder.day.setText(day);
        holder.mounth.setText(month + "月");
        holder.type.setText(bean.getTypeName());
        holder.location.setText(bean.getServiceplace());

        String pics = bean.getPics();
        if (!TextUtils.isEmpty(pics)) {
            holder.pic.setVisibility(View.VISIBLE);
            // The full image URLs come from splitting pics on commas; Arrays.asList returns a
            // fixed-size list backed by that array.
            List list = Arrays.asList(pics.split(","));

            if (!TextUtils.isEmpty(bean.getPics_small())) {
                smallPics = bean.getPics_small().split(",");
                smallPicList = new ArrayList();
            } else {
                // no thumbnails for this item; do not reuse those of a previous row
                smallPics = null;
                smallPicList = null;
            }

            // One picture gives 2 columns and two or more give 3, counting thumbnails if there are
            // any, else full URLs. With zero pictures the count left from the recycled row stays.
            if (smallPics != null) {
                smallPicList = Arrays.asList(smallPics);
                if (smallPicList.size() == 1) {
                    holder.pic.setNumColumns(2);
                } else if (smallPicList.size() > 1) {
                    holder.pic.setNumColumns(3);
                }
            } else {
                if (list.size() == 1) {
                    holder.pic.setNumColumns(2);
                } else if (list.size() > 1) {
                    holder.pic.setNumColumns(3);
                }
            }

            // A new grid adapter is built on every bind, holding the full URLs. setSmallImageUrls
            // then passes the thumbnails, or null, which makes each cell load its full image.
            UpdateLOgGridImageAdapter adapter = new UpdateLOgGridImageAdapter(context, list);
            adapter.setSmallImageUrls(smallPicList);
            holder.pic.setAdapter(adapter);
        } else {
            holder.pic.setVisibility(View.GONE);
        }
        // Listeners are replaced on every bind, so a recycled row never keeps the bean or position
        // of the row it showed before.
        convertView.setOnClickListener(new OpenDetailClickListener(this, bean));
        holder.delete.setOnClickListener(new DeleteClickListener(this, bean, position));

        // This overrides the text set earlier: when content is empty, the title is shown instead.
        if (TextUtils.isEmpty(bean.getContent())) {
            holder.content.setText(bean.getTitle());
        } else {
            holder.content.setText(bean.getContent());
        }

        //语音
        if (bean.isAudio()) {
            holder.voiceLin.setVisibility(View.VISIBLE);
            holder.voiceLength.setText(bean.getAudiolen() + "s");
            // Three cases. If this row's clip is not the last played, the row gets the still icon,
            // but only once some view has been stored. If it is the last played and still playing,
            // this row's icon animates. If it is the last played but stopped, the stored view is
            // reset to the still icon.
            if (playingId != bean.getId()) {
                if (voicePlayView != null) {
                    holder.voicePlay.setBackgroundResource(R.drawable.yuyin04);
                    Log.e("VVVVVV", "1");
                } else {
                    Log.e("VVVVVV", "2");
                }
            } else if (AudioPlayer.isPlaying()) {
                if (voicePlayView != null) {
                    Log.e("VVVVVV", "3");
                    // The stored voicePlayView follows this row's voicePlay view, and the
                    // animation runs on it.
                    voicePlayView = holder.voicePlay;
                    voicePlayView.setBackgroundResource(R.drawable.voice_play);
                    // The cast holds only if the voice_play drawable is an AnimationDrawable.
                    AnimationDrawable anim = (AnimationDrawable) voicePlayView.getBackground();
                    anim.start();
                }
            } else {
                Log.e("VVVVVV", "4");
                if (voicePlayView != null) {
                    voicePlayView.setBackgroundResource(R.drawable.yuyin04);
                }
            }

            holder.voiceLin.setOnClickListener(new MyVoiceClickListener(this, bean));
        } else {
            holder.voiceLin.setVisibility(View.GONE);
        }

        //视频
        if (bean.isVideo()) {
            holder.relVideoPlay.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(bean.getVideoimgpath())) {
                // The thumbnail path is relative to the mobile base URL; with no path the default
                // background is shown.
                Picasso.with(context)
                        .load("http://app.example/mobile/" + bean.getVideoimgpath())
                        .placeholder(R.drawable.rz_mrx_bg)
                        .fit().centerCrop()
                        .into(holder.imgVideoBg);
            } else {
                // Cancelling first stops a pending load, started for an earlier bean on this
                // recycled view, from later replacing the default background.
                Picasso.with(context).cancelRequest(holder.imgVideoBg);
                holder.imgVideoBg.setImageResource(R.drawable.rz_mrx_bg);
            }
            holder.txtVideoLength.setVisibility(View.GONE);
            holder.imgVideoPlay.setOnClickListener(new MyVideoClickListener(this, bean));
        } else {
            holder.relVideoPlay.setVisibility(View.GONE);
        }
        return convertView;
    }

    public final void setDataList(List<DataBean> dataList) {
        // A null list is ignored. Otherwise the given list is kept as is and the view redraws.
        if (dataList != null) {
            this.dataList = dataList;
            notifyDataSetChanged();
        }
    }

    void deleteLog(int id, int position) {
        // The log id is sent as its decimal string along with the accountId read at construction;
        // MyDeleteCallback is given this adapter and the row position.
        NetApi.deleteLog(context, String.valueOf(id), "" + accountId, new MyDeleteCallback(this, position));
    }

    String accountId;

    static class ViewHolder {
        @BindView(R.id.day)
        TextView day;
        @BindView(R.id.mounth)
        TextView mounth;
        @BindView(R.id.content)
        TextView content;
        @BindView(R.id.pic)
        ATMyGridView pic;
        @BindView(R.id.img_upload_log_voice_play)
        View voicePlay;
        @BindView(R.id.rl_upload_log_voice_play)
        RelativeLayout rlUploadLogVoicePlay;
        @BindView(R.id.txt_voice_length)
        TextView voiceLength;
        @BindView(R.id.lin_voice)
        LinearLayout voiceLin;
        @BindView(R.id.img_video_bg)
        ImageView imgVideoBg;
        @BindView(R.id.img_video_play)
        ImageView imgVideoPlay;
        @BindView(R.id.txt_video_length)
        TextView txtVideoLength;
        @BindView(R.id.rel_video_play)
        LinearLayout relVideoPlay;
        @BindView(R.id.type)
        TextView type;
        @BindView(R.id.delete)
        ImageView delete;
        @BindView(R.id.location)
        TextView location;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    AlertDialog dialog;
}
