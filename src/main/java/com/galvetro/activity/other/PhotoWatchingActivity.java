/*
 * Pages through locally stored attachments that share one parent id, shown as a banner with page
 * indicators. It opens on the page index passed in the extras. onCreate binds the views and reads
 * "pid" and "position" before initData runs. initData queries LitePal and hands the results to the
 * banner. Each page is built by BannerViewHolder, which loads the attachment's path into a
 * PhotoView.
 */
package com.galvetro.activity.other;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.galvetro.R;
import com.galvetro.activity.base.BaseActivity;
import com.galvetro.litepal.Attachment;
import com.galvetro.view.mzbanner.MZBannerView;
import com.galvetro.view.mzbanner.holder.MZHolderCreator;
import com.galvetro.view.mzbanner.holder.MZViewHolder;
import com.galvetro.view.photo.PhotoView;

import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.DataSupport;

public class PhotoWatchingActivity extends BaseActivity implements View.OnClickListener {
    private Context mContext;
    private List<Attachment> mList = new ArrayList<>();
    /**
     * Parent id that selects the attachments to show.
     */
    private String pid;
    /**
     * Index of the page to open first, counted in the query's newest-first order.
     */
    private int position = 0;
    /**
     * BindView
     */
    @BindView(R.id.img_title_back)
    ImageView imgTitleBack;
    @BindView(R.id.tv_title_content)
    TextView tvTitleContent;
    @BindView(R.id.vp_watching)
    MZBannerView viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_watching);
        ButterKnife.bind(this);
        mContext = this;
        getIntentValue();
        initView();
        setListener();
        initData();
    }

    private void initView() {
        tvTitleContent.setText(R.string.photo_watch);
    }

    private void initData() {
        // Attachments are matched on fatherid equal to pid and sorted by createtime with the
        // newest first. Example: with three matches, position 0 opens the newest and position 2
        // the oldest.
        mList = DataSupport.where("fatherid = ?", pid).order("createtime desc").find(Attachment.class);
        viewPager.setIndicatorRes(R.drawable.indicator_normal_big, R.drawable.indicator_selected_big);
        viewPager.setIndicatorVisible(true);
        setBanner();
    }

    private void setListener() {
        imgTitleBack.setOnClickListener(this);
    }

    private void getIntentValue() {
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                pid = bundle.getString("pid");
                // position falls back to 0 when the extra is absent.
                position = bundle.getInt("position", 0);
            }
        }
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.img_title_back) {
            PhotoWatchingActivity.this.finish();
        }
    }


    private void setBanner() {
        viewPager.setPages(mList, new MZHolderCreator<BannerViewHolder>() {
            @Override
            public BannerViewHolder createViewHolder() {
                return new BannerViewHolder();
            }
        });
        // The jump to the requested page happens only after the pages have been set, so the index
        // refers to the list just loaded.
        viewPager.getViewPager().setCurrentItem(position);
    }


    /**
     * Each holder keeps the PhotoView it inflated in createView, and onBind loads into that same
     * view, so onBind relies on createView having run on that holder first.
     */
    public static class BannerViewHolder implements MZViewHolder<Attachment> {
        private PhotoView mImageView;

        @Override
        public View createView(Context context) {
            // 返回页面布局文件
            View view = LayoutInflater.from(context).inflate(R.layout.item_banner, null);
            // This looks up the banner_image_watching id inside item_banner, not in the activity
            // layout.
            mImageView = view.findViewById(R.id.banner_image_watching);
            return view;
        }

        @Override
        public void onBind(Context context, int position, Attachment data) {
            // 数据绑定
            Glide.with(context).load(data.getPath()).into(mImageView);

        }
    }

}
