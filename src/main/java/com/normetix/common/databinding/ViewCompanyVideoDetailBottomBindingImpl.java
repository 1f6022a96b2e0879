/*
 * Finds the sixteen identified views of the bottom layout and its root LinearLayout, then passes
 * them to the abstract binding's constructor. The static sViewsWithIds table maps each view id to
 * a slot in the array that mapBindings fills while walking the tree, and slot 0 holds the root.
 * The layout has no variables or observables, so the rebind cycle only changes mDirtyFlags.
 * Construction sets the flags to 1 through invalidateAll and schedules a rebind, and
 * executeBindings resets them to 0 without touching any view.
 */
package com.normetix.common.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.normetix.common.R;

/**
 * R.layout.view_company_video_detail_bottom declares no variables, so this binding only locates its views.
 */
public class ViewCompanyVideoDetailBottomBindingImpl extends ViewCompanyVideoDetailBottomBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings resolves views only through the id table.
        sIncludes = null;
        // Slots run from 1 to 16 with no repeats; slot 0 is left for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_blur_cover_parent, 1);
        sViewsWithIds.put(R.id.llayout_comment, 2);
        sViewsWithIds.put(R.id.txt_reply_to, 3);
        sViewsWithIds.put(R.id.edt_commont_content, 4);
        sViewsWithIds.put(R.id.rlayout_reply_image, 5);
        sViewsWithIds.put(R.id.image_reply, 6);
        sViewsWithIds.put(R.id.image_delete, 7);
        sViewsWithIds.put(R.id.llayout_add_image, 8);
        sViewsWithIds.put(R.id.txt_post_image, 9);
        sViewsWithIds.put(R.id.txt_count, 10);
        sViewsWithIds.put(R.id.txt_cancel, 11);
        sViewsWithIds.put(R.id.txt_post, 12);
        sViewsWithIds.put(R.id.llayout_normal_comment, 13);
        sViewsWithIds.put(R.id.llayout_write_comment, 14);
        sViewsWithIds.put(R.id.button_collect, 15);
        sViewsWithIds.put(R.id.thumb_button, 16);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ViewCompanyVideoDetailBottomBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 slots: slot 0 for the root plus slots 1 to 16 from sViewsWithIds. Adding an id to the
        // table means raising this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ViewCompanyVideoDetailBottomBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match both the view's type in the layout and its parameter position. For
        // example, R.id.button_collect is slot 15, so bindings[15] becomes buttonCollect, the
        // first view argument. A field count of 0 means the base class observes nothing.
        super(bindingComponent, root, 0
            , (com.normetix.common.view.likebutton.LikeButton) bindings[15]
            , (android.widget.EditText) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[5]
            , (com.normetix.common.view.likebutton.LikeButton) bindings[16]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the plain tag that marked the root for mapping. setRootTag then records this
        // binding on root, so a later lookup from that view finds it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, after every field is assigned. It replaces the all-ones value the field
        // initializer set just before this body with 1, and schedules the rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value means a rebind is pending; bit 0 is the only flag this class
                // sets.
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock, so the lock is held only while the flag changes.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work from this binding's flag alone, because there are no included
            // layouts with child bindings to ask.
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
        // Returns false for every change, so no observable change can trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and resets under the lock, so an invalidateAll on another thread cannot slip
            // in between. Resetting is the only effect here, and afterwards hasPendingBindings
            // returns false.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
