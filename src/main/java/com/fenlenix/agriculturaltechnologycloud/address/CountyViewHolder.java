/*
 * Caches one county row's name text and check mark so that recycled views skip findViewById.
 */
package com.fenlenix.agriculturaltechnologycloud.address;

import android.widget.ImageView;
import android.widget.TextView;

final class CountyViewHolder {

    ImageView checkMark;

    final CountyAdapter adapter;
    TextView nameView;

    CountyViewHolder(CountyAdapter adapter) {
        super();
        this.adapter = adapter;
    }

}
