/*
 * Connects eight Realm model classes to their proxy classes and passes every schema, creation,
 * copy, insert and JSON call on to the static methods of the matching proxy. Each method finds the
 * model class, either from a Class argument or from the object itself, taking the superclass when
 * the object is a RealmObjectProxy. It then tests that class against the eight classes in the same
 * fixed order and throws the exception from getMissingProxyClassException when none matches.
 * MODEL_CLASSES is the only field; it is built once in the static block and cannot be changed
 * afterwards. newInstance also fills and then clears the BaseRealm object context around each
 * proxy construction.
 */
package io.realm;

import android.util.JsonReader;

import com.normetix.dbutil.model.CityModel;
import com.normetix.dbutil.model.CommunityUserDBModel;
import com.normetix.dbutil.model.CountyModel;
import com.normetix.dbutil.model.CourseLessonDBModel;
import com.normetix.dbutil.model.NgCourseSearchHistoryDBModel;
import com.normetix.dbutil.model.ProvinceModel;
import com.normetix.dbutil.model.ReadHistoryDBModel;
import com.normetix.dbutil.model.TimeRecordModel;

import io.realm.annotations.RealmModule;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;

import java.io.IOException;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

@RealmModule
class NormetixRealmModuleMediator extends RealmProxyMediator {

    /**
     * Fixed set of the eight model classes this mediator serves. getModelClasses hands out this
     * same instance on every call, so all callers share one read-only set.
     */
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        // The 8 is only a starting capacity. With HashSet's default load factor of 0.75 the resize
        // threshold is 6, so adding the seventh class grows the table to 16.
        Set<Class<? extends RealmModel>> modelClasses = new HashSet<Class<? extends RealmModel>>(8);
        modelClasses.add(CourseLessonDBModel.class);
        modelClasses.add(NgCourseSearchHistoryDBModel.class);
        modelClasses.add(CountyModel.class);
        modelClasses.add(CityModel.class);
        modelClasses.add(ProvinceModel.class);
        modelClasses.add(CommunityUserDBModel.class);
        modelClasses.add(TimeRecordModel.class);
        modelClasses.add(ReadHistoryDBModel.class);
        // Wrapping in Collections.unmodifiableSet makes add or remove through MODEL_CLASSES throw
        // UnsupportedOperationException. The local modelClasses reference ends with the static
        // block, so no writable handle to the set remains.
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

