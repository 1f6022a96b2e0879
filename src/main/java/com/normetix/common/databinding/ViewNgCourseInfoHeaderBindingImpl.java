/*
 * Binds the course info header by finding its fifteen identified views and its root LinearLayout.
 * sViewsWithIds assigns each id a slot in the array that mapBindings fills while walking the tree,
 * with slot 0 for the root. The slots are passed to the abstract class's constructor in its
 * parameter order. The layout has no variables or observables, so invalidateAll only sets
 * mDirtyFlags to 1 and requests a rebind, and executeBindings clears it again without updating any
 * view.
 */
package com.normetix.common.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.normetix.common.R;

/**
 * R.layout.view_ng_course_info_header declares no variables, so this binding only locates its views.
 */
public class ViewNgCourseInfoHeaderBindingImpl extends ViewNgCourseInfoHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so the id table is the only source of views.
        sIncludes = null;
        // Slots 1 to 15, each used once, in the order the ids were added; slot 0 is left for the
        // root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llayout_course_detail, 1);
        sViewsWithIds.put(R.id.txt_course_title, 2);
        sViewsWithIds.put(R.id.txt_course_major, 3);
        sViewsWithIds.put(R.id.txt_hit, 4);
        sViewsWithIds.put(R.id.llayout_evaluate, 5);
        sViewsWithIds.put(R.id.txt_to_evaluate, 6);
        sViewsWithIds.put(R.id.llayout_course_description, 7);
        sViewsWithIds.put(R.id.txt_course_description, 8);
        sViewsWithIds.put(R.id.llayout_class_teacher, 9);
        sViewsWithIds.put(R.id.txt_class_teacher_count, 10);
        sViewsWithIds.put(R.id.image_more, 11);
        sViewsWithIds.put(R.id.recycler_view_teacher, 12);
        sViewsWithIds.put(R.id.llayout_about, 13);
        sViewsWithIds.put(R.id.txt_about, 14);
        sViewsWithIds.put(R.id.llayout_course_schedule, 15);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ViewNgCourseInfoHeaderBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 slots: 15 mapped ids plus the root in slot 0. The count has to grow with the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ViewNgCourseInfoHeaderBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the super constructor's order. R.id.image_more is slot 11, so
        // bindings[11] goes first and becomes imageMore. Slot 12 must really be a support-library
        // RecyclerView, or the cast throws ClassCastException during construction.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[5]
            , (android.support.v7.widget.RecyclerView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's mapping tag, then setRootTag records this binding on root for later
        // lookups from that view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Final step, run after all fields are set; it lowers the all-ones initial flags to 1 and
        // schedules the rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A non-zero value marks pending work, and bit 0 is the only flag used.
                mDirtyFlags = 0x1L;
        }
        // Kept outside the lock so the lock covers only the flag change.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // With no child bindings, this flag is the whole answer.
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
        // No observables are registered, so changes never cause a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Read and cleared together under the lock so a concurrent invalidateAll is not lost;
            // this reset is all a rebind does here.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
