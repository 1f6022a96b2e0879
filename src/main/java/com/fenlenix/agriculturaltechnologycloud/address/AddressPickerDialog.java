package com.fenlenix.agriculturaltechnologycloud.address;

import android.content.Context;

import java.util.List;

/**
 * Bottom sheet region picker of the farm report screen; the same picker as AddressDialog, with
 * pinnedCities listed before the provinces.
 */
public class AddressPickerDialog extends AddressDialog {

    public AddressPickerDialog(Context context, List<CityInfoBean> pinnedCities) {
        super(context, pinnedCities);
    }
}
