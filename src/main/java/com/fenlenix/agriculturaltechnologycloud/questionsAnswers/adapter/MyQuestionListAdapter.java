/*
 * Binds a user's own questions to list rows: address, author, counts, avatar, image grid, an
 * optional delete button and an optional countdown. Rows are built in getView with a
 * QuestionHolder cached in the view's tag, and each bind attaches fresh click listeners. A delete
 * runs through confirmDelete, DeleteConfirmClickListener, deleteQuestion and
 * DeleteQuestionCallback, which removes the row from questions on success. Countdowns are handled
 * by the CountDownManager supplied with the list and keyed by row view, so each bind either
 * restarts or cancels the timer on a recycled view.
 */
package com.fenlenix.agriculturaltechnologycloud.questionsAnswers.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.fenlenix.agriculturaltechnologycloud.R;
import com.fenlenix.agriculturaltechnologycloud.main.api.ApiService;
import com.fenlenix.agriculturaltechnologycloud.questionsAnswers.bean.NJAddressBean;
import com.fenlenix.agriculturaltechnologycloud.questionsAnswers.bean.NJAddressTwo;
import com.fenlenix.agriculturaltechnologycloud.questionsAnswers.bean.NJHomeMineListBean;
import com.fenlenix.agriculturaltechnologycloud.utils.CountDownManager;
import com.fenlenix.agriculturaltechnologycloud.utils.JsonUtil;
import com.fenlenix.agriculturaltechnologycloud.utils.NumberFormatter;
import com.fenlenix.agriculturaltechnologycloud.utils.PreferenceUtils;
import com.fenlenix.agriculturaltechnologycloud.utils.StatusViewHelper;
import com.fenlenix.agriculturaltechnologycloud.utils.TimeRange;
import com.squareup.picasso.Picasso;

import java.util.List;

public final class MyQuestionListAdapter extends BaseAdapter {
    /**
     * Absolute end of the most recently bound countdown, in elapsedRealtime milliseconds; every
     * bind that has a countdown overwrites it.
     */
    long endTime;
    /**
     * Null until setQuestions is called; DeleteQuestionCallback removes entries from this list
     * directly.
     */
    List<NJHomeMineListBean.ResultBean> questions;
    private CountDownManager countDownCallback;
    int roleId;
    int userType;
    boolean countdownEnabled;
    Context context;
    private String accountId;

    public MyQuestionListAdapter(Context context) {
        roleId = PreferenceUtils.getInt(context, "roleid", 0);
        userType = PreferenceUtils.getInt(context, "userType", 0);
        countdownEnabled = true;
        this.context = context;
        accountId = PreferenceUtils.getString(context, "accountId", "");
    }

    /**
     * Clears countdownEnabled and asks the list to rebind every visible row.
     */
    public final void disableCountdown() {
        countdownEnabled = false;
        notifyDataSetChanged();
    }

    /**
     * Cancels every timer of the previous manager before replacing it, so countdowns bound to old
     * rows stop. A null list then shows no rows, and a null manager skips all timer calls in
     * getView.
     */
    public final void setQuestions(List<NJHomeMineListBean.ResultBean> list, CountDownManager countDownManager) {
        if (countDownCallback != null) {
            countDownCallback.cancelAll();
        }
        questions = list;
        countDownCallback = countDownManager;
        notifyDataSetChanged();
    }

    @Override
    public final int getCount() {
        if (questions == null) {
            return 0;
        }
        return questions.size();
    }

    @Override
    public final Object getItem(int position) {
        return questions.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }


    @Override
    public final View getView(final int position, View view, ViewGroup viewGroup) {
        QuestionHolder viewHolder;
        // Inflating against the parent without attaching applies the row's layout params. Each
        // child view is looked up once and cached in the holder.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_mine_listview,viewGroup,false);
            viewHolder = new QuestionHolder(this);
            viewHolder.questionBody = view.findViewById(R.id.txt_mine_item_questionbody);
            viewHolder.addressView = view.findViewById(R.id.tec_address);
            viewHolder.nameView = view.findViewById(R.id.txt_item_mine_name);
            viewHolder.timeView = view.findViewById(R.id.txt_item_mine_ctime);
            viewHolder.likeCountView = view.findViewById(R.id.txt_item_mine_likenum);
            viewHolder.readCountView = view.findViewById(R.id.txt_item_mine_zujinum);
            viewHolder.replyCountView = view.findViewById(R.id.txt_item_mine_huifunum);
            viewHolder.lastTimeView = view.findViewById(R.id.txt_mine_item_lasttime);
            viewHolder.lastTimeMinuteView = view.findViewById(R.id.txt_mine_item_lasttime_m);
            viewHolder.timeLayout = view.findViewById(R.id.liun_mine_item_time);
            viewHolder.deleteLayout=view.findViewById(R.id.lin_delete);
            viewHolder.imageGrid = view.findViewById(R.id.question_list_gridView);
            viewHolder.avatarView = view.findViewById(R.id.ques_img);
            viewHolder.modelView = view.findViewById(R.id.model);
            viewHolder.sourceIcon = view.findViewById(R.id.srcmodel);
            view.setTag(viewHolder);
        } else {
            viewHolder = (QuestionHolder) view.getTag();
        }
        final NJHomeMineListBean.ResultBean bean = questions.get(position);

