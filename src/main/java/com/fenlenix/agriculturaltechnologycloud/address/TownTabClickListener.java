/*
 * Tap on the town tab: sets level 3 with the town adapter, scrolls to the chosen town if there is
 * one, then refreshes the engine's tabs and indicator.
 */
package com.fenlenix.agriculturaltechnologycloud.address;

import android.view.View;

final class TownTabClickListener implements android.view.View.OnClickListener {
    final AddressDialogEngine engine;

    private TownTabClickListener(AddressDialogEngine engine) {
        super();
        this.engine = engine;
    }

    TownTabClickListener(AddressDialogEngine engine, byte byte0) {
        this(engine);
    }

    @Override
    public final void onClick(View view) {
        engine.currentLevel = 3;
        engine.mListView.setAdapter(engine.townAdapter);
        // A value of -1 means no town is chosen, so the list keeps its default position.
        if (engine.selectedTownIndex != -1) {
            engine.mListView.setSelection(engine.selectedTownIndex);
        }
        engine.updateTabs();
        engine.updateIndicator();
    }
}
