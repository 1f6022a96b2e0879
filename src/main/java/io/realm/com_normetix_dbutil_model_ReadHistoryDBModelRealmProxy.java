/*
 * Maps a ReadHistoryDBModel object onto a Realm table row of ten columns: itemId, a string primary
 * key, plus nine other fields. On a managed instance each getter and setter goes through
 * proxyState to its row. They use column indexes that ReadHistoryDBModelColumnInfo resolves once
 * from the schema described by createExpectedObjectSchemaInfo. The JSONObject, copy and insert
 * paths find or create the row by itemId first and then fill the other fields through per-field
 * setters or copyFields. The stream path instead builds an unmanaged object and hands it to
 * copyToRealm, and createDetachedCopy moves data back out into an unmanaged object.
 */
package io.realm;

import android.util.JsonReader;

import com.normetix.dbutil.model.ReadHistoryDBModel;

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
 * The managed form of ReadHistoryDBModel: its fields are read from and written to its row.
 */
@SuppressWarnings("all")
public class com_normetix_dbutil_model_ReadHistoryDBModelRealmProxy extends ReadHistoryDBModel
        implements RealmObjectProxy, com_normetix_dbutil_model_ReadHistoryDBModelRealmProxyInterface {

    /**
     * Holds the column indexes for the ten persisted fields, resolved by name from the schema at
     * construction, so the getters and setters read these instead of looking up names on every
     * access.
     */
    static final class ReadHistoryDBModelColumnInfo extends ColumnInfo {
        long itemIdIndex;
        long userIdIndex;
        long typeIndex;
        long titleIndex;
        long readTimeIndex;
        long pictureUrlIndex;
        long subTitleTypeIndex;
        long videoTypeIndex;
        long reviewLessonIdIndex;
        long courseStatusIndex;

        ReadHistoryDBModelColumnInfo(OsSchemaInfo schemaInfo) {
            // The capacity 10 matches the ten addColumnDetails calls below; each call records the
            // column details and returns that column's index.
            super(10);
            // Looks up the table's schema under the same name that getSimpleClassName gives
            // createExpectedObjectSchemaInfo, so the two must stay in step.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo(getSimpleClassName());
            this.itemIdIndex = addColumnDetails("itemId", "itemId", objectSchemaInfo);
            this.userIdIndex = addColumnDetails("userId", "userId", objectSchemaInfo);
            this.typeIndex = addColumnDetails("type", "type", objectSchemaInfo);
            this.titleIndex = addColumnDetails("title", "title", objectSchemaInfo);
            this.readTimeIndex = addColumnDetails("readTime", "readTime", objectSchemaInfo);
            this.pictureUrlIndex = addColumnDetails("pictureUrl", "pictureUrl", objectSchemaInfo);
            this.subTitleTypeIndex = addColumnDetails("subTitleType", "subTitleType", objectSchemaInfo);
            this.videoTypeIndex = addColumnDetails("videoType", "videoType", objectSchemaInfo);
            this.reviewLessonIdIndex = addColumnDetails("reviewLessonId", "reviewLessonId", objectSchemaInfo);
            this.courseStatusIndex = addColumnDetails("courseStatus", "courseStatus", objectSchemaInfo);
        }
    }

    /**
     * Built once when the class loads and shared by every caller of getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Both fields stay null until realm$injectObjectContext fills them, and every accessor
     * dereferences them, so accessors may only be used after injection.
     */
    private ReadHistoryDBModelColumnInfo columnInfo;
    private ProxyState<ReadHistoryDBModel> proxyState;

    com_normetix_dbutil_model_ReadHistoryDBModelRealmProxy() {
        // Marks construction finished; realmSet$itemId checks isUnderConstruction to decide
        // between ignoring a key value and throwing.
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Returns early once a proxy state exists, so a second call never swaps the row or realm
        // under an existing proxy.
        if (this.proxyState != null) {
            return;
        }
        // Takes the realm, row, column info and import options from the current object context;
        // the cast assumes that context carries column info for this class.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (ReadHistoryDBModelColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<ReadHistoryDBModel>(this);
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
    public String realmGet$itemId() {
        // Reads straight from the row on each call rather than from a field of this object.
        return proxyState.readRow().getString(columnInfo.itemIdIndex);
    }

    @Override
    public void realmSet$itemId(String value) {
        if (proxyState.isUnderConstruction()) {
            // The default value of the primary key is always ignored.
            return;
        }
        // The realm is checked first, so a call on an invalid realm reports that problem rather
        // than the key error. Otherwise the call always throws, because itemId is fixed once the
        // row exists and rows get their key from findOrCreate instead.
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'itemId' cannot be changed after object was created.");
    }

    @Override
    public int realmGet$userId() {
        // The column is read as a long and the cast to int keeps only the low 32 bits, so a stored
        // 4294967297 reads back as 1.
        return (int) proxyState.readRow().getLong(columnInfo.userIdIndex);
    }

    @Override
    public void realmSet$userId(int value) {
        // writeRow is given the field name and returns the row to write to, or null, in which case
        // the value is dropped without error.
        Row row = proxyState.writeRow("userId");
        if (row != null) {
            row.setLong(columnInfo.userIdIndex, value);
        }
    }

    @Override
    public int realmGet$type() {
        // Same narrowing cast as userId: stored longs outside the int range wrap.
        return (int) proxyState.readRow().getLong(columnInfo.typeIndex);
    }

    @Override
    public void realmSet$type(int value) {
        Row row = proxyState.writeRow("type");
        if (row != null) {
            row.setLong(columnInfo.typeIndex, value);
        }
    }

    @Override
    public String realmGet$title() {
        return proxyState.readRow().getString(columnInfo.titleIndex);
    }

    @Override
    public void realmSet$title(String value) {
        Row row = proxyState.writeRow("title");
        if (row != null) {
            row.setString(columnInfo.titleIndex, value);
        }
    }

    @Override
    public long realmGet$readTime() {
        // readTime keeps the full 64-bit value with no cast, unlike userId and type.
        return proxyState.readRow().getLong(columnInfo.readTimeIndex);
    }

    @Override
    public void realmSet$readTime(long value) {
        Row row = proxyState.writeRow("readTime");
        if (row != null) {
            row.setLong(columnInfo.readTimeIndex, value);
        }
    }

    @Override
    public String realmGet$pictureUrl() {
        return proxyState.readRow().getString(columnInfo.pictureUrlIndex);
    }

    @Override
    public void realmSet$pictureUrl(String value) {
        Row row = proxyState.writeRow("pictureUrl");
        if (row != null) {
            row.setString(columnInfo.pictureUrlIndex, value);
        }
    }

    @Override
    public String realmGet$subTitleType() {
        return proxyState.readRow().getString(columnInfo.subTitleTypeIndex);
    }

    @Override
    public void realmSet$subTitleType(String value) {
        Row row = proxyState.writeRow("subTitleType");
        if (row != null) {
            row.setString(columnInfo.subTitleTypeIndex, value);
        }
    }

    @Override
    public String realmGet$videoType() {
        return proxyState.readRow().getString(columnInfo.videoTypeIndex);
    }

    @Override
    public void realmSet$videoType(String value) {
        Row row = proxyState.writeRow("videoType");
        if (row != null) {
            row.setString(columnInfo.videoTypeIndex, value);
        }
    }

    @Override
    public String realmGet$reviewLessonId() {
        return proxyState.readRow().getString(columnInfo.reviewLessonIdIndex);
    }

    @Override
    public void realmSet$reviewLessonId(String value) {
        Row row = proxyState.writeRow("reviewLessonId");
        if (row != null) {
            row.setString(columnInfo.reviewLessonIdIndex, value);
        }
    }

    @Override
    public String realmGet$courseStatus() {
        return proxyState.readRow().getString(columnInfo.courseStatusIndex);
    }

    @Override
    public void realmSet$courseStatus(String value) {
        Row row = proxyState.writeRow("courseStatus");
        if (row != null) {
            row.setString(columnInfo.courseStatusIndex, value);
        }
    }

    /**
     * Describes the table as this code expects it: its name, the column order, the types and two
     * flags per property. The first flag is true only for itemId, the field every keyed creation
     * path uses, and the second is true only for the three integer columns.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        return new OsObjectSchemaInfo.Builder(getSimpleClassName())
                .addPersistedProperty("itemId", RealmFieldType.STRING, true, false)
                .addPersistedProperty("userId", RealmFieldType.INTEGER, false, true)
                .addPersistedProperty("type", RealmFieldType.INTEGER, false, true)
                .addPersistedProperty("title", RealmFieldType.STRING, false, false)
                .addPersistedProperty("readTime", RealmFieldType.INTEGER, false, true)
                .addPersistedProperty("pictureUrl", RealmFieldType.STRING, false, false)
                .addPersistedProperty("subTitleType", RealmFieldType.STRING, false, false)
                .addPersistedProperty("videoType", RealmFieldType.STRING, false, false)
                .addPersistedProperty("reviewLessonId", RealmFieldType.STRING, false, false)
                .addPersistedProperty("courseStatus", RealmFieldType.STRING, false, false)
                .build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Column indexes depend on the actual schema passed in, so this is built per schema rather
     * than once like the expected schema info.
     */
    public static ReadHistoryDBModelColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ReadHistoryDBModelColumnInfo(schemaInfo);
    }

    /**
     * This name keys both the expected schema and the column lookup in the column info
     * constructor.
     */
    public static String getSimpleClassName() {
        return "ReadHistoryDBModel";
    }

    /** Creates (or with update, updates) the object with the JSON's primary key; absent fields keep their value. */
    public static ReadHistoryDBModel createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        // The key is checked before findOrCreate, so a JSON object without itemId fails with
        // IllegalArgumentException and creates no row.
        if (!json.has("itemId")) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'itemId'.");
        }
        // findOrCreate receives the key read from the JSON and the update flag. The object comes
        // back already keyed, which is why itemId is not set again below; the key setter would
        // throw on a finished object.
        ReadHistoryDBModel obj = realm.findOrCreate(ReadHistoryDBModel.class, JsonUtils.getString(json, "itemId"), update);
        if (json.has("userId")) {
            // JsonUtils returns a long that is narrowed to int here, so a JSON value of 4294967297
            // is stored as 1.
            obj.realmSet$userId((int) JsonUtils.getLong(json, "userId"));
        }
        if (json.has("type")) {
            obj.realmSet$type((int) JsonUtils.getLong(json, "type"));
        }
        if (json.has("title")) {
            obj.realmSet$title(JsonUtils.getString(json, "title"));
        }
        if (json.has("readTime")) {
            obj.realmSet$readTime(JsonUtils.getLong(json, "readTime"));
        }
        if (json.has("pictureUrl")) {
            obj.realmSet$pictureUrl(JsonUtils.getString(json, "pictureUrl"));
        }
        if (json.has("subTitleType")) {
            obj.realmSet$subTitleType(JsonUtils.getString(json, "subTitleType"));
        }
        if (json.has("videoType")) {
            obj.realmSet$videoType(JsonUtils.getString(json, "videoType"));
        }
        if (json.has("reviewLessonId")) {
            obj.realmSet$reviewLessonId(JsonUtils.getString(json, "reviewLessonId"));
        }
        if (json.has("courseStatus")) {
            obj.realmSet$courseStatus(JsonUtils.getString(json, "courseStatus"));
        }
        return obj;
    }

    public static ReadHistoryDBModel createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        // The object is assembled unmanaged while reading, so fields can arrive in any order,
        // including itemId after other fields, and only then is it copied in as a whole.
        final ReadHistoryDBModel obj = new ReadHistoryDBModel();
        reader.beginObject();
        // Names are matched exactly with equals; any other name has its value skipped, so unknown
        // fields do not stop the read or put the reader out of step.
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("itemId")) {
                obj.realmSet$itemId(JsonUtils.nextString(reader));
            }             else if (name.equals("userId")) {
                // Same long-to-int narrowing as in the JSONObject path.
                obj.realmSet$userId((int) JsonUtils.nextLong(reader, name));
            }             else if (name.equals("type")) {
                obj.realmSet$type((int) JsonUtils.nextLong(reader, name));
            }             else if (name.equals("title")) {
                obj.realmSet$title(JsonUtils.nextString(reader));
            }             else if (name.equals("readTime")) {
                obj.realmSet$readTime(JsonUtils.nextLong(reader, name));
            }             else if (name.equals("pictureUrl")) {
                obj.realmSet$pictureUrl(JsonUtils.nextString(reader));
            }             else if (name.equals("subTitleType")) {
                obj.realmSet$subTitleType(JsonUtils.nextString(reader));
            }             else if (name.equals("videoType")) {
                obj.realmSet$videoType(JsonUtils.nextString(reader));
            }             else if (name.equals("reviewLessonId")) {
                obj.realmSet$reviewLessonId(JsonUtils.nextString(reader));
            }             else if (name.equals("courseStatus")) {
                obj.realmSet$courseStatus(JsonUtils.nextString(reader));
            } else {
                reader.skipValue();
            }
        }
        // Consumes the closing brace of the object before it is copied into the realm.
        reader.endObject();
        // Returns the managed copy made by copyToRealm, not the unmanaged obj built above.
        return realm.copyToRealm(obj);
    }

    public static ReadHistoryDBModel copyOrUpdate(Realm realm, ReadHistoryDBModelColumnInfo columnInfo, ReadHistoryDBModel object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // An object already managed by this realm is returned unchanged, with no copying.
        if (realm.isManagedHere(object)) {
            return object;
        }
        // The cache maps each source object to the managed copy made for it, so a source seen
        // twice with the same cache yields one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (ReadHistoryDBModel) cachedRealmObject;
        }
        // The row is found or created by the source's itemId before any other field is written,
        // since the key cannot be set later.
        ReadHistoryDBModel realmObject = realm.findOrCreate(ReadHistoryDBModel.class, object.realmGet$itemId(), update);
        cache.put(object, (RealmObjectProxy) realmObject);
        copyFields(object, realmObject);
        return realmObject;
    }

    public static long insert(Realm realm, ReadHistoryDBModel object, Map<RealmModel, Long> cache) {
        // Plain insert passes update false and insertOrUpdate below passes true; unlike the
        // iterator forms, the single-object calls do not check the cache first.
        return insert(realm, object, cache, false);
    }

    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        // Objects already in the cache from earlier in the batch are skipped, so a duplicate in
        // the iterator is stored once; the cast throws if the iterator yields another model type.
        while (objects.hasNext()) {
            ReadHistoryDBModel object = (ReadHistoryDBModel) objects.next();
            if (!cache.containsKey(object)) {
                insert(realm, object, cache, false);
            }
        }
    }

    public static long insertOrUpdate(Realm realm, ReadHistoryDBModel object, Map<RealmModel, Long> cache) {
        return insert(realm, object, cache, true);
    }

    /**
     * Same loop as the iterator form of insert, but with update true.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        while (objects.hasNext()) {
            ReadHistoryDBModel object = (ReadHistoryDBModel) objects.next();
            if (!cache.containsKey(object)) {
                insert(realm, object, cache, true);
            }
        }
    }

    /** Stores the object without handing back a managed copy; returns its row key. */
    private static long insert(Realm realm, ReadHistoryDBModel object, Map<RealmModel, Long> cache, boolean update) {
        ReadHistoryDBModel realmObject = object;
        // A managed object of this realm already has a row, so its fields are not copied and only
        // its key is recorded.
        if (!realm.isManagedHere(object)) {
            realmObject = realm.findOrCreate(ReadHistoryDBModel.class, object.realmGet$itemId(), update);
            copyFields(object, realmObject);
        }
        // The cast assumes the object is a proxy; the object key of its row is what the cache
        // stores and what the caller gets back.
        long rowKey = ((RealmObjectProxy) realmObject).realmGet$proxyState().getRow$realm().getObjectKey();
        cache.put(object, rowKey);
        return rowKey;
    }

    public static ReadHistoryDBModel createDetachedCopy(ReadHistoryDBModel realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // A null source, or a depth past maxDepth, yields null: with currentDepth 2 and maxDepth 1
        // the result is null, while equal depths still copy.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        if (cachedObject != null) {
            // No links to follow, so the copy made at any depth will do.
            return (ReadHistoryDBModel) cachedObject.object;
        }
        ReadHistoryDBModel unmanagedObject = new ReadHistoryDBModel();
        // The source is cached before fields are copied, so a later request for the same object
        // with this cache returns this same copy.
        cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        // The key is copied on its own line because copyFields skips it.
        unmanagedObject.realmSet$itemId(realmObject.realmGet$itemId());
        copyFields(realmObject, unmanagedObject);
        return unmanagedObject;
    }

    /** Copies every field but the primary key. */
    private static void copyFields(ReadHistoryDBModel from, ReadHistoryDBModel to) {
        // The primary key is left out because the proxy's key setter throws once construction is
        // finished, so callers set or find the key first. The nine setters are independent of each
        // other, so their order does not matter.
        to.realmSet$userId(from.realmGet$userId());
        to.realmSet$type(from.realmGet$type());
        to.realmSet$title(from.realmGet$title());
        to.realmSet$readTime(from.realmGet$readTime());
        to.realmSet$pictureUrl(from.realmGet$pictureUrl());
        to.realmSet$subTitleType(from.realmGet$subTitleType());
        to.realmSet$videoType(from.realmGet$videoType());
        to.realmSet$reviewLessonId(from.realmGet$reviewLessonId());
        to.realmSet$courseStatus(from.realmGet$courseStatus());
    }
}
