/*
 * Keeps a short course search history in Realm. Saving upserts the given entries by primary key
 * and then trims the stored rows to five, keeping the newest by readTime. Reads return rows newest
 * first.
 */
package com.normetix.dbutil;

import com.normetix.dbutil.model.NgCourseSearchHistoryDBModel;

import io.realm.RealmResults;
import io.realm.Sort;

import java.util.List;

public class NgCourseSearchHistoryDBFactory {

    public static void saveReadHistory(List<NgCourseSearchHistoryDBModel> historyList, int userId) {
        NormetixRealm.getInstance().executeTransaction(realm -> realm.copyToRealmOrUpdate(historyList));
        // The trim runs after the save commits, so new entries count toward the limit. A saved
        // entry older than five others is deleted at once.
        deleteSearchHistory(userId);
    }


    public static RealmResults<NgCourseSearchHistoryDBModel> getUserAllReadHistory(int userId) {
        // The descending sort puts the oldest row last, which deleteSearchHistory depends on.
        return NormetixRealm.getInstance().where(NgCourseSearchHistoryDBModel.class).sort("readTime", Sort.DESCENDING).findAll();
    }

    public static void deleteSearchHistory(int userId) {
        while (getUserAllReadHistory(userId).size() > 5) {
            // Deletes the oldest row, one at a time, until at most five remain.
            NormetixRealm.getInstance().executeTransaction(realm -> getUserAllReadHistory(userId).deleteLastFromRealm());
        }
    }

    public static void deleteAllSearchHistory(int userId) {
        // Deletes every row the query returns, in one transaction.
        NormetixRealm.getInstance().executeTransaction(realm -> getUserAllReadHistory(userId).deleteAllFromRealm());
    }
}
