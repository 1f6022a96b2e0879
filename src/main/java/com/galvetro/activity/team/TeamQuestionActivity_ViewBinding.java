/*
 * Looks up TeamQuestionActivity's eight view fields by id in a root view, casts each to its
 * declared type and stores it on the activity; unbind nulls the same fields. Two of them, tvTeam
 * and tvExpert, are cast to RichText, so the layout must declare those ids with that class or a
 * subclass of it, or the constructor throws.
 */
package com.galvetro.activity.team;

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
import com.galvetro.view.RichText;

public class TeamQuestionActivity_ViewBinding implements Unbinder {
  private TeamQuestionActivity target;

  @UiThread
  public TeamQuestionActivity_ViewBinding(TeamQuestionActivity target) {
    // With no root given, the activity's decor view is searched, so the content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeamQuestionActivity_ViewBinding(TeamQuestionActivity target, View source) {
    // Stored first so that unbind can later reach the same activity.
    this.target = target;

    target.imgTitleBack = Utils.findRequiredViewAsType(source, R.id.img_title_back, "field 'imgTitleBack'", ImageView.class);
    target.tvTitleContent = Utils.findRequiredViewAsType(source, R.id.tv_title_content, "field 'tvTitleContent'", TextView.class);
    target.etQuestionTitle = Utils.findRequiredViewAsType(source, R.id.et_question_title, "field 'etQuestionTitle'", EditText.class);
    target.tvTeam = Utils.findRequiredViewAsType(source, R.id.tv_team, "field 'tvTeam'", RichText.class);
    target.tvExpert = Utils.findRequiredViewAsType(source, R.id.tv_expert, "field 'tvExpert'", RichText.class);
    target.etDescribe = Utils.findRequiredViewAsType(source, R.id.et_describe, "field 'etDescribe'", EditText.class);
    target.gvTaking = Utils.findRequiredViewAsType(source, R.id.gv_taking, "field 'gvTaking'", GridView.class);
    target.btnSubmitSupply = Utils.findRequiredViewAsType(source, R.id.btn_submit_supply, "field 'btnSubmitSupply'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamQuestionActivity target = this.target;
    // The reference is cleared before the fields, so any later unbind fails here at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgTitleBack = null;
    target.tvTitleContent = null;
    target.etQuestionTitle = null;
    target.tvTeam = null;
    target.tvExpert = null;
    target.etDescribe = null;
    target.gvTaking = null;
    target.btnSubmitSupply = null;
  }
}