    /**
     * Builds, on each call, a map from every model class to the schema its proxy expects, using
     * each proxy's static getExpectedObjectSchemaInfo. The keys are the same eight classes as in
     * MODEL_CLASSES, so the two lists must be kept in step when a model is added.
     */
    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        // A new HashMap is made per call, so a caller that changes the returned map affects no
        // later call. As with the set above, capacity 8 at load factor 0.75 resizes once while the
        // eight entries are put.
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> infoMap = new HashMap<Class<? extends RealmModel>, OsObjectSchemaInfo>(8);
        // The schema info comes from a static call on the proxy, so no realm and no model instance
        // is needed to build this map.
        infoMap.put(CourseLessonDBModel.class, com_normetix_dbutil_model_CourseLessonDBModelRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(NgCourseSearchHistoryDBModel.class, com_normetix_dbutil_model_NgCourseSearchHistoryDBModelRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(CountyModel.class, com_normetix_dbutil_model_CountyModelRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(CityModel.class, com_normetix_dbutil_model_CityModelRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ProvinceModel.class, com_normetix_dbutil_model_ProvinceModelRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(CommunityUserDBModel.class, com_normetix_dbutil_model_CommunityUserDBModelRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(TimeRecordModel.class, com_normetix_dbutil_model_TimeRecordModelRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ReadHistoryDBModel.class, com_normetix_dbutil_model_ReadHistoryDBModelRealmProxy.getExpectedObjectSchemaInfo());
        return infoMap;
    }

    /**
     * Returns the column info for one model class by delegating to that class's proxy, with
     * schemaInfo passed through unchanged. The tests use equals on Class objects, so a proxy class
     * passed as clazz would match none of them and would fall through to the exception.
     */
    @Override
    public ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        // checkClass from the base class runs before the dispatch, so any class it rejects never
        // reaches a proxy method.
        checkClass(clazz);

        if (clazz.equals(CourseLessonDBModel.class)) {
            return com_normetix_dbutil_model_CourseLessonDBModelRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(NgCourseSearchHistoryDBModel.class)) {
            return com_normetix_dbutil_model_NgCourseSearchHistoryDBModelRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(CountyModel.class)) {
            return com_normetix_dbutil_model_CountyModelRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(CityModel.class)) {
            return com_normetix_dbutil_model_CityModelRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(ProvinceModel.class)) {
            return com_normetix_dbutil_model_ProvinceModelRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(CommunityUserDBModel.class)) {
            return com_normetix_dbutil_model_CommunityUserDBModelRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(TimeRecordModel.class)) {
            return com_normetix_dbutil_model_TimeRecordModelRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(ReadHistoryDBModel.class)) {
            return com_normetix_dbutil_model_ReadHistoryDBModelRealmProxy.createColumnInfo(schemaInfo);
        }
        // Reached only when clazz equals none of the eight listed classes. The base class builds
        // the exception and this method throws it.
        throw getMissingProxyClassException(clazz);
    }

    /**
     * Maps a model class to its name through fixed string literals rather than
     * Class.getSimpleName(). Renaming a model class in code leaves the returned name unchanged
     * until the literal here is edited; for example, CityModel.class yields CityModel.
     */
    @Override
    public String getSimpleClassNameImpl(Class<? extends RealmModel> clazz) {
        checkClass(clazz);

        if (clazz.equals(CourseLessonDBModel.class)) {
            return "CourseLessonDBModel";
        }
        if (clazz.equals(NgCourseSearchHistoryDBModel.class)) {
            return "NgCourseSearchHistoryDBModel";
        }
        if (clazz.equals(CountyModel.class)) {
            return "CountyModel";
        }
        if (clazz.equals(CityModel.class)) {
            return "CityModel";
        }
        if (clazz.equals(ProvinceModel.class)) {
            return "ProvinceModel";
        }
        if (clazz.equals(CommunityUserDBModel.class)) {
            return "CommunityUserDBModel";
        }
        if (clazz.equals(TimeRecordModel.class)) {
            return "TimeRecordModel";
        }
        if (clazz.equals(ReadHistoryDBModel.class)) {
            return "ReadHistoryDBModel";
        }
        throw getMissingProxyClassException(clazz);
    }

    /**
     * Creates a proxy instance of clazz bound to the given realm, row and column info. The proxy
     * constructors are called with no arguments, so the values placed in the object context before
     * construction are this method's only way of handing the row and column info to the new
     * object.
     */
    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        // Fetched once and used both to set and, in the finally block, to clear, so the context
        // that gets reset is the same one that was filled.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
            // The set comes before checkClass and before construction. baseRealm arrives as Object
            // and is cast to BaseRealm here, so an argument of another type fails with
            // ClassCastException before anything is created, and the finally block still runs
            // clear.
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            checkClass(clazz);

            if (clazz.equals(CourseLessonDBModel.class)) {
                // clazz.cast requires the new proxy to be an instance of the requested model class
                // and throws ClassCastException otherwise. The same requirement holds in each
                // branch below.
                return clazz.cast(new com_normetix_dbutil_model_CourseLessonDBModelRealmProxy());
            }
            if (clazz.equals(NgCourseSearchHistoryDBModel.class)) {
                return clazz.cast(new com_normetix_dbutil_model_NgCourseSearchHistoryDBModelRealmProxy());
            }
            if (clazz.equals(CountyModel.class)) {
                return clazz.cast(new com_normetix_dbutil_model_CountyModelRealmProxy());
            }
            if (clazz.equals(CityModel.class)) {
                return clazz.cast(new com_normetix_dbutil_model_CityModelRealmProxy());
            }
            if (clazz.equals(ProvinceModel.class)) {
                return clazz.cast(new com_normetix_dbutil_model_ProvinceModelRealmProxy());
            }
            if (clazz.equals(CommunityUserDBModel.class)) {
                return clazz.cast(new com_normetix_dbutil_model_CommunityUserDBModelRealmProxy());
            }
            if (clazz.equals(TimeRecordModel.class)) {
                return clazz.cast(new com_normetix_dbutil_model_TimeRecordModelRealmProxy());
            }
            if (clazz.equals(ReadHistoryDBModel.class)) {
                return clazz.cast(new com_normetix_dbutil_model_ReadHistoryDBModelRealmProxy());
            }
            throw getMissingProxyClassException(clazz);
        } finally {
            // Clearing in finally runs on a normal return and on every exception, including the
            // missing-proxy exception. This keeps the realm, row and column info from this call
            // out of the context for the next construction.
            objectContext.clear();
        }
    }

    /**
     * Returns the shared unmodifiable set built in the static block; no copy is made per call.
     */
    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        return MODEL_CLASSES;
    }

