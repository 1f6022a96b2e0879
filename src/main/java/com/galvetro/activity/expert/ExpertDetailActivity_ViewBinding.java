/*
 * Looks up each view of the expert detail screen by resource id and stores it in the matching
 * field of an ExpertDetailActivity, and unbind() later sets every one of those fields back to
 * null. The one-argument constructor searches the window's decor view, so the activity's content
 * view must already be set. The two-argument form searches any root it is given. Each binding can
 * be unbound once; a second unbind() throws.
 */
package com.galvetro.activity.expert;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.galvetro.R;
import com.galvetro.view.FlowLayout;
import com.galvetro.view.expandable.ExpandableTextView;

public class ExpertDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind(), which nulls it; a null here is how a repeated unbind
   * is detected.
   */
  private ExpertDetailActivity target;

  @UiThread
  public ExpertDetailActivity_ViewBinding(ExpertDetailActivity target) {
    // Searches the whole window tree, so every id below must be present in the layout passed to
    // setContentView before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExpertDetailActivity_ViewBinding(ExpertDetailActivity target, View source) {
    this.target = target;

    // Butter Knife's findRequiredViewAsType throws an IllegalStateException naming the field when
    // an id is absent or its view is not of the given class, so a layout that drops or retypes any
    // of these views fails here at bind time, not later.
    target.imgTitleBack = Utils.findRequiredViewAsType(source, R.id.img_title_back, "field 'imgTitleBack'", ImageView.class);
    target.tvTitleContent = Utils.findRequiredViewAsType(source, R.id.tv_title_content, "field 'tvTitleContent'", TextView.class);
    target.imgExpertHead = Utils.findRequiredViewAsType(source, R.id.img_expert_head, "field 'imgExpertHead'", RoundedImageView.class);
    target.imgExpertState = Utils.findRequiredViewAsType(source, R.id.img_expert_state, "field 'imgExpertState'", RoundedImageView.class);
    target.tvExpertName = Utils.findRequiredViewAsType(source, R.id.tv_expert_name, "field 'tvExpertName'", TextView.class);
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flow_layout, "field 'flowLayout'", FlowLayout.class);
    // The care button is bound as a TextView, so any TextView subclass in the layout, a Button
    // included, satisfies it.
    target.btnCare = Utils.findRequiredViewAsType(source, R.id.btn_care, "field 'btnCare'", TextView.class);
    target.tvExpertIntroduction = Utils.findRequiredViewAsType(source, R.id.tv_expert_introduction, "field 'tvExpertIntroduction'", ExpandableTextView.class);
    target.btnConsultation = Utils.findRequiredViewAsType(source, R.id.btn_consultation, "field 'btnConsultation'", Button.class);
    target.tvExpertTitle = Utils.findRequiredViewAsType(source, R.id.tv_expert_title, "field 'tvExpertTitle'", TextView.class);
    target.tvExpertCompany = Utils.findRequiredViewAsType(source, R.id.tv_expert_company, "field 'tvExpertCompany'", TextView.class);
    target.tvExpertEmail = Utils.findRequiredViewAsType(source, R.id.tv_expert_email, "field 'tvExpertEmail'", TextView.class);
    target.tvExpertMajor = Utils.findRequiredViewAsType(source, R.id.tv_expert_major, "field 'tvExpertMajor'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.nestedScrollview = Utils.findRequiredViewAsType(source, R.id.nested_scrollview, "field 'nestedScrollview'", NestedScrollView.class);
    target.groupExpertOnline = Utils.findRequiredViewAsType(source, R.id.group_expert_online, "field 'groupExpertOnline'", LinearLayout.class);
    target.groupExpertLeave = Utils.findRequiredViewAsType(source, R.id.group_expert_leave, "field 'groupExpertLeave'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpertDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding's own reference is dropped before the fields are cleared, so after this call the
    // binding no longer reaches the activity.
    this.target = null;

    // Once these fields are null, any activity code that reads them after unbind() gets null
    // rather than a view of the released layout.
    target.imgTitleBack = null;
    target.tvTitleContent = null;
    target.imgExpertHead = null;
    target.imgExpertState = null;
    target.tvExpertName = null;
    target.flowLayout = null;
    target.btnCare = null;
    target.tvExpertIntroduction = null;
    target.btnConsultation = null;
    target.tvExpertTitle = null;
    target.tvExpertCompany = null;
    target.tvExpertEmail = null;
    target.tvExpertMajor = null;
    target.recyclerView = null;
    target.nestedScrollview = null;
    target.groupExpertOnline = null;
    target.groupExpertLeave = null;
  }
}
