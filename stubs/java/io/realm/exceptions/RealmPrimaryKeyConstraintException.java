// Stand-in for Realm (io.realm.exceptions.RealmPrimaryKeyConstraintException): a new object reuses a
// primary key value that is already stored.
package io.realm.exceptions;

public class RealmPrimaryKeyConstraintException extends RuntimeException {
    public RealmPrimaryKeyConstraintException(String detailMessage) {
        super(detailMessage);
    }
}
