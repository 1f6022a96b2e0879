/*
 * Looks up twenty-one views of a SupplyAddActivity by resource id and assigns each to the matching
 * package-private field, so the activity can use them directly after binding. unbind drops the
 * activity reference and nulls every one of those fields, and it may run only once per binding
 * object. Each lookup is a required one, so a missing id or a view of another class stops
 * construction with an exception.
 */
package com.galvetro.activity.supply;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvetro.R;
import com.galvetro.view.ClearEditText;
import com.galvetro.view.RichText;

public class SupplyAddActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null afterwards, which marks the binding as already
   * cleared.
   */
  private SupplyAddActivity target;

  @UiThread
  public SupplyAddActivity_ViewBinding(SupplyAddActivity target) {
    // Uses the whole window content as the search root, so the activity's layout must already be
    // set when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SupplyAddActivity_ViewBinding(SupplyAddActivity target, View source) {
    // Kept so unbind can reach the same activity later and null its fields.
    this.target = target;

    // Each string argument names the field in error messages, and the class argument is checked
    // and cast, so a mismatch between the layout and the field type fails here.
    target.imgTitleBack = Utils.findRequiredViewAsType(source, R.id.img_title_back, "field 'imgTitleBack'", ImageView.class);
    target.tvTitleContent = Utils.findRequiredViewAsType(source, R.id.tv_title_content, "field 'tvTitleContent'", TextView.class);
    target.imgShare = Utils.findRequiredViewAsType(source, R.id.img_share, "field 'imgShare'", ImageView.class);
    target.etGoodsTittle = Utils.findRequiredViewAsType(source, R.id.et_goods_tittle, "field 'etGoodsTittle'", EditText.class);
    // The contacts and price inputs are bound as ClearEditText, so their layout entries must be
    // that view type and not a plain EditText.
    target.etContacts = Utils.findRequiredViewAsType(source, R.id.et_contacts, "field 'etContacts'", ClearEditText.class);
    target.etContactInformation = Utils.findRequiredViewAsType(source, R.id.et_contact_information, "field 'etContactInformation'", EditText.class);
    // Region, specialty, standard, variety, term and category are bound as RichText, including the
    // et-prefixed varieties, term and category fields; the layout must declare RichText for these
    // ids.
    target.tvRegion = Utils.findRequiredViewAsType(source, R.id.tv_region, "field 'tvRegion'", RichText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    target.tvFamousSpecialty = Utils.findRequiredViewAsType(source, R.id.tv_famous_specialty, "field 'tvFamousSpecialty'", RichText.class);
    target.tvStandard = Utils.findRequiredViewAsType(source, R.id.tv_standard, "field 'tvStandard'", RichText.class);
    target.etProductName = Utils.findRequiredViewAsType(source, R.id.et_product_name, "field 'etProductName'", EditText.class);
    target.etVarieties = Utils.findRequiredViewAsType(source, R.id.et_varieties, "field 'etVarieties'", RichText.class);
    target.etNumber = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'etNumber'", EditText.class);
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'etPrice'", ClearEditText.class);
    target.etTerm = Utils.findRequiredViewAsType(source, R.id.et_term, "field 'etTerm'", RichText.class);
    target.etDescribe = Utils.findRequiredViewAsType(source, R.id.et_describe, "field 'etDescribe'", EditText.class);
    target.btnSubmitSupply = Utils.findRequiredViewAsType(source, R.id.btn_submit_supply, "field 'btnSubmitSupply'", Button.class);
    // The scroll container is bound like any other view, so the layout must include a
    // NestedScrollView with this id.
    target.nestedScrollview = Utils.findRequiredViewAsType(source, R.id.nested_scrollview, "field 'nestedScrollview'", NestedScrollView.class);
    target.etCategory = Utils.findRequiredViewAsType(source, R.id.et_category, "field 'etCategory'", RichText.class);
    // The checkbox and the agreement text are both required, so a layout that leaves out either
    // one cannot be bound.
    target.cbChoose = Utils.findRequiredViewAsType(source, R.id.cb_choose, "field 'cbChoose'", CheckBox.class);
    target.tvAgreement = Utils.findRequiredViewAsType(source, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SupplyAddActivity target = this.target;
    // Calling unbind twice throws IllegalStateException instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so the binding no longer holds the activity once
    // this method returns.
    this.target = null;

    // Every field set in the constructor is nulled here; touching one of them after unbind yields
    // a NullPointerException.
    target.imgTitleBack = null;
    target.tvTitleContent = null;
    target.imgShare = null;
    target.etGoodsTittle = null;
    target.etContacts = null;
    target.etContactInformation = null;
    target.tvRegion = null;
    target.etAddress = null;
    target.tvFamousSpecialty = null;
    target.tvStandard = null;
    target.etProductName = null;
    target.etVarieties = null;
    target.etNumber = null;
    target.etPrice = null;
    target.etTerm = null;
    target.etDescribe = null;
    target.btnSubmitSupply = null;
    target.nestedScrollview = null;
    target.etCategory = null;
    target.cbChoose = null;
    target.tvAgreement = null;
  }
}
