/*
 * Locates the article detail header's views in one tree walk and hands them to the superclass,
 * writing no data to them afterwards. The static id table assigns each named view a slot from 1 to
 * 33, mapBindings fills a 34-slot array with the root at slot 0, and the private constructor casts
 * each slot to the type its field expects. The dirty-flag methods keep the data-binding lifecycle
 * intact: construction marks one bit, and executeBindings clears it without touching any view.
 */
package com.normetix.common.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.normetix.common.R;

/**
 * R.layout.ng_header_article_detail declares no variables, so this binding only locates its views.
 */
public class NgHeaderArticleDetailBindingImpl extends NgHeaderArticleDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to the slot the constructor below reads, e.g. R.id.btn_column_subscribe at
        // 12 becomes the first superclass argument; changing a number here requires the same
        // change in that argument list.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txt_article_title, 1);
        sViewsWithIds.put(R.id.image_avatar, 2);
        sViewsWithIds.put(R.id.txt_user_name, 3);
        sViewsWithIds.put(R.id.txt_time, 4);
        sViewsWithIds.put(R.id.llayout_subcribe, 5);
        sViewsWithIds.put(R.id.image_plus, 6);
        sViewsWithIds.put(R.id.txt_subscribe, 7);
        sViewsWithIds.put(R.id.llayout_coloumn, 8);
        sViewsWithIds.put(R.id.image_column, 9);
        sViewsWithIds.put(R.id.txt_column_name, 10);
        sViewsWithIds.put(R.id.txt_subscribe_count, 11);
        sViewsWithIds.put(R.id.btn_column_subscribe, 12);
        sViewsWithIds.put(R.id.txt_article_content, 13);
        sViewsWithIds.put(R.id.nine_grid_view, 14);
        sViewsWithIds.put(R.id.video, 15);
        sViewsWithIds.put(R.id.video_player, 16);
        sViewsWithIds.put(R.id.txt_video_title, 17);
        sViewsWithIds.put(R.id.llayout_relevant, 18);
        sViewsWithIds.put(R.id.img_relevant_user_avatar, 19);
        sViewsWithIds.put(R.id.txt_relevant_user_name, 20);
        sViewsWithIds.put(R.id.img_relevant_vip, 21);
        sViewsWithIds.put(R.id.txt_relevant_article_title, 22);
        sViewsWithIds.put(R.id.txt_relevant_article_summary, 23);
        sViewsWithIds.put(R.id.img_relevant_article_picture, 24);
        sViewsWithIds.put(R.id.video_relevant, 25);
        sViewsWithIds.put(R.id.video_player_relevant, 26);
        sViewsWithIds.put(R.id.txt_video_title_relevant, 27);
        sViewsWithIds.put(R.id.rlayout_invisible_info, 28);
        sViewsWithIds.put(R.id.llayout_wechat, 29);
        sViewsWithIds.put(R.id.llayout_wechat_moment, 30);
        sViewsWithIds.put(R.id.llayout_qq, 31);
        sViewsWithIds.put(R.id.txt_total_comment_count, 32);
        sViewsWithIds.put(R.id.llayout_empty_view, 33);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public NgHeaderArticleDetailBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 34 is slots 0 to 33: the root plus the 33 ids in the table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    private NgHeaderArticleDetailBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's field-name order, so slot numbers jump around, e.g.
        // slot 12 first for btnColumnSubscribe, then 2 for imageAvatar. Each cast must match the
        // view's type in the layout or a ClassCastException is thrown.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[12]
            , (com.normetix.common.view.CircleImageView) bindings[2]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[24]
            , (com.normetix.common.view.CircleImageView) bindings[19]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[30]
            , (com.lzy.ninegrid.NineGridView) bindings[14]
            , (android.widget.RelativeLayout) bindings[28]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[27]
            , (android.widget.FrameLayout) bindings[15]
            , (com.normetix.common.view.NormetixVideoPlayer) bindings[16]
            , (com.normetix.common.view.NormetixVideoPlayer) bindings[26]
            , (android.widget.FrameLayout) bindings[25]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's lookup tag now that the view is held in a field.
        this.mboundView0.setTag(null);
        // Registers this binding on the root so a later bind on that view finds this object.
        setRootTag(root);
        // Sets the single dirty bit so hasPendingBindings stays true until the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is used here, since the layout has no variables to track
                // separately.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings runs once, then false until
            // invalidateAll is called again.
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
        // With zero observed fields no callback reaches here with work to do.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flag is the whole pass; none of the 33 views is updated by the binding.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
