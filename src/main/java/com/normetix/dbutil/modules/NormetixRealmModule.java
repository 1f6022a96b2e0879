/*
 * Declares a Realm module listing the eight model classes in this library's schema. With library =
 * true it can be combined with other modules in an app's Realm configuration. Only listed classes
 * are part of it, so a new model must be added here before it can be stored.
 */
package com.normetix.dbutil.modules;

import com.normetix.dbutil.model.CityModel;
import com.normetix.dbutil.model.CommunityUserDBModel;
import com.normetix.dbutil.model.CountyModel;
import com.normetix.dbutil.model.CourseLessonDBModel;
import com.normetix.dbutil.model.NgCourseSearchHistoryDBModel;
import com.normetix.dbutil.model.ProvinceModel;
import com.normetix.dbutil.model.ReadHistoryDBModel;
import com.normetix.dbutil.model.TimeRecordModel;

import io.realm.annotations.RealmModule;

@RealmModule(library = true, classes = {CityModel.class, CountyModel.class, ProvinceModel.class,
        TimeRecordModel.class, ReadHistoryDBModel.class, NgCourseSearchHistoryDBModel.class,
        CourseLessonDBModel.class, CommunityUserDBModel.class})
public class NormetixRealmModule {
}
