// Stand-in for Realm (io.realm.RealmFieldType): storage type of a column (only the types the models use).
package io.realm;

public enum RealmFieldType {
    INTEGER,
    STRING
}
