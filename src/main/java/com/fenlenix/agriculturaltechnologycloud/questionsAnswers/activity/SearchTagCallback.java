/*
 * Receives the selector list text for one search type from an HTTP request, caches it in
 * preferences for types "5" and "3", and hands it to the activity to show.
 */
package com.fenlenix.agriculturaltechnologycloud.questionsAnswers.activity;

import android.util.Log;

import com.fenlenix.agriculturaltechnologycloud.utils.PreferenceUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

final class SearchTagCallback extends StringCallback {
    final NewExpertListActivity activity;
    final String searchType;

    SearchTagCallback(NewExpertListActivity activity, String searchType) {
        this.activity = activity;
        this.searchType = searchType;
    }

    @Override
    public final void onError(Call call, Exception e, int id) {
    }

    @Override
    public final void onResponse(String response, int id) {
        Log.e("dd", String.valueOf(response));
        // Each of the two types has its own preference key; any other searchType is shown but not
        // cached.
        if (this.searchType.equals("5")) {
            PreferenceUtils.putString(this.activity, "serach_tags", response);
        } else if (this.searchType.equals("3")) {
            PreferenceUtils.putString(this.activity, "search_products", response);
        }
        this.activity.showSelectorTypes(response, this.searchType);
    }
}
