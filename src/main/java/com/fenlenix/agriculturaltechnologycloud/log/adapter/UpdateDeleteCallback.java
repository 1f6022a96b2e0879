package com.fenlenix.agriculturaltechnologycloud.log.adapter;

import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.fenlenix.agriculturaltechnologycloud.utils.JsonUtil;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;

import okhttp3.Call;

/**
 * Handles the server reply to deleting a row of UpdateLogAdapter. A non-empty reply is parsed and
 * its message is shown. On status 200 the item is also removed and the list is refreshed. A failed
 * request shows a toast, logs the exception and dismisses the adapter's delete dialog.
 */
final class UpdateDeleteCallback extends StringCallback{

    final int position;
    final UpdateLogAdapter adapter;
    private final Object item;

    UpdateDeleteCallback(UpdateLogAdapter updateLogAdapter, int position) {
        this.adapter = updateLogAdapter;
        this.position = position;
        // The item is taken once, here, so removal goes by object. Rows shifting while the request
        // runs do not change which item is removed.
        this.item = updateLogAdapter.dataList.get(position);
    }

    @Override
    public void onResponse(String result, int id) {
        Log.e("ContentValues", String.valueOf(result));
        if (!TextUtils.isEmpty(result)) {
            HashMap<String, Object> decode = JsonUtil.fromJsonToMap(result);
            // The cast needs the parsed value to be a Double, so 200 compares as 200.0.
            double status = (double) decode.get("status");
            String message = (String) decode.get("message");

            if (status == 200) {
                adapter.dataList.remove(item);
                adapter.notifyDataSetChanged();
            }
            // The message is shown whatever the status.
            Toast.makeText(adapter.context, message, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        Toast.makeText(adapter.context, "删除失败！请稍后再试", Toast.LENGTH_SHORT).show();
        Log.e("ContentValues", "onError: "+e );
        adapter.deleteDialog.dismiss();
    }
}
