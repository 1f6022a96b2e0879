/*
 * Declares the Dagger component that fills the @Inject members of the community screens,
 * fragments, custom views and helper tools. Dagger builds its graph from three modules plus the
 * bindings AppComponent exposes, and each inject call pushes those bindings into one target that
 * already exists. The target must be passed by its exact declared type, because Dagger chooses the
 * overload at compile time, and a subclass passed as its parent type gets only the parent's fields
 * filled.
 */
package com.normetix.business.community.injection;

import com.normetix.api.service.injection.ServiceModule;
import com.normetix.base.injection.ActivityScope;
import com.normetix.base.injection.AppComponent;
import com.normetix.base.injection.BaseModule;
import com.normetix.business.community.tool.ArticleItemTool;
import com.normetix.business.community.tool.CommunityUserInfoTool;
import com.normetix.business.community.view.CommunityAnswerListFragment;
import com.normetix.business.community.view.CommunityArticleListFragment;
import com.normetix.business.community.view.CommunityBottomToolView;
import com.normetix.business.community.view.CommunitySearchActivity;
import com.normetix.business.community.view.CommunityUserInfoActivity;
import com.normetix.business.community.view.CompanyVideoDetailActivity;
import com.normetix.business.community.view.CompanyVideoDetailBottomView;
import com.normetix.business.community.view.NgArticleDetailActivity;
import com.normetix.business.community.view.PostArticleActivity;
import com.normetix.business.community.view.SNSTopicArticleListFragment;
import com.normetix.business.community.view.farmexample.FarmExampleAllTopicActivity;
import com.normetix.business.community.view.farmexample.FarmExampleFollowedUserSelectorActivity;
import com.normetix.business.community.view.farmexample.FarmExampleFragment;
import com.normetix.business.community.view.farmexample.FarmExampleMyTopicActivity;
import com.normetix.business.community.view.farmexample.FarmExampleTopicDetailActivity;
import com.normetix.business.community.view.farmexample.FarmExampleTopicSelectorActivity;
import com.normetix.business.community.view.farmexample.FarmExampleUserSearchActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = {AppComponent.class}, modules = {BaseModule.class, ServiceModule.class, CommunityModule.class})
public interface CommunityComponent {
    // Takes a target that is not an Activity, so the caller must obtain the component and call
    // this before the tool touches any injected field; until then those fields stay null.
    void inject(ArticleItemTool articleItemTool);

    void inject(CommunityUserInfoTool communityUserInfoTool);

    void inject(FarmExampleFragment farmExampleFragment);

    void inject(CommunityBottomToolView communityBottomToolView);

    void inject(FarmExampleMyTopicActivity farmExampleMyTopicActivity);

    void inject(FarmExampleAllTopicActivity farmExampleAllTopicActivity);

    void inject(FarmExampleTopicDetailActivity farmExampleTopicDetailActivity);

    void inject(CommunityArticleListFragment communityArticleListFragment);

    void inject(FarmExampleTopicSelectorActivity farmExampleTopicSelectorActivity);

    void inject(PostArticleActivity postArticleActivity);

    void inject(CommunityUserInfoActivity communityUserInfoActivity);

    void inject(CommunitySearchActivity communitySearchActivity);

    void inject(FarmExampleUserSearchActivity farmExampleUserSearchActivity);

    void inject(CommunityAnswerListFragment communityAnswerListFragment);

    void inject(SNSTopicArticleListFragment snsTopicArticleListFragment);

    void inject(CompanyVideoDetailActivity companyVideoDetailActivity);

    void inject(CompanyVideoDetailBottomView companyVideoDetailBottomView);

    void inject(NgArticleDetailActivity ngArticleDetailActivity);

    void inject(FarmExampleFollowedUserSelectorActivity farmExampleFollowedUserSelectorActivity);
}
