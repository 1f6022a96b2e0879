/*
 * Click handler for ExpandTextView's toggle label. It switches the content text between unlimited
 * lines and showLines lines and records the new state through setExpanded.
 */
package com.fenlenix.agriculturaltechnologycloud.view;

import android.view.View;

final class ExpandToggleListener implements View.OnClickListener {

    ExpandToggleListener(ExpandTextView view) {
        this.owner = view;
    }

    @Override
    public final void onClick(View v) {
        // State is read from the label text, not from the expanded flag. Any text other than 展开 is
        // treated as expanded and therefore collapses.
        if ("展开".equals(owner.plusText.getText().toString().trim())) {
            owner.contentText.setMaxLines(Integer.MAX_VALUE);
            owner.plusText.setText("收起");
            owner.setExpanded(true);
        } else {
            owner.contentText.setMaxLines(owner.showLines);
            owner.plusText.setText("展开");
            owner.setExpanded(false);
        }

        if (owner.expandListener != null) {
            OnExpandListener listener = owner.expandListener;
        }
    }

    final ExpandTextView owner;

}
