/*
 * Collects the fields of a new thread before it goes to CommunityInteractor.threadAdd. The
 * defaults describe a public, original discussion post: postType POST_TYPE_DISCUSS (21), postMode
 * POST_MODE_ORIGINAL (11) and publishStatus PUBLIC. appCode is copied from ServerUrlUtil.APP_CODE
 * when the object is built.
 */
package com.normetix.business.community.model;

import com.normetix.api.ServerUrlUtil;

import java.util.ArrayList;
import java.util.List;

public class CommunityArticlePostViewModel {
    public String title = "";
    public String content = "";
    @ICommunity.PostType public int postType = ICommunity.POST_TYPE_DISCUSS;
    @ICommunity.PostMode public int postMode = ICommunity.POST_MODE_ORIGINAL;
    public int userID = 0;
    public String relevantArticleID = "";
    public long publishTime = 0;
    @ICommunity.PostPublicStatus public String publishStatus = ICommunity.POST_PUBLIC_STATUS_PUBLIC;
    public String ipAddress = "";
    public int askUserId = 0;
    public String askUserName = "";
    public String subjectName = "";
    public int subjectID = 0;
    public String subjectCover = "";
    public int isSpecialColumn = 0;
    public String province = "";
    public String city = "";
    public String region = "";
    public String appCode = ServerUrlUtil.APP_CODE;
    public int classId = 0;
    public int columnId = 0;
    public String videoUrl = "";
    public String videoImage = "";
    public int threadIndustry = 0;
    /**
     * Both lists start empty rather than null, so callers may add to them directly.
     */
    public List<String> threadImgList = new ArrayList<>();
    public List<Integer> subjectIdList = new ArrayList<>();

}
