/*
 * Binds the nine view fields of TeamListActivity from a root view and clears them on unbind. An
 * instance of this class is what ButterKnife.bind returns in that activity. Each lookup is
 * required, so a layout missing any of these ids, or holding one under a different view type,
 * makes the constructor throw before the activity's initView runs. Unbind works once: the target
 * is dropped first, so a repeat call is rejected.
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

public class TeamListActivity_ViewBinding implements Unbinder {
  private TeamListActivity target;

  @UiThread
  public TeamListActivity_ViewBinding(TeamListActivity target) {
    // The decor view covers the whole window, so ids are found anywhere in the activity's layout,
    // including the title bar views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeamListActivity_ViewBinding(TeamListActivity target, View source) {
    this.target = target;

    target.imgTitleBack = Utils.findRequiredViewAsType(source, R.id.img_title_back, "field 'imgTitleBack'", ImageView.class);
    target.tvTitleContent = Utils.findRequiredViewAsType(source, R.id.tv_title_content, "field 'tvTitleContent'", TextView.class);
    target.rbTalk = Utils.findRequiredViewAsType(source, R.id.rb_talk, "field 'rbTalk'", RadioButton.class);
    target.rbAnswer = Utils.findRequiredViewAsType(source, R.id.rb_answer, "field 'rbAnswer'", RadioButton.class);
    target.rgSelect = Utils.findRequiredViewAsType(source, R.id.rg_select, "field 'rgSelect'", RadioGroup.class);
    target.llLineTalk = Utils.findRequiredViewAsType(source, R.id.ll_line_talk, "field 'llLineTalk'", LinearLayout.class);
    target.llLineAnswer = Utils.findRequiredViewAsType(source, R.id.ll_line_answer, "field 'llLineAnswer'", LinearLayout.class);
    // The view is cast to MyViewPager, so the layout's tech_viewpager element must be that class
    // or a subclass of it.
    target.techViewpager = Utils.findRequiredViewAsType(source, R.id.tech_viewpager, "field 'techViewpager'", MyViewPager.class);
    target.tvMoreRight = Utils.findRequiredViewAsType(source, R.id.tv_more_right, "field 'tvMoreRight'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamListActivity target = this.target;
    // Guards against a double unbind. The fields below are nulled only on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgTitleBack = null;
    target.tvTitleContent = null;
    target.rbTalk = null;
    target.rbAnswer = null;
    target.rgSelect = null;
    target.llLineTalk = null;
    target.llLineAnswer = null;
    target.techViewpager = null;
    target.tvMoreRight = null;
  }
}
