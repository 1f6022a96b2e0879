/*
 * Shows an expert's profile and lets a logged-in user follow or unfollow the expert or open a
 * consultation screen. It also lists the expert's answered questions page by page. onCreate reads
 * header values from the Intent extras, draws them at once, then fires two POST requests: one
 * fills the detail fields and the follow label, the other fills the answer list. The follow
 * button's text doubles as the follow state, read by the click handler, refreshCareView and
 * goBack. Paging state (page, total_page, isLoading, isFirst) is shared by the scroll listener,
 * the list callbacks and onActivityResult, and every request carries one tag so onDestroy can
 * cancel them together.
 */
package com.galvetro.activity.expert;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.makeramen.roundedimageview.RoundedImageView;
import com.galvetro.R;
import com.galvetro.activity.base.BaseActivity;
import com.galvetro.activity.notice.NoticeDetailActivity;
import com.galvetro.adapter.ExpertDetailAdapter;
import com.galvetro.bean.ExpertInforEntity;
import com.galvetro.bean.QuestionListEntity;
import com.galvetro.constants.CommonMethod;
import com.galvetro.constants.IntentValue;
import com.galvetro.util.AppUtil;
import com.galvetro.util.LogUtil;
import com.galvetro.util.UIUtil;
import com.galvetro.util.okhttp.MyCallback;
import com.galvetro.util.toast.ToastUtil;
import com.galvetro.view.FlowLayout;
import com.galvetro.view.expandable.ExpandableTextView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.request.RequestCall;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
  * @Describe:
  * 专家详情
  */

