/*
 * Asks for confirmation before deleting one reply. When tapped, it reads the id from the list
 * entry at the stored position. The confirm button hands that id to DeleteReplyConfirmListener,
 * and the cancel button only dismisses the dialog.
 */
package com.fenlenix.agriculturaltechnologycloud.questionsAnswers.activity;

import android.app.AlertDialog;
import android.view.View;

import com.fenlenix.agriculturaltechnologycloud.questionsAnswers.bean.ReplyResponse;

import java.util.List;

final class DeleteReplyClickListener implements View.OnClickListener {

    final ReplyDetailsActivity activity;
    final List replies;
    final int position;

    DeleteReplyClickListener (ReplyDetailsActivity pActivity, List pReplies,
                              int pPosition) {
        activity = pActivity;
        replies = pReplies;
        position = pPosition;
    }

    @Override
    public final void onClick(View v) {
        // The list holds ReplyResponse.ResultBean items. A different type at this position throws
        // ClassCastException.
        int replyId = ((ReplyResponse.ResultBean) replies.get(position)).getId();
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("删除提示");
        builder.setMessage("确认删除这个回复吗？");
        builder.setPositiveButton("确认", new DeleteReplyConfirmListener(activity, replyId, position));
        builder.setNegativeButton("取消", new CancelDialogListener(activity));
        builder.create().show();
    }

}
