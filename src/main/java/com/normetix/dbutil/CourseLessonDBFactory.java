package com.normetix.dbutil;

import com.normetix.dbutil.model.CourseLessonDBModel;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.List;

/**
 * Local read marks of course lessons.
 */
public class CourseLessonDBFactory {

    /**
     * Upserts by lessonId, so opening a lesson again keeps one row.
     */
    public static void saveCourseLessonReadHistory(List<CourseLessonDBModel> lessonList) {
        try (Realm instance = NormetixRealm.getInstance()) {
            instance.executeTransaction(realm -> realm.copyToRealmOrUpdate(lessonList));
        }
    }

    /**
     * The lessons this user has opened in courses of the given type ("course" or a class type).
     */
    public static RealmResults<CourseLessonDBModel> getUserAllReadHistory(int userId, String type) {
        return NormetixRealm.getInstance().where(CourseLessonDBModel.class)
                .equalTo("userId", userId).equalTo("type", type).findAll();
    }
}
