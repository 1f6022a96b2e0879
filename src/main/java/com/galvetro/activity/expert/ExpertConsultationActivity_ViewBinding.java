/*
 * Connects each view field of ExpertConsultationActivity to its widget in a layout, and clears
 * those fields again on unbind. The one-argument constructor searches the activity window's decor
 * view, so it needs the content view to be set already. The two-argument form can search any given
 * view. A binding can be unbound only once.
 */
package com.galvetro.activity.expert;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvetro.R;

public class ExpertConsultationActivity_ViewBinding implements Unbinder {
  private ExpertConsultationActivity target;

  @UiThread
  public ExpertConsultationActivity_ViewBinding(ExpertConsultationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExpertConsultationActivity_ViewBinding(ExpertConsultationActivity target, View source) {
    this.target = target;

    // Each lookup is required: the library helper fails at bind time if the id is absent or the
    // view has another type, and the quoted field name appears in that error message.
    target.imgTitleBack = Utils.findRequiredViewAsType(source, R.id.img_title_back, "field 'imgTitleBack'", ImageView.class);
    target.tvTitleContent = Utils.findRequiredViewAsType(source, R.id.tv_title_content, "field 'tvTitleContent'", TextView.class);
    target.imgShare = Utils.findRequiredViewAsType(source, R.id.img_share, "field 'imgShare'", ImageView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.imgRefreshLocation = Utils.findRequiredViewAsType(source, R.id.img_refresh_location, "field 'imgRefreshLocation'", ImageView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.imgDeleteLocation = Utils.findRequiredViewAsType(source, R.id.img_delete_location, "field 'imgDeleteLocation'", ImageView.class);
    target.gvTaking = Utils.findRequiredViewAsType(source, R.id.gv_taking, "field 'gvTaking'", GridView.class);
    target.btnConsultation = Utils.findRequiredViewAsType(source, R.id.btn_consultation, "field 'btnConsultation'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target to a local and then nulling the field makes the binding single-use, so a
    // second unbind throws instead of clearing the fields twice.
    ExpertConsultationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgTitleBack = null;
    target.tvTitleContent = null;
    target.imgShare = null;
    target.etContent = null;
    target.imgRefreshLocation = null;
    target.tvLocation = null;
    target.imgDeleteLocation = null;
    target.gvTaking = null;
    target.btnConsultation = null;
  }
}
