/*
 * Looks up each view the supply list screen needs inside a root view, writes it into the matching
 * field of the activity, and sets those fields back to null on unbind. The one-argument
 * constructor uses the window's decor view as the root, so it must run after the activity's
 * content view is set. Every lookup is required: if an id is absent from the layout, or its view
 * has another class, binding stops with an exception whose message names the field. unbind can
 * succeed only once per binding object.
 */
package com.galvetro.activity.supply;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvetro.R;
import com.galvetro.view.ClearEditText;

/**
 * 供需列表 ViewBinding
 */

public class SupplyListActivity_ViewBinding implements Unbinder {

    /**
     * Set only between construction and unbind; a null here marks the bindings as already cleared.
     */
    private SupplyListActivity target;

    @UiThread
    public SupplyListActivity_ViewBinding(SupplyListActivity target) {
        // Searches the whole window's view tree, so views anywhere in the content layout are
        // found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SupplyListActivity_ViewBinding(SupplyListActivity target, View source) {
        // Kept so that unbind can reach the same activity later.
        this.target = target;
        // The quoted text is used only in the error message raised when the id is missing or the
        // view is not an ImageView.
        target.imgTitleBack = Utils.findRequiredViewAsType(source, R.id.img_title_back, "field 'imgTitleBack'", ImageView.class);
        target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
        target.rlSearch = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
        target.imgDownload = Utils.findRequiredViewAsType(source, R.id.img_download, "field 'imgDownload'", ImageView.class);
        target.textSupply = Utils.findRequiredViewAsType(source, R.id.text_supply, "field 'textSupply'", TextView.class);
        target.tvSupplyKind = Utils.findRequiredViewAsType(source, R.id.tv_supply_kind, "field 'tvSupplyKind'", TextView.class);
        target.imgSupplyKind = Utils.findRequiredViewAsType(source, R.id.img_supply_kind, "field 'imgSupplyKind'", ImageView.class);
        target.tvSupplyArea = Utils.findRequiredViewAsType(source, R.id.tv_supply_area, "field 'tvSupplyArea'", TextView.class);
        target.imgSupplyArea = Utils.findRequiredViewAsType(source, R.id.img_supply_area, "field 'imgSupplyArea'", ImageView.class);
        target.tvSupplyTime = Utils.findRequiredViewAsType(source, R.id.tv_supply_time, "field 'tvSupplyTime'", TextView.class);
        target.imgSupplyTime = Utils.findRequiredViewAsType(source, R.id.img_supply_time, "field 'imgSupplyTime'", ImageView.class);
        target.tvSupplyDemand = Utils.findRequiredViewAsType(source, R.id.tv_supply_demand, "field 'tvSupplyDemand'", TextView.class);
        target.imgSupplyDemand = Utils.findRequiredViewAsType(source, R.id.img_supply_demand, "field 'imgSupplyDemand'", ImageView.class);
        target.selectGroup = Utils.findRequiredViewAsType(source, R.id.select_group, "field 'selectGroup'", LinearLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.nestedScrollview = Utils.findRequiredViewAsType(source, R.id.nested_scrollview, "field 'nestedScrollview'", NestedScrollView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        // ClearEditText is a project view class, and the lookup checks that the found view is of
        // that class.
        target.etSearchInput = Utils.findRequiredViewAsType(source, R.id.et_search_input, "field 'etSearchInput'", ClearEditText.class);
        // Fetched as a plain View with no class check, because the field needs no narrower type.
        target.lineView = Utils.findRequiredView(source, R.id.line_view, "field 'lineView'");
        target.groupKind = Utils.findRequiredViewAsType(source, R.id.group_kind, "field 'groupKind'", RelativeLayout.class);
        target.groupArea = Utils.findRequiredViewAsType(source, R.id.group_area, "field 'groupArea'", RelativeLayout.class);
        target.groupTime = Utils.findRequiredViewAsType(source, R.id.group_time, "field 'groupTime'", RelativeLayout.class);
        target.groupDemand = Utils.findRequiredViewAsType(source, R.id.group_demand, "field 'groupDemand'", RelativeLayout.class);
        target.imgLoading = Utils.findRequiredViewAsType(source, R.id.img_loading, "field 'imgLoading'", ImageView.class);
        target.groupLoading = Utils.findRequiredViewAsType(source, R.id.group_loading, "field 'groupLoading'", LinearLayout.class);
        target.groupEmpty = Utils.findRequiredViewAsType(source, R.id.group_empty, "field 'groupEmpty'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local before the field is cleared, so the nulling below can still reach the
        // activity.
        SupplyListActivity target = this.target;
        // A second unbind on the same object fails here instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing each view reference releases the view tree even if the activity object is still
        // referenced; any later read of these fields sees null.
        target.imgTitleBack = null;
        target.ivSearch = null;
        target.rlSearch = null;
        target.imgDownload = null;
        target.textSupply = null;
        target.tvSupplyKind = null;
        target.imgSupplyKind = null;
        target.tvSupplyArea = null;
        target.imgSupplyArea = null;
        target.tvSupplyTime = null;
        target.imgSupplyTime = null;
        target.tvSupplyDemand = null;
        target.imgSupplyDemand = null;
        target.selectGroup = null;
        target.recyclerView = null;
        target.nestedScrollview = null;
        target.swipeRefreshLayout = null;
        target.etSearchInput = null;
        target.lineView = null;
        target.groupKind = null;
        target.groupArea = null;
        target.groupTime = null;
        target.groupDemand = null;
        target.imgLoading = null;
        target.groupLoading = null;
        target.groupEmpty = null;
    }
}
