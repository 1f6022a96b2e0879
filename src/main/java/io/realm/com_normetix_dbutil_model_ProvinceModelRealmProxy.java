/*
 * Maps ProvinceModel onto a Realm table row keyed by the int provinceId, with string provinceName
 * and provinceCode. After realm$injectObjectContext binds a proxy to its realm, row and column
 * keys, every getter and setter works on that row. The static helpers create rows from JSON or
 * unmanaged objects, store objects and return only their row key, or build detached plain copies.
 * In every case the row is selected by provinceId first, and only the two name fields pass through
 * copyFields.
 */
package io.realm;

import android.util.JsonReader;

import com.normetix.dbutil.model.ProvinceModel;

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
 * The managed form of ProvinceModel: its fields are read from and written to its row.
 */
@SuppressWarnings("all")
public class com_normetix_dbutil_model_ProvinceModelRealmProxy extends ProvinceModel
        implements RealmObjectProxy, com_normetix_dbutil_model_ProvinceModelRealmProxyInterface {

    /**
     * Holds the column keys of the three fields, resolved by name from the ProvinceModel table;
     * the names must match createExpectedObjectSchemaInfo.
     */
    static final class ProvinceModelColumnInfo extends ColumnInfo {
        long provinceIdIndex;
        long provinceNameIndex;
        long provinceCodeIndex;

        ProvinceModelColumnInfo(OsSchemaInfo schemaInfo) {
            super(3);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo(getSimpleClassName());
            this.provinceIdIndex = addColumnDetails("provinceId", "provinceId", objectSchemaInfo);
            this.provinceNameIndex = addColumnDetails("provinceName", "provinceName", objectSchemaInfo);
            this.provinceCodeIndex = addColumnDetails("provinceCode", "provinceCode", objectSchemaInfo);
        }
    }

    /**
     * Created once at class load and returned as is by getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Left null until realm$injectObjectContext assigns them; the accessors use both.
     */
    private ProvinceModelColumnInfo columnInfo;
    private ProxyState<ProvinceModel> proxyState;

    com_normetix_dbutil_model_ProvinceModelRealmProxy() {
        // proxyState must already be set by realm$injectObjectContext or this throws
        // NullPointerException; after this call, realmSet$provinceId always throws.
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // A repeated call leaves the first binding in place.
        if (this.proxyState != null) {
            return;
        }
        // Copies the realm, row, column info and default-value and excluded-field settings from
        // the current object context into a fresh ProxyState.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (ProvinceModelColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<ProvinceModel>(this);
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
    public int realmGet$provinceId() {
        // The integer column is read as a long and cast to int.
        return (int) proxyState.readRow().getLong(columnInfo.provinceIdIndex);
    }

    /**
     * Ignored during construction; afterwards it checks that the realm is valid and throws,
     * because provinceId is fixed by findOrCreate when the row is made.
     */
    @Override
    public void realmSet$provinceId(int value) {
        if (proxyState.isUnderConstruction()) {
            // The default value of the primary key is always ignored.
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'provinceId' cannot be changed after object was created.");
    }

    @Override
    public String realmGet$provinceName() {
        return proxyState.readRow().getString(columnInfo.provinceNameIndex);
    }

    @Override
    public void realmSet$provinceName(String value) {
        // Nothing is written when writeRow returns null.
        Row row = proxyState.writeRow("provinceName");
        if (row != null) {
            row.setString(columnInfo.provinceNameIndex, value);
        }
    }

    @Override
    public String realmGet$provinceCode() {
        return proxyState.readRow().getString(columnInfo.provinceCodeIndex);
    }

    @Override
    public void realmSet$provinceCode(String value) {
        Row row = proxyState.writeRow("provinceCode");
        if (row != null) {
            row.setString(columnInfo.provinceCodeIndex, value);
        }
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // provinceId is the only column with the third flag set, marking it as primary key; the
        // fourth flag is set on it and not on the two string columns.
        return new OsObjectSchemaInfo.Builder(getSimpleClassName())
                .addPersistedProperty("provinceId", RealmFieldType.INTEGER, true, true)
                .addPersistedProperty("provinceName", RealmFieldType.STRING, false, false)
                .addPersistedProperty("provinceCode", RealmFieldType.STRING, false, false)
                .build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static ProvinceModelColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ProvinceModelColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "ProvinceModel";
    }

    /** Creates (or with update, updates) the object with the JSON's primary key; absent fields keep their value. */
    public static ProvinceModel createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        // The key is required to pick the row. For {"provinceId":11,"provinceName":"X"}, row 11 is
        // found or created and only provinceName is set, while provinceCode keeps the row's value.
        if (!json.has("provinceId")) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'provinceId'.");
        }
        // The key is read as a long and cast to int before the lookup.
        ProvinceModel obj = realm.findOrCreate(ProvinceModel.class, (int) JsonUtils.getLong(json, "provinceId"), update);
        if (json.has("provinceName")) {
            obj.realmSet$provinceName(JsonUtils.getString(json, "provinceName"));
        }
        if (json.has("provinceCode")) {
            obj.realmSet$provinceCode(JsonUtils.getString(json, "provinceCode"));
        }
        return obj;
    }

    public static ProvinceModel createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        // A plain model instance, so setting provinceId here goes to the model's own setter, not
        // the throwing proxy setter; copyToRealm stores the result.
        final ProvinceModel obj = new ProvinceModel();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("provinceId")) {
                obj.realmSet$provinceId((int) JsonUtils.nextLong(reader, name));
            }             else if (name.equals("provinceName")) {
                obj.realmSet$provinceName(JsonUtils.nextString(reader));
            }             else if (name.equals("provinceCode")) {
                obj.realmSet$provinceCode(JsonUtils.nextString(reader));
            } else {
                // Skips any field this class does not map, so the reader can move on to the next
                // name.
                reader.skipValue();
            }
        }
        reader.endObject();
        return realm.copyToRealm(obj);
    }

    public static ProvinceModel copyOrUpdate(Realm realm, ProvinceModelColumnInfo columnInfo, ProvinceModel object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // An object managed by this realm is returned unchanged.
        if (realm.isManagedHere(object)) {
            return object;
        }
        // Holds the managed object already made for each source in this run, so a source is copied
        // only once.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (ProvinceModel) cachedRealmObject;
        }
        // The row is chosen by provinceId; copyFields then writes the two strings onto it.
        ProvinceModel realmObject = realm.findOrCreate(ProvinceModel.class, object.realmGet$provinceId(), update);
        cache.put(object, (RealmObjectProxy) realmObject);
        copyFields(object, realmObject);
        return realmObject;
    }

    public static long insert(Realm realm, ProvinceModel object, Map<RealmModel, Long> cache) {
        return insert(realm, object, cache, false);
    }

    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        while (objects.hasNext()) {
            ProvinceModel object = (ProvinceModel) objects.next();
            // Cached objects, such as a repeated instance, are stored only once.
            if (!cache.containsKey(object)) {
                insert(realm, object, cache, false);
            }
        }
    }

    /**
     * Identical to insert except that update is true.
     */
    public static long insertOrUpdate(Realm realm, ProvinceModel object, Map<RealmModel, Long> cache) {
        return insert(realm, object, cache, true);
    }

    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        while (objects.hasNext()) {
            ProvinceModel object = (ProvinceModel) objects.next();
            if (!cache.containsKey(object)) {
                insert(realm, object, cache, true);
            }
        }
    }

    /** Stores the object without handing back a managed copy; returns its row key. */
    private static long insert(Realm realm, ProvinceModel object, Map<RealmModel, Long> cache, boolean update) {
        ProvinceModel realmObject = object;
        // A managed object from this realm keeps its row, and only the key is taken.
        if (!realm.isManagedHere(object)) {
            realmObject = realm.findOrCreate(ProvinceModel.class, object.realmGet$provinceId(), update);
            copyFields(object, realmObject);
        }
        // The row key is cached so that the iterator overloads skip this object later.
        long rowKey = ((RealmObjectProxy) realmObject).realmGet$proxyState().getRow$realm().getObjectKey();
        cache.put(object, rowKey);
        return rowKey;
    }

    public static ProvinceModel createDetachedCopy(ProvinceModel realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // With maxDepth 1, calls at depths 0 and 1 copy, and a call at depth 2 returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        if (cachedObject != null) {
            // No links to follow, so the copy made at any depth will do.
            return (ProvinceModel) cachedObject.object;
        }
        ProvinceModel unmanagedObject = new ProvinceModel();
        // Registered before filling, so the cache already holds this copy while its fields are
        // set.
        cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        // Copied here because copyFields omits the key.
        unmanagedObject.realmSet$provinceId(realmObject.realmGet$provinceId());
        copyFields(realmObject, unmanagedObject);
        return unmanagedObject;
    }

    /** Copies every field but the primary key. */
    private static void copyFields(ProvinceModel from, ProvinceModel to) {
        // provinceId is left out since the managed key setter throws after construction; callers
        // supply it through findOrCreate or set it on an unmanaged copy.
        to.realmSet$provinceName(from.realmGet$provinceName());
        to.realmSet$provinceCode(from.realmGet$provinceCode());
    }
}
