// Stand-in for Realm (io.realm.Realm): an in-memory object store with Realm's API. Objects live per
// Realm file name for the life of the process and are shared by all instances of that file; a thread
// gets one cached instance per file. Managed objects are the generated proxies, reading and writing
// their row; writes need a write transaction.
package io.realm;

import android.content.Context;
import android.util.Log;

import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class Realm extends BaseRealm {

    private static final ThreadLocal<Map<String, Realm>> THREAD_INSTANCES = new ThreadLocal<Map<String, Realm>>() {
        @Override
        protected Map<String, Realm> initialValue() {
            return new HashMap<String, Realm>();
        }
    };

    private static final ExecutorService ASYNC_EXECUTOR = Executors.newSingleThreadExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable runnable) {
            Thread thread = new Thread(runnable, "RealmAsyncTransaction");
            thread.setDaemon(true);
            return thread;
        }
    });

    private static volatile RealmConfiguration defaultConfiguration;

    private int referenceCount;

    private Realm(RealmConfiguration configuration) {
        super(configuration);
    }

    public interface Transaction {
        void execute(Realm realm);
    }

    public static synchronized void init(Context context) {
        if (applicationContext == null) {
            if (context == null) {
                throw new IllegalArgumentException("Non-null context required.");
            }
            Context appContext = context.getApplicationContext();
            applicationContext = appContext != null ? appContext : context;
            setDefaultConfiguration(new RealmConfiguration.Builder().build());
        }
    }

    public static void setDefaultConfiguration(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        defaultConfiguration = configuration;
    }

    public static Realm getDefaultInstance() {
        RealmConfiguration configuration = defaultConfiguration;
        if (configuration == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        return getInstance(configuration);
    }

    /** The calling thread's instance of the configuration's file; each call must be matched by a close(). */
    public static Realm getInstance(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        Map<String, Realm> instances = THREAD_INSTANCES.get();
        Realm realm = instances.get(configuration.getRealmFileName());
        if (realm == null) {
            realm = new Realm(configuration);
            instances.put(configuration.getRealmFileName(), realm);
        }
        realm.referenceCount++;
        return realm;
    }

    @Override
    public void close() {
        if (isClosed() || --referenceCount > 0) {
            return;
        }
        doClose();
        THREAD_INSTANCES.get().remove(configuration.getRealmFileName());
    }

    /** Runs the transaction in a write transaction; an exception cancels it and is rethrown. */
    public void executeTransaction(Transaction transaction) {
        if (transaction == null) {
            throw new IllegalArgumentException("Transaction should not be null");
        }
        beginTransaction();
        try {
            transaction.execute(this);
            commitTransaction();
        } catch (Throwable e) {
            if (isInTransaction()) {
                cancelTransaction();
            }
            throw e;
        }
    }

    /** Runs the transaction on a background thread with that thread's instance of this Realm's file. */
    public void executeTransactionAsync(final Transaction transaction) {
        checkIfValid();
        if (transaction == null) {
            throw new IllegalArgumentException("Transaction should not be null");
        }
        final RealmConfiguration config = configuration;
        ASYNC_EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                Realm bgRealm = Realm.getInstance(config);
                try {
                    bgRealm.executeTransaction(transaction);
                } catch (RuntimeException e) {
                    Log.e("Realm", "Async transaction failed", e);
                } finally {
                    bgRealm.close();
                }
            }
        });
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkIfValid();
        return new RealmQuery<E>(this, clazz);
    }

    /** Stores a copy of the object and returns the managed copy; a used primary key fails. */
    public <E extends RealmModel> E copyToRealm(E object, ImportFlag... flags) {
        return copyOrUpdate(object, false, new HashMap<RealmModel, RealmObjectProxy>(), flags);
    }

    /** Stores a copy, overwriting the object with the same primary key if there is one. */
    public <E extends RealmModel> E copyToRealmOrUpdate(E object, ImportFlag... flags) {
        return copyOrUpdate(object, true, new HashMap<RealmModel, RealmObjectProxy>(), flags);
    }

    public <E extends RealmModel> List<E> copyToRealmOrUpdate(Iterable<E> objects, ImportFlag... flags) {
        List<E> managed = new ArrayList<E>();
        if (objects == null) {
            return managed;
        }
        Map<RealmModel, RealmObjectProxy> cache = new HashMap<RealmModel, RealmObjectProxy>();
        for (E object : objects) {
            managed.add(copyOrUpdate(object, true, cache, flags));
        }
        return managed;
    }

    private <E extends RealmModel> E copyOrUpdate(E object, boolean update, Map<RealmModel, RealmObjectProxy> cache, ImportFlag... flags) {
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
        checkIfInTransaction();
        Set<ImportFlag> flagSet = EnumSet.noneOf(ImportFlag.class);
        Collections.addAll(flagSet, flags);
        return configuration.mediatorFor(modelClassOf(object)).copyOrUpdate(this, object, update, cache, flagSet);
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends RealmModel> modelClassOf(RealmModel object) {
        Class<?> clazz = object instanceof RealmObjectProxy ? object.getClass().getSuperclass() : object.getClass();
        return (Class<? extends RealmModel>) clazz;
    }

    Table getTable(Class<? extends RealmModel> clazz) {
        String className = configuration.mediatorFor(clazz).getSimpleClassName(clazz);
        return sharedRealm.getTable(configuration.getSchemaInfo().getObjectSchemaInfo(className));
    }

    /** The managed object (a new proxy) for a stored row. */
    <E extends RealmModel> E get(Class<E> clazz, Row row) {
        return configuration.mediatorFor(clazz).newInstance(clazz, this, row, getSchema().getColumnInfo(clazz), false,
                Collections.<String>emptyList());
    }

    /** For the proxies: the stored object with this primary key when update is set, else a new one. */
    <E extends RealmModel> E findOrCreate(Class<E> clazz, Object primaryKey, boolean update) {
        checkIfInTransaction();
        Table table = getTable(clazz);
        Row row = update ? table.findByPrimaryKey(primaryKey) : null;
        if (row == null) {
            row = table.addRow(primaryKey);
        }
        return get(clazz, row);
    }

    /** For the proxies: whether the object is already a managed object of this Realm's file. */
    boolean isManagedHere(RealmModel object) {
        if (!(object instanceof RealmObjectProxy)) {
            return false;
        }
        BaseRealm other = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
        return other != null && other.sharedRealm == sharedRealm;
    }
}
