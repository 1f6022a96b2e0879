/*
 * Shows one reply to a question as a header, lists its child replies page by page underneath, and
 * lets a signed-in user post a child reply. onCreate fills the header straight from a parcelable
 * bean in the intent, or, when none is passed, parses the reply id extra and sends requests for
 * that reply. loadReplies asks for one page of child replies of targetId, and its callback hands
 * the JSON to showReplies, which inflates one row per reply into linGroup. The header, the paging
 * and the posting share state through fields: targetId and questionId name what is shown, page
 * tracks paging, and submitReply reads modelName, jsonAddress and parentReplyId when it runs.
 */
package com.fenlenix.agriculturaltechnologycloud.questionsAnswers.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.fenlenix.agriculturaltechnologycloud.R;
import com.fenlenix.agriculturaltechnologycloud.main.api.ApiService;
import com.fenlenix.agriculturaltechnologycloud.questionsAnswers.bean.NewReplyBean;
import com.fenlenix.agriculturaltechnologycloud.questionsAnswers.bean.ReplyResponse;
import com.fenlenix.agriculturaltechnologycloud.utils.JsonUtils;
import com.fenlenix.agriculturaltechnologycloud.utils.LocationHelper;
import com.fenlenix.agriculturaltechnologycloud.utils.PreferenceUtils;
import com.fenlenix.agriculturaltechnologycloud.utils.SessionUtils;
import com.fenlenix.agriculturaltechnologycloud.utils.StatusViewHelper;
import com.fenlenix.agriculturaltechnologycloud.utils.http.ApiStoreClient;
import com.fenlenix.agriculturaltechnologycloud.view.ExpandTextView;
import com.fenlenix.agriculturaltechnologycloud.view.TitleBar;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ReplyDetailsActivity extends AppCompatActivity {

    /**
     * Starts as the "questionid" intent extra; fillHeader overwrites it with the question id of
     * the reply bean.
     */
    private String questionId;
    /**
     * Set only when no bean is passed, and must then hold a decimal integer because onCreate
     * parses it into targetId.
     */
    String replyId;

    @BindView(com.galvetro.R.id.model)
    TextView model;
    @BindView(com.galvetro.R.id.btn_publish_comment)
    TextView send;
    @BindView(R.id.txt_qustion_content_name)
    TextView txtName;
    @BindView(com.galvetro.R.id.txt_qustion_content_adress)
    TextView txtAdress;
    @BindView(R.id.txt_item_question_content)
    ExpandTextView txtContent;
    @BindView(R.id.answer_editText)
    EditText editText;
    /**
     * Id of the reply shown in the header. loadReplies pages its child replies and submitReply
     * sends it as the reply being answered.
     */
    private int targetId;
    ProgressDialog progressDialog;
    @BindView(com.galvetro.R.id.input_comment_container)
    LinearLayout linearLayout;
    @BindView(com.galvetro.R.id.lin_reply_details)
    LinearLayout linGroup;
    @BindView(R.id.txt_item_question_content_data)
    TextView txtData;
    @BindView(com.galvetro.R.id.lin)
    LinearLayout linHead;
    @BindView(com.galvetro.R.id.civ_question_photo)
    CircleImageView imgHead;
    @BindView(R.id.account_role_type2)
    ImageView imgTypeYellow;
    @BindView(R.id.account_role_type)
    ImageView imgType;
    @BindView(com.galvetro.R.id.srcmodel)
    ImageView srcModel;
    /**
     * Empty when no account is stored, and onCreate then hides the comment input row.
     */
    String accountId = "";
    private NewReplyBean.ResultBean replyBean;
    String accountName = "";
    @BindView(com.galvetro.R.id.title)
    TitleBar titleBar;
    /**
     * Nothing in this class sets it. When it is true, onBackPressed reports RESULT_OK.
     */
    boolean resultChanged = false;
    @BindView(com.galvetro.R.id.pull_scroll)
    PullToRefreshScrollView refreshScrollView;
    /**
     * Sent as-is as the address of a new reply, and stays null until something assigns it.
     */
    String jsonAddress;
    /**
     * Holds the items of the most recently shown page, not every page loaded so far.
     */
    List<ReplyResponse.ResultBean> replies = new ArrayList<>();
    ReplyResponse replyResponse;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SessionUtils.finishIfNoSession(this);
        setContentView(R.layout.activity_reply_details);
        // The keyboard starts hidden, and the window resizes when it opens so the comment input is
        // not covered.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Must follow setContentView, since the bound views are looked up in that layout.
        ButterKnife.bind(this);
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("获取数据中...");
        progressDialog.show();
        accountId = PreferenceUtils.getString(this.getApplicationContext(), "accountId", "");
        if (TextUtils.isEmpty(accountId)) {
            linearLayout.setVisibility(View.GONE);
        }
        replyBean = getIntent().getParcelableExtra("bean");
        questionId = getIntent().getStringExtra("questionid");
        // With a bean the header can be filled at once. Otherwise the reply has to be fetched by
        // its id.
        if (replyBean != null) {
            targetId = replyBean.getId();
            fillHeader(replyBean);
        } else {
            replyId = getIntent().getStringExtra("replyId");
            // Integer.parseInt throws NumberFormatException when the extra is missing or not a
            // number, so this path needs a valid "replyId".
            targetId = Integer.parseInt(replyId);
            // Two requests go out for the same reply, each with its own callback.
            ApiService.findReplyById(this, targetId, new ReplyBeanCallback(this));
            if (progressDialog != null && !progressDialog.isShowing()) {
                progressDialog.show();
            }
            ApiService.getReply(this, replyId, new ReplyDialogCallback(this));
        }
        LocationHelper helper = LocationHelper.getInstance(this);
        helper.startLocation();
        // The listener is assigned after startLocation returns, on the same helper instance.
        helper.listener = new ReplyDetailsLocationListener(this);
        // Passing true starts from page 1 and clears any rows already shown.
        loadReplies(true);
        // BOTH allows pull-down and pull-up gestures on the scroll view.
        refreshScrollView.setMode(PullToRefreshBase.Mode.BOTH);
        titleBar.setBackClickListener(new ReplyDetailsBackListener(this));
        send.setOnClickListener(new SendReplyClickListener(this));
        linHead.setOnClickListener(new ResetReplyClickListener(this));

        refreshScrollView.setOnRefreshListener(new ReplyRefreshListener(this));

        // Device model name stored in preferences under "model_". It is sent with every new reply.
        modelName = PreferenceUtils.getString(this, "model_", "");
    }

    public final String getInputText() {
        return editText.getText().toString().trim();
    }

    /**
     * May be null or empty. submitReply turns null into "" before sending.
     */
    String parentReplyId;

    /**
     * Sends the trimmed input with the current field values. Every id goes through string
     * concatenation, so a null questionId is sent as "null".
     */
    public final void submitReply() {
        if (parentReplyId == null)
            parentReplyId = "";
        Log.e("replyid", "" + parentReplyId);
        ApiService.addReplyComment(this, modelName, accountId + "", getInputText(),
                jsonAddress, questionId + "", targetId + "", parentReplyId, new ScoreCallback(this));

    }

    private String modelName;

    /**
     * The address string takes three shapes. A flat object gives Province+City+County+Town. An
     * object whose "Address" is plain text shows that text. An object whose "Address" holds nested
     * JSON shows the nested parts. Example: {"Address":"{\"Province\":\"P\",\"City\":\"C\"}"}
     * shows "PC". The label keeps its previous text when parsing fails, or when both "Address" and
     * "Province" are empty.
     */
    void fillHeader(NewReplyBean.ResultBean resultBean) {
        if (resultBean.getAddress() == null || "".equals(resultBean.getAddress())) {
            txtAdress.setText("暂无地址");
        } else {
            JSONObject object = null;
            try {
                object = new JSONObject(resultBean.getAddress());
                if (TextUtils.isEmpty(object.optString("Address"))) {
                    if (!TextUtils.isEmpty(object.optString("Province").toString()))
                        txtAdress.setText(object.optString("Province").toString() + object.optString("City").toString()
                                + object.optString("County").toString() + object.optString("Town").toString());
                } else {
                    // Any "{" in the value is taken to mean the value is itself a JSON object.
                    if (object.optString("Address").contains("{")) {
                        JSONObject nestedAddress = new JSONObject(object.optString("Address"));
                        txtAdress.setText(nestedAddress.optString("Province").toString() + nestedAddress.optString("City").toString()
                                + nestedAddress.optString("County").toString() + nestedAddress.optString("Town").toString());
                    } else {
                        txtAdress.setText(object.optString("Address"));
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

        if (!TextUtils.isEmpty(resultBean.getAccountPic())) {
            // A value without "http" is a relative path and gets the server base prefixed. Any
            // other value is loaded as given.
            if (!resultBean.getAccountPic().contains("http")) {
                Glide.with(this).load("http://qa-portal.example/" + resultBean.getAccountPic()).into(imgHead);
            } else {
                Glide.with(this).load(resultBean.getAccountPic() + "").into(imgHead);
            }

        }
        // Concatenating with "" makes a null name show as the text "null".
        txtName.setText(resultBean.getAccountName() + "");
        accountName = resultBean.getAccountName();
        txtContent.setText(resultBean.getContent());
        String phoneName = resultBean.getPhonename();
        // The device badge is updated only when a phone name is present; otherwise the views keep
        // their layout state.
        if (!TextUtils.isEmpty(phoneName)) {
            StatusViewHelper.updateStatusView(srcModel, phoneName, model);
        }
        if (!TextUtils.isEmpty(resultBean.getTime())) {
            txtData.setText(resultBean.getTime() + "");
        } else {
            txtData.setText("");
        }

        // From here on submitReply uses the bean's question id rather than the intent extra.
        questionId = resultBean.getQuestionid() + "";
        // Expert type 1 shows only the yellow badge and 2 shows only the other badge. Any other
        // value, including 0, hides both.
        if (resultBean.getExperttype() != 0) {
            if (resultBean.getExperttype() == 1) {
                imgTypeYellow.setVisibility(View.VISIBLE);
                imgType.setVisibility(View.GONE);
            } else if (resultBean.getExperttype() == 2) {
                imgTypeYellow.setVisibility(View.GONE);
                imgType.setVisibility(View.VISIBLE);
            } else {
                imgTypeYellow.setVisibility(View.GONE);
                imgType.setVisibility(View.GONE);
            }
        } else {
            imgTypeYellow.setVisibility(View.GONE);
            imgType.setVisibility(View.GONE);
        }

    }

    /**
     * 1-based page index. It is reset to 1 on refresh, and showReplies steps it back by one when a
     * later page fails to parse or comes back empty.
     */
    int page = 1;

    /**
     * Shows the progress dialog only when it is not already up, no pull refresh is running (the
     * pull indicator already shows progress) and the activity is not finishing.
     */
    public final void loadReplies(final boolean delete) {
        if (progressDialog != null && !progressDialog.isShowing()) {
            if (refreshScrollView == null || !refreshScrollView.isRefreshing()) {
                if (!isFinishing()) {
                    progressDialog.show();
                }
            }
        }
        if (delete) {
            page = 1;
        }

        Log.e("IDDDDDD", "" + targetId);
        Log.e("IDDDDDD", "" + PreferenceUtils.getString(this, "accountId", ""));
        // The callback gets the delete flag so that showReplies knows whether to clear the old
        // rows first.
        ApiService.getReplyDetail(this, page, targetId + "", PreferenceUtils.getString(this, "accountId", "") + "", new ChildReplyCallback(this,delete));

    }

    @Override
    public void onBackPressed() {
        // RESULT_OK is reported only when resultChanged was set. Otherwise the result is left as
        // it was. It is set before super finishes the screen, which hands the result on.
        if (resultChanged) {
            setResult(RESULT_OK);
        }
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels outstanding requests that were made with this activity as their context.
        ApiStoreClient.cancelRequests(this);
    }

    // Parses one page of replies and adds a row for each of them to linGroup.
    static void showReplies(ReplyDetailsActivity activity, String json, boolean refresh) {
        activity.replyResponse = JsonUtils.fromJson(json, ReplyResponse.class);
        if (activity.replyResponse == null) {
            if (activity.page > 1) {
                activity.page--;
            }
            return;
        }
        if (refresh) {
            activity.replies.clear();
            if (activity.linGroup != null) {
                activity.linGroup.removeAllViews();
            }
        }
        if (activity.replyResponse.getResult() != null && activity.replyResponse.getResult().size() != 0) {
            // The field now holds only this page. The delete listener of each row gets this list
            // together with the row's index in it.
            activity.replies = activity.replyResponse.getResult();
            List<ReplyResponse.ResultBean> list = activity.replies;
            for (int i = 0; i < list.size(); i++) {
                ReplyResponse.ResultBean item = list.get(i);
                View view = ((LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                        .inflate(R.layout.new_reply_content, null);
                TextView txtReplyName = view.findViewById(R.id.txt_new_reply_name);
                TextView txtReplyType = view.findViewById(R.id.txt_new_reply_type);
                view.findViewById(R.id.txt_new_reply_reply);
                TextView txtReplyToName = view.findViewById(R.id.txt_new_reply_replyname);
                TextView txtReplyTime = view.findViewById(R.id.newdata);
                TextView txtReplyContent = view.findViewById(R.id.txt_new_reply_content);
                TextView txtReplyAddress = view.findViewById(R.id.txt_new_reply_adress);
                ImageView imgModel = view.findViewById(R.id.srcmodel);
                TextView txtModel = view.findViewById(R.id.model);
                LinearLayout layoutDelete = view.findViewById(R.id.img_delete);
                // INVISIBLE rather than GONE keeps the space of the delete button, so rows line up
                // either way.
                if (item.isdelete()) {
                    layoutDelete.setVisibility(View.VISIBLE);
                    layoutDelete.setOnClickListener(new DeleteReplyClickListener(activity, list, i));
                } else {
                    layoutDelete.setVisibility(View.INVISIBLE);
                }
                // The "reply to" form is used only when both a non-zero target account id and a
                // target name are present.
                if (item.getReplyAccountId() != 0 && item.getReplyAccountName() != null) {
                    String text = item.getAccountName() + " 回复 " + item.getReplyAccountName() + ": "
                            + item.getContent();
                    String name = item.getAccountName();
                    String replyName = item.getReplyAccountName();
                    txtReplyContent.setText(text);
                    SpannableStringBuilder builder = new SpannableStringBuilder(text);
                    // Colours the first match of each name. Example: name "Al", reply name "Bo",
                    // content "ok" gives "Al 回复 Bo: ok", with spans [0,2) and [6,8).
                    int nameStart = text.indexOf(name);
                    int replyNameStart = text.indexOf(replyName);
                    int replyNameEnd = replyName.length() + replyNameStart;
                    int nameEnd = name.length() + nameStart;
                    builder.setSpan(new ForegroundColorSpan(Color.parseColor("#44B179")), nameStart, nameEnd,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    builder.setSpan(new ForegroundColorSpan(Color.parseColor("#44B179")), replyNameStart,
                            replyNameEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    txtReplyContent.setMovementMethod(LinkMovementMethod.getInstance());
                    // Replaces the plain text set above with the coloured version.
                    txtReplyContent.setText(builder);
                } else {
                    String text = item.getAccountName() + ": " + item.getContent();
                    String name = item.getAccountName();
                    txtReplyContent.setText(text);
                    SpannableStringBuilder builder = new SpannableStringBuilder(text);
                    int nameStart = text.indexOf(name);
                    int nameEnd = name.length() + nameStart;
                    builder.setSpan(new ForegroundColorSpan(Color.parseColor("#44B179")), nameStart, nameEnd,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    txtReplyContent.setMovementMethod(LinkMovementMethod.getInstance());
                    txtReplyContent.setText(builder);
                }
                txtReplyName.setText(item.getAccountName());
                txtReplyType.setText(item.getRoleName());
                txtReplyToName.setText(item.getReplyAccountName());
                txtReplyTime.setText(item.getTime());
                String phoneName = item.getPhonename();
                if (!TextUtils.isEmpty(phoneName)) {
                    StatusViewHelper.updateStatusView(imgModel, phoneName, txtModel);
                }
                if (item.getAddress() != null && !item.getAddress().equals("")) {
                    try {
                        JSONObject object = new JSONObject(item.getAddress());
                        // When province and city are equal the province is dropped. Example:
                        // {"Province":"X","City":"X","County":"Y"} shows "XY", not "XXY". On a
                        // JSONException the label keeps its layout text.
                        if (object.optString("Province").equals(object.optString("City"))) {
                            txtReplyAddress.setText(object.optString("City") + object.optString("County")
                                    + object.optString("Town"));
                        } else {
                            txtReplyAddress.setText(object.optString("Province") + object.optString("City")
                                    + object.optString("County") + object.optString("Town"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    txtReplyAddress.setText("暂无地址");
                }
                String itemReplyId = "" + item.getId();
                String itemAccountName = "" + item.getAccountName();
                // Tapping a row passes that reply's id and author name to the listener.
                view.setOnClickListener(new ReplyToClickListener(activity, itemReplyId, itemAccountName));
                // Rows are appended in the order the server returned them.
                activity.linGroup.addView(view);
            }
            return;
        }
        if (activity.page > 1) {
            activity.page--;
        }
    }
}
