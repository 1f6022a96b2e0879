// Stand-in for Realm (io.realm.RealmResults): the live result list of a query. It runs the query again
// whenever the store changed since the last read; iteration walks a snapshot of the current matches.
package io.realm;

import io.realm.internal.Row;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class RealmResults<E extends RealmModel> extends AbstractList<E> {
    private final Realm realm;
    private final Class<E> clazz;
    private final RealmQuery<E> query;
    private List<Row> rows;
    private long version = -1;

    RealmResults(Realm realm, Class<E> clazz, RealmQuery<E> query) {
        this.realm = realm;
        this.clazz = clazz;
        this.query = query;
    }

    private List<Row> rows() {
        long current = realm.sharedRealm.getVersion();
        if (rows == null || current != version) {
            rows = query.rows();
            version = current;
        }
        return rows;
    }

    @Override
    public E get(int location) {
        return realm.get(clazz, rows().get(location));
    }

    @Override
    public int size() {
        return rows().size();
    }

    @Override
    public Iterator<E> iterator() {
        List<E> snapshot = new ArrayList<E>();
        for (Row row : rows()) {
            snapshot.add(realm.get(clazz, row));
        }
        return Collections.unmodifiableList(snapshot).iterator();
    }

    /** Deletes every object of the results from the Realm; true when there was any. */
    public boolean deleteAllFromRealm() {
        realm.checkIfInTransaction();
        List<Row> current = new ArrayList<Row>(rows());
        for (Row row : current) {
            row.getTable().removeRow(row);
        }
        return !current.isEmpty();
    }

    /** Deletes the last object of the results from the Realm; true when there was one. */
    public boolean deleteLastFromRealm() {
        realm.checkIfInTransaction();
        List<Row> current = rows();
        if (current.isEmpty()) {
            return false;
        }
        Row last = current.get(current.size() - 1);
        last.getTable().removeRow(last);
        return true;
    }
}
