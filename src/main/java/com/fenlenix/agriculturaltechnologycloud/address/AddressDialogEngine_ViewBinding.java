/*
 * Connects AddressDialogEngine's view fields to the inflated picker. The constructor looks up each
 * id in source, casts it, stores it on the target, and gives the four tabs a click listener.
 * unbind clears the fields, detaches the tab listeners and drops the target, so it can run only
 * once.
 */
package com.fenlenix.agriculturaltechnologycloud.address;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlenix.agriculturaltechnologycloud.R;

/**
 * Binds the picker's tabs, indicator, list and progress bar; the four tabs also get the engine's
 * onClick. unbind clears the fields and the listeners.
 */
public class AddressDialogEngine_ViewBinding<T extends AddressDialogEngine> implements Unbinder {
  /**
   * Null after unbind; the check there makes a second call throw IllegalStateException.
   */
  protected T target;

  /**
   * Tab views are kept here, apart from the target fields, so unbind can still detach their
   * listeners after those fields are nulled.
   */
  private View viewProvince;

  private View viewCity;

  private View viewCounty;

  private View viewStreet;

  @UiThread
  public AddressDialogEngine_ViewBinding(T target, View source) {
    this.target = target;

    View view;
    // The description names the field and method for the error Butterknife raises when the id is
    // missing from source.
    view = Utils.findRequiredView(source, R.id.textViewProvince, "field 'mProvince' and method 'onClick'");
    target.mProvince = Utils.castView(view, R.id.textViewProvince, "field 'mProvince'", TextView.class);
    viewProvince = view;
    // Each tab gets its own BindingClickListener holding this binding and the target.
    view.setOnClickListener(new BindingClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.textViewCity, "field 'mCity' and method 'onClick'");
    target.mCity = Utils.castView(view, R.id.textViewCity, "field 'mCity'", TextView.class);
    viewCity = view;
    view.setOnClickListener(new BindingClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.textViewCounty, "field 'mCounty' and method 'onClick'");
    target.mCounty = Utils.castView(view, R.id.textViewCounty, "field 'mCounty'", TextView.class);
    viewCounty = view;
    view.setOnClickListener(new BindingClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.textViewStreet, "field 'mStreet' and method 'onClick'");
    target.mStreet = Utils.castView(view, R.id.textViewStreet, "field 'mStreet'", TextView.class);
    viewStreet = view;
    view.setOnClickListener(new BindingClickListener(this, target));
    // The indicator is used as a plain View, so it is found without a cast.
    target.mIndicator = Utils.findRequiredView(source, R.id.indicator, "field 'mIndicator'");
    target.mListView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'mListView'", ListView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mProvince = null;
    target.mCity = null;
    target.mCounty = null;
    target.mStreet = null;
    target.mIndicator = null;
    target.mListView = null;
    target.progressBar = null;

    // Listeners are removed through the saved views, because the target's tab fields are already
    // null at this point.
    viewProvince.setOnClickListener(null);
    viewProvince = null;
    viewCity.setOnClickListener(null);
    viewCity = null;
    viewCounty.setOnClickListener(null);
    viewCounty = null;
    viewStreet.setOnClickListener(null);
    viewStreet = null;

    this.target = null;
  }
}