        // The address field is JSON in one of two shapes. The NJAddressBean parse is tried first;
        // NJAddressTwo is tried only when that yields null, and when both yield null the
        // no-address text is shown.
        NJAddressBean addressBean = JsonUtil.fromJson(bean.getAddress(), NJAddressBean.class);
        if (addressBean != null) {
            if (!TextUtils.isEmpty(addressBean.getCity())) {
                // A city of 市辖区 is left out of the text. Otherwise the county is used, falling
                // back to the town and then to an empty string; for example, province A, city B,
                // county null and town C show as ABC.
                if (addressBean.getCity().equals("市辖区")) {
                    viewHolder.addressView.setText(addressBean.getProvince() + addressBean.getCounty() + addressBean.getTown());
                } else {
                    viewHolder.addressView.setText(addressBean.getProvince() + addressBean.getCity() + (addressBean.getCounty() == null ? addressBean.getTown() == null ? "" : addressBean.getTown() : addressBean.getCounty()));
                }
            } else {
                viewHolder.addressView.setText("暂无地址");
            }
        } else {
            NJAddressTwo addressTwo = JsonUtil.fromJson(bean.getAddress(), NJAddressTwo.class);
            if (addressTwo != null) {
                // A non-empty full address string wins, with every 市辖区 removed. Otherwise the text
                // is assembled from the parts, as for the first shape.
                if (addressTwo.getAddress() != null && !addressTwo.getAddress().equals("")) {
                    String address = addressTwo.getAddress().replace("市辖区", "");
                    viewHolder.addressView.setText(address);
                } else if ("市辖区".equals(addressTwo.getCity())) {
                    viewHolder.addressView.setText(addressTwo.getProvince() + addressTwo.getCounty() + addressTwo.getTown());
                } else {
                    viewHolder.addressView.setText(addressTwo.getProvince() + addressTwo.getCity() + (addressTwo.getCounty() == null ? addressTwo.getTown() == null ? "" : addressTwo.getTown() : addressTwo.getCounty()));
                }

            } else {
                viewHolder.addressView.setText("暂无地址");
            }
        }

        // INVISIBLE rather than GONE keeps the row layout the same whether or not the question can
        // be deleted. The listener captures this bind's bean and position.
        if (bean.isdelete()) {
            viewHolder.deleteLayout.setVisibility(View.VISIBLE);
            viewHolder.deleteLayout.setOnClickListener(new QuestionDeleteClickListener(this,bean,position));
        }else {
            viewHolder.deleteLayout.setVisibility(View.INVISIBLE);
        }

