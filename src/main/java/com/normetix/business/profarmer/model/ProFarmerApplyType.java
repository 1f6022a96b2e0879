/*
 * Groups int constants for application states (0 to 6) and application types (1 to 9), each set
 * paired with an IntDef annotation.
 */
package com.normetix.business.profarmer.model;

import android.support.annotation.IntDef;

public interface ProFarmerApplyType {
    @IntDef({STATUS_APPROVED_DENIED, STATUS_NOT_APPLIED, STATUS_IN_REVIEW, STATUS_APPROVED, STATUS_SAVED_NOT_COMMIT, STATUS_COMMITTED, STATUS_NOT_SUMMIT})
    @interface Status {
    }

    int STATUS_APPROVED_DENIED = 0; // 申请被驳回
    int STATUS_NOT_APPLIED = 1; // 未申请
    int STATUS_IN_REVIEW = 2; // 审批中
    int STATUS_APPROVED = 3; // 申请成功
    int STATUS_SAVED_NOT_COMMIT = 4; // 已保存未提交
    int STATUS_COMMITTED = 5; //  已提交
    int STATUS_NOT_SUMMIT = 6; // 未提交

    @IntDef({TYPE_MODERN_YOUNG_FARMER, TYPE_PRODUCTION_AND_OPERATION, TYPE_PROFESSIONAL_SKILLS, TYPE_PROFESSIONAL_SERVICES, TYPE_AGRICULTURE_BUSINESS_ENTITIES, TYPE_AGRICULTURE_MANAGER, TYPE_START_UP_YOUNG_FARMER, TYPE_POVERTY_FARMER, TYPE_PROVINCE_CUSTOM})
    @interface Type {
    }

    int TYPE_MODERN_YOUNG_FARMER = 1; // 现代青年农场主
    int TYPE_PRODUCTION_AND_OPERATION = 2; //生产经营型
    int TYPE_PROFESSIONAL_SKILLS = 3; //专业技能
    int TYPE_PROFESSIONAL_SERVICES = 4; //专业服务
    int TYPE_AGRICULTURE_BUSINESS_ENTITIES = 5;//农业经营主体
    int TYPE_AGRICULTURE_MANAGER = 6;//种养带头人
    int TYPE_START_UP_YOUNG_FARMER = 7; //返乡创业青年农场主
    int TYPE_POVERTY_FARMER = 8; //扶贫培训
    int TYPE_PROVINCE_CUSTOM = 9; // 省份定制类型

}
