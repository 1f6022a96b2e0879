/*
 * Shows the details of one reply, looked up by the "replyId" intent extra. initViews binds every
 * header, content and footer view and wires the back button. initData sends
 * ApiService.findReplyById with a DeleteAnswerCallback that holds this activity. handleResponse
 * takes the raw response string and parses it into a DeleteAnswerBean. It then fills the avatar,
 * name, role, address, content and time views. It shows a toast instead if parsing yields null.
 * handleResponse writes into views found in initViews, so it must not run before them.
 */
package com.fenlenix.agriculturaltechnologycloud.score.activity;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.fenlenix.agriculturaltechnologycloud.R;
import com.fenlenix.agriculturaltechnologycloud.main.BaseActivity;
import com.fenlenix.agriculturaltechnologycloud.main.api.ApiService;
import com.fenlenix.agriculturaltechnologycloud.score.bean.DeleteAnswerBean;
import com.fenlenix.agriculturaltechnologycloud.utils.JsonUtil;
import com.fenlenix.agriculturaltechnologycloud.view.ATMyGridView;
import com.fenlenix.agriculturaltechnologycloud.view.ATTitleBar;

import de.hdodenhof.circleimageview.CircleImageView;

public class DeleteAnswerDetailActivity extends BaseActivity {

    @Override
    protected final int getLayoutId() {
        return R.layout.activity_delete_answer_detail;
    }

    private ATTitleBar titleBar;

    /**
     * Package-private so handleResponse, and code outside the class in the same package, can reach
     * it.
     */
    CircleImageView headImage;
    private ImageView roleTypeIcon;
    TextView accountNameText;
    TextView roleNameText;
    TextView addressText;
    TextView contentText;
    private ATMyGridView replyGridView;
    TextView timeText;
    private LinearLayout likeLayout;
    private ImageView likeIcon;
    private TextView likeCountText;
    private ImageView replyIcon;
    private TextView replyCountText;

    @Override
    protected final void initViews() {
        super.initViews();
        titleBar = findViewById(R.id.title_activity_delete_answer_detail);
        headImage = findViewById(R.id.img_head_activity_delete_answer_detail);
        roleTypeIcon = findViewById(R.id.img_role_type_activity_delete_answer_detail);
        accountNameText = findViewById(R.id.tv_name_activity_delete_answer_detail);
        roleNameText = findViewById(R.id.tv_new_reply_type_activity_delete_answer_detail);
        addressText = findViewById(R.id.tv_adress_activity_delete_answer_detail);
        contentText = findViewById(R.id.tv_content_activity_delete_answer_detail);
        replyGridView = findViewById(R.id.gv_activity_delete_answer_detail);
        timeText = findViewById(R.id.tv_data_activity_delete_answer_detail);
        likeLayout = findViewById(R.id.layout_like_activity_delete_answer_detail);
        likeIcon = findViewById(R.id.img_like_activity_delete_answer_detail);
        likeCountText = findViewById(R.id.tv_likenum_activity_delete_answer_detail);
        replyIcon = findViewById(R.id.img_reply_num_activity_delete_answer_detail);
        replyCountText = findViewById(R.id.tv_reply_num_activity_delete_answer_detail);

        // The back button's behaviour is delegated to a listener that holds this activity.
        titleBar.setBackClickListener(new DeleteAnswerFinishListener(this));
    }

    @Override
    protected final void initData() {
        super.initData();
        // A missing extra becomes id 0, and that id is still sent to the server.
        int id = getIntent().getIntExtra("replyId", 0);
        ApiService.findReplyById(this, id, new DeleteAnswerCallback(this));
    }

    // Shows the reply returned by the server, or a toast if it could not be parsed
    void handleResponse(String response) {
        DeleteAnswerDetailActivity activity = this;
        // JsonUtil yields null when the text cannot be parsed, and that case leads to the toast at
        // the end.
        DeleteAnswerBean bean = JsonUtil.fromJson(response, DeleteAnswerBean.class);
        if (bean != null) {
            int roleType = bean.getRoleType();
            // Sets the avatar placeholder by role. Role 1 and role 2 each get their own drawable.
            // Role 3 and every other value keep the default. For example, roleType 7 falls to
            // default and keeps yibanyonghu_tx_icon.
            int roleIcon = R.drawable.yibanyonghu_tx_icon;
            switch (roleType) {
                case 1:
                    roleIcon = R.drawable.zhuanjia_tx_icon;
                    break;
                case 2:
                    roleIcon = R.drawable.nongjirenyuan_tx_icon;
                    break;
                case 3:
                    roleIcon = R.drawable.yibanyonghu_tx_icon;
                    break;
                default:
                    break;
            }
            RequestOptions options = new RequestOptions();
            options.placeholder(roleIcon);
            // The role drawable is shown while the avatar URL loads.
            Glide.with(activity).load(bean.getAccountPic()).apply(options).into(activity.headImage);

            String accountName = bean.getAccountName();
            // A null or empty value is written as "" so no stale text stays in the view.
            if (!TextUtils.isEmpty(accountName)) {
                activity.accountNameText.setText(accountName);
            } else {
                activity.accountNameText.setText("");
            }
            String roleName = bean.getRoleName();
            if (!TextUtils.isEmpty(roleName)) {
                activity.roleNameText.setText(roleName);
            } else {
                activity.roleNameText.setText("");
            }
            String address = bean.getAddress();
            if (!TextUtils.isEmpty(address)) {
                activity.addressText.setText(address);
            } else {
                activity.addressText.setText("");
            }
            String content = bean.getContent();
            if (!TextUtils.isEmpty(content)) {
                activity.contentText.setText(content);
            } else {
                activity.contentText.setText("");
            }
            String time = bean.getTime();
            if (!TextUtils.isEmpty(time)) {
                activity.timeText.setText(time);
                // Every text field is now set, so the method ends before reaching the failure
                // toast.
                return;
            }
            activity.timeText.setText("");
            return;
        }
        // Reached only when the response could not be parsed into a bean.
        Toast.makeText(activity, "获取回复失败", Toast.LENGTH_SHORT).show();
    }
}
