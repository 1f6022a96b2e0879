/*
 * Groups the review-state strings used for short videos.
 */
package com.normetix.business.course.model;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface ICourseStatus {

    /**
     * With SOURCE retention this annotation is dropped at compile time and declares no members.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface ShortVideoStatus {
    }
    /**
     * The constant name differs from its value, and the value "WAIT_APPROVE" is what gets
     * compared.
     */
    String NORMAL = "WAIT_APPROVE";
    String APPROVED = "APPROVED";
    String REJECT = "REJECTED";
}
