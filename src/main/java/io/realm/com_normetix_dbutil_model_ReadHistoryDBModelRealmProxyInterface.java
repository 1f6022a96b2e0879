/*
 * Lists the get and set methods for the ten ReadHistoryDBModel fields that the proxy class
 * implements against its row.
 */
package io.realm;

public interface com_normetix_dbutil_model_ReadHistoryDBModelRealmProxyInterface {
    /**
     * On a managed proxy, realmSet$itemId ignores its value during construction and throws
     * afterwards, so itemId is read-only once stored.
     */
    public String realmGet$itemId();
    public void realmSet$itemId(String value);
    public int realmGet$userId();
    public void realmSet$userId(int value);
    public int realmGet$type();
    public void realmSet$type(int value);
    public String realmGet$title();
    public void realmSet$title(String value);
    public long realmGet$readTime();
    public void realmSet$readTime(long value);
    public String realmGet$pictureUrl();
    public void realmSet$pictureUrl(String value);
    public String realmGet$subTitleType();
    public void realmSet$subTitleType(String value);
    public String realmGet$videoType();
    public void realmSet$videoType(String value);
    public String realmGet$reviewLessonId();
    public void realmSet$reviewLessonId(String value);
    public String realmGet$courseStatus();
    public void realmSet$courseStatus(String value);
}
