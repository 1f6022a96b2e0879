/*
 * Mutable filter and paging parameters for a thread list query. Every field is public and has a
 * default, so callers set only what they need, and unset strings stay empty rather than null.
 */
package com.normetix.business.community.model;

import java.util.List;

public class ThreadListRequestModel {
    /**
     * Paging starts from page 1 with 10 items per page unless the caller overrides these values.
     */
    public int pageNum = 1;
    public int pageSize = 10;
    public String threadType = "";
    public String threadTypes = "";
    public String threadTitle = "";
    public String subjectId = "";
    public String userId = "";
    /**
     * PUBLIC-公开，所有人可见
     */
    public String publicStatus = "PUBLIC";
    public String threadContent = "";
    public String searchWord = "";
    /**
     * 是否推荐：0-普通，1-推荐
     */
    public int isRecommended=0;
    /**
     * 是否为专栏：0-普通，1-专栏
     */
    public int isSpecialColumn=0;
    /**
     * 状态: 1-启用，0-禁用
     */
    public int status=1;
    public String location="";
  public String province = "";
  public String city = "";
  public String region = "";
    public String provinceName = "";
    public String cityName = "";
    public String regionName = "";
    /**
     * This is the only reference field that defaults to null, so readers must null-check it before
     * iterating.
     */
    public List<Integer> mentionUserList=null;
    public int classId = 0;
    public int isVideo = 0;
    public int columnId = 0;

    /**
     * 1-发布啥说说，2-回答填空题, 3-评分题
     */
    public int threadCategory = 0;
    public String orderBy = ""; //publish_time//recommend_ranking
    public String auditStatus = "";
    public String topPosition = "";

}
