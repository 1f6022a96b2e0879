/*
 * Gives Gson the full generic type List<SelectorQuTypeBean> at runtime, which a plain class
 * literal cannot carry because of type erasure.
 */
package com.fenlenix.agriculturaltechnologycloud.questionsAnswers.activity;

import com.google.gson.reflect.TypeToken;
import com.fenlenix.agriculturaltechnologycloud.questionsAnswers.bean.SelectorQuTypeBean;

import java.util.List;

final class SelectorTypeListToken extends TypeToken<List<SelectorQuTypeBean>> {
    final NewExpertListActivity activity;

    SelectorTypeListToken(NewExpertListActivity expertListActivity) {
        this.activity = expertListActivity;
    }
}
