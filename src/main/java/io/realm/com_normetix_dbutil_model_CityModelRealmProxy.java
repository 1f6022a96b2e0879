/*
 * Backs a CityModel with a database row: once bound, each getter reads the row through a column
 * key and each setter writes through the ProxyState. The static methods turn JSON, unmanaged
 * objects or iterators of them into managed rows, and turn rows back into plain objects. Binding
 * happens in realm$injectObjectContext, which the model's constructor calls during super(). Until
 * construction finishes the primary key setter is silently ignored; afterwards it throws, which is
 * why copyFields leaves the key out and callers pass it to findOrCreate instead.
 */
package io.realm;

import android.util.JsonReader;

import com.normetix.dbutil.model.CityModel;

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
 * The managed form of CityModel: its fields are read from and written to its row.
 */
@SuppressWarnings("all")
public class com_normetix_dbutil_model_CityModelRealmProxy extends CityModel
        implements RealmObjectProxy, com_normetix_dbutil_model_CityModelRealmProxyInterface {

    /**
     * Holds one column key per persisted field, looked up once from the schema by the class name
     * so accessors need no name lookup per call. In each addColumnDetails call the first name is
     * the Java field and the second the stored column; here they are equal.
     */
    static final class CityModelColumnInfo extends ColumnInfo {
        long cityIdIndex;
        long cityNameIndex;
        long provinceIdIndex;
        long cityCodeIndex;

        CityModelColumnInfo(OsSchemaInfo schemaInfo) {
            super(4);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo(getSimpleClassName());
            this.cityIdIndex = addColumnDetails("cityId", "cityId", objectSchemaInfo);
            this.cityNameIndex = addColumnDetails("cityName", "cityName", objectSchemaInfo);
            this.provinceIdIndex = addColumnDetails("provinceId", "provinceId", objectSchemaInfo);
            this.cityCodeIndex = addColumnDetails("cityCode", "cityCode", objectSchemaInfo);
        }
    }

    /**
     * Built once at class load. The builder's name and the lookup in CityModelColumnInfo both come
     * from getSimpleClassName, so changing that string changes both.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    private CityModelColumnInfo columnInfo;
    /**
     * Null until realm$injectObjectContext runs. It has no initializer, so the value set during
     * super() is not overwritten when this class's fields are initialised.
     */
    private ProxyState<CityModel> proxyState;

    com_normetix_dbutil_model_CityModelRealmProxy() {
        // Throws NullPointerException unless the superclass constructor already bound this proxy.
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Keeps the first binding, so a second call cannot move the proxy to another row or Realm.
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (CityModelColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<CityModel>(this);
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
    public int realmGet$cityId() {
        // The stored integer is narrowed to int, so a stored 4294967301 would read back as 5.
        return (int) proxyState.readRow().getLong(columnInfo.cityIdIndex);
    }

    @Override
    public void realmSet$cityId(int value) {
        // Construction-time writes, such as a default from the model, are dropped because the key
        // was already given to findOrCreate when the row was made.
        if (proxyState.isUnderConstruction()) {
            // The default value of the primary key is always ignored.
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'cityId' cannot be changed after object was created.");
    }

    @Override
    public String realmGet$cityName() {
        return proxyState.readRow().getString(columnInfo.cityNameIndex);
    }

    @Override
    public void realmSet$cityName(String value) {
        // A null row from writeRow means the value is dropped without an error.
        Row row = proxyState.writeRow("cityName");
        if (row != null) {
            row.setString(columnInfo.cityNameIndex, value);
        }
    }

    @Override
    public int realmGet$provinceId() {
        return (int) proxyState.readRow().getLong(columnInfo.provinceIdIndex);
    }

    @Override
    public void realmSet$provinceId(int value) {
        Row row = proxyState.writeRow("provinceId");
        if (row != null) {
            row.setLong(columnInfo.provinceIdIndex, value);
        }
    }

    @Override
    public String realmGet$cityCode() {
        return proxyState.readRow().getString(columnInfo.cityCodeIndex);
    }

    @Override
    public void realmSet$cityCode(String value) {
        Row row = proxyState.writeRow("cityCode");
        if (row != null) {
            row.setString(columnInfo.cityCodeIndex, value);
        }
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The third argument is true only for cityId, the key; the fourth is true for the two int
        // columns and false for the two String ones.
        return new OsObjectSchemaInfo.Builder(getSimpleClassName())
                .addPersistedProperty("cityId", RealmFieldType.INTEGER, true, true)
                .addPersistedProperty("cityName", RealmFieldType.STRING, false, false)
                .addPersistedProperty("provinceId", RealmFieldType.INTEGER, false, true)
                .addPersistedProperty("cityCode", RealmFieldType.STRING, false, false)
                .build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static CityModelColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new CityModelColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "CityModel";
    }

    /** Creates (or with update, updates) the object with the JSON's primary key; absent fields keep their value. */
    public static CityModel createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        // The key is checked first because the object is looked up by it; without it nothing is
        // created.
        if (!json.has("cityId")) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'cityId'.");
        }
        CityModel obj = realm.findOrCreate(CityModel.class, (int) JsonUtils.getLong(json, "cityId"), update);
        if (json.has("cityName")) {
            obj.realmSet$cityName(JsonUtils.getString(json, "cityName"));
        }
        if (json.has("provinceId")) {
            obj.realmSet$provinceId((int) JsonUtils.getLong(json, "provinceId"));
        }
        if (json.has("cityCode")) {
            obj.realmSet$cityCode(JsonUtils.getString(json, "cityCode"));
        }
        return obj;
    }

    public static CityModel createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        // Built unmanaged, so fields can be set in whatever order the stream gives them, including
        // the key, which a managed proxy would refuse. Unlike the JSONObject path, a missing
        // cityId is not rejected here.
        final CityModel obj = new CityModel();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("cityId")) {
                obj.realmSet$cityId((int) JsonUtils.nextLong(reader, name));
            }             else if (name.equals("cityName")) {
                obj.realmSet$cityName(JsonUtils.nextString(reader));
            }             else if (name.equals("provinceId")) {
                obj.realmSet$provinceId((int) JsonUtils.nextLong(reader, name));
            }             else if (name.equals("cityCode")) {
                obj.realmSet$cityCode(JsonUtils.nextString(reader));
            } else {
                // Unknown names are skipped value and all, so the reader stays in step for the
                // next name.
                reader.skipValue();
            }
        }
        reader.endObject();
        return realm.copyToRealm(obj);
    }

    public static CityModel copyOrUpdate(Realm realm, CityModelColumnInfo columnInfo, CityModel object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (realm.isManagedHere(object)) {
            return object;
        }
        // The cache maps source objects to their managed copies, so a source met twice in one call
        // returns the same managed object.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (CityModel) cachedRealmObject;
        }
        CityModel realmObject = realm.findOrCreate(CityModel.class, object.realmGet$cityId(), update);
        cache.put(object, (RealmObjectProxy) realmObject);
        copyFields(object, realmObject);
        return realmObject;
    }

    public static long insert(Realm realm, CityModel object, Map<RealmModel, Long> cache) {
        return insert(realm, object, cache, false);
    }

    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        while (objects.hasNext()) {
            CityModel object = (CityModel) objects.next();
            // Objects already in the cache are skipped, so a source repeated in the iterator is
            // stored once.
            if (!cache.containsKey(object)) {
                insert(realm, object, cache, false);
            }
        }
    }

    public static long insertOrUpdate(Realm realm, CityModel object, Map<RealmModel, Long> cache) {
        return insert(realm, object, cache, true);
    }

    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        while (objects.hasNext()) {
            CityModel object = (CityModel) objects.next();
            if (!cache.containsKey(object)) {
                insert(realm, object, cache, true);
            }
        }
    }

    /** Stores the object without handing back a managed copy; returns its row key. */
    private static long insert(Realm realm, CityModel object, Map<RealmModel, Long> cache, boolean update) {
        CityModel realmObject = object;
        // An object already managed here is not copied; only its row key is taken and cached.
        if (!realm.isManagedHere(object)) {
            realmObject = realm.findOrCreate(CityModel.class, object.realmGet$cityId(), update);
            copyFields(object, realmObject);
        }
        // Example: a source whose row key comes back as 7 is cached as 7, letting the iterator
        // overloads skip it on a repeat.
        long rowKey = ((RealmObjectProxy) realmObject).realmGet$proxyState().getRow$realm().getObjectKey();
        cache.put(object, rowKey);
        return rowKey;
    }

    public static CityModel createDetachedCopy(CityModel realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // With maxDepth 0, a call at depth 0 copies and one at depth 1 returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        if (cachedObject != null) {
            // No links to follow, so the copy made at any depth will do.
            return (CityModel) cachedObject.object;
        }
        // A plain CityModel, not a proxy, so the key setter below assigns the field instead of
        // throwing.
        CityModel unmanagedObject = new CityModel();
        cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        unmanagedObject.realmSet$cityId(realmObject.realmGet$cityId());
        copyFields(realmObject, unmanagedObject);
        return unmanagedObject;
    }

    /** Copies every field but the primary key. */
    private static void copyFields(CityModel from, CityModel to) {
        to.realmSet$cityName(from.realmGet$cityName());
        to.realmSet$provinceId(from.realmGet$provinceId());
        to.realmSet$cityCode(from.realmGet$cityCode());
    }
}
