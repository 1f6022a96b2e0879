// Stand-in for Realm (io.realm.RealmModel): marker for classes that can be stored in a Realm.
package io.realm;

public interface RealmModel {
}
