/*
 * Concrete binding for the course multimedia layout. On construction it walks the inflated tree
 * once with mapBindings, which puts each view into a 27-slot array at the slot that sViewsWithIds
 * gives its id, with slot 0 for the root LinearLayout. The constructor then casts those slots into
 * the superclass fields. No variables or observable fields are bound, so a rebind only clears
 * state. The one mutable state is mDirtyFlags, guarded by synchronized(this): invalidateAll sets
 * it, hasPendingBindings reads it and executeBindings clears it.
 */
package com.normetix.common.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.normetix.common.R;

public class ViewCourseMultimediaBindingImpl extends ViewCourseMultimediaBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view id to array slot, 1 through 26, each used once; every slot must stay below the
        // 27 passed to mapBindings. Adding a view means adding an entry here, raising that count
        // and adding a matching cast in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_top, 1);
        sViewsWithIds.put(R.id.content_frame, 2);
        sViewsWithIds.put(R.id.img_background, 3);
        sViewsWithIds.put(R.id.flayout_video, 4);
        sViewsWithIds.put(R.id.video_player, 5);
        sViewsWithIds.put(R.id.flayout_last_play_time, 6);
        sViewsWithIds.put(R.id.txt_last_play_time, 7);
        sViewsWithIds.put(R.id.btn_play_last_time, 8);
        sViewsWithIds.put(R.id.rlayout_price_info, 9);
        sViewsWithIds.put(R.id.txt_course_price_info, 10);
        sViewsWithIds.put(R.id.txt_left_time, 11);
        sViewsWithIds.put(R.id.flayout_slide, 12);
        sViewsWithIds.put(R.id.img_back, 13);
        sViewsWithIds.put(R.id.llayout_share, 14);
        sViewsWithIds.put(R.id.llayout_live_status, 15);
        sViewsWithIds.put(R.id.txt_live_status, 16);
        sViewsWithIds.put(R.id.txt_live_time, 17);
        sViewsWithIds.put(R.id.txt_class_name, 18);
        sViewsWithIds.put(R.id.view_shadow, 19);
        sViewsWithIds.put(R.id.llayout_share_after_video, 20);
        sViewsWithIds.put(R.id.txt_share_to, 21);
        sViewsWithIds.put(R.id.llayout_wechat, 22);
        sViewsWithIds.put(R.id.llayout_qq, 23);
        sViewsWithIds.put(R.id.llayout_moment, 24);
        sViewsWithIds.put(R.id.llayout_qzone, 25);
        sViewsWithIds.put(R.id.llayout_replay, 26);
    }
    @NonNull
    private final android.widget.LinearLayout rootLinearLayout;

    public ViewCourseMultimediaBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 27 is the 26 id slots plus slot 0, which holds the root. sIncludes is null because the
        // layout includes no other bound layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private ViewCourseMultimediaBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index must match sViewsWithIds: R.id.btn_play_last_time maps to 8, so bindings[8]
        // is cast to Button and becomes btnPlayLastTime. A wrong index throws ClassCastException,
        // or wires the wrong view when the types happen to agree.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[8]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[21]
            , (com.normetix.common.view.NormetixVideoPlayer) bindings[5]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[1]
            );
        // The root has no entry in sViewsWithIds; mapBindings always places it in slot 0.
        this.rootLinearLayout = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared once mapBindings has finished reading the tree.
        this.rootLinearLayout.setTag(null);
        // Stores this binding on the root view so later lookups by view, such as bind(view), can
        // find it.
        setRootTag(root);
        // Runs last so the fields are already set when the first rebind is requested; it makes the
        // first executeBindings pass happen.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single flag bit; hasPendingBindings treats any non-zero value as pending.
                mDirtyFlags = 0x1L;
        }
        // Called after the monitor is released, so scheduling the rebind does not happen while
        // holding the lock on this.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction or the last invalidateAll until executeBindings clears the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No binding variables exist for this layout; it stores nothing and reports true for any
        // id and value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldCount is 0, so there are no observed fields and no change ever triggers a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and zeroed under the same lock that invalidateAll takes. With no
        // expressions to apply, the only effect is that hasPendingBindings turns false.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
