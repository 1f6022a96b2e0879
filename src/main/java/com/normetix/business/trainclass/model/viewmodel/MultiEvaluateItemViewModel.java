/*
 * Carries one class's plan evaluation data for display: the class name and id, training content,
 * plan and evaluation status, and the EvaluateItemModel rows built by the interactor. It also
 * implements BaseCarouselItem, and its image URL, image drawable and title getters all return
 * null.
 */
package com.normetix.business.trainclass.model.viewmodel;

import android.graphics.drawable.Drawable;

import com.normetix.base.model.BaseCarouselItem;

import java.io.Serializable;
import java.util.List;

public class MultiEvaluateItemViewModel implements BaseCarouselItem, Serializable {

    private String className;
    /**
     * Defaults to an empty string because the interactor sets it only when the server value is
     * non-null; the same holds for planStatus.
     */
    private String trainingContent = "";
    private String isEvaluate;
    private String planStatus = "";
    private int classId;
    /**
     * Because this class is Serializable, writing it also serializes this list, so the list and
     * its elements must be serializable when it is written.
     */
    private List<EvaluateItemModel> data;

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getTrainingContent() {
        return trainingContent;
    }

    public void setTrainingContent(String trainingContent) {
        this.trainingContent = trainingContent;
    }

    public String getIsEvaluate() {
        return isEvaluate;
    }

    public void setIsEvaluate(String isEvaluate) {
        this.isEvaluate = isEvaluate;
    }

    public String getPlanStatus() {
        return planStatus;
    }

    public void setPlanStatus(String planStatus) {
        this.planStatus = planStatus;
    }

    public int getClassId() {
        return classId;
    }

    public void setClassId(int classId) {
        this.classId = classId;
    }


    public List<EvaluateItemModel> getData() {
        return data;
    }

    public void setData(List<EvaluateItemModel> data) {
        this.data = data;
    }

    @Override
    public String getImgUrl() {
        return null;
    }

    public Drawable getImageDrawable() {
        return null;
    }

    @Override
    public String getTitle() {
        return null;
    }
}
