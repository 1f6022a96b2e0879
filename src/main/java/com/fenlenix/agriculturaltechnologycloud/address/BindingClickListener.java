/*
 * Click handler that passes each clicked view to the engine's onClick. The Butter Knife base class
 * drops rapid repeat clicks before doClick is reached.
 */
package com.fenlenix.agriculturaltechnologycloud.address;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class BindingClickListener extends DebouncingOnClickListener {

    final AddressDialogEngine_ViewBinding binding;

    final AddressDialogEngine engine;

    BindingClickListener(AddressDialogEngine_ViewBinding addressDialogEngine_viewbinding, AddressDialogEngine addressdialogengine)
    {
        super();
        binding = addressDialogEngine_viewbinding;
        engine = addressdialogengine;
    }

    @Override
    public final void doClick(View view)
    {
        engine.onClick(view);
    }
}
