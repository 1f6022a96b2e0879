/*
 * Backs a CountyModel with a row of four columns: the int key countyId, countyName, the int cityId
 * and countyCode. Getters read through column keys and setters write through the ProxyState.
 * Static methods make or update rows from a JSONObject, a JSON stream, an unmanaged object or an
 * iterator, and createDetachedCopy makes plain copies. The model's constructor calls
 * realm$injectObjectContext inside super(), so the state exists when this constructor marks
 * construction finished. After that, countyId can no longer be set and is passed to findOrCreate
 * instead.
 */
package io.realm;

import android.util.JsonReader;

import com.normetix.dbutil.model.CountyModel;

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
 * The managed form of CountyModel: its fields are read from and written to its row.
 */
@SuppressWarnings("all")
public class com_normetix_dbutil_model_CountyModelRealmProxy extends CountyModel
        implements RealmObjectProxy, com_normetix_dbutil_model_CountyModelRealmProxyInterface {

    /**
     * One column key per persisted field, resolved once from the schema entry named by
     * getSimpleClassName.
     */
    static final class CountyModelColumnInfo extends ColumnInfo {
        long countyIdIndex;
        long countyNameIndex;
        long cityIdIndex;
        long countyCodeIndex;

        CountyModelColumnInfo(OsSchemaInfo schemaInfo) {
            // Room for exactly the four columns added below.
            super(4);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo(getSimpleClassName());
            this.countyIdIndex = addColumnDetails("countyId", "countyId", objectSchemaInfo);
            this.countyNameIndex = addColumnDetails("countyName", "countyName", objectSchemaInfo);
            this.cityIdIndex = addColumnDetails("cityId", "cityId", objectSchemaInfo);
            this.countyCodeIndex = addColumnDetails("countyCode", "countyCode", objectSchemaInfo);
        }
    }

    /**
     * Built at class load from the same class name used for lookup, so renaming it changes both.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    private CountyModelColumnInfo columnInfo;
    /**
     * Null until bound. As it has no initializer, the binding made during super() is kept after
     * this class's fields are initialised.
     */
    private ProxyState<CountyModel> proxyState;

    com_normetix_dbutil_model_CountyModelRealmProxy() {
        // Would throw NullPointerException if the superclass constructor had not bound the proxy
        // first.
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Binding is one-shot; a repeat call cannot switch the row.
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (CountyModelColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<CountyModel>(this);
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
    public int realmGet$countyId() {
        // Narrowed from long, so for instance a stored -4294967295 reads back as 1.
        return (int) proxyState.readRow().getLong(columnInfo.countyIdIndex);
    }

    @Override
    public void realmSet$countyId(int value) {
        // Under construction the value is dropped, leaving the key the row was made with.
        if (proxyState.isUnderConstruction()) {
            // The default value of the primary key is always ignored.
            return;
        }
        // An unusable Realm is reported before the fixed-key error.
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'countyId' cannot be changed after object was created.");
    }

    @Override
    public String realmGet$countyName() {
        return proxyState.readRow().getString(columnInfo.countyNameIndex);
    }

    @Override
    public void realmSet$countyName(String value) {
        // When writeRow gives null, the new name is dropped silently.
        Row row = proxyState.writeRow("countyName");
        if (row != null) {
            row.setString(columnInfo.countyNameIndex, value);
        }
    }

    @Override
    public int realmGet$cityId() {
        return (int) proxyState.readRow().getLong(columnInfo.cityIdIndex);
    }

    @Override
    public void realmSet$cityId(int value) {
        // Unlike countyId, cityId is an ordinary column here and may be changed on a managed
        // county.
        Row row = proxyState.writeRow("cityId");
        if (row != null) {
            row.setLong(columnInfo.cityIdIndex, value);
        }
    }

    @Override
    public String realmGet$countyCode() {
        return proxyState.readRow().getString(columnInfo.countyCodeIndex);
    }

    @Override
    public void realmSet$countyCode(String value) {
        Row row = proxyState.writeRow("countyCode");
        if (row != null) {
            row.setString(columnInfo.countyCodeIndex, value);
        }
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Only countyId has true in the third place; the fourth is true for the int columns
        // countyId and cityId and false for the two Strings.
        return new OsObjectSchemaInfo.Builder(getSimpleClassName())
                .addPersistedProperty("countyId", RealmFieldType.INTEGER, true, true)
                .addPersistedProperty("countyName", RealmFieldType.STRING, false, false)
                .addPersistedProperty("cityId", RealmFieldType.INTEGER, false, true)
                .addPersistedProperty("countyCode", RealmFieldType.STRING, false, false)
                .build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static CountyModelColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new CountyModelColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "CountyModel";
    }

    /** Creates (or with update, updates) the object with the JSON's primary key; absent fields keep their value. */
    public static CountyModel createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        // Without the key there is nothing to find or create, so this fails before touching the
        // database.
        if (!json.has("countyId")) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'countyId'.");
        }
        CountyModel obj = realm.findOrCreate(CountyModel.class, (int) JsonUtils.getLong(json, "countyId"), update);
        if (json.has("countyName")) {
            obj.realmSet$countyName(JsonUtils.getString(json, "countyName"));
        }
        // Each present field is written in the order countyName, cityId, countyCode, whatever
        // order the JSON holds.
        if (json.has("cityId")) {
            obj.realmSet$cityId((int) JsonUtils.getLong(json, "cityId"));
        }
        if (json.has("countyCode")) {
            obj.realmSet$countyCode(JsonUtils.getString(json, "countyCode"));
        }
        return obj;
    }

    public static CountyModel createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        // Kept unmanaged while reading so the key can be set from the stream. A missing countyId
        // is not rejected here as it is in createOrUpdateUsingJsonObject.
        final CountyModel obj = new CountyModel();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("countyId")) {
                obj.realmSet$countyId((int) JsonUtils.nextLong(reader, name));
            }             else if (name.equals("countyName")) {
                obj.realmSet$countyName(JsonUtils.nextString(reader));
            }             else if (name.equals("cityId")) {
                obj.realmSet$cityId((int) JsonUtils.nextLong(reader, name));
            }             else if (name.equals("countyCode")) {
                obj.realmSet$countyCode(JsonUtils.nextString(reader));
            } else {
                // Skips an unknown name's value, nested or not, so the next nextName stays
                // aligned.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Nothing reaches the database until the whole object has been read.
        return realm.copyToRealm(obj);
    }

    public static CountyModel copyOrUpdate(Realm realm, CountyModelColumnInfo columnInfo, CountyModel object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (realm.isManagedHere(object)) {
            return object;
        }
        // Within one call the cache maps each source to its managed copy, so repeats resolve to
        // one object.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (CountyModel) cachedRealmObject;
        }
        CountyModel realmObject = realm.findOrCreate(CountyModel.class, object.realmGet$countyId(), update);
        // Cached before fields are copied, so a lookup for this source during copying would find
        // it.
        cache.put(object, (RealmObjectProxy) realmObject);
        copyFields(object, realmObject);
        return realmObject;
    }

    public static long insert(Realm realm, CountyModel object, Map<RealmModel, Long> cache) {
        return insert(realm, object, cache, false);
    }

    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        while (objects.hasNext()) {
            CountyModel object = (CountyModel) objects.next();
            // Sources already in the cache are passed over, so repeats in one iterator are written
            // once.
            if (!cache.containsKey(object)) {
                insert(realm, object, cache, false);
            }
        }
    }

    public static long insertOrUpdate(Realm realm, CountyModel object, Map<RealmModel, Long> cache) {
        return insert(realm, object, cache, true);
    }

    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        while (objects.hasNext()) {
            CountyModel object = (CountyModel) objects.next();
            if (!cache.containsKey(object)) {
                insert(realm, object, cache, true);
            }
        }
    }

    /** Stores the object without handing back a managed copy; returns its row key. */
    private static long insert(Realm realm, CountyModel object, Map<RealmModel, Long> cache, boolean update) {
        CountyModel realmObject = object;
        // A source already managed here keeps its row; only unmanaged ones are looked up and
        // copied.
        if (!realm.isManagedHere(object)) {
            realmObject = realm.findOrCreate(CountyModel.class, object.realmGet$countyId(), update);
            copyFields(object, realmObject);
        }
        long rowKey = ((RealmObjectProxy) realmObject).realmGet$proxyState().getRow$realm().getObjectKey();
        // Caching the row key is what marks the source as done for the iterator overloads.
        cache.put(object, rowKey);
        return rowKey;
    }

    public static CountyModel createDetachedCopy(CountyModel realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Null past maxDepth: with maxDepth 3, depths 0 to 3 are copied and depth 4 gives null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        if (cachedObject != null) {
            // No links to follow, so the copy made at any depth will do.
            return (CountyModel) cachedObject.object;
        }
        // A plain CountyModel, so its key setter below assigns rather than throws.
        CountyModel unmanagedObject = new CountyModel();
        cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        unmanagedObject.realmSet$countyId(realmObject.realmGet$countyId());
        copyFields(realmObject, unmanagedObject);
        return unmanagedObject;
    }

    /** Copies every field but the primary key. */
    private static void copyFields(CountyModel from, CountyModel to) {
        // countyId is left out because on a managed target its setter throws once construction is
        // over.
        to.realmSet$countyName(from.realmGet$countyName());
        to.realmSet$cityId(from.realmGet$cityId());
        to.realmSet$countyCode(from.realmGet$countyCode());
    }
}
