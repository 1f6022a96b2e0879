/*
 * Binds a list of question beans to the rows of a ListView. Each row shows the question text,
 * author, place, counts, avatar and pictures, and has three actions: a delete control, a like
 * toggle, and a tap that opens the question. A delete first shows a confirm dialog, then
 * deleteQuestion sends the request, and DeleteCallback removes the bean and redraws when the
 * server reports status 200. A like tap sends an add or remove request based on the like view's
 * selected state; its callback updates the bean's counts and redraws, so getView shows the new
 * values. The adapter, the listeners and the callbacks all share the beans list, the context and
 * the accountId read at construction.
 */
package com.fenlenix.agriculturaltechnologycloud.questionsAnswers.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.fenlenix.agriculturaltechnologycloud.R;
import com.fenlenix.agriculturaltechnologycloud.main.api.ApiService;
import com.fenlenix.agriculturaltechnologycloud.questionsAnswers.activity.TestActivity;
import com.fenlenix.agriculturaltechnologycloud.questionsAnswers.bean.DeleteBean;
import com.fenlenix.agriculturaltechnologycloud.questionsAnswers.bean.NJAddressBean;
import com.fenlenix.agriculturaltechnologycloud.questionsAnswers.bean.NJAddressTwo;
import com.fenlenix.agriculturaltechnologycloud.questionsAnswers.bean.NJHomeMineListBean;
import com.fenlenix.agriculturaltechnologycloud.utils.JsonUtil;
import com.fenlenix.agriculturaltechnologycloud.utils.NumberFormatter;
import com.fenlenix.agriculturaltechnologycloud.utils.PreferenceUtils;
import com.fenlenix.agriculturaltechnologycloud.utils.StatusViewHelper;
import com.fenlenix.agriculturaltechnologycloud.view.ATMyGridView;
import com.orhanobut.logger.Logger;
import com.squareup.picasso.Picasso;
import com.zhy.http.okhttp.callback.StringCallback;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 类描述：我的问答列表ListView的Adapter
 */
public final class QuestionAnswerListAdapter extends BaseAdapter {

    /**
     * Stays null until setItems is called; getCount treats null as zero rows. The list is held by
     * reference, so the delete callback removes items from the caller's list.
     */
    List<NJHomeMineListBean.ResultBean> beans;
    Context context;
    /**
     * Read once from preferences, with "" as the default. The like listener checks it for
     * emptiness, and nothing in the adapter re-reads it, so a later change to the stored value is
     * not seen here.
     */
    private String accountId;

    /**
     * Stores the caller's list without copying it and redraws the rows; passing null empties the
     * list view.
     */
    public void setItems(List<NJHomeMineListBean.ResultBean> beans) {
        this.beans = beans;
        notifyDataSetChanged();
    }

    public QuestionAnswerListAdapter(Context context) {
        this.context = context;
        accountId = PreferenceUtils.getString(context, "accountId", "");
    }

    @Override
    public int getCount() {
        return beans == null ? 0 : beans.size();
    }

