// Stand-in for Realm (io.realm.internal.Table): the rows of one model class in an in-memory Realm file,
// with a primary key index. Callers hold the OsSharedRealm lock while they read or change it.
package io.realm.internal;

import io.realm.RealmFieldType;
import io.realm.exceptions.RealmPrimaryKeyConstraintException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class Table {
    private final OsSharedRealm sharedRealm;
    private final OsObjectSchemaInfo schema;
    final List<Row> rows = new ArrayList<Row>();
    private final Map<Object, Row> byPrimaryKey = new HashMap<Object, Row>();
    private long nextObjectKey;

    Table(OsSharedRealm sharedRealm, OsObjectSchemaInfo schema) {
        this.sharedRealm = sharedRealm;
        this.schema = schema;
    }

    public OsSharedRealm getSharedRealm() {
        return sharedRealm;
    }

    public OsObjectSchemaInfo getSchema() {
        return schema;
    }

    /** The live row list, in insertion order. */
    public List<Row> getRows() {
        return rows;
    }

    public Row findByPrimaryKey(Object primaryKey) {
        return byPrimaryKey.get(normalize(schema.getPrimaryKeyIndex(), primaryKey));
    }

    /** Adds a row with default values (0 for required integers, null otherwise) and the given key. */
    public Row addRow(Object primaryKey) {
        int count = schema.getPropertyCount();
        Object[] values = new Object[count];
        for (int i = 0; i < count; i++) {
            if (schema.getPropertyType(i) == RealmFieldType.INTEGER && schema.isPropertyRequired(i)) {
                values[i] = 0L;
            }
        }
        long pkIndex = schema.getPrimaryKeyIndex();
        if (pkIndex >= 0) {
            Object key = normalize(pkIndex, primaryKey);
            if (byPrimaryKey.containsKey(key)) {
                throw new RealmPrimaryKeyConstraintException("Primary key value already exists: " + key
                        + " in " + schema.getClassName());
            }
            values[(int) pkIndex] = key;
        }
        Row row = new Row(this, nextObjectKey++, values);
        rows.add(row);
        if (pkIndex >= 0) {
            byPrimaryKey.put(values[(int) pkIndex], row);
        }
        sharedRealm.changed();
        return row;
    }

    public void removeRow(Row row) {
        row.checkValid();
        rows.remove(row);
        row.valid = false;
        long pkIndex = schema.getPrimaryKeyIndex();
        if (pkIndex >= 0) {
            byPrimaryKey.remove(row.values[(int) pkIndex]);
        }
        sharedRealm.changed();
    }

    void reindex() {
        byPrimaryKey.clear();
        long pkIndex = schema.getPrimaryKeyIndex();
        if (pkIndex >= 0) {
            for (Row row : rows) {
                byPrimaryKey.put(row.values[(int) pkIndex], row);
            }
        }
    }

    /** Integer values are kept as Long whatever boxed type they come in. */
    Object normalize(long columnKey, Object value) {
        if (columnKey >= 0 && value instanceof Number && schema.getPropertyType(columnKey) == RealmFieldType.INTEGER) {
            return ((Number) value).longValue();
        }
        return value;
    }
}
