/*
 * Binds the eight views MyAnswerNewActivity uses by id from a root view and releases them on
 * unbind. These are the title views, two radio buttons, their group, two indicator lines and the
 * pager. The one-argument constructor searches the window's decor view. unbind nulls the fields
 * and the stored target, after which another unbind throws.
 */
package com.galvetro.activity.team;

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
import com.galvetro.view.MyViewPager;

public class MyAnswerNewActivity_ViewBinding implements Unbinder {
  private MyAnswerNewActivity target;

  @UiThread
  public MyAnswerNewActivity_ViewBinding(MyAnswerNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyAnswerNewActivity_ViewBinding(MyAnswerNewActivity target, View source) {
    this.target = target;

    target.imgTitleBack = Utils.findRequiredViewAsType(source, R.id.img_title_back, "field 'imgTitleBack'", ImageView.class);
    target.tvTitleContent = Utils.findRequiredViewAsType(source, R.id.tv_title_content, "field 'tvTitleContent'", TextView.class);
    target.rbNotAnswer = Utils.findRequiredViewAsType(source, R.id.rb_not_answer, "field 'rbNotAnswer'", RadioButton.class);
    target.rbAnswered = Utils.findRequiredViewAsType(source, R.id.rb_answered, "field 'rbAnswered'", RadioButton.class);
    target.rgSelect = Utils.findRequiredViewAsType(source, R.id.rg_select, "field 'rgSelect'", RadioGroup.class);
    target.llLineTalk = Utils.findRequiredViewAsType(source, R.id.ll_line_talk, "field 'llLineTalk'", LinearLayout.class);
    target.llLineAnswer = Utils.findRequiredViewAsType(source, R.id.ll_line_answer, "field 'llLineAnswer'", LinearLayout.class);
    // The view with this id must be a MyViewPager or a subclass of it; any other type in the
    // layout makes this lookup throw.
    target.techViewpager = Utils.findRequiredViewAsType(source, R.id.tech_viewpager, "field 'techViewpager'", MyViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyAnswerNewActivity target = this.target;
    // A second call finds target already nulled by the first and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the references lets the views be collected once the activity is gone, even if this
    // binding object is still held.
    target.imgTitleBack = null;
    target.tvTitleContent = null;
    target.rbNotAnswer = null;
    target.rbAnswered = null;
    target.rgSelect = null;
    target.llLineTalk = null;
    target.llLineAnswer = null;
    target.techViewpager = null;
  }
}
