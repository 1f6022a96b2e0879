/*
 * Tap on the province tab: sets level 0 with the province adapter, scrolls to the chosen province
 * if there is one, then refreshes the engine's tabs and indicator.
 */
package com.fenlenix.agriculturaltechnologycloud.address;

import android.view.View;

final class ProvinceTabClickListener implements android.view.View.OnClickListener {
    final AddressDialogEngine engine;

    private ProvinceTabClickListener(AddressDialogEngine engine) {
        super();
        this.engine = engine;
    }

    ProvinceTabClickListener(AddressDialogEngine engine, byte byte0) {
        this(engine);
    }

    @Override
    public final void onClick(View view) {
        engine.currentLevel = 0;
        engine.mListView.setAdapter(engine.provinceAdapter);
        // A value of -1 means no province is chosen, so the list keeps its default position.
        if (engine.selectedProvinceIndex != -1) {
            engine.mListView.setSelection(engine.selectedProvinceIndex);
        }
        engine.updateTabs();
        engine.updateIndicator();
    }
}
