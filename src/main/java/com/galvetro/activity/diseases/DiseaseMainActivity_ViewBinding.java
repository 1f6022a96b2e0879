/*
 * Fills DiseaseMainActivity's fourteen view fields by looking up each id under a root view and
 * checking its type, and clears them again later. The one-argument constructor uses the window's
 * decor view as root, so it can only find the views after setContentView has run. unbind nulls
 * every field and the stored target, and a second call throws instead of running again.
 */
package com.galvetro.activity.diseases;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvetro.R;
import com.galvetro.view.FlowLayout;

public class DiseaseMainActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as already cleared.
   */
  private DiseaseMainActivity target;

  @UiThread
  public DiseaseMainActivity_ViewBinding(DiseaseMainActivity target) {
    // The decor view contains the content set by setContentView, so every id in the layout can be
    // found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DiseaseMainActivity_ViewBinding(DiseaseMainActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // field name is used in that error's message.
    target.imgTitleBack = Utils.findRequiredViewAsType(source, R.id.img_title_back, "field 'imgTitleBack'", ImageView.class);
    target.tvTitleContent = Utils.findRequiredViewAsType(source, R.id.tv_title_content, "field 'tvTitleContent'", TextView.class);
    target.groupSearch = Utils.findRequiredViewAsType(source, R.id.group_search, "field 'groupSearch'", RelativeLayout.class);
    target.tvRecommendTitle = Utils.findRequiredViewAsType(source, R.id.tv_recommend_title, "field 'tvRecommendTitle'", TextView.class);
    target.flowRecommendKeyword = Utils.findRequiredViewAsType(source, R.id.flow_recommend_keyword, "field 'flowRecommendKeyword'", FlowLayout.class);
    target.groupRecommendSearch = Utils.findRequiredViewAsType(source, R.id.group_recommend_search, "field 'groupRecommendSearch'", LinearLayout.class);
    target.tvFieldCropsCount = Utils.findRequiredViewAsType(source, R.id.tv_field_crops_count, "field 'tvFieldCropsCount'", TextView.class);
    target.groupFieldCrops = Utils.findRequiredViewAsType(source, R.id.group_field_crops, "field 'groupFieldCrops'", LinearLayout.class);
    target.tvMelonFruitCount = Utils.findRequiredViewAsType(source, R.id.tv_melon_fruit_count, "field 'tvMelonFruitCount'", TextView.class);
    target.groupMelonFruit = Utils.findRequiredViewAsType(source, R.id.group_melon_fruit, "field 'groupMelonFruit'", LinearLayout.class);
    target.tvVegetablesCount = Utils.findRequiredViewAsType(source, R.id.tv_vegetables_count, "field 'tvVegetablesCount'", TextView.class);
    target.groupVegetables = Utils.findRequiredViewAsType(source, R.id.group_vegetables, "field 'groupVegetables'", LinearLayout.class);
    target.groupCropType = Utils.findRequiredViewAsType(source, R.id.group_crop_type, "field 'groupCropType'", LinearLayout.class);
    target.nestedScrollview = Utils.findRequiredViewAsType(source, R.id.nested_scrollview, "field 'nestedScrollview'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiseaseMainActivity target = this.target;
    // A second unbind call fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from keeping references to views from the bound layout
    // after unbind.
    target.imgTitleBack = null;
    target.tvTitleContent = null;
    target.groupSearch = null;
    target.tvRecommendTitle = null;
    target.flowRecommendKeyword = null;
    target.groupRecommendSearch = null;
    target.tvFieldCropsCount = null;
    target.groupFieldCrops = null;
    target.tvMelonFruitCount = null;
    target.groupMelonFruit = null;
    target.tvVegetablesCount = null;
    target.groupVegetables = null;
    target.groupCropType = null;
    target.nestedScrollview = null;
  }
}
