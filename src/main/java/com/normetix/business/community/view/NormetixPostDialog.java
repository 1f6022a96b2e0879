/*
 * Shows a bubble popup holding a vertical list of post-type menu items, built by ArticleItemTool
 * according to isAllPostType. The constructor stores isAllPostType before calling setupView
 * because initAdapter reads it while building the list. A tap on a row passes its position, tag
 * and title to the listener set through setOnDialogItemClickListener.
 */
package com.normetix.business.community.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.normetix.business.community.model.PostDialogItemViewModel;
import com.normetix.business.community.tool.ArticleItemTool;
import com.normetix.business.community.view.adapter.PostDialogAdapter;
import com.normetix.common.R;
import com.normetix.common.utils.Utility;
import com.normetix.common.utils.ValueUtil;
import com.normetix.common.view.NormetixItemDecoration;
import com.xujiaji.happybubble.BubbleDialog;

import java.util.List;

public class NormetixPostDialog extends BubbleDialog {

    private PostDialogAdapter adapter;
    private OnDialogItemClickListener mListener;
    private ViewHolder mViewHolder;
    private List<PostDialogItemViewModel> customItemList;
    private boolean isAllPostType = true;    //全部里的菜单不一样

    /**
     * setupView runs inside the constructor, so the menu contents are fixed once the dialog is
     * built.
     */
    public NormetixPostDialog(Context context, boolean isAllPostType) {
        super(context);
        this.isAllPostType = isAllPostType;
        setupView(context);
    }

    private void setupView(Context context) {
        calBar(true);
        // Inflated with a null parent, then handed to the bubble dialog as its content.
        View layoutView = LayoutInflater.from(context).inflate(R.layout.dialog_normetix_post, null);
        mViewHolder = new ViewHolder(layoutView);
        addContentView(layoutView);
        mViewHolder.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Rows are separated by a 0.5dp divider drawn in the item divider color.
        mViewHolder.recyclerView.addItemDecoration(
                new NormetixItemDecoration.Builder()
                        .setContext(context)
                        .setOrientation(LinearLayoutManager.VERTICAL)
                        .setDeviderSpace(ValueUtil.dp2px(context, 0.5F))
                        .setColor(context.getResources().getColor(R.color.normetix_div_item))
                        .build());
        initAdapter(context);

        mViewHolder.recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tag and title come from the adapter's data at the tapped position, not from
                // the row's views. mListener is called without a check, so it must be set before
                // the first tap.
                PostDialogItemViewModel itemViewModel = (PostDialogItemViewModel) adapter.getData().get(position);
                mListener.onItemClick(position, itemViewModel.tag, itemViewModel.title);
            }
        });

        getWindow().setWindowAnimations(R.style.dialogWindowAnim);
    }

    public void setOnDialogItemClickListener(OnDialogItemClickListener onDialogItemClickListener) {
        this.mListener = onDialogItemClickListener;
    }

    private void initAdapter(Context context) {
        List<PostDialogItemViewModel> list = ArticleItemTool.getDefault().buildPostDialogMenuItem(context, isAllPostType);
        // Custom items, when present, are inserted at index 0, ahead of the built menu entries, so
        // positions count them first.
        if (Utility.listHasElement(customItemList)) {
            list.addAll(0, customItemList);
        }
        adapter = new PostDialogAdapter();
        adapter.setNewData(list);
        mViewHolder.recyclerView.setAdapter(adapter);
    }

    /**
     * Receives the tapped row's position in the combined list, along with the item's tag and
     * title.
     */
    public interface OnDialogItemClickListener {
        void onItemClick(int position, int tag, String title);
    }

    private static class ViewHolder {
        RecyclerView recyclerView;

        public ViewHolder(View layoutView) {
            recyclerView = layoutView.findViewById(R.id.recyclerView);
        }
    }
}
