// Stand-in for Realm (io.realm.ImportFlag): options passed along by copyToRealm / copyToRealmOrUpdate.
package io.realm;

public enum ImportFlag {
    CHECK_SAME_VALUES_BEFORE_SET
}
