/*
 * Maps CourseLessonDBModel onto a Realm table row keyed by the string lessonId, with an int userId
 * and a string type. realm$injectObjectContext binds a proxy to its realm, row and column info,
 * and the accessors then read and write that row directly. The static helpers do three things:
 * build managed objects from JSON or from unmanaged instances, store objects and return only their
 * row key, or copy them back out as plain objects. Each helper first finds or creates the row by
 * primary key and then fills the other fields through copyFields.
 */
package io.realm;

import android.util.JsonReader;

import com.normetix.dbutil.model.CourseLessonDBModel;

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
 * The managed form of CourseLessonDBModel: its fields are read from and written to its row.
 */
@SuppressWarnings("all")
public class com_normetix_dbutil_model_CourseLessonDBModelRealmProxy extends CourseLessonDBModel
        implements RealmObjectProxy, com_normetix_dbutil_model_CourseLessonDBModelRealmProxyInterface {

    /**
     * Column keys for the three fields, looked up by name in the table that getSimpleClassName
     * names; these names must match those in createExpectedObjectSchemaInfo.
     */
    static final class CourseLessonDBModelColumnInfo extends ColumnInfo {
        long lessonIdIndex;
        long userIdIndex;
        long typeIndex;

        CourseLessonDBModelColumnInfo(OsSchemaInfo schemaInfo) {
            super(3);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo(getSimpleClassName());
            this.lessonIdIndex = addColumnDetails("lessonId", "lessonId", objectSchemaInfo);
            this.userIdIndex = addColumnDetails("userId", "userId", objectSchemaInfo);
            this.typeIndex = addColumnDetails("type", "type", objectSchemaInfo);
        }
    }

    /**
     * Built once when the class loads and handed out unchanged by getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Both stay null until realm$injectObjectContext fills them.
     */
    private CourseLessonDBModelColumnInfo columnInfo;
    private ProxyState<CourseLessonDBModel> proxyState;

    com_normetix_dbutil_model_CourseLessonDBModelRealmProxy() {
        // Needs proxyState to be already set by realm$injectObjectContext, or this line throws
        // NullPointerException; from here on realmSet$lessonId throws instead of ignoring writes.
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // The early return keeps the first injected context if this is called again.
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (CourseLessonDBModelColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<CourseLessonDBModel>(this);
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
    public String realmGet$lessonId() {
        // Each read goes to the bound row; the proxy holds no copy of the value.
        return proxyState.readRow().getString(columnInfo.lessonIdIndex);
    }

    /**
     * After construction, every call checks that the realm is still valid and then throws, because
     * the key is fixed when findOrCreate makes the row.
     */
    @Override
    public void realmSet$lessonId(String value) {
        if (proxyState.isUnderConstruction()) {
            // The default value of the primary key is always ignored.
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'lessonId' cannot be changed after object was created.");
    }

    @Override
    public int realmGet$userId() {
        // Stored in the row as a long and narrowed to int on read.
        return (int) proxyState.readRow().getLong(columnInfo.userIdIndex);
    }

    /**
     * When writeRow yields null, nothing is written.
     */
    @Override
    public void realmSet$userId(int value) {
        Row row = proxyState.writeRow("userId");
        if (row != null) {
            row.setLong(columnInfo.userIdIndex, value);
        }
    }

    @Override
    public String realmGet$type() {
        return proxyState.readRow().getString(columnInfo.typeIndex);
    }

    @Override
    public void realmSet$type(String value) {
        Row row = proxyState.writeRow("type");
        if (row != null) {
            row.setString(columnInfo.typeIndex, value);
        }
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The third flag is true only for the primary key lessonId; the fourth is true for the
        // integer column and false for both string columns.
        return new OsObjectSchemaInfo.Builder(getSimpleClassName())
                .addPersistedProperty("lessonId", RealmFieldType.STRING, true, false)
                .addPersistedProperty("userId", RealmFieldType.INTEGER, false, true)
                .addPersistedProperty("type", RealmFieldType.STRING, false, false)
                .build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static CourseLessonDBModelColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new CourseLessonDBModelColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "CourseLessonDBModel";
    }

    /** Creates (or with update, updates) the object with the JSON's primary key; absent fields keep their value. */
    public static CourseLessonDBModel createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        // Fails before touching the realm if the key is absent. For
        // {"lessonId":"L1","type":"video"}, the row keyed L1 is found or created and only type is
        // written.
        if (!json.has("lessonId")) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'lessonId'.");
        }
        CourseLessonDBModel obj = realm.findOrCreate(CourseLessonDBModel.class, JsonUtils.getString(json, "lessonId"), update);
        if (json.has("userId")) {
            obj.realmSet$userId((int) JsonUtils.getLong(json, "userId"));
        }
        if (json.has("type")) {
            obj.realmSet$type(JsonUtils.getString(json, "type"));
        }
        return obj;
    }

    public static CourseLessonDBModel createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        // obj is a plain model, not a proxy, so the row-backed setters above, including the
        // throwing key setter, are not used here; copyToRealm stores it at the end.
        final CourseLessonDBModel obj = new CourseLessonDBModel();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("lessonId")) {
                obj.realmSet$lessonId(JsonUtils.nextString(reader));
            }             else if (name.equals("userId")) {
                obj.realmSet$userId((int) JsonUtils.nextLong(reader, name));
            }             else if (name.equals("type")) {
                obj.realmSet$type(JsonUtils.nextString(reader));
            } else {
                // Unknown fields are skipped so that the reader stays on the next name.
                reader.skipValue();
            }
        }
        reader.endObject();
        return realm.copyToRealm(obj);
    }

    public static CourseLessonDBModel copyOrUpdate(Realm realm, CourseLessonDBModelColumnInfo columnInfo, CourseLessonDBModel object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (realm.isManagedHere(object)) {
            return object;
        }
        // The cache maps each unmanaged source to the managed object already made for it in this
        // run, so a source is copied only once.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (CourseLessonDBModel) cachedRealmObject;
        }
        CourseLessonDBModel realmObject = realm.findOrCreate(CourseLessonDBModel.class, object.realmGet$lessonId(), update);
        cache.put(object, (RealmObjectProxy) realmObject);
        copyFields(object, realmObject);
        return realmObject;
    }

    public static long insert(Realm realm, CourseLessonDBModel object, Map<RealmModel, Long> cache) {
        return insert(realm, object, cache, false);
    }

    /**
     * Objects already in the cache, such as one instance listed twice, are stored only once.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        while (objects.hasNext()) {
            CourseLessonDBModel object = (CourseLessonDBModel) objects.next();
            if (!cache.containsKey(object)) {
                insert(realm, object, cache, false);
            }
        }
    }

    /**
     * Same path as insert, but passes update true to findOrCreate.
     */
    public static long insertOrUpdate(Realm realm, CourseLessonDBModel object, Map<RealmModel, Long> cache) {
        return insert(realm, object, cache, true);
    }

    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        while (objects.hasNext()) {
            CourseLessonDBModel object = (CourseLessonDBModel) objects.next();
            if (!cache.containsKey(object)) {
                insert(realm, object, cache, true);
            }
        }
    }

    /** Stores the object without handing back a managed copy; returns its row key. */
    private static long insert(Realm realm, CourseLessonDBModel object, Map<RealmModel, Long> cache, boolean update) {
        CourseLessonDBModel realmObject = object;
        // A managed object from this realm already has a row, so only its key is read.
        if (!realm.isManagedHere(object)) {
            realmObject = realm.findOrCreate(CourseLessonDBModel.class, object.realmGet$lessonId(), update);
            copyFields(object, realmObject);
        }
        // The cache records the row key, which lets the iterator overloads skip this object later.
        long rowKey = ((RealmObjectProxy) realmObject).realmGet$proxyState().getRow$realm().getObjectKey();
        cache.put(object, rowKey);
        return rowKey;
    }

    public static CourseLessonDBModel createDetachedCopy(CourseLessonDBModel realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // With maxDepth 0, a call at currentDepth 0 makes a copy and a call at depth 1 returns
        // null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        if (cachedObject != null) {
            // No links to follow, so the copy made at any depth will do.
            return (CourseLessonDBModel) cachedObject.object;
        }
        CourseLessonDBModel unmanagedObject = new CourseLessonDBModel();
        // Cached before its fields are filled, so a lookup made during filling finds this copy.
        cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        // Set directly because copyFields leaves the key out.
        unmanagedObject.realmSet$lessonId(realmObject.realmGet$lessonId());
        copyFields(realmObject, unmanagedObject);
        return unmanagedObject;
    }

    /** Copies every field but the primary key. */
    private static void copyFields(CourseLessonDBModel from, CourseLessonDBModel to) {
        // The key is left out because the managed key setter throws once construction is done.
        to.realmSet$userId(from.realmGet$userId());
        to.realmSet$type(from.realmGet$type());
    }
}
