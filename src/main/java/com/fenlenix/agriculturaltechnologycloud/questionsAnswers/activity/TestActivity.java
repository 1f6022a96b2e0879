/*
 * Question detail screen: one question sits as a fixed list header, with pages of answers below,
 * an answer box, a more menu and pull-to-load. onCreate binds the views, builds the header and
 * popup, starts location so QuestionDetailLocationListener can fill jsonAddress, then shows the
 * loading dialog and requests the details. State shared between calls lives in fields: page and
 * replies for the answer list, questionBean for the question and jsonAddress for the answer's
 * location. handleReplies reads questionBean, so answers that arrive before it is set get owner
 * and accepted ids of 0. Besides onActivityResult calling loadReplies, the package-visible methods
 * are not called inside this class; the listener and callback objects created here each hold the
 * activity.
 */
package com.fenlenix.agriculturaltechnologycloud.questionsAnswers.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.fenlenix.agriculturaltechnologycloud.R;
import com.fenlenix.agriculturaltechnologycloud.main.api.ApiService;
import com.fenlenix.agriculturaltechnologycloud.questionsAnswers.adapter.NewGridImgAdapter;
import com.fenlenix.agriculturaltechnologycloud.questionsAnswers.adapter.ReplyListAdapter;
import com.fenlenix.agriculturaltechnologycloud.questionsAnswers.bean.NJAddressTwo;
import com.fenlenix.agriculturaltechnologycloud.questionsAnswers.bean.NewQuestionBean;
import com.fenlenix.agriculturaltechnologycloud.questionsAnswers.bean.NewReplyBean;
import com.fenlenix.agriculturaltechnologycloud.utils.DensityUtils;
import com.fenlenix.agriculturaltechnologycloud.utils.JsonUtil;
import com.fenlenix.agriculturaltechnologycloud.utils.LocationHelper;
import com.fenlenix.agriculturaltechnologycloud.utils.NumberFormatter;
import com.fenlenix.agriculturaltechnologycloud.utils.PreferenceUtils;
import com.fenlenix.agriculturaltechnologycloud.utils.SessionTokenUtil;
import com.fenlenix.agriculturaltechnologycloud.utils.StatusViewHelper;
import com.fenlenix.agriculturaltechnologycloud.utils.ToastUtils;
import com.fenlenix.agriculturaltechnologycloud.utils.http.ApiStoreClient;
import com.fenlenix.agriculturaltechnologycloud.view.TitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 问题详情：问题本身在列表头部，下面是分页的回答列表；可以回答、收藏、举报，点击回答进入回复详情。
 * Extras: "questionId" (String), "accountPic" and "accountName" of the asker, shown until the
 * details arrive.
 */
public class TestActivity extends AppCompatActivity {

    final String tag = "TestActivity";