    @Override
    public Object getItem(int position) {
        // Indexes beans directly, so it relies on the list view only asking for positions below
        // getCount, which means beans is non-null.
        return beans.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Row views are inflated once and their lookups cached in the tag; a recycled row reuses
        // its holder. Every view state set below must therefore be set on each bind, or a value
        // from an earlier row stays on screen.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_mine_listview, parent, false);
            holder = new ViewHolder();
            holder.bodyText = convertView.findViewById(R.id.txt_mine_item_questionbody);

            holder.addressText = convertView.findViewById(R.id.tec_address);
            holder.nameText = convertView.findViewById(R.id.txt_item_mine_name);
            holder.timeText = convertView.findViewById(R.id.txt_item_mine_ctime);
            holder.likeText = convertView.findViewById(R.id.txt_item_mine_likenum);
            holder.readText = convertView.findViewById(R.id.txt_item_mine_zujinum);
            holder.replyText = convertView.findViewById(R.id.txt_item_mine_huifunum);

            holder.lastTimeText = convertView.findViewById(R.id.txt_mine_item_lasttime);
            holder.timeLayout = convertView.findViewById(R.id.liun_mine_item_time);
            holder.imageGrid = convertView.findViewById(R.id.question_list_gridView);

            holder.avatarImage = convertView.findViewById(R.id.ques_img);
            holder.deleteLayout = convertView.findViewById(R.id.lin_delete);
            holder.plantText = convertView.findViewById(R.id.txt_mine_item_plant);

            holder.modelText = convertView.findViewById(R.id.model);
            holder.roleImage = convertView.findViewById(R.id.srcmodel);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        NJHomeMineListBean.ResultBean bean = beans.get(position);

        // The delete control is shown only for beans flagged as deletable; INVISIBLE keeps its
        // space in the layout so rows line up either way.
        if (bean.isdelete()) {
            holder.deleteLayout.setVisibility(View.VISIBLE);
            // The listener keeps the bean and the position from this bind and passes them on to
            // the confirm dialog.
            holder.deleteLayout.setOnClickListener(new DeleteDialogClickListener(bean, position));
        } else {
            holder.deleteLayout.setVisibility(View.INVISIBLE);

        }

        List<String> pros = bean.getProducts();

        // Only the first product is shown. The label is hidden when the list is null, empty, or
        // its first entry is empty.
        if (pros != null && pros.size() > 0) {
            String plant = pros.get(0);
            Log.e("plant", String.valueOf(plant));
            if (!TextUtils.isEmpty(plant)) {
                holder.plantText.setVisibility(View.VISIBLE);
                holder.plantText.setText(plant);
            } else {
                holder.plantText.setVisibility(View.GONE);
            }
        } else {
            holder.plantText.setVisibility(View.GONE);
        }

        //角色图标 ,名称
        String model = bean.getPhonename();

        // StatusViewHelper sets the role icon and text only when the name is non-empty; otherwise
        // those two views are left as they are.
        if (!TextUtils.isEmpty(model)) {
            StatusViewHelper.updateStatusView(holder.roleImage, model, holder.modelText);
        }

        //地址信息
        NJAddressBean addbean = JsonUtil.fromJson(bean.getAddress(), NJAddressBean.class);

        if (addbean != null) {
            String fullAddress = addbean.getProvince() + addbean.getCity();
            String county = addbean.getCounty();
            if (county == null) {
                String town = addbean.getTown();
                county = town == null ? "" : town;
            }
            fullAddress = fullAddress + county;
            holder.addressText.setText(fullAddress);
        } else {
            NJAddressTwo adbe = JsonUtil.fromJson(bean.getAddress(), NJAddressTwo.class);

            if (adbe != null) {
                String fullAddress = adbe.getProvince() + adbe.getCity();
                String county = adbe.getCounty();
                if (county == null) {
                    String town = adbe.getTown();
                    county = town == null ? "" : town;
                }
                fullAddress = fullAddress + county;
                holder.addressText.setText(fullAddress);
            } else {
                // Reached only when neither address shape could be read from the bean's address
                // string.
                holder.addressText.setText("暂无地址");

            }
        }

        holder.bodyText.setText(bean.getContent());
        // An empty name is cleared on purpose, so a recycled row does not keep the previous
        // author's name.
        if (!TextUtils.isEmpty(bean.getAccountName())) {
            holder.nameText.setText(bean.getAccountName());
        } else {
            holder.nameText.setText("");
        }
        holder.timeText.setText(bean.getPosttime());

        // All three counts go through NumberFormatter.format, so display rules for large numbers
        // live there, not here.
        String likeNumStr = NumberFormatter.format(bean.getLikeCount());
        holder.likeText.setText(likeNumStr);
        String readcount = NumberFormatter.format(bean.getReadcount());
        holder.readText.setText(readcount);
        String replycount = NumberFormatter.format(bean.getReplyCount());
        holder.replyText.setText(replycount);


        // The time block is hidden on every row, and lastTimeText is never filled in this adapter.
        holder.timeLayout.setVisibility(View.GONE);


        // The role type picks the fallback avatar: 1 and 2 have their own icons, and 3 or any
        // other value uses the general-user icon. If a picture URL is present, the Picasso load
        // below replaces this icon.
        switch (bean.getRoletype()) {
            case 1:
                holder.avatarImage.setImageResource(R.drawable.zhuanjia_tx_icon);
                break;
            case 2:
                holder.avatarImage.setImageResource(R.drawable.nongjirenyuan_tx_icon);
                break;
            case 3:
            default:
                holder.avatarImage.setImageResource(R.drawable.yibanyonghu_tx_icon);
                break;
        }

        if (!TextUtils.isEmpty(bean.getAccountPic())) {
            Picasso.with(context)
                    .load(bean.getAccountPic())
                    .placeholder(R.drawable.yibanyonghu_tx_icon)
                    .into(holder.avatarImage);
        } else {
            // With no picture URL, any pending Picasso load still aimed at this recycled image
            // view is cancelled, so an earlier row's avatar cannot arrive later and cover the role
            // icon set above.
            Picasso.with(context).cancelRequest(holder.avatarImage);
        }

        // The grid is shown only when the small-picture list is non-empty. Each bind builds a new
        // NJGridImageAdapter from the full pictures, with the small pictures passed as extra
        // pictures.
        if (bean.getPics_small() == null || bean.getPics_small().size() == 0) {
            holder.imageGrid.setVisibility(View.GONE);

        } else {
            holder.imageGrid.setVisibility(View.VISIBLE);
            NJGridImageAdapter gridImageAdapter = new NJGridImageAdapter(context, bean.getPics());
            gridImageAdapter.setExtraPics(bean.getPics_small());
            holder.imageGrid.setAdapter(gridImageAdapter);
        }

        // The selected state mirrors bean.isLike(); LikeToggleClickListener reads this state to
        // choose between adding and removing the like.
        holder.likeText.setSelected(bean.isLike());
        holder.likeText.setOnClickListener(new LikeToggleClickListener(bean));
        // Tapping anywhere else on the row opens the question.
        convertView.setOnClickListener(new OpenQuestionListener(bean));

        return convertView;
    }