    /**
     * Copies obj into realm, or updates the stored object, through the matching proxy's
     * copyOrUpdate. The model class comes from the object rather than from a Class argument, and
     * no checkClass call comes before the dispatch. update, cache and flags are passed on
     * unchanged, and each branch also supplies that proxy's column info taken from the realm's
     * schema.
     */
    @Override
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E obj, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) ((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());

        if (clazz.equals(CourseLessonDBModel.class)) {
            // The column info from realm.getSchema() is downcast to the proxy's nested ColumnInfo
            // type. The cast succeeds only if the schema's entry for CourseLessonDBModel is of
            // that type, and a ClassCastException is thrown otherwise. Each later branch makes the
            // same assumption for its own class.
            return clazz.cast(com_normetix_dbutil_model_CourseLessonDBModelRealmProxy.copyOrUpdate(realm, (com_normetix_dbutil_model_CourseLessonDBModelRealmProxy.CourseLessonDBModelColumnInfo) realm.getSchema().getColumnInfo(CourseLessonDBModel.class), (CourseLessonDBModel) obj, update, cache, flags));
        }
        if (clazz.equals(NgCourseSearchHistoryDBModel.class)) {
            return clazz.cast(com_normetix_dbutil_model_NgCourseSearchHistoryDBModelRealmProxy.copyOrUpdate(realm, (com_normetix_dbutil_model_NgCourseSearchHistoryDBModelRealmProxy.NgCourseSearchHistoryDBModelColumnInfo) realm.getSchema().getColumnInfo(NgCourseSearchHistoryDBModel.class), (NgCourseSearchHistoryDBModel) obj, update, cache, flags));
        }
        if (clazz.equals(CountyModel.class)) {
            return clazz.cast(com_normetix_dbutil_model_CountyModelRealmProxy.copyOrUpdate(realm, (com_normetix_dbutil_model_CountyModelRealmProxy.CountyModelColumnInfo) realm.getSchema().getColumnInfo(CountyModel.class), (CountyModel) obj, update, cache, flags));
        }
        if (clazz.equals(CityModel.class)) {
            return clazz.cast(com_normetix_dbutil_model_CityModelRealmProxy.copyOrUpdate(realm, (com_normetix_dbutil_model_CityModelRealmProxy.CityModelColumnInfo) realm.getSchema().getColumnInfo(CityModel.class), (CityModel) obj, update, cache, flags));
        }
        if (clazz.equals(ProvinceModel.class)) {
            return clazz.cast(com_normetix_dbutil_model_ProvinceModelRealmProxy.copyOrUpdate(realm, (com_normetix_dbutil_model_ProvinceModelRealmProxy.ProvinceModelColumnInfo) realm.getSchema().getColumnInfo(ProvinceModel.class), (ProvinceModel) obj, update, cache, flags));
        }
        if (clazz.equals(CommunityUserDBModel.class)) {
            return clazz.cast(com_normetix_dbutil_model_CommunityUserDBModelRealmProxy.copyOrUpdate(realm, (com_normetix_dbutil_model_CommunityUserDBModelRealmProxy.CommunityUserDBModelColumnInfo) realm.getSchema().getColumnInfo(CommunityUserDBModel.class), (CommunityUserDBModel) obj, update, cache, flags));
        }
        if (clazz.equals(TimeRecordModel.class)) {
            return clazz.cast(com_normetix_dbutil_model_TimeRecordModelRealmProxy.copyOrUpdate(realm, (com_normetix_dbutil_model_TimeRecordModelRealmProxy.TimeRecordModelColumnInfo) realm.getSchema().getColumnInfo(TimeRecordModel.class), (TimeRecordModel) obj, update, cache, flags));
        }
        if (clazz.equals(ReadHistoryDBModel.class)) {
            return clazz.cast(com_normetix_dbutil_model_ReadHistoryDBModelRealmProxy.copyOrUpdate(realm, (com_normetix_dbutil_model_ReadHistoryDBModelRealmProxy.ReadHistoryDBModelColumnInfo) realm.getSchema().getColumnInfo(ReadHistoryDBModel.class), (ReadHistoryDBModel) obj, update, cache, flags));
        }
        // Reached for an object whose resolved class is none of the eight; for a proxy, this means
        // its superclass is not listed.
        throw getMissingProxyClassException(clazz);
    }

    /**
     * Inserts one object through its proxy's static insert, passing on the caller's cache map.
     * Unlike the Class-based methods this uses a single if-else chain, so only the first matching
     * branch runs.
     */
    @Override
    public void insert(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

        if (clazz.equals(CourseLessonDBModel.class)) {
            com_normetix_dbutil_model_CourseLessonDBModelRealmProxy.insert(realm, (CourseLessonDBModel) object, cache);
        } else if (clazz.equals(NgCourseSearchHistoryDBModel.class)) {
            com_normetix_dbutil_model_NgCourseSearchHistoryDBModelRealmProxy.insert(realm, (NgCourseSearchHistoryDBModel) object, cache);
        } else if (clazz.equals(CountyModel.class)) {
            com_normetix_dbutil_model_CountyModelRealmProxy.insert(realm, (CountyModel) object, cache);
        } else if (clazz.equals(CityModel.class)) {
            com_normetix_dbutil_model_CityModelRealmProxy.insert(realm, (CityModel) object, cache);
        } else if (clazz.equals(ProvinceModel.class)) {
            com_normetix_dbutil_model_ProvinceModelRealmProxy.insert(realm, (ProvinceModel) object, cache);
        } else if (clazz.equals(CommunityUserDBModel.class)) {
            com_normetix_dbutil_model_CommunityUserDBModelRealmProxy.insert(realm, (CommunityUserDBModel) object, cache);
        } else if (clazz.equals(TimeRecordModel.class)) {
            com_normetix_dbutil_model_TimeRecordModelRealmProxy.insert(realm, (TimeRecordModel) object, cache);
        } else if (clazz.equals(ReadHistoryDBModel.class)) {
            com_normetix_dbutil_model_ReadHistoryDBModelRealmProxy.insert(realm, (ReadHistoryDBModel) object, cache);
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Inserts a collection whose objects all belong to one model class. The class is taken from
     * the first element only. That element is inserted on its own, and the rest are handed over
     * through the partly consumed iterator.
     */
    @Override
    public void insert(Realm realm, Collection<? extends RealmModel> objects) {
        Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object = null;
        // The initial capacity follows objects.size(). This one map is passed to both the
        // single-object insert and the iterator insert, so entries added for the first object are
        // visible while the rest are inserted.
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        // An empty collection skips everything: nothing is inserted and no exception is thrown,
        // not even for an unknown class.
        if (iterator.hasNext()) {
            object = iterator.next();
            // This cast is correct because obj is either
            // generated by RealmProxy or the original type extending directly from RealmObject
            @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

            // The first element goes through the same per-class single-object insert as
            // insert(Realm, RealmModel, Map). An unknown class throws here, before any other
            // element is read.
            if (clazz.equals(CourseLessonDBModel.class)) {
                com_normetix_dbutil_model_CourseLessonDBModelRealmProxy.insert(realm, (CourseLessonDBModel) object, cache);
            } else if (clazz.equals(NgCourseSearchHistoryDBModel.class)) {
                com_normetix_dbutil_model_NgCourseSearchHistoryDBModelRealmProxy.insert(realm, (NgCourseSearchHistoryDBModel) object, cache);
            } else if (clazz.equals(CountyModel.class)) {
                com_normetix_dbutil_model_CountyModelRealmProxy.insert(realm, (CountyModel) object, cache);
            } else if (clazz.equals(CityModel.class)) {
                com_normetix_dbutil_model_CityModelRealmProxy.insert(realm, (CityModel) object, cache);
            } else if (clazz.equals(ProvinceModel.class)) {
                com_normetix_dbutil_model_ProvinceModelRealmProxy.insert(realm, (ProvinceModel) object, cache);
            } else if (clazz.equals(CommunityUserDBModel.class)) {
                com_normetix_dbutil_model_CommunityUserDBModelRealmProxy.insert(realm, (CommunityUserDBModel) object, cache);
            } else if (clazz.equals(TimeRecordModel.class)) {
                com_normetix_dbutil_model_TimeRecordModelRealmProxy.insert(realm, (TimeRecordModel) object, cache);
            } else if (clazz.equals(ReadHistoryDBModel.class)) {
                com_normetix_dbutil_model_ReadHistoryDBModelRealmProxy.insert(realm, (ReadHistoryDBModel) object, cache);
            } else {
                throw getMissingProxyClassException(clazz);
            }

            // The remaining objects are assumed to be of the same class as the first one
            if (iterator.hasNext()) {
                // This check means a one-element collection makes no iterator call. The iterator
                // has already returned the first element, so the proxy receives only elements two
                // onward; for [a, b, c] it starts at b.
                if (clazz.equals(CourseLessonDBModel.class)) {
                    com_normetix_dbutil_model_CourseLessonDBModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(NgCourseSearchHistoryDBModel.class)) {
                    com_normetix_dbutil_model_NgCourseSearchHistoryDBModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(CountyModel.class)) {
                    com_normetix_dbutil_model_CountyModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(CityModel.class)) {
                    com_normetix_dbutil_model_CityModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ProvinceModel.class)) {
                    com_normetix_dbutil_model_ProvinceModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(CommunityUserDBModel.class)) {
                    com_normetix_dbutil_model_CommunityUserDBModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(TimeRecordModel.class)) {
                    com_normetix_dbutil_model_TimeRecordModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ReadHistoryDBModel.class)) {
                    com_normetix_dbutil_model_ReadHistoryDBModelRealmProxy.insert(realm, iterator, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * Same dispatch as the single-object insert, but it goes to each proxy's insertOrUpdate
     * instead of insert, with the caller's cache map passed through.
     */
    @Override
    public void insertOrUpdate(Realm realm, RealmModel obj, Map<RealmModel, Long> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());

        if (clazz.equals(CourseLessonDBModel.class)) {
            com_normetix_dbutil_model_CourseLessonDBModelRealmProxy.insertOrUpdate(realm, (CourseLessonDBModel) obj, cache);
        } else if (clazz.equals(NgCourseSearchHistoryDBModel.class)) {
            com_normetix_dbutil_model_NgCourseSearchHistoryDBModelRealmProxy.insertOrUpdate(realm, (NgCourseSearchHistoryDBModel) obj, cache);
        } else if (clazz.equals(CountyModel.class)) {
            com_normetix_dbutil_model_CountyModelRealmProxy.insertOrUpdate(realm, (CountyModel) obj, cache);
        } else if (clazz.equals(CityModel.class)) {
            com_normetix_dbutil_model_CityModelRealmProxy.insertOrUpdate(realm, (CityModel) obj, cache);
        } else if (clazz.equals(ProvinceModel.class)) {
            com_normetix_dbutil_model_ProvinceModelRealmProxy.insertOrUpdate(realm, (ProvinceModel) obj, cache);
        } else if (clazz.equals(CommunityUserDBModel.class)) {
            com_normetix_dbutil_model_CommunityUserDBModelRealmProxy.insertOrUpdate(realm, (CommunityUserDBModel) obj, cache);
        } else if (clazz.equals(TimeRecordModel.class)) {
            com_normetix_dbutil_model_TimeRecordModelRealmProxy.insertOrUpdate(realm, (TimeRecordModel) obj, cache);
        } else if (clazz.equals(ReadHistoryDBModel.class)) {
            com_normetix_dbutil_model_ReadHistoryDBModelRealmProxy.insertOrUpdate(realm, (ReadHistoryDBModel) obj, cache);
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Mirrors the collection insert above. Empty input does nothing, the first element picks the
     * class and is handled alone, and the remaining iterator goes to the proxy's insertOrUpdate
     * with the same cache map.
     */
    @Override
    public void insertOrUpdate(Realm realm, Collection<? extends RealmModel> objects) {
        Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object = null;
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        if (iterator.hasNext()) {
            object = iterator.next();
            // This cast is correct because obj is either
            // generated by RealmProxy or the original type extending directly from RealmObject
            @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

            if (clazz.equals(CourseLessonDBModel.class)) {
                com_normetix_dbutil_model_CourseLessonDBModelRealmProxy.insertOrUpdate(realm, (CourseLessonDBModel) object, cache);
            } else if (clazz.equals(NgCourseSearchHistoryDBModel.class)) {
                com_normetix_dbutil_model_NgCourseSearchHistoryDBModelRealmProxy.insertOrUpdate(realm, (NgCourseSearchHistoryDBModel) object, cache);
            } else if (clazz.equals(CountyModel.class)) {
                com_normetix_dbutil_model_CountyModelRealmProxy.insertOrUpdate(realm, (CountyModel) object, cache);
            } else if (clazz.equals(CityModel.class)) {
                com_normetix_dbutil_model_CityModelRealmProxy.insertOrUpdate(realm, (CityModel) object, cache);
            } else if (clazz.equals(ProvinceModel.class)) {
                com_normetix_dbutil_model_ProvinceModelRealmProxy.insertOrUpdate(realm, (ProvinceModel) object, cache);
            } else if (clazz.equals(CommunityUserDBModel.class)) {
                com_normetix_dbutil_model_CommunityUserDBModelRealmProxy.insertOrUpdate(realm, (CommunityUserDBModel) object, cache);
            } else if (clazz.equals(TimeRecordModel.class)) {
                com_normetix_dbutil_model_TimeRecordModelRealmProxy.insertOrUpdate(realm, (TimeRecordModel) object, cache);
            } else if (clazz.equals(ReadHistoryDBModel.class)) {
                com_normetix_dbutil_model_ReadHistoryDBModelRealmProxy.insertOrUpdate(realm, (ReadHistoryDBModel) object, cache);
            } else {
                throw getMissingProxyClassException(clazz);
            }

            // The remaining objects are assumed to be of the same class as the first one
            if (iterator.hasNext()) {
                // The branch is chosen by repeating the class tests instead of reusing the earlier
                // match, so both chains must list the same classes in step.
                if (clazz.equals(CourseLessonDBModel.class)) {
                    com_normetix_dbutil_model_CourseLessonDBModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(NgCourseSearchHistoryDBModel.class)) {
                    com_normetix_dbutil_model_NgCourseSearchHistoryDBModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(CountyModel.class)) {
                    com_normetix_dbutil_model_CountyModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(CityModel.class)) {
                    com_normetix_dbutil_model_CityModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ProvinceModel.class)) {
                    com_normetix_dbutil_model_ProvinceModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(CommunityUserDBModel.class)) {
                    com_normetix_dbutil_model_CommunityUserDBModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(TimeRecordModel.class)) {
                    com_normetix_dbutil_model_TimeRecordModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ReadHistoryDBModel.class)) {
                    com_normetix_dbutil_model_ReadHistoryDBModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * Builds or updates an object of clazz from a JSONObject by delegating to the matching proxy.
     * update is passed on as given, and a JSONException from the proxy propagates to the caller.
     */
    @Override
    public <E extends RealmModel> E createOrUpdateUsingJsonObject(Class<E> clazz, Realm realm, JSONObject json, boolean update) throws JSONException {
        checkClass(clazz);

        if (clazz.equals(CourseLessonDBModel.class)) {
            return clazz.cast(com_normetix_dbutil_model_CourseLessonDBModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(NgCourseSearchHistoryDBModel.class)) {
            return clazz.cast(com_normetix_dbutil_model_NgCourseSearchHistoryDBModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(CountyModel.class)) {
            return clazz.cast(com_normetix_dbutil_model_CountyModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(CityModel.class)) {
            return clazz.cast(com_normetix_dbutil_model_CityModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(ProvinceModel.class)) {
            return clazz.cast(com_normetix_dbutil_model_ProvinceModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(CommunityUserDBModel.class)) {
            return clazz.cast(com_normetix_dbutil_model_CommunityUserDBModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(TimeRecordModel.class)) {
            return clazz.cast(com_normetix_dbutil_model_TimeRecordModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(ReadHistoryDBModel.class)) {
            return clazz.cast(com_normetix_dbutil_model_ReadHistoryDBModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        throw getMissingProxyClassException(clazz);
    }

    /**
     * Reads one object of clazz from an android.util.JsonReader through the matching proxy. There
     * is no update flag here, and an IOException from reading propagates to the caller.
     */
    @Override
    public <E extends RealmModel> E createUsingJsonStream(Class<E> clazz, Realm realm, JsonReader reader) throws IOException {
        checkClass(clazz);

        if (clazz.equals(CourseLessonDBModel.class)) {
            return clazz.cast(com_normetix_dbutil_model_CourseLessonDBModelRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(NgCourseSearchHistoryDBModel.class)) {
            return clazz.cast(com_normetix_dbutil_model_NgCourseSearchHistoryDBModelRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(CountyModel.class)) {
            return clazz.cast(com_normetix_dbutil_model_CountyModelRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(CityModel.class)) {
            return clazz.cast(com_normetix_dbutil_model_CityModelRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(ProvinceModel.class)) {
            return clazz.cast(com_normetix_dbutil_model_ProvinceModelRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(CommunityUserDBModel.class)) {
            return clazz.cast(com_normetix_dbutil_model_CommunityUserDBModelRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(TimeRecordModel.class)) {
            return clazz.cast(com_normetix_dbutil_model_TimeRecordModelRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(ReadHistoryDBModel.class)) {
            return clazz.cast(com_normetix_dbutil_model_ReadHistoryDBModelRealmProxy.createUsingJsonStream(realm, reader));
        }
        throw getMissingProxyClassException(clazz);
    }

    /**
     * Delegates to the matching proxy's createDetachedCopy, passing 0 as the starting depth,
     * maxDepth as the limit, and the caller's cache.
     */
    @Override
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // The superclass of a managed object is the original model class
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) realmObject.getClass().getSuperclass();

        if (clazz.equals(CourseLessonDBModel.class)) {
            // The literal 0 marks the top of the copy. Every branch passes the same 0 with the
            // caller's maxDepth, so a caller controls only the limit and never the starting level.
            return clazz.cast(com_normetix_dbutil_model_CourseLessonDBModelRealmProxy.createDetachedCopy((CourseLessonDBModel) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(NgCourseSearchHistoryDBModel.class)) {
            return clazz.cast(com_normetix_dbutil_model_NgCourseSearchHistoryDBModelRealmProxy.createDetachedCopy((NgCourseSearchHistoryDBModel) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(CountyModel.class)) {
            return clazz.cast(com_normetix_dbutil_model_CountyModelRealmProxy.createDetachedCopy((CountyModel) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(CityModel.class)) {
            return clazz.cast(com_normetix_dbutil_model_CityModelRealmProxy.createDetachedCopy((CityModel) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(ProvinceModel.class)) {
            return clazz.cast(com_normetix_dbutil_model_ProvinceModelRealmProxy.createDetachedCopy((ProvinceModel) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(CommunityUserDBModel.class)) {
            return clazz.cast(com_normetix_dbutil_model_CommunityUserDBModelRealmProxy.createDetachedCopy((CommunityUserDBModel) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(TimeRecordModel.class)) {
            return clazz.cast(com_normetix_dbutil_model_TimeRecordModelRealmProxy.createDetachedCopy((TimeRecordModel) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(ReadHistoryDBModel.class)) {
            return clazz.cast(com_normetix_dbutil_model_ReadHistoryDBModelRealmProxy.createDetachedCopy((ReadHistoryDBModel) realmObject, 0, maxDepth, cache));
        }
        // Reached when the superclass of realmObject is none of the eight listed classes. Because
        // the class is always read from getSuperclass() with no instanceof test, passing a
        // CityModel that is not a proxy resolves to CityModel's superclass rather than CityModel.
        throw getMissingProxyClassException(clazz);
    }

    /**
     * Returns a constant true; nothing in this class changes it.
     */
    @Override
    public boolean transformerApplied() {
        return true;
    }
}
