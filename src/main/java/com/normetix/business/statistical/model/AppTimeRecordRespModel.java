package com.normetix.business.statistical.model;

import com.normetix.base.model.BaseRespModel;

/**
 * Answer of course.app.time.record; code 0 means the record was stored.
 */
public class AppTimeRecordRespModel extends BaseRespModel {
}
