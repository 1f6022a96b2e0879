package com.fenlenix.agriculturaltechnologycloud.address;

/**
 * Starts the tab-level object returned by access$5400 for whichever level is current.
 */
final class LoadCurrentLevelTask implements Runnable {

    final AddressDialogEngine engine;

    LoadCurrentLevelTask(AddressDialogEngine engine_addressdialogengine)
    {
        engine = engine_addressdialogengine;
    }

    @Override
    public final void run()
    {
        // Levels 0 to 3 map to mProvince, mCity, mCounty and mStreet. Any other value does
        // nothing.
        switch (engine.currentLevel) {
            case 0:
                AddressDialogEngine.access$5400(engine, engine.mProvince).start();
                break;

            case 1:
                AddressDialogEngine.access$5400(engine, engine.mCity).start();
                break;

            case 2:
                AddressDialogEngine.access$5400(engine, engine.mCounty).start();
                break;

            case 3:
                AddressDialogEngine.access$5400(engine, engine.mStreet).start();
                break;
        }
    }
}
