/*
 * Implements the community user-info binding for a layout with no bound expressions, so all of its
 * work happens once, at construction. A static table maps view ids to slots of the array that
 * mapBindings fills, and the private constructor casts each slot into the parent's fields.
 * invalidateAll marks the binding dirty and schedules a rebind; executeBindings only clears that
 * flag, so hasPendingBindings is true just between the two calls.
 */
package com.normetix.common.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.normetix.common.R;

/**
 * R.layout.activity_community_user_info declares no variables, so this binding only locates its views.
 */
public class ActivityCommunityUserInfoBindingImpl extends ActivityCommunityUserInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 13 hold the views that carry ids; slot 0 is kept for the root, which
        // mapBindings finds through its tag rather than an id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 1);
        sViewsWithIds.put(R.id.img_blur, 2);
        sViewsWithIds.put(R.id.view_status, 3);
        sViewsWithIds.put(R.id.img_avatar, 4);
        sViewsWithIds.put(R.id.image_vip, 5);
        sViewsWithIds.put(R.id.txt_user_name, 6);
        sViewsWithIds.put(R.id.txt_user_pro_name, 7);
        sViewsWithIds.put(R.id.llayout_button, 8);
        sViewsWithIds.put(R.id.btn_follow_user, 9);
        sViewsWithIds.put(R.id.toolbar, 10);
        sViewsWithIds.put(R.id.tab_hot_info_section, 11);
        sViewsWithIds.put(R.id.pager_hot_info, 12);
        sViewsWithIds.put(R.id.fab_question, 13);
    }
    @NonNull
    private final android.support.design.widget.CoordinatorLayout mboundView0;

    public ActivityCommunityUserInfoBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count must equal the root slot plus the 13 ids above, 1 + 13 = 14, so that every
        // index read in the private constructor exists.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityCommunityUserInfoBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 0 because nothing observable is tracked. Example:
        // R.id.btn_follow_user maps to 9, so bindings[9] is cast to Button and becomes
        // btnFollowUser; a view of another type would throw ClassCastException here.
        super(bindingComponent, root, 0
            , (android.support.design.widget.AppBarLayout) bindings[1]
            , (android.widget.Button) bindings[9]
            , (android.support.design.widget.FloatingActionButton) bindings[13]
            , (android.widget.ImageView) bindings[5]
            , (com.normetix.common.view.CircleImageView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[8]
            , (android.support.v4.view.ViewPager) bindings[12]
            , (com.normetix.common.view.SlidingTabLayout) bindings[11]
            , (android.support.v7.widget.Toolbar) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[3]
            );
        this.mboundView0 = (android.support.design.widget.CoordinatorLayout) bindings[0];
        // Clearing the root's tag removes the marker mapBindings used to find it; setRootTag then
        // stores this binding on the root so DataBindingUtil.getBinding on that view can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables in this layout; any id is accepted and the value dropped.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
