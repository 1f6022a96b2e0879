/*
 * Applies the server's reply to cancelling a like on a row of UpdateLogAdapter. It makes the like
 * control clickable again first. Then, on status 200, it clears the row's liked flag, lowers the
 * like count by one, drops the replying account from the row's liker list and refreshes the list.
 */
package com.fenlenix.agriculturaltechnologycloud.log.adapter;

import android.util.Log;

import com.fenlenix.agriculturaltechnologycloud.log.bean.ATServiceContent.PraiseListBean;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

final class UpdateCancelPraiseCallback extends StringCallback {

    final int position;
    final UpdateLogAdapter$ViewHolder holder;
    final UpdateLogAdapter adapter;

    UpdateCancelPraiseCallback(UpdateLogAdapter updateLogAdapter, UpdateLogAdapter$ViewHolder holder, int position) {
        this.adapter = updateLogAdapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onResponse(String result, int id) {
        Log.e("ContentValues", "quxiao " + String.valueOf(result));
        // These defaults of 0 remain when parsing fails. accountId is read before status, so a
        // reply missing accountId leaves status at 0 and the row unchanged.
        int accountId = 0;
        int status = 0;
        try {
            JSONObject jsonObject = new JSONObject(result);
            accountId = jsonObject.getInt("accountId");
            status = jsonObject.getInt("status");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The control is re-enabled before the status check, so it works again after a refused or
        // unparsable reply.
        holder.likenum.setClickable(true);

        if (status == 200) {
            adapter.dataList.get(position).setPraise(false);
            // For example, a like count of 5 becomes 4.
            adapter.dataList.get(position).setPointpraise(adapter.dataList.get(position).getPointpraise() - 1);
            List<PraiseListBean> praiseList = adapter.dataList.get(position).getPraiseList();

            for (int i = 0; i < praiseList.size(); i++) {
                // Null entries are skipped. An entry is removed when its accountId matches the one
                // in the reply.
                if (praiseList.get(i) == null) continue;
                if (praiseList.get(i).getAccountId() == accountId) {
                    praiseList.remove(praiseList.get(i));
                }
            }
            // The edited list is stored back on the row before the refresh redraws it.
            adapter.dataList.get(position).setPraiseList(praiseList);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        holder.likenum.setClickable(true);
    }
}
