/*
 * One-shot pre-draw hook that decides, once the content text is laid out, whether ExpandTextView
 * needs its toggle label. Text with more lines than showLines gets its line cap from the owner's
 * expanded flag plus a visible label. Shorter text hides the label.
 */
package com.fenlenix.agriculturaltechnologycloud.view;

import android.view.View;
import android.view.ViewTreeObserver;

final class ExpandPreDrawListener implements ViewTreeObserver.OnPreDrawListener {

    ExpandPreDrawListener(ExpandTextView view) {

        owner = view;
    }

    @Override
    public final boolean onPreDraw() {
        // The listener removes itself at once, so it runs only on the first pre-draw after
        // registration, when layout has already produced a valid line count.
        owner.contentText.getViewTreeObserver().removeOnPreDrawListener(this);
        if (owner.contentText.getLineCount() > owner.showLines) {// 最大行数
            if (owner.expanded) {
                owner.contentText.setMaxLines(Integer.MAX_VALUE);
                owner.plusText.setText("收起");
            } else {
                owner.contentText.setMaxLines(owner.showLines);
                owner.plusText.setText("展开");
            }
            owner.plusText.setVisibility(View.VISIBLE);
        } else { // 未超过最大行数
            owner.plusText.setVisibility(View.GONE);
        }
        // Returning true lets this frame draw.
        return true;
    }

    final ExpandTextView owner;

}
