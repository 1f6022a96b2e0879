/*
 * Declares the getter and setter pairs for lessonId, userId and type that the CourseLessonDBModel
 * proxy implements against its row.
 */
package io.realm;

public interface com_normetix_dbutil_model_CourseLessonDBModelRealmProxyInterface {
    public String realmGet$lessonId();
    public void realmSet$lessonId(String value);
    public int realmGet$userId();
    public void realmSet$userId(int value);
    public String realmGet$type();
    public void realmSet$type(String value);
}
