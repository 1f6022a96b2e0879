package com.fenlenix.agriculturaltechnologycloud.address;

/**
 * Same as OnAddressSelectedListener, with the street added as the fifth and finest level.
 */
public interface OnFullAddressSelectedListener {
    void onAddressSelected(String province, String city, String county, String town, String street);
}
