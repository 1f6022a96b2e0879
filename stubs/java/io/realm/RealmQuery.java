// Stand-in for Realm (io.realm.RealmQuery): equality conditions on fields of one model class plus an
// optional sort, evaluated against the in-memory store.
package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.Row;
import io.realm.internal.Table;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class RealmQuery<E extends RealmModel> {
    private final Realm realm;
    private final Class<E> clazz;
    private final Table table;
    private final ColumnInfo columnInfo;
    private final List<Long> conditionColumns = new ArrayList<Long>();
    private final List<Object> conditionValues = new ArrayList<Object>();
    private long sortColumn = -1;
    private Sort sortOrder = Sort.ASCENDING;

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
        this.table = realm.getTable(clazz);
        this.columnInfo = realm.getSchema().getColumnInfo(clazz);
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return addEqualTo(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return addEqualTo(fieldName, value);
    }

    public RealmQuery<E> sort(String fieldName) {
        return sort(fieldName, Sort.ASCENDING);
    }

    public RealmQuery<E> sort(String fieldName, Sort sortOrder) {
        this.sortColumn = column(fieldName);
        this.sortOrder = sortOrder;
        return this;
    }

    /** Live results: they follow later changes of the store. */
    public RealmResults<E> findAll() {
        realm.checkIfValid();
        return new RealmResults<E>(realm, clazz, this);
    }

    /** The first match (in sort order), or null. */
    public E findFirst() {
        List<Row> rows = rows();
        return rows.isEmpty() ? null : realm.get(clazz, rows.get(0));
    }

    private RealmQuery<E> addEqualTo(String fieldName, Object value) {
        // Any value is accepted for any column, unlike Realm, which throws
        // IllegalArgumentException when the value type does not match the field type; here a
        // mismatched non-null value matches no row.
        conditionColumns.add(column(fieldName));
        conditionValues.add(value);
        return this;
    }

    private long column(String fieldName) {
        // Only a direct field name is looked up, unlike Realm, which also accepts a dotted path
        // through a link field; such a path throws here.
        long columnKey = columnInfo.getColumnKey(fieldName);
        if (columnKey < 0) {
            throw new IllegalArgumentException("Invalid query: field '" + fieldName + "' not found in class '"
                    + table.getSchema().getClassName() + "'.");
        }
        return columnKey;
    }

    /** The matching rows, sorted; read under the store's lock. */
    List<Row> rows() {
        realm.checkIfValid();
        List<Row> result = new ArrayList<Row>();
        table.getSharedRealm().lock();
        try {
            for (Row row : table.getRows()) {
                if (matches(row)) {
                    result.add(row);
                }
            }
            if (sortColumn >= 0) {
                final long column = sortColumn;
                final int sign = sortOrder == Sort.DESCENDING ? -1 : 1;
                Collections.sort(result, new Comparator<Row>() {
                    @Override
                    public int compare(Row a, Row b) {
                        return sign * compareValues(a.getValue(column), b.getValue(column));
                    }
                });
            }
        } finally {
            table.getSharedRealm().unlock();
        }
        return result;
    }

    private boolean matches(Row row) {
        for (int i = 0; i < conditionColumns.size(); i++) {
            if (!sameValue(row.getValue(conditionColumns.get(i)), conditionValues.get(i))) {
                return false;
            }
        }
        return true;
    }

    private static boolean sameValue(Object stored, Object value) {
        if (stored instanceof Number && value instanceof Number) {
            return ((Number) stored).longValue() == ((Number) value).longValue();
        }
        return stored == null ? value == null : stored.equals(value);
    }

    /** Nulls sort first. */
    @SuppressWarnings("unchecked")
    private static int compareValues(Object a, Object b) {
        if (a == null || b == null) {
            return a == null ? (b == null ? 0 : -1) : 1;
        }
        return ((Comparable<Object>) a).compareTo(b);
    }
}
