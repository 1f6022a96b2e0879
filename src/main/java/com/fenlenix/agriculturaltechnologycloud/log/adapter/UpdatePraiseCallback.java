/*
 * Applies the server's reply to liking a row of UpdateLogAdapter. It makes the like control
 * clickable again first. Then, on status 200, it sets the row's liked flag, raises the like count
 * by one, puts an entry for the current account at the front of the liker list and refreshes the
 * list. A failed request shows a toast and also re-enables the control.
 */
package com.fenlenix.agriculturaltechnologycloud.log.adapter;

import android.util.Log;
import android.widget.Toast;

import com.fenlenix.agriculturaltechnologycloud.log.bean.ATServiceContent.PraiseListBean;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

final class UpdatePraiseCallback extends StringCallback {

    final int position;
    final UpdateLogAdapter$ViewHolder holder;
    final UpdateLogAdapter adapter;
    /**
     * Entry for the current account, built only when a like succeeds.
     */
    private PraiseListBean newPraise;

    UpdatePraiseCallback(UpdateLogAdapter updateLogAdapter, UpdateLogAdapter$ViewHolder holder, int position) {
        this.adapter = updateLogAdapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onResponse(String response, int id) {
        Log.e("ContentValues", "chenggong" + String.valueOf(response));
        holder.likenum.setClickable(true);
        // These defaults remain when parsing fails. Fields are read in the order status, nickname,
        // then accountId. A reply with status 200 but no nickname therefore still adds an entry,
        // with an empty name and account id 0.
        int accountId = 0;
        int status = 0;
        String nickname = "";
        try {
            JSONObject jsonObject = new JSONObject(response);
            status = jsonObject.getInt("status");
            nickname = jsonObject.getString("nickname");
            accountId = jsonObject.getInt("accountId");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (status == 200) {
            adapter.dataList.get(position).setPraise(true);
            // For example, a like count of 3 becomes 4.
            adapter.dataList.get(position).setPointpraise(adapter.dataList.get(position).getPointpraise() + 1);
            List<PraiseListBean> praiseList = adapter.dataList.get(position).getPraiseList();
            // A row with no liker list yet gets a new empty list, so the add below has a target.
            if (praiseList == null) {
                praiseList = new ArrayList<>();
            }
            newPraise = new PraiseListBean();
            newPraise.setAccountName(nickname);
            newPraise.setAccountId(accountId);
            // Inserting at index 0 shows the newest liker first.
            praiseList.add(0, newPraise);
            adapter.dataList.get(position).setPraiseList(praiseList);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        Log.e("start_error", "" + e.getMessage());
        Toast.makeText(adapter.context, "点赞失败，请稍后再试", Toast.LENGTH_SHORT).show();
        holder.likenum.setClickable(true);
    }
}
