/*
 * Handles the server's answer to a delete request from deleteReply. A response that does not parse
 * shows a failure toast, status 200 removes the reply, redraws and shows a success toast, and any
 * other status shows the server's message. onError only logs, so the list stays unchanged.
 */
package com.fenlenix.agriculturaltechnologycloud.questionsAnswers.adapter;

import android.util.Log;
import android.widget.Toast;

import com.fenlenix.agriculturaltechnologycloud.questionsAnswers.bean.DeleteBean;
import com.fenlenix.agriculturaltechnologycloud.utils.JsonUtil;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

final class DeleteReplyCallback extends StringCallback {
    final ReplyListAdapter adapter;
    final int position;
    private final Object item;

    DeleteReplyCallback(ReplyListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
        // Fetched at construction so the removal below targets this object, not an index that
        // could shift before the response arrives.
        this.item = adapter.replies.get(position);
    }

    public final void onResponse(String response, int id) {
        Log.e("删除回复成功", String.valueOf(response));
        DeleteBean bean = JsonUtil.fromJson(response, DeleteBean.class);
        if (bean == null) {
            Toast.makeText(this.adapter.context, "删除失败", Toast.LENGTH_SHORT).show();
        } else {
            if (bean.getStatus() == 200) {
                // Removes the reply captured when the delete was confirmed. The list is the same
                // one passed to setData.
                this.adapter.replies.remove(this.item);
                this.adapter.notifyDataSetChanged();
                Toast.makeText(this.adapter.context, "删除成功", Toast.LENGTH_SHORT).show();
            } else {
                 // Concatenating with "" turns a null message into the text "null".
                 String msg=bean.getMessage();
                Toast.makeText(adapter.context, ""+msg, Toast.LENGTH_SHORT).show();
            }
        }
    }

    public final void onError(Call call, Exception e, int id) {
        Log.e("删除回复失败", String.valueOf(e));
    }
}
