/*
 * Finds the views of the pro-apply entry layout and wires them into the parent's fields:
 * mapBindings fills a 10-slot array, slot 0 being the root LinearLayout and slots 1 to 9 the views
 * keyed in sViewsWithIds. The root is kept only in the private mboundView0, because the parent
 * declares no field for it. The layout has no variables or observables, so the dirty flag only
 * records whether a rebind is pending: invalidateAll sets it, executeBindings clears it, and
 * hasPendingBindings reads it, each under the instance lock.
 */
package com.normetix.common.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.normetix.common.R;

public class ActivityProApplyEntryBindingImpl extends ActivityProApplyEntryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers must stay below the 10 requested and match the indices cast in the
        // constructor; for example R.id.btn_confirm maps to 7, which becomes btnConfirm.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fflayout_other_app, 1);
        sViewsWithIds.put(R.id.txt_other_app_text, 2);
        sViewsWithIds.put(R.id.card_declare, 3);
        sViewsWithIds.put(R.id.txt_declare_status, 4);
        sViewsWithIds.put(R.id.card_detail_info, 5);
        sViewsWithIds.put(R.id.txt_detail_status, 6);
        sViewsWithIds.put(R.id.btn_confirm, 7);
        sViewsWithIds.put(R.id.txt_apply_modify, 8);
        sViewsWithIds.put(R.id.txt_web_link, 9);
    }
    /**
     * The root LinearLayout, reached only from this class, since the parent has no field for it.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityProApplyEntryBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the root slot plus the nine id entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityProApplyEntryBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[7]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.Button) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (com.normetix.common.view.MarqueeTextView) bindings[2]
            , (android.widget.TextView) bindings[9]
            );
        // Once mapBindings has read it, the root's plain tag is cleared, and setRootTag then
        // records this binding on root so bind and getBinding lookups find it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones starting value with a single pending bit.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until executeBindings resets the flag to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable ids are defined here; the value is ignored and true is returned for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldCount is 0, so no observed field can ask for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The copy and reset share the lock, so a concurrent invalidateAll is never lost; the
            // copy goes unused, since no view takes a value from an expression.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /**
     * Set after the super constructor returns and before invalidateAll in the constructor body,
     * which changes it to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
