/*
 * Holds the server reply for the training-class list: the base response fields plus a content list
 * of class entries.
 */
package com.normetix.business.trainclass.model.respmodel;

import com.normetix.base.model.BaseRespModel;

import java.util.List;

public class MyTrainClassListRespModel extends BaseRespModel {
    public List<MyTrainClassRespModel> content;

    /**
     * Inner (non-static) class for one class entry; of its fields, TrainClassInteractorImpl reads
     * classId, section and hasEvaluate.
     */
    public class MyTrainClassRespModel {
        public int classId = 0;
        public int yunClassId = 0;
        public String className;
        public String majorTypeName;
        public String organizationName;
        public String trainingYear;
        public String trainingType;
        /**
         * Begin and end times are longs that stay 0 until set.
         */
        public long trainingBeginTime = 0;
        public long trainingEndTime = 0;
        //默认false
        public boolean section = false;
        //评价状态
        public boolean hasEvaluate=false;
        public String majorName;
        //班级简介
        public String classIntroduction;
        //班级封面
        public String classCover;
        // 班级状态
        public String classStatus;
        // 培训计划统计数
        public int totalPlanCount = 0;
        // 培训评价完成数
        public int evaluatePlanCount = 0;
        // 培训评价是否完成
        public boolean evaluateFinished = false;
    }
}
