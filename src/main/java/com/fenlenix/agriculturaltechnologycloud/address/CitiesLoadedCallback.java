/*
 * Receives the city list for a chosen province. A non-empty list replaces the contents of
 * engine.cities, fills the city adapter, switches the list to level 1 and shows that level. A null
 * or empty list calls onNoMoreData instead.
 */
package com.fenlenix.agriculturaltechnologycloud.address;

import java.util.List;

final class CitiesLoadedCallback implements ListCallback<CityInfoBean> {
    final AddressDialogEngine engine;

    CitiesLoadedCallback(AddressDialogEngine engine) {
        super();
        this.engine = engine;
    }

    @Override
    public final void onResult(List<CityInfoBean> list) {
        if (null != list && list.size() > 0) {
            engine.cities.clear();
            engine.cities.addAll(list);
            engine.cityAdapter.setItems(engine.cities);
            engine.currentLevel = 1;
            engine.mListView.setAdapter(engine.cityAdapter);
            AddressDialogEngine.showLoadedLevel(engine);
        } else {
            engine.onNoMoreData();
        }
    }
}
