/*
 * Binds IntegralActivity's fourteen annotated view fields from its layout and clears them on
 * unbind. The one-argument constructor looks the views up under the window's decor view. Each
 * lookup throws if the id is absent or the view is not of the field's type, so the layout must
 * keep every id listed here. unbind takes the stored target, clears the reference before anything
 * else so a second unbind throws IllegalStateException, then sets each field to null.
 */
package com.galvetro.activity.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvetro.R;

public class IntegralActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; it marks whether the bindings are still live.
   */
  private IntegralActivity target;

  @UiThread
  public IntegralActivity_ViewBinding(IntegralActivity target) {
    // The decor view is the root, so views anywhere in the activity's window are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntegralActivity_ViewBinding(IntegralActivity target, View source) {
    this.target = target;

    target.imgTitleBack = Utils.findRequiredViewAsType(source, R.id.img_title_back, "field 'imgTitleBack'", ImageView.class);
    target.tvTitleContent = Utils.findRequiredViewAsType(source, R.id.tv_title_content, "field 'tvTitleContent'", TextView.class);
    target.tvMoreRight = Utils.findRequiredViewAsType(source, R.id.tv_more_right, "field 'tvMoreRight'", TextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvProvinceRank = Utils.findRequiredViewAsType(source, R.id.tv_province_rank, "field 'tvProvinceRank'", TextView.class);
    target.tvCityRank = Utils.findRequiredViewAsType(source, R.id.tv_city_rank, "field 'tvCityRank'", TextView.class);
    target.tvMyIntegral = Utils.findRequiredViewAsType(source, R.id.tv_my_integral, "field 'tvMyIntegral'", TextView.class);
    // Both radio buttons are bound, but the activity reacts to them only through rgSelect's
    // checked-change listener.
    target.rbProvince = Utils.findRequiredViewAsType(source, R.id.rb_province, "field 'rbProvince'", RadioButton.class);
    target.rbCity = Utils.findRequiredViewAsType(source, R.id.rb_city, "field 'rbCity'", RadioButton.class);
    target.rgSelect = Utils.findRequiredViewAsType(source, R.id.rg_select, "field 'rgSelect'", RadioGroup.class);
    target.llLineProvince = Utils.findRequiredViewAsType(source, R.id.ll_line_province, "field 'llLineProvince'", LinearLayout.class);
    target.llLineCity = Utils.findRequiredViewAsType(source, R.id.ll_line_city, "field 'llLineCity'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.btnRecord = Utils.findRequiredViewAsType(source, R.id.btn_record, "field 'btnRecord'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the check above fails on any later call.
    this.target = null;

    target.imgTitleBack = null;
    target.tvTitleContent = null;
    target.tvMoreRight = null;
    target.tvUserName = null;
    target.tvProvinceRank = null;
    target.tvCityRank = null;
    target.tvMyIntegral = null;
    target.rbProvince = null;
    target.rbCity = null;
    target.rgSelect = null;
    target.llLineProvince = null;
    target.llLineCity = null;
    target.recyclerView = null;
    target.btnRecord = null;
  }
}
