/*
 * Whenever it runs, it reads the engine's currentLevel and starts the animation that
 * AddressDialogEngine.indicatorAnimationTo builds toward that level's tab (province, city, county
 * or street), so the indicator follows the level that is current at run time.
 */
package com.fenlenix.agriculturaltechnologycloud.address;

/**
 * Starts the indicator animation to the tab of whichever level is current.
 */
final class MoveIndicatorTask implements Runnable {

    final AddressDialogEngine engine;

    MoveIndicatorTask(AddressDialogEngine engine)
    {
        this.engine = engine;
    }

    @Override
    public final void run()
    {
        // Levels 0 to 3 match the four tabs; any other value starts no animation.
        switch (engine.currentLevel) {
            case 0:
                AddressDialogEngine.indicatorAnimationTo(engine, engine.mProvince).start();
                break;

            case 1:
                AddressDialogEngine.indicatorAnimationTo(engine, engine.mCity).start();
                break;

            case 2:
                AddressDialogEngine.indicatorAnimationTo(engine, engine.mCounty).start();
                break;

            case 3:
                AddressDialogEngine.indicatorAnimationTo(engine, engine.mStreet).start();
                break;
        }
    }
}
