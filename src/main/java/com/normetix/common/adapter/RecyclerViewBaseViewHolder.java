package com.normetix.common.adapter;

import android.databinding.ViewDataBinding;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.normetix.common.utils.ImageUtil;

/**
 * The list view holder of the SDK: BaseViewHolder plus image loading, resource colours and the
 * data binding an adapter stored on the item view.
 */
public class RecyclerViewBaseViewHolder extends BaseViewHolder {

    public RecyclerViewBaseViewHolder(View view) {
        super(view);
    }

    /**
     * true shows the view, false removes it from the layout.
     */
    public RecyclerViewBaseViewHolder setGone(int viewId, boolean visible) {
        View view = getView(viewId);
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public RecyclerViewBaseViewHolder setUrlImage(int viewId, String url) {
        ImageView imageView = getView(viewId);
        ImageUtil.showImage(itemView.getContext(), imageView, url);
        return this;
    }

    /**
     * large pictures are cropped to fill the view, with the large placeholder.
     */
    public RecyclerViewBaseViewHolder setUrlImage(int viewId, String url, boolean large) {
        if (!large) {
            return setUrlImage(viewId, url);
        }
        ImageView imageView = getView(viewId);
        ImageUtil.showLargeImage(itemView.getContext(), imageView, url);
        return this;
    }

    public RecyclerViewBaseViewHolder setUrlAvatar(int viewId, String url) {
        ImageView imageView = getView(viewId);
        ImageUtil.showUserAvatar(itemView.getContext(), imageView, url);
        return this;
    }

    public RecyclerViewBaseViewHolder setTextColorWithResID(int viewId, int colorResId) {
        TextView textView = getView(viewId);
        textView.setTextColor(ContextCompat.getColor(itemView.getContext(), colorResId));
        return this;
    }

    /**
     * The binding the adapter's getItemView put on the item view under this tag key.
     */
    @SuppressWarnings("unchecked")
    public <B extends ViewDataBinding> B getBinding(int tagKey) {
        return (B) itemView.getTag(tagKey);
    }
}
