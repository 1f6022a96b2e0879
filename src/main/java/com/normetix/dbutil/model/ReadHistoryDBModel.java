/*
 * Records one read item per row for a reading history: the reading user, the kind of item, and
 * display data such as title, picture and several type and status strings. Every field has a
 * realmGet$/realmSet$ pair that on this plain class reads or writes the field, and a managed
 * subclass can override them to use its row instead. Because itemId is the key, items are told
 * apart only by that text, not by userId. One itemId gives one row, whatever user or type is set
 * on it.
 */
package com.normetix.dbutil.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_normetix_dbutil_model_ReadHistoryDBModelRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * An article (type 6) or course (type 5) the user has read. itemId is the primary key, so reading an
 * item again updates its row.
 */
public class ReadHistoryDBModel extends RealmObject
        implements com_normetix_dbutil_model_ReadHistoryDBModelRealmProxyInterface {

    @PrimaryKey
    public String itemId;
    public int userId;
    public int type;
    public String title;
    public long readTime;
    public String pictureUrl;
    public String subTitleType;
    public String videoType;
    public String reviewLessonId;
    public String courseStatus;

    /**
     * Runs inside a proxy's super() call, so the binding is in place before the proxy's own
     * constructor body runs.
     */
    public ReadHistoryDBModel() {
        // A managed proxy binds to its row before anything else runs.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * The accessor pairs below touch only the fields. Callers that go through them rather than the
     * fields still work when the object is a managed subclass.
     */
    @Override
    public String realmGet$itemId() {
        return itemId;
    }

    @Override
    public void realmSet$itemId(String itemId) {
        this.itemId = itemId;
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
    public int realmGet$type() {
        return type;
    }

    @Override
    public void realmSet$type(int type) {
        this.type = type;
    }

    @Override
    public String realmGet$title() {
        return title;
    }

    @Override
    public void realmSet$title(String title) {
        this.title = title;
    }

    @Override
    public long realmGet$readTime() {
        return readTime;
    }

    @Override
    public void realmSet$readTime(long readTime) {
        this.readTime = readTime;
    }

    @Override
    public String realmGet$pictureUrl() {
        return pictureUrl;
    }

    @Override
    public void realmSet$pictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

    @Override
    public String realmGet$subTitleType() {
        return subTitleType;
    }

    @Override
    public void realmSet$subTitleType(String subTitleType) {
        this.subTitleType = subTitleType;
    }

    @Override
    public String realmGet$videoType() {
        return videoType;
    }

    @Override
    public void realmSet$videoType(String videoType) {
        this.videoType = videoType;
    }

    @Override
    public String realmGet$reviewLessonId() {
        return reviewLessonId;
    }

    @Override
    public void realmSet$reviewLessonId(String reviewLessonId) {
        this.reviewLessonId = reviewLessonId;
    }

    @Override
    public String realmGet$courseStatus() {
        return courseStatus;
    }

    @Override
    public void realmSet$courseStatus(String courseStatus) {
        this.courseStatus = courseStatus;
    }
}
