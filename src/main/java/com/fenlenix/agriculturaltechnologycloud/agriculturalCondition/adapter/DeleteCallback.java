/*
 * Handles the server reply to a delete request for one list entry. A non-empty reply is parsed
 * into a map; a status of 200 removes the entry and redraws the list, and the reply's message is
 * shown as a toast either way. A network error shows a fixed toast, and an empty reply does
 * nothing.
 */
package com.fenlenix.agriculturaltechnologycloud.agriculturalCondition.adapter;

import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.fenlenix.agriculturaltechnologycloud.utils.JsonUtil;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;

import okhttp3.Call;

final class DeleteCallback extends StringCallback {
    final NewMyFarmMessageAdapter adapter;
    final int       position;
    private final Object bean;

    DeleteCallback(NewMyFarmMessageAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
        // The entry is looked up when the callback is built, while the position still matches the
        // list, so a position past the end fails here with IndexOutOfBoundsException.
        this.bean = adapter.beans.get(position);
    }

    @Override
    public void onResponse(String response, int id) {
        Log.e(NewMyFarmMessageAdapter.TAG, response + "");
        if (!TextUtils.isEmpty(response)) {
            HashMap<String, Object> resultMap = JsonUtil.fromJsonToMap(response);
            // Requires the parsed status to be a Double; a missing status or another number type
            // throws at this cast.
            double status = (double) resultMap.get("status");
            String msg = (String) resultMap.get("msg");
            if (status == 200) {
                // Removes the entry that was at the position when this callback was created, then
                // redraws the list.
                adapter.beans.remove(bean);
                adapter.notifyDataSetChanged();
            }
            Toast.makeText(adapter.context, msg, Toast.LENGTH_SHORT).show();

        }
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        Log.e(NewMyFarmMessageAdapter.TAG, e.getMessage() + "");
        Toast.makeText(adapter.context, "删除失败请稍后再试", Toast.LENGTH_SHORT).show();
    }
}
