/*
 * Connects each annotated view field of FullExpertInfoActivity to the view with the matching id in
 * its layout, and later clears those fields. The one-argument constructor searches from the
 * window's decor view; the two-argument one searches any given root and casts each view to its
 * field's type. unbind sets the same fields back to null and can run only once.
 */
package com.galvetro.activity.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvetro.R;
import com.galvetro.view.RichText;

public class FullExpertInfoActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null afterwards marks the bindings as cleared.
   */
  private FullExpertInfoActivity target;

  @UiThread
  public FullExpertInfoActivity_ViewBinding(FullExpertInfoActivity target) {
    // The decor view is the root of the whole window, so every id set by setContentView can be
    // found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FullExpertInfoActivity_ViewBinding(FullExpertInfoActivity target, View source) {
    this.target = target;

    // The quoted description names the field in the exception raised when the view is absent or of
    // another type.
    target.imgTitleBack = Utils.findRequiredViewAsType(source, R.id.img_title_back, "field 'imgTitleBack'", ImageView.class);
    target.tvTitleContent = Utils.findRequiredViewAsType(source, R.id.tv_title_content, "field 'tvTitleContent'", TextView.class);
    target.tvExpertName = Utils.findRequiredViewAsType(source, R.id.tv_expert_name, "field 'tvExpertName'", TextView.class);
    target.tvPhoneNum = Utils.findRequiredViewAsType(source, R.id.tv_phone_num, "field 'tvPhoneNum'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", RichText.class);
    target.tvEducation = Utils.findRequiredViewAsType(source, R.id.tv_education, "field 'tvEducation'", RichText.class);
    target.tvIndustry = Utils.findRequiredViewAsType(source, R.id.tv_industry, "field 'tvIndustry'", RichText.class);
    target.etUserUnit = Utils.findRequiredViewAsType(source, R.id.et_user_unit, "field 'etUserUnit'", EditText.class);
    target.etUserEmail = Utils.findRequiredViewAsType(source, R.id.et_user_email, "field 'etUserEmail'", EditText.class);
    target.etMajorField = Utils.findRequiredViewAsType(source, R.id.et_major_field, "field 'etMajorField'", EditText.class);
    target.btSubmitInfo = Utils.findRequiredViewAsType(source, R.id.bt_submit_info, "field 'btSubmitInfo'", Button.class);
    target.etPersonProfile = Utils.findRequiredViewAsType(source, R.id.et_person_profile, "field 'etPersonProfile'", EditText.class);
    target.etBusinessExpertise = Utils.findRequiredViewAsType(source, R.id.et_business_expertise, "field 'etBusinessExpertise'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FullExpertInfoActivity target = this.target;
    // A second unbind throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set in the constructor is nulled here, so the activity no longer refers to its
    // views.
    target.imgTitleBack = null;
    target.tvTitleContent = null;
    target.tvExpertName = null;
    target.tvPhoneNum = null;
    target.tvTitle = null;
    target.tvEducation = null;
    target.tvIndustry = null;
    target.etUserUnit = null;
    target.etUserEmail = null;
    target.etMajorField = null;
    target.btSubmitInfo = null;
    target.etPersonProfile = null;
    target.etBusinessExpertise = null;
  }
}
