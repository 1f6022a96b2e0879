/*
 * Binds ClassRoomActivity's thirty view fields to views found by id, under the window's decor view
 * or under a given root, and sets every one of them back to null on unbind. Each lookup goes
 * through Utils' required-view methods, so a missing id or a view of the wrong type throws, naming
 * the field in the message. The views fall into a title bar, a header, nine category radio buttons
 * with their group, nine matching line layouts, list and scroll containers, an empty-state group
 * and a search row. unbind can run only once, and any field added to the activity must be bound in
 * the constructor and cleared in unbind.
 */
package com.galvetro.activity.classroom;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvetro.R;
import com.galvetro.view.ClearEditText;

public class ClassRoomActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null marks bindings that have already been cleared.
   */
  private ClassRoomActivity target;

  @UiThread
  public ClassRoomActivity_ViewBinding(ClassRoomActivity target) {
    // Uses the decor view, so the activity's layout must already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClassRoomActivity_ViewBinding(ClassRoomActivity target, View source) {
    this.target = target;

    // Title bar: back icon, title text and a right-hand text link.
    target.imgTitleBack = Utils.findRequiredViewAsType(source, R.id.img_title_back, "field 'imgTitleBack'", ImageView.class);
    target.tvTitleContent = Utils.findRequiredViewAsType(source, R.id.tv_title_content, "field 'tvTitleContent'", TextView.class);
    target.tvMoreRight = Utils.findRequiredViewAsType(source, R.id.tv_more_right, "field 'tvMoreRight'", TextView.class);
    // Header image and name text.
    target.imgStudio = Utils.findRequiredViewAsType(source, R.id.img_studio, "field 'imgStudio'", ImageView.class);
    target.tvRulerName = Utils.findRequiredViewAsType(source, R.id.tv_ruler_name, "field 'tvRulerName'", TextView.class);
    // The nine category radio buttons are bound one by one; rgSelect, their group view, follows
    // them.
    target.rbRecommend = Utils.findRequiredViewAsType(source, R.id.rb_recommend, "field 'rbRecommend'", RadioButton.class);
    target.rbFoodstuff = Utils.findRequiredViewAsType(source, R.id.rb_foodstuff, "field 'rbFoodstuff'", RadioButton.class);
    target.rbCottonseed = Utils.findRequiredViewAsType(source, R.id.rb_cottonseed, "field 'rbCottonseed'", RadioButton.class);
    target.rbVegetables = Utils.findRequiredViewAsType(source, R.id.rb_vegetables, "field 'rbVegetables'", RadioButton.class);
    target.rbMushroom = Utils.findRequiredViewAsType(source, R.id.rb_mushroom, "field 'rbMushroom'", RadioButton.class);
    target.rbFruit = Utils.findRequiredViewAsType(source, R.id.rb_fruit, "field 'rbFruit'", RadioButton.class);
    target.rbVeterinary = Utils.findRequiredViewAsType(source, R.id.rb_veterinary, "field 'rbVeterinary'", RadioButton.class);
    target.rbAquaculture = Utils.findRequiredViewAsType(source, R.id.rb_aquaculture, "field 'rbAquaculture'", RadioButton.class);
    target.rbMachinery = Utils.findRequiredViewAsType(source, R.id.rb_machinery, "field 'rbMachinery'", RadioButton.class);
    target.rgSelect = Utils.findRequiredViewAsType(source, R.id.rg_select, "field 'rgSelect'", RadioGroup.class);
    // Nine LinearLayouts named after the same nine categories as the radio buttons.
    target.llLineRecommend = Utils.findRequiredViewAsType(source, R.id.ll_line_recommend, "field 'llLineRecommend'", LinearLayout.class);
    target.llLineFoodstuff = Utils.findRequiredViewAsType(source, R.id.ll_line_foodstuff, "field 'llLineFoodstuff'", LinearLayout.class);
    target.llLineCottonseed = Utils.findRequiredViewAsType(source, R.id.ll_line_cottonseed, "field 'llLineCottonseed'", LinearLayout.class);
    target.llLineVegetables = Utils.findRequiredViewAsType(source, R.id.ll_line_vegetables, "field 'llLineVegetables'", LinearLayout.class);
    target.llLineMushroom = Utils.findRequiredViewAsType(source, R.id.ll_line_mushroom, "field 'llLineMushroom'", LinearLayout.class);
    target.llLineFruit = Utils.findRequiredViewAsType(source, R.id.ll_line_fruit, "field 'llLineFruit'", LinearLayout.class);
    target.llLineVeterinary = Utils.findRequiredViewAsType(source, R.id.ll_line_veterinary, "field 'llLineVeterinary'", LinearLayout.class);
    target.llLineAquaculture = Utils.findRequiredViewAsType(source, R.id.ll_line_aquaculture, "field 'llLineAquaculture'", LinearLayout.class);
    target.llLineMachinery = Utils.findRequiredViewAsType(source, R.id.ll_line_machinery, "field 'llLineMachinery'", LinearLayout.class);
    // The list, its scroll container and the pull-to-refresh wrapper; the lookups do not check
    // that they are nested in the layout.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.nestedScrollview = Utils.findRequiredViewAsType(source, R.id.nested_scrollview, "field 'nestedScrollview'", NestedScrollView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    // The empty-state group is bound as a LinearLayout, so the view with that id must be one or a
    // subclass of it.
    target.groupEmpty = Utils.findRequiredViewAsType(source, R.id.group_empty, "field 'groupEmpty'", LinearLayout.class);
    // The search input must be the custom ClearEditText type, while the search button only needs
    // to be a TextView or a subclass.
    target.etSearchInput = Utils.findRequiredViewAsType(source, R.id.et_search_input, "field 'etSearchInput'", ClearEditText.class);
    target.btnSearch = Utils.findRequiredViewAsType(source, R.id.btn_search, "field 'btnSearch'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassRoomActivity target = this.target;
    // A null target means bindings are already cleared, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before the fields are cleared, so even a partly finished unbind counts
    // as done.
    this.target = null;

    // Clears in the same order as binding; after this, any access to these fields throws
    // NullPointerException.
    target.imgTitleBack = null;
    target.tvTitleContent = null;
    target.tvMoreRight = null;
    target.imgStudio = null;
    target.tvRulerName = null;
    target.rbRecommend = null;
    target.rbFoodstuff = null;
    target.rbCottonseed = null;
    target.rbVegetables = null;
    target.rbMushroom = null;
    target.rbFruit = null;
    target.rbVeterinary = null;
    target.rbAquaculture = null;
    target.rbMachinery = null;
    target.rgSelect = null;
    target.llLineRecommend = null;
    target.llLineFoodstuff = null;
    target.llLineCottonseed = null;
    target.llLineVegetables = null;
    target.llLineMushroom = null;
    target.llLineFruit = null;
    target.llLineVeterinary = null;
    target.llLineAquaculture = null;
    target.llLineMachinery = null;
    target.recyclerView = null;
    target.nestedScrollview = null;
    target.swipeRefreshLayout = null;
    target.groupEmpty = null;
    target.etSearchInput = null;
    target.btnSearch = null;
  }
}
