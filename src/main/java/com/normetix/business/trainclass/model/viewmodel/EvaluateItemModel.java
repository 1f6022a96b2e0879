package com.normetix.business.trainclass.model.viewmodel;

import java.io.Serializable;

/**
 * One item to score. evaluateId 0 means not scored yet; evaluateScore holds the stars (0.5 to 5).
 */
public class EvaluateItemModel implements Serializable {
    public int infoId = 0;
    public String infoType = "";
    public String evaluateItem = "";
    public String description = "";
    public double evaluateScore = 5;
    public String title = "";
    public String memo = "";
    public int itemId = 0;
    public int planId = 0;
    public int evaluateId = 0;
}
