/*
 * Handles the server's answer to a delete-reply request. The JSON is parsed into DeleteBean. On
 * status 200 the reply target is reset, the reply views are cleared and the replies reload from
 * scratch. Otherwise a toast reports the failure or shows the server's message.
 */
package com.fenlenix.agriculturaltechnologycloud.questionsAnswers.activity;

import android.util.Log;
import android.widget.Toast;

import com.fenlenix.agriculturaltechnologycloud.questionsAnswers.bean.DeleteBean;
import com.fenlenix.agriculturaltechnologycloud.utils.JsonUtil;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

final class DeleteReplyCallback extends StringCallback {

    final ReplyDetailsActivity activity;

    DeleteReplyCallback (ReplyDetailsActivity pActivity) {
        activity = pActivity;
    }

    @Override
    public final void onResponse(String response, int id) {
        Log.e("删除回复成功", String.valueOf(response));
        DeleteBean bean = JsonUtil.fromJson(response, DeleteBean.class);
        if (bean == null) {
            Toast.makeText(activity, "删除失败", Toast.LENGTH_SHORT).show();
        } else if (bean.getStatus() == 200) {
            // An empty parentReplyId is the value ResetReplyClickListener sets for replying to the
            // question itself, so a later send does not point at the deleted reply.
            activity.parentReplyId = "";
            activity.linGroup.removeAllViews();
            activity.loadReplies(true);
            Toast.makeText(activity, "删除成功", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(activity, "" + bean.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onError(Call call, Exception e, int id) {
        Log.e("删除回复失败", String.valueOf(e));
        Toast.makeText(activity, "删除失败", Toast.LENGTH_SHORT).show();
    }

}
