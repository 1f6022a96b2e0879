/*
 * Its content carries the ApplyDetailInfoViewModel shown on the detail step; this class has no
 * setter for it.
 */
package com.normetix.business.profarmer.model;

import com.normetix.base.model.BaseRespModel;

/**
 * Reply of loadApplyDetail.
 */
public class UserApplyDetailModel extends BaseRespModel {
    private ApplyDetailInfoViewModel content;

    public ApplyDetailInfoViewModel getContent() {
        return content;
    }
}
