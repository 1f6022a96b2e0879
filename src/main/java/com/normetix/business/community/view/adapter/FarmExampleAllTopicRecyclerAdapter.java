/*
 * Binds topic rows: icon and name, a heat label and icon when ranking is positive, a subscriber
 * count label when the count is positive, and a marker flag for topicType 0. The subscribe area is
 * visible only for topics not yet subscribed, and its clicks are reported through the adapter's
 * child-click listener.
 */
package com.normetix.business.community.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.normetix.business.community.model.SNSTopicItemViewModel;
import com.normetix.common.R;
import com.normetix.common.adapter.RecyclerViewBaseViewHolder;

public class FarmExampleAllTopicRecyclerAdapter extends BaseQuickAdapter<SNSTopicItemViewModel, RecyclerViewBaseViewHolder> {

	public FarmExampleAllTopicRecyclerAdapter() {
		super(R.layout.item_recycler_recommend_sns_topic);
	}

	@Override
	protected void convert(RecyclerViewBaseViewHolder helper, SNSTopicItemViewModel item) {
		helper.setUrlImage(R.id.img_topic, item.iconUrl);
		helper.setText(R.id.txt_topic_name, item.subjectName);
		// Ranking 0 or below passes false for both heat views; the text shown comes from
		// rankingInUI, not from ranking.
		if (item.ranking > 0) {
			helper.setText(R.id.txt_heat, item.rankingInUI);
			helper.setGone(R.id.txt_heat, true);
			helper.setGone(R.id.img_heat, true);
		} else {
			helper.setGone(R.id.txt_heat, false);
			helper.setGone(R.id.img_heat, false);
		}

		// Tests the raw favoriteCount but shows the preformatted favoriteCountInUI with the
		// subscriber suffix.
		if (item.favoriteCount > 0) {
			helper.setText(R.id.txt_subscribe_count, item.favoriteCountInUI + "人订阅");
			helper.setGone(R.id.txt_subscribe_count, true);
		} else {
			helper.setGone(R.id.txt_subscribe_count, false);
		}

		if (item.topicType == 0) {
			helper.setGone(R.id.image_top, true);
		} else {
			helper.setGone(R.id.image_top, false);
		}

		// setVisible hides the subscribe area while keeping its space, unlike the setGone calls
		// above.
		helper.setVisible(R.id.rlayout_subscribe, !item.hasSubscribed);
		helper.addOnClickListener(R.id.rlayout_subscribe);
	}
}
