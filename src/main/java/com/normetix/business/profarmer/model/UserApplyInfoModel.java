package com.normetix.business.profarmer.model;

import com.normetix.base.model.BaseRespModel;

/**
 * Reply of loadUserApplyInfo: content holds the base information the user filed before.
 */
public class UserApplyInfoModel extends BaseRespModel {
    private ApplyBaseInfoViewModel content;

    public ApplyBaseInfoViewModel getContent() {
        return content;
    }
}
