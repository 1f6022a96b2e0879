/*
 * Binds R.layout.view_ng_course_header by collecting its eleven identified views and its root
 * LinearLayout. The static table maps each id to a slot of the array that mapBindings fills, with
 * slot 0 for the root. The slots are then handed to the superclass constructor in its parameter
 * order. The layout declares no variables, so invalidateAll only sets mDirtyFlags to 1 and
 * schedules a rebind, and executeBindings resets it to 0 without updating any view.
 */
package com.normetix.common.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.normetix.common.R;

/**
 * R.layout.view_ng_course_header declares no variables, so this binding only locates its views.
 */
public class ViewNgCourseHeaderBindingImpl extends ViewNgCourseHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null because the layout includes no other binding layouts.
        sIncludes = null;
        // Slots 1 to 11 with no repeats; slot 0 belongs to the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llayout_live_course, 1);
        sViewsWithIds.put(R.id.image_live_status, 2);
        sViewsWithIds.put(R.id.txt_live_title, 3);
        sViewsWithIds.put(R.id.txt_live_time, 4);
        sViewsWithIds.put(R.id.txt_live_guest, 5);
        sViewsWithIds.put(R.id.llayout_class, 6);
        sViewsWithIds.put(R.id.image_class, 7);
        sViewsWithIds.put(R.id.txt_class_title, 8);
        sViewsWithIds.put(R.id.txt_user_profarmer_type, 9);
        sViewsWithIds.put(R.id.txt_user_profarmer_duration, 10);
        sViewsWithIds.put(R.id.image_more, 11);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ViewNgCourseHeaderBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots: the root plus the eleven mapped ids. A new id in the table needs this count
        // raised to match.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ViewNgCourseHeaderBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order, not the slot order. The first view
        // argument is the RoundImageView from slot 7 (R.id.image_class), and the second is the
        // ImageView from slot 2 (R.id.image_live_status). Passing a view under the wrong type
        // fails with ClassCastException at construction.
        super(bindingComponent, root, 0
            , (com.normetix.common.view.RoundImageView) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Drops the tag used to find the root during mapping, then stores this binding on root so
        // later lookups from the view return it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called after all fields are assigned; it turns the all-ones initial flags into 1 and
        // requests the rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag; any non-zero value counts as pending.
                mDirtyFlags = 0x1L;
        }
        // Outside the synchronized block, so the lock covers only the flag write.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // No child bindings exist, so this flag alone decides the answer.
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
        // Nothing is observed, so every change is ignored and no rebind follows.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taken and cleared atomically under the lock; with no expressions, this reset is the
            // whole rebind and makes hasPendingBindings false.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
