/*
 * Maps a TimeRecordModel object onto a Realm table row of ten string columns, keyed by startTime.
 * A managed instance reads and writes each field through proxyState, using column indexes that
 * TimeRecordModelColumnInfo looks up once from the schema. createExpectedObjectSchemaInfo
 * describes that schema under the name from getSimpleClassName. The JSONObject, copy and insert
 * helpers first get a row for the startTime key from findOrCreate and then set the other nine
 * fields. The stream reader fills an unmanaged object and passes it to copyToRealm, and
 * createDetachedCopy builds an unmanaged copy from a managed one.
 */
package io.realm;

import android.util.JsonReader;

import com.normetix.dbutil.model.TimeRecordModel;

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
 * The managed form of TimeRecordModel: its fields are read from and written to its row.
 */
@SuppressWarnings("all")
public class com_normetix_dbutil_model_TimeRecordModelRealmProxy extends TimeRecordModel
        implements RealmObjectProxy, com_normetix_dbutil_model_TimeRecordModelRealmProxyInterface {

    /**
     * Caches the index of each of the ten columns, looked up by name in the live schema, so
     * accessors never search by name.
     */
    static final class TimeRecordModelColumnInfo extends ColumnInfo {
        long startTimeIndex;
        long endTimeIndex;
        long userIdIndex;
        long passort_idIndex;
        long activitiesIndex;
        long versionIndex;
        long deviceidIndex;
        long clientIpIndex;
        long courseIdIndex;
        long lessonIdIndex;

        TimeRecordModelColumnInfo(OsSchemaInfo schemaInfo) {
            // 10 is the number of columns registered below; a new field needs this raised and a
            // matching addColumnDetails call added.
            super(10);
            // The table is found under getSimpleClassName, the same name
            // createExpectedObjectSchemaInfo builds with.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo(getSimpleClassName());
            this.startTimeIndex = addColumnDetails("startTime", "startTime", objectSchemaInfo);
            this.endTimeIndex = addColumnDetails("endTime", "endTime", objectSchemaInfo);
            this.userIdIndex = addColumnDetails("userId", "userId", objectSchemaInfo);
            this.passort_idIndex = addColumnDetails("passort_id", "passort_id", objectSchemaInfo);
            this.activitiesIndex = addColumnDetails("activities", "activities", objectSchemaInfo);
            this.versionIndex = addColumnDetails("version", "version", objectSchemaInfo);
            this.deviceidIndex = addColumnDetails("deviceid", "deviceid", objectSchemaInfo);
            this.clientIpIndex = addColumnDetails("clientIp", "clientIp", objectSchemaInfo);
            this.courseIdIndex = addColumnDetails("courseId", "courseId", objectSchemaInfo);
            this.lessonIdIndex = addColumnDetails("lessonId", "lessonId", objectSchemaInfo);
        }
    }

    /**
     * Created at class load; getExpectedObjectSchemaInfo hands out this one instance.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Filled only by realm$injectObjectContext, and every accessor assumes both are set.
     */
    private TimeRecordModelColumnInfo columnInfo;
    private ProxyState<TimeRecordModel> proxyState;

    com_normetix_dbutil_model_TimeRecordModelRealmProxy() {
        // After this call, isUnderConstruction no longer guards realmSet$startTime, so the key
        // setter throws instead of ignoring its argument.
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // A proxy keeps its first context, and later calls leave the realm, row and column info as
        // they are.
        if (this.proxyState != null) {
            return;
        }
        // The cast to TimeRecordModelColumnInfo relies on the context carrying column info for
        // this class.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (TimeRecordModelColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<TimeRecordModel>(this);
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
    public String realmGet$startTime() {
        // Read from the row on each call rather than from a field of this object.
        return proxyState.readRow().getString(columnInfo.startTimeIndex);
    }

    @Override
    public void realmSet$startTime(String value) {
        if (proxyState.isUnderConstruction()) {
            // The default value of the primary key is always ignored.
            return;
        }
        // Validity is checked before throwing, so a closed realm is reported as such. Once
        // construction is over, startTime can never change, and findOrCreate alone assigns it.
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'startTime' cannot be changed after object was created.");
    }

    @Override
    public String realmGet$endTime() {
        return proxyState.readRow().getString(columnInfo.endTimeIndex);
    }

    @Override
    public void realmSet$endTime(String value) {
        // writeRow may return null, and then the setter returns without writing; otherwise the
        // string goes to its column by the cached index.
        Row row = proxyState.writeRow("endTime");
        if (row != null) {
            row.setString(columnInfo.endTimeIndex, value);
        }
    }

    @Override
    public String realmGet$userId() {
        return proxyState.readRow().getString(columnInfo.userIdIndex);
    }

    @Override
    public void realmSet$userId(String value) {
        Row row = proxyState.writeRow("userId");
        if (row != null) {
            row.setString(columnInfo.userIdIndex, value);
        }
    }

    @Override
    public String realmGet$passort_id() {
        return proxyState.readRow().getString(columnInfo.passort_idIndex);
    }

    @Override
    public void realmSet$passort_id(String value) {
        Row row = proxyState.writeRow("passort_id");
        if (row != null) {
            row.setString(columnInfo.passort_idIndex, value);
        }
    }

    @Override
    public String realmGet$activities() {
        return proxyState.readRow().getString(columnInfo.activitiesIndex);
    }

    @Override
    public void realmSet$activities(String value) {
        Row row = proxyState.writeRow("activities");
        if (row != null) {
            row.setString(columnInfo.activitiesIndex, value);
        }
    }

    @Override
    public String realmGet$version() {
        return proxyState.readRow().getString(columnInfo.versionIndex);
    }

    @Override
    public void realmSet$version(String value) {
        Row row = proxyState.writeRow("version");
        if (row != null) {
            row.setString(columnInfo.versionIndex, value);
        }
    }

    @Override
    public String realmGet$deviceid() {
        return proxyState.readRow().getString(columnInfo.deviceidIndex);
    }

    @Override
    public void realmSet$deviceid(String value) {
        Row row = proxyState.writeRow("deviceid");
        if (row != null) {
            row.setString(columnInfo.deviceidIndex, value);
        }
    }

    @Override
    public String realmGet$clientIp() {
        return proxyState.readRow().getString(columnInfo.clientIpIndex);
    }

    @Override
    public void realmSet$clientIp(String value) {
        Row row = proxyState.writeRow("clientIp");
        if (row != null) {
            row.setString(columnInfo.clientIpIndex, value);
        }
    }

    @Override
    public String realmGet$courseId() {
        return proxyState.readRow().getString(columnInfo.courseIdIndex);
    }

    @Override
    public void realmSet$courseId(String value) {
        Row row = proxyState.writeRow("courseId");
        if (row != null) {
            row.setString(columnInfo.courseIdIndex, value);
        }
    }

    @Override
    public String realmGet$lessonId() {
        return proxyState.readRow().getString(columnInfo.lessonIdIndex);
    }

    @Override
    public void realmSet$lessonId(String value) {
        Row row = proxyState.writeRow("lessonId");
        if (row != null) {
            row.setString(columnInfo.lessonIdIndex, value);
        }
    }

    /**
     * Lists ten string properties in field order. Only startTime has the first flag set, matching
     * its use as the key in the keyed creation paths, and no property sets the second flag.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        return new OsObjectSchemaInfo.Builder(getSimpleClassName())
                .addPersistedProperty("startTime", RealmFieldType.STRING, true, false)
                .addPersistedProperty("endTime", RealmFieldType.STRING, false, false)
                .addPersistedProperty("userId", RealmFieldType.STRING, false, false)
                .addPersistedProperty("passort_id", RealmFieldType.STRING, false, false)
                .addPersistedProperty("activities", RealmFieldType.STRING, false, false)
                .addPersistedProperty("version", RealmFieldType.STRING, false, false)
                .addPersistedProperty("deviceid", RealmFieldType.STRING, false, false)
                .addPersistedProperty("clientIp", RealmFieldType.STRING, false, false)
                .addPersistedProperty("courseId", RealmFieldType.STRING, false, false)
                .addPersistedProperty("lessonId", RealmFieldType.STRING, false, false)
                .build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Built from the schema at hand, since column indexes come from the actual table rather than
     * the expected description.
     */
    public static TimeRecordModelColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new TimeRecordModelColumnInfo(schemaInfo);
    }

    /**
     * The literal must match the name the schema knows this table by, as both the builder and the
     * column lookup use it.
     */
    public static String getSimpleClassName() {
        return "TimeRecordModel";
    }

    /** Creates (or with update, updates) the object with the JSON's primary key; absent fields keep their value. */
    public static TimeRecordModel createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        // Without startTime nothing is created: the method throws IllegalArgumentException before
        // touching the realm.
        if (!json.has("startTime")) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'startTime'.");
        }
        // findOrCreate gets the key and the update flag. The object it returns already holds
        // startTime, so the key is not written again below, where its setter would throw.
        TimeRecordModel obj = realm.findOrCreate(TimeRecordModel.class, JsonUtils.getString(json, "startTime"), update);
        if (json.has("endTime")) {
            // Each remaining field is written only if its name appears in the JSON, with one
            // setter call per field.
            obj.realmSet$endTime(JsonUtils.getString(json, "endTime"));
        }
        if (json.has("userId")) {
            obj.realmSet$userId(JsonUtils.getString(json, "userId"));
        }
        if (json.has("passort_id")) {
            obj.realmSet$passort_id(JsonUtils.getString(json, "passort_id"));
        }
        if (json.has("activities")) {
            obj.realmSet$activities(JsonUtils.getString(json, "activities"));
        }
        if (json.has("version")) {
            obj.realmSet$version(JsonUtils.getString(json, "version"));
        }
        if (json.has("deviceid")) {
            obj.realmSet$deviceid(JsonUtils.getString(json, "deviceid"));
        }
        if (json.has("clientIp")) {
            obj.realmSet$clientIp(JsonUtils.getString(json, "clientIp"));
        }
        if (json.has("courseId")) {
            obj.realmSet$courseId(JsonUtils.getString(json, "courseId"));
        }
        if (json.has("lessonId")) {
            obj.realmSet$lessonId(JsonUtils.getString(json, "lessonId"));
        }
        return obj;
    }

    public static TimeRecordModel createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        // Fields land on a plain unmanaged object first, so startTime can appear anywhere in the
        // stream, even after the other fields.
        final TimeRecordModel obj = new TimeRecordModel();
        reader.beginObject();
        // Names are compared exactly, and any unrecognised name has its value skipped, so the loop
        // stays in step with the reader.
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("startTime")) {
                obj.realmSet$startTime(JsonUtils.nextString(reader));
            }             else if (name.equals("endTime")) {
                obj.realmSet$endTime(JsonUtils.nextString(reader));
            }             else if (name.equals("userId")) {
                obj.realmSet$userId(JsonUtils.nextString(reader));
            }             else if (name.equals("passort_id")) {
                obj.realmSet$passort_id(JsonUtils.nextString(reader));
            }             else if (name.equals("activities")) {
                obj.realmSet$activities(JsonUtils.nextString(reader));
            }             else if (name.equals("version")) {
                obj.realmSet$version(JsonUtils.nextString(reader));
            }             else if (name.equals("deviceid")) {
                obj.realmSet$deviceid(JsonUtils.nextString(reader));
            }             else if (name.equals("clientIp")) {
                obj.realmSet$clientIp(JsonUtils.nextString(reader));
            }             else if (name.equals("courseId")) {
                obj.realmSet$courseId(JsonUtils.nextString(reader));
            }             else if (name.equals("lessonId")) {
                obj.realmSet$lessonId(JsonUtils.nextString(reader));
            } else {
                reader.skipValue();
            }
        }
        // Consumes the closing brace; only after the whole object is read is it copied into the
        // realm.
        reader.endObject();
        // The returned object is the managed copy from copyToRealm, while obj itself stays
        // unmanaged.
        return realm.copyToRealm(obj);
    }

    public static TimeRecordModel copyOrUpdate(Realm realm, TimeRecordModelColumnInfo columnInfo, TimeRecordModel object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Returns the same instance, with nothing copied, if this realm already manages it.
        if (realm.isManagedHere(object)) {
            return object;
        }
        // A source already copied earlier with this cache maps to the same managed object, so it
        // is not looked up or copied twice.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (TimeRecordModel) cachedRealmObject;
        }
        // The source's startTime picks or creates the row, and the update flag is passed on to
        // findOrCreate.
        TimeRecordModel realmObject = realm.findOrCreate(TimeRecordModel.class, object.realmGet$startTime(), update);
        // Recorded before copyFields runs, so the cache holds the mapping even if copying then
        // fails.
        cache.put(object, (RealmObjectProxy) realmObject);
        copyFields(object, realmObject);
        return realmObject;
    }

    public static long insert(Realm realm, TimeRecordModel object, Map<RealmModel, Long> cache) {
        // insert passes update false and insertOrUpdate passes true, and both reach the same
        // private insert.
        return insert(realm, object, cache, false);
    }

    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        while (objects.hasNext()) {
            TimeRecordModel object = (TimeRecordModel) objects.next();
            // Objects already in the cache were handled earlier in the batch and are skipped, so a
            // repeated object is written once.
            if (!cache.containsKey(object)) {
                insert(realm, object, cache, false);
            }
        }
    }

    public static long insertOrUpdate(Realm realm, TimeRecordModel object, Map<RealmModel, Long> cache) {
        return insert(realm, object, cache, true);
    }

    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        while (objects.hasNext()) {
            TimeRecordModel object = (TimeRecordModel) objects.next();
            // Same skip rule as the insert loop, with update true.
            if (!cache.containsKey(object)) {
                insert(realm, object, cache, true);
            }
        }
    }

    /** Stores the object without handing back a managed copy; returns its row key. */
    private static long insert(Realm realm, TimeRecordModel object, Map<RealmModel, Long> cache, boolean update) {
        TimeRecordModel realmObject = object;
        // Only an object not managed here is keyed and copied, because a managed one already has
        // its row.
        if (!realm.isManagedHere(object)) {
            realmObject = realm.findOrCreate(TimeRecordModel.class, object.realmGet$startTime(), update);
            copyFields(object, realmObject);
        }
        // The row's object key is cached under the source object and returned, so the iterator
        // forms can skip the object next time.
        long rowKey = ((RealmObjectProxy) realmObject).realmGet$proxyState().getRow$realm().getObjectKey();
        cache.put(object, rowKey);
        return rowKey;
    }

    public static TimeRecordModel createDetachedCopy(TimeRecordModel realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Returns null for a null source or when currentDepth exceeds maxDepth, e.g. depth 3 with
        // limit 2; a depth equal to the limit still copies.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        if (cachedObject != null) {
            // No links to follow, so the copy made at any depth will do.
            return (TimeRecordModel) cachedObject.object;
        }
        TimeRecordModel unmanagedObject = new TimeRecordModel();
        // The copy is cached before its fields are filled, keyed by the managed object and tagged
        // with the current depth.
        cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        // startTime is set here on the unmanaged copy because copyFields leaves it out.
        unmanagedObject.realmSet$startTime(realmObject.realmGet$startTime());
        copyFields(realmObject, unmanagedObject);
        return unmanagedObject;
    }

    /** Copies every field but the primary key. */
    private static void copyFields(TimeRecordModel from, TimeRecordModel to) {
        // startTime is not among these because the managed setter throws once the object is built.
        // The nine copies are independent, so their order does not matter.
        to.realmSet$endTime(from.realmGet$endTime());
        to.realmSet$userId(from.realmGet$userId());
        to.realmSet$passort_id(from.realmGet$passort_id());
        to.realmSet$activities(from.realmGet$activities());
        to.realmSet$version(from.realmGet$version());
        to.realmSet$deviceid(from.realmGet$deviceid());
        to.realmSet$clientIp(from.realmGet$clientIp());
        to.realmSet$courseId(from.realmGet$courseId());
        to.realmSet$lessonId(from.realmGet$lessonId());
    }
}