    /**
     * The account id is read again from preferences here, not taken from the accountId field, so a
     * value stored after construction is used for deletes.
     */
    public void deleteQuestion(int questionId, final int position) {
        String account = PreferenceUtils.getString(context, "accountId", "");

        // The position picks the item now, and the callback removes that item when the server
        // reports success.
        ApiService.deleteQuestion(context, String.valueOf(questionId), "" + account, new DeleteCallback(position));

    }

    /**
     * Confirming calls deleteQuestion through DeleteConfirmListener; cancelling only dismisses the
     * dialog, and nothing is sent.
     */
    public void showDeleteDialog(int questionId, int position) {

        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        builder.setMessage("确认删除这个问题吗？");
        builder.setTitle("删除提示");
        builder.setPositiveButton("确认", new DeleteConfirmListener(questionId, position));

        builder.setNegativeButton("取消", new CancelDialogListener());

        builder.create().show();
    }

    /**
     * Caches one row's child views; its fields are filled once, when the row is inflated, and
     * reused on every later bind of that row.
     */
    static final class ViewHolder {
        TextView bodyText;
        TextView addressText;
        TextView nameText;
        TextView timeText;
        TextView likeText;
        TextView readText;
        TextView replyText;
        LinearLayout timeLayout;
        TextView lastTimeText;
        ATMyGridView imageGrid;
        CircleImageView avatarImage;
        LinearLayout deleteLayout;
        TextView plantText;
        TextView modelText;
        ImageView roleImage;
    }

    /**
     * Set only on rows whose bean is deletable; it opens the confirm dialog with the bean's id and
     * its position at bind time.
     */
    private class DeleteDialogClickListener implements View.OnClickListener {
        private NJHomeMineListBean.ResultBean bean;
        private int position;

        public DeleteDialogClickListener(NJHomeMineListBean.ResultBean bean, int position) {
            this.bean = bean;
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            showDeleteDialog(bean.getId(), position);

        }
    }

    private class LikeToggleClickListener implements View.OnClickListener {
        private NJHomeMineListBean.ResultBean bean;

        public LikeToggleClickListener(NJHomeMineListBean.ResultBean bean) {
            this.bean = bean;
        }

        @Override
        public void onClick(View v) {
            // The listener is attached to the like TextView itself, and View.findViewById returns
            // the view itself when its id matches, so likecountTev is v.
            TextView likecountTev = v.findViewById(R.id.txt_item_mine_likenum);
            // With no account id stored, a login prompt is shown and no request is sent.
            if (TextUtils.isEmpty(accountId)) {
                Toast.makeText(context, "请先登录", Toast.LENGTH_SHORT).show();

            } else {

                // The like or unlike choice follows the view's selected state, which getView binds
                // from bean.isLike() and the like callbacks change.
                if (likecountTev.isSelected()) {
                    //点赞状态则取消赞
                    ApiService.deleteQuestionLike(context, accountId, bean.getId(), new UnlikeCallback(likecountTev, bean));

                } else {
                    ApiService.addQuestionLike(context, accountId, bean.getId(), new LikeCallback(likecountTev, bean));

                }
            }

        }
    }

    /**
     * Passes the question id as a string, with the author's picture and name, to TestActivity as
     * extras.
     */
    private class OpenQuestionListener implements View.OnClickListener {
        private NJHomeMineListBean.ResultBean bean;

        public OpenQuestionListener(NJHomeMineListBean.ResultBean bean) {
            this.bean = bean;
        }

        @Override
        public void onClick(View v) {

            Intent intent = new Intent(context, TestActivity.class);
            intent.putExtra("questionId", "" + bean.getId());
            intent.putExtra("accountPic", bean.getAccountPic());
            intent.putExtra("accountName", bean.getAccountName());
            context.startActivity(intent);

        }
    }

    /**
     * Holds the id and position chosen when the dialog was built and hands both to deleteQuestion
     * when the positive button is pressed.
     */
    private class DeleteConfirmListener implements DialogInterface.OnClickListener {
        private int questionId;
        private int position;

