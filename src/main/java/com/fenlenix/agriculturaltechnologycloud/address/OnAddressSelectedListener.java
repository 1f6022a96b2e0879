package com.fenlenix.agriculturaltechnologycloud.address;

/**
 * Receives the chosen names in order from the broadest level to the narrowest.
 */
public interface OnAddressSelectedListener {
    void onAddressSelected(String province, String city, String county, String town);
}