    @BindView(R.id.list_moment)
    PullToRefreshListView mListView;
    @BindView(R.id.input_comment_container)
    LinearLayout linearLayout;
    @BindView(R.id.title)
    TitleBar titleBar;
    @BindView(R.id.answer_editText)
    EditText anserEditText;
    @BindView(R.id.btn_publish_comment)
    TextView sentTextView;
    @BindView(R.id.swip_textactivity)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.more)
    ImageView more;

    /** Request code of ReplyDetailsActivity; RESULT_OK means the answers changed. */
    final int requestCode = 1001;

    /**
     * Null when the extra is missing. The collect action runs it through Integer.parseInt, so it
     * must be numeric there.
     */
    String questionId;
    private String accountId;
    /**
     * Device model saved under "model_" and sent with each answer.
     */
    private String modelName;
    /** Address JSON sent with an answer, filled by the location listener. */
    String jsonAddress = "";
    /**
     * 1-based number of the answer page to request. loadReplies sends it as is and only resets it
     * on refresh, and handleReplies steps it back after an empty later page.
     */
    int page = 1;
    /**
     * Never assigned in this class; while null, handleReplies uses 0 for both the owner and the
     * accepted id.
     */
    NewQuestionBean questionBean;
    /**
     * Grows across pages, and the whole list goes to the adapter on each setData.
     */
    List<NewReplyBean.ResultBean> replies = new ArrayList<>();
    private ReplyListAdapter replyAdapter;
    ProgressDialog loadingDialog;
    PopupWindow popupWindow;

    private ImageView headImage;
    private TextView nameText;
    private TextView timeText;
    private TextView bodyText;
    private TextView addressText;
    private TextView plantText;
    private TextView likeText;
    private TextView readText;
    private TextView replyText;
    private TextView modelText;
    private ImageView modelImage;
    private GridView imageGrid;
    private NewGridImgAdapter imageAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SessionTokenUtil.finishIfNoSession(this);
        setContentView(R.layout.activity_test);
        ButterKnife.bind(this);
        // Empty when no one is logged in, and that empty value is still sent with the requests
        // below.
        accountId = PreferenceUtils.getString(this, "accountId", "");
        modelName = PreferenceUtils.getString(this, "model_", "");
        questionId = getIntent().getStringExtra("questionId");
        // Without an account the answer bar is hidden, so the question can only be read.
        if (TextUtils.isEmpty(accountId)) {
            linearLayout.setVisibility(View.GONE);
        }
        titleBar.setTitle("问题详情");
        titleBar.setBackClickListener(new CloseClickListener(this));
        loadingDialog = new ProgressDialog(this);
        loadingDialog.setMessage("加载中...");

        initHeader();
        replyAdapter = new ReplyListAdapter(this);
        mListView.setAdapter(replyAdapter);
        // Pulling from the end only, so this list loads more answers; refreshing from the top goes
        // through the SwipeRefreshLayout.
        mListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        mListView.setOnRefreshListener(new PullRefreshListener(this));
        mListView.setOnItemClickListener(new QuestionItemClickListener(this));
        refreshLayout.setOnRefreshListener(new SwipeRefreshListener(this));
        sentTextView.setOnClickListener(new SubmitAnswerClickListener(this));
        initPopup();

        // The listener is assigned after startLocation, and jsonAddress stays "" until the
        // listener writes it.
        LocationHelper helper = LocationHelper.getInstance(this);
        helper.startLocation();
        helper.listener = new QuestionDetailLocationListener(this);

        // The dialog stays up until the details callback or onDestroy dismisses it.
        loadingDialog.show();
        ApiService.getQuestionDetails(this, questionId, accountId, new QuestionDetailCallback(this));
    }

    /** The question is the list header; it shows the asker from the extras until details arrive. */
    private void initHeader() {
        // Inflated with the list as parent but not attached, so list layout params apply;
        // addHeaderView attaches it below.
        View header = LayoutInflater.from(this).inflate(R.layout.item_mine_listview, mListView.getRefreshableView(), false);
        headImage = header.findViewById(R.id.ques_img);
        nameText = header.findViewById(R.id.txt_item_mine_name);
        timeText = header.findViewById(R.id.txt_item_mine_ctime);
        bodyText = header.findViewById(R.id.txt_mine_item_questionbody);
        addressText = header.findViewById(R.id.tec_address);
        plantText = header.findViewById(R.id.txt_mine_item_plant);
        likeText = header.findViewById(R.id.txt_item_mine_likenum);
        readText = header.findViewById(R.id.txt_item_mine_zujinum);
        replyText = header.findViewById(R.id.txt_item_mine_huifunum);
        modelText = header.findViewById(R.id.model);
        modelImage = header.findViewById(R.id.srcmodel);
        imageGrid = header.findViewById(R.id.question_list_gridView);
        // The header reuses the question row layout, so the row's delete control and countdown row
        // are hidden. INVISIBLE keeps the delete control's space, and GONE frees the time row's.
        header.findViewById(R.id.lin_delete).setVisibility(View.INVISIBLE);
        header.findViewById(R.id.liun_mine_item_time).setVisibility(View.GONE);
        imageAdapter = new NewGridImgAdapter(this);
        imageGrid.setAdapter(imageAdapter);
        nameText.setText(getIntent().getStringExtra("accountName"));
        loadAvatar(getIntent().getStringExtra("accountPic"));
        ListView listView = mListView.getRefreshableView();
        // isSelectable false: taps on the header are not reported as item clicks, though header
        // rows still count in the positions the item click listener receives.
        listView.addHeaderView(header, null, false);
    }

    /** The "more" menu: collect the question, report it, or just close the menu. */
    private void initPopup() {
        // Inflated without a parent because it becomes the popup's content view.
        View view = LayoutInflater.from(this).inflate(R.layout.shoucang_pop, null, false);
        view.findViewById(R.id.newgroup).setOnClickListener(new DismissPopupClickListener(this));
        view.findViewById(R.id.addgroup).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                // Collecting needs both an account and a question id, and the menu has already
                // closed in either case.
                if (TextUtils.isEmpty(accountId) || TextUtils.isEmpty(questionId)) {
                    return;
                }
                // Integer.parseInt throws NumberFormatException on a non-numeric questionId;
                // "sdnjh_question" is passed as the source table of the collection.
                ApiService.addCollection(TestActivity.this, Integer.parseInt(questionId), accountId,
                        "sdnjh_question", new CollectCallback(TestActivity.this));
            }
        });
        view.findViewById(R.id.view2).setVisibility(View.VISIBLE);
        view.findViewById(R.id.jubao).setVisibility(View.VISIBLE);
        view.findViewById(R.id.jubao).setOnClickListener(new ReportClickListener(this));
        // Width is 100dp converted to pixels, height wraps the menu, and the popup does not take
        // focus.
        popupWindow = new PopupWindow(view, DensityUtils.dip2px(this, 100.0f),
                ViewGroup.LayoutParams.WRAP_CONTENT, false);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        more.setOnClickListener(new PopupToggleClickListener(this));
    }

    /**
     * A null or empty URL leaves the current image as it is, so the header keeps the avatar from
     * the extras when the details have none.
     */
    private void loadAvatar(String accountPic) {
        if (!TextUtils.isEmpty(accountPic)) {
            Glide.with(this).load(accountPic).into(headImage);
        }
    }

    /** Shows the question in the header. */
    final void fillQuestionDetail(NewQuestionBean.QuestionBean question) {
        // An empty name in the details keeps the name shown from the extras.
        if (!TextUtils.isEmpty(question.getAccountName())) {
            nameText.setText(question.getAccountName());
        }
        loadAvatar(question.getAccountPic());
        bodyText.setText(question.getContent());
        timeText.setText(question.getPosttime());
        likeText.setText(NumberFormatter.format(question.getLikeCount()));
        readText.setText(NumberFormatter.format(question.getReadcount()));
        replyText.setText(NumberFormatter.format(question.getReplyCount()));
        // The model icon and text change only for a non-empty phonename; otherwise the layout's
        // defaults stay.
        if (!TextUtils.isEmpty(question.getPhonename())) {
            StatusViewHelper.updateStatusView(modelImage, question.getPhonename(), modelText);
        }
        // Only the first product is shown. A null or empty list, or an empty first entry, hides
        // the line.
        List<String> products = question.getProducts();
        if (products != null && !products.isEmpty() && !TextUtils.isEmpty(products.get(0))) {
            plantText.setVisibility(View.VISIBLE);
            plantText.setText(products.get(0));
        } else {
            plantText.setVisibility(View.GONE);
        }
        // When JsonUtil returns null, "暂无地址" is shown. A non-empty full address wins; otherwise
        // the parts are joined. Example: province "A", city null, county "C", town null shows
        // "AC".
        NJAddressTwo address = JsonUtil.fromJson(question.getAddress(), NJAddressTwo.class);
        if (address == null) {
            addressText.setText("暂无地址");
        } else if (!TextUtils.isEmpty(address.getAddress())) {
            addressText.setText(address.getAddress());
        } else {
            addressText.setText(text(address.getProvince()) + text(address.getCity()) + text(address.getCounty())
                    + text(address.getTown()));
        }
        imageAdapter.setPics(question.getPics());
        imageGrid.setVisibility(question.getPics() == null || question.getPics().isEmpty() ? View.GONE : View.VISIBLE);
    }

    /**
     * Maps null to "" so the joined address never contains the text "null".
     */
    private static String text(String s) {
        return s == null ? "" : s;
    }

    /** Requests a page of answers; refresh starts again at page 1. */
    final void loadReplies(boolean refresh) {
        // Only a refresh changes page here. Loading the next page needs page raised before the
        // call.
        if (refresh) {
            page = 1;
        }
        ApiService.listReplies(this, questionId, accountId, String.valueOf(page), "0", new ReplyListCallback(this, refresh));
    }

    /** Shows one page of answers; an empty later page steps the page back. */
    final void handleReplies(String json, boolean refresh) {
        // Both refresh indicators are stopped, whichever one started the load.
        if (refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
        if (mListView.isRefreshing()) {
            mListView.onRefreshComplete();
        }
        NewReplyBean bean = JsonUtil.fromJson(json, NewReplyBean.class);
        // A failed parse or a null result counts as an empty page.
        List<NewReplyBean.ResultBean> result = bean == null ? null : bean.getResult();
        // On refresh the old answers are dropped even when the new page is empty, so an empty
        // first page clears the list.
        if (refresh) {
            replies.clear();
        }
        if (result != null && !result.isEmpty()) {
            replies.addAll(result);
        } else if (!refresh && page > 1) {
            page--;
            ToastUtils.showShortToast(this, "没有更多数据了");
        }
        int ownerId = 0;
        int acceptedId = 0;
        if (questionBean != null && questionBean.getQuestion() != null) {
            ownerId = questionBean.getQuestion().getAccountid();
            acceptedId = questionBean.getQuestion().getAcceptid();
        }
        // The adapter gets the whole list built up so far, not just the new page.
        replyAdapter.setData(replies, ownerId, acceptedId);
    }

    final String getAnswerText() {
        // Trimmed, so an answer of only spaces comes back empty.
        return anserEditText.getText().toString().trim();
    }

    /** Posts the typed answer with the device model and the located address. */
    final void sendReply() {
        // jsonAddress is sent as is, which is "" if location has not reported yet.
        ApiService.addAndroidReply(this, modelName, accountId, getAnswerText(), jsonAddress, questionId,
                new CommentCallback(this));
    }

    /**
     * Only resets the counter and does not reload anything.
     */
    final void resetReplyPage() {
        page = 1;
    }

    /** Brings the window back to full brightness when the menu goes away. */
    final void resetPopupState() {
        // Alpha 1.0 is fully opaque, which undoes any dimming of the window.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = 1.0f;
        getWindow().setAttributes(params);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the request code and RESULT_OK must match, and the answers then reload from page 1.
        if (requestCode == this.requestCode && resultCode == RESULT_OK) {
            loadReplies(true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels requests made with this activity as their context.
        ApiStoreClient.cancelRequests(this);
        // The dialog can still be showing if the details never arrived, and dismissing it here
        // avoids a leaked window.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
}
