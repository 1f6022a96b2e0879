// Stand-in for Realm (io.realm.internal.Row): one stored object. Integer columns hold Long, string
// columns String. A deleted row is invalid and refuses every access.
package io.realm.internal;

public final class Row {
    private final Table table;
    private final long objectKey;
    Object[] values;
    boolean valid = true;

    Row(Table table, long objectKey, Object[] values) {
        this.table = table;
        this.objectKey = objectKey;
        this.values = values;
    }

    public Table getTable() {
        return table;
    }

    public long getObjectKey() {
        return objectKey;
    }

    public boolean isValid() {
        return valid;
    }

    public Object getValue(long columnKey) {
        checkValid();
        return values[(int) columnKey];
    }

    public long getLong(long columnKey) {
        Object value = getValue(columnKey);
        return value == null ? 0L : ((Number) value).longValue();
    }

    public String getString(long columnKey) {
        return (String) getValue(columnKey);
    }

    public void setLong(long columnKey, long value) {
        setValue(columnKey, value);
    }

    public void setString(long columnKey, String value) {
        setValue(columnKey, value);
    }

    /**
     * This stub writes without checking for a write transaction, unlike Realm, where changing a
     * managed object outside one throws IllegalStateException.
     */
    private void setValue(long columnKey, Object value) {
        checkValid();
        values[(int) columnKey] = value;
        table.getSharedRealm().changed();
    }

    void checkValid() {
        if (!valid) {
            throw new IllegalStateException("Object is no longer valid to operate on. Was it deleted by another thread?");
        }
    }
}
