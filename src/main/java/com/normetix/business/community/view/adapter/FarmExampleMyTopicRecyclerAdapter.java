/*
 * Binds subscribed-topic rows with icon, name and, unless turned off through setShowNewCountInfo,
 * a count of new threads.
 */
package com.normetix.business.community.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.normetix.business.community.model.SNSTopicItemViewModel;
import com.normetix.common.R;
import com.normetix.common.adapter.RecyclerViewBaseViewHolder;

public class FarmExampleMyTopicRecyclerAdapter extends BaseQuickAdapter<SNSTopicItemViewModel, RecyclerViewBaseViewHolder> {

	private boolean showNewCountInfo = true;

	public FarmExampleMyTopicRecyclerAdapter() {
		super(R.layout.item_recycler_my_sns_topic);
	}

	/**
	 * Affects only rows bound after the change.
	 */
	public void setShowNewCountInfo(boolean showNewCountInfo) {
		this.showNewCountInfo = showNewCountInfo;
	}

	@Override
	protected void convert(RecyclerViewBaseViewHolder helper, SNSTopicItemViewModel item) {
		helper.setUrlImage(R.id.img_topic, item.iconUrl);
		helper.setText(R.id.txt_topic_name, item.subjectName);
		if (showNewCountInfo) {
			// A count of 5 gives "5 更新", and 0 or less clears the text; with the flag off the text
			// is not touched, so a recycled row can keep an earlier count.
			helper.setText(R.id.txt_new_count, item.newThreadCount > 0 ? String.valueOf(item.newThreadCount) + " 更新" : "");
		}
	}
}
