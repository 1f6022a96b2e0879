/*
 * Plain holder for a class summary shown to the user: ids, names, training period and descriptive
 * texts.
 */
package com.normetix.business.trainclass.model.viewmodel;

public class MyNGClassTrainingSimpleViewModel {
    public int classId = 0;
    public int yunClassId = 0;
    public String className = "";
    public String majorName = "";
    public String organizationName = "";
    public String trainingYear = "";
    public String trainingType = "";
    public long trainingBeginTime = 0;
    public long trainingEndTime = 0;
    /**
     * A boxed Boolean defaulting to false; with the strings defaulting to empty and the numbers to
     * 0, a fresh instance has no null fields.
     */
    public Boolean isForNGNewClassDetail = false;
    public String declareId = "";
    //班级简介
    public String classIntroduction ="";
    //班级封面
    public String classCover = "";
    //评价标题
    public String evaluateTitle = "";
    // 班级状态
    public String classStatus = "";

}