public class ExpertDetailActivity extends BaseActivity implements View.OnClickListener,
    BaseQuickAdapter.RequestLoadMoreListener{

  @BindView(R.id.img_title_back)
  ImageView imgTitleBack;
  @BindView(R.id.tv_title_content)
  TextView tvTitleContent;
  @BindView(R.id.img_expert_head)
  RoundedImageView imgExpertHead;
  @BindView(R.id.tv_expert_name)
  TextView tvExpertName;
  @BindView(R.id.group_expert_online)
  LinearLayout groupExpertOnline;
  @BindView(R.id.group_expert_leave)
  LinearLayout groupExpertLeave;
  @BindView(R.id.btn_care)
  TextView btnCare;
  @BindView(R.id.btn_consultation)
  Button btnConsultation;
  @BindView(R.id.flow_layout)
  FlowLayout flowLayout;
  @BindView(R.id.tv_expert_introduction)
  ExpandableTextView tvExpertIntroduction;
  @BindView(R.id.nested_scrollview)
  NestedScrollView nestedScrollview;
  @BindView(R.id.tv_expert_title)
  TextView tvExpertTitle;
  @BindView(R.id.tv_expert_major)
  TextView tvExpertMajor;
  @BindView(R.id.tv_expert_email)
  TextView tvExpertEmail;
  @BindView(R.id.tv_expert_company)
  TextView tvExpertCompany;
  @BindView(R.id.img_expert_state) RoundedImageView imgExpertState;
  @BindView(R.id.recycler_view) RecyclerView recyclerView;

  private static final String TAG = "ExpertDetailActivity";

  private Context mContext;
  /**
   * Holds only the most recently built request; each request method overwrites it, and
   * cancellation goes by tag rather than through this field.
   */
  private RequestCall expertRequestCall;
  private KProgressHUD mKProgressHUD;
  private Gson gson;
  /**
   * These default to "", but getIntentValue stores null for any extra missing from the bundle, so
   * readers use TextUtils checks that accept null.
   */
  private String expert_name = "";
  private String expert_state = "";
  private String expert_img = "";
  private String expert_flow = "";
  private String expert_introduction = "";
  private String expert_id = "";
  private String expert_type = "";
  private String role_id = "";
  /**
   * Stays null until the detail request succeeds, then holds "" or the industry value; it is
   * forwarded to the consultation screen.
   */
  private String industry_id;
  /**
   * Null until the first list response or failure builds an adapter; the scroll listener checks
   * for null before using it.
   */
  private ExpertDetailAdapter noticeListAdapter;
  /**
   * True until a list response has built the adapter; after that, successes append pages.
   * onActivityResult sets it back to true to rebuild from page 1.
   */
  private boolean isFirst = true;
  /**
   * 1-based page index sent as currentPage; total_page comes from each successful response, and
   * limit is the page size sent as showCount.
   */
  private int page = 1;
  private int total_page = 0;
  private int limit = 5;
  /**
   * Set before each list request and cleared in every callback, so the scroll listener cannot
   * start a second page while one is in flight.
   */
  private boolean isLoading = false;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_expert_detail);
    ButterKnife.bind(this);
    mContext = this;
    gson = new Gson();
    role_id = CommonMethod.getRoleId();
    // Must run before initView and both requests, which all read the expert fields it fills.
    getIntentValue();
    initView();
    getExpertInfor();
    setClick();
    getAnswerList();
  }

  /**
   * Copies six string extras. With no intent or no extras, the "" defaults stay.
   */
  private void getIntentValue() {
    Intent intent = getIntent();
    if (intent != null){
      Bundle bundle = intent.getExtras();
      if (bundle != null){
        expert_name = bundle.getString("name");
        expert_state = bundle.getString("state");
        expert_img = bundle.getString("image");
        expert_flow = bundle.getString("flow");
        expert_id = bundle.getString("id");
        expert_type = bundle.getString("p_type");
      }
    }
  }

  private void initView() {
    tvTitleContent.setText(expert_name);
    tvExpertName.setText(expert_name);
    // The flow extra is a JSON array of strings, e.g. ["a","b"], parsed with Gson into a list
    // shown as tags.
    if (!TextUtils.isEmpty(expert_flow)){
      List<String> resultList =
          gson.fromJson(expert_flow, new TypeToken<List<String>>(){}.getType());
      flowLayout.setFlowLayout(mContext, resultList);
    }
    if (!TextUtils.isEmpty(expert_img)){
      // The same default avatar serves as placeholder and error image, and dontAnimate shows the
      // result without a transition.
      RequestOptions options = new RequestOptions()
          .placeholder(R.mipmap.avatar_icon)
          .dontAnimate()
          .error(R.mipmap.avatar_icon);
      // A value containing "http" anywhere is used as is; otherwise it is treated as a relative
      // path, e.g. "x.jpg" becomes the upload base followed by "x.jpg".
      if (!expert_img.contains("http")){
        expert_img = "http://upload.agri.example/NJ_Upload/" + expert_img;
      }
      Glide.with(mContext)
          .load(expert_img)
          .apply(options)
          .into(imgExpertHead);
    }
    // Only the exact value "Y" counts as online; null, "" or any other value shows the leave
    // group.
    if (!TextUtils.isEmpty(expert_state) && TextUtils.equals("Y", expert_state)){
      groupExpertOnline.setVisibility(View.VISIBLE);
      groupExpertLeave.setVisibility(View.GONE);
    } else {
      groupExpertOnline.setVisibility(View.GONE);
      groupExpertLeave.setVisibility(View.VISIBLE);
    }

    // Hides the consultation button only when the logged-in user is the expert being shown.
    // Logged-out users still see it, and the click handler checks login again.
    if (AppUtil.checkIsLogin(mContext, false)){
      if (TextUtils.equals(expert_id, CommonMethod.getUserId())){
        btnConsultation.setVisibility(View.GONE);
      } else {
        btnConsultation.setVisibility(View.VISIBLE);
      }
    } else {
      btnConsultation.setVisibility(View.VISIBLE);
    }

    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
    recyclerView.setLayoutManager(linearLayoutManager);
    // With nested scrolling off, the outer NestedScrollView does the scrolling, so paging is
    // driven from its scroll position below.
    recyclerView.setNestedScrollingEnabled(false);
    recyclerView.setFocusable(false);
    nestedScrollview
        .setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
          @Override
          public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX,
              int oldScrollY) {
            // Fires only at the exact bottom: content 3000 px tall in an 1800 px view triggers at
            // scrollY 1200. It is skipped while a list request runs or before any adapter exists.
            if (noticeListAdapter != null && !isLoading
                && scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) {
              // Fewer rows than limit means the first page was already short, so there is nothing
              // more to load.
              if (noticeListAdapter.getData().size() < limit) {
                noticeListAdapter.loadMoreEnd();
              } else {
                // On page 2 of 3, page becomes 3 and that page is requested; on page 3 of 3 the
                // footer is marked as ended.
                if(page < total_page) {
                  LogUtil.w(TAG, "noticeListAdapter.getData().size() = " + noticeListAdapter.getData().size() +
                      "   total_page =  " + total_page);
                  // page advances before the request; both failure callbacks step it back so the
                  // next scroll retries the same page.
                  page = page + 1;
                  getAnswerList();
                } else {
                  LogUtil.w(TAG, "noticeListAdapter.getData().size() = " + noticeListAdapter.getData().size() +
                      "   total_page =  " + total_page);
                  noticeListAdapter.loadMoreEnd();
                }
              }
            }
          }
        });
  }

  @Override
  protected void onResume() {
    super.onResume();
  }

  private void initConsultationView() {
    if (AppUtil.checkIsLogin(mContext, false)){
      if (TextUtils.equals("13", role_id) || TextUtils.equals("12", role_id)){
        btnConsultation.setVisibility(View.GONE);
      } else {
        btnConsultation.setVisibility(View.VISIBLE);
      }
    } else {
      btnConsultation.setVisibility(View.VISIBLE);
    }

  }

  private void setClick() {
    btnConsultation.setOnClickListener(this);
    btnCare.setOnClickListener(this);
    imgTitleBack.setOnClickListener(this);
  }

  /**
   * Sends the current user id, expert id and type. On success it fills the introduction, the
   * industry id, the follow label and four detail fields, each falling back to a placeholder text
   * when empty. Exceptions during parsing are caught and logged, leaving the fields unchanged.
   */
  private void getExpertInfor() {
    String url = "http://kj.agri.example/NJ_Stnet/mobile/detailProfessor";
    expertRequestCall = OkHttpUtils
        .post()
        .url(url)
        .addParams("ID", CommonMethod.getUserId())
        .addParams("USER_ID", expert_id)
        .addParams("PTYPE", expert_type)
        .tag("ExpertDetailActivity")
        .build();
    expertRequestCall.execute(new MyCallback() {
      @Override
      public void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        // dissProgress checks the HUD for null, so these calls are harmless even though this
        // request never shows it.
        dissProgress();
      }

      @Override
      protected void onFairRespone(String response) {
        dissProgress();
      }

      @Override
      protected void onSeccussRespone(String response) {
        try {
          LogUtil.w(TAG, "expert_response = " + response);
          dissProgress();
          ExpertInforEntity expertInforEntity = gson.fromJson(response, ExpertInforEntity.class);
          if (expertInforEntity != null && expertInforEntity.getProInfo() != null){
            expert_introduction =
                TextUtils.isEmpty(expertInforEntity.getProInfo().getINTRODUCTION()) ?
                    "暂无此专家信息" : expertInforEntity.getProInfo().getINTRODUCTION();
            // Two full-width spaces are prepended to indent the first line of the introduction.
            tvExpertIntroduction.setText("　　" + expert_introduction);
            industry_id =
                TextUtils.isEmpty(expertInforEntity.getProInfo().getINDUSTRY()) ? "" :
                    expertInforEntity.getProInfo().getINDUSTRY();
            // A missing attention value counts as "N". Only "Y" sets the label to "取消", and that
            // label is the follow state read by the click handler and goBack.
            String attention = TextUtils.isEmpty(expertInforEntity.getProInfo().getAttention()) ?
                "N" : expertInforEntity.getProInfo().getAttention();
            if (TextUtils.equals("Y", attention)){
              btnCare.setText("取消");
            } else {
              btnCare.setText("关注");
            }
            String title = expertInforEntity.getProInfo().getTITLE();
            tvExpertTitle.setText(TextUtils.isEmpty(title) ? "暂无信息" : title);
            String reseaerch_direction =
                expertInforEntity.getProInfo().getRESEARCH_DIRECTION();
            tvExpertMajor.setText(TextUtils.isEmpty(reseaerch_direction) ? "暂无信息" : reseaerch_direction);
            String email = expertInforEntity.getProInfo().getEMAIL();
            tvExpertEmail.setText(TextUtils.isEmpty(email) ? "暂无信息" : email);
            String unit_name = expertInforEntity.getProInfo().getUNIT_NAME();
            tvExpertCompany.setText(TextUtils.isEmpty(unit_name) ? "暂无信息" : unit_name);
          }
        } catch (Exception e){
          e.printStackTrace();
        }
      }
    });
  }

  @Override public void onClick(View v) {
    switch (v.getId()){
      case R.id.img_title_back:{
        goBack();
        break;
      }
      case R.id.btn_care:{
        // The label chooses the action: "关注" means not yet followed, so doCare runs; any other
        // text runs cancelCare.
        boolean isLogin = AppUtil.checkIsLogin(mContext, true);
        if (isLogin){
          String text = btnCare.getText().toString();
          if (TextUtils.equals("关注", text)){
            doCare();
          } else {
            cancelCare();
          }
        }
        break;
      }
      case R.id.btn_consultation:{
        boolean isLogin = AppUtil.checkIsLogin(mContext, true);
        if (isLogin){
          // industry_id is still null here if the detail request has not succeeded. The reply
          // comes back through onActivityResult under CONSULTATION_REQUEST.
          Bundle data = new Bundle();
          data.putString("id", expert_id);
          data.putString("industry", industry_id);
          UIUtil.toNextActivity(ExpertDetailActivity.this, ExpertConsultationActivity.class, data,
              IntentValue.CONSULTATION_REQUEST);
        }
        break;
      }
    }
  }

  /**
   * Both the title back icon and the hardware back key end here. The caller gets CARE_RESULT only
   * when the label reads "关注", meaning the expert is not followed on exit; otherwise it gets the
   * default result.
   */
  private void goBack() {
    String text = btnCare.getText().toString();
    if (TextUtils.equals("关注", text)){
      setResult(IntentValue.CARE_RESULT);
    }
    finish();
  }

  @Override public boolean onKeyDown(int keyCode, KeyEvent event) {
    // Consuming the back key routes it through goBack, so the result logic runs instead of the
    // default finish.
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      goBack();
      return true;
    }
    return super.onKeyDown(keyCode, event);
  }

  /**
   * Shows the HUD and posts the unfollow request. Every outcome dismisses the HUD and shows a
   * toast, and only success flips the label through refreshCareView.
   */
  private void cancelCare() {
    showProgress();
    String url = "http://kj.agri.example/NJ_Stnet/mobile/delFollowProfessor";
    expertRequestCall = OkHttpUtils
        .post()
        .url(url)
        .addParams("USER_ID", CommonMethod.getUserId())
        .addParams("PROFESSOR_ID", expert_id)
        .tag("ExpertDetailActivity")
        .build();
    expertRequestCall.execute(new MyCallback() {
      @Override
      public void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        dissProgress();
        ToastUtil.showMessage(mContext, "取消关注失败！");
      }

      @Override
      protected void onFairRespone(String response) {
        dissProgress();
        ToastUtil.showMessage(mContext, "取消关注失败！");
      }

      @Override
      protected void onSeccussRespone(String response) {
        dissProgress();
        LogUtil.w(TAG, "expert_care_response = " + response);
        ToastUtil.showMessage(mContext, "取消关注成功！");
        refreshCareView();
      }
    });
  }

  /**
   * Same flow as cancelCare, for following; this request also sends PTYPE.
   */
  private void doCare() {
    showProgress();
    String url = "http://kj.agri.example/NJ_Stnet/mobile/InsertFollowProfessor";
    expertRequestCall = OkHttpUtils
        .post()
        .url(url)
        .addParams("USER_ID", CommonMethod.getUserId())
        .addParams("PROFESSOR_ID", expert_id)
        .addParams("PTYPE", expert_type)
        .tag("ExpertDetailActivity")
        .build();
    expertRequestCall.execute(new MyCallback() {
      @Override
      public void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        dissProgress();
        ToastUtil.showMessage(mContext, "关注失败！");
      }

      @Override
      protected void onFairRespone(String response) {
        dissProgress();
        ToastUtil.showMessage(mContext, "关注失败！");
      }

      @Override
      protected void onSeccussRespone(String response) {
        dissProgress();
        LogUtil.w(TAG, "expert_care_response = " + response);
        ToastUtil.showMessage(mContext, "关注成功！");
        refreshCareView();
      }
    });
  }

  /**
   * Toggles from the label's current text rather than from the server reply, so the label must
   * match the follow state before the request.
   */
  private void refreshCareView() {
    if (TextUtils.equals("关注", btnCare.getText().toString())){
      btnCare.setText("取消");
    } else {
      btnCare.setText("关注");
    }
  }

  /**
   * The HUD is created once and reused. It is cancellable, so the user can dismiss it before the
   * request returns.
   */
  private void showProgress(){
    if (mKProgressHUD == null){
      mKProgressHUD = new KProgressHUD(mContext);
    }
    mKProgressHUD.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
        .setDetailsLabel("加载中...")
        .setCancellable(true)
        .setAnimationSpeed(2)
        .setDimAmount(0.5f)
        .show();
  }

  private void dissProgress(){
    if (mKProgressHUD != null){
      mKProgressHUD.dismiss();
    }
  }

  /**
   * Requests page `page` of `limit` answers for the expert, with SIGN set to Y, and sets isLoading
   * before sending.
   */
  private void getAnswerList() {
    String url = "http://kj.agri.example/NJ_Stnet/mobile/getMyAnswerlist";
    isLoading = true;
    expertRequestCall = OkHttpUtils
        .post()
        .url(url)
        .addParams("currentPage", String.valueOf(page))
        .addParams("showCount", String.valueOf(limit))
        .addParams("USER_ID", expert_id)
        .addParams("SIGN", "Y")
        .tag("ExpertDetailActivity")
        .build();
    expertRequestCall.execute(new MyCallback() {
      @Override protected void onFairRespone(String response) {
        isLoading = false;
        // A failed first load installs an empty adapter so the empty view shows; a failed later
        // page rolls page back for a retry.
        if (isFirst) {
          setEmptyRecycler();
        } else {
          page = page - 1;
        }
      }

      @Override protected void onSeccussRespone(String response) {
        isLoading = false;
        try {
          LogUtil.w(TAG, "result=" + response);
          QuestionListEntity questionListEntity =
              gson.fromJson(response, QuestionListEntity.class);
          List<QuestionListEntity.DataBean.DataListBean> dataListBeen = new ArrayList<>();
          // Missing data or a missing list is treated as an empty list, so the adapter still gets
          // a non-null list.
          if (questionListEntity.getData() != null && questionListEntity.getData().getDataList() != null){
            dataListBeen = questionListEntity.getData().getDataList();
          }
          LogUtil.e(TAG, "QuestionList=" + dataListBeen.size());
          // The first success builds the adapter, listeners and empty view; later successes only
          // append rows. total_page is refreshed whenever data is present.
          if (isFirst) {
            if (questionListEntity.getData() != null) {
              total_page = questionListEntity.getData().getTotalPage();
            }
            noticeListAdapter = new ExpertDetailAdapter(R.layout.item_answer_list, dataListBeen);
            noticeListAdapter.setOnLoadMoreListener(ExpertDetailActivity.this, recyclerView);
            noticeListAdapter.setEmptyView(R.layout.empty_text_view,
                (ViewGroup) recyclerView.getParent());
            noticeListAdapter.setOnItemClickListener(questionListItemClick);
            recyclerView.setAdapter(noticeListAdapter);
            // Resets the adapter's load-more footer after rows are set or appended.
            noticeListAdapter.loadMoreComplete();
            isFirst = false;
          } else {
            if (questionListEntity.getData() != null) {
              total_page = questionListEntity.getData().getTotalPage();
            }
            noticeListAdapter.addData(dataListBeen);
            noticeListAdapter.loadMoreComplete();
          }
        } catch (Exception e) {
          e.printStackTrace();
        }
      }

      @Override
      public void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        isLoading = false;
        if (isFirst) {
          setEmptyRecycler();
        } else {
          page = page - 1;
        }
      }
    });
  }

  /**
   * Gives the list an adapter with no rows, so its empty view appears. No item click listener is
   * set here.
   */
  private void setEmptyRecycler() {
    List<QuestionListEntity.DataBean.DataListBean> dataListBeen = new ArrayList<>();
    noticeListAdapter = new ExpertDetailAdapter(R.layout.item_answer_list, dataListBeen);
    noticeListAdapter.setOnLoadMoreListener(this, recyclerView);
    noticeListAdapter.setEmptyView(R.layout.empty_text_view, (ViewGroup) recyclerView.getParent());
    recyclerView.setAdapter(noticeListAdapter);
  }

  @Override
  public void onLoadMoreRequested() {
    if (noticeListAdapter.getData().size() < limit) {
      noticeListAdapter.loadMoreEnd();
    } else {
      if (page == total_page){
        noticeListAdapter.loadMoreEnd();
      }
    }
  }

  private BaseQuickAdapter.OnItemClickListener questionListItemClick =
      new BaseQuickAdapter.OnItemClickListener() {
        // Opens the notice detail screen for the tapped question, passing its problem id, an empty
        // notice id, the current user id and reply set to false.
        @Override public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
          LogUtil.w(TAG, "item= " + position);
          List<QuestionListEntity.DataBean.DataListBean> data = noticeListAdapter.getData();
          Bundle bundle = new Bundle();
          bundle.putString("ProblemID", data.get(position).getProblemID());
          bundle.putString("NoticeID", "");
          bundle.putString("user_id", CommonMethod.getUserId());
          bundle.putBoolean("reply", false);
          UIUtil.toNextActivity(mContext, NoticeDetailActivity.class, bundle);
        }
      };

  @Override
  protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // After the consultation screen reports CONSULTATION_RESULT, paging resets and the list
    // reloads from page 1 with a fresh adapter.
    if((requestCode  ==  IntentValue.CONSULTATION_REQUEST) && ( IntentValue.CONSULTATION_RESULT == resultCode )) {
      isFirst = true;
      page = 1;
      getAnswerList();
    }

  }

  @Override
  protected void onDestroy() {
    // Cancels every request still pending under the shared tag before the activity is destroyed.
    OkHttpUtils.getInstance().cancelTag("ExpertDetailActivity");
    super.onDestroy();
  }
}
