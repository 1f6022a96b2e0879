/*
 * Response model for the per-stage evaluation listing: content holds one ClassModel per stage,
 * each with its ClassPlanEvaluateModel items. Fields are private with getters only, and both list
 * getters replace a missing list with an empty one.
 */
package com.normetix.business.trainclass.model.respmodel;

import com.normetix.base.model.BaseRespModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply of declare.trainingClassPlan.evaluate.view: one entry per stage (plan) of the class, each
 * with the items to score.
 */
public class NGTrainingItemPlanRespModel extends BaseRespModel {
    private List<ClassModel> content;

    /**
     * Never null, so the caller can ask its size.
     */
    public List<ClassModel> getContent() {
        // Returns a new empty list each time content is null, so elements added to that result are
        // not kept in this model.
        return content == null ? new ArrayList<ClassModel>() : content;
    }

    /**
     * One stage of the class; planStatus and isEvaluate arrive as text, not as numbers or
     * booleans.
     */
    public static class ClassModel {
        private int classId;
        private String className;
        private String trainingContent;
        private String planStatus;
        private String isEvaluate;
        private List<ClassPlanEvaluateModel> classPlanEvaluateList;

        public int getClassId() {
            return classId;
        }

        public String getClassName() {
            return className;
        }

        public String getTrainingContent() {
            return trainingContent;
        }

        public String getPlanStatus() {
            return planStatus;
        }

        public String getIsEvaluate() {
            return isEvaluate;
        }

        public List<ClassPlanEvaluateModel> getClassPlanEvaluateList() {
            // Same empty-list fallback as getContent, so a stage without items yields an empty
            // list that is not stored.
            return classPlanEvaluateList == null ? new ArrayList<ClassPlanEvaluateModel>() : classPlanEvaluateList;
        }
    }

    /**
     * One item to score, with the same fields as EvaluateItemModel; evaluateScore is a double, so
     * half scores such as 4.5 fit.
     */
    public static class ClassPlanEvaluateModel {
        private int infoId;
        private String infoType;
        private String evaluateItem;
        private String description;
        private double evaluateScore;
        private String title;
        private String memo;
        private int itemId;
        private int planId;
        private int evaluateId;

        public int getInfoId() {
            return infoId;
        }

        public String getInfoType() {
            return infoType;
        }

        public String getEvaluateItem() {
            return evaluateItem;
        }

        public String getDescription() {
            return description;
        }

        public double getEvaluateScore() {
            return evaluateScore;
        }

        public String getTitle() {
            return title;
        }

        public String getMemo() {
            return memo;
        }

        public int getItemId() {
            return itemId;
        }

        public int getPlanId() {
            return planId;
        }

        public int getEvaluateId() {
            return evaluateId;
        }
    }
}
