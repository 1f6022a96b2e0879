/*
 * Stores one questionnaire record as a LitePal row with its URL, a done flag, an update time and
 * an other field, all strings with setters only.
 */
package com.galvetro.litepal;

import org.litepal.crud.DataSupport;

/** A questionnaire the user has done, keyed by its url. */
public class Survey extends DataSupport {

    private String surveyUrl;
    private String isDone;
    private String updateTime;
    private String other;

    public void setSurveyUrl(String surveyUrl) {
        this.surveyUrl = surveyUrl;
    }

    public void setIsDone(String isDone) {
        this.isDone = isDone;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setOther(String other) {
        this.other = other;
    }
}
