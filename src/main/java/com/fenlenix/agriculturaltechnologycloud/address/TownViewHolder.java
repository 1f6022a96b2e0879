/*
 * Caches one town row's name text and check mark so that recycled views skip findViewById.
 */
package com.fenlenix.agriculturaltechnologycloud.address;

import android.widget.ImageView;
import android.widget.TextView;

final class TownViewHolder {

    ImageView checkMark;

    final TownAdapter adapter;

    TextView nameView;

    TownViewHolder(TownAdapter adapter) {
        super();
        this.adapter = adapter;
    }

}
