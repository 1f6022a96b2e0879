/*
 * Reuses the inherited topic list screen as a picker, with a search bar in the action bar. While
 * searchKeyword is empty, the inherited browsing and paging run unchanged. A non-empty keyword
 * switches receiveData and load-more to presenter.searchTopic results. Picking a topic posts it on
 * RxBus under farm_example_selected_topic and closes the screen.
 */
package com.normetix.business.community.view.farmexample;

import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.normetix.annotation.aspect.InjectComponent;
import com.normetix.business.community.model.SNSTopicItemViewModel;
import com.normetix.business.community.presenter.FarmExampleMyTopicPresenter;
import com.normetix.common.R;
import com.normetix.common.RxBus;
import com.normetix.common.utils.UIUtil;
import com.normetix.common.view.NormetixSearchBar;

import java.util.List;

import javax.inject.Inject;

public class FarmExampleTopicSelectorActivity extends FarmExampleMyTopicActivity {

  private NormetixSearchBar searchBar;
  @Inject
  FarmExampleMyTopicPresenter presenter;
  /**
   * Empty means browsing mode, and receiveData and onLoadMoreRequested both branch on it.
   */
  private String searchKeyword = "";
  /**
   * Browsing page, saved when a search starts and restored when the search text is cleared.
   */
  private int topicPage = 1;

  @Override
  @InjectComponent("CommunityComponent")
  protected void onCreateSubView(Bundle savedInstanceState) {
    setTitle("话题");
    configRecyclerView();
    myAdapter.setShowNewCountInfo(false);
    loadTopicData();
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
      searchBar.setHintText("输入话题关键字");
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

  private void searchAction(String searchText) {
    // Repeated text does nothing, which also ignores an empty submission while already browsing.
    if (searchText.equals(searchKeyword)) {
      return;
    }

    // The page is saved only when leaving browsing, so switching from one keyword to another keeps
    // the first saved value.
    if (TextUtils.isEmpty(searchKeyword)) {
      topicPage = currentPage;
    }
    searchKeyword = searchText;
    // Clearing the search replays myTopicList as page 1 through the browsing branch, then restores
    // the page. Example: browsing has reached page 3, and searching x sets topicPage to 3 and
    // searches page 1. Clearing then sets currentPage back to 3, so the next load-more asks for
    // browsing page 4.
    if (TextUtils.isEmpty(searchText)) {
      currentPage = 1;
      receiveData(myTopicList);
      currentPage = topicPage;
    } else {
      currentPage = 1;
      presenter.searchTopic(searchText, currentPage);
    }
  }

  @Override
  public void onLoadMoreRequested() {
    currentPage++;
    if (TextUtils.isEmpty(searchKeyword)) {
      loadTopicData();
    } else {
      presenter.searchTopic(searchKeyword, currentPage);
    }
  }

  @Override
  public void receiveData(List<SNSTopicItemViewModel> topicList) {
    if (TextUtils.isEmpty(searchKeyword)) {
      super.receiveData(topicList);
    } else {
      // Page 1 of a search replaces the list. Later pages append and finish the load-more footer.
      if (currentPage == 1) {
        myAdapter.setNewData(topicList);
      } else {
        myAdapter.addData(topicList);
        myAdapter.loadMoreComplete();
      }
      myAdapter.setEnableLoadMore(true);
    }

  }

  @Override
  protected void selectedTopicAction(SNSTopicItemViewModel model) {
    RxBus.getDefault().post("farm_example_selected_topic", model);
    onBackPressed();
  }
}
