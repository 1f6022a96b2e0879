package com.normetix.dbutil.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_normetix_dbutil_model_CommunityUserDBModelRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * A user recently @-mentioned in a post and when; userId is the primary key, so mentioning the same
 * user again only moves updateTime.
 */
public class CommunityUserDBModel extends RealmObject
        implements com_normetix_dbutil_model_CommunityUserDBModelRealmProxyInterface {

    @PrimaryKey
    public int userId;
    public long updateTime;

    public CommunityUserDBModel() {
        // A managed proxy binds to its row before anything else runs.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public int realmGet$userId() {
        return userId;
    }

    @Override
    public void realmSet$userId(int userId) {
        this.userId = userId;
    }

    @Override
    public long realmGet$updateTime() {
        return updateTime;
    }

    @Override
    public void realmSet$updateTime(long updateTime) {
        this.updateTime = updateTime;
    }
}
