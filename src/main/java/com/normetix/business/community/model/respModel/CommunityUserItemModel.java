/*
 * Profile of one community user or company account: activity counts, introduction, topics,
 * certificates, and company page settings such as template and menu modes, menus, applications and
 * forums. It is a plain bean: each setter stores its argument as given and each getter returns the
 * stored value, so lists are shared with callers by reference. Fields have no initial values, so
 * strings and lists are null and ints are 0 until set.
 */
package com.normetix.business.community.model.respModel;

import com.normetix.business.companyregion.model.CompanyForumModel;

import java.util.List;

public class CommunityUserItemModel {
    private int userId;
    private String userNickName;
    /**
     * The four quantity counters are primitive ints, so a user with no data reads 0 for each.
     */
    private int threadQuantity;
    private int postQuantity;
    private int subscriberQuantity;
    private int followerQuantity;
    private String introduction;
    /**
     * Topics use the nested model from CommunitySubjectResponseModel, and the list is stored and
     * returned by reference.
     */
    private List<CommunitySubjectResponseModel.CommunitySubjectModel> userSubjectList;
    /**
     * The certificate list is kept by reference, as in the thread models.
     */
    private List<Integer> userCertificateList;
    /**
     * hasSpecialColumn has a getter but no setter here, so these methods leave it at 0 unless it
     * is filled from outside this class.
     */
    private int hasSpecialColumn;
    private String companyIntroduction;
    private String companyCover;
    /**
     * 模板类型，模块化、一体化
     */
    private String companyTemplateMode;
    /**
     * 菜单类型，普通菜单，图片菜单
     */
    private String companyMenuMode;
    /**
     * 菜单内容
     */
    private List<CommunityUserMenuModel> companyCommonMenu;
    /**
     * The picture menu sits beside companyCommonMenu. Both can be set at once, since nothing here
     * ties either list to companyMenuMode.
     */
    private List<CommunityUserMenuModel> companyPictureMenu;
    /**
     * Applications share the menu item type, so one CommunityUserMenuModel shape covers common
     * menus, picture menus and applications.
     */
    private List<CommunityUserMenuModel> companyApplicationList;
    private String userCompanyName;
    /**
     * Forum entries come from the company region package's CompanyForumModel, so this model
     * depends on that package.
     */
    private List<CompanyForumModel> companyForumList;

    /**
     * Returns the stored list itself, or null when unset.
     */
    public List<CompanyForumModel> getCompanyForumList() {
        return companyForumList;
    }

    public void setCompanyForumList(List<CompanyForumModel> companyForumList) {
        this.companyForumList = companyForumList;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getUserNickName() {
        return userNickName;
    }

    public void setUserNickName(String userNickName) {
        this.userNickName = userNickName;
    }

    public int getThreadQuantity() {
        return threadQuantity;
    }

    public void setThreadQuantity(int threadQuantity) {
        this.threadQuantity = threadQuantity;
    }

    public int getPostQuantity() {
        return postQuantity;
    }

    public void setPostQuantity(int postQuantity) {
        this.postQuantity = postQuantity;
    }

    public int getSubscriberQuantity() {
        return subscriberQuantity;
    }

    public void setSubscriberQuantity(int subscriberQuantity) {
        this.subscriberQuantity = subscriberQuantity;
    }

    public int getFollowerQuantity() {
        return followerQuantity;
    }

    public void setFollowerQuantity(int followerQuantity) {
        this.followerQuantity = followerQuantity;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public List<CommunitySubjectResponseModel.CommunitySubjectModel> getUserSubjectList() {
        return userSubjectList;
    }

    public void setUserSubjectList(List<CommunitySubjectResponseModel.CommunitySubjectModel> userSubjectList) {
        this.userSubjectList = userSubjectList;
    }

    public List<Integer> getUserCertificateList() {
        return userCertificateList;
    }

    public void setUserCertificateList(List<Integer> userCertificateList) {
        this.userCertificateList = userCertificateList;
    }

    /**
     * Returns 0 when nothing outside this class has filled the flag.
     */
    public int getHasSpecialColumn() {
        return hasSpecialColumn;
    }

    public String getCompanyIntroduction() {
        return companyIntroduction;
    }

    public void setCompanyIntroduction(String companyIntroduction) {
        this.companyIntroduction = companyIntroduction;
    }

    public String getCompanyCover() {
        return companyCover;
    }

    public void setCompanyCover(String companyCover) {
        this.companyCover = companyCover;
    }

    public String getCompanyTemplateMode() {
        return companyTemplateMode;
    }

    public void setCompanyTemplateMode(String companyTemplateMode) {
        this.companyTemplateMode = companyTemplateMode;
    }

    public String getCompanyMenuMode() {
        return companyMenuMode;
    }

    public void setCompanyMenuMode(String companyMenuMode) {
        this.companyMenuMode = companyMenuMode;
    }

    public List<CommunityUserMenuModel> getCompanyCommonMenu() {
        return companyCommonMenu;
    }

    public void setCompanyCommonMenu(List<CommunityUserMenuModel> companyCommonMenu) {
        this.companyCommonMenu = companyCommonMenu;
    }

    public List<CommunityUserMenuModel> getCompanyPictureMenu() {
        return companyPictureMenu;
    }

    public void setCompanyPictureMenu(List<CommunityUserMenuModel> companyPictureMenu) {
        this.companyPictureMenu = companyPictureMenu;
    }

    public String getUserCompanyName() {
        return userCompanyName;
    }

    public void setUserCompanyName(String userCompanyName) {
        this.userCompanyName = userCompanyName;
    }

    /**
     * Returns the stored application list or null; no empty default is created.
     */
    public List<CommunityUserMenuModel> getCompanyApplicationList() {
        return companyApplicationList;
    }

    public void setCompanyApplicationList(List<CommunityUserMenuModel> companyApplicationList) {
        this.companyApplicationList = companyApplicationList;
    }
}
