/*
 * Holds the farm and training answers of one application's second step, tied to it by declareId.
 * Every text field starts as an empty string, so a new instance reads empty rather than null until
 * a setter fills it.
 */
package com.normetix.business.profarmer.model;

/**
 * Second step of the young farmer application: the applicant's farm and training background.
 * Field names are those of the loadApplyDetail reply.
 */
public class ApplyDetailInfoViewModel {
    /**
     * The application this detail belongs to; YoungFarmerApplyDetailNewPresenter loads the detail
     * by passing this id to loadApplyDetail.
     */
    private int declareId;
    private String farmName = "";
    /**
     * Farm scale and annual income are kept as strings, so any number or unit parsing is up to the
     * caller.
     */
    private String farmScale = "";
    private String annualIncome = "";
    private String trainExperience = "";

    public int getDeclareId() {
        return declareId;
    }

    public void setDeclareId(int declareId) {
        this.declareId = declareId;
    }

    public String getFarmName() {
        return farmName;
    }

    public void setFarmName(String farmName) {
        this.farmName = farmName;
    }

    public String getFarmScale() {
        return farmScale;
    }

    public void setFarmScale(String farmScale) {
        this.farmScale = farmScale;
    }

    public String getAnnualIncome() {
        return annualIncome;
    }

    public void setAnnualIncome(String annualIncome) {
        this.annualIncome = annualIncome;
    }

    public String getTrainExperience() {
        return trainExperience;
    }

    public void setTrainExperience(String trainExperience) {
        this.trainExperience = trainExperience;
    }
}
