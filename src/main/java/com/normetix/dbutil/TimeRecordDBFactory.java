/*
 * Records time spans in Realm, keyed by a start time held as a string. A record is saved when a
 * span starts and looked up by that start time. It is given an end time later and finally deleted
 * in the background. Callers must pass the same start time text each time.
 */
package com.normetix.dbutil;

import com.normetix.dbutil.model.TimeRecordModel;

import io.realm.Realm;

public class TimeRecordDBFactory {
    public static void saveTimeRecordModel(TimeRecordModel timeRecordModel){
        NormetixRealm.getInstance().executeTransaction(realm -> {
            // This is a plain insert. Unlike the other factories, it does not update an existing
            // row.
            NormetixRealm.getInstance().copyToRealm(timeRecordModel);
        });
    }

    public static TimeRecordModel getTimeRecordModel(long startTime){
        // String.valueOf turns 1000 into "1000", so only a record stored with that exact text
        // matches. With no match the result is null.
        return NormetixRealm.getInstance().where(TimeRecordModel.class).equalTo("startTime", String.valueOf(startTime)).findFirst();
    }

    public static void saveEndTime(String startTime, String endTime){
          NormetixRealm.getInstance().executeTransaction(realm -> {
              TimeRecordModel timeRecordModel = NormetixRealm.getInstance()
                      .where(TimeRecordModel.class).equalTo("startTime", startTime).findFirst();
              if(timeRecordModel != null){
                  // The change is made inside the transaction, so it is committed on the managed
                  // object. A missing record is skipped silently.
                  timeRecordModel.realmSet$endTime(endTime);
              }
        });
    }

    public static void deleteTimeRecordModel(String startTime){
        // This returns before the deletion runs on a background thread, so the record may still be
        // found right after the call.
        NormetixRealm.getInstance().executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                TimeRecordModel timeRecordModel = NormetixRealm.getInstance()
                        .where(TimeRecordModel.class).equalTo("startTime", startTime).findFirst();
                if(timeRecordModel != null){
                    timeRecordModel.deleteFromRealm();
                }
            }
        } );
    }
}
