/*
 * Ties one inflated user row to a CommunityUserViewModel through a dirty-flag scheme. The
 * constructor locates nine views: the root and four text views by their binding tags, four more by
 * id. It then calls invalidateAll so the first pass fills the row. setUserItem and invalidateAll
 * each set a bit in mDirtyFlags and request a rebind; executeBindings later takes and clears those
 * bits under the same lock and, if either was set, writes the model's name, title, answer count
 * and praise count into the four text views. No observable fields are tracked, so changes made
 * inside the model show only after another setUserItem or invalidateAll.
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
 * Finds the views of R.layout.item_community_user and, on each rebind, writes the fields of user_item into the
 * views tagged binding_N.
 */
public class ItemCommunityUserBindingImpl extends ItemCommunityUserBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views that have ids but no binding expression take slots 5 to 8 of the bindings array,
        // after the root at 0 and the tagged text views at 1 to 4.
        sViewsWithIds.put(R.id.img_user_avatar, 5);
        sViewsWithIds.put(R.id.img_vip, 6);
        sViewsWithIds.put(R.id.llayout_answer_layout, 7);
        sViewsWithIds.put(R.id.divider, 8);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;

    public ItemCommunityUserBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 9 covers slots 0 to 8; mapBindings is static and runs in the argument to this(...)
        // because the array must exist before the superclass constructor takes views from it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemCommunityUserBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields, which is why onFieldChange has nothing to
        // handle.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[8]
            , (com.normetix.common.view.CircleImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView4 = (android.widget.TextView) bindings[4];
        // Clears the lookup tags these views carried, now that each is held in a field.
        this.mboundView0.setTag(null);
        this.txtUserName.setTag(null);
        this.txtUserTitle.setTag(null);
        this.mboundView3.setTag(null);
        this.mboundView4.setTag(null);
        // Stores this binding on the root so a later bind or lookup on that view returns this same
        // object.
        setRootTag(root);
        // Replaces the all-ones initial flags with bit 0x2 and schedules the first pass, so a row
        // with no model yet has all four text views emptied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 from setUserItem is dropped;
                // executeBindings treats either bit the same, so the pass still runs.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction, and after any setter, until executeBindings zeroes the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.user_item is accepted; any other id returns false and leaves the binding
        // untouched. A non-null value of another type under this id fails the cast with
        // ClassCastException.
        if (BR.user_item == variableId) {
            setUserItem((com.normetix.business.community.model.CommunityUserViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setUserItem(@Nullable com.normetix.business.community.model.CommunityUserViewModel userItem) {
        // The field is written outside the lock; only the flag update is synchronized.
        this.mUserItem = userItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners registered on this binding that user_item changed, before the views
        // themselves are updated.
        notifyPropertyChanged(BR.user_item);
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
            // Reading and zeroing the flags in one locked step means a setter running meanwhile
            // sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.normetix.business.community.model.CommunityUserViewModel userItem = mUserItem;
        java.lang.CharSequence text1 = null;
        java.lang.CharSequence text2 = null;
        java.lang.CharSequence text3 = null;
        java.lang.CharSequence text4 = null;
        // The mask 0x3 covers both bits: flags of 0x1 after setUserItem or 0x2 after invalidateAll
        // both run the block, while 0 skips it and the views keep their text.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null model every text stays null, so all four views are cleared rather than
            // left showing the previous user.
            if (userItem != null) {
                text1 = userItem.userName;
                text2 = userItem.title;
                // String concatenation turns answerCount into text, so a count of 12 gives the
                // fixed prefix, a space, then 12; praiseCount below is built the same way.
                text3 = "回答 " + userItem.answerCount;
                text4 = "获赞 " + userItem.praiseCount;
            }
            TextViewBindingAdapter.setText(this.txtUserName, text1);
            TextViewBindingAdapter.setText(this.txtUserTitle, text2);
            TextViewBindingAdapter.setText(this.mboundView3, text3);
            TextViewBindingAdapter.setText(this.mboundView4, text4);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
