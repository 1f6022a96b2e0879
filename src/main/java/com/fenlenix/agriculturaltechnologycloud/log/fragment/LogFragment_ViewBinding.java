/*
 * Fills LogFragment's annotated view fields from the inflated root and attaches a click listener
 * to each of the three filter containers, keeping those container views so unbind can detach the
 * listeners later. The constructor needs every listed id to be present in the view. unbind clears
 * all fields and listeners, and a second call throws.
 */
package com.fenlenix.agriculturaltechnologycloud.log.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.fenlenix.agriculturaltechnologycloud.R;

public class LogFragment_ViewBinding<T extends LogFragment> implements Unbinder {
  protected T target;

  /**
   * These three fields keep the clicked containers so that unbind can remove their listeners.
   */
  private View view2131493229;

  private View view2131493238;

  private View view2131493104;

  @UiThread
  public LogFragment_ViewBinding(T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, quoting the description text, when the id is missing or the
    // view has another type.
    target.listLog = Utils.findRequiredViewAsType(source, R.id.list_log, "field 'listLog'", PullToRefreshListView.class);
    target.update = Utils.findRequiredViewAsType(source, R.id.update, "field 'update'", RelativeLayout.class);
    target.all = Utils.findRequiredViewAsType(source, R.id.all, "field 'all'", LinearLayout.class);
    target.location = Utils.findRequiredViewAsType(source, R.id.location, "field 'location'", TextView.class);
    view = Utils.findRequiredView(source, R.id.searchlocation, "field 'searchlocation' and method 'onClick'");
    target.searchlocation = Utils.castView(view, R.id.searchlocation, "field 'searchlocation'", LinearLayout.class);
    view2131493229 = view;
    // Each listener gets both this binding and the fragment; the description names onClick as the
    // handler.
    view.setOnClickListener(new SearchLocationClickListener(this, target));

    target.txtServiceType = Utils.findRequiredViewAsType(source, R.id.txt_service_type, "field 'txtServiceType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.service_type, "field 'serviceType' and method 'onClick'");
    target.serviceType = Utils.castView(view, R.id.service_type, "field 'serviceType'", LinearLayout.class);
    view2131493238 = view;
    view.setOnClickListener(new ServiceTypeClickListener(this, target));

    target.txtLogType = Utils.findRequiredViewAsType(source, R.id.txt_log_type, "field 'txtLogType'", TextView.class);
    View view2 = Utils.findRequiredView(source, R.id.log_type, "field 'logType' and method 'onClick'");
    target.logType = Utils.castView(view2, R.id.log_type, "field 'logType'", LinearLayout.class);
    view2131493104 = view2;
    view2.setOnClickListener(new LogTypeClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    T target2 = this.target;
    // A null target means unbind already ran, so a second call fails rather than touching cleared
    // views.
    if (target2 == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    target2.listLog = null;
    target2.update = null;
    target2.all = null;
    target2.location = null;
    target2.searchlocation = null;
    target2.txtServiceType = null;
    target2.serviceType = null;
    target2.txtLogType = null;
    target2.logType = null;

    // Removing the listeners drops their references to the binding and the fragment.
    view2131493229.setOnClickListener(null);
    view2131493229 = null;

    view2131493238.setOnClickListener(null);
    view2131493238 = null;

    view2131493104.setOnClickListener(null);
    view2131493104 = null;

    this.target = null;
  }
}
