/*
 * Feeds the replies to one question into an AdapterView and wires each row's actions. setData
 * supplies the list together with an owner id and the accepted reply's id; getView binds a row
 * with address, role badges, avatar, praise state and the accepted or "补充" label, and attaches
 * listener objects for like, report and delete. Deleting runs showDeleteConfirm, then
 * ConfirmDeleteListener calls deleteReply, whose DeleteReplyCallback removes the item from the
 * shared list. context, replies and accountId are package-visible and read directly by those
 * listener and callback classes.
 */
package com.fenlenix.agriculturaltechnologycloud.questionsAnswers.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenlenix.agriculturaltechnologycloud.R;
import com.fenlenix.agriculturaltechnologycloud.main.api.ApiService;
import com.fenlenix.agriculturaltechnologycloud.questionsAnswers.bean.NewReplyBean;
import com.fenlenix.agriculturaltechnologycloud.utils.PreferenceUtils;
import com.fenlenix.agriculturaltechnologycloud.utils.StatusViewHelper;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class ReplyListAdapter extends BaseAdapter {
    Context context;
    /**
     * Shared by reference with the caller of setData; DeleteReplyCallback removes items from it
     * directly.
     */
    List<NewReplyBean.ResultBean> replies;
    int acceptedId;
    /**
     * Compared with each reply's account id; on a match the row shows the "补充" label.
     */
    private int ownerId;
    /**
     * Read from preferences once in the constructor; LikeClickListener treats an empty value as
     * not logged in.
     */
    String accountId;

    /**
     * All three values are replaced together before the redraw, so an acceptedId from an older
     * list never pairs with new replies.
     */
    public final void setData(List<NewReplyBean.ResultBean> replies, int ownerId, int acceptedId) {
        this.replies = replies;
        this.ownerId = ownerId;
        this.acceptedId = acceptedId;
        notifyDataSetChanged();
    }

    public ReplyListAdapter(Context context) {
        this.context = context;
        this.accountId = PreferenceUtils.getString(context, "accountId", "");
    }

    @Override
    public final int getCount() {
        // A null list counts as empty, so the view can be attached before setData is called.
        if (replies == null) {
            return 0;
        } else {
            return replies.size();
        }
    }

    @Override
    public final Object getItem(int position) {
        return null;
    }

    @Override
    public final long getItemId(int position) {
        return 0;
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        ReplyViewHolder holder = null;
        // No view to recycle, so the layout is inflated and each view looked up once and kept in a
        // ReplyViewHolder in the tag; recycled rows take the holder from the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_questioon_content, parent, false);
            holder = new ReplyViewHolder(this);
            holder.photo = convertView.findViewById(R.id.civ_question_photo);
            holder.roleIcon = convertView.findViewById(R.id.account_role_type);
            holder.roleIcon2 = convertView.findViewById(R.id.account_role_type2);
            holder.replyCount = convertView.findViewById(R.id.txt_reply_num);
            holder.name = convertView.findViewById(R.id.txt_qustion_content_name);
            holder.replyButton = convertView.findViewById(R.id.txt_item_question_huifu);
            holder.address = convertView.findViewById(R.id.txt_qustion_content_adress);
            holder.content = convertView.findViewById(R.id.txt_item_question_content);
            holder.time = convertView.findViewById(R.id.txt_item_question_content_data);
            holder.likeIcon = convertView.findViewById(R.id.img_like);
            holder.likeCount = convertView.findViewById(R.id.txt_item_question_content_likenum);
            holder.replyType = convertView.findViewById(R.id.txt_new_reply_type);
            holder.reportButton = convertView.findViewById(R.id.txt_report);
            holder.likeLayout = convertView.findViewById(R.id.lin_like);
            holder.deleteLayout = convertView.findViewById(R.id.lin_delete);
            holder.modelName = convertView.findViewById(R.id.model);
            holder.modelIcon = convertView.findViewById(R.id.srcmodel);

            convertView.setTag(holder);
        } else {
            holder = (ReplyViewHolder) convertView.getTag();
        }
        NewReplyBean.ResultBean result = replies.get(position);
        // When Province equals City, City is left out so the name is not repeated. For example,
        // Province "A", City "A", County "B", Town "C" shows "ABC". On a parse error the text
        // shows "暂无地址".
        if (result.getAddress() == null || result.getAddress().equals("")) {
            holder.address.setText("暂无地址");
        } else {
            try {
                JSONObject addressJson = new JSONObject(result.getAddress());
                if (addressJson.optString("Province").equals(addressJson.optString("City"))) {
                    holder.address.setText(addressJson.optString("Province") + addressJson.optString("County") + addressJson.optString("Town"));
                } else {
                    holder.address.setText(addressJson.optString("Province") + addressJson.optString("City") + addressJson.optString("County") + addressJson.optString("Town"));
                }
            } catch (JSONException e) {
                holder.address.setText("暂无地址");
                e.printStackTrace();
            }
        }
        // The concatenation makes the count text; passing a bare int to setText would be read as a
        // string resource id.
        holder.replyCount.setText(result.getReplyCount() + "");

        // The icon's selected state is set from the bean's praise flag on every bind, and
        // LikeClickListener later reads it to choose praise or unpraise.
        if (result.isIsPraise()) {
            if (!holder.likeIcon.isSelected()) {
                holder.likeIcon.setSelected(true);
            } else {
                holder.likeIcon.setSelected(true);
            }
        } else {
            if (holder.likeIcon.isSelected()) {
            }
            holder.likeIcon.setSelected(false);
        }
        // The delete area becomes INVISIBLE rather than GONE, so it keeps its space in the layout;
        // an invisible view takes no taps, so a listener left from a recycled row does not fire.
        if (result.isIsdelete()) {
            holder.deleteLayout.setVisibility(View.VISIBLE);
            holder.deleteLayout.setOnClickListener(new DeleteClickListener(this, result, position));
        } else {
            holder.deleteLayout.setVisibility(View.INVISIBLE);
        }
        // Role 1 shows roleIcon2 and role 2 roleIcon, each with its own default avatar; 3 and any
        // other non-zero value show neither badge and the general avatar. Role 0 only hides both
        // badges.
        if (result.getRoleType() != 0) {
            if (result.getRoleType() == 1) {
                holder.roleIcon2.setVisibility(View.VISIBLE);
                holder.roleIcon.setVisibility(View.GONE);
                holder.photo.setImageResource(R.drawable.zhuanjia_tx_icon);
            } else if (result.getRoleType() == 2) {
                holder.roleIcon2.setVisibility(View.GONE);
                holder.roleIcon.setVisibility(View.VISIBLE);
                holder.photo.setImageResource(R.drawable.nongjirenyuan_tx_icon);
            } else if (result.getRoleType() == 3) {
                holder.roleIcon2.setVisibility(View.GONE);
                holder.roleIcon.setVisibility(View.GONE);
                holder.photo.setImageResource(R.drawable.yibanyonghu_tx_icon);
            }else{
                holder.roleIcon2.setVisibility(View.GONE);
                holder.roleIcon.setVisibility(View.GONE);
                holder.photo.setImageResource(R.drawable.yibanyonghu_tx_icon);
            }
        } else {
            holder.roleIcon2.setVisibility(View.GONE);
            holder.roleIcon.setVisibility(View.GONE);
        }
        // With a URL, Picasso loads a 60x60 copy with the general avatar as placeholder; without
        // one, any pending load on this recycled view is cancelled so an image requested for an
        // earlier reply does not land in it.
        if (!TextUtils.isEmpty(result.getAccountPic())) {
            Picasso.with(context).load(result.getAccountPic()).resize(60,60).placeholder(R.drawable.yibanyonghu_tx_icon).into(holder.photo);
        } else {
            Picasso.with(context).cancelRequest(holder.photo);
        }
        // An acceptedId of 0 means no reply is accepted. Otherwise only the accepted reply shows
        // the button, as a label that cannot be clicked. It starts hidden, as a recycled row may
        // have shown it for another reply.
        holder.replyButton.setVisibility(View.GONE);
        if (acceptedId != 0 && acceptedId == result.getId()) {
            holder.replyButton.setVisibility(View.VISIBLE);
            holder.replyButton.setText("已采纳");
            holder.replyButton.setClickable(false);
            holder.replyButton.setTextColor(Color.BLACK);
            holder.replyButton.setBackground(context.getResources().getDrawable(R.drawable.shap_scheme_rectangle_strocke_gray));
        }
        // Checked after the accepted label, so when both apply the row shows "补充".
        if (ownerId == result.getAccountid()) {
            holder.replyButton.setVisibility(View.VISIBLE);
            holder.replyButton.setText("补充");
            holder.replyButton.setTextColor(Color.BLACK);
            holder.replyButton.setBackground(context.getResources().getDrawable(R.drawable.shap_scheme_rectangle_strocke_gray));
        }
        holder.name.setText(result.getAccountName() + "");
        holder.content.setText(result.getContent());
        holder.time.setText(result.getTime() + "");
        // Concatenated for the same reason as the reply count: an int here would be taken as a
        // resource id.
        holder.likeCount.setText(result.getPointPraise() + "");
        holder.replyType.setText(result.getRoleName() + "");
        // Each bind creates new listeners holding this row's bean, replacing those of the reply
        // the row showed before.
        holder.reportButton.setOnClickListener(new ReportClickListener(this, result));
        String model = result.getPhonename();
        // TextUtils.isEmpty covers both null and empty, so the status view is only updated when a
        // phone name exists.
        if (!TextUtils.isEmpty(model)) {
            StatusViewHelper.updateStatusView(holder.modelIcon, model,holder.modelName);
        }
        holder.likeLayout.setOnClickListener(new LikeClickListener(this, result));

        return convertView;
    }

    /**
     * Reads accountId from preferences again rather than the cached field. position must still
     * index replies, as DeleteReplyCallback reads the reply there when constructed.
     */
    public final void deleteReply(int id, int position) {
        String accountId = String.valueOf(PreferenceUtils.getString(context, "accountId", ""));
        ApiService.deleteReply(context, String.valueOf(id), accountId, new DeleteReplyCallback(this, position));
    }

    /**
     * Builds a two-button dialog; only the positive button leads on to deleteReply, the negative
     * one only dismisses. context must be able to host a dialog, such as an Activity.
     */
    public final void showDeleteConfirm(int id, int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("删除提示");
        builder.setMessage("确认删除这个回复吗？");
        builder.setPositiveButton("确认", new ConfirmDeleteListener(this, id, position));
        builder.setNegativeButton("取消", new CancelDeleteListener(this));
        AlertDialog dialog = builder.create();
        dialog.show();
    }
}
