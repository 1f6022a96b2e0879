/*
 * Connects NoticeDetailActivity's annotated view fields to the views with matching ids under a
 * root view, then clears them again on unbind. The one-argument constructor uses the window's
 * decor view as the root, so the content view must already be set; onCreate meets this by binding
 * right after setContentView. Each lookup fails immediately, naming the field, if its id is
 * missing or the view has another type. unbind nulls the same fields and may run only once.
 */
package com.galvetro.activity.notice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.galvetro.R;

public class NoticeDetailActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; set to null by unbind to mark the bindings as cleared.
     */
    private NoticeDetailActivity target;

    @UiThread
    public NoticeDetailActivity_ViewBinding(NoticeDetailActivity target) {
        // The decor view covers the whole window, so every id in the activity's layout can be
        // found from it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NoticeDetailActivity_ViewBinding(NoticeDetailActivity target, View source) {
        this.target = target;

        // Each lookup casts the found view to the field's type and throws an error naming the
        // field if the view is absent or of the wrong type, so a layout change surfaces at bind
        // time rather than later.
        target.etSearchInput = Utils.findRequiredViewAsType(source, R.id.et_search_input, "field 'etSearchInput'", EditText.class);
        target.imgTitleBack = Utils.findRequiredViewAsType(source, R.id.img_title_back, "field 'imgTitleBack'", ImageView.class);
        target.tvTitleContent = Utils.findRequiredViewAsType(source, R.id.tv_title_content, "field 'tvTitleContent'", TextView.class);
        target.imgUserHead = Utils.findRequiredViewAsType(source, R.id.img_user_head, "field 'imgUserHead'", RoundedImageView.class);
        target.tvUserNick = Utils.findRequiredViewAsType(source, R.id.tv_user_nick, "field 'tvUserNick'", TextView.class);
        target.tvSayDate = Utils.findRequiredViewAsType(source, R.id.tv_say_date, "field 'tvSayDate'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.gvTaking = Utils.findRequiredViewAsType(source, R.id.gv_taking, "field 'gvTaking'", GridView.class);
        target.tvReply = Utils.findRequiredViewAsType(source, R.id.tv_reply, "field 'tvReply'", TextView.class);
        target.imgLikes = Utils.findRequiredViewAsType(source, R.id.img_likes, "field 'imgLikes'", ImageView.class);
        target.tvNumLikes = Utils.findRequiredViewAsType(source, R.id.tv_num_likes, "field 'tvNumLikes'", TextView.class);
        target.imgSay = Utils.findRequiredViewAsType(source, R.id.img_say, "field 'imgSay'", ImageView.class);
        target.tvNumAnswer = Utils.findRequiredViewAsType(source, R.id.tv_num_answer, "field 'tvNumAnswer'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.nestedScrollview = Utils.findRequiredViewAsType(source, R.id.nested_scrollview, "field 'nestedScrollview'", NestedScrollView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.imgLoading = Utils.findRequiredViewAsType(source, R.id.img_loading, "field 'imgLoading'", ImageView.class);
        target.groupLoading = Utils.findRequiredViewAsType(source, R.id.group_loading, "field 'groupLoading'", LinearLayout.class);
        target.groupQuestion = Utils.findRequiredViewAsType(source, R.id.group_question, "field 'groupQuestion'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local and the field nulled before clearing, so a second unbind
        // call hits the null check and throws.
        NoticeDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every bound field drops the activity's references to its views once unbinding is
        // done.
        target.etSearchInput = null;
        target.imgTitleBack = null;
        target.tvTitleContent = null;
        target.imgUserHead = null;
        target.tvUserNick = null;
        target.tvSayDate = null;
        target.tvContent = null;
        target.gvTaking = null;
        target.tvReply = null;
        target.imgLikes = null;
        target.tvNumLikes = null;
        target.imgSay = null;
        target.tvNumAnswer = null;
        target.recyclerView = null;
        target.nestedScrollview = null;
        target.swipeRefreshLayout = null;
        target.imgLoading = null;
        target.groupLoading = null;
        target.groupQuestion = null;
    }
}
