/*
 * Builds the concrete post-article binding: mapBindings walks the inflated root and fills a
 * 23-slot array, with slot 0 holding the root and slots 1 to 22 holding the views whose ids are
 * keyed in sViewsWithIds. The private constructor then casts each slot into the matching field of
 * the parent. The layout binds no variables and watches no observables, so the dirty-flag methods
 * only track whether a rebind is pending: invalidateAll sets the flag and asks for a rebind,
 * executeBindings clears it, and hasPendingBindings reports it. Every read and write of
 * mDirtyFlags holds the instance lock, so reading and resetting it happen as one step.
 */
package com.normetix.common.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.normetix.common.R;

public class ActivityPostArticleBindingImpl extends ActivityPostArticleBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array, for example R.id.btn_post to 4,
        // which the constructor passes on as btnPost; slot numbers must stay below the 23
        // requested and agree with the casts below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.txt_back, 2);
        sViewsWithIds.put(R.id.txt_title, 3);
        sViewsWithIds.put(R.id.btn_post, 4);
        sViewsWithIds.put(R.id.llayout_edit_content, 5);
        sViewsWithIds.put(R.id.llayout_topic, 6);
        sViewsWithIds.put(R.id.image_topic, 7);
        sViewsWithIds.put(R.id.txt_topic, 8);
        sViewsWithIds.put(R.id.rlayout_title, 9);
        sViewsWithIds.put(R.id.edt_post_title, 10);
        sViewsWithIds.put(R.id.edt_post_content, 11);
        sViewsWithIds.put(R.id.rlayout_multi_picture, 12);
        sViewsWithIds.put(R.id.recycler_view_select_image, 13);
        sViewsWithIds.put(R.id.rlayout_bottom_info, 14);
        sViewsWithIds.put(R.id.rlayout_location, 15);
        sViewsWithIds.put(R.id.txt_location_name, 16);
        sViewsWithIds.put(R.id.txt_choose_column, 17);
        sViewsWithIds.put(R.id.view_extend_toolbar, 18);
        sViewsWithIds.put(R.id.llayout_add_to_special_column, 19);
        sViewsWithIds.put(R.id.chk_selected, 20);
        sViewsWithIds.put(R.id.txt_special_column_info, 21);
        sViewsWithIds.put(R.id.flex_selected_crop, 22);
    }

    public ActivityPostArticleBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 is the root in slot 0 plus the 22 id entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ActivityPostArticleBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[4]
            , (android.widget.CheckBox) bindings[20]
            , (com.normetix.common.view.xrichtext.RichTextEditor) bindings[11]
            , (android.widget.EditText) bindings[10]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.google.android.flexbox.FlexboxLayout) bindings[22]
            , (com.normetix.common.view.CircleImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.support.v7.widget.RecyclerView) bindings[13]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.support.v7.widget.Toolbar) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (com.normetix.business.community.view.PostExtendToolBar) bindings[18]
            );
        // flayoutRoot is slot 0, the root itself; its plain tag is cleared once mapBindings has
        // run, and setRootTag then records this binding on root so later bind and getBinding
        // lookups return it.
        this.flayoutRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit covers the single dirty condition; the assignment replaces any earlier
                // value, including the all-ones starting value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Right after construction the flag is 0x1, so this returns true until executeBindings
            // resets it to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable ids exist for this layout; the value is ignored and true is returned for any
        // id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With localFieldCount 0 no fields are observed, so no change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Because the copy and reset share the lock, an invalidateAll that runs at the same
            // moment lands either before the copy or sets the flag again afterward; the copy goes
            // unused, since no view takes a value from an expression.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set. This initializer runs after the super constructor returns and
     * before invalidateAll in the constructor body, which narrows the value to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
