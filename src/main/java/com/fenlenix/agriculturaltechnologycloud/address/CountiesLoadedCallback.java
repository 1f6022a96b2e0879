/*
 * Receives the county list for a chosen city. A non-empty list replaces engine.counties, puts the
 * county adapter on the list, fills it and moves to level 2. A null or empty list calls
 * onNoMoreData.
 */
package com.fenlenix.agriculturaltechnologycloud.address;

import java.util.List;

final class CountiesLoadedCallback implements ListCallback<CityInfoBean> {
    final AddressDialogEngine engine;

    CountiesLoadedCallback(AddressDialogEngine engine) {
        super();
        this.engine = engine;
    }

    @Override
    public final void onResult(List<CityInfoBean> list) {
        if (null != list && list.size() > 0) {
            engine.counties.clear();
            engine.counties.addAll(list);
            engine.mListView.setAdapter(engine.countyAdapter);
            engine.countyAdapter.setItems(engine.counties);
            engine.currentLevel = 2;
            AddressDialogEngine.showLoadedLevel(engine);
        } else {
            engine.onNoMoreData();
        }
    }
}
