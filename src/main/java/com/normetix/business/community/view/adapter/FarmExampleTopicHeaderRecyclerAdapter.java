/*
 * Binds topic header cells. A topic without an icon URL shows the built-in add icon and gets no
 * left margin on its content. A topic with one loads it and gets a 4dp margin. The hot marker is
 * visible only for topicType 0.
 */
package com.normetix.business.community.view.adapter;

import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.normetix.business.community.model.SNSTopicItemViewModel;
import com.normetix.common.R;
import com.normetix.common.adapter.RecyclerViewBaseViewHolder;
import com.normetix.common.utils.UIUtil;

public class FarmExampleTopicHeaderRecyclerAdapter extends BaseQuickAdapter<SNSTopicItemViewModel, RecyclerViewBaseViewHolder> {
	public FarmExampleTopicHeaderRecyclerAdapter() {
		super(R.layout.item_recycler_farm_example_topic_header);
	}

	@Override
	protected void convert(RecyclerViewBaseViewHolder helper, SNSTopicItemViewModel item) {
		// Assumes llayout_content is a LinearLayout inside a RelativeLayout; the params are
		// changed in place, so both branches set leftMargin to keep a recycled cell from keeping
		// the old value.
		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ((LinearLayout) helper.getView(R.id.llayout_content)).getLayoutParams();

		// Null and empty URLs both take the add-icon branch.
		if (TextUtils.isEmpty(item.iconUrl)) {
			layoutParams.leftMargin = 0;
			helper.setImageResource(R.id.img_topic, R.drawable.icon_add_circle_thin);
		} else {
			layoutParams.leftMargin = UIUtil.dip2pixel(mContext, 4.0f);
			helper.setUrlImage(R.id.img_topic, item.iconUrl);
		}
		helper.setText(R.id.txt_topic_name, item.subjectName);
		helper.setVisible(R.id.img_hot, item.topicType == 0);
	}
}
