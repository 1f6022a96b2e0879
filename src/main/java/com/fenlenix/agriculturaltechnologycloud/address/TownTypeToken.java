/*
 * Subclassing TypeToken records List<CountyTownBean> as a generic supertype that Gson can read at
 * runtime.
 */
package com.fenlenix.agriculturaltechnologycloud.address;

import com.google.gson.reflect.TypeToken;

import java.util.List;

final class TownTypeToken extends TypeToken<List<CountyTownBean>> {

    final TownResponseCallback callback;

    TownTypeToken(TownResponseCallback responseCallback)
    {
        super();
        callback = responseCallback;
    }
}
