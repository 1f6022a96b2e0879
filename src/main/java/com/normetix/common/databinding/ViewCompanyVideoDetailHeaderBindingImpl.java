/*
 * Binds the header layout by finding its eight identified views and its root LinearLayout.
 * sViewsWithIds gives each id a slot in the array that mapBindings fills, and slot 0 is the root.
 * Those slots feed the abstract class's constructor in its parameter order. Without variables or
 * observables, the rebind cycle only sets mDirtyFlags to 1 on construction and clears it to 0 in
 * executeBindings.
 */
package com.normetix.common.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.normetix.common.R;

/**
 * R.layout.view_company_video_detail_header declares no variables, so this binding only locates its views.
 */
public class ViewCompanyVideoDetailHeaderBindingImpl extends ViewCompanyVideoDetailHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so only the id table guides mapBindings.
        sIncludes = null;
        // Slots 1 to 8, each used once; slot 0 stays reserved for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txt_video_title, 1);
        sViewsWithIds.put(R.id.txt_hit, 2);
        sViewsWithIds.put(R.id.txt_date, 3);
        sViewsWithIds.put(R.id.llayout_wechat, 4);
        sViewsWithIds.put(R.id.llayout_wechat_moment, 5);
        sViewsWithIds.put(R.id.llayout_qq, 6);
        sViewsWithIds.put(R.id.txt_comment_count, 7);
        sViewsWithIds.put(R.id.llayout_empty_view, 8);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ViewCompanyVideoDetailHeaderBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots are the root plus the eight ids in sViewsWithIds; the count must grow with the
        // table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ViewCompanyVideoDetailHeaderBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the super constructor, not the slots. R.id.llayout_empty_view is slot 8,
        // so bindings[8] goes first and becomes llayoutEmptyView. A wrong cast throws
        // ClassCastException while the binding is built.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the mapping tag from the root, then records this binding on root so it can be
        // found from that view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Last step, so every field is set before the rebind is requested; the flags go from all
        // ones to 1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A non-zero value means pending; only bit 0 is used.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's flag is checked, since no child bindings exist.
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
        // No observable is tracked, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Swap and clear under the lock so an invalidation on another thread is not lost;
            // clearing is the only work done.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
