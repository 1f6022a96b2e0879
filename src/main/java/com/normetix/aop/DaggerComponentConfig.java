/*
 * Holds the names that InjectComponent values are compared against in DaggerComponentAspect's
 * switch, so each value must match a case label exactly, including letter case.
 */
package com.normetix.aop;

public class DaggerComponentConfig {
    public static final String USERCOMPONENT = "UserComponent";
    public static final String TRAINCLASSCOMPONENT = "TrainClassComponent";
    public static final String COMMUNITYCOMPONENT = "CommunityComponent";
    public static final String COURSECOMPONENT = "CourseComponent";
    public static final String PROFARMERCOMPONENT = "ProFarmerComponent";
    public static final String STATISTICALCOMPONENT = "StatisticalComponent";
    public static final String SHORTVIDEOCOMPONENT = "ShortVideoComponent";
    /**
     * This constant and the five after it have no case in DaggerComponentAspect, so annotating a
     * method with any of them injects nothing.
     */
    public static final String NEWSCOMPONENT = "NewsComponent";
    public static final String DISCOVERCOMPONENT = "DiscoveryComponent";
    public static final String EXPERTGROUPCOMPONENT = "ExpertGroupComponent";
    public static final String COMPANYREGIONCOMPONENT = "CompanyRegionComponent";
    public static final String YOONOPCOMPONENT = "YOONOPComponent";
    public static final String SERVICESKILLCOMPONENT = "ServiceSkillComponent";
}
