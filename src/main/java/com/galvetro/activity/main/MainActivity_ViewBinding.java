/*
 * Fills MainActivity's six bound view fields by looking up their ids in a root view, and clears
 * them all on unbind.
 */
package com.galvetro.activity.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvetro.R;
import com.galvetro.view.MyRadioButton;
import com.galvetro.view.MyViewPager;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // Each lookup fails if its id is missing or the view has another type; the field name goes
    // into the error message.
    target.vpMain = Utils.findRequiredViewAsType(source, R.id.vp_main, "field 'vpMain'", MyViewPager.class);
    target.rbInfo = Utils.findRequiredViewAsType(source, R.id.rb_info, "field 'rbInfo'", MyRadioButton.class);
    target.rbCommunication = Utils.findRequiredViewAsType(source, R.id.rb_communication, "field 'rbCommunication'", MyRadioButton.class);
    target.rbLibrary = Utils.findRequiredViewAsType(source, R.id.rb_library, "field 'rbLibrary'", MyRadioButton.class);
    target.rbPersonal = Utils.findRequiredViewAsType(source, R.id.rb_personal, "field 'rbPersonal'", MyRadioButton.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws, since the target is cleared to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpMain = null;
    target.rbInfo = null;
    target.rbCommunication = null;
    target.rbLibrary = null;
    target.rbPersonal = null;
    target.radioGroup = null;
  }
}