        public DeleteConfirmListener(int questionId, int position) {
            this.questionId = questionId;
            this.position = position;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {

            deleteQuestion(questionId, position);
        }
    }

    private class CancelDialogListener implements DialogInterface.OnClickListener {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
        }
    }

    /**
     * The bean is looked up at the given position when the callback is constructed, which is when
     * the delete request is made, not when the response arrives. On success it is removed by
     * object with List.remove(Object), which drops the first element equal to it.
     */
    private class DeleteCallback extends StringCallback {
        private int position;

        private NJHomeMineListBean.ResultBean bean;

        public DeleteCallback(int position) {
            this.position = position;
            this.bean = beans.get(position);
        }

        @Override
        public void onResponse(String response, int id) {

            Log.e("删除问题成功", String.valueOf(response));
            DeleteBean data = JsonUtil.fromJson(response, DeleteBean.class);
            // A response that cannot be parsed into DeleteBean counts as a failed delete, and the
            // list is left unchanged.
            if (data == null) {
                Toast.makeText(context, "删除失败", Toast.LENGTH_SHORT).show();
            } else {
                // Only status 200 counts as success; any other status shows the server's message
                // and keeps the item.
                if (data.getStatus() == 200) {
                    // Removes the item captured when the delete was confirmed, and this also
                    // changes the list passed to setItems.
                    beans.remove(bean);
                    notifyDataSetChanged();
                    Toast.makeText(context, "删除成功", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(context, "" + data.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

        }

        @Override
        public void onError(Call call, Exception e, int id) {
            // A network error is only logged: no toast is shown, and the item stays in the list.
            Logger.t("NJHomeOtherLVAdapter").e(e.toString());
        }
    }

    /**
     * Handles the add-like reply. Status 1 marks the view selected, raises both like counters by
     * one and sets isLike, so a count of 9 is rebound as NumberFormatter.format(10). Status 0 only
     * shows an "already liked" toast. Any other status changes nothing.
     */
    private class LikeCallback extends StringCallback {
        private TextView likeCountView;

        private NJHomeMineListBean.ResultBean bean;

        public LikeCallback(TextView likeCountView, NJHomeMineListBean.ResultBean bean) {
            this.likeCountView = likeCountView;
            this.bean = bean;
        }

        @Override
        public void onResponse(String response, int id) {
            Log.d("NJHomeOtherLVAdapter", response);

            // A body that is not JSON, or has no integer "status", throws JSONException; its stack
            // trace is printed and the bean and the view stay unchanged.
            try {
                JSONObject jsonObject = new JSONObject(response);
                int successStatus = jsonObject.getInt("status");
                if (successStatus == 1) {
                    likeCountView.setSelected(true);
                    bean.setQueslikecount(bean.getQueslikecount() + 1);
                    bean.setLikeCount(bean.getLikeCount() + 1);
                    bean.setIsLike(true);
                    notifyDataSetChanged();
                } else if (successStatus == 0) {
                    Toast.makeText(context, "已点赞", Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            // A network failure shows a like-failed toast; the selected state and the counts are
            // not touched.
            Log.e("NJHomeOtherLVAdapter", e.toString());
            Toast.makeText(context, "点赞失败", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Mirrors LikeCallback for removing a like. Status 1 clears the selected state, lowers both
     * counters by one and clears isLike before redrawing, so 10 becomes 9. Status 0 shows a
     * failure toast.
     */
    private class UnlikeCallback extends StringCallback {
        private TextView likeCountView;

        private NJHomeMineListBean.ResultBean bean;

        public UnlikeCallback(TextView likeCountView, NJHomeMineListBean.ResultBean bean) {
            this.likeCountView = likeCountView;
            this.bean = bean;
        }

        @Override
        public void onResponse(String response, int id) {
            Log.d("NJHomeOtherLVAdapter", response);
            // As in LikeCallback, an unparsable body or a missing status is only printed, and the
            // like state is left as it was.
            try {
                JSONObject jsonObject = new JSONObject(response);
                int successStatus = jsonObject.getInt("status");
                if (successStatus == 1) {
                    likeCountView.setSelected(false);

                    bean.setQueslikecount(bean.getQueslikecount() - 1);
                    bean.setLikeCount(bean.getLikeCount() - 1);
                    bean.setIsLike(false);
                    notifyDataSetChanged();
                } else if (successStatus == 0) {
                    Toast.makeText(context, "取消点赞失败", Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            // A network failure shows the same failure toast as status 0 and leaves the view and
            // the bean unchanged.
            Log.e("NJHomeOtherLVAdapter", e.toString());
            Toast.makeText(context, "取消点赞失败", Toast.LENGTH_SHORT).show();
        }
    }
}
