/*
 * Receives the server's reply to a delete-question request and updates the list adapter that sent
 * it. The reply text is parsed into a DeleteBean. A reply that cannot be parsed shows a failure
 * toast, status 200 drops the row and redraws the list, and any other status shows the server's
 * message. Network errors are only logged.
 */
package com.fenlenix.agriculturaltechnologycloud.questionsAnswers.adapter;

import android.util.Log;
import android.widget.Toast;

import com.fenlenix.agriculturaltechnologycloud.questionsAnswers.bean.DeleteBean;
import com.fenlenix.agriculturaltechnologycloud.utils.JsonUtil;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * Handles the delete reply. Only status 200 removes the row, the item captured when the delete was
 * confirmed.
 */
final class DeleteQuestionCallback extends StringCallback {
    final MyQuestionListAdapter adapter;
    final int position;
    private final Object item;

    DeleteQuestionCallback(MyQuestionListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
        // This runs when deleteQuestion sends the request, so position must be valid at that
        // moment or get throws. Removing the object later keeps the right row even if positions
        // shift in the meantime.
        this.item = adapter.questions.get(position);
    }

    @Override
    public final void onResponse(String response, int id) {
        Log.e("删除问题成功", String.valueOf(response));
        DeleteBean deleteBean = JsonUtil.fromJson(response, DeleteBean.class);
        if (deleteBean == null) {
            Toast.makeText(this.adapter.context, "删除失败", Toast.LENGTH_SHORT).show();
            return;
        }
        if (deleteBean.getStatus() == 200) {
            this.adapter.questions.remove(this.item);
            this.adapter.notifyDataSetChanged();
            Toast.makeText(this.adapter.context, "删除成功", Toast.LENGTH_SHORT).show();
            return;
        }
        Toast.makeText(this.adapter.context, "" + deleteBean.getMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onError(Call call, Exception exception, int id) {
        Log.e("删除问题失败", String.valueOf(exception));
    }
}
