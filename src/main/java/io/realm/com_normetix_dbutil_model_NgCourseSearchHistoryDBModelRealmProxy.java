/*
 * Maps NgCourseSearchHistoryDBModel onto a Realm table row keyed by the string keyName, with an
 * int userId and a long readTime. realm$injectObjectContext attaches a proxy to the realm, row and
 * column keys of the object being built, and each accessor then goes straight to that row. The
 * static helpers turn JSON objects, JSON streams or unmanaged instances into rows, or turn rows
 * back into plain objects. Each helper locates or creates the row from keyName before writing the
 * other two fields through copyFields, so the key is never written through a managed setter.
 */
package io.realm;

import android.util.JsonReader;

import com.normetix.dbutil.model.NgCourseSearchHistoryDBModel;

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
 * The managed form of NgCourseSearchHistoryDBModel: its fields are read from and written to its row.
 */
@SuppressWarnings("all")
public class com_normetix_dbutil_model_NgCourseSearchHistoryDBModelRealmProxy extends NgCourseSearchHistoryDBModel
        implements RealmObjectProxy, com_normetix_dbutil_model_NgCourseSearchHistoryDBModelRealmProxyInterface {

    /**
     * Resolves the column keys of keyName, userId and readTime by name from the schema of the
     * table that getSimpleClassName names; the names must agree with
     * createExpectedObjectSchemaInfo.
     */
    static final class NgCourseSearchHistoryDBModelColumnInfo extends ColumnInfo {
        long keyNameIndex;
        long userIdIndex;
        long readTimeIndex;

        NgCourseSearchHistoryDBModelColumnInfo(OsSchemaInfo schemaInfo) {
            // The 3 matches the three columns registered below.
            super(3);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo(getSimpleClassName());
            this.keyNameIndex = addColumnDetails("keyName", "keyName", objectSchemaInfo);
            this.userIdIndex = addColumnDetails("userId", "userId", objectSchemaInfo);
            this.readTimeIndex = addColumnDetails("readTime", "readTime", objectSchemaInfo);
        }
    }

    /**
     * Built once at class load; getExpectedObjectSchemaInfo returns this same instance.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Null until realm$injectObjectContext runs; every accessor depends on both fields.
     */
    private NgCourseSearchHistoryDBModelColumnInfo columnInfo;
    private ProxyState<NgCourseSearchHistoryDBModel> proxyState;

    com_normetix_dbutil_model_NgCourseSearchHistoryDBModelRealmProxy() {
        // Throws NullPointerException unless realm$injectObjectContext has already set proxyState;
        // once marked finished, realmSet$keyName rejects every write.
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // A second call changes nothing, so the first context stays bound.
        if (this.proxyState != null) {
            return;
        }
        // The current object context supplies the realm, row, column info and the default-value
        // and excluded-field settings, which are moved into a new ProxyState for this proxy.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (NgCourseSearchHistoryDBModelColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<NgCourseSearchHistoryDBModel>(this);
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
    public String realmGet$keyName() {
        return proxyState.readRow().getString(columnInfo.keyNameIndex);
    }

    /**
     * Writes made while the proxy is under construction are dropped; any later call verifies that
     * the realm is still valid and then throws a RealmException, since keyName is fixed when the
     * row is created.
     */
    @Override
    public void realmSet$keyName(String value) {
        if (proxyState.isUnderConstruction()) {
            // The default value of the primary key is always ignored.
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'keyName' cannot be changed after object was created.");
    }

    @Override
    public int realmGet$userId() {
        // The integer column holds a long; the cast keeps its low 32 bits.
        return (int) proxyState.readRow().getLong(columnInfo.userIdIndex);
    }

    @Override
    public void realmSet$userId(int value) {
        // writeRow receives the field name; a null row means the value is not stored.
        Row row = proxyState.writeRow("userId");
        if (row != null) {
            row.setLong(columnInfo.userIdIndex, value);
        }
    }

    @Override
    public long realmGet$readTime() {
        // readTime is read as a full long, with no narrowing, unlike userId.
        return proxyState.readRow().getLong(columnInfo.readTimeIndex);
    }

    @Override
    public void realmSet$readTime(long value) {
        Row row = proxyState.writeRow("readTime");
        if (row != null) {
            row.setLong(columnInfo.readTimeIndex, value);
        }
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Only keyName has the third flag set, marking it as primary key; the fourth flag is set
        // on both integer columns and not on the string.
        return new OsObjectSchemaInfo.Builder(getSimpleClassName())
                .addPersistedProperty("keyName", RealmFieldType.STRING, true, false)
                .addPersistedProperty("userId", RealmFieldType.INTEGER, false, true)
                .addPersistedProperty("readTime", RealmFieldType.INTEGER, false, true)
                .build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static NgCourseSearchHistoryDBModelColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new NgCourseSearchHistoryDBModelColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "NgCourseSearchHistoryDBModel";
    }

    /** Creates (or with update, updates) the object with the JSON's primary key; absent fields keep their value. */
    public static NgCourseSearchHistoryDBModel createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        // The key must be present because it selects the row. For {"keyName":"k","readTime":5},
        // the row keyed k is found or created and readTime becomes 5, while userId keeps whatever
        // the row holds.
        if (!json.has("keyName")) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'keyName'.");
        }
        NgCourseSearchHistoryDBModel obj = realm.findOrCreate(NgCourseSearchHistoryDBModel.class, JsonUtils.getString(json, "keyName"), update);
        if (json.has("userId")) {
            // The JSON number is read as a long and cast down to int.
            obj.realmSet$userId((int) JsonUtils.getLong(json, "userId"));
        }
        if (json.has("readTime")) {
            obj.realmSet$readTime(JsonUtils.getLong(json, "readTime"));
        }
        return obj;
    }

    public static NgCourseSearchHistoryDBModel createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        // A plain model instance, not a proxy, so setting keyName here does not hit the throwing
        // setter; the finished object is stored by copyToRealm below.
        final NgCourseSearchHistoryDBModel obj = new NgCourseSearchHistoryDBModel();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("keyName")) {
                obj.realmSet$keyName(JsonUtils.nextString(reader));
            }             else if (name.equals("userId")) {
                obj.realmSet$userId((int) JsonUtils.nextLong(reader, name));
            }             else if (name.equals("readTime")) {
                obj.realmSet$readTime(JsonUtils.nextLong(reader, name));
            } else {
                // Fields this class does not map are skipped so that the loop can read the next
                // name.
                reader.skipValue();
            }
        }
        reader.endObject();
        return realm.copyToRealm(obj);
    }

    public static NgCourseSearchHistoryDBModel copyOrUpdate(Realm realm, NgCourseSearchHistoryDBModelColumnInfo columnInfo, NgCourseSearchHistoryDBModel object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Already managed by this realm, so it is returned without copying.
        if (realm.isManagedHere(object)) {
            return object;
        }
        // Maps each source already copied in this run to its managed result, so repeated sources
        // share one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (NgCourseSearchHistoryDBModel) cachedRealmObject;
        }
        // The row is chosen by the source's keyName alone; copyFields then writes userId and
        // readTime onto it.
        NgCourseSearchHistoryDBModel realmObject = realm.findOrCreate(NgCourseSearchHistoryDBModel.class, object.realmGet$keyName(), update);
        cache.put(object, (RealmObjectProxy) realmObject);
        copyFields(object, realmObject);
        return realmObject;
    }

    public static long insert(Realm realm, NgCourseSearchHistoryDBModel object, Map<RealmModel, Long> cache) {
        return insert(realm, object, cache, false);
    }

    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        while (objects.hasNext()) {
            NgCourseSearchHistoryDBModel object = (NgCourseSearchHistoryDBModel) objects.next();
            // An object that is already in the cache, for example one that appears twice, is
            // inserted only once.
            if (!cache.containsKey(object)) {
                insert(realm, object, cache, false);
            }
        }
    }

    /**
     * Differs from insert only by passing update true.
     */
    public static long insertOrUpdate(Realm realm, NgCourseSearchHistoryDBModel object, Map<RealmModel, Long> cache) {
        return insert(realm, object, cache, true);
    }

    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        while (objects.hasNext()) {
            NgCourseSearchHistoryDBModel object = (NgCourseSearchHistoryDBModel) objects.next();
            if (!cache.containsKey(object)) {
                insert(realm, object, cache, true);
            }
        }
    }

    /** Stores the object without handing back a managed copy; returns its row key. */
    private static long insert(Realm realm, NgCourseSearchHistoryDBModel object, Map<RealmModel, Long> cache, boolean update) {
        NgCourseSearchHistoryDBModel realmObject = object;
        // For an object already managed here, nothing is copied and its existing row key is used.
        if (!realm.isManagedHere(object)) {
            realmObject = realm.findOrCreate(NgCourseSearchHistoryDBModel.class, object.realmGet$keyName(), update);
            copyFields(object, realmObject);
        }
        // The key of the backing row is returned and also cached so that later iterator entries
        // for the same object are skipped.
        long rowKey = ((RealmObjectProxy) realmObject).realmGet$proxyState().getRow$realm().getObjectKey();
        cache.put(object, rowKey);
        return rowKey;
    }

    public static NgCourseSearchHistoryDBModel createDetachedCopy(NgCourseSearchHistoryDBModel realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Stops at the depth limit: with maxDepth 2, calls at depths 0 to 2 copy and a call at
        // depth 3 returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        if (cachedObject != null) {
            // No links to follow, so the copy made at any depth will do.
            return (NgCourseSearchHistoryDBModel) cachedObject.object;
        }
        NgCourseSearchHistoryDBModel unmanagedObject = new NgCourseSearchHistoryDBModel();
        // Cached before filling so that the copy is registered by the time copyFields runs.
        cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        // Needed because copyFields does not copy the key.
        unmanagedObject.realmSet$keyName(realmObject.realmGet$keyName());
        copyFields(realmObject, unmanagedObject);
        return unmanagedObject;
    }

    /** Copies every field but the primary key. */
    private static void copyFields(NgCourseSearchHistoryDBModel from, NgCourseSearchHistoryDBModel to) {
        // keyName is excluded because the managed key setter throws after construction; callers
        // set it through findOrCreate or directly on an unmanaged copy.
        to.realmSet$userId(from.realmGet$userId());
        to.realmSet$readTime(from.realmGet$readTime());
    }
}
