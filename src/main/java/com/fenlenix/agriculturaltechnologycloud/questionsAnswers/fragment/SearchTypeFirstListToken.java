/*
 * A Gson TypeToken subclass that captures List<SearchTypeBean>, so the level-1 response can be
 * turned into a typed list. It also stores the creating callback.
 */
package com.fenlenix.agriculturaltechnologycloud.questionsAnswers.fragment;

import com.google.gson.reflect.TypeToken;
import com.fenlenix.agriculturaltechnologycloud.questionsAnswers.bean.SearchTypeBean;

import java.util.List;

final class SearchTypeFirstListToken extends TypeToken<List<SearchTypeBean>> {
    final SearchTypeCallback callback;

    SearchTypeFirstListToken(SearchTypeCallback searchtypecallback) {
        super();
        callback = searchtypecallback;
    }
}
