/*
 * Applies a service-type choice from the options picker. The chosen label goes into the text view
 * and its id into typeId.
 */
package com.fenlenix.agriculturaltechnologycloud.log.activity;

import com.bigkoo.pickerview.OptionsPickerView;

final class ServiceTypePickListener implements OptionsPickerView.OnOptionsSelectListener {
    final UpdateLogActivity activity;

    ServiceTypePickListener(UpdateLogActivity activity) { this.activity = activity; }

    @Override
    public final void onOptionsSelect(int options1, int option2, int options3) {
        activity.servicetype.setText(activity.typeOptions.get(options1));
        // Ids are one-based: index 0 gives "1".
        activity.typeId = String.valueOf(options1 + 1);
    }
}
