/*
 * Handles the HTTP response for one level of search types. The level is fixed when the callback is
 * built. Level 1 fills the fragment's list data and adapter. Level 2 fills the grid data and
 * adapter. The callback writes straight into the fragment's package-private fields: listData,
 * gridData, the two copy lists and isFirstLoad. On the first level-1 load it chains a level-2
 * request, so the grid fills without user input. Errors are only logged and leave every field and
 * adapter unchanged.
 */
package com.fenlenix.agriculturaltechnologycloud.questionsAnswers.fragment;

import android.text.TextUtils;
import android.util.Log;

import com.fenlenix.agriculturaltechnologycloud.questionsAnswers.bean.SearchTypeBean;
import com.fenlenix.agriculturaltechnologycloud.utils.JsonUtil;
import com.fenlenix.agriculturaltechnologycloud.utils.SearchTypeListUtil;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

final class SearchTypeCallback extends StringCallback {
    final SearchTypeFragment fragment;
    final int searchType;

    SearchTypeCallback(SearchTypeFragment fragment, int searchType) {
        super();
        this.fragment = fragment;
        this.searchType = searchType;
    }

    @Override
    public void onError(Call call, Exception exception, int id) {
        Log.e(SearchTypeFragment.TAG, (new StringBuilder("gettype_error")).append(exception.getMessage()).toString());
    }

    @Override
    public void onResponse(String response, int id) {
        Log.e(SearchTypeFragment.TAG, (new StringBuilder("onResponse: ")).append(String.valueOf(response)).toString());
        // A null or empty body is ignored, so the adapters keep whatever they showed before.
        if (!TextUtils.isEmpty(response)) {
            if (searchType == 1) {
                // The token subclass carries the generic List<SearchTypeBean> type, so JsonUtil
                // can build a typed list from the array.
                fragment.listData = (List<SearchTypeBean>) JsonUtil.fromJsonToList(response, new SearchTypeFirstListToken(this).getType());
                // An empty or unparsable first-level result stops here, before the adapter or
                // selection is touched.
                if (fragment.listData == null || fragment.listData.size() <= 0) {
                    return;
                }
            } else
            if (searchType == 2) {
                fragment.gridData = (List<SearchTypeBean>) JsonUtil.fromJsonToList(response, new SearchTypeSecondListToken(this).getType());
            }
            if (searchType == 1) {
                if (fragment.isMore && fragment.listData != null) {
                    // In "more" mode, only the previously selected types whose ids appear in the
                    // fresh list are kept, and they are passed on as the adapter's second
                    // argument.
                    fragment.gridDataCopy = SearchTypeListUtil.intersectById(fragment.selectedTypes, fragment.listData);
                }
                fragment.listAdapter.setData(fragment.listData, fragment.gridDataCopy);
                // The selection always resets to the first row after new level-1 data arrives.
                fragment.listAdapter.setSelectedPosition(0);
                if (fragment.isFirstLoad) {
                    // Only on the first load, level 2 is requested with the id of the first list
                    // entry, which matches the row just selected. The flag is then cleared, so
                    // later level-1 responses do not trigger this request again.
                    fragment.requestTypes(fragment.listData.get(0).getId(), 2);
                    fragment.isFirstLoad = false;
                    return;
                }
            } else
            if (searchType == 2) {
                if (fragment.isMore && fragment.listData != null) {
                    fragment.listDataCopy = SearchTypeListUtil.intersectById(fragment.selectedTypes, fragment.gridData);
                }
                fragment.gridAdapter.setData(fragment.gridData, fragment.listDataCopy);
                return;
            }
        }
    }
}
