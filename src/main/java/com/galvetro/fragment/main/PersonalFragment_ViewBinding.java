/*
 * Binds the views of PersonalFragment's layout to its fields and releases them again. The
 * constructor looks up each view by id in the given root view and writes it straight into the
 * fragment's fields, so the fragment's layout must already be inflated into source. unbind then
 * nulls the same fields and detaches the binder from the fragment. The two methods must be called
 * in that order, and unbind succeeds only once per binder.
 */
package com.galvetro.fragment.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.galvetro.R;

/**
 * Implements ButterKnife's Unbinder so the fragment can keep this object and release all of its
 * view references with one call.
 */
public class PersonalFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled. unbind sets this to null, which also marks the binding as
   * cleared.
   */
  private PersonalFragment target;

  /**
   * Must run on the UI thread. Every lookup is required: if an id is absent from source, or its
   * view has another type, ButterKnife throws, and the quoted field text names the field that
   * failed. A layout change that drops or retypes one of these views therefore breaks the screen
   * at bind time.
   */
  @UiThread
  public PersonalFragment_ViewBinding(PersonalFragment target, View source) {
    this.target = target;

    target.imgSetting = Utils.findRequiredViewAsType(source, R.id.img_setting, "field 'imgSetting'", ImageView.class);
    target.imgUserHead = Utils.findRequiredViewAsType(source, R.id.img_user_head, "field 'imgUserHead'", RoundedImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.gvModule = Utils.findRequiredViewAsType(source, R.id.gv_module, "field 'gvModule'", GridView.class);
    target.imgMyQuestion = Utils.findRequiredViewAsType(source, R.id.img_my_question, "field 'imgMyQuestion'", ImageView.class);
    target.tvMyQuestion = Utils.findRequiredViewAsType(source, R.id.tv_my_question, "field 'tvMyQuestion'", TextView.class);
    target.rlMyQuestion = Utils.findRequiredViewAsType(source, R.id.rl_my_question, "field 'rlMyQuestion'", RelativeLayout.class);
    // The line* fields are bound as plain View with no type check, so a widget of any type with
    // this id is accepted.
    target.lineMyQuestion = Utils.findRequiredView(source, R.id.line_my_question, "field 'lineMyQuestion'");
    target.imgMyAnswer = Utils.findRequiredViewAsType(source, R.id.img_my_answer, "field 'imgMyAnswer'", ImageView.class);
    target.tvMyAnswer = Utils.findRequiredViewAsType(source, R.id.tv_my_answer, "field 'tvMyAnswer'", TextView.class);
    target.rlMyAnswer = Utils.findRequiredViewAsType(source, R.id.rl_my_answer, "field 'rlMyAnswer'", RelativeLayout.class);
    target.imgMySupply = Utils.findRequiredViewAsType(source, R.id.img_my_supply, "field 'imgMySupply'", ImageView.class);
    target.tvMySupply = Utils.findRequiredViewAsType(source, R.id.tv_my_supply, "field 'tvMySupply'", TextView.class);
    target.rlMySupply = Utils.findRequiredViewAsType(source, R.id.rl_my_supply, "field 'rlMySupply'", RelativeLayout.class);
    target.imgMyClass = Utils.findRequiredViewAsType(source, R.id.img_my_class, "field 'imgMyClass'", ImageView.class);
    target.tvMyClass = Utils.findRequiredViewAsType(source, R.id.tv_my_class, "field 'tvMyClass'", TextView.class);
    target.rlMyClass = Utils.findRequiredViewAsType(source, R.id.rl_my_class, "field 'rlMyClass'", RelativeLayout.class);
    target.imgMyCare = Utils.findRequiredViewAsType(source, R.id.img_my_care, "field 'imgMyCare'", ImageView.class);
    target.tvMyCare = Utils.findRequiredViewAsType(source, R.id.tv_my_care, "field 'tvMyCare'", TextView.class);
    target.rlMyCare = Utils.findRequiredViewAsType(source, R.id.rl_my_care, "field 'rlMyCare'", RelativeLayout.class);
    target.imgMyCollect = Utils.findRequiredViewAsType(source, R.id.img_my_collect, "field 'imgMyCollect'", ImageView.class);
    target.tvMyCollect = Utils.findRequiredViewAsType(source, R.id.tv_my_collect, "field 'tvMyCollect'", TextView.class);
    target.rlMyCollect = Utils.findRequiredViewAsType(source, R.id.rl_my_collect, "field 'rlMyCollect'", RelativeLayout.class);
    target.imgMySuggest = Utils.findRequiredViewAsType(source, R.id.img_my_suggest, "field 'imgMySuggest'", ImageView.class);
    target.tvMySuggest = Utils.findRequiredViewAsType(source, R.id.tv_my_suggest, "field 'tvMySuggest'", TextView.class);
    target.rlMySuggest = Utils.findRequiredViewAsType(source, R.id.rl_my_suggest, "field 'rlMySuggest'", RelativeLayout.class);
    // Each lookup is independent, so the order of these assignments does not matter. A newly bound
    // view needs one line here and a matching null in unbind.
    target.lineMyAnswer = Utils.findRequiredView(source, R.id.line_my_answer, "field 'lineMyAnswer'");
    target.rlMySay = Utils.findRequiredViewAsType(source, R.id.rl_my_say, "field 'rlMySay'", RelativeLayout.class);
    target.lineMySay = Utils.findRequiredView(source, R.id.line_my_say, "field 'lineMySay'");
    target.rlInfoSubmit = Utils.findRequiredViewAsType(source, R.id.rl_info_submit, "field 'rlInfoSubmit'", RelativeLayout.class);
    target.lineInfoSubmit = Utils.findRequiredView(source, R.id.line_info_submit, "field 'lineInfoSubmit'");
    target.rlMyNotDo = Utils.findRequiredViewAsType(source, R.id.rl_my_not_do, "field 'rlMyNotDo'", RelativeLayout.class);
    target.lineMyNotDo = Utils.findRequiredView(source, R.id.line_my_not_do, "field 'lineMyNotDo'");
    target.rlFullInfo = Utils.findRequiredViewAsType(source, R.id.rl_full_info, "field 'rlFullInfo'", RelativeLayout.class);
    target.lineFullInfo = Utils.findRequiredView(source, R.id.line_full_info, "field 'lineFullInfo'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target into a local before the field is cleared, so the rest of the method can
    // still reach the fragment.
    PersonalFragment target = this.target;
    // A second call finds target already null and throws IllegalStateException instead of silently
    // succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor set, so the fragment keeps no reference to the old view
    // tree. Any field added to the constructor must also be cleared here, and fragment code that
    // runs after this must null-check these views.
    target.imgSetting = null;
    target.imgUserHead = null;
    target.tvUserName = null;
    target.gvModule = null;
    target.imgMyQuestion = null;
    target.tvMyQuestion = null;
    target.rlMyQuestion = null;
    target.lineMyQuestion = null;
    target.imgMyAnswer = null;
    target.tvMyAnswer = null;
    target.rlMyAnswer = null;
    target.imgMySupply = null;
    target.tvMySupply = null;
    target.rlMySupply = null;
    target.imgMyClass = null;
    target.tvMyClass = null;
    target.rlMyClass = null;
    target.imgMyCare = null;
    target.tvMyCare = null;
    target.rlMyCare = null;
    target.imgMyCollect = null;
    target.tvMyCollect = null;
    target.rlMyCollect = null;
    target.imgMySuggest = null;
    target.tvMySuggest = null;
    target.rlMySuggest = null;
    target.lineMyAnswer = null;
    target.rlMySay = null;
    target.lineMySay = null;
    target.rlInfoSubmit = null;
    target.lineInfoSubmit = null;
    target.rlMyNotDo = null;
    target.lineMyNotDo = null;
    target.rlFullInfo = null;
    target.lineFullInfo = null;
  }
}
