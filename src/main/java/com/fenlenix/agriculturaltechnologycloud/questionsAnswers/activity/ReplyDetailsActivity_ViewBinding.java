/*
 * Fills the view fields of ReplyDetailsActivity from a source view and clears them again. The
 * constructor looks up each of the sixteen @BindView fields by its id and casts it to the field's
 * type. unbind sets those same fields back to null.
 */
package com.fenlenix.agriculturaltechnologycloud.questionsAnswers.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.fenlenix.agriculturaltechnologycloud.R;
import com.fenlenix.agriculturaltechnologycloud.view.ExpandTextView;
import com.fenlenix.agriculturaltechnologycloud.view.TitleBar;

import de.hdodenhof.circleimageview.CircleImageView;

public class ReplyDetailsActivity_ViewBinding<T extends ReplyDetailsActivity> implements Unbinder {
  /**
   * Non-null while bound. Setting it to null is what marks the bindings as cleared.
   */
  protected T target;

  @UiThread
  public ReplyDetailsActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleBar'", TitleBar.class);
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.civ_question_photo, "field 'imgHead'", CircleImageView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_qustion_content_name, "field 'txtName'", TextView.class);
    target.txtAdress = Utils.findRequiredViewAsType(source, R.id.txt_qustion_content_adress, "field 'txtAdress'", TextView.class);
    target.txtContent = Utils.findRequiredViewAsType(source, R.id.txt_item_question_content, "field 'txtContent'", ExpandTextView.class);
    target.send = Utils.findRequiredViewAsType(source, R.id.btn_publish_comment, "field 'send'", TextView.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.answer_editText, "field 'editText'", EditText.class);
    target.srcModel = Utils.findRequiredViewAsType(source, R.id.srcmodel, "field 'srcModel'", ImageView.class);
    target.model = Utils.findRequiredViewAsType(source, R.id.model, "field 'model'", TextView.class);
    target.txtData = Utils.findRequiredViewAsType(source, R.id.txt_item_question_content_data, "field 'txtData'", TextView.class);
    target.linGroup = Utils.findRequiredViewAsType(source, R.id.lin_reply_details, "field 'linGroup'", LinearLayout.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.input_comment_container, "field 'linearLayout'", LinearLayout.class);
    target.linHead = Utils.findRequiredViewAsType(source, R.id.lin, "field 'linHead'", LinearLayout.class);
    target.imgType = Utils.findRequiredViewAsType(source, R.id.account_role_type, "field 'imgType'", ImageView.class);
    target.imgTypeYellow = Utils.findRequiredViewAsType(source, R.id.account_role_type2, "field 'imgTypeYellow'", ImageView.class);
    target.refreshScrollView = Utils.findRequiredViewAsType(source, R.id.pull_scroll, "field 'refreshScrollView'", PullToRefreshScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.imgHead = null;
    target.txtName = null;
    target.txtAdress = null;
    target.txtContent = null;
    target.send = null;
    target.editText = null;
    target.srcModel = null;
    target.model = null;
    target.txtData = null;
    target.linGroup = null;
    target.linearLayout = null;
    target.linHead = null;
    target.imgType = null;
    target.imgTypeYellow = null;
    target.refreshScrollView = null;

    // Dropping the reference lets the activity be collected and makes any later unbind fail fast.
    this.target = null;
  }
}
