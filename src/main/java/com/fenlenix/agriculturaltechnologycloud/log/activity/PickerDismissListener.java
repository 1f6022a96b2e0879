/*
 * Dismiss listener for a picker view. onDismiss is empty, so closing the picker changes no
 * activity state.
 */
package com.fenlenix.agriculturaltechnologycloud.log.activity;

import com.bigkoo.pickerview.listener.OnDismissListener;

final class PickerDismissListener implements OnDismissListener {
    final UpdateLogActivity activity;

    PickerDismissListener(UpdateLogActivity activity) { this.activity = activity; }

    @Override
    public final void onDismiss(Object object) {
    }
}
