// Stand-in for Realm (io.realm.exceptions.RealmException): general Realm failure.
package io.realm.exceptions;

public class RealmException extends RuntimeException {
    public RealmException(String detailMessage) {
        super(detailMessage);
    }
}
