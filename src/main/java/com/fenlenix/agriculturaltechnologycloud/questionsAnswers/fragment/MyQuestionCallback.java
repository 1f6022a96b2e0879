/*
 * Handles the server reply for the fragment's paged list of the user's own questions, writing
 * results straight into the fragment's shared fields. A successful page either replaces the list
 * (on refresh) or is appended, and then the adapter is given the full list with a fresh
 * CountDownManager. A failed parse or an empty later page rolls back the page counter that the
 * pull listener advanced before the request. Both the success and error paths close the progress
 * dialog and the refresh indicators.
 */
package com.fenlenix.agriculturaltechnologycloud.questionsAnswers.fragment;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.fenlenix.agriculturaltechnologycloud.questionsAnswers.bean.NJHomeMineListBean;
import com.fenlenix.agriculturaltechnologycloud.utils.CountDownManager;
import com.fenlenix.agriculturaltechnologycloud.utils.JsonUtil;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

final class MyQuestionCallback extends StringCallback {
    final MyQuestionFragment fragment;
    /**
     * True when the request reloads from page one, so the existing rows are cleared before the new
     * ones are added.
     */
    final boolean refresh;

    MyQuestionCallback(MyQuestionFragment fragment, boolean refresh) {
        super();
        this.fragment = fragment;
        this.refresh = refresh;
    }

    @Override
    public final void onResponse(String strResponse, int id) {
        Log.e("MyQuestionFragment", String.valueOf(strResponse));
        if (fragment.progressDialog != null && fragment.progressDialog.isShowing()) {
            fragment.progressDialog.dismiss();
        }
        NJHomeMineListBean bean = JsonUtil.fromJson(strResponse, NJHomeMineListBean.class);
        if (bean == null) {
            fragment.stopRefreshing();
            Toast.makeText(fragment.getActivity(), "获取数据错误", Toast.LENGTH_SHORT).show();
            // Undoes the increment made before a load-more, so pulling up again retries the same
            // page; e.g. page 3 fails and pageNo returns to 2.
            fragment.pageNo--;
            return;
        }
        List<NJHomeMineListBean.ResultBean> list = bean.getResult();
        if (list != null && list.size() > 0) {
            if (refresh) {
                fragment.questionList.clear();
            }
            fragment.questionList.addAll(list);
            if (fragment.questionList != null && fragment.questionList.size() > 0) {
                // lastId takes the id of the first row in the combined list, and the next
                // requestData call sends it with pageNo.
                fragment.lastId = fragment.questionList.get(0).getId();
            }
            // A new CountDownManager is created on every non-empty page and handed to the adapter
            // with the whole list, replacing the previous one.
            fragment.adapterHelper = new CountDownManager();
            fragment.questionAdapter.setQuestions(fragment.questionList, fragment.adapterHelper);
            fragment.stopRefreshing();
        } else {
            fragment.stopRefreshing();
            // Only an empty first page shows the empty-state layout; an empty later page steps the
            // counter back, e.g. from 4 to 3, so the next pull asks for page 4 again.
            if (fragment.pageNo == 1 && fragment.nodata != null) {
                fragment.nodata.setVisibility(View.VISIBLE);
            }
            if (fragment.pageNo > 1) {
                fragment.pageNo--;
            }
        }
    }

    @Override
    public final void onError(Call call, Exception e, int id) {
        Log.e("MyQuestionFragment", String.valueOf(e));
        if (fragment.progressDialog != null && fragment.progressDialog.isShowing()) {
            fragment.progressDialog.dismiss();
        }
        fragment.stopRefreshing();
    }
}
