/*
 * Caches one city row's name text and check mark so that recycled views skip findViewById.
 */
package com.fenlenix.agriculturaltechnologycloud.address;

import android.widget.ImageView;
import android.widget.TextView;

final class CityViewHolder {

    ImageView checkMark;

    final CityAdapter adapter;
    TextView nameView;

    CityViewHolder(CityAdapter adapter) {
        super();
        this.adapter = adapter;
    }

}
