/*
 * Applies a page of questions from the server to QuestionsAnswersFragment. On a refresh the list
 * is emptied and the adapter updated before parsing, and a reply that parses is stored in
 * preferences under nationWideData. A non-empty page is appended; an unparsable or empty page
 * rolls pageNo back. Both the response and error paths end by clearing the loading flag so the
 * last-item listener may request again.
 */
package com.fenlenix.agriculturaltechnologycloud.questionsAnswers.fragment;

import android.widget.Toast;

import com.fenlenix.agriculturaltechnologycloud.questionsAnswers.bean.NJHomeMineListBean;
import com.fenlenix.agriculturaltechnologycloud.utils.JsonUtil;
import com.fenlenix.agriculturaltechnologycloud.utils.PreferenceUtils;
import com.orhanobut.logger.Logger;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

final class QuestionsCallback extends StringCallback {
    final QuestionsAnswersFragment fragment;
    final boolean refresh;

    QuestionsCallback(QuestionsAnswersFragment fragment, boolean refresh) {
        super();
        this.fragment = fragment;
        this.refresh = refresh;
    }

    @Override
    public final void onResponse(String response, int id) {
        Logger.t("QuestionsAnswersFragment").e(response);
        // Clearing before parsing means a failed parse on refresh leaves the list empty and the
        // empty view shown.
        if (refresh) {
            fragment.dataList.clear();
            fragment.adapter.setItems(fragment.dataList);
        }
        NJHomeMineListBean bean = JsonUtil.fromJson(response, NJHomeMineListBean.class);
        if (bean == null) {
            fragment.stopRefreshing();
            // Steps the page back even on a refresh, e.g. from 1 to 0; the next refresh sets it to
            // 1 again.
            fragment.pageNo--;
            fragment.updateEmptyView();
        } else {
            if (refresh) {
                // Only refresh replies are saved, so the stored copy is always the first page of
                // the latest refresh.
                PreferenceUtils.putString(fragment.getActivity(), "nationWideData", response);
            }
            List<NJHomeMineListBean.ResultBean> data = bean.getResult();
            if (data != null && data.size() > 0) {
                fragment.dataList.addAll(data);
                if (fragment.dataList != null && fragment.dataList.size() > 0) {
                    // lastId becomes the id of the first row, which during load-more is still the
                    // first row of page one.
                    fragment.lastId = fragment.dataList.get(0).getId();
                }
                fragment.adapter.setItems(fragment.dataList);
                fragment.updateEmptyView();
                fragment.stopRefreshing();
            } else {
                fragment.stopRefreshing();
                Toast.makeText(fragment.getActivity(), "没有更多数据了", Toast.LENGTH_SHORT).show();
                fragment.pageNo--;
                // An empty page switches the footer to its no-more state; e.g. page 3 empty sets
                // pageNo back to 2, so the next scroll asks for 3 again.
                fragment.setFooterState(3);
                fragment.updateEmptyView();
            }
        }
        fragment.loading = false;
    }

    @Override
    public final void onError(Call call, Exception e, int id) {
        // Only a failed load-more gives back its page; after a failed refresh pageNo stays at 1.
        if (!refresh && fragment.pageNo > 1) {
            fragment.pageNo--;
        }
        fragment.updateEmptyView();
        fragment.stopRefreshing();
        fragment.setFooterState(4);
        fragment.loading = false;
        Logger.t("QuestionsAnswersFragment").e(e.toString());
    }
}
