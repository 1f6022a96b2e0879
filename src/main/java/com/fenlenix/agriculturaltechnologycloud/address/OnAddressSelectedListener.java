package com.fenlenix.agriculturaltechnologycloud.address;

/**
 * Receives the chosen names in order from the broadest level to the narrowest, then the code of
 * the county (of the city or province when the choice ends there).
 */
public interface OnAddressSelectedListener {
    void onAddressSelected(String province, String city, String county, String code);
}
