/*
 * Looks up the twenty-four views of a SupplyDetailActivity by resource id and writes each into the
 * matching package-private field, which SupplyDetailActivity declares with BindView. unbind
 * releases the activity and nulls those same fields, and it may be called only once. Every lookup
 * is required, so a layout missing any of these ids, or declaring one with a different view class,
 * fails when the binding is constructed.
 */
package com.galvetro.activity.supply;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvetro.R;

public class SupplyDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind uses null to detect a repeat call.
   */
  private SupplyDetailActivity target;

  @UiThread
  public SupplyDetailActivity_ViewBinding(SupplyDetailActivity target) {
    // Searches the window decor view, so setContentView must have been called before binding, as
    // SupplyDetailActivity.onCreate does.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SupplyDetailActivity_ViewBinding(SupplyDetailActivity target, View source) {
    // Stored so unbind can clear the same activity's fields later.
    this.target = target;

    // The field-name string is only used in the exception message, and the class argument is
    // checked before the cast, so a wrong view type fails here rather than at first use.
    target.imgTitleBack = Utils.findRequiredViewAsType(source, R.id.img_title_back, "field 'imgTitleBack'", ImageView.class);
    target.tvTitleContent = Utils.findRequiredViewAsType(source, R.id.tv_title_content, "field 'tvTitleContent'", TextView.class);
    target.imgShare = Utils.findRequiredViewAsType(source, R.id.img_share, "field 'imgShare'", ImageView.class);
    target.tvSupplyTittle = Utils.findRequiredViewAsType(source, R.id.tv_supply_tittle, "field 'tvSupplyTittle'", TextView.class);
    target.tvSupplyCredit1 = Utils.findRequiredViewAsType(source, R.id.tv_supply_credit1, "field 'tvSupplyCredit1'", TextView.class);
    // tvSupplyCredit2 must sit inside a LinearLayout, because the detail screen casts its layout
    // params to LinearLayout.LayoutParams.
    target.tvSupplyCredit2 = Utils.findRequiredViewAsType(source, R.id.tv_supply_credit2, "field 'tvSupplyCredit2'", TextView.class);
    target.supplyTittleGroup = Utils.findRequiredViewAsType(source, R.id.supply_tittle_group, "field 'supplyTittleGroup'", LinearLayout.class);
    target.tvSupplyContacts = Utils.findRequiredViewAsType(source, R.id.tv_supply_contacts, "field 'tvSupplyContacts'", TextView.class);
    target.supplyPeopleGroup = Utils.findRequiredViewAsType(source, R.id.supply_people_group, "field 'supplyPeopleGroup'", LinearLayout.class);
    target.tvSupplyAddress = Utils.findRequiredViewAsType(source, R.id.tv_supply_address, "field 'tvSupplyAddress'", TextView.class);
    // The group layouts are bound even where the activity never changes them, so they must still
    // exist in the layout.
    target.supplyAddressGroup = Utils.findRequiredViewAsType(source, R.id.supply_address_group, "field 'supplyAddressGroup'", LinearLayout.class);
    target.tvRegion = Utils.findRequiredViewAsType(source, R.id.tv_region, "field 'tvRegion'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvVarietyName = Utils.findRequiredViewAsType(source, R.id.tv_variety_name, "field 'tvVarietyName'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvDescribe = Utils.findRequiredViewAsType(source, R.id.tv_describe, "field 'tvDescribe'", TextView.class);
    // The consult button is required here because setListener attaches the click handler to it
    // right after binding.
    target.btnConsultation = Utils.findRequiredViewAsType(source, R.id.btn_consultation, "field 'btnConsultation'", Button.class);
    target.nestedScrollview = Utils.findRequiredViewAsType(source, R.id.nested_scrollview, "field 'nestedScrollview'", NestedScrollView.class);
    // imgType receives the supply or demand icon that Glide loads in getIntentValue.
    target.imgType = Utils.findRequiredViewAsType(source, R.id.img_type, "field 'imgType'", ImageView.class);
    target.tittleVarietyName = Utils.findRequiredViewAsType(source, R.id.tittle_variety_name, "field 'tittleVarietyName'", TextView.class);
    target.tittleAddress = Utils.findRequiredViewAsType(source, R.id.tittle_address, "field 'tittleAddress'", TextView.class);
    // supplyFlagGroup is the badge row whose visibility follows the two flag values in the detail
    // response.
    target.supplyFlagGroup = Utils.findRequiredViewAsType(source, R.id.supply_flag_group, "field 'supplyFlagGroup'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SupplyDetailActivity target = this.target;
    // A repeat unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared first, so the binding stops holding the activity even though its
    // fields are nulled afterwards.
    this.target = null;

    // Each field set in the constructor is nulled; any code that touches them after unbind gets a
    // NullPointerException.
    target.imgTitleBack = null;
    target.tvTitleContent = null;
    target.imgShare = null;
    target.tvSupplyTittle = null;
    target.tvSupplyCredit1 = null;
    target.tvSupplyCredit2 = null;
    target.supplyTittleGroup = null;
    target.tvSupplyContacts = null;
    target.supplyPeopleGroup = null;
    target.tvSupplyAddress = null;
    target.supplyAddressGroup = null;
    target.tvRegion = null;
    target.tvType = null;
    target.tvVarietyName = null;
    target.tvNumber = null;
    target.tvPrice = null;
    target.tvAddress = null;
    target.tvDescribe = null;
    target.btnConsultation = null;
    target.nestedScrollview = null;
    target.imgType = null;
    target.tittleVarietyName = null;
    target.tittleAddress = null;
    target.supplyFlagGroup = null;
  }
}
