/*
 * Tap on the city tab: sets level 1 with the city adapter, scrolls to the chosen city if there is
 * one, then refreshes the engine's tabs and indicator.
 */
package com.fenlenix.agriculturaltechnologycloud.address;

import android.view.View;

final class CityTabClickListener implements android.view.View.OnClickListener {

    final AddressDialogEngine engine;

    private CityTabClickListener(AddressDialogEngine engine) {
        super();
        this.engine = engine;
    }

    CityTabClickListener(AddressDialogEngine engine, byte byte0) {
        this(engine);
    }

    @Override
    public final void onClick(View view) {
        engine.currentLevel = 1;
        engine.mListView.setAdapter(engine.cityAdapter);
        // A value of -1 means no city is chosen, so the list keeps its default position.
        if (engine.selectedCityIndex != -1) {
            engine.mListView.setSelection(engine.selectedCityIndex);
        }
        engine.updateTabs();
        engine.updateIndicator();
    }
}
