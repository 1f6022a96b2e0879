/*
 * Connects the activity's view fields to the views with the same ids in its layout. Each lookup is
 * required and typed, so a missing id or a wrong view class fails while the activity binds, not
 * later at first use.
 */
package com.galvetro.activity.personal;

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

public class CollectInfoActivity_ViewBinding implements Unbinder {
  private CollectInfoActivity target;

  @UiThread
  public CollectInfoActivity_ViewBinding(CollectInfoActivity target) {
    // With no source given, lookups start from the window's decor view, so setContentView must
    // already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CollectInfoActivity_ViewBinding(CollectInfoActivity target, View source) {
    this.target = target;

    target.imgTitleBack = Utils.findRequiredViewAsType(source, R.id.img_title_back, "field 'imgTitleBack'", ImageView.class);
    target.tvTitleContent = Utils.findRequiredViewAsType(source, R.id.tv_title_content, "field 'tvTitleContent'", TextView.class);
    target.etQuestionTittle = Utils.findRequiredViewAsType(source, R.id.et_question_tittle, "field 'etQuestionTittle'", EditText.class);
    target.tvCategory = Utils.findRequiredViewAsType(source, R.id.tv_category, "field 'tvCategory'", RichText.class);
    target.etDescribe = Utils.findRequiredViewAsType(source, R.id.et_describe, "field 'etDescribe'", EditText.class);
    target.gvTaking = Utils.findRequiredViewAsType(source, R.id.gv_taking, "field 'gvTaking'", GridView.class);
    target.btnSubmitInfo = Utils.findRequiredViewAsType(source, R.id.btn_submit_info, "field 'btnSubmitInfo'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectInfoActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call; the view fields are
    // then set to null so the activity no longer holds them.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgTitleBack = null;
    target.tvTitleContent = null;
    target.etQuestionTittle = null;
    target.tvCategory = null;
    target.etDescribe = null;
    target.gvTaking = null;
    target.btnSubmitInfo = null;
  }
}
