package com.normetix.dbutil;

import io.realm.Realm;

/**
 * The SDK's Realm: the default configuration set up by NormetixBiz.initRealm ("lp.realm" with
 * NormetixRealmModule). Each call hands out the calling thread's instance.
 */
public class NormetixRealm {

    public static Realm getInstance() {
        return Realm.getDefaultInstance();
    }
}
