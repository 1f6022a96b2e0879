/*
 * Defaults ask for page 1 with ten per page, no recommendation filter and no ranking order unless
 * a caller changes them.
 */
package com.normetix.business.community.model;

/**
 * Query of sns.subject.list.
 */
public class SNSSubjectListRequestModel {
    public int pageNum = 1;
    public int pageSize = 10;
    /**
     * 是否推荐：0-普通，1-推荐
     */
    public int isRecommend = 0;
    public String subjectName = "";
    public String tagName = "";
    /**
     * 1 sorts by ranking.
     */
    public int orderByRanking = 0;
}
