// Stand-in for Realm (io.realm.Sort): sort direction of a query.
package io.realm;

public enum Sort {
    ASCENDING,
    DESCENDING
}
