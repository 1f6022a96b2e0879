/*
 * Binds TeamSelectActivity's title views and its three team grids from a root view and nulls them
 * again on unbind. Each lookup is required and throws if the id is missing or the view has another
 * type. Since the grids are cast to MyGridView, the layout must declare all three with that class
 * or a subclass of it.
 */
package com.galvetro.activity.team;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvetro.R;
import com.galvetro.view.MyGridView;

public class TeamSelectActivity_ViewBinding implements Unbinder {
  private TeamSelectActivity target;

  @UiThread
  public TeamSelectActivity_ViewBinding(TeamSelectActivity target) {
    // Searches the activity's decor view, so binding must follow setContentView, as
    // TeamSelectActivity's onCreate does.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeamSelectActivity_ViewBinding(TeamSelectActivity target, View source) {
    this.target = target;

    target.imgTitleBack = Utils.findRequiredViewAsType(source, R.id.img_title_back, "field 'imgTitleBack'", ImageView.class);
    target.tvTitleContent = Utils.findRequiredViewAsType(source, R.id.tv_title_content, "field 'tvTitleContent'", TextView.class);
    target.gvTeamSelect = Utils.findRequiredViewAsType(source, R.id.gv_team_select, "field 'gvTeamSelect'", MyGridView.class);
    target.gvXmySelect = Utils.findRequiredViewAsType(source, R.id.gv_xmy_select, "field 'gvXmySelect'", MyGridView.class);
    target.gvYySelect = Utils.findRequiredViewAsType(source, R.id.gv_yy_select, "field 'gvYySelect'", MyGridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamSelectActivity target = this.target;
    // Rejects a second unbind. this.target is cleared before the fields, so this check keeps
    // holding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgTitleBack = null;
    target.tvTitleContent = null;
    target.gvTeamSelect = null;
    target.gvXmySelect = null;
    target.gvYySelect = null;
  }
}
