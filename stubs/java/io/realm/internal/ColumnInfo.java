// Stand-in for Realm (io.realm.internal.ColumnInfo): maps a model's Java field names to column indices.
// The generated <Model>ColumnInfo subclasses keep one index field per column.
package io.realm.internal;

import java.util.HashMap;
import java.util.Map;

public abstract class ColumnInfo {
    private final Map<String, Long> columnKeys;

    protected ColumnInfo(int mapSize) {
        this.columnKeys = new HashMap<String, Long>(mapSize);
    }

    protected final long addColumnDetails(String javaName, String realmName, OsObjectSchemaInfo objectSchemaInfo) {
        long columnKey = objectSchemaInfo.getPropertyIndex(realmName);
        columnKeys.put(javaName, columnKey);
        return columnKey;
    }

    /** Column index of the field, or -1 when the model has no such field. */
    public long getColumnKey(String javaName) {
        Long columnKey = columnKeys.get(javaName);
        return columnKey == null ? -1 : columnKey;
    }
}
