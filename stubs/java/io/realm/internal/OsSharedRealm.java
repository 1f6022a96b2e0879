// Stand-in for Realm (io.realm.internal.OsSharedRealm): the in-memory content of one Realm file, shared
// for the life of the process by every Realm instance opened on that file name. One thread at a time
// holds the write transaction (the lock); cancelTransaction restores what was there at its start.
package io.realm.internal;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

public final class OsSharedRealm {
    private static final Map<String, OsSharedRealm> FILES = new HashMap<String, OsSharedRealm>();

    private final long schemaVersion;
    private final Map<String, Table> tables = new HashMap<String, Table>();
    private final ReentrantLock lock = new ReentrantLock();
    private volatile long version;
    private Thread writer;
    private Map<Table, List<Row>> savedRows;
    private Map<Row, Object[]> savedValues;

    private OsSharedRealm(long schemaVersion) {
        this.schemaVersion = schemaVersion;
    }

    /**
     * The store of the named file. Opening it with another schema version starts it empty when
     * deleteIfMigrationNeeded is set and fails otherwise.
     */
    public static synchronized OsSharedRealm open(String fileName, long schemaVersion, boolean deleteIfMigrationNeeded) {
        OsSharedRealm shared = FILES.get(fileName);
        if (shared != null && shared.schemaVersion != schemaVersion) {
            if (!deleteIfMigrationNeeded) {
                throw new IllegalStateException("Migration is required: " + fileName + " has schema version "
                        + shared.schemaVersion + ", not " + schemaVersion);
            }
            shared = null;
        }
        if (shared == null) {
            shared = new OsSharedRealm(schemaVersion);
            FILES.put(fileName, shared);
        }
        return shared;
    }

    public Table getTable(OsObjectSchemaInfo schema) {
        synchronized (tables) {
            Table table = tables.get(schema.getClassName());
            if (table == null) {
                table = new Table(this, schema);
                tables.put(schema.getClassName(), table);
            }
            return table;
        }
    }

    /** Readers hold the lock while they scan, so they never see a write in progress on another thread. */
    public void lock() {
        lock.lock();
    }

    public void unlock() {
        lock.unlock();
    }

    /** Grows on every change; live results compare it to know when to query again. */
    public long getVersion() {
        return version;
    }

    void changed() {
        version++;
    }

    public boolean isInTransaction() {
        return writer == Thread.currentThread();
    }

    public void beginTransaction() {
        lock.lock();
        if (writer != null) {
            lock.unlock();
            throw new IllegalStateException("The Realm is already in a write transaction.");
        }
        writer = Thread.currentThread();
        savedRows = new HashMap<Table, List<Row>>();
        savedValues = new IdentityHashMap<Row, Object[]>();
        synchronized (tables) {
            for (Table table : tables.values()) {
                savedRows.put(table, new ArrayList<Row>(table.rows));
                for (Row row : table.rows) {
                    savedValues.put(row, row.values.clone());
                }
            }
        }
    }

    public void commitTransaction() {
        endTransaction();
    }

    public void cancelTransaction() {
        checkWriter();
        synchronized (tables) {
            for (Table table : tables.values()) {
                for (Row row : table.rows) {
                    if (!savedValues.containsKey(row)) {
                        row.valid = false;
                    }
                }
                table.rows.clear();
                List<Row> saved = savedRows.get(table);
                if (saved != null) {
                    table.rows.addAll(saved);
                }
            }
            for (Map.Entry<Row, Object[]> entry : savedValues.entrySet()) {
                entry.getKey().values = entry.getValue();
                entry.getKey().valid = true;
            }
            for (Table table : tables.values()) {
                table.reindex();
            }
        }
        changed();
        endTransaction();
    }

    private void endTransaction() {
        checkWriter();
        writer = null;
        savedRows = null;
        savedValues = null;
        changed();
        lock.unlock();
    }

    private void checkWriter() {
        if (!isInTransaction()) {
            throw new IllegalStateException("The Realm is not in a write transaction on this thread.");
        }
    }
}
