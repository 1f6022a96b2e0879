/*
 * A vertical RecyclerView for community search that the caller configures through its constructor
 * flags. It fills the parent's width and wraps its content's height, and can have a 10dp top
 * margin. The scrollable flag picks between a standard LinearLayoutManager and
 * NoScrollLinearLayoutManager, and dividers are added unless the caller turns them off.
 */
package com.normetix.business.community.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.normetix.common.NoScrollLinearLayoutManager;
import com.normetix.common.R;
import com.normetix.common.utils.UIUtil;
import com.normetix.common.view.NormetixItemDecoration;

public class CommunitySearchRecyclerView extends RecyclerView {

    /**
     * Uses the defaults: dividers shown, no top margin.
     */
    public CommunitySearchRecyclerView(Context context, boolean scrollable) {
        super(context);
        initLayout(context, scrollable);
    }

    /**
     * Takes the divider choice and never adds a top margin.
     */
    public CommunitySearchRecyclerView(Context context, boolean scrollable, boolean isShowDecoration) {
        super(context);
        initLayout(context, scrollable, isShowDecoration, false);
    }

    public CommunitySearchRecyclerView(Context context, boolean scrollable, boolean isShowDecoration, boolean isShowTopMargin) {
        super(context);
        initLayout(context, scrollable, isShowDecoration, isShowTopMargin);
    }

    private void initLayout(Context context, boolean scrollable) {
        initLayout(context, scrollable, true, false);
    }

    /**
     * Layout params are created and set here, so a parent that later applies its own params
     * replaces them, including the optional margin.
     */
    private void initLayout(Context context, boolean scrollable, boolean isShowDecoration, boolean isShowTopMargin) {
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (isShowTopMargin) {
            params.topMargin = UIUtil.dip2pixel(getContext(), 10f);
        }
        this.setLayoutParams(params);
        if (scrollable) {
            CommunitySearchRecyclerView.this.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        } else {
            CommunitySearchRecyclerView.this.setLayoutManager(new NoScrollLinearLayoutManager(context, RecyclerView.VERTICAL, false));
        }
        if (isShowDecoration) {
            // Dividers are 1dp thick in the normetix_div_item colour, with 16dp padding.
            addItemDecoration(new NormetixItemDecoration.Builder()
                    .setContext(getContext())
                    .setDeviderSpace(UIUtil.dip2pixel(getContext(), 1f))
                    .setColor(getResources().getColor(R.color.normetix_div_item))
                    .setPadding(UIUtil.dip2pixel(getContext(), 16f))
                    .build());
        }
    }
}
