/*
 * Binds the views of MyInformationActivity's layout into the activity's fields and clears them
 * again. A constructor looks up each id under a root view and assigns it, cast to the field's
 * type, to the matching field of the target. unbind later sets every one of those fields to null
 * and drops the target, so a second unbind throws. Binding must happen after the layout is set,
 * because every lookup is required.
 */
package com.galvetro.activity.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.galvetro.R;
import com.galvetro.view.RichText;

public class MyInformationActivity_ViewBinding implements Unbinder {
  private MyInformationActivity target;

  /**
   * Uses the window's decor view as the search root, so ids anywhere in the activity's window are
   * found. The content view must already be set, or the required lookups fail.
   */
  @UiThread
  public MyInformationActivity_ViewBinding(MyInformationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyInformationActivity_ViewBinding(MyInformationActivity target, View source) {
    // Kept so unbind can clear the same fields later.
    this.target = target;

    // Each lookup is required: a missing id or a view of another type raises an exception whose
    // message names the quoted field, so the layout and the field types must agree.
    target.imgTitleBack = Utils.findRequiredViewAsType(source, R.id.img_title_back, "field 'imgTitleBack'", ImageView.class);
    target.tvTitleContent = Utils.findRequiredViewAsType(source, R.id.tv_title_content, "field 'tvTitleContent'", TextView.class);
    target.imgUserHead = Utils.findRequiredViewAsType(source, R.id.img_user_head, "field 'imgUserHead'", RoundedImageView.class);
    target.tvSelectPhoto = Utils.findRequiredViewAsType(source, R.id.tv_select_photo, "field 'tvSelectPhoto'", RichText.class);
    target.tvIndustry = Utils.findRequiredViewAsType(source, R.id.tv_industry, "field 'tvIndustry'", RichText.class);
    target.tvIdentification = Utils.findRequiredViewAsType(source, R.id.tv_identification, "field 'tvIdentification'", RichText.class);
    target.tvEducation = Utils.findRequiredViewAsType(source, R.id.tv_education, "field 'tvEducation'", RichText.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", RichText.class);
    target.tvContact = Utils.findRequiredViewAsType(source, R.id.tv_contact, "field 'tvContact'", TextView.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btnSave'", Button.class);
    target.groupIdentify = Utils.findRequiredViewAsType(source, R.id.group_identify, "field 'groupIdentify'", LinearLayout.class);
    target.groupIndustry = Utils.findRequiredViewAsType(source, R.id.group_industry, "field 'groupIndustry'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", RichText.class);
    target.groupTitle = Utils.findRequiredViewAsType(source, R.id.group_title, "field 'groupTitle'", LinearLayout.class);
    target.groupEducation = Utils.findRequiredViewAsType(source, R.id.group_education, "field 'groupEducation'", LinearLayout.class);
    target.groupHeadImg = Utils.findRequiredViewAsType(source, R.id.group_head_img, "field 'groupHeadImg'", RelativeLayout.class);
    target.tvUserLevel = Utils.findRequiredViewAsType(source, R.id.tv_user_level, "field 'tvUserLevel'", RichText.class);
    target.groupUserLevel = Utils.findRequiredViewAsType(source, R.id.group_user_level, "field 'groupUserLevel'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the target into a local and nulls the field before clearing, so a repeated call meets
    // null and throws instead of clearing twice.
    MyInformationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases the view references so the activity holds no views after teardown.
    target.imgTitleBack = null;
    target.tvTitleContent = null;
    target.imgUserHead = null;
    target.tvSelectPhoto = null;
    target.tvIndustry = null;
    target.tvIdentification = null;
    target.tvEducation = null;
    target.tvArea = null;
    target.tvContact = null;
    target.btnSave = null;
    target.groupIdentify = null;
    target.groupIndustry = null;
    target.tvTitle = null;
    target.groupTitle = null;
    target.groupEducation = null;
    target.groupHeadImg = null;
    target.tvUserLevel = null;
    target.groupUserLevel = null;
  }
}
