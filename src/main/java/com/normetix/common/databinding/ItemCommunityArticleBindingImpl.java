/*
 * Locates all 34 id'd views of item_community_article in one pass over the inflated tree and hands
 * them to the parent's final fields. The public constructor runs mapBindings into a 35-slot array.
 * The private constructor casts each slot to its view type, clears and replaces the root's tag,
 * and marks the binding dirty. The layout has no variables, includes or observables. A rebind
 * therefore only clears the dirty flag, and this class changes no view.
 */
package com.normetix.common.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.normetix.common.R;

/**
 * R.layout.item_community_article declares no variables, so this binding only locates its views.
 */
public class ItemCommunityArticleBindingImpl extends ItemCommunityArticleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so no slot holds a child binding and every slot above 0 is a plain
        // view.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 34 follow the order of the ids here. For example, R.id.txt_article_header
        // maps to 2, so bindings[2] is cast to TextView and passed as txtArticleHeader.
        sViewsWithIds.put(R.id.llayout_article_header, 1);
        sViewsWithIds.put(R.id.txt_article_header, 2);
        sViewsWithIds.put(R.id.view_line_for_first, 3);
        sViewsWithIds.put(R.id.rlayout_user_info, 4);
        sViewsWithIds.put(R.id.img_user_avatar, 5);
        sViewsWithIds.put(R.id.txt_user_name, 6);
        sViewsWithIds.put(R.id.img_vip, 7);
        sViewsWithIds.put(R.id.btn_down_delete_menu, 8);
        sViewsWithIds.put(R.id.llayout_content, 9);
        sViewsWithIds.put(R.id.txt_type_long_tag, 10);
        sViewsWithIds.put(R.id.txt_article_summary, 11);
        sViewsWithIds.put(R.id.img_article_picture, 12);
        sViewsWithIds.put(R.id.rlayout_video, 13);
        sViewsWithIds.put(R.id.video_player, 14);
        sViewsWithIds.put(R.id.img_play, 15);
        sViewsWithIds.put(R.id.flayout_video_title, 16);
        sViewsWithIds.put(R.id.txt_video_title, 17);
        sViewsWithIds.put(R.id.llayout_relevant, 18);
        sViewsWithIds.put(R.id.llayout_relevant_content, 19);
        sViewsWithIds.put(R.id.img_relevant_user_avatar, 20);
        sViewsWithIds.put(R.id.txt_relevant_user_name, 21);
        sViewsWithIds.put(R.id.img_relevant_vip, 22);
        sViewsWithIds.put(R.id.txt_relevant_article_title, 23);
        sViewsWithIds.put(R.id.txt_relevant_article_summary, 24);
        sViewsWithIds.put(R.id.img_relevant_article_picture, 25);
        sViewsWithIds.put(R.id.rlayout_relevant_video, 26);
        sViewsWithIds.put(R.id.video_player_relevant, 27);
        sViewsWithIds.put(R.id.img_play_relevant, 28);
        sViewsWithIds.put(R.id.flayout_relevant_video_title, 29);
        sViewsWithIds.put(R.id.txt_relevant_video_title, 30);
        sViewsWithIds.put(R.id.rlayout_invisible_info, 31);
        sViewsWithIds.put(R.id.bottom_tool_bar, 32);
        sViewsWithIds.put(R.id.view_line_for_society, 33);
        sViewsWithIds.put(R.id.view_div_for_news_main_page, 34);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemCommunityArticleBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 35 slots hold the root LinearLayout at 0 plus slots 1 to 34; the array must reach the
        // highest slot number, 34.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    private ItemCommunityArticleBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are in the parent's alphabetical field order, so slot numbers jump around:
        // bindings[32] comes first, as bottomToolBar. Each cast must match the view type in the
        // layout, or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (com.normetix.business.community.view.CommunityBottomToolView) bindings[32]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.FrameLayout) bindings[29]
            , (android.widget.FrameLayout) bindings[16]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[25]
            , (com.normetix.common.view.CircleImageView) bindings[20]
            , (android.widget.ImageView) bindings[22]
            , (com.normetix.common.view.CircleImageView) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[31]
            , (android.widget.RelativeLayout) bindings[26]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[17]
            , (com.normetix.common.view.NormetixVideoPlayer) bindings[14]
            , (com.normetix.common.view.NormetixVideoPlayer) bindings[27]
            , (android.view.View) bindings[34]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[33]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // mapBindings has already read this tag, so it is cleared before setRootTag stores the
        // binding on the root. A later lookup on the same view then returns it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty, so hasPendingBindings reports true until executeBindings first
        // runs.
        invalidateAll();
    }

    /**
     * Replaces the all-ones starting value of mDirtyFlags with bit 0, the only bit in use, then
     * asks requestRebind to schedule executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flag is read under the same lock that executeBindings takes to clear it.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags together under the lock. With no variables nothing is applied
        // afterward, so a rebind only resets the pending state.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
