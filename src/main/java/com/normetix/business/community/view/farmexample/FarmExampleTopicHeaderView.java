/*
 * Shows a horizontal, scrollable strip of topics whose first cell is a synthetic entry for
 * browsing all topics. showTopicData builds the strip from two lists. Item clicks go through
 * jumpToTopicDetail, which opens either the all-topics route or the detail route with the tapped
 * model. The strip's data lives in the adapter, so clearAllTopicData empties that list in place
 * and redraws.
 */
package com.normetix.business.community.view.farmexample;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.normetix.apt.LPRouter;
import com.normetix.business.community.model.SNSTopicItemViewModel;
import com.normetix.business.community.view.adapter.FarmExampleTopicHeaderRecyclerAdapter;
import com.normetix.common.R;
import com.normetix.common.utils.Utility;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FarmExampleTopicHeaderView extends FrameLayout {

  private RecyclerView recyclerView;
  private FarmExampleTopicHeaderRecyclerAdapter adapter;
  /**
   * Label shared by the synthetic first entry and the click check in jumpToTopicDetail, so
   * changing it here changes both together.
   */
  private final String discoveryTopic = "发现话题";

  public FarmExampleTopicHeaderView(Context context) {
    this(context, null, 0);
  }

  public FarmExampleTopicHeaderView(Context context,
      AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init();
  }

  private void init() {
    inflate(getContext(), R.layout.view_farm_example_topic_header, this);
    recyclerView = findViewById(R.id.recycler_topic);
    recyclerView.setLayoutManager(new LinearLayoutManager(getContext(),
        OrientationHelper.HORIZONTAL, false));
    adapter = new FarmExampleTopicHeaderRecyclerAdapter();
    adapter.bindToRecyclerView(recyclerView);
    adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        SNSTopicItemViewModel model = (SNSTopicItemViewModel) adapter.getItem(position);
        jumpToTopicDetail(model);
      }
    });
  }

  public void showTopicData(List<SNSTopicItemViewModel> topicList,
      List<SNSTopicItemViewModel> topicFromOtherDiary) {
    // A fresh list is built on each call, so earlier data is replaced rather than appended.
    List<SNSTopicItemViewModel> finalTopicList = new ArrayList<>();
    // The first entry opens the list of all topics
    SNSTopicItemViewModel discoveryTopic = new SNSTopicItemViewModel();
    discoveryTopic.subjectName = this.discoveryTopic;
    discoveryTopic.topicType = 1;
    finalTopicList.add(discoveryTopic);
    if (Utility.listHasElement(topicList)) {
      finalTopicList.addAll(topicList);
    }
    // Topics from the second list are kept only when their subjectId is absent from topicList. For
    // topicList ids {3, 5} and second list ids {5, 8, 8}, the strip after the first entry is 3, 5,
    // 8, 8, because repeats inside the second list are not compared with each other.
    if (Utility.listHasElement(topicFromOtherDiary)) {
      for (SNSTopicItemViewModel model : topicFromOtherDiary) {
        if (!findSameTopic(topicList, model.subjectId)) {
          finalTopicList.add(model);
        }
      }
    }
    adapter.setNewData(finalTopicList);
  }

  public void clearAllTopicData() {
    if (adapter != null) {
      adapter.getData().clear();
      adapter.notifyDataSetChanged();
    }
  }

  private void jumpToTopicDetail(SNSTopicItemViewModel model) {
    // The synthetic first entry is told apart from real topics by its label together with a
    // subjectId of 0. Any other tapped item is passed whole to the detail route under extra_data.
    if (model.subjectName.equals(discoveryTopic) && model.subjectId == 0) {
      LPRouter.go(getContext(), "farm_example_all_topic");
    } else {
      HashMap<String, Object> objectHashMap = new HashMap<>();
      objectHashMap.put("extra_data", model);
      LPRouter.go(getContext(), "farm_example_topic_detail", objectHashMap);
    }
  }

  /**
   * Linear scan by subjectId. A null list counts as containing nothing, so every topic from the
   * second list is then kept.
   */
  private boolean findSameTopic(List<SNSTopicItemViewModel> topicList, int subjectId) {
    if (topicList == null) {
      return false;
    }
    for (SNSTopicItemViewModel model : topicList) {
      if (model.subjectId == subjectId) {
        return true;
      }
    }
    return false;
  }
}
