/*
 * Lists the options of a post dialog, one row per model.
 */
package com.normetix.business.community.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.normetix.business.community.model.PostDialogItemViewModel;
import com.normetix.common.R;
import com.normetix.common.adapter.RecyclerViewBaseViewHolder;

public class PostDialogAdapter extends BaseQuickAdapter<PostDialogItemViewModel, RecyclerViewBaseViewHolder> {
    public PostDialogAdapter() {
        super(R.layout.item_dialog_post);
    }

    @Override
    protected void convert(RecyclerViewBaseViewHolder helper, PostDialogItemViewModel item) {
        // Each row shows the model's picture drawable and title text in item_dialog_post.
        helper.setImageDrawable(R.id.image,item.picture);
        helper.setText(R.id.text,item.title);
    }
}
