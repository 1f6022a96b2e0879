/*
 * A user picker screen built on the user search activity. With no keyword it pages through the
 * users the current user follows, with a header list of recently @-mentioned users above them.
 * With a keyword it pages through search results instead. Tapping a user in either list posts that
 * user on RxBus under "community_search_selected_user" and closes the screen. The presenter stores
 * the recent users through showRecentAtUser, and the header is only built during a later
 * showDefaultUserList call.
 */
package com.normetix.business.community.view.farmexample;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.normetix.annotation.aspect.InjectComponent;
import com.normetix.base.model.UserInfoModel;
import com.normetix.business.community.model.CommunityUserViewModel;
import com.normetix.business.community.view.CommunitySearchRecyclerView;
import com.normetix.business.community.view.adapter.FarmExampleUserRecyclerAdapter;
import com.normetix.common.RxBus;
import com.normetix.common.utils.Utility;
import com.normetix.common.view.BlankFooterView;
import com.normetix.common.view.SimpleTextHeaderView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class FarmExampleFollowedUserSelectorActivity extends FarmExampleUserSearchActivity{
    @Inject
    UserInfoModel userInfoModel;

    private CommunitySearchRecyclerView recycleRecent;
    protected FarmExampleUserRecyclerAdapter recentAdapter;
    private List<CommunityUserViewModel> recentUserList;

    @Override
    @InjectComponent("CommunityComponent")
    protected void onCreateSubView(Bundle savedInstanceState) {
        configRecyclerView();
        // Follow buttons are hidden because tapping a row selects the user rather than following
        // them.
        adapter.setShowFollowButton(false);
        loadFollowedUser();
    }

    private void loadFollowedUser(){
        // Fetches the followed users of the logged-in user for the page held in the inherited
        // currentPage.
        presenter.loadFollowUser(currentPage, userInfoModel.getUserId());
    }

    @Override
    public void onLoadMoreRequested() {
        // The page is advanced before the request, so from page 1 the next call asks for page 2 of
        // whichever list the current keyword selects.
        currentPage++;
        if(TextUtils.isEmpty(searchKeyword)){
            loadFollowedUser();
        }else{
            presenter.searchUser(searchKeyword, currentPage);
        }

    }


    @Override
    public void showRecentAtUser(List<CommunityUserViewModel> contentList) {
        // A null or empty result keeps the previously stored recent users rather than clearing
        // them.
        if(Utility.listHasElement(contentList)){
            recentUserList = contentList;
        }
    }

    @Override
    protected void showDefaultUserList(List<CommunityUserViewModel> contentList){
        if(TextUtils.isEmpty(searchKeyword)){
            if(Utility.listHasElement(recentUserList)){
                // The recent-users view and its adapter are built once and reused, so later calls
                // only swap in new data.
                if(recycleRecent == null){
                    recycleRecent = new CommunitySearchRecyclerView(this,false,false);
                    recentAdapter = new FarmExampleUserRecyclerAdapter();
                    recentAdapter.bindToRecyclerView(recycleRecent);
                    recentAdapter.setShowFollowButton(false);
                    recentAdapter.addHeaderView(new SimpleTextHeaderView(this,"最近@的人"),0);
                    recentAdapter.addFooterView(new BlankFooterView(this));
                    recentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            CommunityUserViewModel data = (CommunityUserViewModel) adapter.getData().get(position);
                            selectedUserAction(data);
                        }
                    });
                }
                recentAdapter.setNewData(recentUserList);
                // A view that already has a parent cannot be added again in Android, so the header
                // is added only while it is detached.
                if(recycleRecent.getParent() == null){
                    adapter.addHeaderView(recycleRecent,0);
                }
            }
            // The adapter gets its own copy of the list, so its changes do not reach expertList;
            // null is passed on as null.
            adapter.setNewData(contentList == null ? null : new ArrayList<>(contentList));
            this.expertList = contentList;
        }else {
            // In search mode the recent header is left as it is and only the search results are
            // stored and shown.
            searchUserList = contentList;
            adapter.setNewData(contentList == null ? null : new ArrayList<>(contentList));
        }

    }

    @Override
    protected void selectedUserAction(CommunityUserViewModel userViewModel) {
        RxBus.getDefault().post("community_search_selected_user", userViewModel);
        onBackPressed();
    }

}
