/*
 * Connects AskActivity's view fields and its onViewClicked handler to the inflated layout, and
 * undoes that later. The constructor looks up each id under source and casts it to the field's
 * type. For the eight clickable ids it also attaches a listener that forwards to onViewClicked.
 * unbind nulls every field, removes those listeners and clears target, so it can succeed only
 * once.
 */
package com.fenlenix.agriculturaltechnologycloud.questionsAnswers.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlenix.agriculturaltechnologycloud.R;
import com.fenlenix.agriculturaltechnologycloud.view.TitleBar;

/**
 * Generic in T so the same binding also serves subclasses of AskActivity.
 */
public class AskActivity_ViewBinding<T extends AskActivity> implements Unbinder {
  /**
   * Set to null at the end of unbind, which is how a second unbind call is detected.
   */
  protected T target;

  /**
   * Each clickable view is kept here, apart from the target's field, so unbind can remove its
   * listener after the target's fields are nulled.
   */
  private View viewLlSelectPlant;

  private View viewLlSelectType;

  private View viewLlSelectExpert;

  private View viewTvSelectAddress;

  private View viewIvAskBig;

  private View viewTvCommit;

  private View viewBtnCommit;

  private View viewUnanswer;

  @UiThread
  public AskActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleBar'", TitleBar.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    viewTvCommit = view;
    // ButterKnife's debouncing listener ignores extra clicks that arrive before it re-enables on
    // the main thread. A rapid double tap on a commit control therefore reaches onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    viewBtnCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_ask_big, "field 'ivAskBig' and method 'onViewClicked'");
    target.ivAskBig = Utils.castView(view, R.id.iv_ask_big, "field 'ivAskBig'", ImageView.class);
    viewIvAskBig = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views with no click handler are looked up and cast in one call and are not kept in this
    // class.
    target.llAsk = Utils.findRequiredViewAsType(source, R.id.ll_ask, "field 'llAsk'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_select_address, "field 'tvSelectAddress' and method 'onViewClicked'");
    target.tvSelectAddress = Utils.castView(view, R.id.tv_select_address, "field 'tvSelectAddress'", TextView.class);
    viewTvSelectAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvSelectPlant = Utils.findRequiredViewAsType(source, R.id.tv_select_plant, "field 'tvSelectPlant'", TextView.class);
    target.tvSelectType = Utils.findRequiredViewAsType(source, R.id.tv_select_type, "field 'tvSelectType'", TextView.class);
    target.tvSelectExpert = Utils.findRequiredViewAsType(source, R.id.tv_select_expert, "field 'tvSelectExpert'", TextView.class);
    target.etQuestion = Utils.findRequiredViewAsType(source, R.id.et_question, "field 'etQuestion'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_select_plant, "field 'llSelectPlant' and method 'onViewClicked'");
    target.llSelectPlant = Utils.castView(view, R.id.ll_select_plant, "field 'llSelectPlant'", LinearLayout.class);
    viewLlSelectPlant = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_select_type, "field 'llSelectType' and method 'onViewClicked'");
    target.llSelectType = Utils.castView(view, R.id.ll_select_type, "field 'llSelectType'", LinearLayout.class);
    viewLlSelectType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_select_expert, "field 'llSelectExpert' and method 'onViewClicked'");
    target.llSelectExpert = Utils.castView(view, R.id.ll_select_expert, "field 'llSelectExpert'", LinearLayout.class);
    viewLlSelectExpert = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.unanswer, "field 'unanswer' and method 'onViewClicked'");
    target.unanswer = Utils.castView(view, R.id.unanswer, "field 'unanswer'", ImageView.class);
    viewUnanswer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.tvCommit = null;
    target.btnCommit = null;
    target.ivAskBig = null;
    target.llAsk = null;
    target.recyclerView = null;
    target.tvSelectAddress = null;
    target.tvSelectPlant = null;
    target.tvSelectType = null;
    target.tvSelectExpert = null;
    target.etQuestion = null;
    target.llSelectPlant = null;
    target.llSelectType = null;
    target.llSelectExpert = null;
    target.unanswer = null;

    // Setting each listener to null breaks the view's reference to the anonymous listener, which
    // holds the activity.
    viewTvCommit.setOnClickListener(null);
    viewTvCommit = null;
    viewBtnCommit.setOnClickListener(null);
    viewBtnCommit = null;
    viewIvAskBig.setOnClickListener(null);
    viewIvAskBig = null;
    viewTvSelectAddress.setOnClickListener(null);
    viewTvSelectAddress = null;
    viewLlSelectPlant.setOnClickListener(null);
    viewLlSelectPlant = null;
    viewLlSelectType.setOnClickListener(null);
    viewLlSelectType = null;
    viewLlSelectExpert.setOnClickListener(null);
    viewLlSelectExpert = null;
    viewUnanswer.setOnClickListener(null);
    viewUnanswer = null;

    this.target = null;
  }
}
