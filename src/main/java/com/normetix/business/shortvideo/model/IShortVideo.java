/*
 * Shared string keys for the two certification photos and the three certification status values;
 * the annotation has no members and is dropped after compilation.
 */
package com.normetix.business.shortvideo.model;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface IShortVideo {
    String SHORT_VIDEO_PHOTO_IDENTITY = "IDENTITY_PHOTO_ID";
    String SHORT_VIDEO_PHOTO_ORGANIZATION = "ORGANIZATION_PHOTO_ID";
    String CERTIFY_STATUS_WAIT_APPROVE = "WAIT_APPROVE";// 待审核
    String CERTIFY_STATUS_APPROVED = "APPROVED";// 通过
    String CERTIFY_STATUS_REJECT = "REJECTED";// 拒绝

    @Retention(RetentionPolicy.SOURCE)
    public @interface CertifyStatus {
    }
}
