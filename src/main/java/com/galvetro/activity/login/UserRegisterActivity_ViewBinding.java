/*
 * Fills the view fields of a UserRegisterActivity from its layout and clears them again. The
 * constructor looks up twelve views by resource id and casts each one to its field's type; two of
 * them are the project's RichText. unbind nulls the same fields. It can run only once per
 * instance, because it clears its own reference to the activity first.
 */
package com.galvetro.activity.login;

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

public class UserRegisterActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields were filled; it is null once unbind has run, which is how a second
   * unbind is detected.
   */
  private UserRegisterActivity target;

  @UiThread
  public UserRegisterActivity_ViewBinding(UserRegisterActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set, or
    // every lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserRegisterActivity_ViewBinding(UserRegisterActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not of the given class,
    // naming the field in the quoted text. A layout missing any of these views therefore stops
    // binding at that line.
    target.imgTitleBack = Utils.findRequiredViewAsType(source, R.id.img_title_back, "field 'imgTitleBack'", ImageView.class);
    target.tvTitleContent = Utils.findRequiredViewAsType(source, R.id.tv_title_content, "field 'tvTitleContent'", TextView.class);
    target.etAccountName = Utils.findRequiredViewAsType(source, R.id.et_account_name, "field 'etAccountName'", EditText.class);
    target.etLoginPassword = Utils.findRequiredViewAsType(source, R.id.et_login_password, "field 'etLoginPassword'", EditText.class);
    target.etCheckPassword = Utils.findRequiredViewAsType(source, R.id.et_check_password, "field 'etCheckPassword'", EditText.class);
    target.etUserName = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'etUserName'", EditText.class);
    target.tvPhoneNum = Utils.findRequiredViewAsType(source, R.id.tv_phone_num, "field 'tvPhoneNum'", TextView.class);
    target.etUserArea = Utils.findRequiredViewAsType(source, R.id.et_user_area, "field 'etUserArea'", EditText.class);
    target.tvIdentification = Utils.findRequiredViewAsType(source, R.id.tv_identification, "field 'tvIdentification'", RichText.class);
    target.btSubmitUser = Utils.findRequiredViewAsType(source, R.id.bt_submit_user, "field 'btSubmitUser'", Button.class);
    target.tvIndustry = Utils.findRequiredViewAsType(source, R.id.tv_industry, "field 'tvIndustry'", RichText.class);
    target.etInviteCode = Utils.findRequiredViewAsType(source, R.id.et_invite_code, "field 'etInviteCode'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserRegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so a repeated call hits the check above instead of nulling
    // everything again.
    this.target = null;

    // Nulls every field the constructor set, so after this the activity must not touch these
    // views.
    target.imgTitleBack = null;
    target.tvTitleContent = null;
    target.etAccountName = null;
    target.etLoginPassword = null;
    target.etCheckPassword = null;
    target.etUserName = null;
    target.tvPhoneNum = null;
    target.etUserArea = null;
    target.tvIdentification = null;
    target.btSubmitUser = null;
    target.tvIndustry = null;
    target.etInviteCode = null;
  }
}
