/*
 * Response wrapper whose only payload is a ClassDetailInfoModel, stored under content and read
 * through getContent.
 */
package com.normetix.business.course.model;

import com.normetix.base.model.BaseRespModel;

/**
 * Reply of edu.classroom.status.check.
 */
public class ClassDetailInfoRespModel extends BaseRespModel {
    private ClassDetailInfoModel content;

    public ClassDetailInfoModel getContent() {
        return content;
    }
}
