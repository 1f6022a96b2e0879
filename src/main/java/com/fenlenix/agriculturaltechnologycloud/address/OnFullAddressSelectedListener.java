package com.fenlenix.agriculturaltechnologycloud.address;

/**
 * Same as OnAddressSelectedListener, with the town, the finest level, added before the code.
 */
public interface OnFullAddressSelectedListener {
    void onAddressSelected(String province, String city, String county, String town, String code);
}
