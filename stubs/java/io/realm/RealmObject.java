// Stand-in for Realm (io.realm.RealmObject): base class of the models. An instance is unmanaged (plain
// Java object) unless it is a generated proxy bound to a row.
package io.realm;

import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;

public abstract class RealmObject implements RealmModel {

    /** Deletes the managed object's row; needs the write transaction. */
    public final void deleteFromRealm() {
        if (!(this instanceof RealmObjectProxy)) {
            throw new IllegalArgumentException("Object not managed by Realm, so it cannot be removed.");
        }
        ProxyState<?> proxyState = ((RealmObjectProxy) this).realmGet$proxyState();
        proxyState.getRealm$realm().checkIfInTransaction();
        Row row = proxyState.getRow$realm();
        row.getTable().removeRow(row);
    }
}
