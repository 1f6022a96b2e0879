/*
 * Builds the binding for fragment_ng_course_main, including a child binding for its included
 * action bar. mapBindings fills a four-slot array: the root at 0, the include's binding at 1, and
 * the swipe layout and list at 2 and 3. The private constructor links the child with
 * setContainedBinding. The dirty-state methods after it also consult or drive the action bar, so
 * rebinding this binding rebinds the child too.
 */
package com.normetix.common.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.normetix.common.R;

/**
 * R.layout.fragment_ng_course_main declares no variables, so this binding only locates its views.
 */
public class FragmentNgCourseMainBindingImpl extends FragmentNgCourseMainBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized 4 to match the bindings array. The include registered under slot 0 stores its
        // binding in slot 1, which is why bindings[1] is cast to ViewNgCourseMainActionBarBinding.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // Included layouts must sit directly under the root (slot 0).
        sIncludes.setIncludes(0, new String[] {"view_ng_course_main_action_bar"}, new int[] {1}, new int[] {R.layout.view_ng_course_main_action_bar});
        sViewsWithIds = new SparseIntArray();
        // Numbering starts at 2 because the include takes slot 1.
        sViewsWithIds.put(R.id.swipe_layout, 2);
        sViewsWithIds.put(R.id.recycler_view_course_main, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentNgCourseMainBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentNgCourseMainBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.normetix.common.databinding.ViewNgCourseMainActionBarBinding) bindings[1]
            , (android.support.v7.widget.RecyclerView) bindings[3]
            , (android.support.v4.widget.SwipeRefreshLayout) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Links the action bar binding as a child of this one before the root is tagged and the
        // first invalidation runs.
        setContainedBinding(this.actionBar);
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The child is invalidated before requestRebind, so it is already dirty when the scheduled
        // rebind reaches executeBindingsOn.
        actionBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the action bar counts as pending here even when this binding's own flag
        // is clear.
        if (actionBar.hasPendingBindings()) {
            return true;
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
        // Runs the action bar's pending bindings in the same pass; this binding has no work of its
        // own after clearing its flag.
        executeBindingsOn(actionBar);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
