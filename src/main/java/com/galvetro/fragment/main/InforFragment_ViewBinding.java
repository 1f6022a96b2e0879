/*
 * Finds each of InforFragment's sixteen text views by id under the root view passed in and stores
 * it in the matching field, and unbind nulls those same fields. The lookups run in the order
 * written, so the first missing or wrongly typed view stops the constructor with an exception, and
 * the fields after it stay unset. unbind works only once; calling it again throws
 * IllegalStateException because target was set to null.
 */
package com.galvetro.fragment.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvetro.R;

public class InforFragment_ViewBinding implements Unbinder {
  private InforFragment target;

  /**
   * setClick dereferences seven of these fields, so this binding has to finish before setClick
   * runs.
   */
  @UiThread
  public InforFragment_ViewBinding(InforFragment target, View source) {
    this.target = target;

    // The quoted field names appear only in the exception message when a lookup fails; they do not
    // affect which view is found.
    target.agriculturalPolicy = Utils.findRequiredViewAsType(source, R.id.agricultural_policy, "field 'agriculturalPolicy'", TextView.class);
    target.technologyInformation = Utils.findRequiredViewAsType(source, R.id.technology_information, "field 'technologyInformation'", TextView.class);
    target.expertLectureHall = Utils.findRequiredViewAsType(source, R.id.expert_lecture_hall, "field 'expertLectureHall'", TextView.class);
    target.farmingReport = Utils.findRequiredViewAsType(source, R.id.farming_report, "field 'farmingReport'", TextView.class);
    target.agriculturalExpert = Utils.findRequiredViewAsType(source, R.id.agricultural_expert, "field 'agriculturalExpert'", TextView.class);
    target.onlineLearning = Utils.findRequiredViewAsType(source, R.id.online_learning, "field 'onlineLearning'", TextView.class);
    target.supplyDemandIssue = Utils.findRequiredViewAsType(source, R.id.supply_demand_issue, "field 'supplyDemandIssue'", TextView.class);
    target.serviceLog = Utils.findRequiredViewAsType(source, R.id.service_log, "field 'serviceLog'", TextView.class);
    target.myConcern = Utils.findRequiredViewAsType(source, R.id.my_concern, "field 'myConcern'", TextView.class);
    target.ticketingService = Utils.findRequiredViewAsType(source, R.id.ticketing_service, "field 'ticketingService'", TextView.class);
    target.weatherForecast = Utils.findRequiredViewAsType(source, R.id.weather_forecast, "field 'weatherForecast'", TextView.class);
    target.hotelReservation = Utils.findRequiredViewAsType(source, R.id.hotel_reservation, "field 'hotelReservation'", TextView.class);
    target.trainingFarmers = Utils.findRequiredViewAsType(source, R.id.training_farmers, "field 'trainingFarmers'", TextView.class);
    target.financialService = Utils.findRequiredViewAsType(source, R.id.financial_service, "field 'financialService'", TextView.class);
    target.more = Utils.findRequiredViewAsType(source, R.id.more, "field 'more'", TextView.class);
    target.arr = Utils.findRequiredViewAsType(source, R.id.arr, "field 'arr'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InforFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw instead of running the nulling below
    // again.
    this.target = null;

    // Nulls all sixteen fields, matching the constructor's assignments one for one, so the
    // fragment holds no reference to the released views.
    target.agriculturalPolicy = null;
    target.technologyInformation = null;
    target.expertLectureHall = null;
    target.farmingReport = null;
    target.agriculturalExpert = null;
    target.onlineLearning = null;
    target.supplyDemandIssue = null;
    target.serviceLog = null;
    target.myConcern = null;
    target.ticketingService = null;
    target.weatherForecast = null;
    target.hotelReservation = null;
    target.trainingFarmers = null;
    target.financialService = null;
    target.more = null;
    target.arr = null;
  }
}
