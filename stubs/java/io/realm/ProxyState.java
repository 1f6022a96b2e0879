// Stand-in for Realm (io.realm.ProxyState): what binds a generated proxy to its Realm and row.
package io.realm;

import io.realm.internal.Row;

import java.util.List;

public final class ProxyState<E extends RealmModel> {
    private final E model;
    private BaseRealm realm;
    private Row row;
    private boolean underConstruction = true;
    private boolean acceptDefaultValue;
    private List<String> excludeFields;

    public ProxyState(E model) {
        this.model = model;
    }

    public BaseRealm getRealm$realm() {
        return realm;
    }

    public void setRealm$realm(BaseRealm realm) {
        this.realm = realm;
    }

    public Row getRow$realm() {
        return row;
    }

    public void setRow$realm(Row row) {
        this.row = row;
    }

    public boolean getAcceptDefaultValue$realm() {
        return acceptDefaultValue;
    }

    public void setAcceptDefaultValue$realm(boolean acceptDefaultValue) {
        this.acceptDefaultValue = acceptDefaultValue;
    }

    public List<String> getExcludeFields$realm() {
        return excludeFields;
    }

    public void setExcludeFields$realm(List<String> excludeFields) {
        this.excludeFields = excludeFields;
    }

    public boolean isUnderConstruction() {
        return underConstruction;
    }

    public void setConstructionFinished() {
        underConstruction = false;
        excludeFields = null;
    }

    /** The row to read a field from; fails once the Realm is closed or the object deleted. */
    public Row readRow() {
        realm.checkIfValid();
        return row;
    }

    /**
     * The row to write the field to, or null when the write is to be dropped: the model constructor's
     * default values are kept only when the object is created with acceptDefaultValue. Outside the
     * constructor, writes need the Realm's write transaction.
     */
    public Row writeRow(String fieldName) {
        if (underConstruction) {
            return acceptDefaultValue && (excludeFields == null || !excludeFields.contains(fieldName)) ? row : null;
        }
        realm.checkIfInTransaction();
        return row;
    }
}
