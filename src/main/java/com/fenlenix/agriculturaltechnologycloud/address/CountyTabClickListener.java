/*
 * Tap on the county tab: sets level 2 with the county adapter, scrolls to the chosen county if
 * there is one, then refreshes the engine's tabs and indicator.
 */
package com.fenlenix.agriculturaltechnologycloud.address;

import android.view.View;

final class CountyTabClickListener implements android.view.View.OnClickListener {
    final AddressDialogEngine engine;

    private CountyTabClickListener(AddressDialogEngine engine) {
        super();
        this.engine = engine;
    }

    CountyTabClickListener(AddressDialogEngine engine, byte byte0) {
        this(engine);
    }

    @Override
    public final void onClick(View view) {
        engine.currentLevel = 2;
        engine.mListView.setAdapter(engine.countyAdapter);
        // A value of -1 means no county is chosen, so the list keeps its default position.
        if (engine.selectedCountyIndex != -1) {
            engine.mListView.setSelection(engine.selectedCountyIndex);
        }
        engine.updateTabs();
        engine.updateIndicator();
    }
}
