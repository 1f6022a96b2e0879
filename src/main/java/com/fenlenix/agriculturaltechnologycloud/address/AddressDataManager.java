/*
 * Keeps one shared instance that wraps a CityDataManager and passes city lists, queried by parent
 * code, straight to a callback.
 */
package com.fenlenix.agriculturaltechnologycloud.address;

import android.content.Context;

public class AddressDataManager implements AddressDataSource {

    private static AddressDataManager instance;
    private CityDataManager cache;

    private AddressDataManager(Context context) {
        cache = new CityDataManager(context);
    }

    public static AddressDataManager getInstance(Context context) {
        synchronized (AddressDataManager.class) {
            // The first call's context builds the cache; contexts passed to later calls are
            // ignored.
            if (instance == null) return instance = new AddressDataManager(context);
            else return instance;
        }
    }

    public final void loadCities(ListCallback<CityInfoBean> listener, String parentCode) {
        listener.onResult(cache.queryCities(parentCode));
    }
}
