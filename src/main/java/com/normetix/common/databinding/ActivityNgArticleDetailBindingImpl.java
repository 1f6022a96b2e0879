/*
 * Locates the 24 id-bearing views of the article detail layout, plus its root CoordinatorLayout,
 * and passes them into the parent binding's fields. Construction maps the view tree once using the
 * static id table, tags the root with this binding and marks it dirty. The layout binds no
 * variables, so the resulting executeBindings pass only clears the dirty flag that
 * hasPendingBindings reports on.
 */
package com.normetix.common.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.normetix.common.R;

/**
 * R.layout.activity_ng_article_detail declares no variables, so this binding only locates its views.
 */
public class ActivityNgArticleDetailBindingImpl extends ActivityNgArticleDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id maps to a slot in the array that mapBindings fills. Slot 0 is kept for the root,
        // so these 24 ids take slots 1 to 24.
        sViewsWithIds.put(R.id.app_bar_layout, 1);
        sViewsWithIds.put(R.id.txt_article_title, 2);
        sViewsWithIds.put(R.id.image_user_avatar, 3);
        sViewsWithIds.put(R.id.image_top_vip, 4);
        sViewsWithIds.put(R.id.txt_top_user_name, 5);
        sViewsWithIds.put(R.id.cardview, 6);
        sViewsWithIds.put(R.id.img_user_avatar, 7);
        sViewsWithIds.put(R.id.img_vip, 8);
        sViewsWithIds.put(R.id.txt_user_name, 9);
        sViewsWithIds.put(R.id.txt_time, 10);
        sViewsWithIds.put(R.id.llayout_subcribe, 11);
        sViewsWithIds.put(R.id.image_plus, 12);
        sViewsWithIds.put(R.id.txt_subscribe, 13);
        sViewsWithIds.put(R.id.toolbar, 14);
        sViewsWithIds.put(R.id.txt_back, 15);
        sViewsWithIds.put(R.id.txt_page_title, 16);
        sViewsWithIds.put(R.id.llayout_toolbar_name, 17);
        sViewsWithIds.put(R.id.toolbar_avatar, 18);
        sViewsWithIds.put(R.id.toolbar_vip, 19);
        sViewsWithIds.put(R.id.toolbar_name, 20);
        sViewsWithIds.put(R.id.llayout_share, 21);
        sViewsWithIds.put(R.id.recycler_test, 22);
        sViewsWithIds.put(R.id.txt_toast_tips, 23);
        sViewsWithIds.put(R.id.bottom_tool_bar, 24);
    }
    @NonNull
    private final android.support.design.widget.CoordinatorLayout mboundView0;

    public ActivityNgArticleDetailBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 is the array size: the root in slot 0 plus the 24 slots in the table above. A view
        // whose id is not found leaves its slot null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private ActivityNgArticleDetailBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent constructor's argument order, so the slot numbers jump: the
        // app bar is slot 1, the bottom tool bar slot 24 and the card view slot 6. Reordering
        // either the table or this list without the other would hand the wrong view to a field or
        // fail the cast.
        super(bindingComponent, root, 0
            , (android.support.design.widget.AppBarLayout) bindings[1]
            , (com.normetix.business.community.view.CompanyVideoDetailBottomView) bindings[24]
            , (android.support.v7.widget.CardView) bindings[6]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[4]
            , (com.normetix.common.view.CircleImageView) bindings[3]
            , (com.normetix.common.view.CircleImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[17]
            , (android.support.v7.widget.RecyclerView) bindings[22]
            , (android.support.v7.widget.Toolbar) bindings[14]
            , (com.normetix.common.view.CircleImageView) bindings[18]
            , (android.widget.TextView) bindings[20]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (android.support.design.widget.CoordinatorLayout) bindings[0];
        // The root was found by the tag it carried during mapping, and that tag is not needed once
        // the view is held.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This must come last: it sets the dirty flag and requests a rebind, which should only
        // happen once every field is assigned.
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
        // Reads the flag under the same lock that invalidateAll and executeBindings use to write
        // it.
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
