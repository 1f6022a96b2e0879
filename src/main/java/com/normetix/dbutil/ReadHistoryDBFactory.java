/*
 * Writes a list of read-history models to Realm in one transaction, inserting new rows and
 * overwriting rows whose primary key already exists.
 */
package com.normetix.dbutil;

import com.normetix.dbutil.model.ReadHistoryDBModel;

import java.util.List;

public class ReadHistoryDBFactory {

    public static void saveReadHistory(List<ReadHistoryDBModel> historyList) {
        NormetixRealm.getInstance().executeTransaction(realm -> realm.copyToRealmOrUpdate(historyList));
    }

}
