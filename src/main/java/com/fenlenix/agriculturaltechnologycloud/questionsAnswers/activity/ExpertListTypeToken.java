/*
 * Subclassing TypeToken keeps List<ExpertListBean> in the superclass signature. getType() can then
 * return the full generic type that Gson needs at runtime.
 */
package com.fenlenix.agriculturaltechnologycloud.questionsAnswers.activity;

import com.google.gson.reflect.TypeToken;
import com.fenlenix.agriculturaltechnologycloud.questionsAnswers.bean.ExpertListBean;

import java.util.List;

/**
 * TypeToken literal for the List<ExpertListBean> deserialization in ExpertListCallback.onResponse().
 */
final class ExpertListTypeToken extends TypeToken<List<ExpertListBean>> {
    final ExpertListCallback parent;

    ExpertListTypeToken(ExpertListCallback parent) {
        this.parent = parent;
    }
}
