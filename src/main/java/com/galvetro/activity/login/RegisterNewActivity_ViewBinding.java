/*
 * Binds the eighteen @BindView fields of RegisterNewActivity to ids in its layout and nulls them
 * in unbind. The fields cover phone and code entry, two password fields, name, area,
 * identification, industry, invite code, user level, two container groups, an agreement checkbox
 * with its text, and a submit button. The one-argument constructor searches from the window's
 * decor view.
 */
package com.galvetro.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvetro.R;
import com.galvetro.view.RichText;

public class RegisterNewActivity_ViewBinding implements Unbinder {
  private RegisterNewActivity target;

  @UiThread
  public RegisterNewActivity_ViewBinding(RegisterNewActivity target) {
    // The decor view is the window root, so every id in the content view can be reached.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterNewActivity_ViewBinding(RegisterNewActivity target, View source) {
    this.target = target;

    // Every lookup is required: a missing id or a view of another class throws
    // IllegalStateException naming the field. A layout lacking any of these eighteen ids therefore
    // cannot be bound.
    target.imgTitleBack = Utils.findRequiredViewAsType(source, R.id.img_title_back, "field 'imgTitleBack'", ImageView.class);
    target.tvTitleContent = Utils.findRequiredViewAsType(source, R.id.tv_title_content, "field 'tvTitleContent'", TextView.class);
    target.etPhoneNum = Utils.findRequiredViewAsType(source, R.id.et_phone_num, "field 'etPhoneNum'", EditText.class);
    target.etVerificationCode = Utils.findRequiredViewAsType(source, R.id.et_verification_code, "field 'etVerificationCode'", EditText.class);
    target.tvGetCode = Utils.findRequiredViewAsType(source, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    target.etLoginPassword = Utils.findRequiredViewAsType(source, R.id.et_login_password, "field 'etLoginPassword'", EditText.class);
    target.etCheckPassword = Utils.findRequiredViewAsType(source, R.id.et_check_password, "field 'etCheckPassword'", EditText.class);
    target.etUserName = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'etUserName'", EditText.class);
    // etUserArea is looked up as RichText, so the view at et_user_area must be a RichText or a
    // subclass of it.
    target.etUserArea = Utils.findRequiredViewAsType(source, R.id.et_user_area, "field 'etUserArea'", RichText.class);
    target.tvIdentification = Utils.findRequiredViewAsType(source, R.id.tv_identification, "field 'tvIdentification'", RichText.class);
    target.tvIndustry = Utils.findRequiredViewAsType(source, R.id.tv_industry, "field 'tvIndustry'", RichText.class);
    target.etInviteCode = Utils.findRequiredViewAsType(source, R.id.et_invite_code, "field 'etInviteCode'", EditText.class);
    target.btSubmitUser = Utils.findRequiredViewAsType(source, R.id.bt_submit_user, "field 'btSubmitUser'", Button.class);
    target.tvUserLevel = Utils.findRequiredViewAsType(source, R.id.tv_user_level, "field 'tvUserLevel'", RichText.class);
    // groupUserLevel and groupIndustry are cast to LinearLayout; using another container type in
    // the layout makes binding throw.
    target.groupUserLevel = Utils.findRequiredViewAsType(source, R.id.group_user_level, "field 'groupUserLevel'", LinearLayout.class);
    target.groupIndustry = Utils.findRequiredViewAsType(source, R.id.group_industry, "field 'groupIndustry'", LinearLayout.class);
    target.cbChoose = Utils.findRequiredViewAsType(source, R.id.cb_choose, "field 'cbChoose'", CheckBox.class);
    target.tvAgreement = Utils.findRequiredViewAsType(source, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterNewActivity target = this.target;
    // Guards against a second unbind; target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any use of a bound field throws NullPointerException instead of reaching views
    // of a destroyed screen.
    target.imgTitleBack = null;
    target.tvTitleContent = null;
    target.etPhoneNum = null;
    target.etVerificationCode = null;
    target.tvGetCode = null;
    target.etLoginPassword = null;
    target.etCheckPassword = null;
    target.etUserName = null;
    target.etUserArea = null;
    target.tvIdentification = null;
    target.tvIndustry = null;
    target.etInviteCode = null;
    target.btSubmitUser = null;
    target.tvUserLevel = null;
    target.groupUserLevel = null;
    target.groupIndustry = null;
    target.cbChoose = null;
    target.tvAgreement = null;
  }
}
