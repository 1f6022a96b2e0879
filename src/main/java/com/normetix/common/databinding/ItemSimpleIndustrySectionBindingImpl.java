/*
 * Binds one section item to a SimpleSectionViewModel. The constructor locates the root and a text
 * view by binding tag plus two image views by id, then schedules a first pass. setSectionItem and
 * invalidateAll set separate bits in mDirtyFlags and request a rebind; executeBindings takes and
 * clears the bits under lock and, when either is set, writes sectionName into the text view. Only
 * that text is bound, and changes made inside the model appear only after another setSectionItem
 * or invalidateAll.
 */
package com.normetix.common.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.normetix.common.BR;
import com.normetix.common.R;

/**
 * Finds the views of R.layout.item_simple_industry_section and, on each rebind, writes the fields of sectionItem into the
 * views tagged binding_N.
 */
public class ItemSimpleIndustrySectionBindingImpl extends ItemSimpleIndustrySectionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 2 and 3 follow the root at 0 and the tagged text view at 1, giving four slots in
        // all.
        sViewsWithIds.put(R.id.img_secion_icon, 2);
        sViewsWithIds.put(R.id.img_selected_mark, 3);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public ItemSimpleIndustrySectionBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 4 matches slots 0 to 3 filled by mapBindings.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemSimpleIndustrySectionBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, so onFieldChange never has work.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView0.setTag(null);
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones initial flags with 0x2, so the first pass runs and, with no
        // model yet, empties the text view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; a pending 0x1 is lost, but the 0x3 mask in
                // executeBindings still triggers on 0x2.
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // Only BR.sectionItem is handled; other ids return false. A non-null value of another type
        // under this id throws ClassCastException at the cast.
        if (BR.sectionItem == variableId) {
            setSectionItem((com.normetix.business.community.model.SimpleSectionViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setSectionItem(@Nullable com.normetix.business.community.model.SimpleSectionViewModel sectionItem) {
        this.mSectionItem = sectionItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners on this binding hear of the change before the view is updated.
        notifyPropertyChanged(BR.sectionItem);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags together means a concurrent setter leaves its bit for
            // the next pass rather than losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.normetix.business.community.model.SimpleSectionViewModel sectionItem = mSectionItem;
        java.lang.CharSequence text1 = null;
        // Either bit triggers the block, e.g. 0x1 from setSectionItem or 0x2 from invalidateAll;
        // with 0 the text view is left as it was.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null model leaves text1 null, so the text view is cleared rather than keeping the
            // previous section name.
            if (sectionItem != null) {
                text1 = sectionItem.sectionName;
            }
            TextViewBindingAdapter.setText(this.mboundView1, text1);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
