package com.normetix.dbutil;

import com.normetix.dbutil.model.CommunityUserDBModel;

import io.realm.Realm;

/**
 * Users recently @-mentioned in posts.
 */
public class CommunityUserDBFactory {

    /**
     * Upserts by userId, so mentioning a user again only moves its updateTime.
     */
    public static void saveUserTime(CommunityUserDBModel userDBModel) {
        try (Realm instance = NormetixRealm.getInstance()) {
            instance.executeTransaction(realm -> realm.copyToRealmOrUpdate(userDBModel));
        }
    }
}
