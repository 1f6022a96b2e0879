/*
 * Locates the views of R.layout.activity_farm_example_topic_detail and keeps an empty rebind
 * cycle, since the layout declares no variables or observed fields. The public constructor has
 * mapBindings walk the inflated tree into an 18-slot array. Slot 0 is the root CoordinatorLayout,
 * kept privately here, and slots 1 to 17 hold the views whose ids sViewsWithIds maps to them. The
 * private constructor casts each slot and passes it to the superclass in field order;
 * invalidateAll, hasPendingBindings and executeBindings then coordinate through mDirtyFlags under
 * this object's lock.
 */
package com.normetix.common.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.normetix.common.R;

/**
 * R.layout.activity_farm_example_topic_detail declares no variables, so this binding only locates its views.
 */
public class ActivityFarmExampleTopicDetailBindingImpl extends ActivityFarmExampleTopicDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id maps to a distinct slot from 1 to 17, leaving slot 0 for the root; a new id
        // needs the next free slot and a larger count in the constructor.
        sViewsWithIds.put(R.id.app_bar_layout, 1);
        sViewsWithIds.put(R.id.rlayout_header, 2);
        sViewsWithIds.put(R.id.view_status, 3);
        sViewsWithIds.put(R.id.img_topic_icon, 4);
        sViewsWithIds.put(R.id.txt_topic_name, 5);
        sViewsWithIds.put(R.id.txt_heat, 6);
        sViewsWithIds.put(R.id.txt_subscribe_count, 7);
        sViewsWithIds.put(R.id.btn_subscribe, 8);
        sViewsWithIds.put(R.id.flayout_topic_detail, 9);
        sViewsWithIds.put(R.id.txt_topic_detail, 10);
        sViewsWithIds.put(R.id.toolbar, 11);
        sViewsWithIds.put(R.id.llayout_toolbar_name, 12);
        sViewsWithIds.put(R.id.toolbar_avatar, 13);
        sViewsWithIds.put(R.id.toolbar_name, 14);
        sViewsWithIds.put(R.id.tab_section, 15);
        sViewsWithIds.put(R.id.pager_info, 16);
        sViewsWithIds.put(R.id.btn_post, 17);
    }
    @NonNull
    private final android.support.design.widget.CoordinatorLayout mboundView0;

    public ActivityFarmExampleTopicDetailBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is one root slot plus the seventeen ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityFarmExampleTopicDetailBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the superclass's alphabetical parameter order, so the indices jump
        // around: btnPost, the second argument, comes from slot 17, and viewStatus, the last, from
        // slot 3.
        super(bindingComponent, root, 0
            , (android.support.design.widget.AppBarLayout) bindings[1]
            , (android.support.design.widget.FloatingActionButton) bindings[17]
            , (android.widget.Button) bindings[8]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[12]
            , (android.support.v4.view.ViewPager) bindings[16]
            , (android.widget.RelativeLayout) bindings[2]
            , (com.normetix.common.view.SlidingTabLayout) bindings[15]
            , (android.support.v7.widget.Toolbar) bindings[11]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[3]
            );
        // The root is not a superclass field, so this class holds it in order to clear its tag.
        this.mboundView0 = (android.support.design.widget.CoordinatorLayout) bindings[0];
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
            // Zeroing the flags is the whole pass; hasPendingBindings stays false until
            // invalidateAll sets bit 0 again.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
