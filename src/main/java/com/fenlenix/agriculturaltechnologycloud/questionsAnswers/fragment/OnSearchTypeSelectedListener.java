/*
 * Declares a single callback for reporting which SearchTypeBean the user picked.
 */
package com.fenlenix.agriculturaltechnologycloud.questionsAnswers.fragment;

import com.fenlenix.agriculturaltechnologycloud.questionsAnswers.bean.SearchTypeBean;

public interface OnSearchTypeSelectedListener {

    void onTypeSelected(SearchTypeBean type);
}
