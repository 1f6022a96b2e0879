/*
 * Request parameters for a paged recommendation list, defaulting to page 1 with five items of type
 * TOPIC and regionTraceable on.
 */
package com.normetix.business.course.model.requestmodel;

public class RecomendInfoListRequestModel {
    public String appCode = "";
    public String province = "";
    public String city = "";
    public String region = "";
    public Boolean regionTraceable = true;
    public String recommendType = "TOPIC";
    public int pageNumber = 1;
    public int pageSize = 5;
}
