/*
 * Extends the basic community user with profile counts, special column, recent threads and company
 * homepage data for a user detail page. companyTemplateMode defaults to COMMON and companyMenuMode
 * to SLB. The menu lists and companyForumList start null until filled.
 */
package com.normetix.business.community.model;

import com.normetix.business.companyregion.model.CompanyForumModel;
import com.normetix.business.companyregion.model.viewmodel.CompanyMenuItemViewModel;

import java.util.List;

public class CommunityUserDetailViewModel extends CommunityUserViewModel{
    public int beSubscribedUserCount = 0; //粉丝数
    public int beFollowedUserCount = 0; //关注数
    public int answerCount = 0; //回答数
    public int postArticleCount = 0; //发文数
    public String profile;  //简介
    /**
     * hasFollowed is a boxed Boolean, so code that unboxes it needs it non-null; it starts false.
     */
    public Boolean hasFollowed = false; //是否已经关注
    public SpecialColumnViewModel specialColumnViewModel;
    public boolean hasSpecialColumn = false;
    public List<CommunityArticleRecyclerViewModel> dynamicArticleList;
    public int expertId;
    public List<CompanyForumModel> companyForumList; //公司论坛列表
    public String userCompanyName = ""; //公司名称
    public String companyIntroduce = ""; //公司介绍
    public String companyCoverURL = "";//公司封面图片
    public List<CompanyMenuItemViewModel> companyCommonMenuList;
    public List<CompanyMenuItemViewModel> companyPictureMenuList;
    public List<CompanyMenuItemViewModel> companyApplicationList;
    public String companyTemplateMode = ICommunity.COMPANY_TEMPLATE_MODE_COMMON; //公司模块展示模式(普通模式/图片模式)
    public String companyMenuMode = ICommunity.COMPANY_MENU_MODE_SINGLE_LINE; //公司主页的菜单入口显示模式（文本纯展示模式：WB；三横排单行显示：SLB；三横排两行显示：DLB）
    public boolean isExpert = false;
    public boolean belongToGroup = false;
    public int tag = 0;
    public int categoryId = 0;
    public int categoryType = 0;
    public String managerId = ""; //平台账号ID
    public String managerName = ""; //平台账号名称
}
