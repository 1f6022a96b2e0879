/*
 * Holds the tag text view for one type row; SelectorQuTypeAdapter stores it in the row view's tag.
 */
package com.fenlenix.agriculturaltechnologycloud.questionsAnswers.adapter;

import android.widget.TextView;

final class SelectorQuTypeHolder {
    TextView tagText;
    final SelectorQuTypeAdapter adapter;

    SelectorQuTypeHolder(SelectorQuTypeAdapter selectorQuTypeAdapter) {
        this.adapter = selectorQuTypeAdapter;
    }
}
