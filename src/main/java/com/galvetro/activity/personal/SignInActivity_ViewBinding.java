/*
 * Attaches the sign-in screen's views to the matching fields of a SignInActivity, and later
 * detaches them. The constructor finds each view by resource id under a root view, casts it to the
 * field's type, and writes it straight into the activity's field. unbind sets those same fields
 * back to null and drops the stored activity. It must run after construction, and only once for
 * each instance.
 */
package com.galvetro.activity.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.galvetro.R;
import com.galvetro.view.mydatepicker.DatePicker;

public class SignInActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity from construction until unbind. unbind also uses it as a flag: null
   * means the bindings are already cleared.
   */
  private SignInActivity target;

  @UiThread
  public SignInActivity_ViewBinding(SignInActivity target) {
    // Uses the window's decor view as the search root, so the activity must have set its content
    // view first or the lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignInActivity_ViewBinding(SignInActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is not found or the view is not of the given class.
    // The quoted field name is there only for that error message.
    target.imgTitleBack = Utils.findRequiredViewAsType(source, R.id.img_title_back, "field 'imgTitleBack'", ImageView.class);
    target.tvGiftNum = Utils.findRequiredViewAsType(source, R.id.tv_gift_num, "field 'tvGiftNum'", TextView.class);
    target.tvCardNo = Utils.findRequiredViewAsType(source, R.id.tv_card_no, "field 'tvCardNo'", TextView.class);
    // The layout must declare the project's own DatePicker class at this id, or the cast check
    // fails.
    target.datePicker = Utils.findRequiredViewAsType(source, R.id.date_picker, "field 'datePicker'", DatePicker.class);
    target.tvTotalSign = Utils.findRequiredViewAsType(source, R.id.tv_total_sign, "field 'tvTotalSign'", TextView.class);
    target.tvSignRule = Utils.findRequiredViewAsType(source, R.id.tv_sign_rule, "field 'tvSignRule'", TextView.class);
    target.imgSevenSign = Utils.findRequiredViewAsType(source, R.id.img_seven_sign, "field 'imgSevenSign'", ImageView.class);
    target.tvSevenState = Utils.findRequiredViewAsType(source, R.id.tv_seven_state, "field 'tvSevenState'", TextView.class);
    target.imgFourteenSign = Utils.findRequiredViewAsType(source, R.id.img_fourteen_sign, "field 'imgFourteenSign'", ImageView.class);
    target.tvFourteenState = Utils.findRequiredViewAsType(source, R.id.tv_fourteen_state, "field 'tvFourteenState'", TextView.class);
    target.imgTwentySign = Utils.findRequiredViewAsType(source, R.id.img_twenty_sign, "field 'imgTwentySign'", ImageView.class);
    target.tvTwentyState = Utils.findRequiredViewAsType(source, R.id.tv_twenty_state, "field 'tvTwentyState'", TextView.class);
    target.imgMonthSign = Utils.findRequiredViewAsType(source, R.id.img_month_sign, "field 'imgMonthSign'", ImageView.class);
    target.tvMonthState = Utils.findRequiredViewAsType(source, R.id.tv_month_state, "field 'tvMonthState'", TextView.class);
    target.rankFirstName = Utils.findRequiredViewAsType(source, R.id.rank_first_name, "field 'rankFirstName'", TextView.class);
    target.rankFirstDay = Utils.findRequiredViewAsType(source, R.id.rank_first_day, "field 'rankFirstDay'", TextView.class);
    target.rankSecondName = Utils.findRequiredViewAsType(source, R.id.rank_second_name, "field 'rankSecondName'", TextView.class);
    target.rankSecondDay = Utils.findRequiredViewAsType(source, R.id.rank_second_day, "field 'rankSecondDay'", TextView.class);
    // Both rank images must be RoundedImageView instances in the layout, not plain ImageViews.
    target.rankFirstImg = Utils.findRequiredViewAsType(source, R.id.rank_first_img, "field 'rankFirstImg'", RoundedImageView.class);
    target.rankSecondImg = Utils.findRequiredViewAsType(source, R.id.rank_second_img, "field 'rankSecondImg'", RoundedImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignInActivity target = this.target;
    // A second unbind throws here instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields are nulled, so any later call hits the check
    // above.
    this.target = null;

    // Nulling each field drops the activity's references to the views, so they cannot be used
    // after unbind.
    target.imgTitleBack = null;
    target.tvGiftNum = null;
    target.tvCardNo = null;
    target.datePicker = null;
    target.tvTotalSign = null;
    target.tvSignRule = null;
    target.imgSevenSign = null;
    target.tvSevenState = null;
    target.imgFourteenSign = null;
    target.tvFourteenState = null;
    target.imgTwentySign = null;
    target.tvTwentyState = null;
    target.imgMonthSign = null;
    target.tvMonthState = null;
    target.rankFirstName = null;
    target.rankFirstDay = null;
    target.rankSecondName = null;
    target.rankSecondDay = null;
    target.rankFirstImg = null;
    target.rankSecondImg = null;
  }
}
