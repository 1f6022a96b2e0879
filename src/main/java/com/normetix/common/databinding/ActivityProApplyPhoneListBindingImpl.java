/*
 * Finds the views of the phone-list layout and wires them into the parent's fields: mapBindings
 * fills a 10-slot array whose slot 0 is the root CardView and whose slots 1 to 9 are the views
 * keyed in sViewsWithIds. The root is kept in the private mboundView0, as the parent has no field
 * for it. With no variables or observables, the dirty flag only records whether a rebind is
 * pending: invalidateAll sets it, executeBindings clears it, and hasPendingBindings reports it,
 * always under the instance lock.
 */
package com.normetix.common.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.normetix.common.R;

public class ActivityProApplyPhoneListBindingImpl extends ActivityProApplyPhoneListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers must stay below the 10 requested and match the constructor's casts; for
        // example R.id.txt_call maps to 9, which becomes txtCall.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txt_title, 1);
        sViewsWithIds.put(R.id.image_line, 2);
        sViewsWithIds.put(R.id.layout_multi_phone, 3);
        sViewsWithIds.put(R.id.recycler_phone_list, 4);
        sViewsWithIds.put(R.id.txt_cancel, 5);
        sViewsWithIds.put(R.id.layout_single_phone, 6);
        sViewsWithIds.put(R.id.txt_phone_number, 7);
        sViewsWithIds.put(R.id.txt_single_cancel, 8);
        sViewsWithIds.put(R.id.txt_call, 9);
    }
    /**
     * The root CardView, reachable only from this class.
     */
    @NonNull
    private final android.support.v7.widget.CardView mboundView0;

    public ActivityProApplyPhoneListBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 covers the root slot plus the nine id entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityProApplyPhoneListBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (android.support.v7.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[1]
            );
        // After mapping, the root's plain tag is cleared, and setRootTag then records this binding
        // on root so bind and getBinding lookups return it.
        this.mboundView0 = (android.support.v7.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with a single pending bit.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings has reset the flag to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This layout defines no variable ids; the value is ignored and true is returned for any
        // id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With localFieldCount 0 nothing is observed, so no field change asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under one lock keeps a concurrent invalidateAll from being
            // lost; the copy goes unused, since no view takes a value from an expression.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /**
     * Assigned after the super constructor returns and before invalidateAll in the constructor
     * body, which narrows it to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
