package com.fenlenix.agriculturaltechnologycloud.address;

import java.util.ArrayList;
import java.util.List;

/**
 * Stores the received province list in provinces. It never changes the adapter or the current level.
 */
final class ProvincesLoadedCallback implements ListCallback<CityInfoBean> {
    final AddressDialogEngine engine;

    ProvincesLoadedCallback(AddressDialogEngine engine) {
        super();
        this.engine = engine;
    }

    @Override
    public final void onResult(List<CityInfoBean> list) {
        if (null != list && list.size() > 0) {
            // The list must be an ArrayList. It is stored as the same object, and the inserts
            // below change it.
            engine.provinces = (ArrayList<CityInfoBean>) list;
            if (null != engine.pinnedCities && engine.pinnedCities.size() > 0) {
                // Pinned cities are placed at the front in their own order, ahead of the loaded
                // ones.
                engine.provinces.addAll(0, engine.pinnedCities);
            }
        } else {
            engine.onNoMoreData();
        }
    }
}
