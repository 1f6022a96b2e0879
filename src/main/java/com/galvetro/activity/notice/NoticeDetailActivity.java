/*
 * Shows the detail of one question or notice and lets the user answer it. The ids arrive as intent
 * extras and are read first; they drive a POST whose response fills the author header, a grid of
 * images and videos, and the answer list. While that request runs, a loading view is shown instead
 * of the content. An answer can be sent from the inline input or from the reply screen, and
 * success on either path calls getDetail again to reload the page. Both requests share the TAG
 * tag, which onDestroy uses to cancel them.
 */
package com.galvetro.activity.notice;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.makeramen.roundedimageview.RoundedImageView;
import com.galvetro.R;
import com.galvetro.activity.base.BaseActivity;
import com.galvetro.activity.other.PhotoScanActivity;
import com.galvetro.activity.team.ReplyActivity;
import com.galvetro.activity.video.VideoActivity;
import com.galvetro.adapter.NoticeDetailListAdapter;
import com.galvetro.adapter.PhotoGridAdapter;
import com.galvetro.bean.ImageItem;
import com.galvetro.bean.NoticeDetailEntity;
import com.galvetro.constants.CommonMethod;
import com.galvetro.constants.IntentValue;
import com.galvetro.constants.ReceiverAction;
import com.galvetro.util.LogUtil;
import com.galvetro.util.SoftKeyboardUtils;
import com.galvetro.util.UIUtil;
import com.galvetro.util.okhttp.MyCallback;
import com.galvetro.util.toast.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.request.RequestCall;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class NoticeDetailActivity extends BaseActivity implements View.OnClickListener, TextView.OnEditorActionListener {
    private static final String TAG = "NoticeDetailActivity";

    @BindView(R.id.et_search_input)
    EditText etSearchInput;
    @BindView(R.id.img_title_back)
    ImageView imgTitleBack;
    @BindView(R.id.tv_title_content)
    TextView tvTitleContent;
    @BindView(R.id.img_user_head)
    RoundedImageView imgUserHead;
    @BindView(R.id.tv_user_nick)
    TextView tvUserNick;
    @BindView(R.id.tv_say_date)
    TextView tvSayDate;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.gv_taking)
    GridView gvTaking;
    @BindView(R.id.tv_reply)
    TextView tvReply;
    @BindView(R.id.img_likes)
    ImageView imgLikes;
    @BindView(R.id.tv_num_likes)
    TextView tvNumLikes;
    @BindView(R.id.img_say)
    ImageView imgSay;
    @BindView(R.id.tv_num_answer)
    TextView tvNumAnswer;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.nested_scrollview)
    NestedScrollView nestedScrollview;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.img_loading)
    ImageView imgLoading;
    @BindView(R.id.group_loading)
    LinearLayout groupLoading;
    @BindView(R.id.group_question)
    RelativeLayout groupQuestion;

    /**
     * Backing list for the media grid: the same instance is handed to mAdapter in initView and is
     * indexed by gvItemClick, so grid positions and list positions always match.
     */
    private List<ImageItem> plist = new ArrayList<>();
    private Context mContext;
    /**
     * Set by onEditorAction just before sendFeedBack reads it as the answer content.
     */
    private String inputWord = "";
    private int page = 1;
    private boolean isReply = false;
    private int total_page = 0;
    private int limit = 10;
    /**
     * Ids below come from intent extras and stay empty strings when an extra is absent;
     * create_user_id is filled only by a successful detail load.
     */
    private String problem_id = "";
    private String user_id = "";
    private String notice_id = "";
    private String create_user_id = "";
    /**
     * Holds the latest request only; each getDetail or sendFeedBack call overwrites it.
     */
    private RequestCall requestCall;
    private PhotoGridAdapter mAdapter;
    private Gson gson;
    private NoticeDetailListAdapter noticeDetailListAdapter;
    private KProgressHUD mKProgressHUD;
    /**
     * When equal to "notification", every successful detail load also broadcasts a read signal to
     * the main page.
     */
    private String flag = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice_detail);
        ButterKnife.bind(this);
        mContext = this;
        gson = new Gson();

        // Intent values must be read first, because initView checks isReply and getDetail posts
        // the ids.
        getIntentValue();
        initView();
        setClick();
        getDetail();
    }

    /**
     * 获取详情内容
     */
    private void getDetail() {
        LogUtil.e(TAG, "ProblemID=" + problem_id + "  NoticeID= " + notice_id);
        // Posts the problem id, notice id and current user id, tagged with TAG so onDestroy can
        // cancel it.
        requestCall = OkHttpUtils.post().url("http://api.example/NJ_Stnet/mobile/myProblemDetail")
                .addParams("ProblemID", problem_id)
                .addParams("NoticeID", notice_id)
                .addParams("USER_ID", CommonMethod.getUserId())
                .tag(TAG).build();
        requestCall.execute(new MyCallback() {
            @Override
            protected void onFairRespone(String response) {
                // A failed response still swaps the loading view for the content areas, so the
                // screen never stays on the spinner; views keep whatever text they had.
                groupLoading.setVisibility(View.GONE);
                groupQuestion.setVisibility(View.VISIBLE);
                swipeRefreshLayout.setVisibility(View.VISIBLE);
            }

            @Override
            protected void onSeccussRespone(String response) {
                LogUtil.w(TAG, "video_response = " + response);
                groupLoading.setVisibility(View.GONE);
                groupQuestion.setVisibility(View.VISIBLE);
                swipeRefreshLayout.setVisibility(View.VISIBLE);

                try {
                    // Runs on reloads too (after an answer is sent), so the broadcast can fire
                    // more than once per visit.
                    if (TextUtils.equals("notification", flag)) {
                        refreshMainPage();
                    }
                    // Any parse or field-access exception in this block is caught below, which
                    // leaves the views as they were.
                    final NoticeDetailEntity noticeDetailEntity = gson.fromJson(response, NoticeDetailEntity.class);
                    if (noticeDetailEntity.getData() != null) {
                        if (noticeDetailEntity.getData().getProblem() != null) {
                            final NoticeDetailEntity.DataBean.ProblemBean problemBean = noticeDetailEntity.getData().getProblem();
                            // Empty strings leave the earlier text in place rather than blanking
                            // the view.
                            if (!TextUtils.isEmpty(problemBean.getContent())) {
                                tvContent.setText(problemBean.getContent());
                            }

                            if (!TextUtils.isEmpty(problemBean.getCREATEDATE())) {
                                tvSayDate.setText(problemBean.getCREATEDATE());
                            }

                            if (!TextUtils.isEmpty(problemBean.getCREATENAME())) {
                                tvUserNick.setText(problemBean.getCREATENAME());
                            }

                            // Assigned even when empty or null; it is later passed to the reply
                            // screen as createUserId.
                            create_user_id = problemBean.getCREATEUSER();

                            if (!TextUtils.isEmpty(problemBean.getHEADIMGURL())) {
                                RequestOptions options = new RequestOptions()
                                        .placeholder(R.mipmap.avatar_icon)
                                        .dontAnimate()
                                        .error(R.mipmap.avatar_icon);
                                String picUrl = "";
                                // A path without "http" is treated as relative and prefixed with
                                // the upload base, e.g. "x/a.jpg" becomes base + "x/a.jpg"; any
                                // value containing "http" is loaded unchanged.
                                if (!problemBean.getHEADIMGURL().contains("http")) {
                                    picUrl = "http://files.example/NJ_Upload/" + problemBean.getHEADIMGURL();
                                } else {
                                    picUrl = problemBean.getHEADIMGURL();
                                }
                                Glide.with(mContext)
                                        .load(picUrl)
                                        .apply(options)
                                        .into(imgUserHead);
                            } else {
                                Glide.with(mContext).load(R.mipmap.avatar_icon).into(imgUserHead);
                            }
                        }

                        // An empty file list hides the grid instead of showing an empty one.
                        if (noticeDetailEntity.getData().getFileList().size() > 0) {
                            gvTaking.setVisibility(View.VISIBLE);
                            // Cleared first so a reload replaces the items instead of appending
                            // duplicates to the list the adapter shares.
                            plist.clear();
                            List<NoticeDetailEntity.DataBean.FileListBean> fileListBeanList = noticeDetailEntity.getData().getFileList();
                            for (int i = 0; i < fileListBeanList.size(); i++) {
                                ImageItem imageItem = new ImageItem();
                                imageItem.setFatherId(fileListBeanList.get(i).getRelationID());
                                imageItem.setImageId(fileListBeanList.get(i).getFileID());
                                imageItem.setPath(fileListBeanList.get(i).getFilePath());
                                imageItem.setFile_type(fileListBeanList.get(i).getFileType());
                                // File type "1" is an image whose thumbnail is its own path; every
                                // other type is handled as a video, with the literal ".mp4" as
                                // thumbnail path and the file id as its name.
                                if (TextUtils.equals("1", fileListBeanList.get(i).getFileType())) {
                                    imageItem.setThumbnailPath(fileListBeanList.get(i).getFilePath());
                                } else {
                                    imageItem.setThumbnailPath(".mp4");
                                    imageItem.setPhotoName(fileListBeanList.get(i).getFileID());
                                }
                                plist.add(imageItem);
                            }
                            mAdapter.setList(plist);
                            mAdapter.notifyDataSetChanged();
                        } else {
                            gvTaking.setVisibility(View.GONE);
                        }

                        if (noticeDetailEntity.getData().getAnswerList() != null) {
                            List<NoticeDetailEntity.DataBean.AnswerListBean> list = noticeDetailEntity.getData().getAnswerList();
                            // A new adapter is built per load, so the answer list is replaced as a
                            // whole rather than merged.
                            noticeDetailListAdapter = new NoticeDetailListAdapter(R.layout.item_notice_detail, list);
                            recyclerView.setAdapter(noticeDetailListAdapter);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                // The error path resets visibility the same way as the failure path, after the
                // base handling runs.
                groupLoading.setVisibility(View.GONE);
                groupQuestion.setVisibility(View.VISIBLE);
                swipeRefreshLayout.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * 点击事件
     */
    private void setClick() {
        // Back and reply share this class's onClick; likes, say and grid taps use their own
        // listeners.
        imgTitleBack.setOnClickListener(this);
        imgLikes.setOnClickListener(likeClick);
        imgSay.setOnClickListener(sayClick);
        tvReply.setOnClickListener(this);
        etSearchInput.setOnEditorActionListener(this);
        gvTaking.setOnItemClickListener(gvItemClick);
    }

    /**
     * 初始化控件
     */
    private void initView() {
        tvTitleContent.setText("详情");

        // The reply button is shown only when the "reply" extra is true; otherwise it keeps the
        // layout's visibility.
        if (isReply) {
            tvReply.setVisibility(View.VISIBLE);
        }

        Glide.with(mContext).asGif().load(R.drawable.loading_bg).into(imgLoading);

        // Content stays hidden until one of getDetail's callbacks reveals it.
        groupLoading.setVisibility(View.VISIBLE);
        groupQuestion.setVisibility(View.GONE);
        swipeRefreshLayout.setVisibility(View.GONE);

        //默认不选中状态为透明色
        gvTaking.setSelector(new ColorDrawable(Color.TRANSPARENT));
        mAdapter = new PhotoGridAdapter(mContext, plist, false, null);
        mAdapter.setShape(true);
        gvTaking.setAdapter(mAdapter);

        // Pull-to-refresh is disabled, so the colour scheme set next only matters if it is enabled
        // elsewhere.
        swipeRefreshLayout.setEnabled(false);
        //设置SwipeRefreshLayout的颜色变换
        swipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setNestedScrollingEnabled(false);//RecyclerView 位于 NestedScrollView 中，关闭其嵌套滑动
        recyclerView.setFocusable(false);
    }

    /**
     * 获取 Intent传递过来的通知的值
     */
    private void getIntentValue() {
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                // Each missing extra falls back to "" or false, so later requests send empty ids
                // rather than null.
                problem_id = bundle.getString("ProblemID", "");
                notice_id = bundle.getString("NoticeID", "");
                user_id = bundle.getString("user_id", "");
                isReply = bundle.getBoolean("reply", false);
                flag = bundle.getString("flag", "");
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_title_back:
                finish();
                break;

            case R.id.tv_reply:
                // The reply screen gets the problem id, the author id from the last load, and an
                // "addAnswer" label; its result is handled in onActivityResult under
                // ANSWER_REQUEST.
                Bundle bundle = new Bundle();
                bundle.putString("qaId", problem_id);
                bundle.putString("createUserId", create_user_id);
                bundle.putString("addAnswer", "回答");
                UIUtil.toNextActivity(NoticeDetailActivity.this, ReplyActivity.class, bundle, IntentValue.ANSWER_REQUEST);
                break;
        }

    }

    /**
     * 点赞
     */
    private void doLike() {
    }

    /**
     * 点赞事件
     */
    private View.OnClickListener likeClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            doLike();
        }
    };

    /**
     * 留言事件
     */
    private View.OnClickListener sayClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            feedBack();
        }
    };

    /**
     * 显示或隐藏回复输入框
     */
    private void feedBack() {
        // Toggles the inline answer input; a successful send hides it again.
        if (etSearchInput.getVisibility() == View.VISIBLE) {
            etSearchInput.setVisibility(View.GONE);
        } else {
            etSearchInput.setVisibility(View.VISIBLE);
        }
    }

    /**
     * gridView图片或者视频点击事件
     */
    private AdapterView.OnItemClickListener gvItemClick = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The position maps straight into plist because the grid adapter is backed by that
            // same list.
            String fileType = plist.get(position).getFile_type();//文件类型
            String path = plist.get(position).getPath();//文件路径
            // Items with an empty path do nothing when tapped.
            if (!TextUtils.isEmpty(path)) {
                Bundle bundle = new Bundle();
                // Type "1" opens the photo viewer; any other type opens the video player, passing
                // the stored thumbnail path (".mp4" for videos) and an empty title.
                if (TextUtils.equals("1", fileType)) {
                    //图片
                    bundle.putString("image_path", path);
                    UIUtil.toNextActivity(mContext, PhotoScanActivity.class, bundle);
                } else {
                    //视频
                    bundle.putString("videoUrl", path);
                    bundle.putString("imageUrl", plist.get(position).getThumbnailPath());
                    bundle.putString("videoTittle", "");
                    UIUtil.toNextActivity(mContext, VideoActivity.class, bundle);
                }
            }
        }
    };

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // 根据actionId来区别
        if (actionId == EditorInfo.IME_ACTION_UNSPECIFIED || actionId == EditorInfo.IME_ACTION_DONE) {
            switch (v.getId()) {
                case R.id.et_search_input:
                    // Trimmed first, so input made only of spaces is rejected with the prompt
                    // instead of being sent.
                    inputWord = etSearchInput.getText().toString().trim();
                    if (!TextUtils.isEmpty(inputWord)) {
                        sendFeedBack();
                    } else {
                        ToastUtil.showMessage(mContext, "请输入您要回复的内容");
                    }
                    break;
            }

            // Both branches return false, leaving the event to the editor's default handling.
            return false;
        }
        return false;
    }

    /**
     * 发送
     */
    private void sendFeedBack() {
        // The progress HUD is created once and reused for every send; it is cancellable, so the
        // user can dismiss it while the request continues.
        if (mKProgressHUD == null) {
            mKProgressHUD = new KProgressHUD(mContext);
        }
        mKProgressHUD.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setDetailsLabel("请稍后...")
                .setCancellable(true)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f)
                .show();

        // Sends the role id, the user_id extra as creator, the problem id and the trimmed text.
        requestCall = OkHttpUtils.post().url("http://api.example/NJ_Stnet/mobile/addExpertAnswer")
                .addParams("ROLE_ID", CommonMethod.getRoleId())
                .addParams("CREATEUSERID", user_id)
                .addParams("ProblemID", problem_id)
                .addParams("Content", inputWord)
                .tag(TAG).build();
        requestCall.execute(new MyCallback() {
            @Override
            protected void onFairRespone(String response) {
                // On failure only the HUD is dismissed; the input stays visible with its text for
                // another try.
                if (mKProgressHUD != null) {
                    mKProgressHUD.dismiss();
                }
            }

            @Override
            protected void onSeccussRespone(String response) {
                if (mKProgressHUD != null) {
                    mKProgressHUD.dismiss();
                }
                // On success the input is hidden and the keyboard closed before the detail is
                // reloaded to show the new answer; the typed text is not cleared.
                etSearchInput.setVisibility(View.GONE);
                if (SoftKeyboardUtils.isSoftShowing(NoticeDetailActivity.this)) {
                    SoftKeyboardUtils.hideSystemSoftKeyboard(NoticeDetailActivity.this, etSearchInput);
                }
                getDetail();
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                if (mKProgressHUD != null) {
                    mKProgressHUD.dismiss();
                }
            }
        });
    }

    /**
     * 消息点进来 ，通知主页面变化
     */
    private void refreshMainPage() {
        // Broadcasts action MAIN_TAG with sign "read" so a receiver on the main page can update.
        final Intent intent = new Intent();
        intent.putExtra("sign", "read");
        intent.setAction(ReceiverAction.MAIN_TAG);
        sendBroadcast(intent);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an ANSWER_REQUEST that returns ANSWER_RESULT reloads the detail; other results are
        // ignored.
        switch (requestCode) {
            case IntentValue.ANSWER_REQUEST:
                if (resultCode == IntentValue.ANSWER_RESULT) {
                    getDetail();
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {

        // Cancels any request still in flight from getDetail or sendFeedBack, since both were
        // built with the TAG tag.
        OkHttpUtils.getInstance().cancelTag(TAG);

        super.onDestroy();
    }
}
