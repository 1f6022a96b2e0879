/*
 * Binds DiseaseDetailActivity's twelve view fields under a root and releases them on unbind. The
 * fields cover a title image and text, a banner, three radio buttons with their radio group, three
 * linear layouts, a description text and an empty-state group. Lookups run against the given root,
 * or against the activity window's decor view in the one-argument form. Each lookup throws if its
 * id is absent or the view's type does not match, and the message names the quoted field. unbind
 * drops the activity reference and then nulls all twelve fields, after which a second call throws
 * IllegalStateException.
 */
package com.galvetro.activity.diseases;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvetro.R;
import com.galvetro.view.mzbanner.MZBannerView;

public class DiseaseDetailActivity_ViewBinding implements Unbinder {
  private DiseaseDetailActivity target;

  @UiThread
  public DiseaseDetailActivity_ViewBinding(DiseaseDetailActivity target) {
    // Because the decor view is used, setContentView must already have run on the target, or the
    // required lookups below will throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DiseaseDetailActivity_ViewBinding(DiseaseDetailActivity target, View source) {
    this.target = target;

    target.imgTitleBack = Utils.findRequiredViewAsType(source, R.id.img_title_back, "field 'imgTitleBack'", ImageView.class);
    target.tvTitleContent = Utils.findRequiredViewAsType(source, R.id.tv_title_content, "field 'tvTitleContent'", TextView.class);
    // The banner is cast to MZBannerView, so the view with this id must be that class or a
    // subclass of it.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", MZBannerView.class);
    target.rbHarmfulSymptoms = Utils.findRequiredViewAsType(source, R.id.rb_harmful_symptoms, "field 'rbHarmfulSymptoms'", RadioButton.class);
    target.rbIncidenceRegularity = Utils.findRequiredViewAsType(source, R.id.rb_incidence_regularity, "field 'rbIncidenceRegularity'", RadioButton.class);
    target.rbPreventiveMeasures = Utils.findRequiredViewAsType(source, R.id.rb_preventive_measures, "field 'rbPreventiveMeasures'", RadioButton.class);
    target.rgSelect = Utils.findRequiredViewAsType(source, R.id.rg_select, "field 'rgSelect'", RadioGroup.class);
    target.llLineHarmfulSymptoms = Utils.findRequiredViewAsType(source, R.id.ll_line_harmful_symptoms, "field 'llLineHarmfulSymptoms'", LinearLayout.class);
    target.llLineIncidenceRegularity = Utils.findRequiredViewAsType(source, R.id.ll_line_incidence_regularity, "field 'llLineIncidenceRegularity'", LinearLayout.class);
    target.llLinePreventiveMeasures = Utils.findRequiredViewAsType(source, R.id.ll_line_preventive_measures, "field 'llLinePreventiveMeasures'", LinearLayout.class);
    // Every field assigned here is reset in unbind below, so a field added to this constructor
    // also needs a matching null assignment there.
    target.tvDiseaseDesc = Utils.findRequiredViewAsType(source, R.id.tv_disease_desc, "field 'tvDiseaseDesc'", TextView.class);
    target.groupEmpty = Utils.findRequiredViewAsType(source, R.id.group_empty, "field 'groupEmpty'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiseaseDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields so that the null check above guards every later
    // call.
    this.target = null;

    // After these assignments the activity holds no references to the views from this binding, and
    // reading any of these fields yields null.
    target.imgTitleBack = null;
    target.tvTitleContent = null;
    target.banner = null;
    target.rbHarmfulSymptoms = null;
    target.rbIncidenceRegularity = null;
    target.rbPreventiveMeasures = null;
    target.rgSelect = null;
    target.llLineHarmfulSymptoms = null;
    target.llLineIncidenceRegularity = null;
    target.llLinePreventiveMeasures = null;
    target.tvDiseaseDesc = null;
    target.groupEmpty = null;
  }
}
