/*
 * A Gson TypeToken subclass that captures List<SearchTypeBean>, so the level-2 response can be
 * turned into a typed list. It also stores the creating callback.
 */
package com.fenlenix.agriculturaltechnologycloud.questionsAnswers.fragment;

import com.google.gson.reflect.TypeToken;
import com.fenlenix.agriculturaltechnologycloud.questionsAnswers.bean.SearchTypeBean;

import java.util.List;

final class SearchTypeSecondListToken extends  TypeToken<List<SearchTypeBean>>{

    final SearchTypeCallback callback;

    SearchTypeSecondListToken(SearchTypeCallback searchtypecallback)
    {
        super();
        callback = searchtypecallback;
    }
}
