/*
 * Searches community users, showing a page of recommended experts under a header until a keyword
 * is entered. Both modes share one adapter and currentPage. searchAction switches modes,
 * onLoadMoreRequested asks the presenter for the next page of the active mode, and receiveData
 * either resets the list on page 1 or appends. Expert and search results are also kept in
 * expertList and searchUserList, so clearing the search can redisplay experts without a reload.
 * Tapping a row opens the user's profile, and the follow button toggles the follow state.
 */
package com.normetix.business.community.view.farmexample;

import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.normetix.annotation.aspect.CheckLogin;
import com.normetix.annotation.aspect.InjectComponent;
import com.normetix.base.view.BaseActivity;
import com.normetix.business.community.model.CommunityUserViewModel;
import com.normetix.business.community.presenter.FarmExampleUserSearchPresenter;
import com.normetix.business.community.tool.ArticleItemTool;
import com.normetix.business.community.tool.CommunityUserInfoTool;
import com.normetix.business.community.tool.RefreshRecommendExpertContract;
import com.normetix.business.community.view.adapter.FarmExampleUserRecyclerAdapter;
import com.normetix.common.R;
import com.normetix.common.databinding.ActivityFarmExampleUserSearchBinding;
import com.normetix.common.utils.UIUtil;
import com.normetix.common.view.NormetixSearchBar;
import com.normetix.common.view.SimpleTextHeaderView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class FarmExampleUserSearchActivity extends BaseActivity<ActivityFarmExampleUserSearchBinding>
    implements BaseQuickAdapter.RequestLoadMoreListener, FarmExampleUserSearchView {

  @Inject
  FarmExampleUserSearchPresenter presenter;
  private NormetixSearchBar searchBar;
  /**
   * Empty means expert mode, and the paging and receiveData branches test it.
   */
  protected String searchKeyword = "";
  protected int currentPage = 1;
  /**
   * Expert-mode page, saved when a search begins and put back when the search text is cleared.
   */
  private int expertPage = 1;
  protected FarmExampleUserRecyclerAdapter adapter;
  /**
   * This is the same list object passed to showDefaultUserList on page 1, grown by addAll on later
   * pages. The adapter works on its own copy.
   */
  protected List<CommunityUserViewModel> expertList;
  protected List<CommunityUserViewModel> searchUserList;

  @Override
  public int getLayoutId() {
    return R.layout.activity_farm_example_user_search;
  }

  @Override
  @InjectComponent("CommunityComponent")
  protected void onCreateSubView(Bundle savedInstanceState) {
    configRecyclerView();
    loadRecommendUser();
  }

  @Override
  protected void initActionBar() {
    ActionBar supportActionBar = getSupportActionBar();
    if (supportActionBar != null) {
      supportActionBar.setHomeButtonEnabled(false);
      supportActionBar.setDisplayHomeAsUpEnabled(false);
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        supportActionBar.setElevation(1f);
      }
      supportActionBar.setDisplayShowCustomEnabled(true);
      supportActionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
      supportActionBar.setCustomView(R.layout.view_normetix_search_bar_with_button);
      searchBar = supportActionBar.getCustomView().findViewById(R.id.view_searchbar);
      searchBar.setEditable(true);
      searchBar.setHintText("输入用户名称");
      searchBar.setSearchListener((text) -> searchAction(text));
      ImageView imgBack = supportActionBar.getCustomView().findViewById(R.id.img_back_button);
      TextView txtCancel = supportActionBar.getCustomView().findViewById(R.id.txt_cancel);
      imgBack.setVisibility(View.GONE);
      txtCancel.setVisibility(View.VISIBLE);
      txtCancel.setOnClickListener((v) -> {
        onBackPressed();
      });

      TextView txtSearch = supportActionBar.getCustomView().findViewById(R.id.txt_search);
      txtSearch.setOnClickListener((v) -> {
        UIUtil.hideSoftInputFromWindow(searchBar.getEdtSearchInput());
        searchAction(searchBar.getSearchText());
      });
    }
  }

  protected void configRecyclerView() {
    viewBinding.recyclerContent.setLayoutManager(new LinearLayoutManager(this));
    adapter = new FarmExampleUserRecyclerAdapter();
    // Registering with the RecyclerView lets the adapter call onLoadMoreRequested when the end of
    // the list is reached.
    adapter.setOnLoadMoreListener(this, viewBinding.recyclerContent);
    adapter.setEmptyView(R.layout.view_empty, viewBinding.flayoutRoot);
    viewBinding.recyclerContent.setAdapter(adapter);

    adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        CommunityUserViewModel model = (CommunityUserViewModel) adapter.getItem(position);
        selectedUserAction(model);
      }
    });
    adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
      @Override
      public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Among item children, only the follow button triggers an action.
        if (view.getId() == R.id.llayout_follow) {
          CommunityUserViewModel model = (CommunityUserViewModel) adapter.getItem(position);
          followUser(model, position);
        }
      }
    });
  }

  private void loadRecommendUser() {
    // Uses currentPage, so onLoadMoreRequested must increment it before calling here.
    presenter.loadRecommendExpertData(currentPage);
  }

  private void searchAction(String searchText) {
    if (searchText.equals(searchKeyword)) {
      return;
    }
    // Headers are dropped first so the expert header does not show over search results.
    // showDefaultUserList adds it back when experts are shown again.
    adapter.removeAllHeaderView();
    if (TextUtils.isEmpty(searchKeyword)) {
      expertPage = currentPage;
    }
    searchKeyword = searchText;
    // Clearing the search replays expertList as page 1, then restores the saved page. Example:
    // experts have reached page 2, so searching sets expertPage to 2. Clearing calls
    // showDefaultUserList(expertList) and sets currentPage back to 2.
    if (TextUtils.isEmpty(searchText)) {
      currentPage = 1;
      receiveData(expertList);
      currentPage = expertPage;
    } else {
      currentPage = 1;
      presenter.searchUser(searchText, currentPage);
    }
  }

  @Override
  public void showRecentAtUser(List<CommunityUserViewModel> userList) {

  }

  @Override
  public void onLoadMoreRequested() {
    currentPage++;
    if (TextUtils.isEmpty(searchKeyword)) {
      loadRecommendUser();
    } else {
      presenter.searchUser(searchKeyword, currentPage);
    }
  }

  @Override
  public void noMoreData() {
    // Passing false keeps the end-of-list footer visible rather than removing it.
    adapter.loadMoreEnd(false);
  }

  @Override
  public void receiveData(List<CommunityUserViewModel> userList) {
    if (currentPage == 1) {
      // Page 1 of either mode resets the list and records it as that mode's stored list.
      showDefaultUserList(userList);
    } else {
      if (TextUtils.isEmpty(searchKeyword)) {
        expertList.addAll(userList);
      } else {
        searchUserList.addAll(userList);
      }
      adapter.addData(userList);
      adapter.loadMoreComplete();
    }
    adapter.setEnableLoadMore(true);
  }

  @Override
  public void receiveDataError(String message) {
    showHUD(message, -1);
    // Roll back the page that onLoadMoreRequested advanced, so a retry asks for the same page.
    // Page 1 is never lowered further.
    if (currentPage > 1) {
      currentPage--;
    }
    adapter.loadMoreFail();
  }

  protected void showDefaultUserList(List<CommunityUserViewModel> userList) {
    if (TextUtils.isEmpty(searchKeyword)) {
      this.expertList = userList;
      adapter.addHeaderView(new SimpleTextHeaderView(this, "专家推荐"), 0);
    } else {
      this.searchUserList = userList;
    }
    // A copy goes to the adapter, so its later addData calls do not also grow expertList or
    // searchUserList. receiveData appends to those separately.
    adapter.setNewData(userList == null ? null : new ArrayList<>(userList));
  }

  protected void selectedUserAction(CommunityUserViewModel userItem) {
    CommunityUserInfoTool.newInstance().jumpToUserDetailView(this, userItem.userId);
  }

  @CheckLogin
  private void followUser(CommunityUserViewModel userItem, int position) {
    // Toggle: follow when not yet subscribed, otherwise unfollow
    int subscribeStatus = userItem.subscribeStatus == 0 ? 1 : 0;
    // subscribeStatus is the target state sent with the request: 0 becomes 1, and any other value
    // becomes 0. The model is updated only on success, so a failure leaves the row unchanged.
    ArticleItemTool.getDefault()
        .subscribeExpert(userItem.userId, new RefreshRecommendExpertContract() {
          @Override
          public void refreshExpertListFailed(String message) {
            showHUD("关注用户失败", -1);
            Timber.e("subscribeExpertFailed: " + message);
          }

          @Override
          public void subscribeUserSuccess(int result) {
            userItem.subscribeStatus = subscribeStatus;
            adapter.notifyDataSetChanged();
          }
        }, subscribeStatus);
  }
}
