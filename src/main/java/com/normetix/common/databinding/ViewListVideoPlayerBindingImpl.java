/*
 * Concrete binding for the list video player layout. It finds its views with a single mapBindings
 * walk into a 19-slot array, indexed by the slot sViewsWithIds assigns each id, and casts the
 * slots into the superclass fields. Unlike the course binding, it keeps no separate root field:
 * slot 0, the CardView root, goes straight into rlayoutRoot. mDirtyFlags, guarded by
 * synchronized(this), records whether a rebind is pending; since nothing is bound, executeBindings
 * only clears it.
 */
package com.normetix.common.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.normetix.common.R;

public class ViewListVideoPlayerBindingImpl extends ViewListVideoPlayerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 through 18, each used once and each below the 19 passed to mapBindings. A new
        // view needs an entry here, a larger count and a cast in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.video_player, 1);
        sViewsWithIds.put(R.id.rlayout_course, 2);
        sViewsWithIds.put(R.id.image_course, 3);
        sViewsWithIds.put(R.id.image_course_top, 4);
        sViewsWithIds.put(R.id.llayout_top, 5);
        sViewsWithIds.put(R.id.txt_video_title, 6);
        sViewsWithIds.put(R.id.rlayout_bottom, 7);
        sViewsWithIds.put(R.id.llayout_location, 8);
        sViewsWithIds.put(R.id.image_location, 9);
        sViewsWithIds.put(R.id.txt_publish_location, 10);
        sViewsWithIds.put(R.id.txt_video_hit, 11);
        sViewsWithIds.put(R.id.llayout_share_after_video, 12);
        sViewsWithIds.put(R.id.txt_share_to, 13);
        sViewsWithIds.put(R.id.llayout_wechat, 14);
        sViewsWithIds.put(R.id.llayout_qq, 15);
        sViewsWithIds.put(R.id.llayout_moment, 16);
        sViewsWithIds.put(R.id.llayout_qzone, 17);
        sViewsWithIds.put(R.id.llayout_replay, 18);
    }

    public ViewListVideoPlayerBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the 18 id slots plus slot 0 for the root; there are no included layouts, so
        // sIncludes is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ViewListVideoPlayerBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indices must agree with sViewsWithIds: R.id.video_player maps to 1, so bindings[1]
        // becomes videoPlayer. bindings[0] is the root, which must be a CardView for the cast to
        // succeed.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.support.v7.widget.CardView) bindings[0]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (com.normetix.common.view.NormetixVideoPlayer) bindings[1]
            );
        // Uses the superclass field, already set by super(...), to clear the root's tag once
        // mapping is done.
        this.rlayoutRoot.setTag(null);
        // Records this binding on the root so a later lookup by view finds it instead of building
        // another.
        setRootTag(root);
        // Marks the binding dirty after all fields exist, so the first rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value means pending; 0x1L is the only bit used.
                mDirtyFlags = 0x1L;
        }
        // Requested outside the synchronized block, after the flag is set.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until executeBindings resets the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared for this layout; nothing is stored for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With localFieldCount 0 nothing is observed, so no field change requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and zeroes the flags under the lock shared with invalidateAll. No view is updated;
        // afterwards hasPendingBindings reports false.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