        String phonename = bean.getPhonename();
        // Source icon and model text are updated only when a device name is present; otherwise a
        // recycled view keeps what the previous row set.
        if (!TextUtils.isEmpty(phonename)) {
            StatusViewHelper.updateStatusView(viewHolder.sourceIcon, phonename, viewHolder.modelView);
        }
        viewHolder.questionBody.setText(bean.getContent());
        viewHolder.nameView.setText(bean.getAccountName());
        viewHolder.timeView.setText(bean.getPosttime());
        String likeCnt = NumberFormatter.format(bean.getQueslikecount());
        viewHolder.likeCountView.setText(likeCnt);
        viewHolder.likeCountView.setSelected(bean.isIsLike());
        String readCnt = NumberFormatter.format(bean.getReadcount());
        viewHolder.readCountView.setText(readCnt);
        String replyCnt = NumberFormatter.format(bean.getReplyCount());
        viewHolder.replyCountView.setText(replyCnt);
        // Role type picks the default avatar; unknown types use the ordinary-user icon.
        switch (bean.getRoletype()) {
            case 1: // 专家
                viewHolder.avatarView.setImageResource(R.drawable.zhuanjia_tx_icon);
                break;
            case 2: // 农技人员
                viewHolder.avatarView.setImageResource(R.drawable.nongjirenyuan_tx_icon);
                break;
            case 3: // 一般用户
                viewHolder.avatarView.setImageResource(R.drawable.yibanyonghu_tx_icon);
                break;
            default:
                viewHolder.avatarView.setImageResource(R.drawable.yibanyonghu_tx_icon);
                break;
        }
        // With no picture URL, any pending Picasso load for this recycled view is cancelled, so an
        // earlier row's picture cannot arrive late; the role icon set above stays.
        if (!TextUtils.isEmpty(bean.getAccountPic())) {
            Picasso.with(this.context).load(bean.getAccountPic()).placeholder(R.drawable.yibanyonghu_tx_icon).into(viewHolder.avatarView);
        } else {
            Picasso.with(this.context).cancelRequest(viewHolder.avatarView);
        }
        // The grid is hidden only when both lists are empty. Otherwise a new NJGridImageAdapter is
        // built on every bind from the full-size pics, with the small pics handed over as extras.
        if (bean.getPics().size() == 0 && bean.getPics_small().size() == 0) {
            viewHolder.imageGrid.setVisibility(View.GONE);
        } else {
            viewHolder.imageGrid.setVisibility(View.VISIBLE);
            NJGridImageAdapter gridImageAdapter = new NJGridImageAdapter(context, bean.getPics());
            gridImageAdapter.setExtraPics(bean.getPics_small());
            viewHolder.imageGrid.setAdapter(gridImageAdapter);
        }
        // Likes on one's own question are refused with a toast.
        viewHolder.likeCountView.setOnClickListener(new SelfLikeClickListener(this));
        Log.e("Countdown", bean.getCountdown() + "");
        // The countdown shows only when the bean asks for it and has a non-zero remaining time.
        // Each branch that hides it also cancels any timer that an earlier row left on this
        // recycled view.
        if (bean.isshow()) {
            viewHolder.timeLayout.setVisibility(View.VISIBLE);
            if (bean.getCountdown() != 0) {
                viewHolder.timeLayout.setVisibility(View.VISIBLE);
                // Countdown is a duration in milliseconds from now. For example, 5400000 gives an
                // end 90 minutes after the current elapsedRealtime, a clock that does not jump
                // when the wall clock is changed.
                endTime = SystemClock.elapsedRealtime() + bean.getCountdown();
                TimeRange countDownRange = new TimeRange();
                // start holds 1000 and end holds the absolute end time. startTimer receives end
                // and then start, plus a QuestionCountDownListener that writes the remaining time
                // into this view.
                countDownRange.start = 1000;
                countDownRange.end = endTime;
                if (countDownRange.end > 0) {
                    if (countDownRange.end > 0) {
                        if (countDownCallback != null) {
                            countDownCallback.startTimer(view, countDownRange.end, countDownRange.start, new QuestionCountDownListener(this,position));

                        }
                    } else if (countDownCallback != null) {
                        countDownCallback.cancelView(view);
                    }
                }
            } else {
                viewHolder.timeLayout.setVisibility(View.GONE);
                if (countDownCallback != null) {
                    countDownCallback.cancelView(view);
                }
            }
        } else {
            viewHolder.timeLayout.setVisibility(View.GONE);
            if (countDownCallback != null) {
                countDownCallback.cancelView(view);
            }
        }
        view.setOnClickListener(new QuestionItemClickListener(this,bean));
        return view;
    }

    /**
     * Sends the delete with the account id read fresh from preferences; the callback captures the
     * item at position at this moment.
     */
    public final void deleteQuestion(int questionId, int position) {
        ApiService.deleteQuestion(context, String.valueOf(questionId), "" + PreferenceUtils.getString(context,"accountId",""),new DeleteQuestionCallback(this,position));
    }


    /**
     * Shows a confirm/cancel dialog. Only the confirm button reaches deleteQuestion; cancel just
     * dismisses the dialog.
     */
    public final void confirmDelete(int questionId, int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("删除提示");
        builder.setMessage("确认删除这个问题吗？");
        builder.setPositiveButton("确认", new DeleteConfirmClickListener(this,questionId,position));
        builder.setNegativeButton("取消", new DeleteCancelClickListener(this));
        builder.create().show();
    }
}
