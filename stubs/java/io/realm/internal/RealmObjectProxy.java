// Stand-in for Realm (io.realm.internal.RealmObjectProxy): implemented by the generated
// <model>RealmProxy classes, the managed form of a model object.
package io.realm.internal;

import io.realm.ProxyState;
import io.realm.RealmModel;

public interface RealmObjectProxy extends RealmModel {

    /** Binds the proxy to the realm, row and column info of BaseRealm.objectContext (set by the mediator). */
    void realm$injectObjectContext();

    ProxyState<?> realmGet$proxyState();

    /** An unmanaged copy made by createDetachedCopy and the depth it was made at. */
    class CacheData<E extends RealmModel> {
        public int minDepth;
        public final E object;

        public CacheData(int minDepth, E object) {
            this.minDepth = minDepth;
            this.object = object;
        }
    }
}
