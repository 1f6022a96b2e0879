/*
 * Binds user rows with avatar, name, an optional title and a follow area whose label depends on
 * subscribeStatus. setShowFollowButton sets the follow area flag for rows bound after the call.
 */
package com.normetix.business.community.view.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.normetix.business.community.model.CommunityUserViewModel;
import com.normetix.common.R;
import com.normetix.common.adapter.RecyclerViewBaseViewHolder;
import com.normetix.common.utils.ImageUtil;

public class FarmExampleUserRecyclerAdapter extends BaseQuickAdapter<CommunityUserViewModel, RecyclerViewBaseViewHolder> {

	private boolean showFollowButton = true;

	public FarmExampleUserRecyclerAdapter() {
		super(R.layout.item_recycler_farm_example_user);
	}

	@Override
	protected void convert(RecyclerViewBaseViewHolder helper, CommunityUserViewModel item) {
		ImageView imageView = helper.getView(R.id.img_avatar);
		ImageUtil.showUserAvatar(mContext, imageView, item.avatarUrl);
		helper.setText(R.id.txt_user_name, item.userName);
		// A null or empty title passes false, yet its text is still set.
		helper.setGone(R.id.txt_user_title, !TextUtils.isEmpty(item.title));
		helper.setText(R.id.txt_user_title, item.title);
		helper.setGone(R.id.llayout_follow, showFollowButton);
		// Only subscribeStatus 1 shows the followed label; every other value shows the follow
		// label.
		helper.setText(R.id.txt_follow, item.subscribeStatus == 1 ? "已关注" : "关注");
		// The label changes only when the item is rebound after its subscribeStatus changes.
		helper.addOnClickListener(R.id.llayout_follow);
	}

	public void setShowFollowButton(boolean showFollowButton) {
		this.showFollowButton = showFollowButton;
	}
}
