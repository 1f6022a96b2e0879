/*
 * Backs the image grid used when posting an article. A model with an imagePath shows the image
 * with a delete button, and one without a path shows the add tile. A delete tap removes the row
 * and posts an RxBus event.
 */
package com.normetix.business.community.view.adapter;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.normetix.base.model.PostArticleSelectImageModel;
import com.normetix.common.R;
import com.normetix.common.RxBus;
import com.normetix.common.adapter.RecyclerViewBaseViewHolder;

public class PostArticleSelectImageAdapter extends BaseQuickAdapter<PostArticleSelectImageModel, RecyclerViewBaseViewHolder> {
    public PostArticleSelectImageAdapter() {
        super(R.layout.item_post_article_add_image);
    }

    public void globalClickAction(View view, int position, PostArticleSelectImageModel item) {
        // Removes the row at the clicked position, then posts "post_article_delete_image" so
        // subscribers can update.
        if (view.getId()==R.id.delete){
            remove(position);
            RxBus.getDefault().post("post_article_delete_image","delete");
        }
    }


    @Override
    protected void convert(RecyclerViewBaseViewHolder helper, PostArticleSelectImageModel item) {
        // Null or empty imagePath selects the add tile, and only its root is registered for
        // clicks; otherwise the image and delete views are.
        if (!TextUtils.isEmpty(item.imagePath)) {
            helper.setUrlImage(R.id.image, item.imagePath);
            helper.addOnClickListener(R.id.delete);
            helper.setGone(R.id.image, true);
            helper.addOnClickListener(R.id.image);
            helper.setGone(R.id.delete, true);
            helper.setGone(R.id.image_add, false);
        }else {
            helper.setGone(R.id.image, false);
            helper.setGone(R.id.delete, false);
            helper.setGone(R.id.image_add, true);
            helper.addOnClickListener(R.id.rlayout_root);
        }
    }
}
