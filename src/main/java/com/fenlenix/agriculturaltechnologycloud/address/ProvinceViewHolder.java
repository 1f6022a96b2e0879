/*
 * Caches one province row's name text and check mark so that recycled views skip findViewById.
 */
package com.fenlenix.agriculturaltechnologycloud.address;

import android.widget.ImageView;
import android.widget.TextView;

final class ProvinceViewHolder {

    ImageView checkMark;

    final ProvinceAdapter adapter;

    TextView nameView;

    ProvinceViewHolder(ProvinceAdapter adapter) {
        super();
        this.adapter = adapter;
    }

}
