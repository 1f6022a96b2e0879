/*
 * Finds each annotated view of the gesture-reset screen by its id and assigns it to the activity's
 * field. unbind sets every one of those fields to null again and releases the activity.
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
import com.galvetro.view.ClearEditText;

public class ForgetLockActivity_ViewBinding implements Unbinder {
  private ForgetLockActivity target;

  @UiThread
  public ForgetLockActivity_ViewBinding(ForgetLockActivity target) {
    // Searches from the window's decor view, so this must run after the activity has set its
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetLockActivity_ViewBinding(ForgetLockActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong class. The quoted field
    // name appears in that error.
    target.imgTitleBack = Utils.findRequiredViewAsType(source, R.id.img_title_back, "field 'imgTitleBack'", ImageView.class);
    target.tvTitleContent = Utils.findRequiredViewAsType(source, R.id.tv_title_content, "field 'tvTitleContent'", TextView.class);
    // The phone field is cast to ClearEditText, so the layout must declare that view type under
    // this id.
    target.etPhoneNum = Utils.findRequiredViewAsType(source, R.id.et_phone_num, "field 'etPhoneNum'", ClearEditText.class);
    target.etVerificationCode = Utils.findRequiredViewAsType(source, R.id.et_verification_code, "field 'etVerificationCode'", EditText.class);
    target.tvGetCode = Utils.findRequiredViewAsType(source, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    target.btnRegisterNext = Utils.findRequiredViewAsType(source, R.id.btn_register_next, "field 'btnRegisterNext'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetLockActivity target = this.target;
    // Calling unbind twice throws, because target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference to the activity is dropped before the view fields are cleared.
    this.target = null;

    target.imgTitleBack = null;
    target.tvTitleContent = null;
    target.etPhoneNum = null;
    target.etVerificationCode = null;
    target.tvGetCode = null;
    target.btnRegisterNext = null;
  }
}
