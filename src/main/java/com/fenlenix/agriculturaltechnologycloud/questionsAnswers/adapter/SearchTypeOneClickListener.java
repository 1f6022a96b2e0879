/*
 * Click handler for one type entry that reports the selection to the adapter's listener and
 * refreshes the list.
 */
package com.fenlenix.agriculturaltechnologycloud.questionsAnswers.adapter;

import android.view.View;

final class SearchTypeOneClickListener implements View.OnClickListener {
    final SearchTypeOneAdapter adapter;
    final int position;

    SearchTypeOneClickListener(SearchTypeOneAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // Mode 2 marks this entry checked first and leaves the other entries' flags as they are.
        // Mode 1 only reports the selection, and any other mode does nothing.
        if (this.adapter.mode == 2) {
            this.adapter.types.get(this.position).setChecked(true);
            this.adapter.listener.onTypeSelected(this.position, this.adapter.mode);
            this.adapter.notifyDataSetChanged();
        }
        if (this.adapter.mode == 1) {
            this.adapter.listener.onTypeSelected(this.position, this.adapter.mode);
            this.adapter.notifyDataSetChanged();
        }
    }
}
