/*
 * Shows a list of public courses in a RecyclerView and, on a tap, fetches that course's details
 * before opening StudyActivity. onBindViewHolder fills each row from dataList and registers the
 * adapter itself as the row's click listener. It stores the holder as the row's tag so onClick can
 * recover the tapped position. onClick sends a GET request with the course id and accountId. Only
 * when the reply parses to at least one message entry is StudyActivity started, with the first
 * entry and a second URL. Callers set dataList and accountId directly.
 */
package com.fenlenix.farmnanniesopenclass.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.reflect.TypeToken;
import com.fenlenix.farmnanniesopenclass.R;
import com.fenlenix.farmnanniesopenclass.activity.StudyActivity;
import com.fenlenix.farmnanniesopenclass.utils.JsonUtils;
import com.fenlenix.farmnanniesopenclass.utils.ToastUtils;
import com.fenlenix.farmnanniesopenclass.bean.PublicCouseBean;
import com.fenlenix.farmnanniesopenclass.bean.StudyCourseInfo;
import com.fenlenix.farmnanniesopenclass.bean.StudyMessageInfo;
import com.fenlenix.farmnanniesopenclass.common.ExtraKeys;
import com.fenlenix.farmnanniesopenclass.view.ImageTransform;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public final class PublicCourseAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    /**
     * getItemCount, onBindViewHolder and onClick each check for null before using the list, so a
     * null list shows no rows instead of crashing.
     */
    public List<PublicCouseBean.DataBean> dataList = new ArrayList();
    Context context;
    private LayoutInflater inflater;
    /**
     * Sent with every course request. It stays 0 unless the caller assigns it.
     */
    public int accountId;
    /**
     * Holds the most recent click's id; the response callback uses the id captured at its own
     * click when building the second URL.
     */
    int coursewareId;

    public PublicCourseAdapter(Context context) {
        this.context = context;
        // The inflater is created once here and reused for every row in onCreateViewHolder.
        this.inflater = LayoutInflater.from(this.context);
    }

    @Override
    public final int getItemCount() {
        return this.dataList != null ? this.dataList.size() : 0;
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder,
                                       int position) {
        // The cast holds because onCreateViewHolder only ever creates PublicCourseViewHolder
        // instances.
        PublicCourseViewHolder mHolder = (PublicCourseViewHolder) holder;
        if (this.context != null && this.dataList != null) {
            PublicCouseBean.DataBean model = this.dataList.get(position);
            Log.e("PublicCourseGVAdapter", "" + model.getImageUrl());
            mHolder.titleView.setText(dataList.get(position).getTitle());
            // Glide shows the placeholder while the thumbnail loads and applies ImageTransform to
            // the loaded image.
            Glide.with(this.context).load("http://www.opencourse.example/resources/uploads/thumb/" +
                    model.getImageUrl()).apply(new RequestOptions().
                    placeholder(R.drawable.placeholder).transform(new ImageTransform()))
                    .into(mHolder.coverImage);
            // Rows are recycled, so both branches are needed: a badge shown for an earlier row
            // must be hidden again. The badge appears only when isNew is exactly 1; 0 or any other
            // value hides it.
            if (model.getIsNew() != 0 && model.getIsNew() == 1) {
                mHolder.newestBadge.setVisibility(View.VISIBLE);
            } else {
                mHolder.newestBadge.setVisibility(View.GONE);
            }
            // A sortnum of exactly 0 shows stickBadge; any other value, such as 5, hides it.
            if (model.getSortnum() == 0) {
                mHolder.stickBadge.setVisibility(View.VISIBLE);
            } else {
                mHolder.stickBadge.setVisibility(View.GONE);
            }
            String coverImageUrl = "http://www.opencourse.example/resources/uploads/thumb/" + model.getImageUrl();
            // One adapter instance listens for every row, and the tagged holder lets onClick find
            // which row was tapped.
            mHolder.itemView.setTag(mHolder);
            mHolder.itemView.setOnClickListener(this);
        }
    }

    @Override
    public final void onClick(View view) {
        PublicCourseViewHolder holder = (PublicCourseViewHolder) view.getTag();
        // The size check skips any tap whose position is no longer inside dataList.
        int position = holder.getLayoutPosition();
        if (this.dataList != null && this.dataList.size() > position) {
            coursewareId = this.dataList.get(position).getCoursewareId();
            // The anonymous callback can only capture a final or effectively final local, so the
            // id is copied here.
            final int clickedCoursewareId = coursewareId;
            String url = "http://www.opencourse.example/mobile/getCourseMess.shtml?coursewareId=" + coursewareId + "&accountId=" + accountId;
            // The request runs asynchronously, so the outcome arrives in onError or onResponse
            // after this method has returned.
            OkHttpUtils.get().url(url).build().execute(new StringCallback() {
                @Override
                public final void onError(Call call, Exception e, int id) {
                    ToastUtils.show("网络错误", PublicCourseAdapter.this.context);
                    Log.e("getStudyData", "onError: " + e);
                }

                @Override
                public final void onResponse(String resJsonData, int id) {
                    // A null parse result is the only case that shows the retry toast.
                    StudyCourseInfo studyCourseInfo = JsonUtils.fromJson3(resJsonData, StudyCourseInfo.class);
                    if (studyCourseInfo == null) {
                        ToastUtils.show("视频加载失败，请稍后重试", PublicCourseAdapter.this.context);
                    } else {
                        String messageJson = studyCourseInfo.getMess();
                        // An empty mess string ends the flow silently, with no toast and no
                        // navigation.
                        if (!messageJson.isEmpty()) {
                            // The anonymous TypeToken subclass keeps the List<StudyMessageInfo>
                            // element type at runtime, which erasure would otherwise lose, so Gson
                            // can build StudyMessageInfo objects.
                            Type type = new TypeToken<List<StudyMessageInfo>>() {
                            }.getType();
                            List<StudyMessageInfo> messageList = (List<StudyMessageInfo>) JsonUtils.fromJsonList(messageJson, type);
                            if (messageList != null) {
                                // A null or empty message list ends the flow without navigation.
                                if (messageList.size() > 0) {
                                    // This second URL is passed to StudyActivity as webUrl rather
                                    // than fetched here.
                                    String url = "http://www.opencourse.example/mobile/getCourseMessV2.shtml?coursewareId=" + clickedCoursewareId + "&accountId=" + accountId;
                                    Log.d("PublicCourseFragment", "url:" + url);
                                    // Only the first message is sent on, however many the reply
                                    // contains.
                                    StudyMessageInfo messageInfo = messageList.get(0);
                                    Intent intent = new Intent(PublicCourseAdapter.this.context, StudyActivity.class);
                                    Bundle data = new Bundle();
                                    data.putParcelable(ExtraKeys.studyMessageInfoKey, messageInfo);
                                    data.putString("type", "public");
                                    data.putString("webUrl", url);
                                    intent.putExtras(data);
                                    PublicCourseAdapter.this.context.startActivity(intent);
                                }
                            }
                        }
                    }
                }
            });
        }
    }

    @Override
    @NonNull
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup,
                                                            int viewType) {
        // attachToRoot is false because RecyclerView attaches rows itself; passing the parent
        // still gives the row correct layout params.
        View view = this.inflater.inflate(R.layout.new_public_course_list_layout, viewGroup, false);
        return new PublicCourseViewHolder(view);
    }

    /**
     * Looks up each row's views once at creation, so binding a recycled row does no further
     * findViewById calls.
     */
    final class PublicCourseViewHolder extends RecyclerView.ViewHolder {
        private ImageView coverImage;
        private ImageView stickBadge;
        private ImageView newestBadge;
        private TextView titleView;
        private CardView cardView;
        private TextView studyNumView;

        public PublicCourseViewHolder(@NonNull View itemView) {
            super(itemView);
            this.cardView = itemView.findViewById(R.id.card);
            this.coverImage = itemView.findViewById(R.id.iv_fragment_public_adapter_course);
            this.newestBadge = itemView.findViewById(R.id.img_newest);
            this.stickBadge = itemView.findViewById(R.id.img_stick);
            this.titleView = itemView.findViewById(R.id.tv_fragment_public_course_adapter_title);
            this.studyNumView = itemView.findViewById(R.id.tv_fragment_public_course_adapter_studynum);
        }
    }
}
