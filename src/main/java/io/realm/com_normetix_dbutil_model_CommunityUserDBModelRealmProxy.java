/*
 * Backs a CommunityUserDBModel with a row holding an int userId key and a long updateTime. Getters
 * read through column keys, setters write through the ProxyState, and static methods create or
 * update rows from JSON or plain objects and build plain copies back. realm$injectObjectContext
 * binds the proxy during the model's constructor, before this class's constructor marks
 * construction done. From then on userId cannot be set, so copying moves only updateTime and the
 * key always goes to findOrCreate.
 */
package io.realm;

import android.util.JsonReader;

import com.normetix.dbutil.model.CommunityUserDBModel;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.android.JsonUtils;

import java.io.IOException;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The managed form of CommunityUserDBModel: its fields are read from and written to its row.
 */
@SuppressWarnings("all")
public class com_normetix_dbutil_model_CommunityUserDBModelRealmProxy extends CommunityUserDBModel
        implements RealmObjectProxy, com_normetix_dbutil_model_CommunityUserDBModelRealmProxyInterface {

    /**
     * Column keys for the two persisted fields, fetched once from the schema entry named by
     * getSimpleClassName.
     */
    static final class CommunityUserDBModelColumnInfo extends ColumnInfo {
        long userIdIndex;
        long updateTimeIndex;

        CommunityUserDBModelColumnInfo(OsSchemaInfo schemaInfo) {
            super(2);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo(getSimpleClassName());
            this.userIdIndex = addColumnDetails("userId", "userId", objectSchemaInfo);
            this.updateTimeIndex = addColumnDetails("updateTime", "updateTime", objectSchemaInfo);
        }
    }

    /**
     * Created once when the class loads, named by the same getSimpleClassName string used for
     * column lookup.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    private CommunityUserDBModelColumnInfo columnInfo;
    /**
     * Left alone by field initialisation, so the binding made in super() survives; every accessor
     * dereferences it.
     */
    private ProxyState<CommunityUserDBModel> proxyState;

    com_normetix_dbutil_model_CommunityUserDBModelRealmProxy() {
        // Relies on realm$injectObjectContext having already run from the superclass constructor;
        // otherwise proxyState is still null here.
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // A proxy is bound once; later calls leave its Realm and row unchanged.
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (CommunityUserDBModelColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<CommunityUserDBModel>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public int realmGet$userId() {
        // Read as a long and narrowed to int, so the row must hold a value in int range to read
        // back intact.
        return (int) proxyState.readRow().getLong(columnInfo.userIdIndex);
    }

    @Override
    public void realmSet$userId(int value) {
        // While under construction the call is a no-op, so a default key from the model never
        // overrides the key the row was created with.
        if (proxyState.isUnderConstruction()) {
            // The default value of the primary key is always ignored.
            return;
        }
        // A Realm that is no longer usable is reported ahead of the key error.
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'userId' cannot be changed after object was created.");
    }

    @Override
    public long realmGet$updateTime() {
        return proxyState.readRow().getLong(columnInfo.updateTimeIndex);
    }

    @Override
    public void realmSet$updateTime(long value) {
        // A null row from writeRow means the value is dropped without an error.
        Row row = proxyState.writeRow("updateTime");
        if (row != null) {
            row.setLong(columnInfo.updateTimeIndex, value);
        }
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The third argument is true only for the key; the fourth is true for both columns, which
        // are integers.
        return new OsObjectSchemaInfo.Builder(getSimpleClassName())
                .addPersistedProperty("userId", RealmFieldType.INTEGER, true, true)
                .addPersistedProperty("updateTime", RealmFieldType.INTEGER, false, true)
                .build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static CommunityUserDBModelColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new CommunityUserDBModelColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "CommunityUserDBModel";
    }

    /** Creates (or with update, updates) the object with the JSON's primary key; absent fields keep their value. */
    public static CommunityUserDBModel createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        // Checked first, since the row is found or made by this key.
        if (!json.has("userId")) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'userId'.");
        }
        CommunityUserDBModel obj = realm.findOrCreate(CommunityUserDBModel.class, (int) JsonUtils.getLong(json, "userId"), update);
        if (json.has("updateTime")) {
            obj.realmSet$updateTime(JsonUtils.getLong(json, "updateTime"));
        }
        return obj;
    }

    public static CommunityUserDBModel createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        // Filled unmanaged, so the key can be set from the stream in any order; a missing userId
        // is not rejected here.
        final CommunityUserDBModel obj = new CommunityUserDBModel();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("userId")) {
                obj.realmSet$userId((int) JsonUtils.nextLong(reader, name));
            }             else if (name.equals("updateTime")) {
                obj.realmSet$updateTime(JsonUtils.nextLong(reader, name));
            } else {
                // Skipping the whole value of an unknown name keeps the reader aligned on the next
                // name.
                reader.skipValue();
            }
        }
        reader.endObject();
        // A stream that fails mid-object throws before anything is stored.
        return realm.copyToRealm(obj);
    }

    public static CommunityUserDBModel copyOrUpdate(Realm realm, CommunityUserDBModelColumnInfo columnInfo, CommunityUserDBModel object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (realm.isManagedHere(object)) {
            return object;
        }
        // A per-call map from source to managed copy, so a source reached twice yields one managed
        // object.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (CommunityUserDBModel) cachedRealmObject;
        }
        CommunityUserDBModel realmObject = realm.findOrCreate(CommunityUserDBModel.class, object.realmGet$userId(), update);
        cache.put(object, (RealmObjectProxy) realmObject);
        copyFields(object, realmObject);
        return realmObject;
    }

    public static long insert(Realm realm, CommunityUserDBModel object, Map<RealmModel, Long> cache) {
        return insert(realm, object, cache, false);
    }

    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        while (objects.hasNext()) {
            CommunityUserDBModel object = (CommunityUserDBModel) objects.next();
            // A source already cached is skipped, so a repeat in the iterator is written once.
            if (!cache.containsKey(object)) {
                insert(realm, object, cache, false);
            }
        }
    }

    public static long insertOrUpdate(Realm realm, CommunityUserDBModel object, Map<RealmModel, Long> cache) {
        return insert(realm, object, cache, true);
    }

    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        while (objects.hasNext()) {
            CommunityUserDBModel object = (CommunityUserDBModel) objects.next();
            if (!cache.containsKey(object)) {
                insert(realm, object, cache, true);
            }
        }
    }

    /** Stores the object without handing back a managed copy; returns its row key. */
    private static long insert(Realm realm, CommunityUserDBModel object, Map<RealmModel, Long> cache, boolean update) {
        CommunityUserDBModel realmObject = object;
        // Only an unmanaged source is copied; a managed one just reports its own row key.
        if (!realm.isManagedHere(object)) {
            realmObject = realm.findOrCreate(CommunityUserDBModel.class, object.realmGet$userId(), update);
            copyFields(object, realmObject);
        }
        // The row key is cached against the source, which is what lets the iterator overloads skip
        // repeats.
        long rowKey = ((RealmObjectProxy) realmObject).realmGet$proxyState().getRow$realm().getObjectKey();
        cache.put(object, rowKey);
        return rowKey;
    }

    public static CommunityUserDBModel createDetachedCopy(CommunityUserDBModel realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // A copy is made only while currentDepth is at most maxDepth: depth 2 with maxDepth 1
        // gives null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        if (cachedObject != null) {
            // No links to follow, so the copy made at any depth will do.
            return (CommunityUserDBModel) cachedObject.object;
        }
        // A plain model, so setting userId below is a field assignment rather than the proxy's
        // refusal.
        CommunityUserDBModel unmanagedObject = new CommunityUserDBModel();
        cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        unmanagedObject.realmSet$userId(realmObject.realmGet$userId());
        copyFields(realmObject, unmanagedObject);
        return unmanagedObject;
    }

    /** Copies every field but the primary key. */
    private static void copyFields(CommunityUserDBModel from, CommunityUserDBModel to) {
        // userId is left alone because on a managed target its setter throws after construction.
        to.realmSet$updateTime(from.realmGet$updateTime());
    }
}
